/*
 * Abstract base holding a title text, a root layout, an icon image and a nullable
 * ErrorMessageViewModel, which an implementation of setViewModel stores for binding.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;

public abstract class ImageItemBaseBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.TextView messageText;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.ImageView iconView;
    /**
     * Protected, so an implementing binding has direct access to it; it is null until a model is
     * set.
     */
    protected com.lornemex.campus.lite.main.reference.ErrorMessageViewModel viewModel;

    /**
     * The count of observed fields goes up to ViewDataBinding first, then each view is stored as
     * given.
     */
    protected ImageItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView messageText
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView iconView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
    }
    public abstract void setViewModel(@androidx.annotation.Nullable com.lornemex.campus.lite.main.reference.ErrorMessageViewModel viewModel);
}
