/*
 * Abstract binding type for the layout good_judgement_detail_fragment, which keeps thirteen view
 * references and a ReferenceNumberCacheViewModel slot. The static inflate methods are the entry
 * point: they inflate that layout through ViewDataBinding.inflateInternal and get back the
 * concrete subclass registered for it, whose constructor fills the fields. setViewModel is
 * abstract, so which views react to the model is decided in that subclass.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.reference.ReferenceNumberCacheViewModel;

public abstract class GoodJudgementDetailFragmentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout searchLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView sideBarView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText searchEditText;
    @NonNull
    public final android.widget.ImageView searchIcon;
    /**
     * Null until a subclass's setViewModel assigns it. No getter is offered here.
     */
    @Bindable
    protected ReferenceNumberCacheViewModel mViewModel;

    /**
     * The argument order differs from the field order. The title view comes first, then the root,
     * content and footer layouts, and the search icon last. A subclass passing views in field
     * order would put views in the wrong fields, which the casts might not catch when the types
     * match.
     */
    protected GoodJudgementDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , android.widget.TextView statusText
        , android.widget.ImageView iconView
        , androidx.core.widget.ContentLoadingProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView sideBarView
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.constraintlayout.widget.ConstraintLayout searchLayout
        , androidx.appcompat.widget.AppCompatEditText searchEditText
        , android.widget.ImageView searchIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.statusText = statusText;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.searchLayout = searchLayout;
        this.titleView = titleView;
        this.sideBarView = sideBarView;
        this.rootLayout = rootLayout;
        this.searchEditText = searchEditText;
        this.searchIcon = searchIcon;
    }
    /**
     * A subclass implements this to store the model, mark it dirty and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.lornemex.campus.lite.main.reference.ReferenceNumberCacheViewModel viewModel);

    /**
     * Uses the default component set through DataBindingUtil. With attachToRoot true the inflated
     * view is added to root. With root null it is not attached and gets no layout parameters from
     * a parent.
     */
    public static GoodJudgementDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GoodJudgementDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding registered for this layout id. The cast assumes that
        // binding is a subclass of this type.
        return (GoodJudgementDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.lornemex.campus.lite.R.layout.good_judgement_detail_fragment, root, attachToRoot, component);
    }
}
