/*
 * Holds typed references to the views of the trial_email_dialog layout, whose root is a
 * RelativeLayout. inflate creates the layout, optionally adds it to a parent and passes it to
 * bind. bind looks up the eight child views by ID in a fixed order. It then either builds the
 * holder, whose fields never change, or throws a NullPointerException naming the first missing ID.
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

@SuppressWarnings("unchecked")
public final class TrialEmailDialogBinding {

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final AppCompatButton trialEmailButton;

  @NonNull
  public final CardView trialEmailCardView;

  @NonNull
  public final ConstraintLayout trialEmailConstraintLayout;

  @NonNull
  public final EditText trialEmailEdit;

  @NonNull
  public final ConstraintLayout trialEmailHeader;

  @NonNull
  public final ImageView trialEmailIcon;

  @NonNull
  public final TextView trialEmailText;

  /**
   * Only bind calls this private constructor, after checking each view for null, so the
   * assignments need no checks of their own.
   */
  private TrialEmailDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentLoadingProgressBar progress, @NonNull AppCompatButton trialEmailButton,
      @NonNull CardView trialEmailCardView,
      @NonNull ConstraintLayout trialEmailConstraintLayout, @NonNull EditText trialEmailEdit,
      @NonNull ConstraintLayout trialEmailHeader, @NonNull ImageView trialEmailIcon,
      @NonNull TextView trialEmailText) {
    this.root = rootView;
    this.progress = progress;
    this.trialEmailButton = trialEmailButton;
    this.trialEmailCardView = trialEmailCardView;
    this.trialEmailConstraintLayout = trialEmailConstraintLayout;
    this.trialEmailEdit = trialEmailEdit;
    this.trialEmailHeader = trialEmailHeader;
    this.trialEmailIcon = trialEmailIcon;
    this.trialEmailText = trialEmailText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TrialEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the inflated RelativeLayout rather than
    // parent, while parent can still supply layout parameters. When attachToParent is true, parent
    // must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.trial_email_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found with the wrong class fails at its assignment with a ClassCastException. A missing
   * view ends the labeled block early and reaches the exception at the end.
   */
  @NonNull
  public static TrialEmailDialogBinding bind(@NonNull View rootView) {
    // Updated right before each lookup so that after a failed one it still holds that lookup's ID.
    // If both progress and trial_email_edit are missing, the message names progress, the first one
    // checked.
    int id;
    missingId: {
      id = R.id.progress;
      ContentLoadingProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.trial_email_button;
      AppCompatButton trialEmailButton = rootView.findViewById(id);
      if (trialEmailButton == null) {
        break missingId;
      }

      id = R.id.trial_email_cardView;
      CardView trialEmailCardView = rootView.findViewById(id);
      if (trialEmailCardView == null) {
        break missingId;
      }

      id = R.id.trial_email_constraintLayout;
      ConstraintLayout trialEmailConstraintLayout = rootView.findViewById(id);
      if (trialEmailConstraintLayout == null) {
        break missingId;
      }

      id = R.id.trial_email_edit;
      EditText trialEmailEdit = rootView.findViewById(id);
      if (trialEmailEdit == null) {
        break missingId;
      }

      id = R.id.trial_email_header;
      ConstraintLayout trialEmailHeader = rootView.findViewById(id);
      if (trialEmailHeader == null) {
        break missingId;
      }

      id = R.id.trial_email_icon;
      ImageView trialEmailIcon = rootView.findViewById(id);
      if (trialEmailIcon == null) {
        break missingId;
      }

      id = R.id.trial_email_text;
      TextView trialEmailText = rootView.findViewById(id);
      if (trialEmailText == null) {
        break missingId;
      }

      // The root view itself is never looked up: it is cast, and the cast fails if rootView is not
      // a RelativeLayout.
      return new TrialEmailDialogBinding((RelativeLayout) rootView, progress, trialEmailButton,
          trialEmailCardView, trialEmailConstraintLayout, trialEmailEdit, trialEmailHeader,
          trialEmailIcon, trialEmailText);
    }
    // getResourceName turns the integer ID into a full resource name, so the message shows the
    // view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
