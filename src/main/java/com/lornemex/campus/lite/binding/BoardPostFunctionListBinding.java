/*
 * Wraps the function list dialog for a board post. It has six action rows (delete, edit, reply
 * post, report, save, share), each made of an item layout, an icon, a text and a separator, plus a
 * progress bar and an inner layout under a RelativeLayout root. inflate creates the layout
 * detached and optionally adds it to the parent. bind then looks up all 26 views by id and builds
 * the holder only if every one is found. The holder keeps no state beyond these final references.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.lornemex.campus.lite.R;

public final class BoardPostFunctionListBinding {
  private final RelativeLayout rootView;

  /**
   * No listeners, text or visibility are set in this class. The fields only expose the views that
   * bind found.
   */
  public final ConstraintLayout boardPostDetailLayout;

  public final ImageView deleteIcon;

  public final ConstraintLayout deleteItem;

  public final View deleteSeparator;

  public final TextView deleteText;

  public final ImageView editIcon;

  public final ConstraintLayout editItem;

  public final View editSeparator;

  public final TextView editText;

  /**
   * The lookup in bind assigns to this type, so a different widget with the progress id throws
   * ClassCastException instead of the missing-view error.
   */
  public final ContentLoadingProgressBar progress;

  public final ImageView replyPostIcon;

  public final ConstraintLayout replyPostItem;

  public final View replyPostSeparator;

  public final TextView replyPostText;

  public final ImageView reportIcon;

  public final ConstraintLayout reportItem;

  public final View reportSeparator;

  public final TextView reportText;

  public final ImageView saveIcon;

  public final ConstraintLayout saveItem;

  public final View saveSeparator;

  public final TextView saveText;

  public final ImageView shareIcon;

  public final ConstraintLayout shareItem;

  public final View shareSeparator;

  public final TextView shareText;

  /**
   * The parameter order must match the argument list in bind exactly. Several parameters share a
   * type (seven ConstraintLayouts, six ImageViews, six Views, six TextViews), so a swapped pair
   * still compiles and stores the wrong view in a field.
   */
  private BoardPostFunctionListBinding(RelativeLayout rootView,
      ConstraintLayout boardPostDetailLayout, ImageView deleteIcon,
      ConstraintLayout deleteItem, View deleteSeparator,
      TextView deleteText, ImageView editIcon,
      ConstraintLayout editItem, View editSeparator, TextView editText,
      ContentLoadingProgressBar progress, ImageView replyPostIcon,
      ConstraintLayout replyPostItem, View replyPostSeparator,
      TextView replyPostText, ImageView reportIcon,
      ConstraintLayout reportItem, View reportSeparator,
      TextView reportText, ImageView saveIcon,
      ConstraintLayout saveItem, View saveSeparator,
      TextView saveText, ImageView shareIcon,
      ConstraintLayout shareItem, View shareSeparator,
      TextView shareText) {
    this.rootView = rootView;
    this.boardPostDetailLayout = boardPostDetailLayout;
    this.deleteIcon = deleteIcon;
    this.deleteItem = deleteItem;
    this.deleteSeparator = deleteSeparator;
    this.deleteText = deleteText;
    this.editIcon = editIcon;
    this.editItem = editItem;
    this.editSeparator = editSeparator;
    this.editText = editText;
    this.progress = progress;
    this.replyPostIcon = replyPostIcon;
    this.replyPostItem = replyPostItem;
    this.replyPostSeparator = replyPostSeparator;
    this.replyPostText = replyPostText;
    this.reportIcon = reportIcon;
    this.reportItem = reportItem;
    this.reportSeparator = reportSeparator;
    this.reportText = reportText;
    this.saveIcon = saveIcon;
    this.saveItem = saveItem;
    this.saveSeparator = saveSeparator;
    this.saveText = saveText;
    this.shareIcon = shareIcon;
    this.shareItem = shareItem;
    this.shareSeparator = shareSeparator;
    this.shareText = shareText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static BoardPostFunctionListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached so that the returned view is the layout root. With
    // attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.board_post_detail_function_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BoardPostFunctionListBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. When several views are missing, only the first one in this
      // sequence is named in the exception.
      id = R.id.board_post_detail_constraintLayout;
      ConstraintLayout boardPostDetailLayout = rootView.findViewById(id);
      if (boardPostDetailLayout == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants and returns the first match, so an id
      // that appears twice inside the layout binds the first occurrence.
      id = R.id.delete_icon;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.delete_item;
      ConstraintLayout deleteItem = rootView.findViewById(id);
      if (deleteItem == null) {
        break missingId;
      }

      id = R.id.delete_separator;
      View deleteSeparator = rootView.findViewById(id);
      if (deleteSeparator == null) {
        break missingId;
      }

      id = R.id.delete_text;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = rootView.findViewById(id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.edit_item;
      ConstraintLayout editItem = rootView.findViewById(id);
      if (editItem == null) {
        break missingId;
      }

      id = R.id.edit_separator;
      View editSeparator = rootView.findViewById(id);
      if (editSeparator == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextView editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // Each id is assigned before its lookup, so when the block is left, id always holds the view
      // that failed.
      id = R.id.progress;
      ContentLoadingProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.reply_post_icon;
      ImageView replyPostIcon = rootView.findViewById(id);
      if (replyPostIcon == null) {
        break missingId;
      }

      id = R.id.reply_post_item;
      ConstraintLayout replyPostItem = rootView.findViewById(id);
      if (replyPostItem == null) {
        break missingId;
      }

      id = R.id.reply_post_separator;
      View replyPostSeparator = rootView.findViewById(id);
      if (replyPostSeparator == null) {
        break missingId;
      }

      id = R.id.reply_post_text;
      TextView replyPostText = rootView.findViewById(id);
      if (replyPostText == null) {
        break missingId;
      }

      id = R.id.report_icon;
      ImageView reportIcon = rootView.findViewById(id);
      if (reportIcon == null) {
        break missingId;
      }

      id = R.id.report_item;
      ConstraintLayout reportItem = rootView.findViewById(id);
      if (reportItem == null) {
        break missingId;
      }

      id = R.id.report_separator;
      View reportSeparator = rootView.findViewById(id);
      if (reportSeparator == null) {
        break missingId;
      }

      id = R.id.report_text;
      TextView reportText = rootView.findViewById(id);
      if (reportText == null) {
        break missingId;
      }

      id = R.id.save_icon;
      ImageView saveIcon = rootView.findViewById(id);
      if (saveIcon == null) {
        break missingId;
      }

      id = R.id.save_item;
      ConstraintLayout saveItem = rootView.findViewById(id);
      if (saveItem == null) {
        break missingId;
      }

      id = R.id.save_separator;
      View saveSeparator = rootView.findViewById(id);
      if (saveSeparator == null) {
        break missingId;
      }

      id = R.id.save_text;
      TextView saveText = rootView.findViewById(id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_item;
      ConstraintLayout shareItem = rootView.findViewById(id);
      if (shareItem == null) {
        break missingId;
      }

      id = R.id.share_separator;
      View shareSeparator = rootView.findViewById(id);
      if (shareSeparator == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      // This is reached only when all 26 lookups succeeded. The root cast requires the layout's
      // top view to be a RelativeLayout, or it throws ClassCastException.
      return new BoardPostFunctionListBinding((RelativeLayout) rootView, boardPostDetailLayout,
          deleteIcon, deleteItem, deleteSeparator, deleteText, editIcon, editItem, editSeparator,
          editText, progress, replyPostIcon, replyPostItem, replyPostSeparator, replyPostText,
          reportIcon, reportItem, reportSeparator, reportText, saveIcon, saveItem, saveSeparator,
          saveText, shareIcon, shareItem, shareSeparator, shareText);
    }
    // The name is built only on failure, so a successful bind never touches the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
