/*
 * Abstract typed view holder for a bookmark screen, bound to a BookmarkActViewModel. Its views
 * form a header, a pull-to-refresh RecyclerView with a RecyclerViewSideBarView, a progress bar, a
 * MaterialCardView with image views, and a toolbar holding a search input. inflate builds
 * R.layout.fav_act_article_main_fragment through the data binding library, and a concrete subclass
 * supplies setModel.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView;
import com.lornemex.campus.lite.main.article.BookmarkActViewModel;

public abstract class FavActArticleMainFragmentBinding extends ViewDataBinding {

  public final TextView textView1;

  public final ImageView imageView1;

  public final MaterialCardView materialCardView;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ConstraintLayout constraintLayout1;

  public final TextView textView2;

  public final ConstraintLayout constraintLayout2;

  public final ConstraintLayout constraintLayout3;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView textView3;

  public final ConstraintLayout constraintLayout4;

  public final ContentLoadingProgressBar progressBar;

  public final RecyclerViewSideBarView sideBar;

  public final Toolbar toolbar;

  public final ConstraintLayout constraintLayout5;

  public final AppCompatEditText searchInput;

  public final ImageView imageView4;

  /**
   * Null until assigned, and getModel returns it without any check.
   */
  protected BookmarkActViewModel model;

  /**
   * Nineteen views arrive already resolved and are kept in final fields in parameter order. There
   * are four ImageView, five ConstraintLayout and three TextView parameters, so an argument
   * swapped within a type still compiles, and the caller's order must match this list.
   */
  protected FavActArticleMainFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView1, ImageView imageView1,
      MaterialCardView materialCardView, ImageView imageView2, ImageView imageView3,
      ConstraintLayout constraintLayout1, TextView textView2, ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout3, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, TextView textView3, ConstraintLayout constraintLayout4,
      ContentLoadingProgressBar progressBar, RecyclerViewSideBarView sideBar, Toolbar toolbar,
      ConstraintLayout constraintLayout5, AppCompatEditText searchInput, ImageView imageView4) {
    // ViewDataBinding receives _localFieldCount unchanged and sizes its observed-field tracking by
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.imageView1 = imageView1;
    this.materialCardView = materialCardView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.constraintLayout1 = constraintLayout1;
    this.textView2 = textView2;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView3 = textView3;
    this.constraintLayout4 = constraintLayout4;
    this.progressBar = progressBar;
    this.sideBar = sideBar;
    this.toolbar = toolbar;
    this.constraintLayout5 = constraintLayout5;
    this.searchInput = searchInput;
    this.imageView4 = imageView4;
  }

  public abstract void setModel(BookmarkActViewModel model);

  public BookmarkActViewModel getModel() {
    return model;
  }

  public static FavActArticleMainFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavActArticleMainFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast succeeds only when the layout's binding class extends
    // FavActArticleMainFragmentBinding, and root must be non-null if attachToRoot is true.
    return (FavActArticleMainFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fav_act_article_main_fragment, root, attachToRoot, component);
  }
}
