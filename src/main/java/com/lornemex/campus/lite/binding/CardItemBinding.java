/*
 * Declares the shared shape of a card row binding: nine view references fixed at construction, and
 * a ReferenceArticleItem slot that concrete subclasses fill through setItem.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.reference.ReferenceArticleItem;

public abstract class CardItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View divider;

  /**
   * Holds the item for subclasses to read when binding. It is protected and starts as null.
   */
  protected ReferenceArticleItem mItem;

  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView titleText, TextView subtitleText, ImageView iconImage,
      TextView dateText, TextView countText, TextView authorText, TextView statusText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.dateText = dateText;
    this.countText = countText;
    this.authorText = authorText;
    this.statusText = statusText;
    this.divider = divider;
  }

  /**
   * Subclasses decide how the item reaches the views, and the annotation allows a null item.
   */
  public abstract void setItem(@Nullable ReferenceArticleItem item);
}
