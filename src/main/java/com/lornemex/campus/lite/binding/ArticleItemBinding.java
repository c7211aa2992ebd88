/*
 * Abstract data-binding holder for an article row. It keeps the root container, divider and title
 * text, plus a PendingQuery that subclasses receive through setViewModel and apply to those
 * views.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.search.PendingQuery;

public abstract class ArticleItemBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final View divider;

  public final TextView wordText;

  /**
   * Nothing in this class assigns this field, so its value depends entirely on the subclass
   * implementation of setViewModel.
   */
  protected PendingQuery viewModel;

  protected ArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View divider, TextView wordText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.wordText = wordText;
  }

  public abstract void setViewModel(PendingQuery viewModel);
}
