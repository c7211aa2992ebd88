/*
 * Data-binding base type for the relate_reference_fragment layout. It keeps final references to a
 * title, two constraint containers, a tab strip, an empty-state text and a view pager. Both
 * inflate overloads end in ViewDataBinding.inflateInternal, which inflates the resource and
 * returns the concrete subclass for it.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lornemex.campus.lite.R;

public abstract class RelateReferenceFragmentBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout referenceLayout;

  public final TabLayout tabLayout;

  public final TextView emptyText;

  public final ViewPager viewPager;

  protected RelateReferenceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout contentLayout, ConstraintLayout referenceLayout,
      TabLayout tabLayout, TextView emptyText, ViewPager viewPager) {
    // The superclass must be initialised first. It records the binding component, the root view
    // and the number of observable local fields before the child views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.referenceLayout = referenceLayout;
    this.tabLayout = tabLayout;
    this.emptyText = emptyText;
    this.viewPager = viewPager;
  }

  public static RelateReferenceFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component, which is null when none has been set,
    // so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelateReferenceFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.relate_reference_fragment, root, attachToRoot, component);
  }
}
