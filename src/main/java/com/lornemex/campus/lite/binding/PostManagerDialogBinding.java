/*
 * A plain view binding for post_manager_dialog that does not use data binding. bind looks up four
 * required children by id under a SwipeBackLayout root and throws if any is missing. inflate
 * inflates the layout, attaches it if asked, and then calls bind.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.lornemex.campus.lite.R;
import com.liuguangqiang.swipeback.SwipeBackLayout;

public final class PostManagerDialogBinding {

    /**
     * The root returned by getRoot. It is the same object as swipeRoot, since bind passes the view
     * for both.
     */
    private final SwipeBackLayout swipeLayout;
    public final FrameLayout fragmentContainer;
    public final RecyclerView recyclerView;
    public final SwipeBackLayout swipeRoot;
    public final TextView titleText;
    public final ContentLoadingProgressBar progressBar;

    private PostManagerDialogBinding(SwipeBackLayout swipeLayout, FrameLayout fragmentContainer, RecyclerView recyclerView, SwipeBackLayout swipeRoot, TextView titleText, ContentLoadingProgressBar progressBar) {
        this.swipeLayout = swipeLayout;
        this.fragmentContainer = fragmentContainer;
        this.recyclerView = recyclerView;
        this.swipeRoot = swipeRoot;
        this.titleText = titleText;
        this.progressBar = progressBar;
    }

    public static PostManagerDialogBinding bind(View view) {
        // viewId always holds the id being looked up, so on failure the exception names the first
        // view not found. For example, a missing title yields the post_manager_title resource
        // name.
        int viewId = R.id.post_manager_fragment;
        FrameLayout fragmentContainer = (FrameLayout) view.findViewById(R.id.post_manager_fragment);
        if (fragmentContainer != null) {
            viewId = R.id.post_manager_recycler_view;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.post_manager_recycler_view);
            if (recyclerView != null) {
                // This casts the root itself. A root that is not a SwipeBackLayout throws
                // ClassCastException here instead of the NullPointerException below.
                SwipeBackLayout swipeRoot = (SwipeBackLayout) view;
                viewId = R.id.post_manager_title;
                TextView titleText = (TextView) view.findViewById(R.id.post_manager_title);
                if (titleText != null) {
                    viewId = R.id.progress;
                    ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) view.findViewById(R.id.progress);
                    if (progressBar != null) {
                        return new PostManagerDialogBinding((SwipeBackLayout) view, fragmentContainer, recyclerView, swipeRoot, titleText, progressBar);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with attachToRoot false and adds the view by hand, so viewGroup must be non-null
     * whenever attachToRoot is true.
     */
    public static PostManagerDialogBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.post_manager_dialog, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public SwipeBackLayout getRoot() {
        return swipeLayout;
    }
}
