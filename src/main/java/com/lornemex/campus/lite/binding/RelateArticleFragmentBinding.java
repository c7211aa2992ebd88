/*
 * Declares the typed view references for the ar_relate_article_fragment layout and the inflate
 * entry points that build them. The concrete binding returned by inflation fills the six final
 * fields through the protected constructor.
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

public abstract class RelateArticleFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout relateArticleContainer;

  public final TextView relateArticleTitle;

  public final ConstraintLayout relateArticleBody;

  public final TabLayout relateArticleTabs;

  public final TextView relateArticleEmpty;

  public final ViewPager relateArticlePager;

  /**
   * Subclasses must pass views in this fixed order. Swapping two arguments of the same type, such
   * as the two ConstraintLayouts, would compile but point the fields at the wrong views.
   */
  protected RelateArticleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout relateArticleContainer, TextView relateArticleTitle,
      ConstraintLayout relateArticleBody, TabLayout relateArticleTabs, TextView relateArticleEmpty,
      ViewPager relateArticlePager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relateArticleContainer = relateArticleContainer;
    this.relateArticleTitle = relateArticleTitle;
    this.relateArticleBody = relateArticleBody;
    this.relateArticleTabs = relateArticleTabs;
    this.relateArticleEmpty = relateArticleEmpty;
    this.relateArticlePager = relateArticlePager;
  }

  public static RelateArticleFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelateArticleFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates ar_relate_article_fragment and returns the binding attached to the
    // new views. attachToRoot decides whether the new view tree is added to root.
    return ViewDataBinding.<RelateArticleFragmentBinding>inflateInternal(inflater, R.layout.ar_relate_article_fragment, root, attachToRoot, component);
  }
}
