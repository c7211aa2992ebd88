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

  public final TextView userBioText;

  public final ImageView avatarImage;

  public final ImageView imageView2;

  public final TextView challengeText;

  public final ConstraintLayout challengeLayout;

  public final ConstraintLayout memberPlanLayout;

  public final ConstraintLayout ctaLayout;

  public final ImageView imageView3;

  public final TextView memberPlanText;

  public final TextView userNameText;

  public final ConstraintLayout inviteTab;

  public final ImageView imageView4;

  public final TextView inviteTabText;

  public final ConstraintLayout profileTab;

  public final ImageView imageView5;

  public final TextView profileTabText;

  public final ConstraintLayout orderTab;

  public final ImageView imageView6;

  public final TextView orderTabText;

  public final ConstraintLayout achievementTab;

  public final ImageView imageView7;

  public final TextView achievementTabText;

  public final ConstraintLayout rootLayout;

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
      TextView userBioText, ImageView avatarImage, ImageView imageView2, TextView challengeText,
      ConstraintLayout challengeLayout, ConstraintLayout memberPlanLayout,
      ConstraintLayout ctaLayout, ImageView imageView3, TextView memberPlanText,
      TextView userNameText, ConstraintLayout inviteTab, ImageView imageView4,
      TextView inviteTabText, ConstraintLayout profileTab, ImageView imageView5,
      TextView profileTabText, ConstraintLayout orderTab, ImageView imageView6,
      TextView orderTabText, ConstraintLayout achievementTab, ImageView imageView7,
      TextView achievementTabText, ConstraintLayout rootLayout, ScrollView scrollView,
      SwipeBackLayout swipeBackLayout, ConstraintLayout constraintLayout9, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userBioText = userBioText;
    this.avatarImage = avatarImage;
    this.imageView2 = imageView2;
    this.challengeText = challengeText;
    this.challengeLayout = challengeLayout;
    this.memberPlanLayout = memberPlanLayout;
    this.ctaLayout = ctaLayout;
    this.imageView3 = imageView3;
    this.memberPlanText = memberPlanText;
    this.userNameText = userNameText;
    this.inviteTab = inviteTab;
    this.imageView4 = imageView4;
    this.inviteTabText = inviteTabText;
    this.profileTab = profileTab;
    this.imageView5 = imageView5;
    this.profileTabText = profileTabText;
    this.orderTab = orderTab;
    this.imageView6 = imageView6;
    this.orderTabText = orderTabText;
    this.achievementTab = achievementTab;
    this.imageView7 = imageView7;
    this.achievementTabText = achievementTabText;
    this.rootLayout = rootLayout;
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
