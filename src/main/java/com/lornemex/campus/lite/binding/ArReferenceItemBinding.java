/*
 * Declares the views of an administrative rule reference row (administrative_rule_item): the row
 * layout, its divider, the title, subtitle and detail texts and the function icon, and the
 * ARReferenceViewModel they show. AdministrativeRuleItemBinding supplies setViewModel and the
 * binding work.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.reference.ARReferenceViewModel;

public abstract class ArReferenceItemBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final View divider;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final ImageView iconView;

    protected ARReferenceViewModel viewModel;

    protected ArReferenceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, View divider, TextView titleText, TextView subtitleText,
            TextView detailText, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.iconView = iconView;
    }

    public abstract void setViewModel(ARReferenceViewModel viewModel);
}
