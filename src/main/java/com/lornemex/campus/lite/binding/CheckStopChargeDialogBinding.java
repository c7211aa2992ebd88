/*
 * Holds the four views of the check_stop_charge_dialog layout: cancel and stop buttons, a card
 * view and its inner constraint layout. inflate creates the layout and passes its root to bind.
 * bind resolves each id under that root and builds the holder, or throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornemex.campus.lite.R;

public final class CheckStopChargeDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final CardView checkStopChargeCardView;

  @NonNull
  public final ConstraintLayout checkStopChargeLayout;

  @NonNull
  public final AppCompatButton stopChargeButton;

  private CheckStopChargeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull CardView checkStopChargeCardView,
      @NonNull ConstraintLayout checkStopChargeLayout,
      @NonNull AppCompatButton stopChargeButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.checkStopChargeCardView = checkStopChargeCardView;
    this.checkStopChargeLayout = checkStopChargeLayout;
    this.stopChargeButton = stopChargeButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckStopChargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is always the layout root; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.check_stop_charge_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckStopChargeDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // R.id.cancel is also looked up by ExitAppDialogBinding; findViewById searches only rootView
      // and its children, so each binding gets the button from its own layout.
      id = R.id.cancel;
      AppCompatButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.check_stop_charge_cardView;
      CardView checkStopChargeCardView = rootView.findViewById(id);
      if (checkStopChargeCardView == null) {
        break missingId;
      }

      id = R.id.check_stop_charge_constraintLayout;
      ConstraintLayout checkStopChargeLayout = rootView.findViewById(id);
      if (checkStopChargeLayout == null) {
        break missingId;
      }

      id = R.id.stopCharge;
      AppCompatButton stopChargeButton = rootView.findViewById(id);
      if (stopChargeButton == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new CheckStopChargeDialogBinding((RelativeLayout) rootView, cancelButton,
          checkStopChargeCardView, checkStopChargeLayout, stopChargeButton);
    }
    // id still holds the value from the failed check, since each assignment comes before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
