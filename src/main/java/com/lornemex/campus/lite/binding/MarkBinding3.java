/*
 * Abstract base for a mark item binding. It holds final references to eight views and a protected
 * InterpretationMarkViewModel, and subclasses implement setMarkViewModel.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.act.mark.InterpretationMarkViewModel;

public abstract class MarkBinding3 extends ViewDataBinding {
    public final ConstraintLayout container;
    public final TextView detailView;
    public final View divider;
    public final ImageView leftIcon;
    public final ImageView moreIcon;
    public final ImageView rightIcon;
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * This class never assigns it, so it stays null until a subclass stores a model.
     */
    protected InterpretationMarkViewModel markViewModel;

    public abstract void setMarkViewModel(InterpretationMarkViewModel Arg1);

    /**
     * Subclasses must pass views in this parameter order, which differs from the field order.
     * title and subtitle are stored as titleView and subtitleView, and several neighbouring
     * parameters share a type, so a swap would still compile.
     */
    protected MarkBinding3(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, TextView title, TextView subtitle, ImageView leftIcon, ImageView rightIcon, ImageView MoreIcon, TextView detailView, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleView = title;
        this.subtitleView = subtitle;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.moreIcon = MoreIcon;
        this.detailView = detailView;
        this.divider = divider;
    }
}
