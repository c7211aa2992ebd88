/*
 * Holds the views of a dialog button bar — a title, the button container, and positive and
 * negative buttons — supplied by a concrete subclass. It has no view model or inflate method, so
 * callers set the text and click handlers themselves.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatButton negativeButton;

  protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout buttonLayout, AppCompatButton positiveButton,
      AppCompatButton negativeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.buttonLayout = buttonLayout;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }
}
