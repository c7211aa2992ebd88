/*
 * Base for a data-bound row that holds an image, a title and their container, plus an
 * AttachmentViewModel field. Subclasses supply setItem and decide how the item reaches the views;
 * this class only keeps the three view references and forwards the binding component, root and
 * local field count to ViewDataBinding.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.reference.AttachmentViewModel;

public abstract class AbstractItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView titleView;

  /**
   * Protected so subclasses can store the item given to setItem; it is null until set.
   */
  protected AttachmentViewModel mItem;

  protected AbstractItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ConstraintLayout layout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.layout = layout;
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable AttachmentViewModel item);
}
