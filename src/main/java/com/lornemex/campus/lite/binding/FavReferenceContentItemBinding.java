/*
 * Abstract base that holds the views of the fav_reference_content_item layout: a root
 * ConstraintLayout, a FavReferenceHighlightTextView and a plain TextView. Both inflate methods end
 * in ViewDataBinding.inflateInternal with that layout id, which inflates the layout and returns
 * its binding. The three-argument form supplies the default DataBindingComponent.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.act.customView.FavReferenceHighlightTextView;

public abstract class FavReferenceContentItemBinding extends ViewDataBinding {
  public final TextView contentText;

  public final ConstraintLayout rootLayout;

  public final FavReferenceHighlightTextView referenceText;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its observable field slots from it.
   */
  protected FavReferenceContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FavReferenceHighlightTextView referenceText,
      TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.referenceText = referenceText;
    this.contentText = contentText;
  }

  public static FavReferenceContentItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see FavReferenceContentItemBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @Deprecated
  public static FavReferenceContentItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated view is added to root or only uses it for layout
    // parameters.
    return ViewDataBinding.<FavReferenceContentItemBinding>inflateInternal(inflater, R.layout.fav_reference_content_item, root, attachToRoot, component);
  }
}
