/*
 * Gives typed access to the views of the post_search_manager_fragment layout: inflate builds the
 * view tree and hands its root to bind, which finds every required child by id and passes them all
 * to the private constructor. A binding holds only these final references and no other state, so
 * one instance belongs to exactly one inflated tree. Callers either use inflate or call bind on a
 * root they inflated themselves. Both paths end in bind, so a root that lacks any expected id
 * throws from either one.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lornemex.campus.lite.R;
import com.nex3z.flowlayout.FlowLayout;

public final class PostSearchManagerFragmentBinding {
  /**
   * The inflated layout root that getRoot returns. It is the same object as container, because
   * bind passes the root, cast to FrameLayout, for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout recentSearchLayout;

  @NonNull
  public final Toolbar searchBar;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ImageView recentSearchDeleteIcon;

  @NonNull
  public final TextView recentSearchTitle;

  @NonNull
  public final FlowLayout recentSearchWord;

  @NonNull
  public final ScrollView recentSearchWordScroll;

  @NonNull
  public final ImageView returnIcon;

  @NonNull
  public final View searchModeSeparator;

  @NonNull
  public final AppCompatSpinner searchModeSpinner;

  @NonNull
  public final TextView searchModeTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private PostSearchManagerFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout container, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout recentSearchLayout, @NonNull Toolbar searchBar,
      @NonNull AppCompatEditText searchEditText, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull ImageView recentSearchDeleteIcon, @NonNull TextView recentSearchTitle,
      @NonNull FlowLayout recentSearchWord, @NonNull ScrollView recentSearchWordScroll,
      @NonNull ImageView returnIcon, @NonNull View searchModeSeparator,
      @NonNull AppCompatSpinner searchModeSpinner, @NonNull TextView searchModeTitle,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.contentLayout = contentLayout;
    this.container = container;
    this.headerLayout = headerLayout;
    this.recentSearchLayout = recentSearchLayout;
    this.searchBar = searchBar;
    this.searchEditText = searchEditText;
    this.progressBar = progressBar;
    this.recentSearchDeleteIcon = recentSearchDeleteIcon;
    this.recentSearchTitle = recentSearchTitle;
    this.recentSearchWord = recentSearchWord;
    this.recentSearchWordScroll = recentSearchWordScroll;
    this.returnIcon = returnIcon;
    this.searchModeSeparator = searchModeSeparator;
    this.searchModeSpinner = searchModeSpinner;
    this.searchModeTitle = searchModeTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostSearchManagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, so bind receives the right view. Passing parent still lets the inflater
    // build layout params for the root from it.
    View root = inflater.inflate(R.layout.post_search_manager_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If an id is missing, the exception is thrown with the
    // view already added to parent.
    return bind(root);
  }

  @NonNull
  public static PostSearchManagerFragmentBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skips the return and falls through to the
    // exception below, with id still holding the value that was not found. Lookups run in this
    // order, so only the first missing id is reported. For example, if both the header id and the
    // tabLayout id were absent, the message would name the header id.
    missingId: {
      id = R.id.post_search_manager_constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.post_search_manager_content_constraintLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // container is the root itself, not a child lookup. If the layout root is not a FrameLayout,
      // this cast throws ClassCastException instead of the missing-view exception. Because it
      // comes after the first two lookups, a missing view among those two is reported first.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.post_search_manager_header;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.post_search_manager_recent_search;
      ConstraintLayout recentSearchLayout = rootView.findViewById(id);
      if (recentSearchLayout == null) {
        break missingId;
      }

      id = R.id.post_search_manager_searchBar;
      Toolbar searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.post_search_manager_searchEditText;
      AppCompatEditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      // The id name progress is also used by the other dialog layouts here. The lookup is limited
      // to rootView's subtree, so only this layout's progress bar is found.
      id = R.id.progress;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recent_search_delete_icon;
      ImageView recentSearchDeleteIcon = rootView.findViewById(id);
      if (recentSearchDeleteIcon == null) {
        break missingId;
      }

      id = R.id.recent_search_title;
      TextView recentSearchTitle = rootView.findViewById(id);
      if (recentSearchTitle == null) {
        break missingId;
      }

      id = R.id.recent_search_word;
      FlowLayout recentSearchWord = rootView.findViewById(id);
      if (recentSearchWord == null) {
        break missingId;
      }

      id = R.id.recent_search_word_scroll;
      ScrollView recentSearchWordScroll = rootView.findViewById(id);
      if (recentSearchWordScroll == null) {
        break missingId;
      }

      id = R.id.return_icon;
      ImageView returnIcon = rootView.findViewById(id);
      if (returnIcon == null) {
        break missingId;
      }

      id = R.id.search_mode_separator;
      View searchModeSeparator = rootView.findViewById(id);
      if (searchModeSeparator == null) {
        break missingId;
      }

      id = R.id.search_mode_spinner;
      AppCompatSpinner searchModeSpinner = rootView.findViewById(id);
      if (searchModeSpinner == null) {
        break missingId;
      }

      id = R.id.search_mode_title;
      TextView searchModeTitle = rootView.findViewById(id);
      if (searchModeTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Every local here is non-null. The root is cast to FrameLayout a second time, so getRoot
      // and container return the same view.
      return new PostSearchManagerFragmentBinding((FrameLayout) rootView, constraintLayout,
          contentLayout, container, headerLayout, recentSearchLayout, searchBar, searchEditText,
          progressBar, recentSearchDeleteIcon, recentSearchTitle, recentSearchWord,
          recentSearchWordScroll, returnIcon, searchModeSeparator, searchModeSpinner,
          searchModeTitle, tabLayout, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view produces this one exception type with the same message prefix, whichever
    // lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
