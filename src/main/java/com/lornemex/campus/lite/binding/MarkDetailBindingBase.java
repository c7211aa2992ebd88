/*
 * Declares the views of an interpretation reference row (jyi_item): the container, the title,
 * subtitle and action texts, the function icon and the separator, and the JyiReferenceViewModel
 * they show. MarkDetailBinding supplies setViewModel and the binding work.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.reference.JyiReferenceViewModel;

public abstract class MarkDetailBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView dateText;
    public final ImageView iconView;
    public final TextView subtitleText;
    public final View divider;

    protected JyiReferenceViewModel mViewModel;

    protected MarkDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, TextView titleText, TextView dateText, ImageView iconView,
            TextView subtitleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.dateText = dateText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    public abstract void setViewModel(JyiReferenceViewModel viewModel);
}
