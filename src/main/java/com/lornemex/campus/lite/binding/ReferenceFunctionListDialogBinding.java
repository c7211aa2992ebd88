/*
 * Gives typed access to the views of the reference_function_list_dialog layout, whose root must be
 * a RelativeLayout. The layout holds four parallel groups, copy, favorite, relateArticle and
 * share, each made of an icon, an item container, a separator and a text view, plus a progress bar
 * and an enclosing ConstraintLayout. inflate creates the tree and delegates to bind. bind checks
 * each view in a fixed order and builds the immutable binding only when all of them exist.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.lornemex.campus.lite.R;

public final class ReferenceFunctionListDialogBinding {
  /**
   * Returned by getRoot. It is only ever the view that was passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final ConstraintLayout copyItem;

  @NonNull
  public final View copySeparator;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ConstraintLayout favoriteItem;

  @NonNull
  public final View favoriteSeparator;

  @NonNull
  public final TextView favoriteText;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ConstraintLayout referenceFunctionLayout;

  @NonNull
  public final ImageView relateArticleIcon;

  @NonNull
  public final ConstraintLayout relateArticleItem;

  @NonNull
  public final View relateArticleSeparator;

  @NonNull
  public final TextView relateArticleText;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ConstraintLayout shareItem;

  @NonNull
  public final View shareSeparator;

  @NonNull
  public final TextView shareText;

  /**
   * Private, so bind is the only way to build an instance. That guarantees all nineteen references
   * were found in the same tree.
   */
  private ReferenceFunctionListDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView copyIcon, @NonNull ConstraintLayout copyItem,
      @NonNull View copySeparator, @NonNull TextView copyText, @NonNull ImageView favoriteIcon,
      @NonNull ConstraintLayout favoriteItem, @NonNull View favoriteSeparator,
      @NonNull TextView favoriteText, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull ConstraintLayout referenceFunctionLayout, @NonNull ImageView relateArticleIcon,
      @NonNull ConstraintLayout relateArticleItem, @NonNull View relateArticleSeparator,
      @NonNull TextView relateArticleText, @NonNull ImageView shareIcon,
      @NonNull ConstraintLayout shareItem, @NonNull View shareSeparator,
      @NonNull TextView shareText) {
    this.rootView = rootView;
    this.copyIcon = copyIcon;
    this.copyItem = copyItem;
    this.copySeparator = copySeparator;
    this.copyText = copyText;
    this.favoriteIcon = favoriteIcon;
    this.favoriteItem = favoriteItem;
    this.favoriteSeparator = favoriteSeparator;
    this.favoriteText = favoriteText;
    this.progressBar = progressBar;
    this.referenceFunctionLayout = referenceFunctionLayout;
    this.relateArticleIcon = relateArticleIcon;
    this.relateArticleItem = relateArticleItem;
    this.relateArticleSeparator = relateArticleSeparator;
    this.relateArticleText = relateArticleText;
    this.shareIcon = shareIcon;
    this.shareItem = shareItem;
    this.shareSeparator = shareSeparator;
    this.shareText = shareText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferenceFunctionListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params here. Attaching is done separately below,
    // so the returned view is always the layout root and never the parent.
    View root = inflater.inflate(R.layout.reference_function_list_dialog, parent, false);
    // Calls addView on parent directly, so a true flag with a null parent fails with
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferenceFunctionListDialogBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Any null lookup jumps past the constructor call to the exception after this block. id keeps
    // the last value assigned, so the message names exactly the view that failed. Views are
    // checked in alphabetical id order, and only the first missing one is reported.
    missingId: {
      id = R.id.copy_icon;
      ImageView copyIcon = rootView.findViewById(id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.copy_item;
      ConstraintLayout copyItem = rootView.findViewById(id);
      if (copyItem == null) {
        break missingId;
      }

      id = R.id.copy_separator;
      View copySeparator = rootView.findViewById(id);
      if (copySeparator == null) {
        break missingId;
      }

      id = R.id.copy_text;
      TextView copyText = rootView.findViewById(id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.favorite_icon;
      ImageView favoriteIcon = rootView.findViewById(id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.favorite_item;
      ConstraintLayout favoriteItem = rootView.findViewById(id);
      if (favoriteItem == null) {
        break missingId;
      }

      id = R.id.favorite_separator;
      View favoriteSeparator = rootView.findViewById(id);
      if (favoriteSeparator == null) {
        break missingId;
      }

      id = R.id.favorite_text;
      TextView favoriteText = rootView.findViewById(id);
      if (favoriteText == null) {
        break missingId;
      }

      // This shares the progress id name with the other layouts here. findViewById searches only
      // within rootView, so there is no confusion with another layout's view.
      id = R.id.progress;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reference_function_constraintLayout;
      ConstraintLayout referenceFunctionLayout = rootView.findViewById(id);
      if (referenceFunctionLayout == null) {
        break missingId;
      }

      id = R.id.relate_article_icon;
      ImageView relateArticleIcon = rootView.findViewById(id);
      if (relateArticleIcon == null) {
        break missingId;
      }

      id = R.id.relate_article_item;
      ConstraintLayout relateArticleItem = rootView.findViewById(id);
      if (relateArticleItem == null) {
        break missingId;
      }

      id = R.id.relate_article_separator;
      View relateArticleSeparator = rootView.findViewById(id);
      if (relateArticleSeparator == null) {
        break missingId;
      }

      id = R.id.relate_article_text;
      TextView relateArticleText = rootView.findViewById(id);
      if (relateArticleText == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_item;
      ConstraintLayout shareItem = rootView.findViewById(id);
      if (shareItem == null) {
        break missingId;
      }

      id = R.id.share_separator;
      View shareSeparator = rootView.findViewById(id);
      if (shareSeparator == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all lookups succeed. A root of another type
      // therefore throws ClassCastException only when every id was found, and a missing id is
      // reported first.
      return new ReferenceFunctionListDialogBinding((RelativeLayout) rootView, copyIcon, copyItem,
          copySeparator, copyText, favoriteIcon, favoriteItem, favoriteSeparator, favoriteText,
          progressBar, referenceFunctionLayout, relateArticleIcon, relateArticleItem,
          relateArticleSeparator, relateArticleText, shareIcon, shareItem, shareSeparator,
          shareText);
    }
    // Resolves the stored numeric id to its resource name so the message is readable. An id the
    // resources cannot resolve throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than returned, because the public fields are promised
    // non-null and a partial binding is never created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
