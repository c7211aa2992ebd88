/*
 * Gives typed access to the note manager dialog layout, whose root is a SwipeBackLayout. inflate
 * creates the layout and passes its root to bind, which looks up five required children by id and
 * throws on the first missing one, naming it. The root is held twice, as the private rootView
 * returned by getRoot and as the public swipeLayout field, and both point to the same object.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.lornemex.campus.lite.R;
import com.liuguangqiang.swipeback.SwipeBackLayout;

public final class NoteManagerDialogBinding {
  @NonNull
  private final SwipeBackLayout rootView;

  @NonNull
  public final FrameLayout noteManagerFragment;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeBackLayout swipeLayout;

  @NonNull
  public final TextView noteManagerTitle;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ImageView sortIcon;

  private NoteManagerDialogBinding(@NonNull SwipeBackLayout rootView,
      @NonNull FrameLayout noteManagerFragment, @NonNull RecyclerView recyclerView,
      @NonNull SwipeBackLayout swipeLayout, @NonNull TextView noteManagerTitle,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull ImageView sortIcon) {
    this.rootView = rootView;
    this.noteManagerFragment = noteManagerFragment;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.noteManagerTitle = noteManagerTitle;
    this.progressBar = progressBar;
    this.sortIcon = sortIcon;
  }

  @NonNull
  public SwipeBackLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteManagerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.note_manager_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteManagerDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups break out at the first null result, and id still holds that identifier, so the
    // message always names the earliest absent view in this order.
    missingId: {
      id = R.id.note_manager_fragment;
      FrameLayout noteManagerFragment = rootView.findViewById(id);
      if (noteManagerFragment == null) {
        break missingId;
      }

      id = R.id.note_manager_recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // swipeLayout is the root itself, not a looked-up child, so no null check applies. The cast
      // throws ClassCastException if bind is given a view that is not a SwipeBackLayout.
      SwipeBackLayout swipeLayout = (SwipeBackLayout) rootView;

      id = R.id.note_manager_title;
      TextView noteManagerTitle = rootView.findViewById(id);
      if (noteManagerTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sort_icon;
      ImageView sortIcon = rootView.findViewById(id);
      if (sortIcon == null) {
        break missingId;
      }

      // swipeLayout is passed for both rootView and swipeLayout, so getRoot() and the swipeLayout
      // field return the same instance.
      return new NoteManagerDialogBinding(swipeLayout, noteManagerFragment,
          recyclerView, swipeLayout, noteManagerTitle, progressBar, sortIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
