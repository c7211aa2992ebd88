/*
 * Abstract data-binding class holding the root layout, title text and divider of a detail row. It
 * also holds a protected PagingArticleViewModel and declares setViewModel for subclasses to
 * implement.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.search.paging.PagingArticleViewModel;

public abstract class ReasonDetailBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView contentText;

  public final View divider;

  /**
   * Null until assigned; kept protected so subclass binding code can read it.
   */
  protected PagingArticleViewModel viewModel;

  protected ReasonDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView contentText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentText = contentText;
    this.divider = divider;
  }

  public abstract void setViewModel(PagingArticleViewModel viewModel);
}
