/*
 * Abstract binding type for the layout login_pwd_modify_fragment. It holds three password inputs,
 * three eye icons, a clear icon, a hint text, a submit button and the root layout, plus a
 * ResetPwdViewModel slot. The inflate methods create the concrete subclass registered for the
 * layout through ViewDataBinding.inflateInternal. setViewModel is left abstract, while
 * getViewModel reads the shared field.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LoginPwdModifyFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView clearIcon;
    @NonNull
    public final android.widget.ImageView eyeIcon1;
    @NonNull
    public final android.widget.ImageView eyeIcon2;
    @NonNull
    public final android.widget.ImageView eyeIcon3;
    @NonNull
    public final android.widget.EditText confirmPwdInput;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    @NonNull
    public final android.widget.EditText oldPwdInput;
    @NonNull
    public final android.widget.EditText newPwdInput;
    /**
     * Spelled mViewmodel, with a lowercase m in model; getViewModel below returns this field.
     */
    @Bindable
    protected com.lornemex.campus.lite.main.login.ResetPwdViewModel mViewmodel;

    /**
     * Arguments come in a different order from the fields: the old-password input first, the
     * confirm input last. A subclass must follow this order, because several neighbours share a
     * type and a swap would not fail any cast.
     */
    protected LoginPwdModifyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText oldPwdInput
        , android.widget.ImageView clearIcon
        , android.widget.TextView hintText
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatButton submitButton
        , android.widget.EditText newPwdInput
        , android.widget.ImageView eyeIcon1
        , android.widget.ImageView eyeIcon2
        , android.widget.ImageView eyeIcon3
        , android.widget.EditText confirmPwdInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearIcon = clearIcon;
        this.eyeIcon1 = eyeIcon1;
        this.eyeIcon2 = eyeIcon2;
        this.eyeIcon3 = eyeIcon3;
        this.confirmPwdInput = confirmPwdInput;
        this.hintText = hintText;
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.oldPwdInput = oldPwdInput;
        this.newPwdInput = newPwdInput;
    }
    /**
     * Left to the subclass, which decides how the model is stored and which views rebind.
     */
    public abstract void setViewModel(@Nullable com.lornemex.campus.lite.main.login.ResetPwdViewModel viewModel);
    @Nullable
    public com.lornemex.campus.lite.main.login.ResetPwdViewModel getViewModel() {
        return mViewmodel;
    }

    /**
     * Uses the default component from DataBindingUtil. attachToRoot true adds the inflated view to
     * root.
     */
    public static LoginPwdModifyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoginPwdModifyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding registered for this layout id extends this type.
        return (LoginPwdModifyFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.lornemex.campus.lite.R.layout.login_pwd_modify_fragment, root, attachToRoot, component);
    }
}
