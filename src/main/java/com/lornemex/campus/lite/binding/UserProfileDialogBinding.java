/*
 * Abstract typed view holder for the user profile dialog layout. It exposes the layout's text,
 * image and constraint-layout children, plus a scroll view, a swipe-back container and a view
 * pager, together with a UserInfoViewModel variable. Callers obtain an instance through inflate,
 * which lets the data binding library build the binding for R.layout.user_profile_dialog and casts
 * it to this type. setModel is left abstract for a concrete subclass.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.account.UserInfoViewModel;
import com.liuguangqiang.swipeback.SwipeBackLayout;

public abstract class UserProfileDialogBinding extends ViewDataBinding {

  public final TextView textView1;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final TextView textView2;

  public final ConstraintLayout constraintLayout1;

  public final ConstraintLayout constraintLayout2;

  public final ConstraintLayout constraintLayout3;

  public final ImageView imageView3;

  public final TextView textView3;

  public final TextView textView4;

  public final ConstraintLayout constraintLayout4;

  public final ImageView imageView4;

  public final TextView textView5;

  public final ConstraintLayout constraintLayout5;

  public final ImageView imageView5;

  public final TextView textView6;

  public final ConstraintLayout constraintLayout6;

  public final ImageView imageView6;

  public final TextView textView7;

  public final ConstraintLayout constraintLayout7;

  public final ImageView imageView7;

  public final TextView textView8;

  public final ConstraintLayout constraintLayout8;

  public final ScrollView scrollView;

  public final SwipeBackLayout swipeBackLayout;

  public final ConstraintLayout constraintLayout9;

  public final ViewPager viewPager;

  /**
   * Null until assigned, and getModel returns it as it stands, so callers must handle null before
   * a model has been set.
   */
  protected UserInfoViewModel model;

  /**
   * Takes every child view already resolved, in this fixed argument order, and keeps each in a
   * public final field so it never changes after construction. _localFieldCount is passed straight
   * to ViewDataBinding, which uses it to size its table of observed fields.
   */
  protected UserProfileDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1, ImageView imageView1, ImageView imageView2, TextView textView2,
      ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout3, ImageView imageView3, TextView textView3,
      TextView textView4, ConstraintLayout constraintLayout4, ImageView imageView4,
      TextView textView5, ConstraintLayout constraintLayout5, ImageView imageView5,
      TextView textView6, ConstraintLayout constraintLayout6, ImageView imageView6,
      TextView textView7, ConstraintLayout constraintLayout7, ImageView imageView7,
      TextView textView8, ConstraintLayout constraintLayout8, ScrollView scrollView,
      SwipeBackLayout swipeBackLayout, ConstraintLayout constraintLayout9, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.textView2 = textView2;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.imageView3 = imageView3;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.constraintLayout4 = constraintLayout4;
    this.imageView4 = imageView4;
    this.textView5 = textView5;
    this.constraintLayout5 = constraintLayout5;
    this.imageView5 = imageView5;
    this.textView6 = textView6;
    this.constraintLayout6 = constraintLayout6;
    this.imageView6 = imageView6;
    this.textView7 = textView7;
    this.constraintLayout7 = constraintLayout7;
    this.imageView7 = imageView7;
    this.textView8 = textView8;
    this.constraintLayout8 = constraintLayout8;
    this.scrollView = scrollView;
    this.swipeBackLayout = swipeBackLayout;
    this.constraintLayout9 = constraintLayout9;
    this.viewPager = viewPager;
  }

  public abstract void setModel(UserInfoViewModel model);

  public UserInfoViewModel getModel() {
    return model;
  }

  public static UserProfileDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was registered
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserProfileDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and attaches it to root when attachToRoot is true. The
    // result is cast to this type, so the layout's binding class must extend
    // UserProfileDialogBinding.
    return (UserProfileDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_profile_dialog, root, attachToRoot, component);
  }
}
