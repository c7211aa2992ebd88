/*
 * Abstract base holding a RecyclerView and a SwipeRefreshLayout for an implementing binding. It
 * binds nothing itself and only stores the two views after passing the observed-field count to
 * ViewDataBinding.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;

public abstract class RecyclerRefreshBinding2 extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    /**
     * Java requires the super call first, so the field count reaches ViewDataBinding before the
     * views are assigned.
     */
    protected RecyclerRefreshBinding2(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
