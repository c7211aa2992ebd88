/*
 * Abstract base for a row showing a ProFeatureViewModel: an icon and title in layout, plus an
 * actionLayout with its own icon and text. The model is held in feature and reaches the row only
 * through the abstract setFeature.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.act.feature.ProFeatureViewModel;

public abstract class FeatureItemBinding2 extends ViewDataBinding {
  public final ConstraintLayout actionLayout;

  public final ImageView actionIcon;

  public final TextView actionText;

  public final ImageView iconView;

  public final ConstraintLayout layout;

  protected ProFeatureViewModel feature;

  public final TextView titleText;

  /**
   * Argument order follows the layout and not the field declarations, so any positional edit must
   * match the caller.
   */
  protected FeatureItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ConstraintLayout layout, TextView titleText,
      ConstraintLayout actionLayout, ImageView actionIcon, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.layout = layout;
    this.titleText = titleText;
    this.actionLayout = actionLayout;
    this.actionIcon = actionIcon;
    this.actionText = actionText;
  }

  public abstract void setFeature(ProFeatureViewModel feature);
}
