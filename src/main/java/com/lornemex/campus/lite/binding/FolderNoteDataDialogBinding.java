/*
 * Holds direct references to the views of the folder_note_data_dialog layout, with no data binding
 * involved. inflate builds the view tree and passes it to bind. bind looks up every required view
 * by id and throws as soon as one is absent, so each public field of a built instance is non-null.
 * The root view must be a RelativeLayout, because bind casts it to one.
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

import com.lornemex.campus.lite.R;

public final class FolderNoteDataDialogBinding {
  /**
   * Private and reached only through getRoot.
   */
  private final RelativeLayout rootView;

  public final AppCompatButton cancel;

  public final ConstraintLayout chooseConstraintLayout;

  public final ImageView exitAppIcon;

  public final CardView folderNoteDataCardView;

  public final ConstraintLayout folderNoteDataConstraintLayout;

  public final TextView folderNoteDataContent;

  public final ConstraintLayout folderNoteDataHeader;

  public final AppCompatButton share;

  private FolderNoteDataDialogBinding(RelativeLayout rootView,
      AppCompatButton cancel, ConstraintLayout chooseConstraintLayout,
      ImageView exitAppIcon, CardView folderNoteDataCardView,
      ConstraintLayout folderNoteDataConstraintLayout,
      TextView folderNoteDataContent, ConstraintLayout folderNoteDataHeader,
      AppCompatButton share) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.chooseConstraintLayout = chooseConstraintLayout;
    this.exitAppIcon = exitAppIcon;
    this.folderNoteDataCardView = folderNoteDataCardView;
    this.folderNoteDataConstraintLayout = folderNoteDataConstraintLayout;
    this.folderNoteDataContent = folderNoteDataContent;
    this.folderNoteDataHeader = folderNoteDataHeader;
    this.share = share;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FolderNoteDataDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so LayoutInflater returns the layout root itself
    // rather than the parent, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.folder_note_data_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FolderNoteDataDialogBinding bind(View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block, and falling past its end means a
    // required view was missing.
    missingId: {
      id = R.id.cancel;
      // findViewById searches rootView and all its descendants.
      AppCompatButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.chooseConstraintLayout;
      ConstraintLayout chooseConstraintLayout = rootView.findViewById(id);
      if (chooseConstraintLayout == null) {
        break missingId;
      }

      id = R.id.exit_app_icon;
      ImageView exitAppIcon = rootView.findViewById(id);
      if (exitAppIcon == null) {
        break missingId;
      }

      id = R.id.folder_note_data_cardView;
      CardView folderNoteDataCardView = rootView.findViewById(id);
      if (folderNoteDataCardView == null) {
        break missingId;
      }

      id = R.id.folder_note_data_constraintLayout;
      ConstraintLayout folderNoteDataConstraintLayout = rootView.findViewById(id);
      if (folderNoteDataConstraintLayout == null) {
        break missingId;
      }

      id = R.id.folder_note_data_content;
      TextView folderNoteDataContent = rootView.findViewById(id);
      if (folderNoteDataContent == null) {
        break missingId;
      }

      id = R.id.folder_note_data_header;
      ConstraintLayout folderNoteDataHeader = rootView.findViewById(id);
      if (folderNoteDataHeader == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatButton share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FolderNoteDataDialogBinding((RelativeLayout) rootView, cancel,
          chooseConstraintLayout, exitAppIcon, folderNoteDataCardView,
          folderNoteDataConstraintLayout, folderNoteDataContent, folderNoteDataHeader, share);
    }
    // Example: if R.id.share is absent, id still equals R.id.share and getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException and never returned as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
