/*
 * Describes the legal_forum_detail_fragment layout: a toolbar with a search input and back icon, a
 * RecyclerView with a side bar, an empty-state text and a loading bar, all exposed as final
 * fields. A NumberViewModel reaches the concrete subclass through setViewModel. Instances come
 * from the static inflate methods.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView;
import com.lornemex.campus.lite.main.reference.NumberViewModel;

public abstract class LegalForumDetailBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ConstraintLayout toolbarLayout;
    public final ConstraintLayout searchLayout;
    public final ConstraintLayout contentLayout;
    public final TextView emptyText;
    public final ImageView sideIcon;
    public final ContentLoadingProgressBar loadingProgressBar;
    public final RecyclerView recyclerView;
    public final RecyclerViewSideBarView sideBarView;
    public final Toolbar toolbar;
    public final ConstraintLayout listLayout;
    public final AppCompatEditText searchInput;
    public final ImageView backIcon;
    /**
     * The model set through setViewModel. It is null until then, so subclasses must check it
     * before reading.
     */
    @Nullable
    protected NumberViewModel viewModel;

    /**
     * Fields are assigned one-to-one from the arguments. The four ConstraintLayout parameters
     * share a type, so their order must match the caller exactly.
     */
    protected LegalForumDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ConstraintLayout toolbarLayout, ConstraintLayout searchLayout, ConstraintLayout contentLayout, TextView emptyText, ImageView sideIcon, ContentLoadingProgressBar loadingProgressBar, RecyclerView recyclerView, RecyclerViewSideBarView sideBarView, Toolbar toolbar, ConstraintLayout listLayout, AppCompatEditText searchInput, ImageView backIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.toolbarLayout = toolbarLayout;
        this.searchLayout = searchLayout;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.sideIcon = sideIcon;
        this.loadingProgressBar = loadingProgressBar;
        this.recyclerView = recyclerView;
        this.sideBarView = sideBarView;
        this.toolbar = toolbar;
        this.listLayout = listLayout;
        this.searchInput = searchInput;
        this.backIcon = backIcon;
    }

    /**
     * Abstract hook; the concrete binding decides what this model drives.
     */
    public abstract void setViewModel(@Nullable NumberViewModel viewModel);

    /**
     * Uses DataBindingUtil's default component and forwards everything else to the four-argument
     * form.
     */
    @NonNull
    public static LegalForumDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A deprecated overload. It builds the binding for legal_forum_detail_fragment through
     * ViewDataBinding.inflateInternal, which picks the binding registered for that layout and
     * returns it under this type.
     */
    @NonNull
    @Deprecated
    public static LegalForumDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.legal_forum_detail_fragment, root, attachToRoot, component);
    }
}
