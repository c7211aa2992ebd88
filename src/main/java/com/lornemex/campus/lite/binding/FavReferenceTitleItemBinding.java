/*
 * Declares the data-binding base for the fav_reference_title_item layout, holding final references
 * to its title, delete, edit, move and expand icons, title and subtitle texts and their container.
 * The fields are set once by the constructor, which a concrete binding calls after mapping the
 * views, and the static inflate methods hand creation to ViewDataBinding.inflateInternal.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;

public abstract class FavReferenceTitleItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView moveIcon;

  @NonNull
  public final ImageView expandIcon;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and gives how many observed fields the
   * concrete binding registers.
   */
  protected FavReferenceTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView titleIcon, ConstraintLayout titleLayout, TextView titleText, TextView subtitleText,
      ImageView deleteIcon, ImageView editIcon, ImageView moveIcon, ImageView expandIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleIcon = titleIcon;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.deleteIcon = deleteIcon;
    this.editIcon = editIcon;
    this.moveIcon = moveIcon;
    this.expandIcon = expandIcon;
  }

  @NonNull
  public static FavReferenceTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavReferenceTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The concrete type of the returned binding comes from the library's layout mapping; the
    // generic return of inflateInternal types it as this abstract class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fav_reference_title_item, root, attachToRoot, bindingComponent);
  }
}
