/*
 * Abstract base holding a RecyclerView and a SwipeRefreshLayout for an implementing binding. It
 * binds no values; it only passes the observed-field count to ViewDataBinding and stores both
 * views.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;

public abstract class RecyclerRefreshBaseBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    protected RecyclerRefreshBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
