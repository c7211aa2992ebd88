/*
 * Gives typed access to the views of the catalog_dialog layout: a card with nested
 * ConstraintLayouts, a FrameLayout and a LinearLayout that may hold fragment content, and a
 * progress bar, all under a RelativeLayout root. inflate builds the tree and delegates to bind.
 * bind looks up each view in a fixed order and builds the immutable binding only when every one is
 * present.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.lornemex.campus.lite.R;

public final class CatalogDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout billBoard;

  @NonNull
  public final ConstraintLayout catalogLayout;

  @NonNull
  public final CardView catalogDialogCard;

  @NonNull
  public final FrameLayout catalogFragmentLayout;

  @NonNull
  public final LinearLayout catalogFragmentLinearLayout;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  private CatalogDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout billBoard, @NonNull ConstraintLayout catalogLayout,
      @NonNull CardView catalogDialogCard, @NonNull FrameLayout catalogFragmentLayout,
      @NonNull LinearLayout catalogFragmentLinearLayout,
      @NonNull ContentLoadingProgressBar progressBar) {
    this.rootView = rootView;
    this.billBoard = billBoard;
    this.catalogLayout = catalogLayout;
    this.catalogDialogCard = catalogDialogCard;
    this.catalogFragmentLayout = catalogFragmentLayout;
    this.catalogFragmentLinearLayout = catalogFragmentLinearLayout;
    this.progressBar = progressBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.catalog_dialog, parent, false);
    // Inflation used false for attaching, so attaching is done here with addView. This requires
    // parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogDialogBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Six lookups run in order, and the first null one breaks to the exception code below with id
    // naming it. For example, if the catalog_dialog_cardView id is absent, the message names that
    // id even when later ids are also absent.
    missingId: {
      id = R.id.billBoard;
      ConstraintLayout billBoard = rootView.findViewById(id);
      if (billBoard == null) {
        break missingId;
      }

      id = R.id.catalog_constraintLayout;
      ConstraintLayout catalogLayout = rootView.findViewById(id);
      if (catalogLayout == null) {
        break missingId;
      }

      id = R.id.catalog_dialog_cardView;
      CardView catalogDialogCard = rootView.findViewById(id);
      if (catalogDialogCard == null) {
        break missingId;
      }

      id = R.id.catalogFragment_layout;
      FrameLayout catalogFragmentLayout = rootView.findViewById(id);
      if (catalogFragmentLayout == null) {
        break missingId;
      }

      id = R.id.catalogFragment_linearLayout;
      LinearLayout catalogFragmentLinearLayout = rootView.findViewById(id);
      if (catalogFragmentLinearLayout == null) {
        break missingId;
      }

      // This progress id name is shared with the other dialog layouts. The lookup is scoped to
      // rootView, so only this tree's view is returned.
      id = R.id.progress;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups pass, so a root of the wrong
      // type throws ClassCastException only when no view was missing.
      return new CatalogDialogBinding((RelativeLayout) rootView, billBoard, catalogLayout,
          catalogDialogCard, catalogFragmentLayout, catalogFragmentLinearLayout, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends in this NullPointerException, whose message holds the resource name
    // built from the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
