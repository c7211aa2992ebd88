/*
 * Abstract data-binding base for a feed list item with title, subtitle, time, icon and divider in
 * a ConstraintLayout. It holds a GjReferenceViewModel given through setViewModel, which a subclass
 * implements.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.reference.GjReferenceViewModel;

public abstract class FeedItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View divider;

  /**
   * May be null, because setViewModel accepts null.
   */
  protected GjReferenceViewModel viewModel;

  /**
   * Arguments are stored in declared order. titleText, subtitleText and timeText are all TextView,
   * so a subclass passing them in another order still compiles but binds the wrong views.
   */
  protected FeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView titleText, TextView subtitleText, ImageView iconView,
      TextView timeText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
    this.timeText = timeText;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable GjReferenceViewModel viewModel);
}
