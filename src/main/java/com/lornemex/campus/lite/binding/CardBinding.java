/*
 * Abstract binding base that exposes a card layout's root, title text and icon as public final
 * fields. A subclass resolves the views and passes them to the constructor along with its observed
 * field count.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final TextView titleView;

  public final ImageView iconView;

  protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleView, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.iconView = iconView;
  }
}
