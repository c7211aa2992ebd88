/*
 * Abstract data-binding base for a layout with a TabLayout, a RecyclerView and a
 * SwipeRefreshLayout under a RelativeLayout root. It only stores the four views a subclass passes
 * in and binds no data itself.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

public abstract class TabListBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    protected TabListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout, TabLayout tabLayout, RecyclerView recyclerView,
        SwipeRefreshLayout swipeRefreshLayout) {
        // The views come already mapped from the subclass; none are looked up here, and the local
        // field count goes straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

}
