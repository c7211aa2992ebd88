/*
 * Declares the views of a mark row, plus an OtherLawMarkViewModel slot that a concrete subclass
 * fills through setMark. The row has a constraint container, title, subtitle and count text, three
 * icons and a divider. The views arrive already located and are stored once in final fields; no
 * inflation or view lookup happens here.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.act.mark.OtherLawMarkViewModel;

public abstract class MarkItemBinding3 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final TextView countText;

    @NonNull
    public final View divider;

    /**
     * Protected so the subclass's setMark can store the model. It stays null until then, and no
     * getter is declared.
     */
    protected OtherLawMarkViewModel mark;

    /**
     * Views are stored in parameter order with no checks. The three ImageView parameters, and the
     * three TextView ones, can be swapped without a compile error.
     */
    protected MarkItemBinding3(Object _bindingComponent, View root_, int localFieldCount, ConstraintLayout container,
            TextView titleText, TextView subtitleText, ImageView leftIcon, ImageView rightIcon, ImageView actionIcon,
            TextView countText, View divider) {
        super(_bindingComponent, root_, localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.actionIcon = actionIcon;
        this.countText = countText;
        this.divider = divider;
    }

    /**
     * Marked nullable, so implementations must accept a cleared mark.
     */
    public abstract void setMark(@Nullable OtherLawMarkViewModel mark);

}
