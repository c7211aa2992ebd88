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
import com.lornemex.campus.lite.main.reference.InterpretationTitleViewModel;

public abstract class JyiDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerViewSideBarView sideBarView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout rootContentLayout;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final ImageView backIcon;

  protected InterpretationTitleViewModel viewModel;

  protected JyiDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout headerLayout, ConstraintLayout contentLayout,
      ConstraintLayout footerLayout, TextView statusText, ImageView statusIcon,
      ContentLoadingProgressBar progressBar, RecyclerView recyclerView,
      RecyclerViewSideBarView sideBarView, Toolbar toolbar, ConstraintLayout rootContentLayout,
      AppCompatEditText searchEditText, ImageView backIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.statusText = statusText;
    this.statusIcon = statusIcon;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.sideBarView = sideBarView;
    this.toolbar = toolbar;
    this.rootContentLayout = rootContentLayout;
    this.searchEditText = searchEditText;
    this.backIcon = backIcon;
  }

  public abstract void setViewModel(@Nullable InterpretationTitleViewModel viewModel);

  @NonNull
  public static JyiDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JyiDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (JyiDetailFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.jyi_detail_fragment, root, attachToRoot, component);
  }
}
