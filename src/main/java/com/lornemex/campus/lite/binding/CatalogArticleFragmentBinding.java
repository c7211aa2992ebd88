/*
 * Declares the data-binding base for the catalog_article_fragment layout, exposing its recycler
 * view and the RecyclerViewSideBarView beside it. The class is abstract. The static inflate
 * methods go through ViewDataBinding.inflateInternal, which inflates the layout and returns the
 * concrete binding registered for it, typed as this class.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView;

public abstract class CatalogArticleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerViewSideBarView sideBarView;

  protected CatalogArticleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RecyclerViewSideBarView sideBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.sideBarView = sideBarView;
  }

  @NonNull
  public static CatalogArticleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form passes the globally registered default binding component, which is
    // null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatalogArticleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot is handed straight to the library rather than
    // applied by a separate addView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.catalog_article_fragment, root, attachToRoot, component);
  }
}
