/*
 * Declares the typed views of the refereefee fragment layout as an abstract data-binding base. A
 * concrete subclass supplies the fourteen views through the protected constructor, and the static
 * inflate methods create that subclass. The three-argument inflate uses the library's default
 * binding component, while the deprecated overload lets a caller pass a specific one. All view
 * fields are final and set once, so an instance always refers to the views of a single inflated
 * layout.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.lornemex.campus.lite.R;

public abstract class RefereefeeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final ImageView clearIcon;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; the other
   * arguments are stored unchanged. Their order must match the subclass's call exactly, since
   * several share a type, such as the three ConstraintLayout parameters.
   */
  protected RefereefeeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, RelativeLayout contentLayout, TabLayout tabLayout, ImageView searchIcon,
      ContentLoadingProgressBar progressBar, ConstraintLayout headerLayout,
      ConstraintLayout bottomLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      TextView totalText, Toolbar toolbar, ConstraintLayout searchLayout,
      AppCompatEditText searchEditText, ImageView clearIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.searchIcon = searchIcon;
    this.progressBar = progressBar;
    this.headerLayout = headerLayout;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.totalText = totalText;
    this.toolbar = toolbar;
    this.searchLayout = searchLayout;
    this.searchEditText = searchEditText;
    this.clearIcon = clearIcon;
  }

  @NonNull
  public static RefereefeeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent(), so a
    // component needs to be passed explicitly only to override that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefereefeeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.refereefee_fragment and returns the binding the
    // data-binding library creates for it, typed as this class.
    return ViewDataBinding.<RefereefeeFragmentBinding>inflateInternal(inflater, R.layout.refereefee_fragment, root, attachToRoot, component);
  }
}
