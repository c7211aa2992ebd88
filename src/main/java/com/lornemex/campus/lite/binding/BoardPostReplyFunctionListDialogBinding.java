/*
 * Holds typed references to the views of the board post reply function list dialog layout: a
 * container, a progress bar, and five action rows (delete, edit, reply post, report, share), each
 * made of an item layout, an icon, a text and a separator. Callers either use inflate, which
 * builds the view tree and then calls bind, or call bind on a tree they already have. bind fetches
 * every view by id and builds the binding only when all 22 are found. The first absent view aborts
 * with an exception naming its resource, so a constructed binding never holds a null field.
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

public final class BoardPostReplyFunctionListDialogBinding {
  public final ConstraintLayout boardPostReplyLayout;

  public final ImageView deleteIcon;

  public final ConstraintLayout deleteItem;

  public final View deleteSeparator;

  public final TextView deleteText;

  public final ImageView editIcon;

  public final ConstraintLayout editItem;

  public final View editSeparator;

  public final TextView editText;

  /**
   * The id name progress is also used by other dialog layouts; the lookup only searches this
   * root's subtree, so the names do not clash.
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

  public final ImageView shareIcon;

  public final ConstraintLayout shareItem;

  public final View shareSeparator;

  public final TextView shareText;

  /**
   * Private, so an instance can only come from bind, which passes each view here only after
   * checking it is non-null.
   */
  private BoardPostReplyFunctionListDialogBinding(RelativeLayout rootView,
      ConstraintLayout boardPostReplyLayout, ImageView deleteIcon,
      ConstraintLayout deleteItem, View deleteSeparator,
      TextView deleteText, ImageView editIcon,
      ConstraintLayout editItem, View editSeparator, TextView editText,
      ContentLoadingProgressBar progress, ImageView replyPostIcon,
      ConstraintLayout replyPostItem, View replyPostSeparator,
      TextView replyPostText, ImageView reportIcon,
      ConstraintLayout reportItem, View reportSeparator,
      TextView reportText, ImageView shareIcon,
      ConstraintLayout shareItem, View shareSeparator,
      TextView shareText) {
    this.rootView = rootView;
    this.boardPostReplyLayout = boardPostReplyLayout;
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
    this.shareIcon = shareIcon;
    this.shareItem = shareItem;
    this.shareSeparator = shareSeparator;
    this.shareText = shareText;
  }

  /**
   * Returns the object given to bind, cast to RelativeLayout; after inflate it is the newly
   * inflated tree, whether or not it was added to a parent.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  private final RelativeLayout rootView;

  /**
   * Precondition: rootView's subtree, which for findViewById includes rootView itself, holds all
   * 22 ids below. Lookups run in field order, so if several views are missing the error names the
   * first one, e.g. the container id rather than delete_icon.
   */
  public static BoardPostReplyFunctionListDialogBinding bind(View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.board_post_reply_constraintLayout;
      ConstraintLayout boardPostReplyLayout = rootView.findViewById(id);
      if (boardPostReplyLayout == null) {
        break missingId;
      }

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

      // The RelativeLayout cast runs only after every lookup succeeds, so a root of another type
      // that has all the ids fails with ClassCastException rather than the missing-view exception.
      return new BoardPostReplyFunctionListDialogBinding((RelativeLayout) rootView,
          boardPostReplyLayout, deleteIcon, deleteItem, deleteSeparator, deleteText, editIcon,
          editItem, editSeparator, editText, progress, replyPostIcon, replyPostItem,
          replyPostSeparator, replyPostText, reportIcon, reportItem, reportSeparator, reportText,
          shareIcon, shareItem, shareSeparator, shareText);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null;
    // getResourceName turns it into the full package:type/entry name for the message, e.g. a
    // layout lacking share_text reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BoardPostReplyFunctionListDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout parameters, and whether the
    // view is added is decided by attachToParent below.
    View root = inflater.inflate(R.layout.board_post_reply_function_list_dialog, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout that lacks a required view fails when the
    // binding is created, not when a field is first used.
    return bind(root);
  }
}
