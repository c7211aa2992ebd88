/*
 * Resolves the search_anim_fragment layout into typed references. inflate builds the views, and
 * bind looks up twelve required children by id and returns a holder whose getRoot is the
 * FrameLayout root. Lookups run in a fixed order and stop at the first missing view, whose
 * resource name goes into the thrown NullPointerException. Nothing here sets text or listeners;
 * callers work on the public fields.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.act.customView.SearchToolbar;

public final class SearchAnimFragmentBinding {

  @NonNull
  public final ImageView displayFeatureIcon;

  @NonNull
  public final ConstraintLayout displayFeatureLayout;

  @NonNull
  public final TextView displayFeatureText;

  @NonNull
  public final ImageView fundingIcon;

  @NonNull
  public final ConstraintLayout fundingLayout;

  @NonNull
  public final TextView fundingText;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final ConstraintLayout searchInputLayout;

  @NonNull
  public final SearchToolbar searchToolbar;

  @NonNull
  public final ConstraintLayout searchLayout;

  /**
   * The layout root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  private SearchAnimFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView displayFeatureIcon, @NonNull ConstraintLayout displayFeatureLayout,
      @NonNull TextView displayFeatureText, @NonNull ImageView fundingIcon,
      @NonNull ConstraintLayout fundingLayout, @NonNull TextView fundingText,
      @NonNull ImageView navigationIcon, @NonNull ImageView photoImage,
      @NonNull AppCompatEditText searchInput, @NonNull ConstraintLayout searchInputLayout,
      @NonNull SearchToolbar searchToolbar, @NonNull ConstraintLayout searchLayout) {
    this.rootView = rootView;
    this.displayFeatureIcon = displayFeatureIcon;
    this.displayFeatureLayout = displayFeatureLayout;
    this.displayFeatureText = displayFeatureText;
    this.fundingIcon = fundingIcon;
    this.fundingLayout = fundingLayout;
    this.fundingText = fundingText;
    this.navigationIcon = navigationIcon;
    this.photoImage = photoImage;
    this.searchInput = searchInput;
    this.searchInputLayout = searchInputLayout;
    this.searchToolbar = searchToolbar;
    this.searchLayout = searchLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAnimFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, which bind needs; parent is used only for
    // layout parameters here.
    View root = inflater.inflate(R.layout.search_anim_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null despite the annotation, or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAnimFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the block so the failure path can report the last id tried.
    int id;
    // Any failed lookup breaks out of this block, so the constructor below runs only after all
    // twelve views were found.
    missingId: {
      id = R.id.display_feature_icon;
      ImageView displayFeatureIcon = (ImageView) rootView.findViewById(id);
      if (displayFeatureIcon == null) {
        break missingId;
      }

      id = R.id.display_feature_layout;
      ConstraintLayout displayFeatureLayout = (ConstraintLayout) rootView.findViewById(id);
      if (displayFeatureLayout == null) {
        break missingId;
      }

      id = R.id.display_feature_text;
      TextView displayFeatureText = (TextView) rootView.findViewById(id);
      if (displayFeatureText == null) {
        break missingId;
      }

      id = R.id.funding_icon;
      ImageView fundingIcon = (ImageView) rootView.findViewById(id);
      if (fundingIcon == null) {
        break missingId;
      }

      id = R.id.funding_layout;
      ConstraintLayout fundingLayout = (ConstraintLayout) rootView.findViewById(id);
      if (fundingLayout == null) {
        break missingId;
      }

      id = R.id.funding_text;
      TextView fundingText = (TextView) rootView.findViewById(id);
      if (fundingText == null) {
        break missingId;
      }

      id = R.id.navigation_icon;
      ImageView navigationIcon = (ImageView) rootView.findViewById(id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.photoImage;
      ImageView photoImage = (ImageView) rootView.findViewById(id);
      if (photoImage == null) {
        break missingId;
      }

      // The edit field is looked up under search_anim and exposed as searchInput, so the field
      // name differs from the id.
      id = R.id.search_anim;
      AppCompatEditText searchInput = (AppCompatEditText) rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      // searchInputLayout comes from search_anim_layout, while searchLayout further down comes
      // from search_constraintLayout.
      id = R.id.search_anim_layout;
      ConstraintLayout searchInputLayout = (ConstraintLayout) rootView.findViewById(id);
      if (searchInputLayout == null) {
        break missingId;
      }

      // The cast expects the app's SearchToolbar under this id; a different view class there
      // throws ClassCastException.
      id = R.id.search_anim_toolbar;
      SearchToolbar searchToolbar = (SearchToolbar) rootView.findViewById(id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.search_constraintLayout;
      ConstraintLayout searchLayout = (ConstraintLayout) rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to hold, even when every child was found.
      return new SearchAnimFragmentBinding((FrameLayout) rootView, displayFeatureIcon,
          displayFeatureLayout, displayFeatureText, fundingIcon, fundingLayout, fundingText,
          navigationIcon, photoImage, searchInput, searchInputLayout, searchToolbar,
          searchLayout);
    }
    // For example, if photoImage is absent, id still equals R.id.photoImage, and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
