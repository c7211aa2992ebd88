/*
 * Gives typed, non-null references to every view the search engine fragment layout needs, so each
 * view is looked up once. The static inflate method inflates the layout and passes its root to
 * bind. bind resolves each view by id in a fixed order. It then either builds the object through
 * the private constructor or throws, naming the first id it could not find. An instance exists
 * only when every lookup succeeded, so all public fields are final and set. The root must be a
 * FrameLayout because bind casts it, and callers reach that top view through getRootView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.act.customView.SearchToolbar;
import com.nex3z.flowlayout.FlowLayout;

public final class SearchEngineFragmentBinding {
  /**
   * Holds the same view bind received, already cast to FrameLayout; it is private and read only
   * through getRootView.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the view with id exit; the field name and the id differ, so search the layout for
   * exit when tracing it.
   */
  @NonNull
  public final TextView exitText;

  @NonNull
  public final ImageView localDeleteIcon;

  @NonNull
  public final ConstraintLayout localRecentSearchLayout;

  @NonNull
  public final View localRecentSearchSeparator;

  @NonNull
  public final FlowLayout localRecentSearchWords;

  @NonNull
  public final TextView localTitle;

  @NonNull
  public final ScrollView localWordScroll;

  @NonNull
  public final TabLayout pagingTabs;

  @NonNull
  public final ViewPager pagingPager;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final FlowLayout recommendSearchWords;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout searchControlLayout;

  /**
   * Filled from id search_engine and typed as AppCompatEditText, so the layout must use that class
   * or a subclass there.
   */
  @NonNull
  public final AppCompatEditText searchEngineInput;

  @NonNull
  public final TextView searchEngineAccuracy;

  @NonNull
  public final TextView searchEngineAccuracyText;

  @NonNull
  public final TextView searchEngineAccuracyTitle;

  /**
   * Filled from id search_engine_constraintLayout; the name drops the constraintLayout suffix the
   * id carries.
   */
  @NonNull
  public final ConstraintLayout searchEngineLayout;

  @NonNull
  public final ConstraintLayout searchEngineHeader;

  @NonNull
  public final TextView searchEngineMode;

  @NonNull
  public final TextView searchEngineModeTitle;

  @NonNull
  public final ConstraintLayout searchEngineRecentSearchLayout;

  /**
   * Filled from id search_engine_setting_constraintLayout. The next field,
   * searchEngineSettingContainer, comes from search_engine_setting_layout, so check the id before
   * editing either one.
   */
  @NonNull
  public final ConstraintLayout searchEngineSettingLayout;

  @NonNull
  public final ConstraintLayout searchEngineSettingContainer;

  @NonNull
  public final View searchEngineSettingSeparator;

  @NonNull
  public final TextView searchEngineTitle;

  /**
   * Typed as the app's SearchToolbar, so a plain toolbar under this id would fail when bind
   * assigns it.
   */
  @NonNull
  public final SearchToolbar searchEngineToolbar;

  @NonNull
  public final ScrollView searchEngineWordScroll;

  @NonNull
  public final FrameLayout searchMainFragment;

  @NonNull
  public final ConstraintLayout searchRecommendLayout;

  @NonNull
  public final ConstraintLayout searchWordControlLayout;

  /**
   * Filled from the view whose id is view; the field is named divider instead.
   */
  @NonNull
  public final View divider;

  /**
   * Private, so instances come only from bind, which null-checks every view first. The arguments
   * are positional and bind passes them in this exact order. Adding a view means adding a
   * parameter here and an argument at the same position in bind's call.
   */
  private SearchEngineFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView exitText,
      @NonNull ImageView localDeleteIcon, @NonNull ConstraintLayout localRecentSearchLayout,
      @NonNull View localRecentSearchSeparator, @NonNull FlowLayout localRecentSearchWords,
      @NonNull TextView localTitle, @NonNull ScrollView localWordScroll,
      @NonNull TabLayout pagingTabs, @NonNull ViewPager pagingPager,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull FlowLayout recommendSearchWords,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout searchControlLayout,
      @NonNull AppCompatEditText searchEngineInput, @NonNull TextView searchEngineAccuracy,
      @NonNull TextView searchEngineAccuracyText, @NonNull TextView searchEngineAccuracyTitle,
      @NonNull ConstraintLayout searchEngineLayout, @NonNull ConstraintLayout searchEngineHeader,
      @NonNull TextView searchEngineMode, @NonNull TextView searchEngineModeTitle,
      @NonNull ConstraintLayout searchEngineRecentSearchLayout,
      @NonNull ConstraintLayout searchEngineSettingLayout,
      @NonNull ConstraintLayout searchEngineSettingContainer,
      @NonNull View searchEngineSettingSeparator, @NonNull TextView searchEngineTitle,
      @NonNull SearchToolbar searchEngineToolbar, @NonNull ScrollView searchEngineWordScroll,
      @NonNull FrameLayout searchMainFragment, @NonNull ConstraintLayout searchRecommendLayout,
      @NonNull ConstraintLayout searchWordControlLayout, @NonNull View divider) {
    this.rootView = rootView;
    this.exitText = exitText;
    this.localDeleteIcon = localDeleteIcon;
    this.localRecentSearchLayout = localRecentSearchLayout;
    this.localRecentSearchSeparator = localRecentSearchSeparator;
    this.localRecentSearchWords = localRecentSearchWords;
    this.localTitle = localTitle;
    this.localWordScroll = localWordScroll;
    this.pagingTabs = pagingTabs;
    this.pagingPager = pagingPager;
    this.progressBar = progressBar;
    this.recommendSearchWords = recommendSearchWords;
    this.recyclerView = recyclerView;
    this.searchControlLayout = searchControlLayout;
    this.searchEngineInput = searchEngineInput;
    this.searchEngineAccuracy = searchEngineAccuracy;
    this.searchEngineAccuracyText = searchEngineAccuracyText;
    this.searchEngineAccuracyTitle = searchEngineAccuracyTitle;
    this.searchEngineLayout = searchEngineLayout;
    this.searchEngineHeader = searchEngineHeader;
    this.searchEngineMode = searchEngineMode;
    this.searchEngineModeTitle = searchEngineModeTitle;
    this.searchEngineRecentSearchLayout = searchEngineRecentSearchLayout;
    this.searchEngineSettingLayout = searchEngineSettingLayout;
    this.searchEngineSettingContainer = searchEngineSettingContainer;
    this.searchEngineSettingSeparator = searchEngineSettingSeparator;
    this.searchEngineTitle = searchEngineTitle;
    this.searchEngineToolbar = searchEngineToolbar;
    this.searchEngineWordScroll = searchEngineWordScroll;
    this.searchMainFragment = searchMainFragment;
    this.searchRecommendLayout = searchRecommendLayout;
    this.searchWordControlLayout = searchWordControlLayout;
    this.divider = divider;
  }

  /**
   * The top of the inflated tree is only available here, because inflate returns the binding
   * rather than the view.
   */
  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  /**
   * Builds a binding from scratch. When attachToParent is true, parent is dereferenced to add the
   * root, so parent must be non-null in that case. With false, the root is returned unattached and
   * the caller adds it later.
   */
  @NonNull
  public static SearchEngineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout's own top view rather than parent.
    // Passing parent still lets LayoutInflater give the root layout parameters suited to that
    // parent.
    View root = inflater.inflate(R.layout.search_engine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the new tree and throws if any required view is absent from the inflated
    // layout.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. Each result goes into a typed local, so a view of
   * the wrong class under a known id fails with ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public static SearchEngineFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the exception can name the missing view.
    int id;
    // The label and the later String local share the name missingId; Java keeps labels and
    // variables in separate namespaces, so they do not clash. The first null lookup breaks out of
    // the block, skipping the constructor call and falling through to the throw. When all lookups
    // succeed, the return inside the block ends the method, so the throw is unreachable then.
    missingId: {
      // Example: if exit and local_delete_icon are found but local_recent_search_constraintLayout
      // is not, the third break fires with id still set to that third id.
      id = R.id.exit;
      TextView exitText = rootView.findViewById(id);
      if (exitText == null) {
        break missingId;
      }

      id = R.id.local_delete_icon;
      ImageView localDeleteIcon = rootView.findViewById(id);
      if (localDeleteIcon == null) {
        break missingId;
      }

      id = R.id.local_recent_search_constraintLayout;
      ConstraintLayout localRecentSearchLayout = rootView.findViewById(id);
      if (localRecentSearchLayout == null) {
        break missingId;
      }

      id = R.id.local_recent_search_separator;
      View localRecentSearchSeparator = rootView.findViewById(id);
      if (localRecentSearchSeparator == null) {
        break missingId;
      }

      id = R.id.local_recent_search_word;
      FlowLayout localRecentSearchWords = rootView.findViewById(id);
      if (localRecentSearchWords == null) {
        break missingId;
      }

      id = R.id.local_title;
      TextView localTitle = rootView.findViewById(id);
      if (localTitle == null) {
        break missingId;
      }

      id = R.id.local_word_scroll;
      ScrollView localWordScroll = rootView.findViewById(id);
      if (localWordScroll == null) {
        break missingId;
      }

      id = R.id.paging_tabLayout;
      TabLayout pagingTabs = rootView.findViewById(id);
      if (pagingTabs == null) {
        break missingId;
      }

      id = R.id.paging_viewPager;
      ViewPager pagingPager = rootView.findViewById(id);
      if (pagingPager == null) {
        break missingId;
      }

      id = R.id.progress;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recommend_search_flowLayout;
      FlowLayout recommendSearchWords = rootView.findViewById(id);
      if (recommendSearchWords == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_control_constraintLayout;
      ConstraintLayout searchControlLayout = rootView.findViewById(id);
      if (searchControlLayout == null) {
        break missingId;
      }

      // Assignment to AppCompatEditText fails with ClassCastException if the layout puts another
      // widget type under search_engine.
      id = R.id.search_engine;
      AppCompatEditText searchEngineInput = rootView.findViewById(id);
      if (searchEngineInput == null) {
        break missingId;
      }

      id = R.id.search_engine_accuracy;
      TextView searchEngineAccuracy = rootView.findViewById(id);
      if (searchEngineAccuracy == null) {
        break missingId;
      }

      id = R.id.search_engine_accuracy_text;
      TextView searchEngineAccuracyText = rootView.findViewById(id);
      if (searchEngineAccuracyText == null) {
        break missingId;
      }

      id = R.id.search_engine_accuracy_title;
      TextView searchEngineAccuracyTitle = rootView.findViewById(id);
      if (searchEngineAccuracyTitle == null) {
        break missingId;
      }

      id = R.id.search_engine_constraintLayout;
      ConstraintLayout searchEngineLayout = rootView.findViewById(id);
      if (searchEngineLayout == null) {
        break missingId;
      }

      id = R.id.search_engine_header;
      ConstraintLayout searchEngineHeader = rootView.findViewById(id);
      if (searchEngineHeader == null) {
        break missingId;
      }

      id = R.id.search_engine_mode;
      TextView searchEngineMode = rootView.findViewById(id);
      if (searchEngineMode == null) {
        break missingId;
      }

      id = R.id.search_engine_mode_title;
      TextView searchEngineModeTitle = rootView.findViewById(id);
      if (searchEngineModeTitle == null) {
        break missingId;
      }

      id = R.id.search_engine_recent_search_constraintLayout;
      ConstraintLayout searchEngineRecentSearchLayout = rootView.findViewById(id);
      if (searchEngineRecentSearchLayout == null) {
        break missingId;
      }

      id = R.id.search_engine_setting_constraintLayout;
      ConstraintLayout searchEngineSettingLayout = rootView.findViewById(id);
      if (searchEngineSettingLayout == null) {
        break missingId;
      }

      id = R.id.search_engine_setting_layout;
      ConstraintLayout searchEngineSettingContainer = rootView.findViewById(id);
      if (searchEngineSettingContainer == null) {
        break missingId;
      }

      id = R.id.search_engine_setting_separator;
      View searchEngineSettingSeparator = rootView.findViewById(id);
      if (searchEngineSettingSeparator == null) {
        break missingId;
      }

      id = R.id.search_engine_title;
      TextView searchEngineTitle = rootView.findViewById(id);
      if (searchEngineTitle == null) {
        break missingId;
      }

      id = R.id.search_engine_toolbar;
      SearchToolbar searchEngineToolbar = rootView.findViewById(id);
      if (searchEngineToolbar == null) {
        break missingId;
      }

      id = R.id.search_engine_word_scroll;
      ScrollView searchEngineWordScroll = rootView.findViewById(id);
      if (searchEngineWordScroll == null) {
        break missingId;
      }

      id = R.id.search_main_fragment;
      FrameLayout searchMainFragment = rootView.findViewById(id);
      if (searchMainFragment == null) {
        break missingId;
      }

      id = R.id.search_recommend_constraintLayout;
      ConstraintLayout searchRecommendLayout = rootView.findViewById(id);
      if (searchRecommendLayout == null) {
        break missingId;
      }

      id = R.id.search_word_control_constraintLayout;
      ConstraintLayout searchWordControlLayout = rootView.findViewById(id);
      if (searchWordControlLayout == null) {
        break missingId;
      }

      // Last lookup; any later addition must go before the constructor call so it is checked like
      // the others.
      id = R.id.view;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The cast is unchecked at compile time, so a root that is not a FrameLayout throws
      // ClassCastException here even after every child was found.
      return new SearchEngineFragmentBinding((FrameLayout) rootView, exitText, localDeleteIcon,
          localRecentSearchLayout, localRecentSearchSeparator, localRecentSearchWords, localTitle,
          localWordScroll, pagingTabs, pagingPager, progressBar, recommendSearchWords, recyclerView,
          searchControlLayout, searchEngineInput, searchEngineAccuracy, searchEngineAccuracyText,
          searchEngineAccuracyTitle, searchEngineLayout, searchEngineHeader, searchEngineMode,
          searchEngineModeTitle, searchEngineRecentSearchLayout, searchEngineSettingLayout,
          searchEngineSettingContainer, searchEngineSettingSeparator, searchEngineTitle,
          searchEngineToolbar, searchEngineWordScroll, searchMainFragment, searchRecommendLayout,
          searchWordControlLayout, divider);
    }
    // Reached only through a break, so id holds the id that failed; getResourceName gives its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out of bind, and out of inflate when called
    // from there, without callers having to declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
