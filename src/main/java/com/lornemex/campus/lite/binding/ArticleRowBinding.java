/*
 * Abstract holder for a row with an icon and a title text inside a ConstraintLayout. It declares
 * no model field or setter, so it carries no bound data.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ArticleRowBinding extends ViewDataBinding {
  public final ImageView icon;

  public final ConstraintLayout layout;

  public final TextView titleText;

  /**
   * Parameter order is layout, titleText, icon, which differs from the field declaration order.
   */
  protected ArticleRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, TextView titleText, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.titleText = titleText;
    this.icon = icon;
  }
}
