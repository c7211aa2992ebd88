/*
 * Abstract base for a row showing a DeletedContentViewModel, made of a title text and a divider
 * inside a ConstraintLayout. The model is held in noteItem and reaches the row only through the
 * abstract setNote.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.act.note.DeletedContentViewModel;

public abstract class NoteItemBinding2 extends ViewDataBinding {
  public final ConstraintLayout layout;

  protected DeletedContentViewModel noteItem;

  public final TextView titleText;

  public final View divider;

  protected NoteItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, TextView titleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.titleText = titleText;
    this.divider = divider;
  }

  /**
   * The only entry point for the model; this class never assigns noteItem itself.
   */
  public abstract void setNote(DeletedContentViewModel noteItem);
}
