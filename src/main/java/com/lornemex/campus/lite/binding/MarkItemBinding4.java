/*
 * Keeps typed references to a row's layout, label, icon and divider, and declares setItem for
 * handing a FavoriteFolderViewModel to a concrete subclass.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.act.mark.folder.FavoriteFolderViewModel;

public abstract class MarkItemBinding4 extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView labelText;
    public final ImageView iconView;
    public final View divider;
    /**
     * The holder last passed to setItem. It is null before the first call and whenever it is
     * cleared.
     */
    @Nullable
    protected FavoriteFolderViewModel item;

    protected MarkItemBinding4(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView labelText, ImageView iconView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.iconView = iconView;
        this.divider = divider;
    }

    /**
     * Null is allowed, so implementations must handle a row with no holder.
     */
    public abstract void setItem(@Nullable FavoriteFolderViewModel item);
}
