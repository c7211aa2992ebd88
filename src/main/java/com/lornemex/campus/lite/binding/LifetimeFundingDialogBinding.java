/*
 * Abstract base exposing the views of the lifetime_funding_dialog layout: an outer dialogLayout
 * with a close icon and title, and an inner contentLayout with an icon and text. Callers obtain an
 * instance through inflate, which builds both the view tree and the binding via
 * ViewDataBinding.inflateInternal. The class declares no variables or setters, so it only gives
 * typed access to these views.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;

public abstract class LifetimeFundingDialogBinding extends ViewDataBinding {
  public final ImageView closeIcon;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout dialogLayout;

  public final ImageView fundingIcon;

  public final TextView fundingText;

  public final TextView titleText;

  /**
   * Parameters arrive in layout order, which differs from the field declaration order, so
   * positional changes must match the caller.
   */
  protected LifetimeFundingDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout dialogLayout, ImageView closeIcon,
      TextView titleText, ConstraintLayout contentLayout, ImageView fundingIcon,
      TextView fundingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogLayout = dialogLayout;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.fundingIcon = fundingIcon;
    this.fundingText = fundingText;
  }

  public static LifetimeFundingDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, the one path here not marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see LifetimeFundingDialogBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @Deprecated
  public static LifetimeFundingDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<LifetimeFundingDialogBinding>inflateInternal(inflater, R.layout.lifetime_funding_dialog, root, attachToRoot, component);
  }
}
