/*
 * Holds direct references to the views of a board post row and declares the hook that hands a
 * PostItemViewModel to the layout's binding expressions. A concrete subclass supplies the view
 * instances through the protected constructor and implements setBoardItem. Callers then read the
 * public fields or set the item, and the data binding runtime refreshes the views.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.act.post.board.PostItemViewModel;

public abstract class BoardItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView boxContentText;
    public final ImageView headerIcon;
    public final TextView thirdActionText;
    public final CardView primaryCard;
    public final ImageView primaryCardIcon;
    public final CardView secondaryCard;
    public final ImageView secondaryIcon;
    public final TextView contentText;
    public final ConstraintLayout boxLayout;
    public final CardView tertiaryCard;
    public final ImageView tertiaryIcon;
    public final TextView boxTitleText;
    public final ImageView secondActionIcon;
    public final TextView titleText;
    public final ImageView firstActionIcon;
    public final TextView tagText;
    public final View divider;
    public final ImageView septenaryIcon;
    public final TextView secondActionText;
    public final ImageView thirdActionIcon;
    public final TextView firstActionText;
    /**
     * The post currently bound to the row. It is null until setBoardItem is called and can be set
     * back to null, so every read in a subclass must check it first.
     */
    @Nullable
    protected PostItemViewModel boardItem;

    /**
     * The views arrive in a different order than the fields are declared, with primaryText ahead
     * of contentLayout. A subclass must pass arguments by this parameter list, not by field order.
     * _localFieldCount goes straight to ViewDataBinding.
     */
    protected BoardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView boxContentText, ConstraintLayout rootLayout, ImageView headerIcon, TextView thirdActionText, CardView primaryCard, ImageView primaryCardIcon, CardView secondaryCard, ImageView secondaryIcon, TextView contentText, ConstraintLayout boxLayout, CardView tertiaryCard, ImageView tertiaryIcon, TextView boxTitleText, ImageView secondActionIcon, TextView titleText, ImageView firstActionIcon, TextView tagText, View divider, ImageView septenaryIcon, TextView secondActionText, ImageView thirdActionIcon, TextView firstActionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boxContentText = boxContentText;
        this.rootLayout = rootLayout;
        this.headerIcon = headerIcon;
        this.thirdActionText = thirdActionText;
        this.primaryCard = primaryCard;
        this.primaryCardIcon = primaryCardIcon;
        this.secondaryCard = secondaryCard;
        this.secondaryIcon = secondaryIcon;
        this.contentText = contentText;
        this.boxLayout = boxLayout;
        this.tertiaryCard = tertiaryCard;
        this.tertiaryIcon = tertiaryIcon;
        this.boxTitleText = boxTitleText;
        this.secondActionIcon = secondActionIcon;
        this.titleText = titleText;
        this.firstActionIcon = firstActionIcon;
        this.tagText = tagText;
        this.divider = divider;
        this.septenaryIcon = septenaryIcon;
        this.secondActionText = secondActionText;
        this.thirdActionIcon = thirdActionIcon;
        this.firstActionText = firstActionText;
    }

    /**
     * This is the entry point for attaching a post to the row. The parameter is nullable, so an
     * implementation has to cope with a row that has no post.
     */
    public abstract void setBoardItem(@Nullable PostItemViewModel boardItem);
}
