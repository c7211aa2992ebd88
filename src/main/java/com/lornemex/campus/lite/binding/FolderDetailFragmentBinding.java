/*
 * Holds typed references to the views of the folder_detail_fragment layout. inflate creates the
 * view tree and hands it to bind, which looks up each required view by id in a fixed order. bind
 * either builds the holder or throws, naming the first id that is absent. The root must be a
 * ConstraintLayout, since bind casts it directly and getRoot returns it unchanged.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornemex.campus.lite.R;

public final class FolderDetailFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actMarkFolderLayout;

  @NonNull
  public final ConstraintLayout folderDetailConstraintLayout;

  @NonNull
  public final ConstraintLayout folderDetailHeader;

  @NonNull
  public final TextView folderDetailTitle;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final ImageView refreshIcon;

  private FolderDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actMarkFolderLayout,
      @NonNull ConstraintLayout folderDetailConstraintLayout,
      @NonNull ConstraintLayout folderDetailHeader, @NonNull TextView folderDetailTitle,
      @NonNull ImageView navigationIcon, @NonNull ImageView refreshIcon) {
    this.rootView = rootView;
    this.actMarkFolderLayout = actMarkFolderLayout;
    this.folderDetailConstraintLayout = folderDetailConstraintLayout;
    this.folderDetailHeader = folderDetailHeader;
    this.folderDetailTitle = folderDetailTitle;
    this.navigationIcon = navigationIcon;
    this.refreshIcon = refreshIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching is done by addView below. So
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.folder_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderDetailFragmentBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a miss reports the missing one
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path. The return runs only if all six views are found.
    missingId: {
      id = R.id.actMarkFolderLayout;
      FrameLayout actMarkFolderLayout = (FrameLayout) rootView.findViewById(id);
      if (actMarkFolderLayout == null) {
        break missingId;
      }

      id = R.id.folder_detail_constraintLayout;
      ConstraintLayout folderDetailConstraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (folderDetailConstraintLayout == null) {
        break missingId;
      }

      id = R.id.folder_detail_header;
      ConstraintLayout folderDetailHeader = (ConstraintLayout) rootView.findViewById(id);
      if (folderDetailHeader == null) {
        break missingId;
      }

      id = R.id.folder_detail_title;
      TextView folderDetailTitle = (TextView) rootView.findViewById(id);
      if (folderDetailTitle == null) {
        break missingId;
      }

      id = R.id.navigation_icon;
      ImageView navigationIcon = (ImageView) rootView.findViewById(id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.refresh_icon;
      ImageView refreshIcon = (ImageView) rootView.findViewById(id);
      if (refreshIcon == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new FolderDetailFragmentBinding((ConstraintLayout) rootView, actMarkFolderLayout,
          folderDetailConstraintLayout, folderDetailHeader, folderDetailTitle, navigationIcon,
          refreshIcon);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name for the message. For example, a missing refresh_icon is reported by that name even
    // though the five earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
