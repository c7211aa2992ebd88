/*
 * Wraps the search fragment layout, whose root is a single FrameLayout, without any data binding.
 * inflate builds the view tree and bind wraps an existing one; either way getRoot and frameLayout
 * point at the same view.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lornemex.campus.lite.R;

public final class SearchFragmentBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout frameLayout;

  private SearchFragmentBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout frameLayout) {
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always receives the layout's own root rather than the
    // parent. Attaching afterwards with addView keeps that behavior when attachToParent is true.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // A null view fails fast here with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a FrameLayout; any other root type throws
    // ClassCastException.
    FrameLayout frameLayout = (FrameLayout) rootView;

    return new SearchFragmentBinding((FrameLayout) rootView, frameLayout);
  }
}
