/*
 * Keeps the views of a reference list row (title, subtitle, date, icon, divider and root layout)
 * as final fields for a data-binding subclass, along with a LegalReferenceViewModel variable.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.reference.LegalReferenceViewModel;

public abstract class ReplyItemBindingBase extends ViewDataBinding {
  public final TextView dateText;
  
  public final View divider;
  
  public final ImageView iconView;
  
  public final ConstraintLayout rootLayout;
  
  public final TextView subtitleText;
  
  public final TextView titleText;
  
  protected LegalReferenceViewModel viewModel;
  
  protected ReplyItemBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, ImageView iconView, TextView dateText, View divider) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
    this.dateText = dateText;
    this.divider = divider;
  }
  
  /**
   * Left to the subclass, which alone decides how viewModel is stored and when the row refreshes.
   */
  public abstract void setViewModel(LegalReferenceViewModel viewModel);
}
