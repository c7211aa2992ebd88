/*
 * Abstract data-binding base for a list item that pairs an image with a title inside a root
 * layout, bound to an ActionViewModel. The item field is protected and marked @Bindable. A
 * concrete subclass implements setItem to store it and push its values into the image and text
 * views.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.home.ActionViewModel;

public abstract class ImageTextItemBinding extends ViewDataBinding {
  @Bindable
  protected ActionViewModel item;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  protected ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imageView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  /**
   * Accepts null; what the image and text show then is up to the implementing subclass.
   */
  public abstract void setItem(@Nullable ActionViewModel item);
}
