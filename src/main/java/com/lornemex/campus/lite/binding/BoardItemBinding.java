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

    public final ConstraintLayout contentLayout;
    public final TextView primaryText;
    public final ImageView primaryIcon;
    public final TextView secondaryText;
    public final CardView primaryCard;
    public final ImageView primaryCardIcon;
    public final CardView secondaryCard;
    public final ImageView secondaryIcon;
    public final TextView tertiaryText;
    public final ConstraintLayout tertiaryLayout;
    public final CardView tertiaryCard;
    public final ImageView tertiaryIcon;
    public final TextView quaternaryText;
    public final ImageView quaternaryIcon;
    public final TextView quinaryText;
    public final ImageView quinaryIcon;
    public final TextView senaryText;
    public final View senaryDivider;
    public final ImageView septenaryIcon;
    public final TextView octonaryText;
    public final ImageView nonaryIcon;
    public final TextView denaryText;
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
    protected BoardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView primaryText, ConstraintLayout contentLayout, ImageView primaryIcon, TextView secondaryText, CardView primaryCard, ImageView primaryCardIcon, CardView secondaryCard, ImageView secondaryIcon, TextView tertiaryText, ConstraintLayout tertiaryLayout, CardView tertiaryCard, ImageView tertiaryIcon, TextView quaternaryText, ImageView quaternaryIcon, TextView quinaryText, ImageView quinaryIcon, TextView senaryText, View senaryDivider, ImageView septenaryIcon, TextView octonaryText, ImageView nonaryIcon, TextView denaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.contentLayout = contentLayout;
        this.primaryIcon = primaryIcon;
        this.secondaryText = secondaryText;
        this.primaryCard = primaryCard;
        this.primaryCardIcon = primaryCardIcon;
        this.secondaryCard = secondaryCard;
        this.secondaryIcon = secondaryIcon;
        this.tertiaryText = tertiaryText;
        this.tertiaryLayout = tertiaryLayout;
        this.tertiaryCard = tertiaryCard;
        this.tertiaryIcon = tertiaryIcon;
        this.quaternaryText = quaternaryText;
        this.quaternaryIcon = quaternaryIcon;
        this.quinaryText = quinaryText;
        this.quinaryIcon = quinaryIcon;
        this.senaryText = senaryText;
        this.senaryDivider = senaryDivider;
        this.septenaryIcon = septenaryIcon;
        this.octonaryText = octonaryText;
        this.nonaryIcon = nonaryIcon;
        this.denaryText = denaryText;
    }

    /**
     * This is the entry point for attaching a post to the row. The parameter is nullable, so an
     * implementation has to cope with a row that has no post.
     */
    public abstract void setBoardItem(@Nullable PostItemViewModel boardItem);
}
