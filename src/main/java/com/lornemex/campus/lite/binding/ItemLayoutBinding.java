/*
 * Abstract data-binding holder for an item layout: a title, subtitle, icon and divider inside a
 * ConstraintLayout. It also carries an ActViewModel in mItem, and a concrete subclass decides
 * through setItem how that item reaches the views.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.article.ActViewModel;

public abstract class ItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View divider;

  /**
   * Readable by subclasses; setItem accepts null, so code reading this field must handle a null
   * item.
   */
  protected ActViewModel mItem;

  protected ItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, ImageView iconView,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
    this.divider = divider;
  }

  public abstract void setItem(@Nullable ActViewModel item);
}
