/*
 * Declares nine public view fields and a protected NoteItemViewModel for a data-binding list item,
 * and leaves setViewModel to subclasses, which also decide how the model reaches the views.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.notemanager.NoteItemViewModel;

public abstract class PostListItemBinding extends ViewDataBinding {

  public final ImageView leftIcon;

  public final TextView countText;

  public final View separator;

  public final TextView titleText;

  public final TextView contentText;

  public final ConstraintLayout rootLayout;

  public final ImageView typeIcon;

  public final TextView noteText;

  public final ImageView starIcon;

  /**
   * Assigned only by subclasses; it is null until then.
   */
  protected NoteItemViewModel viewModel;

  /**
   * Arguments follow this signature's order, which differs from the field declarations, so
   * subclasses must pass titleText first and label last.
   */
  protected PostListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView titleText
      , ImageView typeIcon
      , View separator
      , ImageView leftIcon
      , ConstraintLayout rootLayout
      , TextView noteText
      , TextView countText
      , ImageView starIcon
      , TextView contentText
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.typeIcon = typeIcon;
    this.separator = separator;
    this.leftIcon = leftIcon;
    this.rootLayout = rootLayout;
    this.noteText = noteText;
    this.countText = countText;
    this.starIcon = starIcon;
    this.contentText = contentText;
  }

  public abstract void setViewModel(NoteItemViewModel viewModel);
}
