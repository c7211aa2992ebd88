/*
 * Declares the shape of a list row binding: a title, a subtitle and a divider under a
 * ConstraintLayout, plus a PagingArticleNoteViewModel that subclasses receive through setItem.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.search.paging.PagingArticleNoteViewModel;

public abstract class ListItemBinding3 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View divider;

  protected PagingArticleNoteViewModel mItem;

  protected ListItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, TextView contentText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.contentText = contentText;
    this.divider = divider;
  }

  /**
   * Implemented by subclasses, which decide how the model reaches the views. A null model is
   * permitted.
   */
  public abstract void setItem(@Nullable PagingArticleNoteViewModel item);
}
