/*
 * Holds the seven views of the exit_app_dialog layout: cancel and exit buttons, a card view, its
 * constraint layout, a content text, a header layout and an icon. inflate creates the layout and
 * passes its root to bind. bind resolves each id under that root in a fixed order and returns the
 * holder, or throws naming the first missing id. The public fields are final, so a holder always
 * refers to the views of the one root it was built from.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornemex.campus.lite.R;

public final class ExitAppDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton exitButton;

  @NonNull
  public final CardView exitAppCardView;

  @NonNull
  public final ConstraintLayout exitAppLayout;

  @NonNull
  public final TextView exitAppContent;

  @NonNull
  public final ConstraintLayout exitAppHeader;

  @NonNull
  public final ImageView exitAppIcon;

  private ExitAppDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton exitButton,
      @NonNull CardView exitAppCardView, @NonNull ConstraintLayout exitAppLayout,
      @NonNull TextView exitAppContent, @NonNull ConstraintLayout exitAppHeader,
      @NonNull ImageView exitAppIcon) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.exitButton = exitButton;
    this.exitAppCardView = exitAppCardView;
    this.exitAppLayout = exitAppLayout;
    this.exitAppContent = exitAppContent;
    this.exitAppHeader = exitAppHeader;
    this.exitAppIcon = exitAppIcon;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent; the
    // optional addView afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.exit_app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitAppDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The cancel and exit ids also appear in other dialog bindings; lookups are confined to
      // rootView's subtree, so only this dialog's buttons are bound.
      id = R.id.cancel;
      AppCompatButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.exit;
      AppCompatButton exitButton = rootView.findViewById(id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.exit_app_cardView;
      CardView exitAppCardView = rootView.findViewById(id);
      if (exitAppCardView == null) {
        break missingId;
      }

      id = R.id.exit_app_constraintLayout;
      ConstraintLayout exitAppLayout = rootView.findViewById(id);
      if (exitAppLayout == null) {
        break missingId;
      }

      id = R.id.exit_app_content;
      TextView exitAppContent = rootView.findViewById(id);
      if (exitAppContent == null) {
        break missingId;
      }

      id = R.id.exit_app_header;
      ConstraintLayout exitAppHeader = rootView.findViewById(id);
      if (exitAppHeader == null) {
        break missingId;
      }

      id = R.id.exit_app_icon;
      ImageView exitAppIcon = rootView.findViewById(id);
      if (exitAppIcon == null) {
        break missingId;
      }

      // Example: if exit_app_header is missing, the five earlier lookups succeed, the break fires
      // there, and this constructor is never called.
      return new ExitAppDialogBinding((RelativeLayout) rootView, cancelButton, exitButton,
          exitAppCardView, exitAppLayout, exitAppContent, exitAppHeader, exitAppIcon);
    }
    // Resolves the id left by the failed check into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
