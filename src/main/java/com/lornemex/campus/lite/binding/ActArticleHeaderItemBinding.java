/*
 * Holds a header row of one title text inside a container, resolved from
 * fav_act_article_header_item_view. Both inflate overloads go through the data binding runtime;
 * the short one supplies the default component.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;

public abstract class ActArticleHeaderItemBinding extends ViewDataBinding {

  public final TextView titleText;

  public final ConstraintLayout container;

  protected ActArticleHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
  }

  public static ActArticleHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns the component set app-wide, which may be null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActArticleHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // root supplies layout parameters even when attachToRoot is false; with true the header is
    // added to root immediately.
    return ViewDataBinding.<ActArticleHeaderItemBinding>inflateInternal(inflater, R.layout.fav_act_article_header_item_view, root, attachToRoot, bindingComponent);
  }
}
