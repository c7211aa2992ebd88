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
    public final ConstraintLayout containerLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final TextView actionView;
    public final View separator;

    protected JyiReferenceViewModel mViewModel;

    protected MarkDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout containerLayout, TextView titleView, TextView subtitleView, ImageView iconView,
            TextView actionView, View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.actionView = actionView;
        this.separator = separator;
    }

    public abstract void setViewModel(JyiReferenceViewModel viewModel);
}
