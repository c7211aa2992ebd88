/*
 * Holds the views of a category screen: a tab strip, a list, the swipe-to-refresh container and
 * the enclosing layout. It has no view model, so any data must be pushed into these fields by the
 * caller.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

public abstract class CategoryFragmentBinding extends ViewDataBinding {
  public final RelativeLayout categoryLayout;

  public final TabLayout categoryTabs;

  public final RecyclerView categoryList;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * Only stores the four references, each once; _localFieldCount goes straight to ViewDataBinding
   * and nothing is observed.
   */
  protected CategoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout categoryLayout, TabLayout categoryTabs, RecyclerView categoryList,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryLayout = categoryLayout;
    this.categoryTabs = categoryTabs;
    this.categoryList = categoryList;
    this.refreshLayout = refreshLayout;
  }
}
