/*
 * Abstract data-binding base for a mark list item with a title and subtitle in a ConstraintLayout.
 * It holds a ContentViewModel set through the abstract setViewModel, whose effect on the views
 * is left to the subclass.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.act.mark.ContentViewModel;

public abstract class MarkItemBinding2 extends ViewDataBinding {
  /**
   * May be null, since setViewModel accepts null.
   */
  protected ContentViewModel mViewModel;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected MarkItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable ContentViewModel viewModel);
}
