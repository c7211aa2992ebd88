/*
 * Declares the views of a mark list row and the LegalMarkViewModel the row shows. The views are a
 * root layout, three icons, title, subtitle and count texts, and a divider. A subclass fills the
 * fields through the protected constructor. setMark is left abstract, so the subclass decides how
 * a new mark reaches the views.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.act.mark.LegalMarkViewModel;

public abstract class MarkItemBinding5 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View divider;

  /**
   * Held for subclasses; nothing in this class reads or writes it.
   */
  protected LegalMarkViewModel mMark;

  /**
   * The parameter order differs from the field order: titleText and subtitleText come before the
   * three icons, so subclasses must pass views in this list's order.
   */
  protected MarkItemBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, ImageView firstIcon,
      ImageView secondIcon, ImageView thirdIcon, TextView countText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.countText = countText;
    this.divider = divider;
  }

  public abstract void setMark(@Nullable LegalMarkViewModel mark);
}
