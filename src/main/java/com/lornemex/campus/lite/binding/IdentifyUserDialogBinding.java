/*
 * Wraps the identify_user_dialog layout. inflate inflates the layout, optionally attaches it, and
 * hands the root to bind, which finds each of thirteen child views by id and stores them in final
 * fields. bind either returns a fully populated instance or throws, so callers never get a binding
 * with a null view. The root itself is kept privately and exposed through getRoot.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.lornemex.campus.lite.R;

public final class IdentifyUserDialogBinding {
  /**
   * The view passed to bind, cast to RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final TextView contentFirst;

  public final TextView contentSecond;

  public final View divideSeparator;

  public final CardView identifyUserCard;

  public final ConstraintLayout identifyUserContent;

  public final ConstraintLayout loginItem;

  public final View loginSeparator;

  public final TextView loginText;

  /**
   * Found through the id progress, not an id matching the field name.
   */
  public final ContentLoadingProgressBar progressBar;

  public final TextView remindHeader;

  public final ConstraintLayout returnItem;

  public final View returnSeparator;

  public final TextView returnText;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private IdentifyUserDialogBinding(RelativeLayout rootView,
      TextView contentFirst, TextView contentSecond,
      View divideSeparator, CardView identifyUserCard,
      ConstraintLayout identifyUserContent, ConstraintLayout loginItem,
      View loginSeparator, TextView loginText,
      ContentLoadingProgressBar progressBar, TextView remindHeader,
      ConstraintLayout returnItem, View returnSeparator,
      TextView returnText) {
    this.rootView = rootView;
    this.contentFirst = contentFirst;
    this.contentSecond = contentSecond;
    this.divideSeparator = divideSeparator;
    this.identifyUserCard = identifyUserCard;
    this.identifyUserContent = identifyUserContent;
    this.loginItem = loginItem;
    this.loginSeparator = loginSeparator;
    this.loginText = loginText;
    this.progressBar = progressBar;
    this.remindHeader = remindHeader;
    this.returnItem = returnItem;
    this.returnSeparator = returnSeparator;
    this.returnText = returnText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static IdentifyUserDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself rather than parent, which
    // bind needs; parent still supplies layout parameters. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.identify_user_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IdentifyUserDialogBinding bind(View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Each lookup first stores its id in id, so breaking out of this block leaves id naming the
    // view that was not found. For example, if login_text is absent, the seven lookups before it
    // succeed, id holds R.id.login_text, and the exception message ends with that resource's name.
    missingId: {
      id = R.id.content_first;
      TextView contentFirst = rootView.findViewById(id);
      if (contentFirst == null) {
        break missingId;
      }

      id = R.id.content_second;
      TextView contentSecond = rootView.findViewById(id);
      if (contentSecond == null) {
        break missingId;
      }

      id = R.id.divide_separator;
      View divideSeparator = rootView.findViewById(id);
      if (divideSeparator == null) {
        break missingId;
      }

      id = R.id.identify_user_cardView;
      CardView identifyUserCard = rootView.findViewById(id);
      if (identifyUserCard == null) {
        break missingId;
      }

      id = R.id.identify_user_constraintLayout;
      ConstraintLayout identifyUserContent = rootView.findViewById(id);
      if (identifyUserContent == null) {
        break missingId;
      }

      id = R.id.login_item;
      ConstraintLayout loginItem = rootView.findViewById(id);
      if (loginItem == null) {
        break missingId;
      }

      id = R.id.login_separator;
      View loginSeparator = rootView.findViewById(id);
      if (loginSeparator == null) {
        break missingId;
      }

      id = R.id.login_text;
      TextView loginText = rootView.findViewById(id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.progress;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remind_header;
      TextView remindHeader = rootView.findViewById(id);
      if (remindHeader == null) {
        break missingId;
      }

      id = R.id.return_item;
      ConstraintLayout returnItem = rootView.findViewById(id);
      if (returnItem == null) {
        break missingId;
      }

      id = R.id.return_separator;
      View returnSeparator = rootView.findViewById(id);
      if (returnSeparator == null) {
        break missingId;
      }

      id = R.id.return_text;
      TextView returnText = rootView.findViewById(id);
      if (returnText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new IdentifyUserDialogBinding((RelativeLayout) rootView, contentFirst, contentSecond,
          divideSeparator, identifyUserCard, identifyUserContent, loginItem, loginSeparator,
          loginText, progressBar, remindHeader, returnItem, returnSeparator, returnText);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
