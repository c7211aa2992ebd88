/*
 * Gives typed access to the views of R.layout.note_report_function_list_dialog: its option rows,
 * their labels, three divider lines and a progress bar under a RelativeLayout root. inflate builds
 * the view tree, optionally adds it to a parent, and hands it to bind. bind finds each required
 * child by id and either returns a fully populated instance or throws naming the first id it could
 * not find. Instances hold nothing but these view references and never change after construction,
 * so a binding stays tied to the one root it was built from.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.lornemex.campus.lite.R;

public final class NoteReportFunctionListDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View bottomLine1;

  @NonNull
  public final View bottomLine2;

  @NonNull
  public final ConstraintLayout cancelItem;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView notAppropriate;

  @NonNull
  public final ConstraintLayout notAppropriateItem;

  @NonNull
  public final ConstraintLayout noteReportFunctionLayout;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final TextView spam;

  @NonNull
  public final ConstraintLayout spamItem;

  private NoteReportFunctionListDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull View bottomLine1, @NonNull View bottomLine2,
      @NonNull ConstraintLayout cancelItem, @NonNull TextView cancelText,
      @NonNull TextView notAppropriate, @NonNull ConstraintLayout notAppropriateItem,
      @NonNull ConstraintLayout noteReportFunctionLayout,
      @NonNull ContentLoadingProgressBar progress, @NonNull TextView spam,
      @NonNull ConstraintLayout spamItem) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.bottomLine1 = bottomLine1;
    this.bottomLine2 = bottomLine2;
    this.cancelItem = cancelItem;
    this.cancelText = cancelText;
    this.notAppropriate = notAppropriate;
    this.notAppropriateItem = notAppropriateItem;
    this.noteReportFunctionLayout = noteReportFunctionLayout;
    this.progress = progress;
    this.spam = spam;
    this.spamItem = spamItem;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteReportFunctionListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent. bind needs that root, and the parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.note_report_function_list_dialog, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because it is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteReportFunctionListDialogBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing id is reported below.
    int id;
    // Each failed lookup breaks out of this block with id still holding the failing id, which
    // skips the return. For example, if every view up to notAppropriate is present but
    // R.id.notAppropriate_item is absent, the block stops there and the throw below reports that
    // entry; later ids are never checked.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bottom_line1;
      View bottomLine1 = rootView.findViewById(id);
      if (bottomLine1 == null) {
        break missingId;
      }

      id = R.id.bottom_line2;
      View bottomLine2 = rootView.findViewById(id);
      if (bottomLine2 == null) {
        break missingId;
      }

      id = R.id.cancel_item;
      ConstraintLayout cancelItem = rootView.findViewById(id);
      if (cancelItem == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.notAppropriate;
      TextView notAppropriate = rootView.findViewById(id);
      if (notAppropriate == null) {
        break missingId;
      }

      id = R.id.notAppropriate_item;
      ConstraintLayout notAppropriateItem = rootView.findViewById(id);
      if (notAppropriateItem == null) {
        break missingId;
      }

      id = R.id.note_report_function_constraintLayout;
      ConstraintLayout noteReportFunctionLayout = rootView.findViewById(id);
      if (noteReportFunctionLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ContentLoadingProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.spam;
      TextView spam = rootView.findViewById(id);
      if (spam == null) {
        break missingId;
      }

      id = R.id.spam_item;
      ConstraintLayout spamItem = rootView.findViewById(id);
      if (spamItem == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout. Any other root type fails this cast with
      // ClassCastException even when every child was found.
      return new NoteReportFunctionListDialogBinding((RelativeLayout) rootView, bottomLine,
          bottomLine1, bottomLine2, cancelItem, cancelText, notAppropriate, notAppropriateItem,
          noteReportFunctionLayout, progress, spam, spamItem);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the message identifies the missing entry, and the failure surfaces here as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
