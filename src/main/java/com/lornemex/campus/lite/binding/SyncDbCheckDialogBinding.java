/*
 * Holds typed references to the views of the sync_db_check_dialog layout so callers avoid repeated
 * findViewById lookups. Callers get an instance in one of two ways: inflate builds the view tree
 * from the layout resource and then delegates to bind, or bind is called directly on an already
 * inflated root. bind looks up each required child by id in a fixed order. It fails fast with a
 * NullPointerException naming the first id it cannot find, so a returned binding always has every
 * field set. The root is kept private and exposed through getRoot, and it must be a RelativeLayout
 * or the cast in bind fails.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lornemex.campus.lite.R;

public final class SyncDbCheckDialogBinding {
  /**
   * The top-level view of the layout; it is the very object passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton syncButton;

  @NonNull
  public final TextView askText;

  @NonNull
  public final CardView checkCardView;

  @NonNull
  public final ConstraintLayout checkLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ScrollView scrollView;

  private SyncDbCheckDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatButton syncButton, @NonNull TextView askText,
      @NonNull CardView checkCardView, @NonNull ConstraintLayout checkLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView iconView,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.syncButton = syncButton;
    this.askText = askText;
    this.checkCardView = checkCardView;
    this.checkLayout = checkLayout;
    this.headerLayout = headerLayout;
    this.iconView = iconView;
    this.scrollView = scrollView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncDbCheckDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent. Attaching is then done by addView, so root stays the view that bind
    // expects.
    View root = inflater.inflate(R.layout.sync_db_check_dialog, parent, false);
    if (attachToParent) {
      // This branch dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncDbCheckDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that returned null, which the error message then reports.
    int id;
    // Each lookup breaks out of this block on the first missing view; reaching the return inside
    // means all nine children were found.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sync;
      AppCompatButton syncButton = rootView.findViewById(id);
      if (syncButton == null) {
        break missingId;
      }

      id = R.id.sync_db_check_ask;
      TextView askText = rootView.findViewById(id);
      if (askText == null) {
        break missingId;
      }

      id = R.id.sync_db_check_cardView;
      CardView checkCardView = rootView.findViewById(id);
      if (checkCardView == null) {
        break missingId;
      }

      id = R.id.sync_db_check_constraintLayout;
      ConstraintLayout checkLayout = rootView.findViewById(id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.sync_db_check_header;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.sync_db_check_icon;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.sync_db_check_scroll;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; another root type raises ClassCastException
      // here even when every child exists.
      return new SyncDbCheckDialogBinding((RelativeLayout) rootView, constraintLayout, recyclerView,
          syncButton, askText, checkCardView, checkLayout, headerLayout, iconView, scrollView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing sync
    // button is reported by the name of R.id.sync rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
