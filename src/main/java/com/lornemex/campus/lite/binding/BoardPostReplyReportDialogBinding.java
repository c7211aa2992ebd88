/*
 * Wraps the reply-report dialog layout and holds typed references to its rows, labels, divider
 * lines and progress bar. inflate builds the view tree from the layout resource and hands its root
 * to bind. bind looks up each required child by id and throws as soon as one is absent. Only when
 * all are found does it call the private constructor. The result exposes the views as final fields
 * and the root through getRoot, so callers can either inflate a new tree or bind one that already
 * exists.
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

public final class BoardPostReplyReportDialogBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the root it is given; a root of
   * any other type makes that cast throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout reportFunctionLayout;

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
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final TextView spam;

  @NonNull
  public final ConstraintLayout spamItem;

  /**
   * Reached only from bind after every lookup has succeeded, so each field here is non-null for
   * the lifetime of the binding.
   */
  private BoardPostReplyReportDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout reportFunctionLayout, @NonNull View bottomLine,
      @NonNull View bottomLine1, @NonNull View bottomLine2, @NonNull ConstraintLayout cancelItem,
      @NonNull TextView cancelText, @NonNull TextView notAppropriate,
      @NonNull ConstraintLayout notAppropriateItem, @NonNull ContentLoadingProgressBar progress,
      @NonNull TextView spam, @NonNull ConstraintLayout spamItem) {
    this.rootView = rootView;
    this.reportFunctionLayout = reportFunctionLayout;
    this.bottomLine = bottomLine;
    this.bottomLine1 = bottomLine1;
    this.bottomLine2 = bottomLine2;
    this.cancelItem = cancelItem;
    this.cancelText = cancelText;
    this.notAppropriate = notAppropriate;
    this.notAppropriateItem = notAppropriateItem;
    this.progress = progress;
    this.spam = spam;
    this.spamItem = spamItem;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardPostReplyReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. When attaching is requested, the root is added afterwards, so bind always receives
    // the layout root either way.
    View root = inflater.inflate(R.layout.board_post_reply_report_function_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardPostReplyReportDialogBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so when the labeled block is left early it names exactly the
    // view that was not found.
    int id;
    // Each lookup breaks out of this block on null. Only when all eleven views are found does
    // control reach the return, so a partly filled binding is never built.
    missingId: {
      id = R.id.board_post_reply_report_function_constraintLayout;
      ConstraintLayout reportFunctionLayout = rootView.findViewById(id);
      if (reportFunctionLayout == null) {
        break missingId;
      }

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

      // The same progress id is used by the folder-rename dialog. Lookups are scoped to rootView,
      // so each dialog gets its own bar.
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

      // The cast relies on the layout's root being a RelativeLayout; the lookups above only
      // searched beneath it.
      return new BoardPostReplyReportDialogBinding((RelativeLayout) rootView, reportFunctionLayout,
          bottomLine, bottomLine1, bottomLine2, cancelItem, cancelText, notAppropriate,
          notAppropriateItem, progress, spam, spamItem);
    }
    // getResourceName turns the numeric id into its resource entry name for the message. The
    // exception type is NullPointerException whichever view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
