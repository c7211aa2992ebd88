/*
 * View binding for the board post report dialog. Its RelativeLayout root holds not-appropriate,
 * advertising and cancel items, three bottom_line views and a progress bar. inflate creates the
 * layout detached, attaches it only on request and calls bind. bind resolves eleven required
 * children by ID in a fixed order, then either builds the holder or throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.lornemex.campus.lite.R;

public final class BoardPostReportFunctionListDialogBinding {
  /**
   * Private and reachable only through getRoot; the children are exposed as the public final
   * fields.
   */
  private final RelativeLayout rootView;

  public final ConstraintLayout functionLayout;

  public final View bottomLine;

  public final View bottomLine1;

  public final View bottomLine2;

  public final ConstraintLayout cancelItem;

  public final TextView cancelText;

  public final TextView notAppropriateText;

  public final ConstraintLayout notAppropriateItem;

  public final ContentLoadingProgressBar progressBar;

  public final TextView withAdvertisingText;

  public final ConstraintLayout withAdvertisingItem;

  private BoardPostReportFunctionListDialogBinding(RelativeLayout rootView,
      ConstraintLayout functionLayout, View bottomLine,
      View bottomLine1, View bottomLine2, ConstraintLayout cancelItem,
      TextView cancelText, TextView notAppropriateText,
      ConstraintLayout notAppropriateItem, ContentLoadingProgressBar progressBar,
      TextView withAdvertisingText, ConstraintLayout withAdvertisingItem) {
    this.rootView = rootView;
    this.functionLayout = functionLayout;
    this.bottomLine = bottomLine;
    this.bottomLine1 = bottomLine1;
    this.bottomLine2 = bottomLine2;
    this.cancelItem = cancelItem;
    this.cancelText = cancelText;
    this.notAppropriateText = notAppropriateText;
    this.notAppropriateItem = notAppropriateItem;
    this.progressBar = progressBar;
    this.withAdvertisingText = withAdvertisingText;
    this.withAdvertisingItem = withAdvertisingItem;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static BoardPostReportFunctionListDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes root the layout's own top view, which bind later casts to
    // RelativeLayout. A true attachToParent requires a non-null parent, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.board_post_report_function_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BoardPostReportFunctionListDialogBinding bind(View rootView) {
    // Updated before each lookup, so the error path below always reports the view that was being
    // searched for.
    int id;
    missingId: {
      id = R.id.board_post_report_function_constraintLayout;
      ConstraintLayout functionLayout = rootView.findViewById(R.id.board_post_report_function_constraintLayout);
      if (functionLayout == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(R.id.bottom_line);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bottom_line1;
      View bottomLine1 = rootView.findViewById(R.id.bottom_line1);
      if (bottomLine1 == null) {
        break missingId;
      }

      id = R.id.bottom_line2;
      View bottomLine2 = rootView.findViewById(R.id.bottom_line2);
      if (bottomLine2 == null) {
        break missingId;
      }

      id = R.id.cancel_item;
      ConstraintLayout cancelItem = rootView.findViewById(R.id.cancel_item);
      if (cancelItem == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = rootView.findViewById(R.id.cancel_text);
      if (cancelText == null) {
        break missingId;
      }

      // Field and resource names differ here: notAppropriateText comes from R.id.notAppropriate,
      // while the container uses R.id.notAppropriate_item. The advertising pair follows the same
      // pattern.
      id = R.id.notAppropriate;
      TextView notAppropriateText = rootView.findViewById(R.id.notAppropriate);
      if (notAppropriateText == null) {
        break missingId;
      }

      id = R.id.notAppropriate_item;
      ConstraintLayout notAppropriateItem = rootView.findViewById(R.id.notAppropriate_item);
      if (notAppropriateItem == null) {
        break missingId;
      }

      id = R.id.progress;
      // findViewById searches only inside rootView, so this binding receives the progress bar of
      // its own dialog even though other layouts use the same R.id.progress.
      ContentLoadingProgressBar progressBar = rootView.findViewById(R.id.progress);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.with_advertising;
      TextView withAdvertisingText = rootView.findViewById(R.id.with_advertising);
      if (withAdvertisingText == null) {
        break missingId;
      }

      id = R.id.with_advertising_item;
      ConstraintLayout withAdvertisingItem = rootView.findViewById(R.id.with_advertising_item);
      if (withAdvertisingItem == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast to RelativeLayout is
      // unchecked.
      return new BoardPostReportFunctionListDialogBinding((RelativeLayout) rootView, functionLayout,
          bottomLine, bottomLine1, bottomLine2, cancelItem, cancelText, notAppropriateText,
          notAppropriateItem, progressBar, withAdvertisingText, withAdvertisingItem);
    }
    // Example: if every view except with_advertising_item is present, ten checks pass and id is
    // left at R.id.with_advertising_item. The message is then "Missing required view with ID: "
    // followed by that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
