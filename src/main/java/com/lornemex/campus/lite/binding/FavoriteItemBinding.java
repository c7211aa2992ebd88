/*
 * Holds the views of one favorite list row — several text fields, share and favorite icons and a
 * divider — for an adapter to fill by hand. It has no inflate method and no view model. A concrete
 * subclass supplies the views, and the caller sets every displayed value itself.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FavoriteItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final View divider;

  protected FavoriteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, TextView dateText, ImageView shareIcon,
      TextView headerText, TextView contentText, TextView countText, TextView tagText,
      ImageView favoriteIcon, View divider) {
    // Runs the base setup before the view fields are assigned. The fields are final, so a row
    // keeps these same views for its whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.dateText = dateText;
    this.shareIcon = shareIcon;
    this.headerText = headerText;
    this.contentText = contentText;
    this.countText = countText;
    this.tagText = tagText;
    this.favoriteIcon = favoriteIcon;
    this.divider = divider;
  }
}
