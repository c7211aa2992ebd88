/*
 * Holds direct references to the views of the pro_feature_check_dialog layout, found once by id so
 * callers avoid repeated lookups. inflate creates the layout, optionally adds it to a parent, and
 * passes the new root to bind. bind resolves every required id under that root and builds the
 * holder, or throws if any view is absent. The root must be a RelativeLayout, because bind casts
 * it without a check.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.lornemex.campus.lite.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * The constructor is private, so instances come only from inflate or bind, and every view field is
 * final and set exactly once.
 */
public final class ProFeatureCheckDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton exitButton;

  @NonNull
  public final AppCompatButton goButton;

  @NonNull
  public final CardView proFeatureCardView;

  @NonNull
  public final ConstraintLayout proFeatureLayout;

  @NonNull
  public final TextView proFeatureContent;

  @NonNull
  public final DotsIndicator proFeatureDotIndicator;

  @NonNull
  public final ConstraintLayout proFeatureHeaderLayout;

  @NonNull
  public final ImageView proFeatureIcon;

  @NonNull
  public final TextView proFeatureTitle;

  @NonNull
  public final ViewPager proFeatureViewPager;

  @NonNull
  public final ImageView proFeatureYouIcon;

  @NonNull
  public final View separator;

  private ProFeatureCheckDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton exitButton, @NonNull AppCompatButton goButton,
      @NonNull CardView proFeatureCardView, @NonNull ConstraintLayout proFeatureLayout,
      @NonNull TextView proFeatureContent, @NonNull DotsIndicator proFeatureDotIndicator,
      @NonNull ConstraintLayout proFeatureHeaderLayout, @NonNull ImageView proFeatureIcon,
      @NonNull TextView proFeatureTitle, @NonNull ViewPager proFeatureViewPager,
      @NonNull ImageView proFeatureYouIcon, @NonNull View separator) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.goButton = goButton;
    this.proFeatureCardView = proFeatureCardView;
    this.proFeatureLayout = proFeatureLayout;
    this.proFeatureContent = proFeatureContent;
    this.proFeatureDotIndicator = proFeatureDotIndicator;
    this.proFeatureHeaderLayout = proFeatureHeaderLayout;
    this.proFeatureIcon = proFeatureIcon;
    this.proFeatureTitle = proFeatureTitle;
    this.proFeatureViewPager = proFeatureViewPager;
    this.proFeatureYouIcon = proFeatureYouIcon;
    this.separator = separator;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProFeatureCheckDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than the parent,
    // while a non-null parent still supplies layout parameters. With attachToParent true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.pro_feature_check_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProFeatureCheckDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup stores its id in id before testing the result, so when a break leaves the block,
    // id still names the view that was missing. Example: if exit is found but go is not, the break
    // at the go check leaves with id equal to R.id.go, and the exception message names that
    // resource.
    missingId: {
      id = R.id.exit;
      // findViewById searches only rootView and its descendants, so a view with the same id in
      // another layout or window is never picked up.
      AppCompatButton exitButton = rootView.findViewById(id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.go;
      AppCompatButton goButton = rootView.findViewById(id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.pro_feature_cardView;
      CardView proFeatureCardView = rootView.findViewById(id);
      if (proFeatureCardView == null) {
        break missingId;
      }

      id = R.id.pro_feature_constraintLayout;
      ConstraintLayout proFeatureLayout = rootView.findViewById(id);
      if (proFeatureLayout == null) {
        break missingId;
      }

      id = R.id.pro_feature_content;
      TextView proFeatureContent = rootView.findViewById(id);
      if (proFeatureContent == null) {
        break missingId;
      }

      id = R.id.pro_feature_dotIndicator;
      DotsIndicator proFeatureDotIndicator = rootView.findViewById(id);
      if (proFeatureDotIndicator == null) {
        break missingId;
      }

      id = R.id.pro_feature_header_constraintLayout;
      ConstraintLayout proFeatureHeaderLayout = rootView.findViewById(id);
      if (proFeatureHeaderLayout == null) {
        break missingId;
      }

      id = R.id.pro_feature_icon;
      ImageView proFeatureIcon = rootView.findViewById(id);
      if (proFeatureIcon == null) {
        break missingId;
      }

      id = R.id.pro_feature_title;
      TextView proFeatureTitle = rootView.findViewById(id);
      if (proFeatureTitle == null) {
        break missingId;
      }

      id = R.id.pro_feature_viewPager;
      ViewPager proFeatureViewPager = rootView.findViewById(id);
      if (proFeatureViewPager == null) {
        break missingId;
      }

      id = R.id.pro_feature_you_icon;
      ImageView proFeatureYouIcon = rootView.findViewById(id);
      if (proFeatureYouIcon == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // Reached only after all twelve views were found; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ProFeatureCheckDialogBinding((RelativeLayout) rootView, exitButton, goButton,
          proFeatureCardView, proFeatureLayout, proFeatureContent, proFeatureDotIndicator,
          proFeatureHeaderLayout, proFeatureIcon, proFeatureTitle, proFeatureViewPager,
          proFeatureYouIcon, separator);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the failure
    // points at the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
