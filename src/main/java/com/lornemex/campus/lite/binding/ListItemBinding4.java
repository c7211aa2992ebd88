/*
 * Abstract base for a list row that shows an InboxItemViewModel: an avatar, title, subtitle and
 * detail text, and a divider inside a ConstraintLayout. The model reaches the row only through the
 * abstract setItem.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.inbox.InboxItemViewModel;

public abstract class ListItemBinding4 extends ViewDataBinding {
  public final ImageView iconView;

  public final ConstraintLayout rootLayout;

  public final TextView dateText;

  public final View divider;

  /**
   * Model bound to the row; this class never assigns it, so it stays null until a setItem
   * implementation sets it.
   */
  protected InboxItemViewModel mItem;

  public final TextView contentText;

  public final TextView titleText;

  protected ListItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ConstraintLayout rootLayout, TextView titleText, TextView contentText,
      TextView dateText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.contentText = contentText;
    this.dateText = dateText;
    this.divider = divider;
  }

  public abstract void setItem(InboxItemViewModel item);
}
