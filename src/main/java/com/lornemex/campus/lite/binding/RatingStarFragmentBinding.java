/*
 * Holds the views of the rating_star_fragment layout, found by id without data binding. inflate
 * creates the layout, optionally attaches it to the parent, and passes it to bind, which collects
 * the no-rating and send buttons, the RatingBar and its text, and throws naming the first id it
 * cannot find.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornemex.campus.lite.R;

public final class RatingStarFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton noRatingButton;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * The same object as rootView: bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout ratingLayout;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final AppCompatButton sendRatingButton;

  private RatingStarFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton noRatingButton, @NonNull RatingBar ratingBar,
      @NonNull ConstraintLayout ratingLayout, @NonNull TextView ratingText,
      @NonNull AppCompatButton sendRatingButton) {
    this.rootView = rootView;
    this.noRatingButton = noRatingButton;
    this.ratingBar = ratingBar;
    this.ratingLayout = ratingLayout;
    this.ratingText = ratingText;
    this.sendRatingButton = sendRatingButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingStarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back; attaching afterwards requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.rating_star_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingStarFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    missingId: {
      id = R.id.no_rating_star;
      AppCompatButton noRatingButton = rootView.findViewById(id);
      if (noRatingButton == null) {
        break missingId;
      }

      id = R.id.rating_star;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root doubles as ratingLayout without a lookup; a root that is not a ConstraintLayout
      // throws ClassCastException here, before the remaining ids are checked.
      final ConstraintLayout ratingLayout = (ConstraintLayout) rootView;

      id = R.id.rating_star_text;
      TextView ratingText = rootView.findViewById(id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.send_rating_star;
      AppCompatButton sendRatingButton = rootView.findViewById(id);
      if (sendRatingButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every public field is non-null as
      // annotated.
      return new RatingStarFragmentBinding((ConstraintLayout) rootView, noRatingButton, ratingBar,
          ratingLayout, ratingText, sendRatingButton);
    }
    // Reached only by a break; id names the lookup that returned null, for example
    // rating_star_text when the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
