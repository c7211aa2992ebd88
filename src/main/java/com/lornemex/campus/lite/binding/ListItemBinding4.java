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
  public final ImageView avatar;

  public final ConstraintLayout container;

  public final TextView detail;

  public final View divider;

  /**
   * Model bound to the row; this class never assigns it, so it stays null until a setItem
   * implementation sets it.
   */
  protected InboxItemViewModel mItem;

  public final TextView subtitle;

  public final TextView title;

  protected ListItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ConstraintLayout container, TextView title, TextView subtitle,
      TextView detail, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.detail = detail;
    this.divider = divider;
  }

  public abstract void setItem(InboxItemViewModel item);
}
