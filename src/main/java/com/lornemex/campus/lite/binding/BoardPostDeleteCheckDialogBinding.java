/*
 * Gives typed access to R.layout.board_post_delete_check_dialog: a card with a header, icon, title
 * and content text, delete and exit buttons, and a progress bar under a RelativeLayout root.
 * inflate creates the view tree and passes it to bind. bind resolves all nine children by id in a
 * fixed order and returns an instance that never changes only when every one is present; otherwise
 * it throws with the first missing id. The binding keeps no state beyond these references.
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
import androidx.core.widget.ContentLoadingProgressBar;

import com.lornemex.campus.lite.R;

public final class BoardPostDeleteCheckDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatButton deleteButton;

  @NonNull
  public final AppCompatButton exitButton;

  @NonNull
  public final ContentLoadingProgressBar progress;

  private BoardPostDeleteCheckDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView content, @NonNull ConstraintLayout headerLayout, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull AppCompatButton deleteButton,
      @NonNull AppCompatButton exitButton, @NonNull ContentLoadingProgressBar progress) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.content = content;
    this.headerLayout = headerLayout;
    this.icon = icon;
    this.title = title;
    this.deleteButton = deleteButton;
    this.exitButton = exitButton;
    this.progress = progress;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardPostDeleteCheckDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind requires.
    // Attaching, when asked, happens on the next line and then needs a non-null parent.
    View root = inflater.inflate(R.layout.board_post_delete_check_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardPostDeleteCheckDialogBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing id is reported below.
    int id;
    // Lookups run top to bottom and stop at the first null, leaving id on that entry. If
    // R.id.delete is missing, the message names it and exit and progress are never searched.
    missingId: {
      id = R.id.board_post_delete_check_cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.board_post_delete_check_constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.board_post_delete_check_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.board_post_delete_check_header;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.board_post_delete_check_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.board_post_delete_check_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatButton deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.exit;
      AppCompatButton exitButton = rootView.findViewById(id);
      if (exitButton == null) {
        break missingId;
      }

      // The lookup is scoped to this root, so only a view with R.id.progress inside this dialog's
      // tree can satisfy it. If several match, findViewById returns the first one found.
      id = R.id.progress;
      ContentLoadingProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type fails here with
      // ClassCastException.
      return new BoardPostDeleteCheckDialogBinding((RelativeLayout) rootView, cardView,
          constraintLayout, content, headerLayout, icon, title, deleteButton, exitButton, progress);
    }
    // Reached only via a break; the resource name identifies the absent view in the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
