/*
 * Holds typed references to the remind-login dialog's views under a RelativeLayout root. inflate
 * inflates without attaching, adds the root to parent when asked, and delegates to bind. bind
 * resolves eleven required children by id in a fixed order. The first missing child ends the
 * lookup and raises a NullPointerException carrying that view's resource name, so no binding is
 * ever built with null fields.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.lornemex.campus.lite.R;

public final class RemindLoginDialogBinding {
  /**
   * Private and exposed only through getRoot; bind casts the inflated root to RelativeLayout to
   * fill it.
   */
  private final RelativeLayout rootView;

  /**
   * Every public view field is assigned once in the constructor and is final, so callers can read
   * them but never swap them.
   */
  public final ContentLoadingProgressBar progress;

  public final CardView remindCardView;

  public final TextView remindContentFirst;

  public final TextView remindContentSecond;

  public final TextView remindHeader;

  public final ConstraintLayout remindHeaderLayout;

  public final ImageView remindIcon;

  public final ConstraintLayout remindLoginLayout;

  public final AppCompatButton remindLoginItem;

  public final AppCompatButton remindRegisterItem;

  public final AppCompatButton remindReturnItem;

  private RemindLoginDialogBinding(RelativeLayout rootView,
      ContentLoadingProgressBar progress, CardView remindCardView,
      TextView remindContentFirst, TextView remindContentSecond,
      TextView remindHeader, ConstraintLayout remindHeaderLayout,
      ImageView remindIcon, ConstraintLayout remindLoginLayout,
      AppCompatButton remindLoginItem, AppCompatButton remindRegisterItem,
      AppCompatButton remindReturnItem) {
    this.rootView = rootView;
    this.progress = progress;
    this.remindCardView = remindCardView;
    this.remindContentFirst = remindContentFirst;
    this.remindContentSecond = remindContentSecond;
    this.remindHeader = remindHeader;
    this.remindHeaderLayout = remindHeaderLayout;
    this.remindIcon = remindIcon;
    this.remindLoginLayout = remindLoginLayout;
    this.remindLoginItem = remindLoginItem;
    this.remindRegisterItem = remindRegisterItem;
    this.remindReturnItem = remindReturnItem;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RemindLoginDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control; with attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.remind_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RemindLoginDialogBinding bind(View rootView) {
    int id;
    // The lookups run in the order written here. If both progress and remind_header are missing,
    // the message names progress because it is checked first.
    missingId: {
      id = R.id.progress;
      ContentLoadingProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.remind_cardView;
      CardView remindCardView = rootView.findViewById(id);
      if (remindCardView == null) {
        break missingId;
      }

      id = R.id.remind_content_first;
      TextView remindContentFirst = rootView.findViewById(id);
      if (remindContentFirst == null) {
        break missingId;
      }

      id = R.id.remind_content_second;
      TextView remindContentSecond = rootView.findViewById(id);
      if (remindContentSecond == null) {
        break missingId;
      }

      id = R.id.remind_header;
      TextView remindHeader = rootView.findViewById(id);
      if (remindHeader == null) {
        break missingId;
      }

      id = R.id.remind_header_constraintLayout;
      ConstraintLayout remindHeaderLayout = rootView.findViewById(id);
      if (remindHeaderLayout == null) {
        break missingId;
      }

      id = R.id.remind_icon;
      ImageView remindIcon = rootView.findViewById(id);
      if (remindIcon == null) {
        break missingId;
      }

      id = R.id.remind_login_constraintLayout;
      ConstraintLayout remindLoginLayout = rootView.findViewById(id);
      if (remindLoginLayout == null) {
        break missingId;
      }

      id = R.id.remind_login_item;
      AppCompatButton remindLoginItem = rootView.findViewById(id);
      if (remindLoginItem == null) {
        break missingId;
      }

      id = R.id.remind_register_item;
      AppCompatButton remindRegisterItem = rootView.findViewById(id);
      if (remindRegisterItem == null) {
        break missingId;
      }

      id = R.id.remind_return_item;
      AppCompatButton remindReturnItem = rootView.findViewById(id);
      if (remindReturnItem == null) {
        break missingId;
      }

      // The root cast runs only after all eleven lookups succeed, and it throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new RemindLoginDialogBinding((RelativeLayout) rootView, progress, remindCardView,
          remindContentFirst, remindContentSecond, remindHeader, remindHeaderLayout, remindIcon,
          remindLoginLayout, remindLoginItem, remindRegisterItem, remindReturnItem);
    }
    // id still holds the value set just before the failed lookup, and it is turned into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
