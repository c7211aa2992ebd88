/*
 * Abstract data-binding holder for the no_data_item_view layout that exposes its empty-state text,
 * container and icon. inflate goes through ViewDataBinding.inflateInternal and casts the result to
 * this type.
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

public abstract class NoDataItemViewBinding extends ViewDataBinding {
  public final TextView emptyText;

  public final ConstraintLayout emptyContainer;

  public final ImageView emptyIcon;

  protected NoDataItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, ConstraintLayout emptyContainer, ImageView emptyIcon) {
    // The component, root and local field count go to ViewDataBinding before the three views from
    // the subclass are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.emptyContainer = emptyContainer;
    this.emptyIcon = emptyIcon;
  }

  public static NoDataItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil.getDefaultComponent() and delegates to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoDataItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // Throws ClassCastException if the binding made for no_data_item_view does not extend this
    // class.
    return (NoDataItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.no_data_item_view, parent, attachToParent, component);
  }
}
