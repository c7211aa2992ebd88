/*
 * Holds typed references to the card-rooted rating dialog layout and its four child views, looked
 * up once so callers avoid repeated findViewById calls. inflate builds the view tree from
 * R.layout.rating_dialog, optionally attaches it, and always hands the root to bind. bind resolves
 * every child or fails with the resource name of the first ID it cannot find.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornemex.campus.lite.R;

public final class RatingDialogBinding {

  private final CardView rootView;

  public final ConstraintLayout ratingHeaderLayout;

  public final ImageView ratingIcon;

  public final FrameLayout ratingLayout;

  public final LinearLayout ratingLinearLayout;

  private RatingDialogBinding(CardView rootView, ConstraintLayout ratingHeaderLayout,
      ImageView ratingIcon, FrameLayout ratingLayout, LinearLayout ratingLinearLayout) {
    this.rootView = rootView;
    this.ratingHeaderLayout = ratingHeaderLayout;
    this.ratingIcon = ratingIcon;
    this.ratingLayout = ratingLayout;
    this.ratingLinearLayout = ratingLinearLayout;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static RatingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps root pointing at the
    // inflated card rather than at parent, which bind needs. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rating_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RatingDialogBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id holding the first missing view's ID for the error message.
    missingId: {
      id = R.id.rating_header_constraintLayout;
      ConstraintLayout ratingHeaderLayout = rootView.findViewById(id);
      if (ratingHeaderLayout == null) {
        break missingId;
      }

      id = R.id.rating_icon;
      ImageView ratingIcon = rootView.findViewById(id);
      if (ratingIcon == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      FrameLayout ratingLayout = rootView.findViewById(id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.rating_linearLayout;
      LinearLayout ratingLinearLayout = rootView.findViewById(id);
      if (ratingLinearLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root throws
      // ClassCastException here.
      return new RatingDialogBinding((CardView) rootView, ratingHeaderLayout, ratingIcon,
          ratingLayout, ratingLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
