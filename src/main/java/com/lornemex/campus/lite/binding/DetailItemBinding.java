/*
 * Typed holder for one detail row — title and value text, an icon and a divider — bound to a
 * CourtReferenceViewModel. The views come from a concrete subclass's constructor and never change.
 * Only the model changes, through setViewModel.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.reference.CourtReferenceViewModel;

public abstract class DetailItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final View divider;

  protected CourtReferenceViewModel viewModel;

  protected DetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLayout, TextView titleText, ImageView iconView, TextView valueText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.titleText = titleText;
    this.iconView = iconView;
    this.valueText = valueText;
    this.divider = divider;
  }

  /**
   * Accepts null per its annotation. Each call replaces the previous model, so a recycled row can
   * show another reference with the same views.
   */
  public abstract void setViewModel(@Nullable CourtReferenceViewModel viewModel);
}
