/*
 * Abstract data-binding base for an article list item, holding typed references to its layout,
 * highlight and plain title and content text, icon, date, author, arrow and divider. The static
 * inflate methods delegate to ViewDataBinding.inflateInternal with the fav_act_article_item_view
 * layout. That call produces the binding object for the layout, and the cast here requires it to
 * extend this type. Concrete subclasses call the protected constructor with views they have
 * already looked up.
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

public abstract class FavActArticleItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final HighlightTextView highlightTitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final HighlightTextView highlightContent;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final View dividerLine;

  /**
   * _localFieldCount sizes the base class's table of observed fields; a subclass passes how many
   * observable values its expressions read.
   */
  protected FavActArticleItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemLayout, HighlightTextView highlightTitle,
      TextView titleText, ImageView iconImage, TextView dateText, TextView authorText,
      TextView summaryText, HighlightTextView highlightContent, ImageView arrowImage,
      View dividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.highlightTitle = highlightTitle;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.dateText = dateText;
    this.authorText = authorText;
    this.summaryText = summaryText;
    this.highlightContent = highlightContent;
    this.arrowImage = arrowImage;
    this.dividerLine = dividerLine;
  }

  @NonNull
  public static FavActArticleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The three-argument form supplies DataBindingUtil's default component, so callers without a
    // custom component need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavActArticleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is handed straight through. Unlike the dialog bindings, this path does not
    // add the root to parent itself.
    return (FavActArticleItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fav_act_article_item_view, parent, attachToParent, component);
  }
}
