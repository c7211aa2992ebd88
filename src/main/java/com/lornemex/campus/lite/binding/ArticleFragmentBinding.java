/*
 * Declares the view references of the article_fragment layout: a list with a side bar, a progress
 * indicator and a fragment container. It creates bindings for that layout through the data binding
 * library.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView;

public abstract class ArticleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final RecyclerViewSideBarView sideBar;

  protected ArticleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, FrameLayout fragmentContainer, RecyclerView recyclerView,
      ContentLoadingProgressBar progress, RecyclerViewSideBarView sideBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.fragmentContainer = fragmentContainer;
    this.recyclerView = recyclerView;
    this.progress = progress;
    this.sideBar = sideBar;
  }

  @NonNull
  public static ArticleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes DataBindingUtil's default component, so the two overloads give the same result when
    // no component is supplied.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates article_fragment and returns the binding the library maps to that
    // layout. The cast assumes that binding is an ArticleFragmentBinding, and attachToParent is
    // passed through unchanged.
    return (ArticleFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.article_fragment, parent, attachToParent, component);
  }
}
