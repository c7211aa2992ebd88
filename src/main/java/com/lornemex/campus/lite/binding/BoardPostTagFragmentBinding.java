/*
 * Abstract typed view holder for a board post tag screen, bound to a PostTagViewModel. Its views
 * are two constraint layouts, two text views, a loading progress bar, an image, a tab layout and a
 * view pager. The three-argument inflate forwards to the four-argument one with the library's
 * default component. That overload inflates R.layout.board_post_tag_fragment and casts the binding
 * it gets back to this type.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.board.tab.PostTagViewModel;

public abstract class BoardPostTagFragmentBinding extends ViewDataBinding {

  public final ConstraintLayout constraintLayout1;

  public final ConstraintLayout constraintLayout2;

  public final TextView textView1;

  public final TextView textView2;

  public final ContentLoadingProgressBar progressBar;

  public final ImageView imageView;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  /**
   * Null until a value is assigned, and getModel hands back whatever is stored, so callers must
   * cope with null.
   */
  protected PostTagViewModel model;

  protected BoardPostTagFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2, TextView textView1,
      TextView textView2, ContentLoadingProgressBar progressBar, ImageView imageView,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.progressBar = progressBar;
    this.imageView = imageView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setModel(PostTagViewModel model);

  public PostTagViewModel getModel() {
    return model;
  }

  public static BoardPostTagFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null unless an app-wide component was
    // registered, so this path inflates with no component in that case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BoardPostTagFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (BoardPostTagFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.board_post_tag_fragment, root, attachToRoot, component);
  }
}
