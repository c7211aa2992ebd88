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

  public final ImageView actionIcon;

  public final TextView detailText;

  public final View divider;

  public final TextView titleText;

  public final TextView label;

  public final ConstraintLayout container;

  public final ImageView icon;

  public final TextView subtitle;

  public final ImageView trailingIcon;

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
      , ImageView icon
      , View divider
      , ImageView actionIcon
      , ConstraintLayout container
      , TextView subtitle
      , TextView detailText
      , ImageView trailingIcon
      , TextView label
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.icon = icon;
    this.divider = divider;
    this.actionIcon = actionIcon;
    this.container = container;
    this.subtitle = subtitle;
    this.detailText = detailText;
    this.trailingIcon = trailingIcon;
    this.label = label;
  }

  public abstract void setViewModel(NoteItemViewModel viewModel);
}
