/*
 * Declares the holder for a layout made of a RecyclerView, a RecyclerViewSideBarView and a
 * SwipeRefreshLayout, whose references a concrete subclass supplies once through the constructor.
 * It has no inflate factories, so instances come only from a subclass.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView;

public abstract class SideBarListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerViewSideBarView sideBarView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * _localFieldCount goes straight to the base class to size its observed-field table.
     */
    protected SideBarListBinding(Object _bindingComponent, View _root, int _localFieldCount
                                         , RecyclerView recyclerView, com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView sideBarView,
                                         SwipeRefreshLayout swipeRefreshLayout

                                 ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.sideBarView = sideBarView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

}
