/*
 * Binds one bookmark folder row, made of an icon, an arrow icon and the item layout, to a
 * BookMarkAddFolderViewModel. A concrete subclass receives the model through setViewModel and pushes
 * it into these views.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.act.mark.BookMarkAddFolderViewModel;

public abstract class MarkItemBinding7 extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * Null until setViewModel runs; protected so the implementing subclass can read it when it
   * binds.
   */
  protected BookMarkAddFolderViewModel viewModel;

  protected MarkItemBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ConstraintLayout itemLayout, ImageView arrowIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.itemLayout = itemLayout;
    this.arrowIcon = arrowIcon;
  }

  public abstract void setViewModel(@Nullable BookMarkAddFolderViewModel viewModel);
}
