/*
 * Holds the views of the precedent_detail_fragment layout: a header with title, subtitle and icon,
 * a list with a side bar, a toolbar with a search field and a back icon, a bottom layout and a
 * progress bar. It also keeps a ReferenceNumberViewModel2 slot. Callers create it with inflate,
 * read the views from the final fields and pass the model to the abstract setViewModel. The
 * concrete subclass performs all the actual binding, since this class never reads the model.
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

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView;
import com.lornemex.campus.lite.main.reference.ReferenceNumberViewModel2;

public abstract class PrecDetailBinding extends ViewDataBinding {
  public final TextView precedentTitle;

  public final ImageView precedentIcon;

  public final ConstraintLayout precedentHeader;

  public final ConstraintLayout precedentContent;

  public final ConstraintLayout precedentFooter;

  public final TextView precedentSubtitle;

  public final ContentLoadingProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final RecyclerViewSideBarView sideBarView;

  public final Toolbar toolbar;

  public final ConstraintLayout bottomLayout;

  public final AppCompatEditText searchEditText;

  public final ImageView backIcon;

  /**
   * Protected and without a getter here, so only subclasses read or assign it.
   */
  protected ReferenceNumberViewModel2 viewModel;

  /**
   * Assigns each of the thirteen views once; these references never change afterwards.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected PrecDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView precedentTitle, ImageView precedentIcon, ConstraintLayout precedentHeader,
      ConstraintLayout precedentContent, ConstraintLayout precedentFooter,
      TextView precedentSubtitle, ContentLoadingProgressBar progressBar,
      RecyclerView recyclerView, RecyclerViewSideBarView sideBarView, Toolbar toolbar,
      ConstraintLayout bottomLayout, AppCompatEditText searchEditText, ImageView backIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.precedentTitle = precedentTitle;
    this.precedentIcon = precedentIcon;
    this.precedentHeader = precedentHeader;
    this.precedentContent = precedentContent;
    this.precedentFooter = precedentFooter;
    this.precedentSubtitle = precedentSubtitle;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.sideBarView = sideBarView;
    this.toolbar = toolbar;
    this.bottomLayout = bottomLayout;
    this.searchEditText = searchEditText;
    this.backIcon = backIcon;
  }

  /**
   * Abstract, and nothing in this class calls it, so no model data reaches the views until a
   * subclass binds it.
   */
  public abstract void setViewModel(ReferenceNumberViewModel2 viewModel);

  /**
   * Supplies DataBindingUtil's default component, so callers without a custom component can use
   * this overload.
   */
  public static PrecDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates precedent_detail_fragment, attaching it to root when attachToRoot is true, and casts
   * the result to this type. It is marked deprecated in favour of the three-argument overload.
   */
  @Deprecated
  public static PrecDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (PrecDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.precedent_detail_fragment, root, attachToRoot, component);
  }
}
