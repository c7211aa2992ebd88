/*
 * Abstract data-binding base for a board post list item, holding its root layout, a title and a
 * subtitle text view, plus the bound BoardPostTagViewModel. Subclasses implement setPost to store
 * the model and refresh the views. The field is protected and marked @Bindable so the binding
 * machinery can notify observers when it changes.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.act.post.board.BoardPostTagViewModel;

public abstract class PostBoardItemBinding extends ViewDataBinding {
  @Bindable
  protected BoardPostTagViewModel post;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected PostBoardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Accepts null; what the views show for a null post is up to the implementing subclass.
   */
  public abstract void setPost(@Nullable BoardPostTagViewModel post);
}
