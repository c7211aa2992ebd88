/*
 * Declares the views of a note row: title, content, time, author and count texts, an icon and the
 * container, plus the ArticleViewModel kept in note. Subclasses implement setNote to accept a new
 * model; this class only fixes the view set and holds the model for them.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.act.note.ArticleViewModel;

public abstract class NoteItemBinding extends ViewDataBinding {

  public final TextView authorText;

  public final ConstraintLayout container;

  public final TextView contentText;

  public final TextView countText;

  public final ImageView iconImage;

  protected ArticleViewModel note;

  public final TextView timeText;

  public final TextView titleText;

  protected NoteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView titleText, TextView contentText, ImageView iconImage,
      TextView timeText, TextView authorText, TextView countText) {
    // The runtime sizes its table of observed fields from _localFieldCount, so the value comes
    // from the subclass that registers those fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.contentText = contentText;
    this.iconImage = iconImage;
    this.timeText = timeText;
    this.authorText = authorText;
    this.countText = countText;
  }

  public abstract void setNote(ArticleViewModel note);
}
