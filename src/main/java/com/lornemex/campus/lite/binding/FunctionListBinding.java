/*
 * View binding for the three-row action dialog of FunctionListDialogFragment (function_list_dialog):
 * the container, each row with its icon, label and divider, and the progress bar shown while a
 * bookmark request runs. bind looks each view up by id and fails naming the first one missing.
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

/**
 * A plain view binding with no data binding: bind resolves every view once, the final fields never
 * change, and there are no flags or rebind passes.
 */
public final class FunctionListBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout rowFirst;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final TextView labelFirst;

    @NonNull
    public final View dividerFirst;

    @NonNull
    public final ConstraintLayout rowSecond;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final TextView labelSecond;

    @NonNull
    public final View dividerSecond;

    @NonNull
    public final ConstraintLayout rowThird;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final TextView labelThird;

    @NonNull
    public final View dividerThird;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    private FunctionListBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout container, @NonNull ConstraintLayout rowFirst, @NonNull ImageView iconFirst, @NonNull TextView labelFirst, @NonNull View dividerFirst, @NonNull ConstraintLayout rowSecond, @NonNull ImageView iconSecond, @NonNull TextView labelSecond, @NonNull View dividerSecond, @NonNull ConstraintLayout rowThird, @NonNull ImageView iconThird, @NonNull TextView labelThird, @NonNull View dividerThird, @NonNull ContentLoadingProgressBar progressBar) {
        this.rootView = rootView;
        this.container = container;
        this.rowFirst = rowFirst;
        this.iconFirst = iconFirst;
        this.labelFirst = labelFirst;
        this.dividerFirst = dividerFirst;
        this.rowSecond = rowSecond;
        this.iconSecond = iconSecond;
        this.labelSecond = labelSecond;
        this.dividerSecond = dividerSecond;
        this.rowThird = rowThird;
        this.iconThird = iconThird;
        this.labelThird = labelThird;
        this.dividerThird = dividerThird;
        this.progressBar = progressBar;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FunctionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view by hand, so the returned view is the layout root
        // itself rather than the parent, which bind then casts.
        View root = inflater.inflate(R.layout.function_list_dialog, parent, false);
        // With attachToParent true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FunctionListBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so that after a break it still names the view that
        // was missing.
        int id;
        // Each failed lookup breaks out of this labeled block and falls through to the throw
        // below; only a complete set of views reaches the return.
        missingId: {
            id = R.id.container;
            ConstraintLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.row_first;
            ConstraintLayout rowFirst = rootView.findViewById(id);
            if (rowFirst == null) {
                break missingId;
            }

            id = R.id.icon_first;
            ImageView iconFirst = rootView.findViewById(id);
            if (iconFirst == null) {
                break missingId;
            }

            id = R.id.label_first;
            TextView labelFirst = rootView.findViewById(id);
            if (labelFirst == null) {
                break missingId;
            }

            id = R.id.divider_first;
            View dividerFirst = rootView.findViewById(id);
            if (dividerFirst == null) {
                break missingId;
            }

            id = R.id.row_second;
            ConstraintLayout rowSecond = rootView.findViewById(id);
            if (rowSecond == null) {
                break missingId;
            }

            id = R.id.icon_second;
            ImageView iconSecond = rootView.findViewById(id);
            if (iconSecond == null) {
                break missingId;
            }

            id = R.id.label_second;
            TextView labelSecond = rootView.findViewById(id);
            if (labelSecond == null) {
                break missingId;
            }

            id = R.id.divider_second;
            View dividerSecond = rootView.findViewById(id);
            if (dividerSecond == null) {
                break missingId;
            }

            id = R.id.row_third;
            ConstraintLayout rowThird = rootView.findViewById(id);
            if (rowThird == null) {
                break missingId;
            }

            id = R.id.icon_third;
            ImageView iconThird = rootView.findViewById(id);
            if (iconThird == null) {
                break missingId;
            }

            id = R.id.label_third;
            TextView labelThird = rootView.findViewById(id);
            if (labelThird == null) {
                break missingId;
            }

            id = R.id.divider_third;
            View dividerThird = rootView.findViewById(id);
            if (dividerThird == null) {
                break missingId;
            }

            // The order of these lookups decides which view is reported when several are missing;
            // the first absent one in this order is named.
            id = R.id.progress_bar;
            ContentLoadingProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type fails
            // with a ClassCastException.
            return new FunctionListBinding((RelativeLayout) rootView, container, rowFirst, iconFirst, labelFirst, dividerFirst, rowSecond, iconSecond, labelSecond, dividerSecond, rowThird, iconThird, labelThird, dividerThird, progressBar);
        }
        // getResourceName gives the full package:type/entry name, so a missing progress_bar is
        // reported by its resource name rather than its bare integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
