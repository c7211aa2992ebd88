/*
 * Abstract data-binding holder for a list row. It exposes the root container, title, subtitle,
 * icon and divider, plus an ActItemViewModel that subclasses take through setListItem and map onto
 * those views.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.article.ActItemViewModel;

public abstract class ListItemBinding5 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView iconImage;

  public final View divider;

  /**
   * Protected so subclass binding code can read it; this class never assigns it, so its value
   * depends on the setListItem implementation.
   */
  protected ActItemViewModel listItem;

  protected ListItemBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, ImageView iconImage,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.divider = divider;
  }

  public abstract void setListItem(ActItemViewModel listItem);
}
