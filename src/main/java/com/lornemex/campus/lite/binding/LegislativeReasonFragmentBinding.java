/*
 * Declares the typed views of the legislative_reason_fragment layout as public final fields on an
 * abstract data-binding class. The concrete object comes back from
 * ViewDataBinding.inflateInternal. The two inflate overloads differ only in which binding
 * component is passed, and both return the result cast to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lornemex.campus.lite.R;

public abstract class LegislativeReasonFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final ConstraintLayout headerLayout;

  public final ImageView backIcon;

  public final TextView titleText;

  public final RecyclerView reasonList;

  /**
   * Passes the component, root and local field count up to ViewDataBinding, then stores the five
   * views handed in by the subclass.
   */
  protected LegislativeReasonFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout headerLayout, ImageView backIcon,
      TextView titleText, RecyclerView reasonList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.reasonList = reasonList;
  }

  public static LegislativeReasonFragmentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, so callers that never set one get the same result
    // as passing it explicitly.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LegislativeReasonFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The cast assumes the binding created for legislative_reason_fragment extends this class and
    // throws ClassCastException otherwise; attachToParent is handled inside inflateInternal.
    return (LegislativeReasonFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.legislative_reason_fragment, parent, attachToParent, component);
  }
}
