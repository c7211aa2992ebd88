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
  public final ConstraintLayout boardPostEditConstraintLayout;

  public final ConstraintLayout v1;

  public final ConstraintLayout titleBackgroundColor;

  public final TextView tv_Label;

  public final ConstraintLayout closeLayout;

  public final TextView tvRepostContent;

  public final CardView tvRepostDelete;

  public final ConstraintLayout layoutRepost;

  public final TextView tvRepostLabel;

  public final ImageView ivRepostImage;

  public final View v2;

  public final TextView tvRepostTitle;

  public final TextView btn_Edit;

  public final ImageView btn_Image;

  public final ImageView likeIconImageView;

  public final TextView tvRepostLikeCount;

  public final EditText et_Content;

  public final ConstraintLayout textView2;

  public final ScrollView textView1;

  public final EditText et_Title;

  public final ContentLoadingProgressBar progressIndicator;

  public final ImageView commentIconImageView;

  public final TextView tvRepostReplyCount;

  public final ImageView iv_Cancel;

  public final ImageView iv_Logo;

  public final TextView usernameText;

  public final ImageView recommendIconImageView;

  public final TextView tvRepostVisitCount;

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
      ConstraintLayout boardPostEditConstraintLayout, ConstraintLayout v1,
      ConstraintLayout titleBackgroundColor, TextView tv_Label,
      ConstraintLayout closeLayout, TextView tvRepostContent, CardView tvRepostDelete,
      ConstraintLayout layoutRepost, TextView tvRepostLabel, ImageView ivRepostImage,
      View v2, TextView tvRepostTitle, TextView btn_Edit, ImageView btn_Image,
      ImageView likeIconImageView, TextView tvRepostLikeCount, EditText et_Content,
      ConstraintLayout textView2, ScrollView textView1, EditText et_Title,
      ContentLoadingProgressBar progressIndicator, ImageView commentIconImageView,
      TextView tvRepostReplyCount, ImageView iv_Cancel, ImageView iv_Logo,
      TextView usernameText, ImageView recommendIconImageView, TextView tvRepostVisitCount) {
    // The superclass receives localFieldCount, the number of observable slots the subclass may
    // register for change tracking.
    super(bindingComponent, root, localFieldCount);
    this.boardPostEditConstraintLayout = boardPostEditConstraintLayout;
    this.v1 = v1;
    this.titleBackgroundColor = titleBackgroundColor;
    this.tv_Label = tv_Label;
    this.closeLayout = closeLayout;
    this.tvRepostContent = tvRepostContent;
    this.tvRepostDelete = tvRepostDelete;
    this.layoutRepost = layoutRepost;
    this.tvRepostLabel = tvRepostLabel;
    this.ivRepostImage = ivRepostImage;
    this.v2 = v2;
    this.tvRepostTitle = tvRepostTitle;
    this.btn_Edit = btn_Edit;
    this.btn_Image = btn_Image;
    this.likeIconImageView = likeIconImageView;
    this.tvRepostLikeCount = tvRepostLikeCount;
    this.et_Content = et_Content;
    this.textView2 = textView2;
    this.textView1 = textView1;
    this.et_Title = et_Title;
    this.progressIndicator = progressIndicator;
    this.commentIconImageView = commentIconImageView;
    this.tvRepostReplyCount = tvRepostReplyCount;
    this.iv_Cancel = iv_Cancel;
    this.iv_Logo = iv_Logo;
    this.usernameText = usernameText;
    this.recommendIconImageView = recommendIconImageView;
    this.tvRepostVisitCount = tvRepostVisitCount;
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
