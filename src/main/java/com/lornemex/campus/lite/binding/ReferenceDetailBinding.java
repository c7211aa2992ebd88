/*
 * Holds the header views of a reference detail entry (title and date texts plus copy, bookmark,
 * reference, speech and close icons) and a ReferenceDetailViewModel slot. A concrete subclass
 * binds the model through setViewModel. No inflate helper is offered, so instances come only from
 * a subclass.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.reference.ReferenceDetailViewModel;

public abstract class ReferenceDetailBinding extends ViewDataBinding {
  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView thirdIcon;

  public final ImageView fourthIcon;

  public final ImageView fifthIcon;

  protected ReferenceDetailViewModel viewModel;

  /**
   * Views are assigned once, in parameter order, and never reassigned; _localFieldCount is handed
   * unchanged to ViewDataBinding.
   */
  protected ReferenceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon, ImageView secondIcon, ConstraintLayout rootLayout, TextView titleText,
      TextView subtitleText, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
  }

  public abstract void setViewModel(ReferenceDetailViewModel viewModel);
}
