/*
 * Declares the holder for the revision act fragment layout: eleven public view references set once
 * by a concrete subclass, plus static factories that inflate revision_act_fragment through the
 * data binding runtime. It has no variables or setters, so any binding behavior lies in the
 * subclass the runtime creates. The fields are final, so each holder stays tied to one inflated
 * hierarchy.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornemex.campus.lite.R;

public abstract class RevisionActFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    @NonNull
    public final FrameLayout emptyContainer;
    @NonNull
    public final ConstraintLayout listContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ConstraintLayout searchContainer;
    @NonNull
    public final AppCompatEditText searchEditText;
    @NonNull
    public final ImageView searchIcon;

    /**
     * The view parameters must arrive in this order from the concrete subclass; views of the same
     * type, such as the two TextViews or the two ConstraintLayouts, would be swapped without any
     * compile error if reordered.
     */
    protected RevisionActFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
                                         , TextView titleView, androidx.core.widget.ContentLoadingProgressBar progressBar, FrameLayout emptyContainer,
                                         ConstraintLayout listContainer, RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, TextView emptyText, androidx.appcompat.widget.Toolbar toolbar,
                                         ConstraintLayout searchContainer, androidx.appcompat.widget.AppCompatEditText searchEditText,
                                         ImageView searchIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.emptyContainer = emptyContainer;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
        this.searchContainer = searchContainer;
        this.searchEditText = searchEditText;
        this.searchIcon = searchIcon;
    }

    @NonNull
    public static RevisionActFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RevisionActFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Takes a parent: passing root with attachToRoot false lets the inflated root get layout
        // params from it without being added, which is the form a fragment uses when returning its
        // view. With attachToRoot true, the runtime adds the root to the given parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.revision_act_fragment, root, attachToRoot, component);
    }

}
