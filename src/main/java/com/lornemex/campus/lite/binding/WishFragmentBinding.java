/*
 * Declares the wish screen's binding: eight views, including two text inputs, a spinner and a save
 * button, plus a FeedbackViewModel slot filled by a subclass's setViewModel. The three-argument
 * inflate adds DataBindingUtil's default component and calls the four-argument one. That overload
 * inflates R.layout.wish_fragment through ViewDataBinding.inflateInternal and casts the result to
 * this type.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.feedback.FeedbackViewModel;

public abstract class WishFragmentBinding extends ViewDataBinding {

    @NonNull
    public final EditText input;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatSpinner spinner;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final AppCompatButton saveButton;

    @NonNull
    public final TextView hintText;

    /**
     * Protected for the subclass setter. getViewModel returns it, and it is null before any set.
     */
    protected FeedbackViewModel viewModel;

    /**
     * Views are assigned in parameter order. input and nameInput share the EditText type, and
     * titleText and hintText share TextView, so swapped arguments compile.
     */
    protected WishFragmentBinding(Object _bindingComponent, View root_, int localFieldCount,
            EditText input, TextView titleText, AppCompatSpinner spinner, ImageView iconView,
            ConstraintLayout rootLayout, EditText nameInput, AppCompatButton saveButton,
            TextView hintText) {
        super(_bindingComponent, root_, localFieldCount);
        this.input = input;
        this.titleText = titleText;
        this.spinner = spinner;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.nameInput = nameInput;
        this.saveButton = saveButton;
        this.hintText = hintText;
    }

    @NonNull
    public static WishFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so both overloads end in the same inflation call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WishFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on wish_fragment being bound to this class and throws ClassCastException
        // otherwise.
        return ((WishFragmentBinding)inflateInternal(inflater, R.layout.wish_fragment, root, attachToRoot, component));
    }

    @Nullable
    public FeedbackViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

}
