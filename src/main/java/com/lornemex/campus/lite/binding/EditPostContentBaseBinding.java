/*
 * Abstract base that keeps references to an editing screen's root layout, text input, scroll view
 * and label for an implementing binding. It binds no values itself; its constructor only passes
 * the observed-field count up to ViewDataBinding and stores the views.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;

public abstract class EditPostContentBaseBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.EditText textInput;
    @androidx.annotation.NonNull
    public final android.widget.ScrollView scrollView;
    @androidx.annotation.NonNull
    public final android.widget.TextView labelText;

    protected EditPostContentBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.EditText textInput
        , android.widget.ScrollView scrollView, android.widget.TextView labelText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.textInput = textInput;
        this.scrollView = scrollView;
        this.labelText = labelText;
    }
}
