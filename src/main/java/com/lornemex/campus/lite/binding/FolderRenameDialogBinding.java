/*
 * Wraps the folder-rename dialog layout, whose root is a CardView, and holds typed references to
 * its header, icon, title, text field, confirm and exit buttons and progress bar. inflate builds
 * the tree and passes its root to bind. bind looks up every required child by id and throws if one
 * is absent, and only then calls the private constructor. The fields are final and set once, so a
 * binding always refers to the same tree it was bound to.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.lornemex.campus.lite.R;

public final class FolderRenameDialogBinding {
  /**
   * Private and typed as CardView because bind casts the given root; a root of another type makes
   * that cast fail.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout folderRenameLayout;

  @NonNull
  public final EditText folderRenameContent;

  @NonNull
  public final AppCompatButton folderRenameExit;

  @NonNull
  public final AppCompatButton folderRenameGo;

  @NonNull
  public final ConstraintLayout folderRenameHeaderLayout;

  @NonNull
  public final ImageView folderRenameIcon;

  @NonNull
  public final LinearLayout folderRenameLinearLayout;

  @NonNull
  public final TextView folderRenameTitle;

  @NonNull
  public final ContentLoadingProgressBar progress;

  /**
   * Called only by bind after all nine lookups succeed, so none of these fields is ever null.
   */
  private FolderRenameDialogBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout folderRenameLayout, @NonNull EditText folderRenameContent,
      @NonNull AppCompatButton folderRenameExit, @NonNull AppCompatButton folderRenameGo,
      @NonNull ConstraintLayout folderRenameHeaderLayout, @NonNull ImageView folderRenameIcon,
      @NonNull LinearLayout folderRenameLinearLayout, @NonNull TextView folderRenameTitle,
      @NonNull ContentLoadingProgressBar progress) {
    this.rootView = rootView;
    this.folderRenameLayout = folderRenameLayout;
    this.folderRenameContent = folderRenameContent;
    this.folderRenameExit = folderRenameExit;
    this.folderRenameGo = folderRenameGo;
    this.folderRenameHeaderLayout = folderRenameHeaderLayout;
    this.folderRenameIcon = folderRenameIcon;
    this.folderRenameLinearLayout = folderRenameLinearLayout;
    this.folderRenameTitle = folderRenameTitle;
    this.progress = progress;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderRenameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout's own root. A
    // requested attach is done by hand just below, so bind always gets that root.
    View root = inflater.inflate(R.layout.folder_rename_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderRenameDialogBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so a break out of the block leaves it pointing at the
    // missing view for the error message.
    int id;
    // Every failed lookup breaks here and skips the return; the exception after the block is
    // reached only through such a break.
    missingId: {
      id = R.id.folder_rename_constraintLayout;
      ConstraintLayout folderRenameLayout = rootView.findViewById(id);
      if (folderRenameLayout == null) {
        break missingId;
      }

      id = R.id.folder_rename_content;
      EditText folderRenameContent = rootView.findViewById(id);
      if (folderRenameContent == null) {
        break missingId;
      }

      id = R.id.folder_rename_exit;
      AppCompatButton folderRenameExit = rootView.findViewById(id);
      if (folderRenameExit == null) {
        break missingId;
      }

      id = R.id.folder_rename_go;
      AppCompatButton folderRenameGo = rootView.findViewById(id);
      if (folderRenameGo == null) {
        break missingId;
      }

      id = R.id.folder_rename_header_constraintLayout;
      ConstraintLayout folderRenameHeaderLayout = rootView.findViewById(id);
      if (folderRenameHeaderLayout == null) {
        break missingId;
      }

      id = R.id.folder_rename_icon;
      ImageView folderRenameIcon = rootView.findViewById(id);
      if (folderRenameIcon == null) {
        break missingId;
      }

      id = R.id.folder_rename_linearLayout;
      LinearLayout folderRenameLinearLayout = rootView.findViewById(id);
      if (folderRenameLinearLayout == null) {
        break missingId;
      }

      id = R.id.folder_rename_title;
      TextView folderRenameTitle = rootView.findViewById(id);
      if (folderRenameTitle == null) {
        break missingId;
      }

      // Shares the progress id with the reply-report dialog. findViewById only searches under
      // rootView, so the two bindings never see each other's bar.
      id = R.id.progress;
      ContentLoadingProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The CardView cast assumes the layout's root is a CardView; the child lookups do not check
      // the root's type.
      return new FolderRenameDialogBinding((CardView) rootView, folderRenameLayout,
          folderRenameContent, folderRenameExit, folderRenameGo, folderRenameHeaderLayout,
          folderRenameIcon, folderRenameLinearLayout, folderRenameTitle, progress);
    }
    // getResourceName converts the failing id into its resource name, so the NullPointerException
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
