/*
 * Wraps one inflated funding_dialog layout as a set of typed, non-null view references, so callers
 * read fields instead of searching the view tree themselves. inflate() builds the view tree from
 * R.layout.funding_dialog and, if asked, adds it to a parent, then hands the new root to bind().
 * bind() finds every required child by id in a fixed order, stops at the first one that is absent
 * and throws an exception naming that id. Only when every lookup succeeds does it call the private
 * constructor, so a FundingDialogBinding never holds a null field. The root must be a
 * SwipeBackLayout, and the swipeBackLayout field refers to that same root object.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.lornemex.campus.lite.R;
import com.liuguangqiang.swipeback.SwipeBackLayout;

/**
 * Immutable holder: every field is final and assigned once in the constructor, so the references
 * never change for the life of the binding, although the views they point at stay mutable and
 * belong to the view tree they were found in. Instances come only from bind(), directly or through
 * inflate(), because the constructor is private.
 */
public final class FundingDialogBinding {
  /**
   * The top of the bound tree and the object getRoot() returns; it is private, and callers reach
   * the same instance through the public swipeBackLayout field, which bind() fills with the same
   * cast of rootView.
   */
  @NonNull
  private final SwipeBackLayout rootView;

  /**
   * Start of the articleLink row. Eight rows share one shape: an outer ConstraintLayout,
   * Efficient, Learn and Pro ConstraintLayouts each paired with an icon, and a title TextView.
   * Only some rows also carry a plain icon or a tip, so check each row's fields before writing
   * code that loops over all of them.
   */
  @NonNull
  public final ConstraintLayout articleLinkConstraintLayout;

  @NonNull
  public final ConstraintLayout articleLinkEfficient;

  @NonNull
  public final ImageView articleLinkEfficientIcon;

  @NonNull
  public final ImageView articleLinkIcon;

  @NonNull
  public final ConstraintLayout articleLinkLearn;

  @NonNull
  public final ImageView articleLinkLearnIcon;

  @NonNull
  public final ConstraintLayout articleLinkPro;

  @NonNull
  public final ImageView articleLinkProIcon;

  /**
   * articleLinkTip is one of only four tip TextViews; the articleLink, associationData, bookMark
   * and speech rows have one, while the highlight, multiplePaging, noAds and themeColor rows do
   * not.
   */
  @NonNull
  public final TextView articleLinkTip;

  @NonNull
  public final TextView articleLinkTitle;

  /**
   * The associationData row has the full set of fields, including both the plain icon and the tip,
   * just like articleLink.
   */
  @NonNull
  public final ConstraintLayout associationDataConstraintLayout;

  @NonNull
  public final ConstraintLayout associationDataEfficient;

  @NonNull
  public final ImageView associationDataEfficientIcon;

  @NonNull
  public final ImageView associationDataIcon;

  @NonNull
  public final ConstraintLayout associationDataLearn;

  @NonNull
  public final ImageView associationDataLearnIcon;

  @NonNull
  public final ConstraintLayout associationDataPro;

  @NonNull
  public final ImageView associationDataProIcon;

  @NonNull
  public final TextView associationDataTip;

  @NonNull
  public final TextView associationDataTitle;

  /**
   * The bookMark row also has the full set, so code written for the articleLink row can be reused
   * here field by field.
   */
  @NonNull
  public final ConstraintLayout bookMarkConstraintLayout;

  @NonNull
  public final ConstraintLayout bookMarkEfficient;

  @NonNull
  public final ImageView bookMarkEfficientIcon;

  @NonNull
  public final ImageView bookMarkIcon;

  @NonNull
  public final ConstraintLayout bookMarkLearn;

  @NonNull
  public final ImageView bookMarkLearnIcon;

  @NonNull
  public final ConstraintLayout bookMarkPro;

  @NonNull
  public final ImageView bookMarkProIcon;

  @NonNull
  public final TextView bookMarkTip;

  @NonNull
  public final TextView bookMarkTitle;

  /**
   * First of three subscription blocks (efficient, learn/learning, pro). Each block has billing,
   * button and plan ConstraintLayouts, an introduce ImageView, a plan title TextView and two
   * purchase-style ImageViews whose names differ per block.
   */
  @NonNull
  public final ConstraintLayout efficientSubscriptionBillingConstraintLayout;

  @NonNull
  public final ConstraintLayout efficientSubscriptionButtonConstraintLayout;

  @NonNull
  public final ImageView efficientSubscriptionIntroduce;

  /**
   * The efficient and learning blocks both use monthly and official-monthly ImageViews, while the
   * pro block uses annually and official-annually ones instead, so the three blocks cannot be
   * handled with identical field names.
   */
  @NonNull
  public final ImageView efficientSubscriptionMonthlyButton;

  @NonNull
  public final ImageView efficientSubscriptionOfficialMonthlyButton;

  @NonNull
  public final ConstraintLayout efficientSubscriptionPlanConstraintLayout;

  @NonNull
  public final TextView efficientSubscriptionPlanTitle;

  @NonNull
  public final TextView exitTipText;

  @NonNull
  public final ConstraintLayout featureConstraintLayout;

  @NonNull
  public final TextView featureTitle;

  /**
   * Held separately from fundingConstraintLayout; the two are found by different ids, so they are
   * different views unless the layout gives both ids to one element, which it cannot.
   */
  @NonNull
  public final ConstraintLayout fundingClickConstraintLayout;

  /**
   * Public alias of the root: bind() casts the very same rootView for this field and for the
   * private rootView, so swipeBackLayout == getRoot() always holds.
   */
  @NonNull
  public final SwipeBackLayout swipeBackLayout;

  @NonNull
  public final ConstraintLayout fundingConstraintLayout;

  @NonNull
  public final ConstraintLayout fundingHeaderConstraintLayout;

  @NonNull
  public final ImageView fundingHeaderIcon;

  /**
   * Despite its name, fundingHeaderText is an ImageView, and bind() looks it up with that type, so
   * calling TextView methods on it will not compile.
   */
  @NonNull
  public final ImageView fundingHeaderText;

  @NonNull
  public final ConstraintLayout fundingOptionConstraintLayout;

  @NonNull
  public final TextView fundingOptionTitle;

  /**
   * The only ScrollView in the binding; its type is fixed by the lookup, so changing the element
   * type in the layout would make bind() fail with a ClassCastException.
   */
  @NonNull
  public final ScrollView fundingScrollView;

  /**
   * The highlight row has a plain icon but no tip, unlike the first three rows.
   */
  @NonNull
  public final ConstraintLayout highlightConstraintLayout;

  @NonNull
  public final ConstraintLayout highlightEfficient;

  @NonNull
  public final ImageView highlightEfficientIcon;

  @NonNull
  public final ImageView highlightIcon;

  @NonNull
  public final ConstraintLayout highlightLearn;

  @NonNull
  public final ImageView highlightLearnIcon;

  @NonNull
  public final ConstraintLayout highlightPro;

  @NonNull
  public final ImageView highlightProIcon;

  @NonNull
  public final TextView highlightTitle;

