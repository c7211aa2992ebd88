/*
 * Holds the views of one reply row on a board post: author, content, time and reply-count texts,
 * an avatar, like and reply icons, a divider and the container. It declares no variables. inflate
 * resolves board_post_reply_item_view through the data binding runtime and returns the concrete
 * binding, and callers then set the views directly.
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

public abstract class BoardPostReplyItemBinding extends ViewDataBinding {

  public final TextView authorText;

  public final ImageView avatarImage;

  public final TextView contentText;

  public final ConstraintLayout container;

  public final View divider;

  public final ImageView likeIcon;

  public final TextView replyCount;

  public final ImageView replyIcon;

  public final TextView timeText;

  protected BoardPostReplyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView authorText, TextView contentText, ImageView avatarImage,
      TextView timeText, ImageView likeIcon, View divider, ImageView replyIcon,
      TextView replyCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.authorText = authorText;
    this.contentText = contentText;
    this.avatarImage = avatarImage;
    this.timeText = timeText;
    this.likeIcon = likeIcon;
    this.divider = divider;
    this.replyIcon = replyIcon;
    this.replyCount = replyCount;
  }

  public static BoardPostReplyItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the app-wide default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BoardPostReplyItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // The layout id here must be the one this abstract type belongs to, because the runtime's
    // result is returned as a BoardPostReplyItemBinding.
    return ViewDataBinding.<BoardPostReplyItemBinding>inflateInternal(inflater, R.layout.board_post_reply_item_view, root, attachToRoot, bindingComponent);
  }
}
