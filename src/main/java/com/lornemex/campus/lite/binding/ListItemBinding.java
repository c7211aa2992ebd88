/*
 * Declares a list row's layout and text view plus the SyncDBCheckItem it displays. Subclasses
 * supply setViewModel and the binding work, while this constructor only keeps the views they
 * located.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.syncdbcheck.SyncDBCheckItem;

public abstract class ListItemBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    protected SyncDBCheckItem item;

    protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public abstract void setViewModel(SyncDBCheckItem ViewModel);

}
