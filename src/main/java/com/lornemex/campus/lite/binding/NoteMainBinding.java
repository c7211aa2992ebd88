/*
 * Holds typed references to the views of the note_main_fragment layout, whose root is a
 * LinearLayout. inflate builds the tree and delegates to bind. bind finds five required views by
 * id in a fixed order and throws on the first missing one, naming it.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornemex.campus.lite.R;

public final class NoteMainBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleActName;

  @NonNull
  public final FrameLayout noteFragment;

  @NonNull
  public final ConstraintLayout noteMainConstraintLayout;

  @NonNull
  public final ConstraintLayout noteMainHeader;

  @NonNull
  public final ImageView returnIcon;

  private NoteMainBinding(@NonNull LinearLayout rootView, @NonNull TextView articleActName,
      @NonNull FrameLayout noteFragment,
      @NonNull ConstraintLayout noteMainConstraintLayout,
      @NonNull ConstraintLayout noteMainHeader, @NonNull ImageView returnIcon) {
    this.rootView = rootView;
    this.articleActName = articleActName;
    this.noteFragment = noteFragment;
    this.noteMainConstraintLayout = noteMainConstraintLayout;
    this.noteMainHeader = noteMainHeader;
    this.returnIcon = returnIcon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout parameters.
    // The root is added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.note_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteMainBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.article_act_name;
      TextView articleActName = (TextView) rootView.findViewById(id);
      if (articleActName == null) {
        break missingId;
      }

      id = R.id.note_fragment;
      FrameLayout noteFragment = (FrameLayout) rootView.findViewById(id);
      if (noteFragment == null) {
        break missingId;
      }

      id = R.id.note_main_constraintLayout;
      ConstraintLayout noteMainConstraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (noteMainConstraintLayout == null) {
        break missingId;
      }

      id = R.id.note_main_header;
      ConstraintLayout noteMainHeader = (ConstraintLayout) rootView.findViewById(id);
      if (noteMainHeader == null) {
        break missingId;
      }

      id = R.id.return_icon;
      ImageView returnIcon = (ImageView) rootView.findViewById(id);
      if (returnIcon == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout. The found views
      // are only cast, never checked further.
      return new NoteMainBinding((LinearLayout) rootView, articleActName, noteFragment,
          noteMainConstraintLayout, noteMainHeader, returnIcon);
    }
    // Example: a layout missing return_icon passes the first four checks and breaks with id set to
    // R.id.return_icon. The exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
