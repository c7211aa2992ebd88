/*
 * Wraps the register_sms_fragment layout. inflate builds the view tree and passes its root to
 * bind, which looks up the error text, progress bar, content and header layouts, step icon, SMS
 * text, phone and code fields and the verify button by id. bind returns an instance only when
 * every lookup succeeds and otherwise throws NullPointerException naming the missing id. The root
 * is stored twice, as the private rootView behind getRoot and as the public rootLayout.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.lornemex.campus.lite.R;

public final class RegisterSmsFragmentBinding {
  private final ConstraintLayout rootView;

  public final TextView errorText;

  public final ContentLoadingProgressBar progressBar;

  /**
   * The same object as rootView; it is not looked up by id.
   */
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout headerLayout;

  /**
   * Found through the id register_step.
   */
  public final ImageView stepIcon;

  public final TextView sendSmsText;

  public final EditText userPhoneEdit;

  public final EditText verifyCodeEdit;

  public final AppCompatButton verifySmsButton;

  private RegisterSmsFragmentBinding(ConstraintLayout rootView,
      TextView errorText, ContentLoadingProgressBar progressBar,
      ConstraintLayout rootLayout, ConstraintLayout contentLayout,
      ConstraintLayout headerLayout, ImageView stepIcon,
      TextView sendSmsText, EditText userPhoneEdit,
      EditText verifyCodeEdit, AppCompatButton verifySmsButton) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.stepIcon = stepIcon;
    this.sendSmsText = sendSmsText;
    this.userPhoneEdit = userPhoneEdit;
    this.verifyCodeEdit = verifyCodeEdit;
    this.verifySmsButton = verifySmsButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RegisterSmsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, then attaches by hand; a
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.register_sms_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegisterSmsFragmentBinding bind(View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // id always holds the id of the latest lookup, so a break reports exactly the view that was
    // absent. For example, with verify_code_edit missing, seven lookups succeed, id is
    // R.id.verify_code_edit, and that name ends the message.
    missingId: {
      id = R.id.error_text;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.progress;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast rather than searched, so id is not updated here; a root that is not a
      // ConstraintLayout throws ClassCastException before the remaining lookups.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.register_sms_content_constraintLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.register_sms_header_constraintLayout;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.register_step;
      ImageView stepIcon = rootView.findViewById(id);
      if (stepIcon == null) {
        break missingId;
      }

      id = R.id.sendSmsText;
      TextView sendSmsText = rootView.findViewById(id);
      if (sendSmsText == null) {
        break missingId;
      }

      id = R.id.user_phone_edit;
      EditText userPhoneEdit = rootView.findViewById(id);
      if (userPhoneEdit == null) {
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

      // Reached only when all nine lookups returned non-null.
      return new RegisterSmsFragmentBinding((ConstraintLayout) rootView, errorText, progressBar,
          rootLayout, contentLayout, headerLayout, stepIcon, sendSmsText, userPhoneEdit,
          verifyCodeEdit, verifySmsButton);
    }
    // Converts the stored id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
