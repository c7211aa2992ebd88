/*
 * Declares the views of a list row (container, title, subtitle and date texts, and a divider)
 * bound to a ReasonItem kept in item. Subclasses implement setItem to accept the ReasonItem; this
 * class only fixes which views exist.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.article.ReasonItem;

public abstract class ListItemBinding2 extends ViewDataBinding {

  public final ConstraintLayout container;

  public final View divider;

  protected ReasonItem item;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView dateText;

  protected ListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView titleText, TextView subtitleText, TextView dateText,
      View divider) {
    // _localFieldCount is the number of observable slots the subclass will register with the
    // runtime.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.divider = divider;
  }

  public abstract void setItem(ReasonItem item);
}
