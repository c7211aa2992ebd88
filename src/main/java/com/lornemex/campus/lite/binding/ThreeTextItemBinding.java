/*
 * Declares a row binding with a constraint root, three text views and a RevisionArticleViewModel
 * slot. The views are fixed at construction, and the model arrives through the subclass's
 * setViewModel.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.article.RevisionArticleViewModel;

public abstract class ThreeTextItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    /**
     * No getter is declared, so only subclasses read this field.
     */
    protected RevisionArticleViewModel viewModel;

    /**
     * textOne, textTwo and textThree share one type, so swapped arguments compile and silently
     * mislabel the views.
     */
    protected ThreeTextItemBinding(Object _bindingComponent, View root_, int localFieldCount,
            ConstraintLayout rootLayout, TextView textOne, TextView textTwo, TextView textThree) {
        super(_bindingComponent, root_, localFieldCount);
        this.rootLayout = rootLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    /**
     * Marked nullable, so implementations must handle a cleared model.
     */
    public abstract void setViewModel(@Nullable RevisionArticleViewModel viewModel);

}
