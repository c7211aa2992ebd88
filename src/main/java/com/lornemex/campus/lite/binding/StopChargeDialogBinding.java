/*
 * Binds the stop-charge dialog layout to typed fields: cancel and stop-charge buttons, a progress
 * bar, and the header and content views inside a card. inflate creates the layout and passes its
 * root to bind, which looks up nine required children in a fixed order and returns a binding only
 * when all are present. When one is absent, bind throws a NullPointerException naming it. getRoot
 * returns the RelativeLayout that the layout's root must be.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.lornemex.campus.lite.R;

public final class StopChargeDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppCompatButton stopChargeButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  private StopChargeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull AppCompatButton stopChargeButton, @NonNull CardView cardView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView contentText,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView iconView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.progressBar = progressBar;
    this.stopChargeButton = stopChargeButton;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.headerLayout = headerLayout;
    this.iconView = iconView;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopChargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards only when attachToParent is true. parent
    // still supplies layout params when it is not attached to, and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.stop_charge_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopChargeDialogBinding bind(@NonNull View rootView) {
    // id tracks the identifier of the current lookup, so the throw after the block can report
    // which view was missing.
    int id;
    // Lookups run in the order cancel, progress, stopCharge, then the stop_charge_ views, and the
    // first null result breaks out. For example, a layout lacking both stop_charge_icon and
    // stop_charge_title fails with stop_charge_icon.
    missingId: {
      id = R.id.cancel;
      AppCompatButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stopCharge;
      AppCompatButton stopChargeButton = rootView.findViewById(id);
      if (stopChargeButton == null) {
        break missingId;
      }

      id = R.id.stop_charge_cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.stop_charge_constraintLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.stop_charge_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.stop_charge_header;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.stop_charge_icon;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.stop_charge_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other view type fails this cast with
      // ClassCastException even after all nine lookups succeeded.
      return new StopChargeDialogBinding((RelativeLayout) rootView, cancelButton, progressBar,
          stopChargeButton, cardView, contentLayout, contentText, headerLayout, iconView, titleText);
    }
    // getResourceName resolves the identifier to its full resource name, so the message names the
    // layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
