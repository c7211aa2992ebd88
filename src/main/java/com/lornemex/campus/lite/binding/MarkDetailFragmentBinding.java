/*
 * Abstract typed view holder for a mark detail screen: a constraint layout, six text views, two
 * image views and a plain view, with an ArticleItemViewModel variable that a concrete subclass
 * binds through setModel. Unlike its sibling bindings, it offers no inflate factory and no
 * getModel, so the model field is reachable only from subclasses and this package.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.article.ArticleItemViewModel;

public abstract class MarkDetailFragmentBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final TextView firstText;

  public final ImageView firstIcon;

  public final TextView thirdText;

  public final TextView secondText;

  public final TextView fourthText;

  public final TextView contentText;

  public final ImageView secondIcon;

  public final View divider;

  protected ArticleItemViewModel model;

  protected MarkDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, TextView firstText, ImageView firstIcon,
      TextView thirdText, TextView secondText, TextView fourthText, TextView contentText,
      ImageView secondIcon, View divider) {
    // Every view arrives already resolved and is fixed in a final field, and _localFieldCount goes
    // to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.firstText = firstText;
    this.firstIcon = firstIcon;
    this.thirdText = thirdText;
    this.secondText = secondText;
    this.fourthText = fourthText;
    this.contentText = contentText;
    this.secondIcon = secondIcon;
    this.divider = divider;
  }

  public abstract void setModel(ArticleItemViewModel model);
}
