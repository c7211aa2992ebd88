/*
 * Holds direct references to the views of the folder-section manager dialog layout, found by id
 * without data binding. inflate creates the layout, optionally attaches it, and hands the root to
 * bind, which looks up each required view in turn and either returns a fully populated instance or
 * throws naming the first id that was not found.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lornemex.campus.lite.R;

public final class FolderSectionManagerDialogBinding {
  /**
   * The root itself; exposed only through getRoot, while the child views are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout folderSectionManagerFragment;

  @NonNull
  public final ConstraintLayout folderSectionManagerHeader;

  @NonNull
  public final TextView folderSectionManagerHeaderText;

  @NonNull
  public final RecyclerView folderSectionManagerRecyclerView;

  @NonNull
  public final ImageView returnIcon;

  private FolderSectionManagerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout folderSectionManagerFragment,
      @NonNull ConstraintLayout folderSectionManagerHeader,
      @NonNull TextView folderSectionManagerHeaderText,
      @NonNull RecyclerView folderSectionManagerRecyclerView, @NonNull ImageView returnIcon) {
    this.rootView = rootView;
    this.folderSectionManagerFragment = folderSectionManagerFragment;
    this.folderSectionManagerHeader = folderSectionManagerHeader;
    this.folderSectionManagerHeaderText = folderSectionManagerHeaderText;
    this.folderSectionManagerRecyclerView = folderSectionManagerRecyclerView;
    this.returnIcon = returnIcon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderSectionManagerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned View is the layout root rather than the
    // parent; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.folder_section_manager_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderSectionManagerDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // A labeled block: any failed lookup breaks out to the throw below, and reaching the return
    // means every view was found.
    missingId: {
      id = R.id.folder_section_manager_fragment;
      FrameLayout folderSectionManagerFragment = rootView.findViewById(id);
      if (folderSectionManagerFragment == null) {
        break missingId;
      }

      id = R.id.folder_section_manager_header;
      ConstraintLayout folderSectionManagerHeader = rootView.findViewById(id);
      if (folderSectionManagerHeader == null) {
        break missingId;
      }

      id = R.id.folder_section_manager_header_text;
      TextView folderSectionManagerHeaderText = rootView.findViewById(id);
      if (folderSectionManagerHeaderText == null) {
        break missingId;
      }

      id = R.id.folder_section_manager_recycler_view;
      RecyclerView folderSectionManagerRecyclerView = rootView.findViewById(id);
      if (folderSectionManagerRecyclerView == null) {
        break missingId;
      }

      id = R.id.return_icon;
      ImageView returnIcon = rootView.findViewById(id);
      if (returnIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FolderSectionManagerDialogBinding((LinearLayout) rootView,
          folderSectionManagerFragment, folderSectionManagerHeader, folderSectionManagerHeaderText,
          folderSectionManagerRecyclerView, returnIcon);
    }
    // getResourceName turns the numeric id into its name in the package:type/entry form, so a
    // failed return_icon lookup is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
