/*
 * Holds direct references to the views of the dialog for changing a bookmark folder icon, found
 * once by id without data binding. These are a title, a progress bar, a swipe-back container,
 * three group layouts and twelve icon views. inflate builds the layout and hands its root to bind,
 * which looks up every required view in a fixed order. It either returns a binding holding all of
 * them or throws, naming the first one it could not find. The fields are final and non-null, so
 * after bind returns they can be used without checks.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.lornemex.campus.lite.R;
import com.liuguangqiang.swipeback.SwipeBackLayout;

public final class BookMarkChangeFolderIconDialogBinding {

    /**
     * Returned by getRootView. bind casts the given root to RelativeLayout, so a layout with a
     * different root type fails with ClassCastException before the constructor runs.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout changeFolderIconLayout;

    @NonNull
    public final ConstraintLayout group1Layout;

    @NonNull
    public final ConstraintLayout group2Layout;

    @NonNull
    public final ConstraintLayout group3Layout;

    /**
     * The twelve icon fields are plain ImageView references; nothing here ties an icon to one of
     * the group layouts or sets an image on it.
     */
    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final ImageView icon4;

    @NonNull
    public final ImageView icon5;

    @NonNull
    public final ImageView icon6;

    @NonNull
    public final ImageView icon7;

    @NonNull
    public final ImageView icon8;

    @NonNull
    public final ImageView icon9;

    @NonNull
    public final ImageView icon10;

    @NonNull
    public final ImageView icon11;

    @NonNull
    public final ImageView icon12;

    @NonNull
    public final SwipeBackLayout swipeBackLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    /**
     * Only bind calls this private constructor, and only after every lookup has returned a view,
     * so no argument is null.
     */
    private BookMarkChangeFolderIconDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout changeFolderIconLayout,
            @NonNull ConstraintLayout group1Layout, @NonNull ConstraintLayout group2Layout,
            @NonNull ConstraintLayout group3Layout, @NonNull ImageView icon1,
            @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon4,
            @NonNull ImageView icon5, @NonNull ImageView icon6, @NonNull ImageView icon7,
            @NonNull ImageView icon8, @NonNull ImageView icon9, @NonNull ImageView icon10,
            @NonNull ImageView icon11, @NonNull ImageView icon12,
            @NonNull SwipeBackLayout swipeBackLayout, @NonNull TextView titleText,
            @NonNull ContentLoadingProgressBar progressBar) {
        this.rootView = rootView;
        this.changeFolderIconLayout = changeFolderIconLayout;
        this.group1Layout = group1Layout;
        this.group2Layout = group2Layout;
        this.group3Layout = group3Layout;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.icon8 = icon8;
        this.icon9 = icon9;
        this.icon10 = icon10;
        this.icon11 = icon11;
        this.icon12 = icon12;
        this.swipeBackLayout = swipeBackLayout;
        this.titleText = titleText;
        this.progressBar = progressBar;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static BookMarkChangeFolderIconDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view by hand, so bind always gets the
        // layout's own root rather than the parent. With attachToParent true and a null parent,
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.book_mark_change_folder_icon_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookMarkChangeFolderIconDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each step records the id it is about to search for, then breaks out of the labeled block
        // on a null result. The code after the block uses that id to build the error message.
        missingId: {
            id = R.id.change_folder_icon_constraintLayout;
            ConstraintLayout changeFolderIconLayout = rootView.findViewById(R.id.change_folder_icon_constraintLayout);
            if (changeFolderIconLayout == null) {
                break missingId;
            }

            id = R.id.change_folder_icon_group1_constraintLayout;
            ConstraintLayout group1Layout = rootView.findViewById(R.id.change_folder_icon_group1_constraintLayout);
            if (group1Layout == null) {
                break missingId;
            }

            id = R.id.change_folder_icon_group2_constraintLayout;
            ConstraintLayout group2Layout = rootView.findViewById(R.id.change_folder_icon_group2_constraintLayout);
            if (group2Layout == null) {
                break missingId;
            }

            id = R.id.change_folder_icon_group3_constraintLayout;
            ConstraintLayout group3Layout = rootView.findViewById(R.id.change_folder_icon_group3_constraintLayout);
            if (group3Layout == null) {
                break missingId;
            }

            id = R.id.change_folder_icon_ic1;
            ImageView icon1 = rootView.findViewById(R.id.change_folder_icon_ic1);
            if (icon1 == null) {
                break missingId;
            }

            // Lookups run in lexical order of the id names: ic1, then ic10, ic11 and ic12, and
            // only then ic2. This order decides which view is reported when several are missing.
            // For example, with ic2 and ic10 both absent, the message names ic10's resource
            // because it is checked first.
            id = R.id.change_folder_icon_ic10;
            ImageView icon10 = rootView.findViewById(R.id.change_folder_icon_ic10);
            if (icon10 == null) {
                break missingId;
            }

            id = R.id.change_folder_icon_ic11;
            ImageView icon11 = rootView.findViewById(R.id.change_folder_icon_ic11);
            if (icon11 == null) {
                break missingId;
            }

            id = R.id.change_folder_icon_ic12;
            ImageView icon12 = rootView.findViewById(R.id.change_folder_icon_ic12);
            if (icon12 == null) {
                break missingId;
            }

            id = R.id.change_folder_icon_ic2;
            ImageView icon2 = rootView.findViewById(R.id.change_folder_icon_ic2);
            if (icon2 == null) {
                break missingId;
            }

            id = R.id.change_folder_icon_ic3;
            ImageView icon3 = rootView.findViewById(R.id.change_folder_icon_ic3);
            if (icon3 == null) {
                break missingId;
            }

            id = R.id.change_folder_icon_ic4;
            ImageView icon4 = rootView.findViewById(R.id.change_folder_icon_ic4);
            if (icon4 == null) {
                break missingId;
            }

            id = R.id.change_folder_icon_ic5;
            ImageView icon5 = rootView.findViewById(R.id.change_folder_icon_ic5);
            if (icon5 == null) {
                break missingId;
            }

            id = R.id.change_folder_icon_ic6;
            ImageView icon6 = rootView.findViewById(R.id.change_folder_icon_ic6);
            if (icon6 == null) {
                break missingId;
            }

            id = R.id.change_folder_icon_ic7;
            ImageView icon7 = rootView.findViewById(R.id.change_folder_icon_ic7);
            if (icon7 == null) {
                break missingId;
            }

            id = R.id.change_folder_icon_ic8;
            ImageView icon8 = rootView.findViewById(R.id.change_folder_icon_ic8);
            if (icon8 == null) {
                break missingId;
            }

            id = R.id.change_folder_icon_ic9;
            ImageView icon9 = rootView.findViewById(R.id.change_folder_icon_ic9);
            if (icon9 == null) {
                break missingId;
            }

            id = R.id.change_folder_icon_swipeBackLayout;
            SwipeBackLayout swipeBackLayout = rootView.findViewById(R.id.change_folder_icon_swipeBackLayout);
            if (swipeBackLayout == null) {
                break missingId;
            }

            id = R.id.change_folder_icon_title;
            TextView titleText = rootView.findViewById(R.id.change_folder_icon_title);
            if (titleText == null) {
                break missingId;
            }

            // The progress bar is found by the plain progress id. findViewById returns the first
            // match in a depth-first search of the tree. So an earlier view with that id would be
            // returned instead, and the implied cast to ContentLoadingProgressBar would then fail.
            id = R.id.progress;
            ContentLoadingProgressBar progressBar = rootView.findViewById(R.id.progress);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded.
            return new BookMarkChangeFolderIconDialogBinding((RelativeLayout) rootView,
                    changeFolderIconLayout, group1Layout, group2Layout, group3Layout, icon1, icon2,
                    icon3, icon4, icon5, icon6, icon7, icon8, icon9, icon10, icon11, icon12,
                    swipeBackLayout, titleText, progressBar);
        }
        // getResourceName turns the numeric id into its package, type and entry name for the
        // message. The exception thrown is a NullPointerException even though nothing null was
        // dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
