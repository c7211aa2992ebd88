/*
 * Holds the root, tab bar, list and pull-to-refresh views of a category screen as final fields for
 * a data-binding subclass.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

public abstract class CategoryBindingBase extends ViewDataBinding {
  public final RecyclerView recyclerView;
  
  public final SwipeRefreshLayout refreshLayout;
  
  public final RelativeLayout rootLayout;
  
  public final TabLayout tabLayout;
  
  /**
   * Argument order must match what the subclass passes; the recycler and refresh views have
   * distinct types, so swapping them fails to compile.
   */
  protected CategoryBindingBase(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, TabLayout tabLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