  /**
   * Kept under the name imageView2, exactly as the layout id R.id.imageView2 spells it; renaming
   * the field without renaming the id breaks nothing at runtime but breaks every caller.
   */
  @NonNull
  public final ImageView imageView2;

  /**
   * The learn subscription block mixes two prefixes: learnSubscription for the button and plan
   * parts and learningSubscription for billing, introduce and the two monthly buttons. Both
   * prefixes match their ids one to one, so they must be kept as they are.
   */
  @NonNull
  public final ConstraintLayout learnSubscriptionButtonConstraintLayout;

  @NonNull
  public final ConstraintLayout learnSubscriptionPlanConstraintLayout;

  @NonNull
  public final TextView learnSubscriptionPlanTitle;

  @NonNull
  public final ConstraintLayout learningSubscriptionBillingConstraintLayout;

  @NonNull
  public final ImageView learningSubscriptionIntroduce;

  @NonNull
  public final ImageView learningSubscriptionMonthlyButton;

  @NonNull
  public final ImageView learningSubscriptionOfficialMonthlyButton;

  /**
   * The multiplePaging row has a plain icon but no tip.
   */
  @NonNull
  public final ConstraintLayout multiplePagingConstraintLayout;

  @NonNull
  public final ConstraintLayout multiplePagingEfficient;

  @NonNull
  public final ImageView multiplePagingEfficientIcon;

  @NonNull
  public final ImageView multiplePagingIcon;

  @NonNull
  public final ConstraintLayout multiplePagingLearn;

  @NonNull
  public final ImageView multiplePagingLearnIcon;

  @NonNull
  public final ConstraintLayout multiplePagingPro;

  @NonNull
  public final ImageView multiplePagingProIcon;

  @NonNull
  public final TextView multiplePagingTitle;

  /**
   * The noAds row is the leanest row: it has neither a plain icon nor a tip, only the Efficient,
   * Learn and Pro pairs and the title.
   */
  @NonNull
  public final ConstraintLayout noAdsConstraintLayout;

  @NonNull
  public final ConstraintLayout noAdsEfficient;

  @NonNull
  public final ImageView noAdsEfficientIcon;

  @NonNull
  public final ConstraintLayout noAdsLearn;

  @NonNull
  public final ImageView noAdsLearnIcon;

  @NonNull
  public final ConstraintLayout noAdsPro;

  @NonNull
  public final ImageView noAdsProIcon;

  @NonNull
  public final TextView noAdsTitle;

  @NonNull
  public final TextView privacyTermsText;

  /**
   * A single ConstraintLayout that is not part of the pro subscription block's billing, button or
   * plan layouts, even though it shares the pro prefix.
   */
  @NonNull
  public final ConstraintLayout proFeatureConstraintLayout;

  /**
   * The first of the pro block's two annual ImageViews; proSubscriptionOfficialAnnuallyButton is
   * the second.
   */
  @NonNull
  public final ImageView proSubscriptionAnnuallyButton;

  @NonNull
  public final ConstraintLayout proSubscriptionBillingConstraintLayout;

  @NonNull
  public final ConstraintLayout proSubscriptionButtonConstraintLayout;

  @NonNull
  public final ImageView proSubscriptionIntroduce;

  @NonNull
  public final ImageView proSubscriptionOfficialAnnuallyButton;

  @NonNull
  public final ConstraintLayout proSubscriptionPlanConstraintLayout;

  @NonNull
  public final TextView proSubscriptionPlanTitle;

  /**
   * A ContentLoadingProgressBar from androidx core; its show() and hide() calls are delayed on
   * purpose by that class, so visibility may lag a call briefly.
   */
  @NonNull
  public final ContentLoadingProgressBar progress;

  /**
   * restoreIcon is a TextView, not an ImageView, as its lookup in bind() fixes.
   */
  @NonNull
  public final TextView restoreIcon;

  @NonNull
  public final TextView serviceTermsText;

  /**
   * The speech row is the fourth and last row with both a plain icon and a tip.
   */
  @NonNull
  public final ConstraintLayout speechConstraintLayout;

  @NonNull
  public final ConstraintLayout speechEfficient;

  @NonNull
  public final ImageView speechEfficientIcon;

  @NonNull
  public final ImageView speechIcon;

  @NonNull
  public final ConstraintLayout speechLearn;

  @NonNull
  public final ImageView speechLearnIcon;

  @NonNull
  public final ConstraintLayout speechPro;

  @NonNull
  public final ImageView speechProIcon;

  @NonNull
  public final TextView speechTip;

  @NonNull
  public final TextView speechTitle;

  /**
   * The terms block holds termsConstraintLayout, two introduce texts (termsIntroduceText and
   * termsIntroduceText1) and, elsewhere in the field list, privacyTermsText and serviceTermsText.
   */
  @NonNull
  public final ConstraintLayout termsConstraintLayout;

  @NonNull
  public final TextView termsIntroduceText;

  @NonNull
  public final TextView termsIntroduceText1;

  /**
   * Kept under the name textView, matching R.id.textView one to one.
   */
  @NonNull
  public final TextView textView;

  /**
   * The themeColor row has a plain icon but no tip, like the highlight and multiplePaging rows.
   */
  @NonNull
  public final ConstraintLayout themeColorConstraintLayout;

  @NonNull
  public final ConstraintLayout themeColorEfficient;

  @NonNull
  public final ImageView themeColorEfficientIcon;

  @NonNull
  public final ImageView themeColorIcon;

  @NonNull
  public final ConstraintLayout themeColorLearn;

  @NonNull
  public final ImageView themeColorLearnIcon;

  @NonNull
  public final ConstraintLayout themeColorPro;

  @NonNull
  public final ImageView themeColorProIcon;

  @NonNull
  public final TextView themeColorTitle;

