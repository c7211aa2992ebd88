/*
 * Holds typed references to every view of the reference_fragment layout so callers reach them
 * without repeated lookups. inflate creates the layout and hands it to bind. bind looks up each
 * required view by ID in a fixed order. It then either builds the holder through the private
 * constructor or throws, naming the first ID it could not find. The result never changes: every
 * field is final and set once, and getRoot returns the top FrameLayout for the caller to attach or
 * show.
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

/**
 * Instances come only from bind, because the constructor is private, so every holder has root and
 * all 28 public view fields set to non-null views, and none of them can be reassigned afterwards.
 */
@SuppressWarnings("unchecked")
public final class ReferenceFragmentBinding {

  /**
   * Private so that callers reach the top view through getRoot; it refers to the same FrameLayout
   * object as referenceRoot.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView cancelSearch;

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
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final ImageView recentSearchDeleteIcon;

  @NonNull
  public final TextView recentSearchTitle;

  @NonNull
  public final FlowLayout recentSearchWord;

  @NonNull
  public final ScrollView recentSearchWordScroll;

  @NonNull
  public final ConstraintLayout referenceConstraintLayout;

  @NonNull
  public final ConstraintLayout referenceContentConstraintLayout;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so this field and getRoot()
   * always give the same object.
   */
  @NonNull
  public final FrameLayout referenceRoot;

  @NonNull
  public final ConstraintLayout referenceHeader;

  @NonNull
  public final ConstraintLayout referenceRecentSearch;

  @NonNull
  public final TextView referenceTitle;

  @NonNull
  public final Toolbar searchBar;

  @NonNull
  public final ConstraintLayout searchConstraintLayout;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Declared as plain View, so a view of any class carrying the search_mode_separator ID is
   * accepted.
   */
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

