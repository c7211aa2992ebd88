/*
 * Declares the views of one mark list row (texts, icons, a count and a divider) and the
 * LawMarkViewModel it binds. It is an abstract ViewDataBinding base that a concrete subclass fills
 * and whose setViewModel that subclass implements.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.act.mark.LawMarkViewModel;

public abstract class MarkListItemBinding extends ViewDataBinding {


    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final TextView countText;

    @NonNull
    public final View divider;

    /**
     * Has no getter here and is never assigned in this class, so it holds null unless a subclass
     * sets it.
     */
    protected LawMarkViewModel viewModel;

    /**
     * The views are stored once in final fields; _localFieldCount goes to ViewDataBinding for its
     * observed-field bookkeeping.
     */
    protected MarkListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout itemLayout, TextView titleText, TextView subtitleText,
            ImageView iconImage, ImageView checkIcon, ImageView deleteIcon, TextView countText,
            View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.checkIcon = checkIcon;
        this.deleteIcon = deleteIcon;
        this.countText = countText;
        this.divider = divider;
    }

    public abstract void setViewModel(@Nullable LawMarkViewModel viewModel);
}
