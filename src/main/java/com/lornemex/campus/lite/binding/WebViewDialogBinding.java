/*
 * Gives typed access to R.layout.web_view_dialog: a browser-choice icon, a close label and a frame
 * layout inside a ConstraintLayout root. inflate builds the tree and delegates to bind. bind looks
 * up the three children by id and either returns an instance that never changes or throws naming
 * the first missing id.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornemex.campus.lite.R;

public final class WebViewDialogBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView chooseBrowserIcon;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final ConstraintLayout webContainer;

  @NonNull
  public final FrameLayout webLayout;

  /**
   * webLayout comes before webContainer in the parameter list, the reverse of the field order.
   * Callers must pass them in parameter order, as bind does.
   */
  private WebViewDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView chooseBrowserIcon, @NonNull TextView closeText,
      @NonNull FrameLayout webLayout, @NonNull ConstraintLayout webContainer) {
    this.rootLayout = rootLayout;
    this.chooseBrowserIcon = chooseBrowserIcon;
    this.closeText = closeText;
    this.webContainer = webContainer;
    this.webLayout = webLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WebViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewDialogBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.choose_browser_icon;
      ImageView chooseBrowserIcon = rootView.findViewById(id);
      if (chooseBrowserIcon == null) {
        break missingId;
      }

      id = R.id.close;
      TextView closeText = rootView.findViewById(id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.web_Layout;
      FrameLayout webLayout = rootView.findViewById(id);
      if (webLayout == null) {
        break missingId;
      }

      // webContainer is not looked up: it is the root itself, so it and rootLayout refer to the
      // same view. The root must be a ConstraintLayout.
      ConstraintLayout webContainer = (ConstraintLayout) rootView;

      return new WebViewDialogBinding((ConstraintLayout) rootView, chooseBrowserIcon, closeText,
          webLayout, webContainer);
    }
    // Only reached by a break, with id naming whichever of the three lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
