/*
 * Abstract data-binding class for an item detail view. It stores the root, title, subtitle, icon,
 * date, amount, status, state and divider views handed in by a subclass. It also declares
 * setViewModel for subclasses, which share the protected viewModel field.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.article.ItemDetailViewModel;

public abstract class ItemDetailBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView iconView;

  public final TextView dateText;

  public final TextView amountText;

  public final TextView statusText;

  public final TextView stateText;

  public final View divider;

  /**
   * Null until assigned; shared with subclasses so their binding code can read the current view
   * model.
   */
  protected ItemDetailViewModel viewModel;

  protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, ImageView iconView,
      TextView dateText, TextView amountText, TextView statusText, TextView stateText, View divider) {
    // Passes the component, root and local field count to ViewDataBinding before storing the nine
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
    this.dateText = dateText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.stateText = stateText;
    this.divider = divider;
  }

  public abstract void setViewModel(ItemDetailViewModel viewModel);
}
