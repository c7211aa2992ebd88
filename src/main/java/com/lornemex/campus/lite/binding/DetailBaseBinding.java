/*
 * Abstract data-binding base for a detail row layout. It stores six views handed in by a subclass
 * and a ResoReferenceViewModel, and requires subclasses to implement setViewModel.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.reference.ResoReferenceViewModel;

public abstract class DetailBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView actionView;
    @NonNull
    public final View divider;
    /**
     * Starts null. It is protected so a subclass's setViewModel can keep the view model that its
     * binding code reads.
     */
    protected ResoReferenceViewModel mViewModel;

    protected DetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout containerLayout, TextView titleView, TextView subtitleView,
        ImageView iconView, TextView actionView, View divider) {
        // The local field count tells ViewDataBinding how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.actionView = actionView;
        this.divider = divider;
    }

    public abstract void setViewModel(@Nullable ResoReferenceViewModel viewModel);

}
