/*
 * Looks up the four required child views of the legislative_reason_dialog layout once and keeps
 * them as final fields, so dialog code can reach them without repeated findViewById calls. inflate
 * creates the view tree and hands it to bind. bind checks each id in turn and either builds the
 * holder or throws, naming the first view it could not find.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.lornemex.campus.lite.R;

public final class LegislativeReasonDialogBinding {
  private final RelativeLayout rootView;

  public final CardView legislativeReasonCardView;

  public final ConstraintLayout legislativeReasonConstraintLayout;

  public final FrameLayout legislativeReasonLayout;

  public final ContentLoadingProgressBar progressBar;

  private LegislativeReasonDialogBinding(RelativeLayout rootView,
      CardView legislativeReasonCardView,
      ConstraintLayout legislativeReasonConstraintLayout,
      FrameLayout legislativeReasonLayout,
      ContentLoadingProgressBar progressBar) {
    this.rootView = rootView;
    this.legislativeReasonCardView = legislativeReasonCardView;
    this.legislativeReasonConstraintLayout = legislativeReasonConstraintLayout;
    this.legislativeReasonLayout = legislativeReasonLayout;
    this.progressBar = progressBar;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static LegislativeReasonDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent supplies only the layout params, then adds the root
    // manually when asked. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.legislative_reason_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LegislativeReasonDialogBinding bind(View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one error path. id always holds the id
    // of the lookup that failed; for example, a missing progress view leaves id at R.id.progress.
    missingId: {
      id = R.id.legislative_reason_cardView;
      CardView legislativeReasonCardView = rootView.findViewById(id);
      if (legislativeReasonCardView == null) {
        break missingId;
      }

      id = R.id.legislative_reason_constraintLayout;
      ConstraintLayout legislativeReasonConstraintLayout = rootView.findViewById(id);
      if (legislativeReasonConstraintLayout == null) {
        break missingId;
      }

      id = R.id.legislativeReason_layout;
      FrameLayout legislativeReasonLayout = rootView.findViewById(id);
      if (legislativeReasonLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type throws a
      // ClassCastException here.
      return new LegislativeReasonDialogBinding((RelativeLayout) rootView,
          legislativeReasonCardView, legislativeReasonConstraintLayout, legislativeReasonLayout,
          progressBar);
    }
    // getResourceName turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
