/*
 * Declares the four views of a tab-and-list screen with pull-to-refresh as final fields of a
 * ViewDataBinding subclass. The class is abstract, so a concrete subclass supplies the views
 * through the constructor.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

public abstract class TabRefreshBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public final TabLayout tabLayout;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Forwards _localFieldCount to ViewDataBinding and stores each view once; the fields are
     * final, so they cannot be swapped after construction.
     */
    protected TabRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, TabLayout tabLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

}
