/*
 * Declares a row with a leading icon, title and subtitle texts and a trailing icon inside a
 * ConstraintLayout. It has no variable or setter, so content is set on the public view fields
 * directly, and the subclass passes the observable field count to the runtime.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextItemBinding2 extends ViewDataBinding {

  public final ConstraintLayout container;

  public final ImageView leadingIcon;

  public final TextView subtitleText;

  public final TextView titleText;

  public final ImageView trailingIcon;

  protected ImageTextItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView leadingIcon, TextView titleText, TextView subtitleText,
      ImageView trailingIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.leadingIcon = leadingIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.trailingIcon = trailingIcon;
  }
}
