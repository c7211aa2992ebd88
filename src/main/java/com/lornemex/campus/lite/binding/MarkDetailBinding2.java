/*
 * Holds the views of an article mark row, including title and value text, a main icon, left and
 * right icons and a divider, together with the ArticleMarkViewModel they display. A concrete
 * subclass assigns the views once through this constructor and implements setViewModel to supply
 * the data.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.act.mark.ArticleMarkViewModel;

public abstract class MarkDetailBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final View divider;

  /**
   * Protected and mutable, unlike the final view fields; it is replaced through setViewModel in
   * the subclass.
   */
  protected ArticleMarkViewModel viewModel;

  protected MarkDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, ImageView iconView, TextView valueText,
      ImageView leftIcon, ImageView rightIcon, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.iconView = iconView;
    this.valueText = valueText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable ArticleMarkViewModel viewModel);
}
