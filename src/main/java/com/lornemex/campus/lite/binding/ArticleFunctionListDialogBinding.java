/*
 * View binding for the article function dialog, whose RelativeLayout root holds copy, favorite,
 * share and speech items plus a progress bar. inflate always inflates detached, optionally adds
 * the result to the parent, then passes the root to bind. bind looks up every required child by
 * ID. If a view is absent, it leaves the lookup early and throws a NullPointerException naming
 * that resource. Only when all seventeen views are found is the immutable holder built.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.lornemex.campus.lite.R;

public final class ArticleFunctionListDialogBinding {
  /**
   * Kept private and exposed only through getRoot, so callers can reach the dialog's top-level
   * view but cannot replace it.
   */
  private final RelativeLayout rootView;

  public final ConstraintLayout functionLayout;

  public final ImageView copyIcon;

  public final ConstraintLayout copyItem;

  public final View copySeparator;

  public final TextView copyText;

  public final ImageView favoriteIcon;

  public final ConstraintLayout favoriteItem;

  public final View favoriteSeparator;

  public final TextView favoriteText;

  public final ContentLoadingProgressBar progressBar;

  public final ImageView shareIcon;

  public final ConstraintLayout shareItem;

  public final View shareSeparator;

  public final TextView shareText;

  public final ImageView toSpeechIcon;

  public final ConstraintLayout toSpeechItem;

  public final TextView toSpeechText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ArticleFunctionListDialogBinding(RelativeLayout rootView,
      ConstraintLayout functionLayout, ImageView copyIcon,
      ConstraintLayout copyItem, View copySeparator, TextView copyText,
      ImageView favoriteIcon, ConstraintLayout favoriteItem,
      View favoriteSeparator, TextView favoriteText,
      ContentLoadingProgressBar progressBar, ImageView shareIcon,
      ConstraintLayout shareItem, View shareSeparator, TextView shareText,
      ImageView toSpeechIcon, ConstraintLayout toSpeechItem,
      TextView toSpeechText) {
    this.rootView = rootView;
    this.functionLayout = functionLayout;
    this.copyIcon = copyIcon;
    this.copyItem = copyItem;
    this.copySeparator = copySeparator;
    this.copyText = copyText;
    this.favoriteIcon = favoriteIcon;
    this.favoriteItem = favoriteItem;
    this.favoriteSeparator = favoriteSeparator;
    this.favoriteText = favoriteText;
    this.progressBar = progressBar;
    this.shareIcon = shareIcon;
    this.shareItem = shareItem;
    this.shareSeparator = shareSeparator;
    this.shareText = shareText;
    this.toSpeechIcon = toSpeechIcon;
    this.toSpeechItem = toSpeechItem;
    this.toSpeechText = toSpeechText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ArticleFunctionListDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the layout's own top view; with true, inflate
    // would return the parent, and bind would search and cast the wrong view. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.article_function_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ArticleFunctionListDialogBinding bind(View rootView) {
    // Holds the resource ID of the lookup in progress, so after a break it still names the view
    // that was not found.
    int id;
    // Any break jumps past the final return to the error path below the block; the block never
    // ends normally because its last statement returns.
    missingId: {
      id = R.id.article_function_constraintLayout;
      ConstraintLayout functionLayout = rootView.findViewById(R.id.article_function_constraintLayout);
      if (functionLayout == null) {
        break missingId;
      }

      // Example: if only copy_icon is absent, the first check passes, id is set to R.id.copy_icon,
      // and the break fires here. The exception then names that resource.
      id = R.id.copy_icon;
      ImageView copyIcon = rootView.findViewById(R.id.copy_icon);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.copy_item;
      ConstraintLayout copyItem = rootView.findViewById(R.id.copy_item);
      if (copyItem == null) {
        break missingId;
      }

      id = R.id.copy_separator;
      View copySeparator = rootView.findViewById(R.id.copy_separator);
      if (copySeparator == null) {
        break missingId;
      }

      id = R.id.copy_text;
      TextView copyText = rootView.findViewById(R.id.copy_text);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.favorite_icon;
      ImageView favoriteIcon = rootView.findViewById(R.id.favorite_icon);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.favorite_item;
      ConstraintLayout favoriteItem = rootView.findViewById(R.id.favorite_item);
      if (favoriteItem == null) {
        break missingId;
      }

      id = R.id.favorite_separator;
      View favoriteSeparator = rootView.findViewById(R.id.favorite_separator);
      if (favoriteSeparator == null) {
        break missingId;
      }

      id = R.id.favorite_text;
      TextView favoriteText = rootView.findViewById(R.id.favorite_text);
      if (favoriteText == null) {
        break missingId;
      }

      // Lookups run in the order the fields are declared, so a layout missing several views
      // reports only the earliest one in this sequence.
      id = R.id.progress;
      ContentLoadingProgressBar progressBar = rootView.findViewById(R.id.progress);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = rootView.findViewById(R.id.share_icon);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_item;
      ConstraintLayout shareItem = rootView.findViewById(R.id.share_item);
      if (shareItem == null) {
        break missingId;
      }

      id = R.id.share_separator;
      View shareSeparator = rootView.findViewById(R.id.share_separator);
      if (shareSeparator == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = rootView.findViewById(R.id.share_text);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.toSpeech_icon;
      ImageView toSpeechIcon = rootView.findViewById(R.id.toSpeech_icon);
      if (toSpeechIcon == null) {
        break missingId;
      }

      id = R.id.toSpeech_item;
      ConstraintLayout toSpeechItem = rootView.findViewById(R.id.toSpeech_item);
      if (toSpeechItem == null) {
        break missingId;
      }

      id = R.id.toSpeech_text;
      TextView toSpeechText = rootView.findViewById(R.id.toSpeech_text);
      if (toSpeechText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so binding a root of another type
      // throws ClassCastException even when every child was found.
      return new ArticleFunctionListDialogBinding((RelativeLayout) rootView, functionLayout,
          copyIcon, copyItem, copySeparator, copyText, favoriteIcon, favoriteItem,
          favoriteSeparator, favoriteText, progressBar, shareIcon, shareItem, shareSeparator,
          shareText, toSpeechIcon, toSpeechItem, toSpeechText);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    // It throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
