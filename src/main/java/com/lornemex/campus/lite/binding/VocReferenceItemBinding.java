/*
 * Abstract data-binding base for an item layout with a title TextView, a container
 * ConstraintLayout and an ImageView, plus a VocReferenceViewModel variable that subclasses receive
 * through setViewModel.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.reference.VocReferenceViewModel;

public abstract class VocReferenceItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    protected VocReferenceViewModel viewModel;
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final ImageView itemIcon;

    /**
     * The layout and icon parameters land in itemLayout and itemIcon, so subclasses must pass the
     * views in this order.
     */
    protected VocReferenceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ConstraintLayout layout, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.itemLayout = layout;
        this.itemIcon = icon;
    }

    public abstract void setViewModel(@Nullable VocReferenceViewModel viewModel);

}
