/*
 * Declares the data-binding holder for the post editing screen built from the edit_post_fragment
 * layout. It exposes each view of that layout as a final field and carries an HomeLinkViewModel
 * variable. Callers get an instance through inflate, which passes the layout id to
 * ViewDataBinding.inflateInternal and casts the result back to this type. The binding returned
 * there supplies the views through the protected constructor, and storing a new view model is left
 * to subclasses through setViewModel.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.board.create.HomeLinkViewModel;

public abstract class BoardPostEditBinding extends ViewDataBinding {
  public final ConstraintLayout boardLayout;

  public final ConstraintLayout cameraLayout;

  public final ConstraintLayout categoryLayout;

  public final TextView categoryText;

  public final ConstraintLayout closeLayout;

  public final TextView completeText;

  public final CardView contentCardView;

  public final ConstraintLayout contentLayout;

  public final TextView countText;

  public final ImageView deleteIcon;

  public final View divider;

  public final TextView fileText;

  public final TextView headerTitle;

  public final ImageView imageIcon;

  public final ImageView imagePreview;

  public final TextView imageText;

  public final EditText postContent;

  public final ConstraintLayout postLayout;

  public final ScrollView postScrollView;

  public final EditText postTitle;

  public final ContentLoadingProgressBar progressBar;

  public final ImageView selectIcon;

  public final TextView selectText;

  public final ImageView sendIcon;

  public final ImageView thumbnailImage;

  public final TextView titleCount;

  public final ImageView uploadIcon;

  public final TextView uploadText;

  /**
   * Read back by getViewModel; nothing in this class assigns it, so its value depends on the
   * subclass's setViewModel.
   */
  protected HomeLinkViewModel viewModel;

  /**
   * Each view argument is stored once and never reassigned, so the argument order must match the
   * order the subclass passes its mapped views in; swapping two same-typed arguments, such as two
   * TextViews, compiles but binds the wrong view.
   */
  protected BoardPostEditBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout boardLayout, ConstraintLayout cameraLayout,
      ConstraintLayout categoryLayout, TextView categoryText,
      ConstraintLayout closeLayout, TextView completeText, CardView contentCardView,
      ConstraintLayout contentLayout, TextView countText, ImageView deleteIcon,
      View divider, TextView fileText, TextView headerTitle, ImageView imageIcon,
      ImageView imagePreview, TextView imageText, EditText postContent,
      ConstraintLayout postLayout, ScrollView postScrollView, EditText postTitle,
      ContentLoadingProgressBar progressBar, ImageView selectIcon,
      TextView selectText, ImageView sendIcon, ImageView thumbnailImage,
      TextView titleCount, ImageView uploadIcon, TextView uploadText) {
    // The superclass receives localFieldCount, the number of observable slots the subclass may
    // register for change tracking.
    super(bindingComponent, root, localFieldCount);
    this.boardLayout = boardLayout;
    this.cameraLayout = cameraLayout;
    this.categoryLayout = categoryLayout;
    this.categoryText = categoryText;
    this.closeLayout = closeLayout;
    this.completeText = completeText;
    this.contentCardView = contentCardView;
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.deleteIcon = deleteIcon;
    this.divider = divider;
    this.fileText = fileText;
    this.headerTitle = headerTitle;
    this.imageIcon = imageIcon;
    this.imagePreview = imagePreview;
    this.imageText = imageText;
    this.postContent = postContent;
    this.postLayout = postLayout;
    this.postScrollView = postScrollView;
    this.postTitle = postTitle;
    this.progressBar = progressBar;
    this.selectIcon = selectIcon;
    this.selectText = selectText;
    this.sendIcon = sendIcon;
    this.thumbnailImage = thumbnailImage;
    this.titleCount = titleCount;
    this.uploadIcon = uploadIcon;
    this.uploadText = uploadText;
  }

  /**
   * Uses the process-wide default DataBindingComponent, for callers that do not supply their own
   * component.
   */
  public static BoardPostEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept but deprecated; the three-argument overload delegates here with the default component.
   */
  @Deprecated
  public static BoardPostEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // The cast relies on this layout resource producing a binding of this type; pointing it at
    // another layout id would throw ClassCastException.
    return (BoardPostEditBinding) ViewDataBinding
        .inflateInternal(inflater, R.layout.edit_post_fragment, parent, attachToParent,
            bindingComponent);
  }

  public HomeLinkViewModel getViewModel() {
    return this.viewModel;
  }

  /**
   * Left to subclasses, which decide how the new model is stored and when the layout is rebound.
   */
  public abstract void setViewModel(HomeLinkViewModel viewModel);
}
