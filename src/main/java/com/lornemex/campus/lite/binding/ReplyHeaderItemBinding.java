/*
 * Abstract binding base for a header row; it holds a root layout, title, subtitle and count text,
 * left, middle and right icons, a separator, and the PrecMarkViewModel that subclasses receive
 * through setViewModel.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.act.mark.PrecMarkViewModel;

public abstract class ReplyHeaderItemBinding extends ViewDataBinding {
  public final ImageView leftIconView;
  public final TextView countText;
  public final TextView titleText;
  public final ImageView rightIconView;
  public final ConstraintLayout rootLayout;
  public final TextView subtitleText;
  public final ImageView middleIconView;
  public final View separatorView;
  protected PrecMarkViewModel mViewModel;

  protected ReplyHeaderItemBinding(final Object bindingComponent, final View root, final int localFieldCount, final ConstraintLayout rootLayout, final TextView titleText,
       final TextView subtitleText, final ImageView leftIconView, final ImageView middleIconView,
       final ImageView rightIconView, final TextView countText, final View separatorView) {
    // Views are stored exactly as passed, and localFieldCount goes unchanged to ViewDataBinding.
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftIconView = leftIconView;
    this.middleIconView = middleIconView;
    this.rightIconView = rightIconView;
    this.countText = countText;
    this.separatorView = separatorView;
  }
  /**
   * Subclasses must store the model and schedule a rebind.
   */
  public abstract void setViewModel(PrecMarkViewModel ViewModel);
}
