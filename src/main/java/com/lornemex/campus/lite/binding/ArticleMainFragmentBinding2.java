/*
 * Declares the views of the article list fragment layout and the ArticleListViewModel2 it binds,
 * as an abstract ViewDataBinding base. A concrete subclass fills the fields and implements
 * setViewModel. Callers create the binding through the static inflate methods, which inflate the
 * article_main_fragment layout with the default or a given binding component and cast the result
 * to this type.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView;
import com.lornemex.campus.lite.main.article.ArticleListViewModel2;

public abstract class ArticleMainFragmentBinding2 extends ViewDataBinding {


    @NonNull
    public final ConstraintLayout categoryLayout;

    @NonNull
    public final ConstraintLayout searchLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView articleList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final RecyclerViewSideBarView sideBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final ImageView clearIcon;

    /**
     * Read by getViewModel. This class never writes it, so it stays null unless a subclass assigns
     * it.
     */
    protected ArticleListViewModel2 viewModel;

    /**
     * The views arrive already found and are stored once in final fields. _localFieldCount goes to
     * ViewDataBinding, which sizes its array of observed-field listeners from it.
     */
    protected ArticleMainFragmentBinding2(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout categoryLayout, ConstraintLayout searchLayout,
            ConstraintLayout contentLayout, RecyclerView articleList,
            SwipeRefreshLayout refreshLayout, TextView titleText, TextView subtitleText,
            ImageView leftIcon, ImageView rightIcon, ConstraintLayout emptyLayout,
            TextView emptyText, ContentLoadingProgressBar progressBar,
            RecyclerViewSideBarView sideBar, Toolbar toolbar, ConstraintLayout bottomLayout,
            AppCompatEditText searchInput, ImageView clearIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryLayout = categoryLayout;
        this.searchLayout = searchLayout;
        this.contentLayout = contentLayout;
        this.articleList = articleList;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.sideBar = sideBar;
        this.toolbar = toolbar;
        this.bottomLayout = bottomLayout;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
    }

    /**
     * Declared abstract, so the concrete binding decides how the new view model is stored and
     * which views are marked for refresh.
     */
    public abstract void setViewModel(@Nullable ArticleListViewModel2 viewModel);

    @Nullable
    public ArticleListViewModel2 getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ArticleMainFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, which is null when
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ArticleMainFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding mapped to it; the cast
        // throws ClassCastException if that binding is not of this type. With attachToRoot true,
        // the inflated view is also added to root.
        return (ArticleMainFragmentBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.article_main_fragment, root, attachToRoot, component);
    }
}
