/*
 * Declares the holder for the main activity layout: a fixed set of public view references handed
 * in by a concrete subclass, plus static factories that inflate main_activity through the data
 * binding runtime. The fields are final and assigned once in the constructor, so they stay tied to
 * the views of one inflated hierarchy for the binding's lifetime. It declares no variables or
 * setters of its own, so any binding logic lives in the subclass that inflateInternal creates.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.tabs.TabLayout;
import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.act.customView.BoundViewPager;
import com.liuguangqiang.swipeback.SwipeBackLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Abstract because the data binding runtime supplies the concrete implementation; callers use this
 * type only to reach the views.
 */
public abstract class MainActivityBinding extends ViewDataBinding {

    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final ConstraintLayout topBar;
    @NonNull
    public final DotsIndicator dotsIndicator;
    @NonNull
    public final View divider;
    @NonNull
    public final SwipeBackLayout swipeBackLayout;
    @NonNull
    public final BoundViewPager contentPager;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView homeIcon;
    @NonNull
    public final ConstraintLayout homeContainer;
    @NonNull
    public final FrameLayout secondFrame;
    @NonNull
    public final ConstraintLayout tabContainer;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final View tabDivider;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ConstraintLayout searchContainer;
    @NonNull
    public final ConstraintLayout listContainer;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ImageView bottomIcon;
    @NonNull
    public final ImageView startIcon;
    @NonNull
    public final ConstraintLayout startContainer;
    @NonNull
    public final ImageView endIcon;
    @NonNull
    public final ImageView endIconAlt;

    /**
     * Parameter order must match the order in which the concrete subclass passes its resolved
     * views: views of the same type, such as the several ImageViews or ConstraintLayouts, would be
     * bound to the wrong field without any compile error if reordered. _localFieldCount goes to
     * the base class to size its table of observed fields.
     */
    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
                                  , DrawerLayout drawerLayout, ImageView menuIcon, androidx.constraintlayout.widget.ConstraintLayout topBar, DotsIndicator dotsIndicator, View divider,
                                  SwipeBackLayout swipeBackLayout, BoundViewPager contentPager, FrameLayout contentFrame, ImageView homeIcon, androidx.constraintlayout.widget.ConstraintLayout homeContainer, FrameLayout secondFrame, androidx.constraintlayout.widget.ConstraintLayout tabContainer, com.google.android.material.tabs.TabLayout tabLayout, View tabDivider, TextView titleView, TextView subtitleView, ImageView actionIcon, TextView actionText, androidx.constraintlayout.widget.ConstraintLayout searchContainer,
                                  androidx.constraintlayout.widget.ConstraintLayout listContainer, TextView emptyText, ScrollView scrollContainer, ImageView leftIcon, ImageView rightIcon, View bottomDivider, ImageView bottomIcon, ImageView startIcon, androidx.constraintlayout.widget.ConstraintLayout startContainer, ImageView endIcon, ImageView endIconAlt
                                 ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.menuIcon = menuIcon;
        this.topBar = topBar;
        this.dotsIndicator = dotsIndicator;
        this.divider = divider;
        this.swipeBackLayout = swipeBackLayout;
        this.contentPager = contentPager;
        this.contentFrame = contentFrame;
        this.homeIcon = homeIcon;
        this.homeContainer = homeContainer;
        this.secondFrame = secondFrame;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.tabDivider = tabDivider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionIcon = actionIcon;
        this.actionText = actionText;
        this.searchContainer = searchContainer;
        this.listContainer = listContainer;
        this.emptyText = emptyText;
        this.scrollContainer = scrollContainer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.bottomDivider = bottomDivider;
        this.bottomIcon = bottomIcon;
        this.startIcon = startIcon;
        this.startContainer = startContainer;
        this.endIcon = endIcon;
        this.endIconAlt = endIconAlt;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component registered through DataBindingUtil, which may be null when
        // none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToParent false, so the returned root has no parent
        // layout params and the caller must attach it, for example with
        // setContentView(binding.getRoot()). The result is typed by generic inference, so the
        // layout must be one the runtime maps to a MainActivityBinding subclass, or the cast fails
        // at run time.
        return ViewDataBinding.inflateInternal(inflater, R.layout.main_activity, null, false, component);
    }

}
