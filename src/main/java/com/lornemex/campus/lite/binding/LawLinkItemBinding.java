/*
 * Exposes the clickable layout and text of one link item. Binding a LawLinkItemViewModel to them
 * is left to a concrete subclass through setViewModel.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.home.LawLinkItemViewModel;

public abstract class LawLinkItemBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  /**
   * Protected, and no getter is offered here, so only subclasses read or assign it.
   */
  protected LawLinkItemViewModel viewModel;

  protected LawLinkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  public abstract void setViewModel(LawLinkItemViewModel viewModel);
}
