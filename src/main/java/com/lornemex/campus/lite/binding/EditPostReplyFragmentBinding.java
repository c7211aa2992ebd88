/*
 * Declares typed references to the views of the edit_post_reply_fragment layout, together with one
 * EditPostReplyViewModel variable, and provides inflate helpers that create the binding for that
 * layout. Inflation returns a concrete subclass that passes the views to the protected constructor
 * and implements setViewModel. Callers then read the public final fields directly, and
 * getViewModel returns mViewModel.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.act.post.board.EditPostReplyViewModel;

public abstract class EditPostReplyFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout editPostRoot;

  public final ConstraintLayout editPostBody;

  public final EditText editPostInput;

  public final ConstraintLayout editPostToolbar;

  public final ScrollView editPostScroll;

  public final ConstraintLayout editPostFooter;

  public final TextView editPostTitle;

  public final TextView editPostCount;

  public final ImageView editPostImageIcon;

  public final ContentLoadingProgressBar editPostProgress;

  public final ImageView editPostEmojiIcon;

  public final ImageView editPostSendIcon;

  public final TextView editPostHint;

  /**
   * Stays null until a subclass assigns it; getViewModel reports it as-is.
   */
  protected EditPostReplyViewModel mViewModel;

  /**
   * Views must arrive in this exact order. Several share a type, such as the four
   * ConstraintLayouts, so a swap would compile but point a field at the wrong view.
   */
  protected EditPostReplyFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout editPostRoot, ConstraintLayout editPostBody,
      EditText editPostInput, ConstraintLayout editPostToolbar, ScrollView editPostScroll,
      ConstraintLayout editPostFooter, TextView editPostTitle, TextView editPostCount,
      ImageView editPostImageIcon, ContentLoadingProgressBar editPostProgress,
      ImageView editPostEmojiIcon, ImageView editPostSendIcon, TextView editPostHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPostRoot = editPostRoot;
    this.editPostBody = editPostBody;
    this.editPostInput = editPostInput;
    this.editPostToolbar = editPostToolbar;
    this.editPostScroll = editPostScroll;
    this.editPostFooter = editPostFooter;
    this.editPostTitle = editPostTitle;
    this.editPostCount = editPostCount;
    this.editPostImageIcon = editPostImageIcon;
    this.editPostProgress = editPostProgress;
    this.editPostEmojiIcon = editPostEmojiIcon;
    this.editPostSendIcon = editPostSendIcon;
    this.editPostHint = editPostHint;
  }

  public static EditPostReplyFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent through to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditPostReplyFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates edit_post_reply_fragment, adding it to root only when attachToRoot
    // is true.
    return ViewDataBinding.<EditPostReplyFragmentBinding>inflateInternal(inflater, R.layout.edit_post_reply_fragment, root, attachToRoot, component);
  }

  /**
   * Left to the subclass, which decides how the model reaches the views.
   */
  public abstract void setViewModel(EditPostReplyViewModel viewModel);

  public EditPostReplyViewModel getViewModel() {
    return mViewModel;
  }
}
