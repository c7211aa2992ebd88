/*
 * Inflates or wraps the favorite-add dialog layout and keeps typed references to its eight views,
 * without any data binding. inflate builds the tree, adds it to the parent when asked, and hands
 * the root to bind. bind looks up each required view by id and stops at the first one that is
 * absent, throwing with that view's resource name. Instances never change after construction, and
 * getRoot returns the view that bind was given.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.lornemex.campus.lite.R;

/**
 * Holds references to the views of the favorite add dialog layout.
 */
public final class FavoriteAddDialogBinding {

    /**
     * Holds the view passed to bind, cast to RelativeLayout, so the layout's root element must be
     * one.
     */
    private final RelativeLayout rootView;

    // views
    public final ImageView addNewFolderIcon;
    public final TextView addNewText;
    public final CardView favAddCardView;
    public final ConstraintLayout folderAddLayout;
    public final ConstraintLayout folderAddHeader;
    public final RecyclerView folderRecyclerView;
    public final ContentLoadingProgressBar progressBar;
    public final View separator;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private FavoriteAddDialogBinding(RelativeLayout rootView
            , ImageView addNewIcon, TextView addNewText, CardView favAddCardView
            , ConstraintLayout folderLayout, ConstraintLayout folderHeader
            , RecyclerView recyclerView, ContentLoadingProgressBar contentProgressBar, View separator) {
        this.rootView = rootView;

        this.addNewFolderIcon = addNewIcon;
        this.addNewText = addNewText;
        this.favAddCardView = favAddCardView;
        this.folderAddLayout = folderLayout;
        this.folderAddHeader = folderHeader;
        this.folderRecyclerView = recyclerView;
        this.progressBar = contentProgressBar;
        this.separator = separator;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FavoriteAddDialogBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the root returned is the layout's own root, not the
        // parent; when attachToParent is true it is added by hand, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.favorite_add_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FavoriteAddDialogBinding bind(View rootView) {
        // Keeps the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path; reaching the
        // return means all eight views were found.
        missingId: {
            id = R.id.add_new_folder;
            ImageView addNewFolderIcon = rootView.findViewById(id);
            if (addNewFolderIcon == null) {
                break missingId;
            }

            id = R.id.add_new_text;
            TextView addNewText = rootView.findViewById(id);
            if (addNewText == null) {
                break missingId;
            }

            id = R.id.fav_add_cardView;
            CardView favAddCardView = rootView.findViewById(id);
            if (favAddCardView == null) {
                break missingId;
            }

            id = R.id.folder_add_constraintLayout;
            ConstraintLayout folderAddLayout = rootView.findViewById(id);
            if (folderAddLayout == null) {
                break missingId;
            }

            id = R.id.folder_add_header;
            ConstraintLayout folderAddHeader = rootView.findViewById(id);
            if (folderAddHeader == null) {
                break missingId;
            }

            id = R.id.folder_recycler_view;
            RecyclerView folderRecyclerView = rootView.findViewById(id);
            if (folderRecyclerView == null) {
                break missingId;
            }

            id = R.id.progress;
            ContentLoadingProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = rootView.findViewById(id);
            if (separator == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout, even when
            // every view exists.
            return new FavoriteAddDialogBinding((RelativeLayout) rootView, addNewFolderIcon
                    , addNewText, favAddCardView, folderAddLayout, folderAddHeader
                    , folderRecyclerView, progressBar, separator);
        }
        // getResourceName turns the int id into its readable resource name; for example, a failed
        // R.id.separator lookup reports the separator's name, not a number.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
