/*
 * Wraps the inbox_dialog layout. inflate builds the view tree and bind looks up the one required
 * FrameLayout, returning a holder whose getRoot is the RelativeLayout root. A missing view becomes
 * a NullPointerException that names the resource, not a null field.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lornemex.campus.lite.R;

public final class InboxDialogBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout inboxLayout;

  private InboxDialogBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout inboxLayout) {
    this.rootView = rootView;
    this.inboxLayout = inboxLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InboxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes bind receive the new root rather than parent. parent may be null
    // only when attachToParent is false; with true, addView is called on it.
    View root = inflater.inflate(R.layout.inbox_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup can break out of this labeled block to the single failure path below, where id
    // still names the view that was not found.
    missingId: {
      id = R.id.inbox_layout;
      FrameLayout inboxLayout = (FrameLayout) rootView.findViewById(id);
      if (inboxLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root throws
      // ClassCastException.
      return new InboxDialogBinding((RelativeLayout) rootView, inboxLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
