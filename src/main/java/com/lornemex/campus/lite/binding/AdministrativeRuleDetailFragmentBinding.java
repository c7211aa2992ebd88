/*
 * Declares the data-binding class for the administrative_rule_detail_fragment layout, exposing its
 * header, content and footer layouts, list, side bar, toolbar and search field as final
 * references. The inflate overloads delegate to ViewDataBinding.inflateInternal, which inflates
 * the layout and returns the concrete binding for it. Any concrete subclass must implement
 * setViewModel, which takes a ReferenceNumberViewModel for the layout's bound expressions.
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
import com.lornemex.campus.lite.main.reference.ReferenceNumberViewModel;

public abstract class AdministrativeRuleDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ruleContentLayout;

  @NonNull
  public final ConstraintLayout ruleHeaderLayout;

  @NonNull
  public final ConstraintLayout ruleFooterLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerViewSideBarView sideBarView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final ImageView backIcon;

  /**
   * Protected so concrete subclasses can read the view model. It stays null until a subclass
   * assigns it.
   */
  protected ReferenceNumberViewModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding, which uses it to size its tracking of
   * observable fields used by the layout. The view references arrive already found, so this
   * constructor does no lookups itself.
   */
  protected AdministrativeRuleDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout ruleContentLayout,
      ConstraintLayout ruleHeaderLayout, ConstraintLayout ruleFooterLayout, TextView titleText,
      TextView subtitleText, ImageView iconImage, ContentLoadingProgressBar progressBar,
      RecyclerView recyclerView, RecyclerViewSideBarView sideBarView, Toolbar toolbar,
      ConstraintLayout bottomLayout, AppCompatEditText searchEditText, ImageView backIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ruleContentLayout = ruleContentLayout;
    this.ruleHeaderLayout = ruleHeaderLayout;
    this.ruleFooterLayout = ruleFooterLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.sideBarView = sideBarView;
    this.toolbar = toolbar;
    this.bottomLayout = bottomLayout;
    this.searchEditText = searchEditText;
    this.backIcon = backIcon;
  }

  /**
   * Accepts null, so a caller can detach the view model from the binding.
   */
  public abstract void setViewModel(@Nullable ReferenceNumberViewModel viewModel);

  @NonNull
  public static AdministrativeRuleDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdministrativeRuleDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal is generic and returns the concrete binding type for this layout id. When
    // attachToRoot is true, it attaches the inflated view to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.administrative_rule_detail_fragment, root, attachToRoot, component);
  }
}
