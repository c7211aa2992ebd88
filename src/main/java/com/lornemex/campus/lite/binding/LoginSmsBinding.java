/*
 * Holds typed references to the views of the login_sms_fragment layout, either inflating the
 * layout or wrapping an existing root. inflate creates the view tree and delegates to bind. bind
 * looks up each required view by id and throws on the first one missing. Nothing is bound to data.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornemex.campus.lite.R;

public final class LoginSmsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView goModifyPwd;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView loginSmsContent;

  @NonNull
  public final AppCompatButton sendSmsButton;

  @NonNull
  public final EditText userPhoneEdit;

  private LoginSmsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorText,
      @NonNull TextView goModifyPwd, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView loginSmsContent, @NonNull AppCompatButton sendSmsButton,
      @NonNull EditText userPhoneEdit) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.goModifyPwd = goModifyPwd;
    this.contentLayout = contentLayout;
    this.loginSmsContent = loginSmsContent;
    this.sendSmsButton = sendSmsButton;
    this.userPhoneEdit = userPhoneEdit;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the inflater use the parent's layout
    // parameters. Attaching is left to attachToParent.
    View root = inflater.inflate(R.layout.login_sms_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSmsBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the missing view for the
    // error message.
    int id;
    missingId: {
      id = R.id.error_text;
      TextView errorText = (TextView) rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.go_modify_pwd;
      TextView goModifyPwd = (TextView) rootView.findViewById(id);
      if (goModifyPwd == null) {
        break missingId;
      }

      // contentLayout is the root itself, not looked up by id. The root must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.login_sms_content;
      TextView loginSmsContent = (TextView) rootView.findViewById(id);
      if (loginSmsContent == null) {
        break missingId;
      }

      // The button is looked up under the id sendSmsText and cast to AppCompatButton.
      id = R.id.sendSmsText;
      AppCompatButton sendSmsButton = (AppCompatButton) rootView.findViewById(id);
      if (sendSmsButton == null) {
        break missingId;
      }

      id = R.id.user_phone_edit;
      EditText userPhoneEdit = (EditText) rootView.findViewById(id);
      if (userPhoneEdit == null) {
        break missingId;
      }

      return new LoginSmsBinding((ConstraintLayout) rootView, errorText, goModifyPwd, contentLayout,
          loginSmsContent, sendSmsButton, userPhoneEdit);
    }
    // Example: if user_phone_edit is absent, id still holds R.id.user_phone_edit and the message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