  /**
   * Only assigns; it does no null checks of its own and relies on bind having rejected every
   * missing view first. bind passes the same object as rootView and referenceRoot.
   */
  private ReferenceFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelSearch,
      @NonNull ImageView displayFeatureIcon, @NonNull ConstraintLayout displayFeatureLayout,
      @NonNull TextView displayFeatureText, @NonNull ImageView fundingIcon,
      @NonNull ConstraintLayout fundingLayout, @NonNull TextView fundingText,
      @NonNull ImageView navigationIcon, @NonNull ContentLoadingProgressBar progress,
      @NonNull ImageView recentSearchDeleteIcon, @NonNull TextView recentSearchTitle,
      @NonNull FlowLayout recentSearchWord, @NonNull ScrollView recentSearchWordScroll,
      @NonNull ConstraintLayout referenceConstraintLayout,
      @NonNull ConstraintLayout referenceContentConstraintLayout,
      @NonNull FrameLayout referenceRoot, @NonNull ConstraintLayout referenceHeader,
      @NonNull ConstraintLayout referenceRecentSearch, @NonNull TextView referenceTitle,
      @NonNull Toolbar searchBar, @NonNull ConstraintLayout searchConstraintLayout,
      @NonNull AppCompatEditText searchEditText, @NonNull ImageView searchIcon,
      @NonNull View searchModeSeparator, @NonNull AppCompatSpinner searchModeSpinner,
      @NonNull TextView searchModeTitle, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.cancelSearch = cancelSearch;
    this.displayFeatureIcon = displayFeatureIcon;
    this.displayFeatureLayout = displayFeatureLayout;
    this.displayFeatureText = displayFeatureText;
    this.fundingIcon = fundingIcon;
    this.fundingLayout = fundingLayout;
    this.fundingText = fundingText;
    this.navigationIcon = navigationIcon;
    this.progress = progress;
    this.recentSearchDeleteIcon = recentSearchDeleteIcon;
    this.recentSearchTitle = recentSearchTitle;
    this.recentSearchWord = recentSearchWord;
    this.recentSearchWordScroll = recentSearchWordScroll;
    this.referenceConstraintLayout = referenceConstraintLayout;
    this.referenceContentConstraintLayout = referenceContentConstraintLayout;
    this.referenceRoot = referenceRoot;
    this.referenceHeader = referenceHeader;
    this.referenceRecentSearch = referenceRecentSearch;
    this.referenceTitle = referenceTitle;
    this.searchBar = searchBar;
    this.searchConstraintLayout = searchConstraintLayout;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.searchModeSeparator = searchModeSeparator;
    this.searchModeSpinner = searchModeSpinner;
    this.searchModeTitle = searchModeTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Returns the FrameLayout that was passed to bind, which for inflate is the freshly inflated
   * view.
   */
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * parent is given to the inflater with attachToRoot false, so it can supply layout parameters
   * without the inflater adding the view. Attaching is done separately below so that the view
   * handed to bind is always the inflated layout itself, never the parent that a true flag would
   * make inflate return.
   */
  @NonNull
  public static ReferenceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reference_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is then called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown even though
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Each findViewById result is assigned to a variable of the expected class, so a view of the
   * wrong class throws ClassCastException at that assignment. A missing view ends the lookups
   * early and leads to the NullPointerException at the end.
   */
  @NonNull
  public static ReferenceFragmentBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails and the block is left, id still holds
    // the ID that was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // while completing every lookup returns from inside it. Lookups run in the order shown, so if
    // both cancel_search and viewPager are missing, the exception names cancel_search.
    missingId: {
      id = R.id.cancel_search;
      TextView cancelSearch = rootView.findViewById(id);
      if (cancelSearch == null) {
        break missingId;
      }

      id = R.id.display_feature_icon;
      ImageView displayFeatureIcon = rootView.findViewById(id);
      if (displayFeatureIcon == null) {
        break missingId;
      }

      id = R.id.display_feature_layout;
      ConstraintLayout displayFeatureLayout = rootView.findViewById(id);
      if (displayFeatureLayout == null) {
        break missingId;
      }

      id = R.id.display_feature_text;
      TextView displayFeatureText = rootView.findViewById(id);
      if (displayFeatureText == null) {
        break missingId;
      }

      id = R.id.funding_icon;
      ImageView fundingIcon = rootView.findViewById(id);
      if (fundingIcon == null) {
        break missingId;
      }

      id = R.id.funding_layout;
      ConstraintLayout fundingLayout = rootView.findViewById(id);
      if (fundingLayout == null) {
        break missingId;
      }

      id = R.id.funding_text;
      TextView fundingText = rootView.findViewById(id);
      if (fundingText == null) {
        break missingId;
      }

      id = R.id.navigation_icon;
      ImageView navigationIcon = rootView.findViewById(id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      ContentLoadingProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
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

      id = R.id.reference_constraintLayout;
      ConstraintLayout referenceConstraintLayout = rootView.findViewById(id);
      if (referenceConstraintLayout == null) {
        break missingId;
      }

      id = R.id.reference_content_constraintLayout;
      ConstraintLayout referenceContentConstraintLayout = rootView.findViewById(id);
      if (referenceContentConstraintLayout == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view; the cast throws
      // ClassCastException when rootView is not a FrameLayout, even if every earlier lookup
      // succeeded.
      FrameLayout referenceRoot = (FrameLayout) rootView;

      id = R.id.reference_header;
      ConstraintLayout referenceHeader = rootView.findViewById(id);
      if (referenceHeader == null) {
        break missingId;
      }

      id = R.id.reference_recent_search;
      ConstraintLayout referenceRecentSearch = rootView.findViewById(id);
      if (referenceRecentSearch == null) {
        break missingId;
      }

      id = R.id.reference_title;
      TextView referenceTitle = rootView.findViewById(id);
      if (referenceTitle == null) {
        break missingId;
      }

      id = R.id.searchBar;
      Toolbar searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_constraintLayout;
      ConstraintLayout searchConstraintLayout = rootView.findViewById(id);
      if (searchConstraintLayout == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      AppCompatEditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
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

      // rootView is cast to FrameLayout again for the root field, so root and referenceRoot are
      // one and the same object.
      return new ReferenceFragmentBinding((FrameLayout) rootView, cancelSearch, displayFeatureIcon,
          displayFeatureLayout, displayFeatureText, fundingIcon, fundingLayout, fundingText,
          navigationIcon, progress, recentSearchDeleteIcon, recentSearchTitle, recentSearchWord,
          recentSearchWordScroll, referenceConstraintLayout, referenceContentConstraintLayout,
          referenceRoot, referenceHeader, referenceRecentSearch, referenceTitle, searchBar,
          searchConstraintLayout, searchEditText, searchIcon, searchModeSeparator, searchModeSpinner,
          searchModeTitle, tabLayout, viewPager);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // names the view instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
