/*
 * Base binding for the revision article fragment layout: it keeps a progress bar, a
 * RecyclerViewSideBarView, header and content containers, a RecyclerView and an empty-state text.
 * It has no variables. inflate4 passes the default binding component to inflateWithComponent4,
 * which inflates R.layout.revision_article_fragment and casts the result.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView;

public abstract class RevisionArticleFragmentBinding extends ViewDataBinding {

    // binding views
    public final ContentLoadingProgressBar progressBar2;
    public final RecyclerViewSideBarView sideBarView;
    public final ConstraintLayout headerLayout;
     public final ConstraintLayout contentLayout;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    protected RevisionArticleFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , ContentLoadingProgressBar progressBar2, RecyclerViewSideBarView sideBarView
            , ConstraintLayout headerLayout, ConstraintLayout contentLayout
            , RecyclerView recyclerView, TextView emptyText
    ) {
        // The subclass supplies localFieldCount; the six views are stored as given, without null
        // checks.
        super(bindingComponent, root, localFieldCount);
        this.progressBar2 = progressBar2;
        this.sideBarView = sideBarView;
        this.headerLayout = headerLayout;
         this.contentLayout= contentLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;

    }

    public static RevisionArticleFragmentBinding inflate4(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent may be null when none is set; it is forwarded unchanged.
        return inflateWithComponent4(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RevisionArticleFragmentBinding inflateWithComponent4(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast requires that the binding made for revision_article_fragment be a subclass of
        // this type; otherwise it throws ClassCastException.
        return (RevisionArticleFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.revision_article_fragment, root, attachToRoot, bindingComponent);
    }
}
