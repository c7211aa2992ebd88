/*
 * Wraps the inflated display_feature_dialog layout, keeping typed references to its headers,
 * scroll areas, two RecyclerViews and progress indicators. It also carries the MissionViewModel
 * that a concrete subclass binds into those views. Callers create it through the static inflate
 * methods, which route through ViewDataBinding.inflateInternal. They then hand the model over with
 * setFeature and read it back with getFeature.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.act.feature.MissionViewModel;

public abstract class DisplayFeatureDialogBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final ConstraintLayout headerLayout;
    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    public final TextView emptyText;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout bottomLayout;
    public final ImageView arrowIcon;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout contentContainer;
    public final ProgressBar progressBar;
    public final TextView statusText;
    public final ConstraintLayout actionLayout;
    public final ImageView actionIcon;
    public final ConstraintLayout bannerLayout;
    public final ImageView bannerIcon;
    public final TextView bannerText;
    public final ConstraintLayout toolLayout;
    public final TextView toolText;
    public final ImageView toolIcon;
    public final NestedScrollView listScrollView;
    public final RecyclerView listRecyclerView;
    public final ContentLoadingProgressBar refreshProgressBar;
    /**
     * The mission model attached through setFeature. It stays null until then, and getFeature
     * returns it as it is.
     */
    @Nullable
    protected MissionViewModel feature;

    /**
     * Several parameters share a type: two NestedScrollViews, two RecyclerViews and many
     * ConstraintLayouts. A swapped argument therefore still compiles, so keep the parameter list
     * and the assignments in step.
     */
    protected DisplayFeatureDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, ConstraintLayout headerLayout, TextView titleText, ConstraintLayout contentLayout, TextView emptyText, ConstraintLayout footerLayout, ConstraintLayout bottomLayout, ImageView arrowIcon, NestedScrollView scrollView, RecyclerView recyclerView, ConstraintLayout contentContainer, ProgressBar progressBar, TextView statusText, ConstraintLayout actionLayout, ImageView actionIcon, ConstraintLayout bannerLayout, ImageView bannerIcon, TextView bannerText, ConstraintLayout toolLayout, TextView toolText, ImageView toolIcon, NestedScrollView listScrollView, RecyclerView listRecyclerView, ContentLoadingProgressBar refreshProgressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.arrowIcon = arrowIcon;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.contentContainer = contentContainer;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.actionLayout = actionLayout;
        this.actionIcon = actionIcon;
        this.bannerLayout = bannerLayout;
        this.bannerIcon = bannerIcon;
        this.bannerText = bannerText;
        this.toolLayout = toolLayout;
        this.toolText = toolText;
        this.toolIcon = toolIcon;
        this.listScrollView = listScrollView;
        this.listRecyclerView = listRecyclerView;
        this.refreshProgressBar = refreshProgressBar;
    }

    /**
     * Abstract, so the concrete binding decides how the mission model reaches the views. Null is
     * accepted.
     */
    public abstract void setFeature(@Nullable MissionViewModel feature);

    /**
     * Returns the stored field directly, so it reflects the latest setFeature call, including
     * null.
     */
    @Nullable
    public MissionViewModel getFeature() {
        return feature;
    }

    /**
     * A convenience overload that supplies DataBindingUtil's default binding component and
     * forwards the same inflater, parent and attach flag unchanged.
     */
    @NonNull
    public static DisplayFeatureDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets a caller choose the binding component. It is marked deprecated, so new code should
     * prefer the three-argument form.
     */
    @NonNull
    @Deprecated
    public static DisplayFeatureDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates display_feature_dialog and builds the binding registered for that layout,
        // returned under this type through the generic result.
        return ViewDataBinding.inflateInternal(inflater, R.layout.display_feature_dialog, root, attachToRoot, component);
    }
}
