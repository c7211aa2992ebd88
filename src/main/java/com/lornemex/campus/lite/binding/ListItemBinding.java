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
    public final ConstraintLayout layout;
    public final TextView text;

    protected SyncDBCheckItem item;

    protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layout, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.text = text;
    }

    public abstract void setViewModel(SyncDBCheckItem ViewModel);

}
