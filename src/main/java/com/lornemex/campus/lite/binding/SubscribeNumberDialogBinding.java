/*
 * Holds direct references to every view of the subscribe-number dialog layout, so callers never
 * search the tree again. inflate builds the layout and passes its root to bind. bind looks up each
 * required id in a fixed order and either returns a filled holder or throws, naming the first id
 * it could not find. The holder is immutable after construction, and its root must be a
 * RelativeLayout because bind casts it.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.lornemex.campus.lite.R;

/**
 * The class has no public constructor, so instances come only from inflate or bind, both of which
 * check every view first.
 */
public final class SubscribeNumberDialogBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton bind;

    @NonNull
    public final CardView bindSubscribeNumberCardView;

    @NonNull
    public final ConstraintLayout bindSubscribeNumberConstraintLayout;

    @NonNull
    public final ConstraintLayout bindSubscribeNumberHeader;

    @NonNull
    public final ImageView bindSubscribeNumberIcon;

    @NonNull
    public final TextView bindSubscribeNumberTitle;

    @NonNull
    public final AppCompatButton cancel;

    @NonNull
    public final AppCompatButton pasteButton;

    @NonNull
    public final ContentLoadingProgressBar progress;

    /**
     * Four separate number fields and three delimiter TextViews are held alongside
     * subscribeNumberEditText. Every one of them must exist in the layout, or bind fails.
     */
    @NonNull
    public final EditText subscribeNumber1;

    @NonNull
    public final EditText subscribeNumber2;

    @NonNull
    public final EditText subscribeNumber3;

    @NonNull
    public final EditText subscribeNumber4;

    @NonNull
    public final TextView subscribeNumberDelimiter1;

    @NonNull
    public final TextView subscribeNumberDelimiter2;

    @NonNull
    public final TextView subscribeNumberDelimiter3;

    @NonNull
    public final EditText subscribeNumberEditText;

    @NonNull
    public final ConstraintLayout subscribeNumberInfo;

    /**
     * The constructor only stores its arguments; bind has already proved each one non-null, so no
     * checks are repeated here.
     */
    private SubscribeNumberDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton bind, @NonNull CardView bindSubscribeNumberCardView,
            @NonNull ConstraintLayout bindSubscribeNumberConstraintLayout,
            @NonNull ConstraintLayout bindSubscribeNumberHeader,
            @NonNull ImageView bindSubscribeNumberIcon, @NonNull TextView bindSubscribeNumberTitle,
            @NonNull AppCompatButton cancel, @NonNull AppCompatButton pasteButton,
            @NonNull ContentLoadingProgressBar progress, @NonNull EditText subscribeNumber1,
            @NonNull EditText subscribeNumber2, @NonNull EditText subscribeNumber3,
            @NonNull EditText subscribeNumber4, @NonNull TextView subscribeNumberDelimiter1,
            @NonNull TextView subscribeNumberDelimiter2, @NonNull TextView subscribeNumberDelimiter3,
            @NonNull EditText subscribeNumberEditText,
            @NonNull ConstraintLayout subscribeNumberInfo) {
        this.rootView = rootView;
        this.bind = bind;
        this.bindSubscribeNumberCardView = bindSubscribeNumberCardView;
        this.bindSubscribeNumberConstraintLayout = bindSubscribeNumberConstraintLayout;
        this.bindSubscribeNumberHeader = bindSubscribeNumberHeader;
        this.bindSubscribeNumberIcon = bindSubscribeNumberIcon;
        this.bindSubscribeNumberTitle = bindSubscribeNumberTitle;
        this.cancel = cancel;
        this.pasteButton = pasteButton;
        this.progress = progress;
        this.subscribeNumber1 = subscribeNumber1;
        this.subscribeNumber2 = subscribeNumber2;
        this.subscribeNumber3 = subscribeNumber3;
        this.subscribeNumber4 = subscribeNumber4;
        this.subscribeNumberDelimiter1 = subscribeNumberDelimiter1;
        this.subscribeNumberDelimiter2 = subscribeNumberDelimiter2;
        this.subscribeNumberDelimiter3 = subscribeNumberDelimiter3;
        this.subscribeNumberEditText = subscribeNumberEditText;
        this.subscribeNumberInfo = subscribeNumberInfo;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscribeNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false, so inflate returns the layout's
        // own root rather than the parent.
        View root = inflater.inflate(R.layout.bind_subscribe_number_dialog, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, and it searches only within root, so attaching does not
        // change what it finds.
        return bind(root);
    }

    @NonNull
    public static SubscribeNumberDialogBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block, so after a break it still holds the id whose
        // lookup failed.
        int id;
        // Every miss breaks out of this block; a full set of hits returns from inside it. Reaching
        // the code after the block therefore always means a view is missing.
        missingId: {
            id = R.id.bind;
            // The view's class is taken from the variable's type, so a view with this id but
            // another class throws ClassCastException rather than the missing-id error.
            AppCompatButton bind = rootView.findViewById(id);
            if (bind == null) {
                break missingId;
            }

            id = R.id.bind_subscribe_number_cardView;
            CardView bindSubscribeNumberCardView = rootView.findViewById(id);
            if (bindSubscribeNumberCardView == null) {
                break missingId;
            }

            id = R.id.bind_subscribe_number_constraintLayout;
            ConstraintLayout bindSubscribeNumberConstraintLayout = rootView.findViewById(id);
            if (bindSubscribeNumberConstraintLayout == null) {
                break missingId;
            }

            id = R.id.bind_subscribe_number_header;
            ConstraintLayout bindSubscribeNumberHeader = rootView.findViewById(id);
            if (bindSubscribeNumberHeader == null) {
                break missingId;
            }

            id = R.id.bind_subscribe_number_icon;
            ImageView bindSubscribeNumberIcon = rootView.findViewById(id);
            if (bindSubscribeNumberIcon == null) {
                break missingId;
            }

            id = R.id.bind_subscribe_number_title;
            TextView bindSubscribeNumberTitle = rootView.findViewById(id);
            if (bindSubscribeNumberTitle == null) {
                break missingId;
            }

            id = R.id.cancel;
            AppCompatButton cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            // Lookups run in this fixed order, so when several views are missing, for example
            // cancel and progress, the message names cancel.
            id = R.id.pasteButton;
            AppCompatButton pasteButton = rootView.findViewById(id);
            if (pasteButton == null) {
                break missingId;
            }

            id = R.id.progress;
            ContentLoadingProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.subscribeNumber_1;
            EditText subscribeNumber1 = rootView.findViewById(id);
            if (subscribeNumber1 == null) {
                break missingId;
            }

            id = R.id.subscribeNumber_2;
            EditText subscribeNumber2 = rootView.findViewById(id);
            if (subscribeNumber2 == null) {
                break missingId;
            }

            id = R.id.subscribeNumber_3;
            EditText subscribeNumber3 = rootView.findViewById(id);
            if (subscribeNumber3 == null) {
                break missingId;
            }

            id = R.id.subscribeNumber_4;
            EditText subscribeNumber4 = rootView.findViewById(id);
            if (subscribeNumber4 == null) {
                break missingId;
            }

            id = R.id.subscribeNumber_delimiter1;
            TextView subscribeNumberDelimiter1 = rootView.findViewById(id);
            if (subscribeNumberDelimiter1 == null) {
                break missingId;
            }

            id = R.id.subscribeNumber_delimiter2;
            TextView subscribeNumberDelimiter2 = rootView.findViewById(id);
            if (subscribeNumberDelimiter2 == null) {
                break missingId;
            }

            id = R.id.subscribeNumber_delimiter3;
            TextView subscribeNumberDelimiter3 = rootView.findViewById(id);
            if (subscribeNumberDelimiter3 == null) {
                break missingId;
            }

            id = R.id.subscribeNumber_editText;
            EditText subscribeNumberEditText = rootView.findViewById(id);
            if (subscribeNumberEditText == null) {
                break missingId;
            }

            id = R.id.subscribeNumber_Info;
            ConstraintLayout subscribeNumberInfo = rootView.findViewById(id);
            if (subscribeNumberInfo == null) {
                break missingId;
            }

            // The root itself is cast, not looked up, so passing a root that is not a
            // RelativeLayout throws ClassCastException here.
            return new SubscribeNumberDialogBinding((RelativeLayout) rootView, bind,
                    bindSubscribeNumberCardView, bindSubscribeNumberConstraintLayout,
                    bindSubscribeNumberHeader, bindSubscribeNumberIcon, bindSubscribeNumberTitle,
                    cancel, pasteButton, progress, subscribeNumber1, subscribeNumber2,
                    subscribeNumber3, subscribeNumber4, subscribeNumberDelimiter1,
                    subscribeNumberDelimiter2, subscribeNumberDelimiter3, subscribeNumberEditText,
                    subscribeNumberInfo);
        }
        // getResourceName turns the numeric id into its full resource name for the message. It
        // throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
