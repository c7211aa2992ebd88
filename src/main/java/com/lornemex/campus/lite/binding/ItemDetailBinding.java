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

  public final TextView contentText;

  public final ImageView iconView;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public final View divider;

  /**
   * Null until assigned; shared with subclasses so their binding code can read the current view
   * model.
   */
  protected ItemDetailViewModel viewModel;

  protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, TextView contentText, ImageView iconView,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, View divider) {
    // Passes the component, root and local field count to ViewDataBinding before storing the nine
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.contentText = contentText;
    this.iconView = iconView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.divider = divider;
  }

  public abstract void setViewModel(ItemDetailViewModel viewModel);
}
