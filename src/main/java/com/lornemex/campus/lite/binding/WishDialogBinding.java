/*
 * Inflates or wraps a wish dialog layout and holds its root RelativeLayout, a card view and a
 * frame layout. inflate always inflates detached and adds the root itself when asked. Both paths
 * then go through bind, which fails at once if either view is absent.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.lornemex.campus.lite.R;

public final class WishDialogBinding {
  private final RelativeLayout rootView;

  public final CardView wishCardView;

  public final FrameLayout wishLayout;

  private WishDialogBinding(RelativeLayout rootView, CardView wishCardView,
      FrameLayout wishLayout) {
    this.rootView = rootView;
    this.wishCardView = wishCardView;
    this.wishLayout = wishLayout;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static WishDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which is what bind needs.
    // A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.wish_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WishDialogBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.wish_cardView;
      CardView wishCardView = rootView.findViewById(id);
      if (wishCardView == null) {
        break missingId;
      }

      id = R.id.wish_layout;
      // The lookup result is assigned to a typed variable, so a view of another type under this id
      // throws ClassCastException instead of reaching the missing-view branch.
      FrameLayout wishLayout = rootView.findViewById(id);
      if (wishLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and any other type throws ClassCastException rather
      // than the missing-view error.
      return new WishDialogBinding((RelativeLayout) rootView, wishCardView, wishLayout);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message. It
    // throws Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
