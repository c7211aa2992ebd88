/*
 * Provides typed handles to the views of the board_post_detail_fragment layout. These are a header
 * with title, search and return icons, a swipe-refresh container around a recycler view, and a
 * progress bar. inflate creates the tree detached and then calls bind. bind resolves each child id
 * in turn and either returns a fully populated binding or throws a NullPointerException naming the
 * first id not found. Every public field is final and set only in the private constructor, so the
 * references stay fixed for the life of the binding and belong to the root returned by getRoot.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornemex.campus.lite.R;

public final class BoardPostDetailFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ImageView returnIcon;

  private BoardPostDetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout mainLayout,
      @NonNull RecyclerView recyclerView, @NonNull ImageView searchIcon,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView titleText,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull ImageView returnIcon) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.searchIcon = searchIcon;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.returnIcon = returnIcon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardPostDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's LinearLayout root; with true the
    // inflater would return the parent instead, and the cast in bind would not apply to it.
    View root = inflater.inflate(R.layout.board_post_detail_fragment, parent, false);
    if (attachToParent) {
      // Adding the view after inflation still attaches it while keeping root as the layout root;
      // parent must not be null in this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardPostDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. findViewById searches the whole subtree, so nested views
    // such as the recycler view inside the swipe-refresh layout are found from the root.
    missingId: {
      id = R.id.board_post_detail_header;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.board_post_detail_main_constraintLayout;
      ConstraintLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.board_post_detail_recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.board_post_detail_search_icon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.board_post_detail_swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.board_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The progress id is also used by other layouts; bind searches only this root's subtree, so
      // it finds this layout's own bar.
      id = R.id.progress;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.return_icon;
      ImageView returnIcon = rootView.findViewById(id);
      if (returnIcon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException rather than with
      // the missing-id NullPointerException.
      return new BoardPostDetailFragmentBinding((LinearLayout) rootView, headerLayout, mainLayout,
          recyclerView, searchIcon, swipeRefreshLayout, titleText, progressBar, returnIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
