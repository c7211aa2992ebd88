/*
 * Holds typed references to every view of the favorite_feature_dialog layout. These are a card
 * with a header, icon and text, two edit fields with their labels, a button and a progress bar.
 * inflate inflates the layout detached and optionally adds the root to the parent before bind
 * runs, and bind resolves the ten child ids one after another. A binding is created only when all
 * ten are present; otherwise a NullPointerException names the first missing id, so callers can use
 * every field without null checks. The root view must be a RelativeLayout.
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

public final class FavoriteFeatureDialogBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns this exact view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton favoriteButton;

  @NonNull
  public final CardView favoriteCardView;

  @NonNull
  public final ConstraintLayout favoriteLayout;

  @NonNull
  public final EditText favoriteEdit;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final TextView favoriteText;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final EditText trialEmailEdit;

  @NonNull
  public final TextView trialEmailText;

  private FavoriteFeatureDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton favoriteButton, @NonNull CardView favoriteCardView,
      @NonNull ConstraintLayout favoriteLayout, @NonNull EditText favoriteEdit,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView favoriteIcon,
      @NonNull TextView favoriteText, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull EditText trialEmailEdit, @NonNull TextView trialEmailText) {
    this.rootView = rootView;
    this.favoriteButton = favoriteButton;
    this.favoriteCardView = favoriteCardView;
    this.favoriteLayout = favoriteLayout;
    this.favoriteEdit = favoriteEdit;
    this.headerLayout = headerLayout;
    this.favoriteIcon = favoriteIcon;
    this.favoriteText = favoriteText;
    this.progressBar = progressBar;
    this.trialEmailEdit = trialEmailEdit;
    this.trialEmailText = trialEmailText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteFeatureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which is the view bind casts
    // and wraps.
    View root = inflater.inflate(R.layout.favorite_feature_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the view is added before binding, so
      // the lookups run on the attached tree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteFeatureDialogBinding bind(@NonNull View rootView) {
    // Kept outside the block so the id of the failed lookup survives the break and reaches the
    // message.
    int id;
    // Lookup order decides which id is reported when several are missing; if both the button and
    // the edit field are absent, the button's id is named.
    missingId: {
      id = R.id.favorite_feature_button;
      AppCompatButton favoriteButton = rootView.findViewById(id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.favorite_feature_cardView;
      CardView favoriteCardView = rootView.findViewById(id);
      if (favoriteCardView == null) {
        break missingId;
      }

      id = R.id.favorite_feature_constraintLayout;
      ConstraintLayout favoriteLayout = rootView.findViewById(id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.favorite_feature_edit;
      EditText favoriteEdit = rootView.findViewById(id);
      if (favoriteEdit == null) {
        break missingId;
      }

      id = R.id.favorite_feature_header;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.favorite_feature_icon;
      ImageView favoriteIcon = rootView.findViewById(id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.favorite_feature_text;
      TextView favoriteText = rootView.findViewById(id);
      if (favoriteText == null) {
        break missingId;
      }

      // Unlike the other ids this one has no dialog prefix, but the search covers only this root's
      // subtree, so views elsewhere in the window are never matched.
      id = R.id.progress;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.trial_email_edit;
      EditText trialEmailEdit = rootView.findViewById(id);
      if (trialEmailEdit == null) {
        break missingId;
      }

      id = R.id.trial_email_text;
      TextView trialEmailText = rootView.findViewById(id);
      if (trialEmailText == null) {
        break missingId;
      }

      // Arguments must follow the private constructor's parameter order, which assigns each view
      // to its field.
      return new FavoriteFeatureDialogBinding((RelativeLayout) rootView, favoriteButton,
          favoriteCardView, favoriteLayout, favoriteEdit, headerLayout, favoriteIcon, favoriteText,
          progressBar, trialEmailEdit, trialEmailText);
    }
    // Converts the id to its readable resource name for the message; a missing view is reported as
    // a NullPointerException, the same as in the other bindings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
