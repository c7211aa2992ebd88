/*
 * Gives typed access to the views of the tts_engine_warn_dialog layout: three content text views,
 * a header, a divider, a progress bar, a return item with its text, and a card inside a
 * ConstraintLayout. inflate creates the tree with a RelativeLayout root and passes it to bind.
 * bind finds each required child in a fixed order and throws as soon as one is missing. The
 * binding holds only final view references, so it stays tied to the one tree it was built from.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.lornemex.campus.lite.R;

public final class TtsEngineWarnDialogBinding {
  /**
   * The view passed to bind, kept as a RelativeLayout. getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentFirst;

  @NonNull
  public final TextView contentSecond;

  @NonNull
  public final TextView contentThird;

  @NonNull
  public final View divideSeparator;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView remindHeader;

  @NonNull
  public final ConstraintLayout returnItem;

  @NonNull
  public final TextView returnText;

  @NonNull
  public final CardView ttsCardView;

  @NonNull
  public final ConstraintLayout ttsWarnLayout;

  /**
   * Reached only from bind after every lookup has succeeded, so none of the stored references is
   * null.
   */
  private TtsEngineWarnDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentFirst, @NonNull TextView contentSecond,
      @NonNull TextView contentThird, @NonNull View divideSeparator,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull TextView remindHeader,
      @NonNull ConstraintLayout returnItem, @NonNull TextView returnText,
      @NonNull CardView ttsCardView, @NonNull ConstraintLayout ttsWarnLayout) {
    this.rootView = rootView;
    this.contentFirst = contentFirst;
    this.contentSecond = contentSecond;
    this.contentThird = contentThird;
    this.divideSeparator = divideSeparator;
    this.progressBar = progressBar;
    this.remindHeader = remindHeader;
    this.returnItem = returnItem;
    this.returnText = returnText;
    this.ttsCardView = ttsCardView;
    this.ttsWarnLayout = ttsWarnLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtsEngineWarnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the dialog layout's own root, while
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.tts_engine_warn_dialog, parent, false);
    // A true flag requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtsEngineWarnDialogBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // The labeled block acts as a single exit for failures: each break skips the constructor call
    // and lands on the exception code below. Because id is reassigned before every lookup, a
    // missing return_text view, for example, leaves id equal to R.id.return_text, and the message
    // names it.
    missingId: {
      id = R.id.content_first;
      TextView contentFirst = rootView.findViewById(id);
      if (contentFirst == null) {
        break missingId;
      }

      id = R.id.content_second;
      TextView contentSecond = rootView.findViewById(id);
      if (contentSecond == null) {
        break missingId;
      }

      id = R.id.content_third;
      TextView contentThird = rootView.findViewById(id);
      if (contentThird == null) {
        break missingId;
      }

      id = R.id.divide_separator;
      View divideSeparator = rootView.findViewById(id);
      if (divideSeparator == null) {
        break missingId;
      }

      // This uses the same progress id name as the other dialog layouts. The search is confined to
      // rootView's descendants, so another layout's view is never found.
      id = R.id.progress;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remind_header;
      TextView remindHeader = rootView.findViewById(id);
      if (remindHeader == null) {
        break missingId;
      }

      id = R.id.return_item;
      ConstraintLayout returnItem = rootView.findViewById(id);
      if (returnItem == null) {
        break missingId;
      }

      id = R.id.return_text;
      TextView returnText = rootView.findViewById(id);
      if (returnText == null) {
        break missingId;
      }

      id = R.id.tts_cardView;
      CardView ttsCardView = rootView.findViewById(id);
      if (ttsCardView == null) {
        break missingId;
      }

      id = R.id.tts_warn_constraintLayout;
      ConstraintLayout ttsWarnLayout = rootView.findViewById(id);
      if (ttsWarnLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after all ten lookups succeed. A root of another type
      // therefore throws ClassCastException only when no id was missing.
      return new TtsEngineWarnDialogBinding((RelativeLayout) rootView, contentFirst, contentSecond,
          contentThird, divideSeparator, progressBar, remindHeader, returnItem, returnText,
          ttsCardView, ttsWarnLayout);
    }
    // Only reached after a break. getResourceName throws Resources.NotFoundException if the id
    // cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
