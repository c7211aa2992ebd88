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
  public final ImageView copyIcon;

  public final ImageView bookmarkIcon;

  public final ConstraintLayout headerLayout;

  public final TextView titleText;

  public final TextView dateText;

  public final ImageView referenceIcon;

  public final ImageView speechIcon;

  public final ImageView closeIcon;

  protected ReferenceDetailViewModel viewModel;

  /**
   * Views are assigned once, in parameter order, and never reassigned; _localFieldCount is handed
   * unchanged to ViewDataBinding.
   */
  protected ReferenceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView copyIcon, ImageView bookmarkIcon, ConstraintLayout headerLayout, TextView titleText,
      TextView dateText, ImageView referenceIcon, ImageView speechIcon, ImageView closeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyIcon = copyIcon;
    this.bookmarkIcon = bookmarkIcon;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.dateText = dateText;
    this.referenceIcon = referenceIcon;
    this.speechIcon = speechIcon;
    this.closeIcon = closeIcon;
  }

  public abstract void setViewModel(ReferenceDetailViewModel viewModel);
}
