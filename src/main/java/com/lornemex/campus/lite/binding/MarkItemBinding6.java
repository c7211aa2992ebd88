/*
 * Abstract data-binding holder for a mark row. It exposes icon, content container, title and arrow
 * views, plus a TitleViewModel that subclasses accept through setMarkItem and apply to those
 * views.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.act.mark.TitleViewModel;

public abstract class MarkItemBinding6 extends ViewDataBinding {
  public final ImageView iconImage;

  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  public final ImageView arrowIcon;

  /**
   * Nothing in this class assigns this field; only subclass code, such as a setMarkItem
   * implementation, can set it.
   */
  protected TitleViewModel markItem;

  protected MarkItemBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ConstraintLayout contentLayout, TextView titleText,
      ImageView arrowIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.arrowIcon = arrowIcon;
  }

  public abstract void setMarkItem(TitleViewModel markItem);
}
