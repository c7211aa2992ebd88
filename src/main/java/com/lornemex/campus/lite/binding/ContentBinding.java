/*
 * Abstract data-binding base that exposes a row layout's six views as public final fields and
 * holds a PrecedentReferenceViewModel for a subclass to bind. A subclass resolves the views,
 * passes them to the constructor and implements setViewModel.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  public final ImageView iconView;

  public final TextView countView;

  public final View divider;

  /**
   * Protected so a subclass can read it while binding. The constructor never assigns it, so it
   * stays null until setViewModel runs.
   */
  protected com.lornemex.campus.lite.main.reference.PrecedentReferenceViewModel viewModel;

  protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleView, TextView subtitleView, ImageView iconView,
      TextView countView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.countView = countView;
    this.divider = divider;
  }

  public abstract void setViewModel(
      @Nullable com.lornemex.campus.lite.main.reference.PrecedentReferenceViewModel viewModel);
}
