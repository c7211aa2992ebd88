/*
 * Declares the data-binding base for the note_fragment layout, exposing fourteen views, among them
 * a note EditText, a ScrollView, a RecyclerView of notes, an empty layout and a progress bar. It
 * keeps a NoteViewModel slot for subclasses, and its inflate methods create the concrete binding
 * through ViewDataBinding.inflateInternal.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.act.note.NoteViewModel;

public abstract class NoteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout noteLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final EditText noteEditText;

  @NonNull
  public final ScrollView noteScrollView;

  @NonNull
  public final TextView dateText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView noteRecyclerView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView countText;

  /**
   * No getter is declared; only subclasses read or write it, and it stays null until one stores a
   * model.
   */
  protected NoteViewModel viewModel;

  protected NoteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, TextView titleText, ConstraintLayout noteLayout,
      ConstraintLayout toolbarLayout, ConstraintLayout editLayout, EditText noteEditText,
      ScrollView noteScrollView, TextView dateText, View divider, ConstraintLayout emptyLayout,
      ContentLoadingProgressBar progressBar, RecyclerView noteRecyclerView, ImageView deleteIcon,
      TextView countText) {
    // _localFieldCount is forwarded unchanged to ViewDataBinding, which sizes its observed-field
    // registrations with it.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.noteLayout = noteLayout;
    this.toolbarLayout = toolbarLayout;
    this.editLayout = editLayout;
    this.noteEditText = noteEditText;
    this.noteScrollView = noteScrollView;
    this.dateText = dateText;
    this.divider = divider;
    this.emptyLayout = emptyLayout;
    this.progressBar = progressBar;
    this.noteRecyclerView = noteRecyclerView;
    this.deleteIcon = deleteIcon;
    this.countText = countText;
  }

  @NonNull
  public static NoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal returns the concrete subclass mapped to R.layout.note_fragment, typed here
    // through its generic result.
    return ViewDataBinding.inflateInternal(inflater, R.layout.note_fragment, root, attachToRoot, bindingComponent);
  }

  /**
   * Accepts null, so a subclass must cope with binding without a model.
   */
  public abstract void setViewModel(@Nullable NoteViewModel viewModel);
}
