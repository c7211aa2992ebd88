/*
 * Abstract base for the navigation fragment binding. It stores final references to the layout's
 * views and a NoticeListViewModel, and offers static factories that inflate
 * R.layout.navigation_fragment. Subclasses supply the views through the constructor and implement
 * setViewModel. inflate forwards to inflateWithComponent with a binding component, which calls
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.mine.NoticeListViewModel;

public abstract class NavigationFragmentBinding extends ViewDataBinding {
    public final ImageView bottomIconLeft;
    public final ImageView bottomIconRight;
    public final ConstraintLayout bottomLayout;
    public final View bottomDivider;
    public final View firstSeparator;
    public final ConstraintLayout footerContainer;
    public final ImageView footerIcon;
    public final ConstraintLayout footerLayout;
    public final TextView footerLabel;
    public final View footerDivider;
    public final TextView footerTextOne;
    public final TextView footerTextTwo;
    public final ImageView homeIcon;
    public final ConstraintLayout homeLayout;
    public final RecyclerView menuRecyclerView;
    public final ConstraintLayout menuLayout;
    public final TextView menuTitle;
    public final AppCompatButton logoutButton;
    public final ImageView logoutIcon;
    public final ConstraintLayout logoutLayout;
    public final TextView logoutText;
    public final ImageView profileIcon;
    public final ImageView settingsIcon;
    public final ConstraintLayout settingsLayout;
    public final TextView settingsText;
    public final View secondSeparator;
    public final View thirdSeparator;
    public final AppCompatButton upgradeButton;
    public final ConstraintLayout upgradeLayout;
    public final ImageView upgradeIcon;
    public final TextView upgradeText;
    public final View upgradeDivider;
    public final TextView subtitleText;
    public final TextView titleText;
    public final View topDivider;
    /**
     * This class never assigns it, so getViewModel returns null until a subclass stores a model
     * here.
     */
    protected NoticeListViewModel navigationViewModel;

    /**
     * getViewModel reads navigationViewModel, so an implementation that does not store its
     * argument there leaves getViewModel returning null.
     */
    public abstract void setViewModel(NoticeListViewModel Arg1);

    /**
     * Parameters come in a different order from the field declarations, and title and subtitle are
     * stored as titleText and subtitleText. Callers must follow this parameter order exactly,
     * because many neighbouring parameters share a type and a swap would still compile.
     */
    protected NavigationFragmentBinding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView subtitle, View topDivider, View bottomDivider, View firstSeparator, View secondSeparator, View thirdSeparator, ImageView homeIcon, ConstraintLayout homeLayout, ImageView profileIcon, ImageView settingsIcon, ConstraintLayout settingsLayout, TextView settingsText, RecyclerView menuRecyclerView, ConstraintLayout menuLayout, TextView menuTitle, AppCompatButton logoutButton, ImageView logoutIcon, ConstraintLayout logoutLayout, TextView logoutText, ConstraintLayout footerLayout, ConstraintLayout bottomLayout, ImageView bottomIconLeft, ImageView bottomIconRight, AppCompatButton upgradeButton, ConstraintLayout upgradeLayout, ImageView upgradeIcon, TextView upgradeText, View upgradeDivider, View footerDivider, TextView footerTextOne, TextView footerTextTwo, ImageView footerIcon, ConstraintLayout footerContainer, TextView footerLabel) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = title;
        this.subtitleText = subtitle;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.firstSeparator = firstSeparator;
        this.secondSeparator = secondSeparator;
        this.thirdSeparator = thirdSeparator;
        this.homeIcon = homeIcon;
        this.homeLayout = homeLayout;
        this.profileIcon = profileIcon;
        this.settingsIcon = settingsIcon;
        this.settingsLayout = settingsLayout;
        this.settingsText = settingsText;
        this.menuRecyclerView = menuRecyclerView;
        this.menuLayout = menuLayout;
        this.menuTitle = menuTitle;
        this.logoutButton = logoutButton;
        this.logoutIcon = logoutIcon;
        this.logoutLayout = logoutLayout;
        this.logoutText = logoutText;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.bottomIconLeft = bottomIconLeft;
        this.bottomIconRight = bottomIconRight;
        this.upgradeButton = upgradeButton;
        this.upgradeLayout = upgradeLayout;
        this.upgradeIcon = upgradeIcon;
        this.upgradeText = upgradeText;
        this.upgradeDivider = upgradeDivider;
        this.footerDivider = footerDivider;
        this.footerTextOne = footerTextOne;
        this.footerTextTwo = footerTextTwo;
        this.footerIcon = footerIcon;
        this.footerContainer = footerContainer;
        this.footerLabel = footerLabel;
    }

    public NoticeListViewModel getViewModel() {
        return this.navigationViewModel;
    }

    @Deprecated
    public static NavigationFragmentBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (NavigationFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.navigation_fragment, root, attachToRoot, bindingComponent);
    }

    public static NavigationFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The binding component comes from androidx.databinding.DataBindingUtil.getDefaultComponent() instead of the caller,
        // which is the one difference from inflateWithComponent.
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