  /**
   * Private so that bind() is the only caller and every argument has already passed its null
   * check. The parameter list is long and many neighbouring parameters share a type
   * (ConstraintLayout, ImageView, TextView), so an argument passed in the wrong position still
   * compiles and silently mis-wires fields; keep this list and the call in bind() in the same
   * order.
   */
  private FundingDialogBinding(@NonNull SwipeBackLayout rootView,
      @NonNull ConstraintLayout articleLinkConstraintLayout,
      @NonNull ConstraintLayout articleLinkEfficient, @NonNull ImageView articleLinkEfficientIcon,
      @NonNull ImageView articleLinkIcon, @NonNull ConstraintLayout articleLinkLearn,
      @NonNull ImageView articleLinkLearnIcon, @NonNull ConstraintLayout articleLinkPro,
      @NonNull ImageView articleLinkProIcon, @NonNull TextView articleLinkTip,
      @NonNull TextView articleLinkTitle,
      @NonNull ConstraintLayout associationDataConstraintLayout,
      @NonNull ConstraintLayout associationDataEfficient,
      @NonNull ImageView associationDataEfficientIcon, @NonNull ImageView associationDataIcon,
      @NonNull ConstraintLayout associationDataLearn,
      @NonNull ImageView associationDataLearnIcon,
      @NonNull ConstraintLayout associationDataPro, @NonNull ImageView associationDataProIcon,
      @NonNull TextView associationDataTip, @NonNull TextView associationDataTitle,
      @NonNull ConstraintLayout bookMarkConstraintLayout,
      @NonNull ConstraintLayout bookMarkEfficient,
      @NonNull ImageView bookMarkEfficientIcon, @NonNull ImageView bookMarkIcon,
      @NonNull ConstraintLayout bookMarkLearn, @NonNull ImageView bookMarkLearnIcon,
      @NonNull ConstraintLayout bookMarkPro, @NonNull ImageView bookMarkProIcon,
      @NonNull TextView bookMarkTip, @NonNull TextView bookMarkTitle,
      @NonNull ConstraintLayout efficientSubscriptionBillingConstraintLayout,
      @NonNull ConstraintLayout efficientSubscriptionButtonConstraintLayout,
      @NonNull ImageView efficientSubscriptionIntroduce,
      @NonNull ImageView efficientSubscriptionMonthlyButton,
      @NonNull ImageView efficientSubscriptionOfficialMonthlyButton,
      @NonNull ConstraintLayout efficientSubscriptionPlanConstraintLayout,
      @NonNull TextView efficientSubscriptionPlanTitle, @NonNull TextView exitTipText,
      @NonNull ConstraintLayout featureConstraintLayout, @NonNull TextView featureTitle,
      @NonNull ConstraintLayout fundingClickConstraintLayout,
      @NonNull SwipeBackLayout swipeBackLayout,
      @NonNull ConstraintLayout fundingConstraintLayout,
      @NonNull ConstraintLayout fundingHeaderConstraintLayout,
      @NonNull ImageView fundingHeaderIcon, @NonNull ImageView fundingHeaderText,
      @NonNull ConstraintLayout fundingOptionConstraintLayout,
      @NonNull TextView fundingOptionTitle, @NonNull ScrollView fundingScrollView,
      @NonNull ConstraintLayout highlightConstraintLayout,
      @NonNull ConstraintLayout highlightEfficient, @NonNull ImageView highlightEfficientIcon,
      @NonNull ImageView highlightIcon, @NonNull ConstraintLayout highlightLearn,
      @NonNull ImageView highlightLearnIcon, @NonNull ConstraintLayout highlightPro,
      @NonNull ImageView highlightProIcon, @NonNull TextView highlightTitle,
      @NonNull ImageView imageView2,
      @NonNull ConstraintLayout learnSubscriptionButtonConstraintLayout,
      @NonNull ConstraintLayout learnSubscriptionPlanConstraintLayout,
      @NonNull TextView learnSubscriptionPlanTitle,
      @NonNull ConstraintLayout learningSubscriptionBillingConstraintLayout,
      @NonNull ImageView learningSubscriptionIntroduce,
      @NonNull ImageView learningSubscriptionMonthlyButton,
      @NonNull ImageView learningSubscriptionOfficialMonthlyButton,
      @NonNull ConstraintLayout multiplePagingConstraintLayout,
      @NonNull ConstraintLayout multiplePagingEfficient,
      @NonNull ImageView multiplePagingEfficientIcon, @NonNull ImageView multiplePagingIcon,
      @NonNull ConstraintLayout multiplePagingLearn,
      @NonNull ImageView multiplePagingLearnIcon,
      @NonNull ConstraintLayout multiplePagingPro, @NonNull ImageView multiplePagingProIcon,
      @NonNull TextView multiplePagingTitle,
      @NonNull ConstraintLayout noAdsConstraintLayout,
      @NonNull ConstraintLayout noAdsEfficient, @NonNull ImageView noAdsEfficientIcon,
      @NonNull ConstraintLayout noAdsLearn, @NonNull ImageView noAdsLearnIcon,
      @NonNull ConstraintLayout noAdsPro, @NonNull ImageView noAdsProIcon,
      @NonNull TextView noAdsTitle, @NonNull TextView privacyTermsText,
      @NonNull ConstraintLayout proFeatureConstraintLayout,
      @NonNull ImageView proSubscriptionAnnuallyButton,
      @NonNull ConstraintLayout proSubscriptionBillingConstraintLayout,
      @NonNull ConstraintLayout proSubscriptionButtonConstraintLayout,
      @NonNull ImageView proSubscriptionIntroduce,
      @NonNull ImageView proSubscriptionOfficialAnnuallyButton,
      @NonNull ConstraintLayout proSubscriptionPlanConstraintLayout,
      @NonNull TextView proSubscriptionPlanTitle, @NonNull ContentLoadingProgressBar progress,
      @NonNull TextView restoreIcon, @NonNull TextView serviceTermsText,
      @NonNull ConstraintLayout speechConstraintLayout,
      @NonNull ConstraintLayout speechEfficient, @NonNull ImageView speechEfficientIcon,
      @NonNull ImageView speechIcon, @NonNull ConstraintLayout speechLearn,
      @NonNull ImageView speechLearnIcon, @NonNull ConstraintLayout speechPro,
      @NonNull ImageView speechProIcon, @NonNull TextView speechTip,
      @NonNull TextView speechTitle, @NonNull ConstraintLayout termsConstraintLayout,
      @NonNull TextView termsIntroduceText, @NonNull TextView termsIntroduceText1,
      @NonNull TextView textView, @NonNull ConstraintLayout themeColorConstraintLayout,
      @NonNull ConstraintLayout themeColorEfficient,
      @NonNull ImageView themeColorEfficientIcon, @NonNull ImageView themeColorIcon,
      @NonNull ConstraintLayout themeColorLearn, @NonNull ImageView themeColorLearnIcon,
      @NonNull ConstraintLayout themeColorPro, @NonNull ImageView themeColorProIcon,
      @NonNull TextView themeColorTitle) {
    // Stores the root first; nothing in the constructor reads any field, so the order of these
    // assignments has no effect beyond readability.
    this.rootView = rootView;
    this.articleLinkConstraintLayout = articleLinkConstraintLayout;
    this.articleLinkEfficient = articleLinkEfficient;
    this.articleLinkEfficientIcon = articleLinkEfficientIcon;
    this.articleLinkIcon = articleLinkIcon;
    this.articleLinkLearn = articleLinkLearn;
    this.articleLinkLearnIcon = articleLinkLearnIcon;
    this.articleLinkPro = articleLinkPro;
    this.articleLinkProIcon = articleLinkProIcon;
    this.articleLinkTip = articleLinkTip;
    this.articleLinkTitle = articleLinkTitle;
    this.associationDataConstraintLayout = associationDataConstraintLayout;
    this.associationDataEfficient = associationDataEfficient;
    this.associationDataEfficientIcon = associationDataEfficientIcon;
    this.associationDataIcon = associationDataIcon;
    this.associationDataLearn = associationDataLearn;
    this.associationDataLearnIcon = associationDataLearnIcon;
    this.associationDataPro = associationDataPro;
    this.associationDataProIcon = associationDataProIcon;
    this.associationDataTip = associationDataTip;
    this.associationDataTitle = associationDataTitle;
    this.bookMarkConstraintLayout = bookMarkConstraintLayout;
    this.bookMarkEfficient = bookMarkEfficient;
    this.bookMarkEfficientIcon = bookMarkEfficientIcon;
    this.bookMarkIcon = bookMarkIcon;
    this.bookMarkLearn = bookMarkLearn;
    this.bookMarkLearnIcon = bookMarkLearnIcon;
    this.bookMarkPro = bookMarkPro;
    this.bookMarkProIcon = bookMarkProIcon;
    this.bookMarkTip = bookMarkTip;
    this.bookMarkTitle = bookMarkTitle;
    this.efficientSubscriptionBillingConstraintLayout = efficientSubscriptionBillingConstraintLayout;
    this.efficientSubscriptionButtonConstraintLayout = efficientSubscriptionButtonConstraintLayout;
    this.efficientSubscriptionIntroduce = efficientSubscriptionIntroduce;
    this.efficientSubscriptionMonthlyButton = efficientSubscriptionMonthlyButton;
    this.efficientSubscriptionOfficialMonthlyButton = efficientSubscriptionOfficialMonthlyButton;
    this.efficientSubscriptionPlanConstraintLayout = efficientSubscriptionPlanConstraintLayout;
    this.efficientSubscriptionPlanTitle = efficientSubscriptionPlanTitle;
    this.exitTipText = exitTipText;
    this.featureConstraintLayout = featureConstraintLayout;
    this.featureTitle = featureTitle;
    this.fundingClickConstraintLayout = fundingClickConstraintLayout;
    // Gets the same object as rootView, since bind() passes its SwipeBackLayout cast of rootView
    // both as the first argument and in this slot.
    this.swipeBackLayout = swipeBackLayout;
    this.fundingConstraintLayout = fundingConstraintLayout;
    this.fundingHeaderConstraintLayout = fundingHeaderConstraintLayout;
    this.fundingHeaderIcon = fundingHeaderIcon;
    this.fundingHeaderText = fundingHeaderText;
    this.fundingOptionConstraintLayout = fundingOptionConstraintLayout;
    this.fundingOptionTitle = fundingOptionTitle;
    this.fundingScrollView = fundingScrollView;
    this.highlightConstraintLayout = highlightConstraintLayout;
    this.highlightEfficient = highlightEfficient;
    this.highlightEfficientIcon = highlightEfficientIcon;
    this.highlightIcon = highlightIcon;
    this.highlightLearn = highlightLearn;
    this.highlightLearnIcon = highlightLearnIcon;
    this.highlightPro = highlightPro;
    this.highlightProIcon = highlightProIcon;
    this.highlightTitle = highlightTitle;
    this.imageView2 = imageView2;
    this.learnSubscriptionButtonConstraintLayout = learnSubscriptionButtonConstraintLayout;
    this.learnSubscriptionPlanConstraintLayout = learnSubscriptionPlanConstraintLayout;
    this.learnSubscriptionPlanTitle = learnSubscriptionPlanTitle;
    this.learningSubscriptionBillingConstraintLayout = learningSubscriptionBillingConstraintLayout;
    this.learningSubscriptionIntroduce = learningSubscriptionIntroduce;
    this.learningSubscriptionMonthlyButton = learningSubscriptionMonthlyButton;
    this.learningSubscriptionOfficialMonthlyButton = learningSubscriptionOfficialMonthlyButton;
    this.multiplePagingConstraintLayout = multiplePagingConstraintLayout;
    this.multiplePagingEfficient = multiplePagingEfficient;
    this.multiplePagingEfficientIcon = multiplePagingEfficientIcon;
    this.multiplePagingIcon = multiplePagingIcon;
    this.multiplePagingLearn = multiplePagingLearn;
    this.multiplePagingLearnIcon = multiplePagingLearnIcon;
    this.multiplePagingPro = multiplePagingPro;
    this.multiplePagingProIcon = multiplePagingProIcon;
    this.multiplePagingTitle = multiplePagingTitle;
    this.noAdsConstraintLayout = noAdsConstraintLayout;
    this.noAdsEfficient = noAdsEfficient;
    this.noAdsEfficientIcon = noAdsEfficientIcon;
    this.noAdsLearn = noAdsLearn;
    this.noAdsLearnIcon = noAdsLearnIcon;
    this.noAdsPro = noAdsPro;
    this.noAdsProIcon = noAdsProIcon;
    this.noAdsTitle = noAdsTitle;
    this.privacyTermsText = privacyTermsText;
    this.proFeatureConstraintLayout = proFeatureConstraintLayout;
    this.proSubscriptionAnnuallyButton = proSubscriptionAnnuallyButton;
    this.proSubscriptionBillingConstraintLayout = proSubscriptionBillingConstraintLayout;
    this.proSubscriptionButtonConstraintLayout = proSubscriptionButtonConstraintLayout;
    this.proSubscriptionIntroduce = proSubscriptionIntroduce;
    this.proSubscriptionOfficialAnnuallyButton = proSubscriptionOfficialAnnuallyButton;
    this.proSubscriptionPlanConstraintLayout = proSubscriptionPlanConstraintLayout;
    this.proSubscriptionPlanTitle = proSubscriptionPlanTitle;
    this.progress = progress;
    this.restoreIcon = restoreIcon;
    this.serviceTermsText = serviceTermsText;
    this.speechConstraintLayout = speechConstraintLayout;
    this.speechEfficient = speechEfficient;
    this.speechEfficientIcon = speechEfficientIcon;
    this.speechIcon = speechIcon;
    this.speechLearn = speechLearn;
    this.speechLearnIcon = speechLearnIcon;
    this.speechPro = speechPro;
    this.speechProIcon = speechProIcon;
    this.speechTip = speechTip;
    this.speechTitle = speechTitle;
    this.termsConstraintLayout = termsConstraintLayout;
    this.termsIntroduceText = termsIntroduceText;
    this.termsIntroduceText1 = termsIntroduceText1;
    this.textView = textView;
    this.themeColorConstraintLayout = themeColorConstraintLayout;
    this.themeColorEfficient = themeColorEfficient;
    this.themeColorEfficientIcon = themeColorEfficientIcon;
    this.themeColorIcon = themeColorIcon;
    this.themeColorLearn = themeColorLearn;
    this.themeColorLearnIcon = themeColorLearnIcon;
    this.themeColorPro = themeColorPro;
    this.themeColorProIcon = themeColorProIcon;
    // Last assignment; after this the binding is complete and every public field is non-null.
    this.themeColorTitle = themeColorTitle;
  }

