/*
 * Abstract data-binding base for a layout with a title and subtitle in a ConstraintLayout. It
 * holds a ContentViewModel that subclasses receive through setViewModel and are left to apply to
 * the views.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.reference.ContentViewModel;

public abstract class DetailBinding extends ViewDataBinding {
  /**
   * May be null, since setViewModel accepts null, so subclasses reading it must handle that case.
   */
  protected ContentViewModel mViewModel;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable ContentViewModel viewModel);
}
