/*
 * Holds typed references to the views of the inbox_fragment layout, whose root is a LinearLayout
 * containing a header, a list, a loading indicator and two icons. inflate builds the view tree and
 * passes it to bind. bind resolves seven required views by id in order and either constructs the
 * holder or throws for the first id it cannot find. Callers reach the root through getRoot and the
 * other views through the public final fields.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.lornemex.campus.lite.R;

public final class InboxFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editMailIcon;

  @NonNull
  public final FrameLayout inboxFragment;

  @NonNull
  public final ConstraintLayout inboxHeader;

  @NonNull
  public final RecyclerView inboxRecyclerView;

  @NonNull
  public final TextView inboxTitle;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final ImageView returnIcon;

  private InboxFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView editMailIcon,
      @NonNull FrameLayout inboxFragment, @NonNull ConstraintLayout inboxHeader,
      @NonNull RecyclerView inboxRecyclerView, @NonNull TextView inboxTitle,
      @NonNull ContentLoadingProgressBar progress, @NonNull ImageView returnIcon) {
    this.rootView = rootView;
    this.editMailIcon = editMailIcon;
    this.inboxFragment = inboxFragment;
    this.inboxHeader = inboxHeader;
    this.inboxRecyclerView = inboxRecyclerView;
    this.inboxTitle = inboxTitle;
    this.progress = progress;
    this.returnIcon = returnIcon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InboxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters are derived from it. Attaching is done by
    // addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.inbox_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxFragmentBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a miss reports the missing one
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor. If edit_mail_icon is
    // found but inbox_fragment is not, the second break fires and the error names inbox_fragment.
    missingId: {
      id = R.id.edit_mail_icon;
      ImageView editMailIcon = (ImageView) rootView.findViewById(id);
      if (editMailIcon == null) {
        break missingId;
      }

      id = R.id.inbox_fragment;
      FrameLayout inboxFragment = (FrameLayout) rootView.findViewById(id);
      if (inboxFragment == null) {
        break missingId;
      }

      id = R.id.inbox_header;
      ConstraintLayout inboxHeader = (ConstraintLayout) rootView.findViewById(id);
      if (inboxHeader == null) {
        break missingId;
      }

      id = R.id.inbox_recycler_view;
      RecyclerView inboxRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (inboxRecyclerView == null) {
        break missingId;
      }

      id = R.id.inbox_title;
      TextView inboxTitle = (TextView) rootView.findViewById(id);
      if (inboxTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      // If the layout declares a view of another type under this id, this cast throws
      // ClassCastException instead of the missing-view error.
      ContentLoadingProgressBar progress = (ContentLoadingProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.return_icon;
      ImageView returnIcon = (ImageView) rootView.findViewById(id);
      if (returnIcon == null) {
        break missingId;
      }

      return new InboxFragmentBinding((LinearLayout) rootView, editMailIcon, inboxFragment,
          inboxHeader, inboxRecyclerView, inboxTitle, progress, returnIcon);
    }
    // Only reachable through a break, so id is always the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
