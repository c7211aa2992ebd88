/*
 * Holds typed references to the views of the rating-reply layout, whose root is a
 * ConstraintLayout. inflate inflates without attaching, adds the root to the parent itself when
 * asked, then calls bind. bind looks up each required child by id. If any child is absent, it
 * throws with that id's resource name.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornemex.campus.lite.R;

public final class RatingReplyBinding {
  private final ConstraintLayout rootView;

  public final AppCompatButton noRatingReplyButton;

  public final ConstraintLayout ratingReplyLayout;

  public final EditText ratingReplyContent;

  public final TextView ratingReplyText;

  public final AppCompatButton sendRatingReplyButton;

  private RatingReplyBinding(ConstraintLayout rootView,
      AppCompatButton noRatingReplyButton, ConstraintLayout ratingReplyLayout,
      EditText ratingReplyContent, TextView ratingReplyText,
      AppCompatButton sendRatingReplyButton) {
    this.rootView = rootView;
    this.noRatingReplyButton = noRatingReplyButton;
    this.ratingReplyLayout = ratingReplyLayout;
    this.ratingReplyContent = ratingReplyContent;
    this.ratingReplyText = ratingReplyText;
    this.sendRatingReplyButton = sendRatingReplyButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RatingReplyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control; with attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.rating_reply_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RatingReplyBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before its null check, so breaking out of the labelled block
    // leaves id naming the first missing view.
    missingId: {
      id = R.id.no_rating_reply;
      AppCompatButton noRatingReplyButton = rootView.findViewById(id);
      if (noRatingReplyButton == null) {
        break missingId;
      }

      // The root serves as both ratingReplyLayout and rootView, so the two fields hold the same
      // object; the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout ratingReplyLayout = (ConstraintLayout) rootView;

      id = R.id.rating_reply_content;
      EditText ratingReplyContent = rootView.findViewById(id);
      if (ratingReplyContent == null) {
        break missingId;
      }

      id = R.id.rating_reply_text;
      TextView ratingReplyText = rootView.findViewById(id);
      if (ratingReplyText == null) {
        break missingId;
      }

      id = R.id.send_rating_reply;
      AppCompatButton sendRatingReplyButton = rootView.findViewById(id);
      if (sendRatingReplyButton == null) {
        break missingId;
      }

      return new RatingReplyBinding((ConstraintLayout) rootView, noRatingReplyButton,
          ratingReplyLayout, ratingReplyContent, ratingReplyText, sendRatingReplyButton);
    }
    // For example, if rating_reply_text is absent, id holds R.id.rating_reply_text and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
