/*
 * Inflates the folder-add dialog layout and collects its six named child views into one immutable
 * holder. inflate always inflates detached, adds the root to the parent on request, then hands it
 * to bind. bind looks up each view by id in a fixed order and builds a new instance only when all
 * six are found. The first lookup that returns null stops the search and becomes a
 * NullPointerException naming that id's resource. The root must be a RelativeLayout for the final
 * cast.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornemex.campus.lite.R;

public final class FavoriteFolderAddDialogBinding {

    /**
     * Kept private and reachable only through getRootView, unlike the public child views.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout folderAddLayout;

    @NonNull
    public final TextView folderAddTitle;

    @NonNull
    public final CardView folderAddCard;

    @NonNull
    public final AppCompatButton insertFolderButton;

    @NonNull
    public final EditText insertFolderName;

    @NonNull
    public final View separator;

    private FavoriteFolderAddDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout folderAddLayout, @NonNull TextView folderAddTitle,
            @NonNull CardView folderAddCard, @NonNull AppCompatButton insertFolderButton,
            @NonNull EditText insertFolderName, @NonNull View separator) {
        this.rootView = rootView;
        this.folderAddLayout = folderAddLayout;
        this.folderAddTitle = folderAddTitle;
        this.folderAddCard = folderAddCard;
        this.insertFolderButton = insertFolderButton;
        this.insertFolderName = insertFolderName;
        this.separator = separator;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static FavoriteFolderAddDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root, which bind needs. The
        // parent still supplies layout parameters, and attaching is done separately below.
        View root = inflater.inflate(R.layout.favorite_folder_add_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavoriteFolderAddDialogBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it names the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this block. The block ends in a return, so the code
        // after it runs only on a miss.
        missingId: {
            id = R.id.fav_folder_add_constraintLayout;
            ConstraintLayout folderAddLayout = rootView.findViewById(id);
            if (folderAddLayout == null) {
                break missingId;
            }

            id = R.id.fav_folder_add_title;
            TextView folderAddTitle = rootView.findViewById(id);
            if (folderAddTitle == null) {
                break missingId;
            }

            id = R.id.folder_add_cardView;
            CardView folderAddCard = rootView.findViewById(id);
            if (folderAddCard == null) {
                break missingId;
            }

            id = R.id.insert_folder_button;
            AppCompatButton insertFolderButton = rootView.findViewById(id);
            if (insertFolderButton == null) {
                break missingId;
            }

            id = R.id.insert_folder_name;
            EditText insertFolderName = rootView.findViewById(id);
            if (insertFolderName == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = rootView.findViewById(id);
            if (separator == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast then throws ClassCastException if
            // the root is not a RelativeLayout.
            return new FavoriteFolderAddDialogBinding((RelativeLayout) rootView, folderAddLayout,
                    folderAddTitle, folderAddCard, insertFolderButton, insertFolderName,
                    separator);
        }
        // getResourceName turns the numeric id into its package:type/name form. For example, an
        // absent EditText produces a message ending in the name of insert_folder_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
