/*
 * Holds typed references to the views of the show_api_dialog layout: a RelativeLayout root with a
 * CardView, a ConstraintLayout item, an EditText, two plain separator views and several text
 * views. inflate builds the tree and hands it to bind, which finds all nine required views by id
 * in a fixed order. The first missing view stops the lookup and raises a NullPointerException
 * naming its resource. Nothing here sets text or listeners.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornemex.campus.lite.R;

public final class ShowApiDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divideSeparator;

  @NonNull
  public final View divideVerticalSeparator;

  @NonNull
  public final ConstraintLayout returnItem;

  @NonNull
  public final TextView returnText;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final CardView showApiCardView;

  @NonNull
  public final ConstraintLayout showApiConstraintLayout;

  @NonNull
  public final TextView showApiHeader;

  @NonNull
  public final EditText showApiKey;

  private ShowApiDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull View divideSeparator, @NonNull View divideVerticalSeparator,
      @NonNull ConstraintLayout returnItem, @NonNull TextView returnText,
      @NonNull TextView sendText, @NonNull CardView showApiCardView,
      @NonNull ConstraintLayout showApiConstraintLayout, @NonNull TextView showApiHeader,
      @NonNull EditText showApiKey) {
    this.rootView = rootView;
    this.divideSeparator = divideSeparator;
    this.divideVerticalSeparator = divideVerticalSeparator;
    this.returnItem = returnItem;
    this.returnText = returnText;
    this.sendText = sendText;
    this.showApiCardView = showApiCardView;
    this.showApiConstraintLayout = showApiConstraintLayout;
    this.showApiHeader = showApiHeader;
    this.showApiKey = showApiKey;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // The root is private and exposed only through getRoot, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ShowApiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.show_api_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowApiDialogBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.divide_separator;
      // The separators are kept as plain View, so no cast is applied and any view type satisfies
      // the lookup.
      View divideSeparator = rootView.findViewById(id);
      if (divideSeparator == null) {
        break missingId;
      }

      id = R.id.divide_vertical_separator;
      View divideVerticalSeparator = rootView.findViewById(id);
      if (divideVerticalSeparator == null) {
        break missingId;
      }

      id = R.id.return_item;
      ConstraintLayout returnItem = (ConstraintLayout) rootView.findViewById(id);
      if (returnItem == null) {
        break missingId;
      }

      id = R.id.return_text;
      TextView returnText = (TextView) rootView.findViewById(id);
      if (returnText == null) {
        break missingId;
      }

      id = R.id.send_text;
      TextView sendText = (TextView) rootView.findViewById(id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.show_api_cardView;
      CardView showApiCardView = (CardView) rootView.findViewById(id);
      if (showApiCardView == null) {
        break missingId;
      }

      id = R.id.show_api_constraintLayout;
      ConstraintLayout showApiConstraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (showApiConstraintLayout == null) {
        break missingId;
      }

      id = R.id.show_api_header;
      TextView showApiHeader = (TextView) rootView.findViewById(id);
      if (showApiHeader == null) {
        break missingId;
      }

      id = R.id.show_api_key;
      // The key field is the last check; reaching the return means all nine views were found.
      EditText showApiKey = (EditText) rootView.findViewById(id);
      if (showApiKey == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ShowApiDialogBinding((RelativeLayout) rootView, divideSeparator,
          divideVerticalSeparator, returnItem, returnText, sendText, showApiCardView,
          showApiConstraintLayout, showApiHeader, showApiKey);
    }
    // Example: if show_api_header is absent, the first seven lookups succeed and id is left at
    // R.id.show_api_header. getResourceName turns that id into the full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
