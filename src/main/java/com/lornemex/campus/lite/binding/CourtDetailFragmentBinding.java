/*
 * Abstract typed view holder for a court detail list screen, bound to a
 * ReferenceNumberHolderViewModel. It has a header, a progress bar, a RecyclerView paired with a
 * RecyclerViewSideBarView, and a toolbar carrying a search input. Callers get an instance from
 * inflate, which resolves R.layout.court_detail_fragment through the data binding library and
 * casts the result. setModel is left abstract for the concrete binding.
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
import com.lornemex.campus.lite.main.reference.ReferenceNumberHolderViewModel;

public abstract class CourtDetailFragmentBinding extends ViewDataBinding {

  public final TextView textView1;

  public final ConstraintLayout constraintLayout1;

  public final ConstraintLayout constraintLayout2;

  public final ConstraintLayout constraintLayout3;

  public final TextView textView2;

  public final ImageView imageView1;

  public final ContentLoadingProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final RecyclerViewSideBarView sideBar;

  public final Toolbar toolbar;

  public final ConstraintLayout constraintLayout4;

  public final AppCompatEditText searchInput;

  public final ImageView imageView2;

  /**
   * Reachable only from subclasses or this package, since this class offers no getter, and null
   * until set.
   */
  protected ReferenceNumberHolderViewModel model;

  /**
   * Arguments are stored one-to-one in final fields, so the caller's argument order must match
   * this parameter list exactly. Several ConstraintLayout, TextView and ImageView parameters share
   * types, so a swap would still compile but point fields at the wrong views.
   */
  protected CourtDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1, ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout3, TextView textView2, ImageView imageView1,
      ContentLoadingProgressBar progressBar, RecyclerView recyclerView,
      RecyclerViewSideBarView sideBar, Toolbar toolbar, ConstraintLayout constraintLayout4,
      AppCompatEditText searchInput, ImageView imageView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.textView2 = textView2;
    this.imageView1 = imageView1;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    this.toolbar = toolbar;
    this.constraintLayout4 = constraintLayout4;
    this.searchInput = searchInput;
    this.imageView2 = imageView2;
  }

  public abstract void setModel(ReferenceNumberHolderViewModel model);

  public static CourtDetailFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourtDetailFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CourtDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.court_detail_fragment, root, attachToRoot, component);
  }
}
