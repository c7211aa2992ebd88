/*
 * Abstract holder for five views of a post item row and one FixedFeeViewModel variable, which a
 * concrete subclass fills in through the protected constructor.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.home.FixedFeeViewModel;

public abstract class PostItemBinding2 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView feeText;

  public final TextView titleText;

  public final TextView unitText;

  public final View divider;

  /**
   * Stays null until a subclass stores a model; no getter is declared here.
   */
  protected FixedFeeViewModel mViewModel;

  protected PostItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView feeText, TextView titleText, TextView unitText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.feeText = feeText;
    this.titleText = titleText;
    this.unitText = unitText;
    this.divider = divider;
  }

  /**
   * The subclass decides how the model is stored and pushed to the views.
   */
  public abstract void setViewModel(FixedFeeViewModel viewModel);
}
