/*
 * Gives typed access to the three fixed views of R.layout.act_more_info_dialog: a card, a
 * constraint layout and a frame layout under a RelativeLayout root. inflate creates the tree and
 * delegates to bind. bind resolves the children by id in declaration order and either builds an
 * instance that never changes or throws naming the first id not found.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornemex.campus.lite.R;

public final class ActMoreInfoDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView actMoreInfoCardView;

  @NonNull
  public final ConstraintLayout actMoreInfoConstraintLayout;

  @NonNull
  public final FrameLayout actMoreInfoLayout;

  private ActMoreInfoDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView actMoreInfoCardView,
      @NonNull ConstraintLayout actMoreInfoConstraintLayout,
      @NonNull FrameLayout actMoreInfoLayout) {
    this.rootView = rootView;
    this.actMoreInfoCardView = actMoreInfoCardView;
    this.actMoreInfoConstraintLayout = actMoreInfoConstraintLayout;
    this.actMoreInfoLayout = actMoreInfoLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMoreInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of the parent, which bind
    // requires. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.act_more_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMoreInfoDialogBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing id is reported below.
    int id;
    // A break leaves this block with id set to the lookup that failed. For example, a missing
    // R.id.actMoreInfo_layout after the other two succeed reports that id.
    missingId: {
      id = R.id.act_more_info_cardView;
      CardView actMoreInfoCardView = rootView.findViewById(id);
      if (actMoreInfoCardView == null) {
        break missingId;
      }

      id = R.id.act_more_info_constraintLayout;
      ConstraintLayout actMoreInfoConstraintLayout = rootView.findViewById(id);
      if (actMoreInfoConstraintLayout == null) {
        break missingId;
      }

      id = R.id.actMoreInfo_layout;
      FrameLayout actMoreInfoLayout = rootView.findViewById(id);
      if (actMoreInfoLayout == null) {
        break missingId;
      }

      // This cast succeeds only if the root is a RelativeLayout.
      return new ActMoreInfoDialogBinding((RelativeLayout) rootView, actMoreInfoCardView,
          actMoreInfoConstraintLayout, actMoreInfoLayout);
    }
    // Reached only after a break; the resource name makes the exception message point at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
