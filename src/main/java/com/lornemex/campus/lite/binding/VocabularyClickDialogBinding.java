/*
 * Holds direct references to the views of the vocabulary click dialog layout, looked up once by id
 * without data binding. inflate builds the layout and passes its root to bind. bind finds each
 * required view in turn and either returns a binding holding all of them or throws, naming the
 * first view it could not find.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lornemex.campus.lite.R;
import com.liuguangqiang.swipeback.SwipeBackLayout;

public final class VocabularyClickDialogBinding {

    /**
     * The layout's outermost view, returned by getRootView. bind casts the given root to
     * RelativeLayout, so any other root type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout closeConstraintLayout;

    @NonNull
    public final ConstraintLayout clickConstraintLayout;

    @NonNull
    public final NestedScrollView clickScrollView;

    @NonNull
    public final SwipeBackLayout clickSwipeBackLayout;

    @NonNull
    public final TextView numberTextView;

    @NonNull
    public final RecyclerView recyclerView;

    private VocabularyClickDialogBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout closeConstraintLayout, @NonNull ConstraintLayout clickConstraintLayout, @NonNull NestedScrollView clickScrollView, @NonNull SwipeBackLayout clickSwipeBackLayout, @NonNull TextView numberTextView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.closeConstraintLayout = closeConstraintLayout;
        this.clickConstraintLayout = clickConstraintLayout;
        this.clickScrollView = clickScrollView;
        this.clickSwipeBackLayout = clickSwipeBackLayout;
        this.numberTextView = numberTextView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static VocabularyClickDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so bind always receives the
        // inflated layout root. If attachToParent is true while parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.vocabulary_click_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VocabularyClickDialogBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error code below, with id
        // still holding the resource that was being searched for.
        missingId: {
            id = R.id.voc_click_close_constraintLayout;
            ConstraintLayout closeConstraintLayout = rootView.findViewById(R.id.voc_click_close_constraintLayout);
            if (closeConstraintLayout == null) {
                break missingId;
            }

            id = R.id.voc_click_constraintLayout;
            ConstraintLayout clickConstraintLayout = rootView.findViewById(R.id.voc_click_constraintLayout);
            if (clickConstraintLayout == null) {
                break missingId;
            }

            id = R.id.voc_click_scrollView;
            NestedScrollView clickScrollView = rootView.findViewById(R.id.voc_click_scrollView);
            if (clickScrollView == null) {
                break missingId;
            }

            id = R.id.voc_click_swipeBackLayout;
            SwipeBackLayout clickSwipeBackLayout = rootView.findViewById(R.id.voc_click_swipeBackLayout);
            if (clickSwipeBackLayout == null) {
                break missingId;
            }

            id = R.id.voc_number;
            TextView numberTextView = rootView.findViewById(R.id.voc_number);
            if (numberTextView == null) {
                break missingId;
            }

            id = R.id.voc_recyclerView;
            RecyclerView recyclerView = rootView.findViewById(R.id.voc_recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only after all six lookups succeeded, so every field of the new binding is
            // non-null.
            return new VocabularyClickDialogBinding((RelativeLayout) rootView, closeConstraintLayout,
                    clickConstraintLayout, clickScrollView, clickSwipeBackLayout, numberTextView,
                    recyclerView);
        }
        // getResourceName turns the failed id into its full resource name for the message. Only
        // the first missing view in lookup order is reported, even when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
