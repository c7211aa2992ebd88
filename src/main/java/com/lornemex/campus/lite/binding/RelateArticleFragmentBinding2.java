/*
 * Declares the view fields shared by data-binding classes for the relate_article_fragment layout,
 * plus the static entry points that inflate it. Inflation goes through the data binding library,
 * which creates the concrete binding for that layout; inflate returns it typed as this base class.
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

public abstract class RelateArticleFragmentBinding2 extends ViewDataBinding {

  public final ConstraintLayout bottomLayout;
  public final TextView titleText;
  public final ConstraintLayout topLayout;

  public final TabLayout tabLayout;
  public final ViewPager viewPager;

  /**
   * Parameters arrive in a different order from the field declarations (bottom, top, title, tab,
   * pager), so a subclass must pass them in this signature order.
   */
  protected RelateArticleFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout bottomLayout
        , ConstraintLayout topLayout
        , TextView titleText
        , TabLayout tabLayout
        , ViewPager viewPager
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static RelateArticleFragmentBinding2 inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
    // Uses the application-wide default binding component, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static RelateArticleFragmentBinding2 inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent, Object component) {
    return (RelateArticleFragmentBinding2)inflateInternal(layoutInflater, R.layout.relate_article_fragment, parent, attachToParent, component);
  }
}
