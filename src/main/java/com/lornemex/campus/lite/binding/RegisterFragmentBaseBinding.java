/*
 * Abstract base for the register_fragment layout. It holds the registration form's inputs, labels,
 * spinners, progress bar, submit button and nested layouts, plus a nullable RegisterViewModel.
 * Callers get an instance through the static inflate methods, which inflate that layout through
 * ViewDataBinding and cast the resulting binding to this type. The implementing binding supplies
 * setViewModel, and getViewModel returns whatever was last stored in viewModel.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;

public abstract class RegisterFragmentBaseBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.EditText nameInput;
    @androidx.annotation.NonNull
    public final android.widget.TextView nameLabel;
    @androidx.annotation.NonNull
    public final android.widget.ImageView nameIcon;
    @androidx.annotation.NonNull
    public final android.widget.EditText emailInput;
    @androidx.annotation.NonNull
    public final android.widget.TextView emailLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView passwordLabel;
    @androidx.annotation.NonNull
    public final android.widget.EditText passwordInput;
    @androidx.annotation.NonNull
    public final android.widget.TextView confirmPasswordLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView codeLabel;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout codeContainer;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatSpinner schoolSpinner;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout majorContainer;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatSpinner majorSpinner;
    @androidx.annotation.NonNull
    public final android.widget.EditText codeInput;
    @androidx.annotation.NonNull
    public final android.widget.ImageView codeImage;
    @androidx.annotation.NonNull
    public final androidx.core.widget.ContentLoadingProgressBar loadingBar;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout formLayout1;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout formLayout2;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout formLayout3;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout formContainer;
    @androidx.annotation.NonNull
    public final android.widget.ImageView iconImage1;
    @androidx.annotation.NonNull
    public final android.widget.TextView statusText1;
    @androidx.annotation.NonNull
    public final android.widget.TextView statusText2;
    @androidx.annotation.NonNull
    public final android.widget.ImageView statusImage;
    @androidx.annotation.NonNull
    public final android.widget.EditText phoneInput;
    @androidx.annotation.NonNull
    public final android.widget.ImageView phoneIcon;
    /**
     * Null until an implementation of setViewModel stores a model; protected, so the implementing
     * binding has direct access to it.
     */
    protected com.lornemex.campus.lite.main.login.RegisterViewModel viewModel;

    /**
     * The parameter order must match the order in which the implementing binding passes its mapped
     * views, because each argument is stored in the field of the same position. The NonNull
     * annotations on the fields are a contract only; each argument is stored as given.
     */
    protected RegisterFragmentBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.EditText nameInput
        , android.widget.TextView nameLabel, android.widget.ImageView nameIcon, android.widget.EditText emailInput
        , android.widget.TextView emailLabel, android.widget.TextView passwordLabel, android.widget.EditText passwordInput
        , android.widget.TextView confirmPasswordLabel, android.widget.TextView codeLabel, android.widget.FrameLayout codeContainer
        , androidx.appcompat.widget.AppCompatSpinner schoolSpinner, android.widget.FrameLayout majorContainer, androidx.appcompat.widget.AppCompatSpinner majorSpinner
        , android.widget.EditText codeInput, android.widget.ImageView codeImage, androidx.core.widget.ContentLoadingProgressBar loadingBar
        , androidx.appcompat.widget.AppCompatButton submitButton, androidx.constraintlayout.widget.ConstraintLayout formLayout1, androidx.constraintlayout.widget.ConstraintLayout formLayout2
        , androidx.constraintlayout.widget.ConstraintLayout formLayout3, android.widget.LinearLayout formContainer, android.widget.ImageView iconImage1
        , android.widget.TextView statusText1, android.widget.TextView statusText2, android.widget.ImageView statusImage
        , android.widget.EditText phoneInput, android.widget.ImageView phoneIcon
        ) {
        // localFieldCount reaches ViewDataBinding before any view is stored, since Java requires
        // the super call first.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.nameIcon = nameIcon;
        this.emailInput = emailInput;
        this.emailLabel = emailLabel;
        this.passwordLabel = passwordLabel;
        this.passwordInput = passwordInput;
        this.confirmPasswordLabel = confirmPasswordLabel;
        this.codeLabel = codeLabel;
        this.codeContainer = codeContainer;
        this.schoolSpinner = schoolSpinner;
        this.majorContainer = majorContainer;
        this.majorSpinner = majorSpinner;
        this.codeInput = codeInput;
        this.codeImage = codeImage;
        this.loadingBar = loadingBar;
        this.submitButton = submitButton;
        this.formLayout1 = formLayout1;
        this.formLayout2 = formLayout2;
        this.formLayout3 = formLayout3;
        this.formContainer = formContainer;
        this.iconImage1 = iconImage1;
        this.statusText1 = statusText1;
        this.statusText2 = statusText2;
        this.statusImage = statusImage;
        this.phoneInput = phoneInput;
        this.phoneIcon = phoneIcon;
    }
    /**
     * Uses the default binding component from DataBindingUtil, so callers need not supply one.
     * Following LayoutInflater's rule, a true attachToRoot adds the inflated view to root.
     */
    @androidx.annotation.Nullable
    public static RegisterFragmentBaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Marked deprecated, though the overload above delegates to it; component may be null.
     */
    @Deprecated
    @androidx.annotation.Nullable
    public static RegisterFragmentBaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The cast throws ClassCastException if the binding created for register_fragment is not
        // of this type.
        return ((RegisterFragmentBaseBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.lornemex.campus.lite.R.layout.register_fragment, root, attachToRoot, component));
    }

    /**
     * Null is allowed by the annotation; what a call binds depends on the implementing binding.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable com.lornemex.campus.lite.main.login.RegisterViewModel viewModel);

    /**
     * Returns the stored reference as it is, or null before any model has been set.
     */
    @androidx.annotation.Nullable
    public com.lornemex.campus.lite.main.login.RegisterViewModel getViewModel() {
        return viewModel;
    }
}
