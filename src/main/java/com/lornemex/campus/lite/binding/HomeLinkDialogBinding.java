/*
 * Holds typed references to the views of the home link dialog layout, whose root is a
 * RelativeLayout. inflate creates the layout without attaching it, adds it to the parent on
 * request, and then hands it to bind. bind looks up six required views by id in a fixed order. It
 * either builds the holder or throws an exception that names the first id it could not find.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lornemex.campus.lite.R;
import com.liuguangqiang.swipeback.SwipeBackLayout;

public final class HomeLinkDialogBinding {
    public final ConstraintLayout linkLayout;
    public final RecyclerView linkRecyclerView;
    public final NestedScrollView linkScrollView;
    public final SwipeBackLayout linkSwipeBackLayout;
    public final TextView linkTitle;
    public final ContentLoadingProgressBar progressBar;
    private final RelativeLayout rootView;

    private HomeLinkDialogBinding(RelativeLayout rootView, ConstraintLayout linkLayout, RecyclerView linkRecyclerView, NestedScrollView linkScrollView, SwipeBackLayout linkSwipeBackLayout, TextView linkTitle, ContentLoadingProgressBar progressBar) {
        this.rootView = rootView;
        this.linkLayout = linkLayout;
        this.linkRecyclerView = linkRecyclerView;
        this.linkScrollView = linkScrollView;
        this.linkSwipeBackLayout = linkSwipeBackLayout;
        this.linkTitle = linkTitle;
        this.progressBar = progressBar;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static HomeLinkDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root, which is what bind needs.
        // parent must be non-null when attachToParent is true, or addView fails.
        View root = inflater.inflate(R.layout.home_link_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The checks run in a fixed order. Example: if both the scroll view and the title are missing,
     * the scroll view check fails first, so the message names home_link_scrollView.
     */
    public static HomeLinkDialogBinding bind(View rootView) {
        int missingId;
        ConstraintLayout linkLayout = (ConstraintLayout) rootView.findViewById(R.id.home_link_constraintLayout);
        if (linkLayout == null) {
            missingId = R.id.home_link_constraintLayout;
        } else {
            RecyclerView linkRecyclerView = (RecyclerView) rootView.findViewById(R.id.home_link_recycler_view);
            if (linkRecyclerView == null) {
                missingId = R.id.home_link_recycler_view;
            } else {
                NestedScrollView linkScrollView = (NestedScrollView) rootView.findViewById(R.id.home_link_scrollView);
                if (linkScrollView == null) {
                    missingId = R.id.home_link_scrollView;
                } else {
                    SwipeBackLayout linkSwipeBackLayout = (SwipeBackLayout) rootView.findViewById(R.id.home_link_swipeBackLayout);
                    if (linkSwipeBackLayout == null) {
                        missingId = R.id.home_link_swipeBackLayout;
                    } else {
                        TextView linkTitle = (TextView) rootView.findViewById(R.id.home_link_title);
                        if (linkTitle == null) {
                            missingId = R.id.home_link_title;
                        } else {
                            ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) rootView.findViewById(R.id.progress);
                            if (progressBar == null) {
                                missingId = R.id.progress;
                            } else {
                                // The root cast assumes the layout's top view is a RelativeLayout;
                                // any other type fails with ClassCastException.
                                return new HomeLinkDialogBinding((RelativeLayout) rootView, linkLayout, linkRecyclerView, linkScrollView, linkSwipeBackLayout, linkTitle, progressBar);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the numeric id
        // into a readable resource name for the message.
        String missingName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
