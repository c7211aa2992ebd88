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

  public final ConstraintLayout constraintLayout;

  public final TextView textView1;

  public final TextView textView2;

  public final ImageView imageView;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final ImageView imageView2;

  public final View view;

  protected ArticleItemViewModel model;

  protected MarkDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, TextView textView1, TextView textView2, ImageView imageView,
      TextView textView3, TextView textView4, TextView textView5, TextView textView6,
      ImageView imageView2, View view) {
    // Every view arrives already resolved and is fixed in a final field, and _localFieldCount goes
    // to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.imageView = imageView;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.imageView2 = imageView2;
    this.view = view;
  }

  public abstract void setModel(ArticleItemViewModel model);
}
