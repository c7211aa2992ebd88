/*
 * Abstract data-binding base for an editing row: back, clear and save icons around an EditText,
 * plus a divider inside a container. It keeps a FolderMarkViewModel that subclasses receive
 * through setViewModel and apply as they choose.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.act.mark.FolderMarkViewModel;

public abstract class MarkEditBinding extends ViewDataBinding {
  /**
   * May be null, as setViewModel accepts null.
   */
  protected FolderMarkViewModel mViewModel;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final View divider;

  /**
   * Arguments are stored in order. backIcon, clearIcon and saveIcon share a type, so a caller that
   * swaps them still compiles but binds the wrong views.
   */
  protected MarkEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ConstraintLayout container, EditText editText, ImageView clearIcon,
      ImageView saveIcon, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.container = container;
    this.editText = editText;
    this.clearIcon = clearIcon;
    this.saveIcon = saveIcon;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable FolderMarkViewModel viewModel);
}
