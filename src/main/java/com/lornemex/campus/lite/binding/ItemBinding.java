/*
 * Gives typed access to the views of an article list row and declares setItem, through which an
 * CatalogArticleViewModel reaches the row's binding logic in a concrete subclass.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.article.CatalogArticleViewModel;

public abstract class ItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconView;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView infoText;
    public final TextView footerText;
    public final View separatorView;
    /**
     * The row model last handed in through setItem. It is nullable, so readers must check it
     * first.
     */
    @Nullable
    protected CatalogArticleViewModel item;

    /**
     * Every view arrives already resolved from the inflated layout. The constructor only stores
     * them and passes the root and the local field count to ViewDataBinding.
     */
    protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, ImageView iconView, TextView labelText, TextView valueText, TextView infoText, TextView footerText, View separatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.infoText = infoText;
        this.footerText = footerText;
        this.separatorView = separatorView;
    }

    public abstract void setItem(@Nullable CatalogArticleViewModel item);
}
