/*
 * Holds typed references to the views of the email verification dialog layout: the email and code
 * inputs, a header with an icon, an error text, a progress bar, a send text and a verify button
 * inside a card. inflate builds the tree and hands it to bind. bind fetches all ten views by id
 * and builds the binding only when each one is found; otherwise it throws, naming the first
 * missing id. The root must be a RelativeLayout.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.lornemex.campus.lite.R;

public final class EmailVerifyDialogBinding {
  public final EditText emailEdit;

  public final CardView emailVerifyCardView;

  public final ConstraintLayout emailVerifyLayout;

  public final ConstraintLayout emailVerifyHeader;

  public final ImageView emailVerifyIcon;

  public final TextView errorText;

  public final ContentLoadingProgressBar progress;

  public final TextView sendSmsText;

  public final EditText verifyCodeEdit;

  public final AppCompatButton verifySmsButton;

  /**
   * Private, so every instance comes from bind with all ten views already checked to be non-null.
   */
  private EmailVerifyDialogBinding(RelativeLayout rootView, EditText emailEdit,
      CardView emailVerifyCardView, ConstraintLayout emailVerifyLayout,
      ConstraintLayout emailVerifyHeader, ImageView emailVerifyIcon,
      TextView errorText, ContentLoadingProgressBar progress,
      TextView sendSmsText, EditText verifyCodeEdit,
      AppCompatButton verifySmsButton) {
    this.rootView = rootView;
    this.emailEdit = emailEdit;
    this.emailVerifyCardView = emailVerifyCardView;
    this.emailVerifyLayout = emailVerifyLayout;
    this.emailVerifyHeader = emailVerifyHeader;
    this.emailVerifyIcon = emailVerifyIcon;
    this.errorText = errorText;
    this.progress = progress;
    this.sendSmsText = sendSmsText;
    this.verifyCodeEdit = verifyCodeEdit;
    this.verifySmsButton = verifySmsButton;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  private final RelativeLayout rootView;

  /**
   * Lookups follow field order, and each is checked before the next, so a layout missing both
   * email_edit and error_text reports email_edit.
   */
  public static EmailVerifyDialogBinding bind(View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.email_edit;
      EditText emailEdit = rootView.findViewById(id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.email_verify_cardView;
      CardView emailVerifyCardView = rootView.findViewById(id);
      if (emailVerifyCardView == null) {
        break missingId;
      }

      id = R.id.email_verify_constraintLayout;
      ConstraintLayout emailVerifyLayout = rootView.findViewById(id);
      if (emailVerifyLayout == null) {
        break missingId;
      }

      id = R.id.email_verify_header;
      ConstraintLayout emailVerifyHeader = rootView.findViewById(id);
      if (emailVerifyHeader == null) {
        break missingId;
      }

      id = R.id.email_verify_icon;
      ImageView emailVerifyIcon = rootView.findViewById(id);
      if (emailVerifyIcon == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.progress;
      ContentLoadingProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sendSmsText;
      TextView sendSmsText = rootView.findViewById(id);
      if (sendSmsText == null) {
        break missingId;
      }

      id = R.id.verify_code_edit;
      EditText verifyCodeEdit = rootView.findViewById(id);
      if (verifyCodeEdit == null) {
        break missingId;
      }

      id = R.id.verifySms_button;
      AppCompatButton verifySmsButton = rootView.findViewById(id);
      if (verifySmsButton == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a RelativeLayout but
      // has all the ids fails with ClassCastException.
      return new EmailVerifyDialogBinding((RelativeLayout) rootView, emailEdit, emailVerifyCardView,
          emailVerifyLayout, emailVerifyHeader, emailVerifyIcon, errorText, progress, sendSmsText,
          verifyCodeEdit, verifySmsButton);
    }
    // id still holds the id of the lookup that failed; getResourceName gives its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static EmailVerifyDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters and attaching is left
    // to the check below.
    View root = inflater.inflate(R.layout.email_verify_dialog, parent, false);
    // A null parent with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
