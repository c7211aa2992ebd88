/*
 * Declares the data-binding base for the login_fragment layout: final references to its title
 * texts, account and password inputs, login button, progress bar and close icon, plus a
 * LoginViewModel slot. The static inflate methods create the concrete binding through
 * ViewDataBinding.inflateInternal, and a subclass must implement setViewModel to fill the slot.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.login.LoginViewModel;

public abstract class LoginFragmentBinding2 extends ViewDataBinding  {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton loginButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loginLayout;
    @NonNull
    public final EditText accountInput;
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final EditText passwordInput;
    /**
     * Protected so the concrete setViewModel can store into it; getViewModel returns its current
     * value, null if nothing was stored.
     */
    protected LoginViewModel viewModel;

    protected LoginFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView titleText, TextView subtitleText, androidx.appcompat.widget.AppCompatButton loginButton, androidx.constraintlayout.widget.ConstraintLayout loginLayout, EditText accountInput, androidx.core.widget.ContentLoadingProgressBar progressBar, ImageView closeIcon, EditText passwordInput) {
        // _localFieldCount goes to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.loginButton = loginButton;
        this.loginLayout = loginLayout;
        this.accountInput = accountInput;
        this.progressBar = progressBar;
        this.closeIcon = closeIcon;
        this.passwordInput = passwordInput;
    }

    @NonNull
    public static LoginFragmentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginFragmentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The concrete type is chosen by the library's mapping for R.layout.login_fragment and
        // returned through the generic result of inflateInternal.
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, bindingComponent);
    }

    public LoginViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract: each concrete binding decides how the model is stored and what it triggers.
     */
    public abstract void setViewModel(LoginViewModel viewModel);

}
