/*
 * Holds the icon, text and container views of one attachment row built from
 * fav_reference_attachment_item. Callers get it through inflate, which hands the layout to the
 * data binding runtime and returns the concrete subclass of this abstract type.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;

public abstract class FavReferenceAttachmentItemBinding extends ViewDataBinding {

  public final ImageView attachmentIcon;

  public final ConstraintLayout attachmentLayout;

  public final TextView attachmentText;

  protected FavReferenceAttachmentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView attachmentIcon, ConstraintLayout attachmentLayout,
      TextView attachmentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentIcon = attachmentIcon;
    this.attachmentLayout = attachmentLayout;
    this.attachmentText = attachmentText;
  }

  public static FavReferenceAttachmentItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies the app-wide default binding component, so callers that have no component of their
    // own use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavReferenceAttachmentItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // root supplies layout parameters even when attachToRoot is false; with true the row is also
    // added to root at once.
    return ViewDataBinding.<FavReferenceAttachmentItemBinding>inflateInternal(inflater, R.layout.fav_reference_attachment_item, root, attachToRoot, bindingComponent);
  }
}
