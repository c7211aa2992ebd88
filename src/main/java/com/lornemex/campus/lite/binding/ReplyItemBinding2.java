/*
 * Abstract binding base for a reply row; it holds a layout, title, content and count text, a
 * separator, and the CatalogItemViewModel that subclasses receive through setViewModel.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.article.CatalogItemViewModel;

public abstract class ReplyItemBinding2 extends ViewDataBinding {
  public final TextView contentView;
  public final TextView countView;
  public final ConstraintLayout replyLayout;
  public final View separatorView;
  public final TextView titleView;
  protected CatalogItemViewModel mViewModel;

  protected ReplyItemBinding2(final Object bindingComponent, final View root, final int localFieldCount, final ConstraintLayout replyLayout, final TextView titleView,
       final TextView contentView, final TextView countView, final View separatorView) {
    // localFieldCount is handed straight to ViewDataBinding; the views are stored as given, and
    // null is not checked.
    super(bindingComponent, root, localFieldCount);
    this.replyLayout = replyLayout;
    this.titleView = titleView;
    this.contentView = contentView;
    this.countView = countView;
    this.separatorView = separatorView;
  }
  public abstract void setViewModel(CatalogItemViewModel ViewModel);
}
