/*
 * Holds typed references to the views of the resolution detail fragment layout, together with the
 * ReferenceNumberInfoViewModel bound to them. The static inflate methods build
 * R.layout.resolution_detail_fragment through ViewDataBinding, which returns a concrete subclass.
 * That subclass fills these final fields once in its constructor. Callers then pass a model
 * through setViewModel, and the subclass pushes its data into the views.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView;
import com.lornemex.campus.lite.main.reference.ReferenceNumberInfoViewModel;

public abstract class ResolutionDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelSearch;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rDetailLayout;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerViewSideBarView sideBarView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final ImageView navigationIcon;

  /**
   * Set through setViewModel in a subclass and null until then, so any binding code that reads it
   * must handle null.
   */
  protected ReferenceNumberInfoViewModel viewModel;

  protected ResolutionDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelSearch, ImageView searchIcon,
      ContentLoadingProgressBar progressBar, ConstraintLayout rDetailLayout,
      ConstraintLayout searchLayout, ConstraintLayout headerLayout, TextView titleText,
      RecyclerView recyclerView, RecyclerViewSideBarView sideBarView, Toolbar toolbar,
      ConstraintLayout contentLayout, AppCompatEditText searchEditText, ImageView navigationIcon) {
    // The base constructor must run first. It records the binding component, the root view and how
    // many observable local fields the subclass tracks. Only then are the view references stored,
    // each exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelSearch = cancelSearch;
    this.searchIcon = searchIcon;
    this.progressBar = progressBar;
    this.rDetailLayout = rDetailLayout;
    this.searchLayout = searchLayout;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.sideBarView = sideBarView;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.searchEditText = searchEditText;
    this.navigationIcon = navigationIcon;
  }

  /**
   * Nullable by its annotation; each call replaces the previous model.
   */
  public abstract void setViewModel(@Nullable ReferenceNumberInfoViewModel viewModel);

  @NonNull
  public static ResolutionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the process-wide default DataBindingComponent, so this is the overload to
    // call unless a custom component is needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResolutionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and adds it to root when attachToRoot is true. The cast
    // holds because the binding built for this layout is this type or a subclass of it.
    return (ResolutionDetailFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.resolution_detail_fragment, root, attachToRoot, component);
  }
}
