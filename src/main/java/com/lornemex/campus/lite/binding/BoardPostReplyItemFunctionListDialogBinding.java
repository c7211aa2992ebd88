/*
 * Holds references to the fourteen views of the board_post_reply_item_function_list_dialog layout,
 * found by id under its root: a container, edit, delete and report rows each with icon, text, item
 * layout and separator, and a progress bar. inflate builds the layout and hands the root to bind.
 * bind checks each id in turn and either returns the filled holder or throws, naming the first
 * missing id. Callers reach the root through getRoot and the views through the public final
 * fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.lornemex.campus.lite.R;

/**
 * The private constructor leaves inflate and bind as the only ways to build one, so every instance
 * has all fourteen views present.
 */
public final class BoardPostReplyItemFunctionListDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout boardPostReplyItemLayout;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ConstraintLayout deleteItem;

  @NonNull
  public final View deleteSeparator;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ConstraintLayout editItem;

  @NonNull
  public final View editSeparator;

  @NonNull
  public final TextView editText;

  /**
   * ContentLoadingProgressBar is the AndroidX bar that delays showing and hiding to avoid brief
   * flashes.
   */
  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final ImageView reportIcon;

  @NonNull
  public final ConstraintLayout reportItem;

  @NonNull
  public final View reportSeparator;

  @NonNull
  public final TextView reportText;

  private BoardPostReplyItemFunctionListDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout boardPostReplyItemLayout, @NonNull ImageView deleteIcon,
      @NonNull ConstraintLayout deleteItem, @NonNull View deleteSeparator,
      @NonNull TextView deleteText, @NonNull ImageView editIcon,
      @NonNull ConstraintLayout editItem, @NonNull View editSeparator, @NonNull TextView editText,
      @NonNull ContentLoadingProgressBar progress, @NonNull ImageView reportIcon,
      @NonNull ConstraintLayout reportItem, @NonNull View reportSeparator,
      @NonNull TextView reportText) {
    this.rootView = rootView;
    this.boardPostReplyItemLayout = boardPostReplyItemLayout;
    this.deleteIcon = deleteIcon;
    this.deleteItem = deleteItem;
    this.deleteSeparator = deleteSeparator;
    this.deleteText = deleteText;
    this.editIcon = editIcon;
    this.editItem = editItem;
    this.editSeparator = editSeparator;
    this.editText = editText;
    this.progress = progress;
    this.reportIcon = reportIcon;
    this.reportItem = reportItem;
    this.reportSeparator = reportSeparator;
    this.reportText = reportText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardPostReplyItemFunctionListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets it supply layout parameters without
    // attaching, and the call returns the inflated root itself. A null parent works only while
    // attachToParent is false, since addView is then called on it.
    View root = inflater.inflate(R.layout.board_post_reply_item_function_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardPostReplyItemFunctionListDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The lookups run in a fixed order and stop at the first miss, so when several views are
    // absent only the earliest in this sequence is reported. Example: with both edit_icon and
    // report_text missing, the break fires at edit_icon and the message names only that id.
    missingId: {
      id = R.id.board_post_reply_item_constraintLayout;
      ConstraintLayout boardPostReplyItemLayout = rootView.findViewById(id);
      if (boardPostReplyItemLayout == null) {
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
      // The declared type is checked only by the assignment: if the view with this id is of
      // another class, a ClassCastException is thrown instead of the missing-view exception.
      ContentLoadingProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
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

      // The root cast expects the layout's top element to be a RelativeLayout; otherwise a
      // ClassCastException is thrown after all lookups succeed.
      return new BoardPostReplyItemFunctionListDialogBinding((RelativeLayout) rootView,
          boardPostReplyItemLayout, deleteIcon, deleteItem, deleteSeparator, deleteText, editIcon,
          editItem, editSeparator, editText, progress, reportIcon, reportItem, reportSeparator,
          reportText);
    }
    // id still holds the value assigned just before the failing lookup, and getResourceName
    // resolves that value for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