  /**
   * Returns the root of the bound tree, typed as SwipeBackLayout, so callers can attach or show
   * the whole dialog without a cast.
   */
  @NonNull
  public SwipeBackLayout getRoot() {
    // The same instance as the public swipeBackLayout field.
    return rootView;
  }

  /**
   * Creates a fresh view tree from R.layout.funding_dialog and binds it. The parent may be null
   * only when attachToParent is false; with attachToParent true the method calls parent.addView
   * directly, so a null parent throws a NullPointerException there.
   */
  @NonNull
  public static FundingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false even when attaching, so the call returns the inflated
    // root itself rather than the parent, which is what bind() needs. A non-null parent is still
    // passed so LayoutInflater can build layout params suited to that parent for the root.
    View root = inflater.inflate(R.layout.funding_dialog, parent, false);
    // Attaching is done by hand after inflation; with attachToParent false the caller is
    // responsible for adding getRoot() to a container later.
    if (attachToParent) {
      // Adds the root as the parent's last child, using the layout params LayoutInflater set on it
      // from the parent.
      parent.addView(root);
    }
    // Any missing child id surfaces here as the NullPointerException thrown by bind(), after the
    // root may already have been added to the parent.
    return bind(root);
  }

  /**
   * Binds an existing view tree, for example one inflated elsewhere. rootView must be a
   * SwipeBackLayout and must contain every required id, with each view of the expected type.
   * Lookups run in a fixed order and stop at the first missing id, so later ids are never checked.
   * A view of the wrong type makes the assignment throw ClassCastException instead of the
   * NullPointerException used for absent ids.
   */
  @NonNull
  public static FundingDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is assigned before every findViewById, so when a
    // break leaves the block it still names the view that was not found.
    int id;
    // Labelled block used as a single failure exit: each null result does break missingId, which
    // skips the remaining lookups and the return and falls through to the exception at the end. On
    // success the return inside the block means the code after it never runs.
    missingId: {
      // Each step follows the same three-part pattern: set id, search, test for null. When adding
      // a view, copy all three parts in that order so a failure reports the right id.
      id = R.id.article_link_constraintLayout;
      // findViewById searches rootView itself and its descendants and returns the first match. Its
      // generic return type is cast to the declared type on assignment, which is where a type
      // mismatch would throw.
      ConstraintLayout articleLinkConstraintLayout = rootView.findViewById(id);
      // A null here means no view in the tree has this id; the break leaves id equal to
      // R.id.article_link_constraintLayout, so the final message names that resource.
      if (articleLinkConstraintLayout == null) {
        break missingId;
      }

      id = R.id.article_link_efficient;
      ConstraintLayout articleLinkEfficient = rootView.findViewById(id);
      if (articleLinkEfficient == null) {
        break missingId;
      }

      id = R.id.article_link_efficient_icon;
      ImageView articleLinkEfficientIcon = rootView.findViewById(id);
      if (articleLinkEfficientIcon == null) {
        break missingId;
      }

      id = R.id.article_link_icon;
      ImageView articleLinkIcon = rootView.findViewById(id);
      if (articleLinkIcon == null) {
        break missingId;
      }

      id = R.id.article_link_learn;
      ConstraintLayout articleLinkLearn = rootView.findViewById(id);
      if (articleLinkLearn == null) {
        break missingId;
      }

      id = R.id.article_link_learn_icon;
      ImageView articleLinkLearnIcon = rootView.findViewById(id);
      if (articleLinkLearnIcon == null) {
        break missingId;
      }

      id = R.id.article_link_pro;
      ConstraintLayout articleLinkPro = rootView.findViewById(id);
      if (articleLinkPro == null) {
        break missingId;
      }

      id = R.id.article_link_pro_icon;
      ImageView articleLinkProIcon = rootView.findViewById(id);
      if (articleLinkProIcon == null) {
        break missingId;
      }

      id = R.id.article_link_tip;
      TextView articleLinkTip = rootView.findViewById(id);
      if (articleLinkTip == null) {
        break missingId;
      }

      id = R.id.article_link_title;
      TextView articleLinkTitle = rootView.findViewById(id);
      if (articleLinkTitle == null) {
        break missingId;
      }

      // From here the associationData row is checked; a failure in the articleLink row above means
      // none of these lookups run.
      id = R.id.association_data_constraintLayout;
      ConstraintLayout associationDataConstraintLayout = rootView.findViewById(id);
      if (associationDataConstraintLayout == null) {
        break missingId;
      }

      id = R.id.association_data_efficient;
      ConstraintLayout associationDataEfficient = rootView.findViewById(id);
      if (associationDataEfficient == null) {
        break missingId;
      }

      id = R.id.association_data_efficient_icon;
      ImageView associationDataEfficientIcon = rootView.findViewById(id);
      if (associationDataEfficientIcon == null) {
        break missingId;
      }

      id = R.id.association_data_icon;
      ImageView associationDataIcon = rootView.findViewById(id);
      if (associationDataIcon == null) {
        break missingId;
      }

      id = R.id.association_data_learn;
      ConstraintLayout associationDataLearn = rootView.findViewById(id);
      if (associationDataLearn == null) {
        break missingId;
      }

      id = R.id.association_data_learn_icon;
      ImageView associationDataLearnIcon = rootView.findViewById(id);
      if (associationDataLearnIcon == null) {
        break missingId;
      }

      id = R.id.association_data_pro;
      ConstraintLayout associationDataPro = rootView.findViewById(id);
      if (associationDataPro == null) {
        break missingId;
      }

      id = R.id.association_data_pro_icon;
      ImageView associationDataProIcon = rootView.findViewById(id);
      if (associationDataProIcon == null) {
        break missingId;
      }

      id = R.id.association_data_tip;
      TextView associationDataTip = rootView.findViewById(id);
      if (associationDataTip == null) {
        break missingId;
      }

      id = R.id.association_data_title;
      TextView associationDataTitle = rootView.findViewById(id);
      if (associationDataTitle == null) {
        break missingId;
      }

      id = R.id.book_mark_constraintLayout;
      ConstraintLayout bookMarkConstraintLayout = rootView.findViewById(id);
      if (bookMarkConstraintLayout == null) {
        break missingId;
      }

      id = R.id.book_mark_efficient;
      ConstraintLayout bookMarkEfficient = rootView.findViewById(id);
      if (bookMarkEfficient == null) {
        break missingId;
      }

      id = R.id.book_mark_efficient_icon;
      ImageView bookMarkEfficientIcon = rootView.findViewById(id);
      if (bookMarkEfficientIcon == null) {
        break missingId;
      }

      id = R.id.book_mark_icon;
      ImageView bookMarkIcon = rootView.findViewById(id);
      if (bookMarkIcon == null) {
        break missingId;
      }

      id = R.id.book_mark_learn;
      ConstraintLayout bookMarkLearn = rootView.findViewById(id);
      if (bookMarkLearn == null) {
        break missingId;
      }

      id = R.id.book_mark_learn_icon;
      ImageView bookMarkLearnIcon = rootView.findViewById(id);
      if (bookMarkLearnIcon == null) {
        break missingId;
      }

      id = R.id.book_mark_pro;
      ConstraintLayout bookMarkPro = rootView.findViewById(id);
      if (bookMarkPro == null) {
        break missingId;
      }

      id = R.id.book_mark_pro_icon;
      ImageView bookMarkProIcon = rootView.findViewById(id);
      if (bookMarkProIcon == null) {
        break missingId;
      }

      id = R.id.book_mark_tip;
      TextView bookMarkTip = rootView.findViewById(id);
      if (bookMarkTip == null) {
        break missingId;
      }

      id = R.id.book_mark_title;
      TextView bookMarkTitle = rootView.findViewById(id);
      if (bookMarkTitle == null) {
        break missingId;
      }

      // Subscription-block lookups begin; the row lookups above must all have succeeded to reach
      // this point.
      id = R.id.efficient_subscription_billing_constraintLayout;
      ConstraintLayout efficientSubscriptionBillingConstraintLayout = rootView.findViewById(id);
      if (efficientSubscriptionBillingConstraintLayout == null) {
        break missingId;
      }

      id = R.id.efficient_subscription_button_constraintLayout;
      ConstraintLayout efficientSubscriptionButtonConstraintLayout = rootView.findViewById(id);
      if (efficientSubscriptionButtonConstraintLayout == null) {
        break missingId;
      }

      id = R.id.efficient_subscription_introduce;
      ImageView efficientSubscriptionIntroduce = rootView.findViewById(id);
      if (efficientSubscriptionIntroduce == null) {
        break missingId;
      }

      id = R.id.efficient_subscription_monthly_button;
      ImageView efficientSubscriptionMonthlyButton = rootView.findViewById(id);
      if (efficientSubscriptionMonthlyButton == null) {
        break missingId;
      }

      id = R.id.efficient_subscription_official_monthly_button;
      ImageView efficientSubscriptionOfficialMonthlyButton = rootView.findViewById(id);
      if (efficientSubscriptionOfficialMonthlyButton == null) {
        break missingId;
      }

      id = R.id.efficient_subscription_plan_constraintLayout;
      ConstraintLayout efficientSubscriptionPlanConstraintLayout = rootView.findViewById(id);
      if (efficientSubscriptionPlanConstraintLayout == null) {
        break missingId;
      }

      id = R.id.efficient_subscription_plan_title;
      TextView efficientSubscriptionPlanTitle = rootView.findViewById(id);
      if (efficientSubscriptionPlanTitle == null) {
        break missingId;
      }

      // exit_tip_text is looked up among the other ids in the order shown, not grouped with the
      // terms texts.
      id = R.id.exit_tip_text;
      TextView exitTipText = rootView.findViewById(id);
      if (exitTipText == null) {
        break missingId;
      }

      id = R.id.feature_constraintLayout;
      ConstraintLayout featureConstraintLayout = rootView.findViewById(id);
      if (featureConstraintLayout == null) {
        break missingId;
      }

      id = R.id.feature_title;
      TextView featureTitle = rootView.findViewById(id);
      if (featureTitle == null) {
        break missingId;
      }

      // funding_click_constraintLayout is the last lookup before the root cast; if it or any
      // earlier id is missing, the NullPointerException is thrown before the root's type is ever
      // checked.
      id = R.id.funding_click_constraintLayout;
      ConstraintLayout fundingClickConstraintLayout = rootView.findViewById(id);
      if (fundingClickConstraintLayout == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly. If rootView is not a
      // SwipeBackLayout this throws ClassCastException, and no id is reported. For example,
      // binding a plain FrameLayout that does contain every id above fails here, not in the
      // message at the end.
      SwipeBackLayout swipeBackLayout = (SwipeBackLayout) rootView;

      // Lookups resume after the cast; failures from here on still report through the same id
      // variable and the same exit.
      id = R.id.funding_constraintLayout;
      ConstraintLayout fundingConstraintLayout = rootView.findViewById(id);
      if (fundingConstraintLayout == null) {
        break missingId;
      }

      id = R.id.funding_header_constraintLayout;
      ConstraintLayout fundingHeaderConstraintLayout = rootView.findViewById(id);
      if (fundingHeaderConstraintLayout == null) {
        break missingId;
      }

      id = R.id.funding_header_icon;
      ImageView fundingHeaderIcon = rootView.findViewById(id);
      if (fundingHeaderIcon == null) {
        break missingId;
      }

      // Looked up as an ImageView, so the layout element with this id must be an ImageView or a
      // subclass for the assignment to succeed.
      id = R.id.funding_header_text;
      ImageView fundingHeaderText = rootView.findViewById(id);
      if (fundingHeaderText == null) {
        break missingId;
      }

      id = R.id.funding_option_constraintLayout;
      ConstraintLayout fundingOptionConstraintLayout = rootView.findViewById(id);
      if (fundingOptionConstraintLayout == null) {
        break missingId;
      }

      id = R.id.funding_option_title;
      TextView fundingOptionTitle = rootView.findViewById(id);
      if (fundingOptionTitle == null) {
        break missingId;
      }

      // The ScrollView lookup: any view type other than ScrollView or a subclass with this id
      // causes ClassCastException on assignment.
      id = R.id.funding_scrollView;
      ScrollView fundingScrollView = rootView.findViewById(id);
      if (fundingScrollView == null) {
        break missingId;
      }

      id = R.id.highlight_constraintLayout;
      ConstraintLayout highlightConstraintLayout = rootView.findViewById(id);
      if (highlightConstraintLayout == null) {
        break missingId;
      }

      id = R.id.highlight_efficient;
      ConstraintLayout highlightEfficient = rootView.findViewById(id);
      if (highlightEfficient == null) {
        break missingId;
      }

      id = R.id.highlight_efficient_icon;
      ImageView highlightEfficientIcon = rootView.findViewById(id);
      if (highlightEfficientIcon == null) {
        break missingId;
      }

      id = R.id.highlight_icon;
      ImageView highlightIcon = rootView.findViewById(id);
      if (highlightIcon == null) {
        break missingId;
      }

      id = R.id.highlight_learn;
      ConstraintLayout highlightLearn = rootView.findViewById(id);
      if (highlightLearn == null) {
        break missingId;
      }

      id = R.id.highlight_learn_icon;
      ImageView highlightLearnIcon = rootView.findViewById(id);
      if (highlightLearnIcon == null) {
        break missingId;
      }

      id = R.id.highlight_pro;
      ConstraintLayout highlightPro = rootView.findViewById(id);
      if (highlightPro == null) {
        break missingId;
      }

      id = R.id.highlight_pro_icon;
      ImageView highlightProIcon = rootView.findViewById(id);
      if (highlightProIcon == null) {
        break missingId;
      }

      id = R.id.highlight_title;
      TextView highlightTitle = rootView.findViewById(id);
      if (highlightTitle == null) {
        break missingId;
      }

      // The id is used exactly as written, R.id.imageView2, with no prefix of its own.
      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.learn_subscription_button_constraintLayout;
      ConstraintLayout learnSubscriptionButtonConstraintLayout = rootView.findViewById(id);
      if (learnSubscriptionButtonConstraintLayout == null) {
        break missingId;
      }

      id = R.id.learn_subscription_plan_constraintLayout;
      ConstraintLayout learnSubscriptionPlanConstraintLayout = rootView.findViewById(id);
      if (learnSubscriptionPlanConstraintLayout == null) {
        break missingId;
      }

      id = R.id.learn_subscription_plan_title;
      TextView learnSubscriptionPlanTitle = rootView.findViewById(id);
      if (learnSubscriptionPlanTitle == null) {
        break missingId;
      }

      // Here the prefix switches from learn_subscription to learning_subscription while the
      // lookups stay in the same block; each id must match its layout element exactly.
      id = R.id.learning_subscription_billing_constraintLayout;
      ConstraintLayout learningSubscriptionBillingConstraintLayout = rootView.findViewById(id);
      if (learningSubscriptionBillingConstraintLayout == null) {
        break missingId;
      }

      id = R.id.learning_subscription_introduce;
      ImageView learningSubscriptionIntroduce = rootView.findViewById(id);
      if (learningSubscriptionIntroduce == null) {
        break missingId;
      }

      id = R.id.learning_subscription_monthly_button;
      ImageView learningSubscriptionMonthlyButton = rootView.findViewById(id);
      if (learningSubscriptionMonthlyButton == null) {
        break missingId;
      }

      id = R.id.learning_subscription_official_monthly_button;
      ImageView learningSubscriptionOfficialMonthlyButton = rootView.findViewById(id);
      if (learningSubscriptionOfficialMonthlyButton == null) {
        break missingId;
      }

      id = R.id.multiple_paging_constraintLayout;
      ConstraintLayout multiplePagingConstraintLayout = rootView.findViewById(id);
      if (multiplePagingConstraintLayout == null) {
        break missingId;
      }

      id = R.id.multiple_paging_efficient;
      ConstraintLayout multiplePagingEfficient = rootView.findViewById(id);
      if (multiplePagingEfficient == null) {
        break missingId;
      }

      id = R.id.multiple_paging_efficient_icon;
      ImageView multiplePagingEfficientIcon = rootView.findViewById(id);
      if (multiplePagingEfficientIcon == null) {
        break missingId;
      }

      id = R.id.multiple_paging_icon;
      ImageView multiplePagingIcon = rootView.findViewById(id);
      if (multiplePagingIcon == null) {
        break missingId;
      }

      id = R.id.multiple_paging_learn;
      ConstraintLayout multiplePagingLearn = rootView.findViewById(id);
      if (multiplePagingLearn == null) {
        break missingId;
      }

      id = R.id.multiple_paging_learn_icon;
      ImageView multiplePagingLearnIcon = rootView.findViewById(id);
      if (multiplePagingLearnIcon == null) {
        break missingId;
      }

      id = R.id.multiple_paging_pro;
      ConstraintLayout multiplePagingPro = rootView.findViewById(id);
      if (multiplePagingPro == null) {
        break missingId;
      }

      id = R.id.multiple_paging_pro_icon;
      ImageView multiplePagingProIcon = rootView.findViewById(id);
      if (multiplePagingProIcon == null) {
        break missingId;
      }

      id = R.id.multiple_paging_title;
      TextView multiplePagingTitle = rootView.findViewById(id);
      if (multiplePagingTitle == null) {
        break missingId;
      }

      // The noAds row has no lookups for a plain icon or a tip, so only eight ids are checked for
      // it: the outer layout, three ConstraintLayouts, their three icons and the title.
      id = R.id.no_ads_constraintLayout;
      ConstraintLayout noAdsConstraintLayout = rootView.findViewById(id);
      if (noAdsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.no_ads_efficient;
      ConstraintLayout noAdsEfficient = rootView.findViewById(id);
      if (noAdsEfficient == null) {
        break missingId;
      }

      id = R.id.no_ads_efficient_icon;
      ImageView noAdsEfficientIcon = rootView.findViewById(id);
      if (noAdsEfficientIcon == null) {
        break missingId;
      }

      id = R.id.no_ads_learn;
      ConstraintLayout noAdsLearn = rootView.findViewById(id);
      if (noAdsLearn == null) {
        break missingId;
      }

      id = R.id.no_ads_learn_icon;
      ImageView noAdsLearnIcon = rootView.findViewById(id);
      if (noAdsLearnIcon == null) {
        break missingId;
      }

      id = R.id.no_ads_pro;
      ConstraintLayout noAdsPro = rootView.findViewById(id);
      if (noAdsPro == null) {
        break missingId;
      }

      id = R.id.no_ads_pro_icon;
      ImageView noAdsProIcon = rootView.findViewById(id);
      if (noAdsProIcon == null) {
        break missingId;
      }

      id = R.id.no_ads_title;
      TextView noAdsTitle = rootView.findViewById(id);
      if (noAdsTitle == null) {
        break missingId;
      }

      // privacy_terms_text is checked here, between the noAds row and the pro lookups, while the
      // other terms views are checked much later.
      id = R.id.privacy_terms_text;
      TextView privacyTermsText = rootView.findViewById(id);
      if (privacyTermsText == null) {
        break missingId;
      }

      id = R.id.pro_feature_constraintLayout;
      ConstraintLayout proFeatureConstraintLayout = rootView.findViewById(id);
      if (proFeatureConstraintLayout == null) {
        break missingId;
      }

      id = R.id.pro_subscription_annually_button;
      ImageView proSubscriptionAnnuallyButton = rootView.findViewById(id);
      if (proSubscriptionAnnuallyButton == null) {
        break missingId;
      }

      id = R.id.pro_subscription_billing_constraintLayout;
      ConstraintLayout proSubscriptionBillingConstraintLayout = rootView.findViewById(id);
      if (proSubscriptionBillingConstraintLayout == null) {
        break missingId;
      }

      id = R.id.pro_subscription_button_constraintLayout;
      ConstraintLayout proSubscriptionButtonConstraintLayout = rootView.findViewById(id);
      if (proSubscriptionButtonConstraintLayout == null) {
        break missingId;
      }

      id = R.id.pro_subscription_introduce;
      ImageView proSubscriptionIntroduce = rootView.findViewById(id);
      if (proSubscriptionIntroduce == null) {
        break missingId;
      }

      id = R.id.pro_subscription_official_annually_button;
      ImageView proSubscriptionOfficialAnnuallyButton = rootView.findViewById(id);
      if (proSubscriptionOfficialAnnuallyButton == null) {
        break missingId;
      }

      id = R.id.pro_subscription_plan_constraintLayout;
      ConstraintLayout proSubscriptionPlanConstraintLayout = rootView.findViewById(id);
      if (proSubscriptionPlanConstraintLayout == null) {
        break missingId;
      }

      id = R.id.pro_subscription_plan_title;
      TextView proSubscriptionPlanTitle = rootView.findViewById(id);
      if (proSubscriptionPlanTitle == null) {
        break missingId;
      }

      // The progress bar must be a ContentLoadingProgressBar or a subclass, not a plain
      // ProgressBar, for this assignment to succeed.
      id = R.id.progress;
      ContentLoadingProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // restore_icon is bound as a TextView, so the layout element must be a TextView or a
      // subclass even though its id ends in icon.
      id = R.id.restore_icon;
      TextView restoreIcon = rootView.findViewById(id);
      if (restoreIcon == null) {
        break missingId;
      }

      id = R.id.service_terms_text;
      TextView serviceTermsText = rootView.findViewById(id);
      if (serviceTermsText == null) {
        break missingId;
      }

      id = R.id.speech_constraintLayout;
      ConstraintLayout speechConstraintLayout = rootView.findViewById(id);
      if (speechConstraintLayout == null) {
        break missingId;
      }

      id = R.id.speech_efficient;
      ConstraintLayout speechEfficient = rootView.findViewById(id);
      if (speechEfficient == null) {
        break missingId;
      }

      id = R.id.speech_efficient_icon;
      ImageView speechEfficientIcon = rootView.findViewById(id);
      if (speechEfficientIcon == null) {
        break missingId;
      }

      id = R.id.speech_icon;
      ImageView speechIcon = rootView.findViewById(id);
      if (speechIcon == null) {
        break missingId;
      }

      id = R.id.speech_learn;
      ConstraintLayout speechLearn = rootView.findViewById(id);
      if (speechLearn == null) {
        break missingId;
      }

      id = R.id.speech_learn_icon;
      ImageView speechLearnIcon = rootView.findViewById(id);
      if (speechLearnIcon == null) {
        break missingId;
      }

      id = R.id.speech_pro;
      ConstraintLayout speechPro = rootView.findViewById(id);
      if (speechPro == null) {
        break missingId;
      }

      id = R.id.speech_pro_icon;
      ImageView speechProIcon = rootView.findViewById(id);
      if (speechProIcon == null) {
        break missingId;
      }

      id = R.id.speech_tip;
      TextView speechTip = rootView.findViewById(id);
      if (speechTip == null) {
        break missingId;
      }

      id = R.id.speech_title;
      TextView speechTitle = rootView.findViewById(id);
      if (speechTitle == null) {
        break missingId;
      }

      id = R.id.terms_constraintLayout;
      ConstraintLayout termsConstraintLayout = rootView.findViewById(id);
      if (termsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.terms_introduce_text;
      TextView termsIntroduceText = rootView.findViewById(id);
      if (termsIntroduceText == null) {
        break missingId;
      }

      id = R.id.terms_introduce_text1;
      TextView termsIntroduceText1 = rootView.findViewById(id);
      if (termsIntroduceText1 == null) {
        break missingId;
      }

      // The id is R.id.textView exactly as written.
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.theme_color_constraintLayout;
      ConstraintLayout themeColorConstraintLayout = rootView.findViewById(id);
      if (themeColorConstraintLayout == null) {
        break missingId;
      }

      id = R.id.theme_color_efficient;
      ConstraintLayout themeColorEfficient = rootView.findViewById(id);
      if (themeColorEfficient == null) {
        break missingId;
      }

      id = R.id.theme_color_efficient_icon;
      ImageView themeColorEfficientIcon = rootView.findViewById(id);
      if (themeColorEfficientIcon == null) {
        break missingId;
      }

      id = R.id.theme_color_icon;
      ImageView themeColorIcon = rootView.findViewById(id);
      if (themeColorIcon == null) {
        break missingId;
      }

      id = R.id.theme_color_learn;
      ConstraintLayout themeColorLearn = rootView.findViewById(id);
      if (themeColorLearn == null) {
        break missingId;
      }

      id = R.id.theme_color_learn_icon;
      ImageView themeColorLearnIcon = rootView.findViewById(id);
      if (themeColorLearnIcon == null) {
        break missingId;
      }

      id = R.id.theme_color_pro;
      ConstraintLayout themeColorPro = rootView.findViewById(id);
      if (themeColorPro == null) {
        break missingId;
      }

      id = R.id.theme_color_pro_icon;
      ImageView themeColorProIcon = rootView.findViewById(id);
      if (themeColorProIcon == null) {
        break missingId;
      }

      // Last required lookup; passing this null check means every field the constructor needs is
      // non-null.
      id = R.id.theme_color_title;
      TextView themeColorTitle = rootView.findViewById(id);
      if (themeColorTitle == null) {
        break missingId;
      }

      // Builds the binding with all found views. The SwipeBackLayout cast of rootView appears
      // twice, once as the root and once in the swipeBackLayout slot, so both fields share one
      // object. Arguments must follow the constructor's parameter order exactly.
      return new FundingDialogBinding((SwipeBackLayout) rootView, articleLinkConstraintLayout,
          articleLinkEfficient, articleLinkEfficientIcon, articleLinkIcon, articleLinkLearn,
          articleLinkLearnIcon, articleLinkPro, articleLinkProIcon, articleLinkTip,
          articleLinkTitle, associationDataConstraintLayout, associationDataEfficient,
          associationDataEfficientIcon, associationDataIcon, associationDataLearn,
          associationDataLearnIcon, associationDataPro, associationDataProIcon, associationDataTip,
          associationDataTitle, bookMarkConstraintLayout, bookMarkEfficient, bookMarkEfficientIcon,
          bookMarkIcon, bookMarkLearn, bookMarkLearnIcon, bookMarkPro, bookMarkProIcon, bookMarkTip,
          bookMarkTitle, efficientSubscriptionBillingConstraintLayout,
          efficientSubscriptionButtonConstraintLayout, efficientSubscriptionIntroduce,
          efficientSubscriptionMonthlyButton, efficientSubscriptionOfficialMonthlyButton,
          efficientSubscriptionPlanConstraintLayout, efficientSubscriptionPlanTitle, exitTipText,
          featureConstraintLayout, featureTitle, fundingClickConstraintLayout, swipeBackLayout,
          fundingConstraintLayout, fundingHeaderConstraintLayout, fundingHeaderIcon,
          fundingHeaderText, fundingOptionConstraintLayout, fundingOptionTitle, fundingScrollView,
          highlightConstraintLayout, highlightEfficient, highlightEfficientIcon, highlightIcon,
          highlightLearn, highlightLearnIcon, highlightPro, highlightProIcon, highlightTitle,
          imageView2, learnSubscriptionButtonConstraintLayout, learnSubscriptionPlanConstraintLayout,
          learnSubscriptionPlanTitle, learningSubscriptionBillingConstraintLayout,
          learningSubscriptionIntroduce, learningSubscriptionMonthlyButton,
          learningSubscriptionOfficialMonthlyButton, multiplePagingConstraintLayout,
          multiplePagingEfficient, multiplePagingEfficientIcon, multiplePagingIcon,
          multiplePagingLearn, multiplePagingLearnIcon, multiplePagingPro, multiplePagingProIcon,
          multiplePagingTitle, noAdsConstraintLayout, noAdsEfficient, noAdsEfficientIcon,
          noAdsLearn, noAdsLearnIcon, noAdsPro, noAdsProIcon, noAdsTitle, privacyTermsText,
          proFeatureConstraintLayout, proSubscriptionAnnuallyButton,
          proSubscriptionBillingConstraintLayout, proSubscriptionButtonConstraintLayout,
          proSubscriptionIntroduce, proSubscriptionOfficialAnnuallyButton,
          proSubscriptionPlanConstraintLayout, proSubscriptionPlanTitle, progress, restoreIcon,
          serviceTermsText, speechConstraintLayout, speechEfficient, speechEfficientIcon, speechIcon,
          speechLearn, speechLearnIcon, speechPro, speechProIcon, speechTip, speechTitle,
          termsConstraintLayout, termsIntroduceText, termsIntroduceText1, textView,
          themeColorConstraintLayout, themeColorEfficient, themeColorEfficientIcon, themeColorIcon,
          themeColorLearn, themeColorLearnIcon, themeColorPro, themeColorProIcon, themeColorTitle);
    }
    // Reached only through a break, so id holds the first missing id in lookup order.
    // getResourceName turns it into the resource's full name for the message; for example, a
    // missing progress view gives the name of R.id.progress.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException rather than returning null, so callers of bind() and
    // inflate() never have to check the result; the message is the fixed prefix followed by the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
