/*
 * Abstract data-binding for the note editor screen. It holds a content container, a toolbar area
 * with title, back and save icons, and the note input field. The static inflate overloads route
 * through the default binding component to ViewDataBinding.inflateInternal with
 * note_editor_fragment, which inflates the layout and returns the concrete subclass.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;

public abstract class NoteEditorFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final ConstraintLayout toolbarLayout;

  public final TextView titleText;

  public final EditText noteInput;

  public final ImageView saveIcon;

  public final ImageView backIcon;

  protected NoteEditorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout toolbarLayout, TextView titleText,
      EditText noteInput, ImageView saveIcon, ImageView backIcon) {
    // The superclass must be initialised before the view fields are assigned; it stores the
    // component, root and observable field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.toolbarLayout = toolbarLayout;
    this.titleText = titleText;
    this.noteInput = noteInput;
    this.saveIcon = saveIcon;
    this.backIcon = backIcon;
  }

  public static NoteEditorFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, null when none is configured, to the overload
    // that does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteEditorFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot and root behave as in LayoutInflater.inflate; inflateInternal then creates the
    // binding for the inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.note_editor_fragment, root, attachToRoot, component);
  }
}
