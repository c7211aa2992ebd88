/*
 * Abstract binding type for a layout driven by a ResoMarkViewModel. It keeps non-null references
 * to eight views, set once through the constructor, and leaves setViewModel, and with it the
 * binding pass, to a concrete subclass.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.act.mark.ResoMarkViewModel;

public abstract class MarkDetailBinding3 extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView actionIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView labelView;
    @NonNull
    public final android.widget.ImageView leadingIcon;
    @NonNull
    public final android.view.View separatorView;
    @NonNull
    public final android.widget.ImageView trailingIcon;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    /**
     * Stays null until a subclass assigns it. There is no getter on this type.
     */
    @Bindable
    protected ResoMarkViewModel mViewModel;

    /**
     * Parameters come in a different order from the field declarations, so a subclass must pass
     * views in this parameter order: the root layout first, the separator last. _localFieldCount
     * goes to ViewDataBinding as the number of observed-field slots the subclass needs.
     */
    protected MarkDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView labelView
        , android.widget.TextView titleView
        , android.widget.ImageView actionIcon
        , android.widget.ImageView leadingIcon
        , android.widget.ImageView trailingIcon
        , android.widget.TextView subtitleView
        , android.view.View separatorView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionIcon = actionIcon;
        this.rootLayout = rootLayout;
        this.labelView = labelView;
        this.leadingIcon = leadingIcon;
        this.separatorView = separatorView;
        this.trailingIcon = trailingIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    /**
     * The concrete subclass decides which dirty bits this sets and which views the next pass
     * rewrites.
     */
    public abstract void setViewModel(@Nullable com.lornemex.campus.lite.main.act.mark.ResoMarkViewModel viewModel);
}
