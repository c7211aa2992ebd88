/*
 * Abstract data-binding for the favorite reference detail screen. It holds header views (title,
 * card, share and collapse icons), a reference list with a RecyclerViewSideBarView, a progress
 * bar, empty-state text, a toolbar, and a search area with an input and a clear icon. No model
 * variable is declared here, only views. Both inflate overloads reach
 * ViewDataBinding.inflateInternal with fav_reference_detail_fragment, which returns the concrete
 * subclass for that layout.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView;

public abstract class FavReferenceDetailFragmentBinding extends ViewDataBinding {
  public final TextView titleText;

  public final MaterialCardView cardView;

  public final ImageView shareIcon;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout referenceLayout;

  public final ConstraintLayout relatedLayout;

  public final TextView emptyText;

  public final ImageView collapseIcon;

  public final ContentLoadingProgressBar progressBar;

  public final RecyclerView referenceList;

  public final RecyclerViewSideBarView sideBar;

  public final Toolbar toolbar;

  public final ConstraintLayout searchLayout;

  public final AppCompatEditText searchInput;

  public final ImageView clearIcon;

  protected FavReferenceDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, MaterialCardView cardView, ImageView shareIcon,
      ConstraintLayout contentLayout, ConstraintLayout referenceLayout,
      ConstraintLayout relatedLayout, TextView emptyText, ImageView collapseIcon,
      ContentLoadingProgressBar progressBar, RecyclerView referenceList,
      RecyclerViewSideBarView sideBar, Toolbar toolbar, ConstraintLayout searchLayout,
      AppCompatEditText searchInput, ImageView clearIcon) {
    // The superclass must be initialised before the views are stored; it records the component,
    // root and observable field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cardView = cardView;
    this.shareIcon = shareIcon;
    this.contentLayout = contentLayout;
    this.referenceLayout = referenceLayout;
    this.relatedLayout = relatedLayout;
    this.emptyText = emptyText;
    this.collapseIcon = collapseIcon;
    this.progressBar = progressBar;
    this.referenceList = referenceList;
    this.sideBar = sideBar;
    this.toolbar = toolbar;
    this.searchLayout = searchLayout;
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
  }

  public static FavReferenceDetailFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null when none has been set, and
    // delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavReferenceDetailFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal does both inflation and binding creation; attachToRoot and root carry the
    // same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fav_reference_detail_fragment, root, attachToRoot, component);
  }
}
