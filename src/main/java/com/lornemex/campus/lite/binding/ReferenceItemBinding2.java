/*
 * Holds the views of a reference list row — item layout, icon, title and subtitle — and the
 * PostTagItem they show. A concrete subclass supplies the views through this constructor and
 * implements setViewModel to bind the item's data.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.boardsearch.PostTagItem;

public abstract class ReferenceItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Null until setViewModel is called; the model here is a PostTagItem rather than a view model
   * class.
   */
  protected PostTagItem viewModel;

  protected ReferenceItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLayout, ImageView iconView, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Nullable per its annotation; each call replaces the row's current item.
   */
  public abstract void setViewModel(@Nullable PostTagItem viewModel);
}
