/*
 * Declares the data-binding class for a result row made of a title, a subtitle, an icon and a
 * divider, holding each view as a final reference. Concrete subclasses supply setItem, which takes
 * one ArticleTitleViewModel per row.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.article.ArticleTitleViewModel;

public abstract class SearchResultItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  /**
   * Protected so subclasses can read the bound row item. It starts as null.
   */
  protected ArticleTitleViewModel item;

  protected SearchResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, TextView subtitleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  public abstract void setItem(@Nullable ArticleTitleViewModel item);
}
