/*
 * Holds direct references to the views of the favourite-article action dialog: the copy, share and
 * to-speech rows, their separators and a progress bar. inflate builds the layout and passes it to
 * bind. bind checks each required id in a fixed order and either builds the holder or throws,
 * naming the first id it could not find. The holder never changes after construction, and the root
 * must be a RelativeLayout.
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
 * The class is final with a private constructor, so every instance has passed the checks in bind.
 */
public final class FavArticleFunctionDialogBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView copyIcon;

    @NonNull
    public final ConstraintLayout copyItem;

    /**
     * The separators are held as plain View, so the layout may use any view class for them.
     */
    @NonNull
    public final View copySeparator;

    @NonNull
    public final TextView copyText;

    @NonNull
    public final ConstraintLayout favArticleFunctionLayout;

    @NonNull
    public final ContentLoadingProgressBar progress;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ConstraintLayout shareItem;

    @NonNull
    public final View shareSeparator;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final ImageView toSpeechIcon;

    @NonNull
    public final ConstraintLayout toSpeechItem;

    @NonNull
    public final TextView toSpeechText;

    /**
     * The constructor only stores its arguments; bind has already checked each one for null.
     */
    private FavArticleFunctionDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView copyIcon, @NonNull ConstraintLayout copyItem,
            @NonNull View copySeparator, @NonNull TextView copyText,
            @NonNull ConstraintLayout favArticleFunctionLayout,
            @NonNull ContentLoadingProgressBar progress, @NonNull ImageView shareIcon,
            @NonNull ConstraintLayout shareItem, @NonNull View shareSeparator,
            @NonNull TextView shareText, @NonNull ImageView toSpeechIcon,
            @NonNull ConstraintLayout toSpeechItem, @NonNull TextView toSpeechText) {
        this.rootView = rootView;
        this.copyIcon = copyIcon;
        this.copyItem = copyItem;
        this.copySeparator = copySeparator;
        this.copyText = copyText;
        this.favArticleFunctionLayout = favArticleFunctionLayout;
        this.progress = progress;
        this.shareIcon = shareIcon;
        this.shareItem = shareItem;
        this.shareSeparator = shareSeparator;
        this.shareText = shareText;
        this.toSpeechIcon = toSpeechIcon;
        this.toSpeechItem = toSpeechItem;
        this.toSpeechText = toSpeechText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavArticleFunctionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, so the call returns the layout's own root rather than
        // the parent.
        View root = inflater.inflate(R.layout.fav_article_function_list_dialog, parent, false);
        // Attaching is done by hand, so parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavArticleFunctionDialogBinding bind(@NonNull View rootView) {
        // id lives outside the labeled block, so after a break it still holds the id that failed.
        int id;
        // A miss breaks out of the block and a full set of hits returns inside it, so the code
        // after the block runs only when a view is missing.
        missingId: {
            id = R.id.copy_icon;
            // The expected class comes from the variable's type; a view with the right id but the
            // wrong class throws ClassCastException instead.
            ImageView copyIcon = rootView.findViewById(id);
            if (copyIcon == null) {
                break missingId;
            }

            id = R.id.copy_item;
            ConstraintLayout copyItem = rootView.findViewById(id);
            if (copyItem == null) {
                break missingId;
            }

            id = R.id.copy_separator;
            View copySeparator = rootView.findViewById(id);
            if (copySeparator == null) {
                break missingId;
            }

            id = R.id.copy_text;
            TextView copyText = rootView.findViewById(id);
            if (copyText == null) {
                break missingId;
            }

            id = R.id.fav_article_function_constraintLayout;
            ConstraintLayout favArticleFunctionLayout = rootView.findViewById(id);
            if (favArticleFunctionLayout == null) {
                break missingId;
            }

            // Ids are searched only under rootView, so an id name such as progress that other
            // layouts also use still finds this dialog's own view.
            id = R.id.progress;
            ContentLoadingProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.share_icon;
            ImageView shareIcon = rootView.findViewById(id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.share_item;
            ConstraintLayout shareItem = rootView.findViewById(id);
            if (shareItem == null) {
                break missingId;
            }

            id = R.id.share_separator;
            View shareSeparator = rootView.findViewById(id);
            if (shareSeparator == null) {
                break missingId;
            }

            id = R.id.share_text;
            TextView shareText = rootView.findViewById(id);
            if (shareText == null) {
                break missingId;
            }

            id = R.id.toSpeech_icon;
            ImageView toSpeechIcon = rootView.findViewById(id);
            if (toSpeechIcon == null) {
                break missingId;
            }

            id = R.id.toSpeech_item;
            ConstraintLayout toSpeechItem = rootView.findViewById(id);
            if (toSpeechItem == null) {
                break missingId;
            }

            id = R.id.toSpeech_text;
            TextView toSpeechText = rootView.findViewById(id);
            if (toSpeechText == null) {
                break missingId;
            }

            // Casting the root means a root that is not a RelativeLayout throws ClassCastException
            // here, even after every view was found.
            return new FavArticleFunctionDialogBinding((RelativeLayout) rootView, copyIcon,
                    copyItem, copySeparator, copyText, favArticleFunctionLayout, progress, shareIcon,
                    shareItem, shareSeparator, shareText, toSpeechIcon, toSpeechItem, toSpeechText);
        }
        // Converts the failing numeric id into its resource name for the message; an id unknown to
        // the resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
