/*
 * Abstract data-binding base for a favourite-article list item. Ten views are fixed at
 * construction: avatar, badge, name, time, title, tag, source, a HighlightTextView for the
 * content, and a divider inside a ConstraintLayout. The static inflate methods create the concrete
 * binding for R.layout.fav_article_item_view. No model field is declared, so callers fill the
 * views directly.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.act.customView.HighlightTextView;

public abstract class FavArticleItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final HighlightTextView contentText;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final View divider;

  /**
   * Arguments are stored as given. Several TextView parameters are adjacent, so a subclass passing
   * them out of order compiles but binds the wrong views.
   */
  protected FavArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, HighlightTextView contentText, ImageView avatarIcon, TextView nameText,
      ImageView badgeIcon, TextView timeText, TextView titleText, TextView tagText,
      TextView sourceText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.contentText = contentText;
    this.avatarIcon = avatarIcon;
    this.nameText = nameText;
    this.badgeIcon = badgeIcon;
    this.timeText = timeText;
    this.titleText = titleText;
    this.tagText = tagText;
    this.sourceText = sourceText;
    this.divider = divider;
  }

  @NonNull
  public static FavArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component; the deprecated overload accepts one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root when attachToRoot is true, and
    // returns the binding created for it, typed as this class.
    return ViewDataBinding.<FavArticleItemBinding>inflateInternal(inflater, R.layout.fav_article_item_view, root, attachToRoot, component);
  }
}
