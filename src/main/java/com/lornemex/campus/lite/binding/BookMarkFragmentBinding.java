/*
 * Gives typed access to R.layout.book_mark_fragment under a ConstraintLayout root. Its views are a
 * header, a name label, feature and funding rows with their icons and text, a folder list inside a
 * NestedScrollView, a navigation icon and a progress bar. inflate creates the tree and hands it to
 * bind, which checks each required child by id in a fixed order and either returns an instance
 * that never changes or throws naming the first missing id. The root is exposed twice, through
 * getRoot and through contentLayout, so changes made through either affect the same view.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lornemex.campus.lite.R;

public final class BookMarkFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bookMarkLayout;

  /**
   * Always the same object as rootView; bind assigns the root here instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout bookMarkHeaderLayout;

  @NonNull
  public final TextView bookMarkName;

  @NonNull
  public final ImageView displayFeatureIcon;

  @NonNull
  public final ConstraintLayout displayFeatureLayout;

  @NonNull
  public final TextView displayFeatureText;

  @NonNull
  public final ImageView editFolderIcon;

  @NonNull
  public final RecyclerView folderRecyclerView;

  @NonNull
  public final NestedScrollView folderScrollView;

  @NonNull
  public final ImageView fundingIcon;

  @NonNull
  public final ConstraintLayout fundingLayout;

  @NonNull
  public final TextView fundingText;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final ContentLoadingProgressBar progress;

  /**
   * Private, so instances come only from bind, which has already checked every reference for null.
   */
  private BookMarkFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bookMarkLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout bookMarkHeaderLayout, @NonNull TextView bookMarkName,
      @NonNull ImageView displayFeatureIcon, @NonNull ConstraintLayout displayFeatureLayout,
      @NonNull TextView displayFeatureText, @NonNull ImageView editFolderIcon,
      @NonNull RecyclerView folderRecyclerView, @NonNull NestedScrollView folderScrollView,
      @NonNull ImageView fundingIcon, @NonNull ConstraintLayout fundingLayout,
      @NonNull TextView fundingText, @NonNull ImageView navigationIcon,
      @NonNull ContentLoadingProgressBar progress) {
    this.rootView = rootView;
    this.bookMarkLayout = bookMarkLayout;
    this.contentLayout = contentLayout;
    this.bookMarkHeaderLayout = bookMarkHeaderLayout;
    this.bookMarkName = bookMarkName;
    this.displayFeatureIcon = displayFeatureIcon;
    this.displayFeatureLayout = displayFeatureLayout;
    this.displayFeatureText = displayFeatureText;
    this.editFolderIcon = editFolderIcon;
    this.folderRecyclerView = folderRecyclerView;
    this.folderScrollView = folderScrollView;
    this.fundingIcon = fundingIcon;
    this.fundingLayout = fundingLayout;
    this.fundingText = fundingText;
    this.navigationIcon = navigationIcon;
    this.progress = progress;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookMarkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the layout root, which bind requires. A
    // true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.book_mark_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookMarkFragmentBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing id is reported below.
    int id;
    // A break leaves with id on the failed lookup. With R.id.folder_recyclerView absent, the
    // message names it, and the later scroll view, funding, navigation and progress ids go
    // unchecked.
    missingId: {
      id = R.id.book_mark_constraintLayout;
      ConstraintLayout bookMarkLayout = rootView.findViewById(id);
      if (bookMarkLayout == null) {
        break missingId;
      }

      // No lookup happens, so id is not updated and this step cannot trigger the missing-view
      // path. The cast alone requires the root to be a ConstraintLayout, as the cast at the end
      // does.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.book_mark_header_constraintLayout;
      ConstraintLayout bookMarkHeaderLayout = rootView.findViewById(id);
      if (bookMarkHeaderLayout == null) {
        break missingId;
      }

      id = R.id.book_mark_name;
      TextView bookMarkName = rootView.findViewById(id);
      if (bookMarkName == null) {
        break missingId;
      }

      id = R.id.display_feature_icon;
      ImageView displayFeatureIcon = rootView.findViewById(id);
      if (displayFeatureIcon == null) {
        break missingId;
      }

      id = R.id.display_feature_layout;
      ConstraintLayout displayFeatureLayout = rootView.findViewById(id);
      if (displayFeatureLayout == null) {
        break missingId;
      }

      id = R.id.display_feature_text;
      TextView displayFeatureText = rootView.findViewById(id);
      if (displayFeatureText == null) {
        break missingId;
      }

      id = R.id.edit_folder_icon;
      ImageView editFolderIcon = rootView.findViewById(id);
      if (editFolderIcon == null) {
        break missingId;
      }

      id = R.id.folder_recyclerView;
      RecyclerView folderRecyclerView = rootView.findViewById(id);
      if (folderRecyclerView == null) {
        break missingId;
      }

      id = R.id.folder_scrollView;
      NestedScrollView folderScrollView = rootView.findViewById(id);
      if (folderScrollView == null) {
        break missingId;
      }

      id = R.id.funding_icon;
      ImageView fundingIcon = rootView.findViewById(id);
      if (fundingIcon == null) {
        break missingId;
      }

      id = R.id.funding_layout;
      ConstraintLayout fundingLayout = rootView.findViewById(id);
      if (fundingLayout == null) {
        break missingId;
      }

      id = R.id.funding_text;
      TextView fundingText = rootView.findViewById(id);
      if (fundingText == null) {
        break missingId;
      }

      id = R.id.navigation_icon;
      ImageView navigationIcon = rootView.findViewById(id);
      if (navigationIcon == null) {
        break missingId;
      }

      // The search is limited to this root's tree, so a view with R.id.progress elsewhere in the
      // window does not count.
      id = R.id.progress;
      ContentLoadingProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, and both rootView and contentLayout receive the
      // root.
      return new BookMarkFragmentBinding((ConstraintLayout) rootView, bookMarkLayout, contentLayout,
          bookMarkHeaderLayout, bookMarkName, displayFeatureIcon, displayFeatureLayout,
          displayFeatureText, editFolderIcon, folderRecyclerView, folderScrollView, fundingIcon,
          fundingLayout, fundingText, navigationIcon, progress);
    }
    // Reached only via a break. getResourceName turns the failing id into its resource name for
    // the message, which is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
