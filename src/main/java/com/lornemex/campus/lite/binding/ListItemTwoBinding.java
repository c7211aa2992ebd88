/*
 * Declares a list row (container, title, subtitle and date texts, and a divider) bound to a
 * CountableFeeViewModel kept in item. The view set matches the ReasonItem row, but the model type
 * differs, and setItem is left to subclasses.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.home.CountableFeeViewModel;

public abstract class ListItemTwoBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  protected CountableFeeViewModel item;

  public final TextView feeText;

  public final TextView titleText;

  public final View divider;

  public final TextView unitText;

  protected ListItemTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView feeText, TextView titleText, TextView unitText,
      View divider) {
    // _localFieldCount tells the runtime how many observable slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.feeText = feeText;
    this.titleText = titleText;
    this.unitText = unitText;
    this.divider = divider;
  }

  public abstract void setItem(CountableFeeViewModel item);
}
