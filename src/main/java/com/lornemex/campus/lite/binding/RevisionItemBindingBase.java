/*
 * Declares the views of a revision row (revision_item): the item layout, the title and date texts
 * and the separator, and the CommentViewModel they show. RevisionItemBinding supplies setViewModel
 * and the binding work.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.article.CommentViewModel;

public abstract class RevisionItemBindingBase extends ViewDataBinding {
  public final ConstraintLayout itemLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final View separator;

  protected CommentViewModel viewModel;

  protected RevisionItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLayout, TextView titleText, TextView subtitleText, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.separator = separator;
  }

  public abstract void setViewModel(CommentViewModel viewModel);
}
