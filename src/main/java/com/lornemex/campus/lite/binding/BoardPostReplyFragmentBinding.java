/*
 * Declares typed references to every view of the board post reply layout, plus one variable slot
 * for a BoardPostDetailModel, and exposes inflate helpers that build a binding for
 * board_post_reply_fragment. The concrete subclass returned by inflation passes each view into the
 * protected constructor, which stores it in a public final field that callers read directly.
 * setBoardViewModel is implemented by that subclass, and getBoardViewModel reads mBoardViewModel
 * back.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.act.post.board.BoardPostDetailModel;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Because this class is abstract, instances come only from inflate or from a concrete subclass,
 * never from new.
 */
public abstract class BoardPostReplyFragmentBinding extends ViewDataBinding {
  /**
   * All view fields are final and assigned once in the constructor, so each always refers to the
   * view of the layout this binding was created for; none is looked up again later.
   */
  public final TextView replyHeader;

  public final ConstraintLayout replyContainer;

  public final TextView replyAuthor;

  public final ConstraintLayout replyTopLayout;

  public final ConstraintLayout replyBodyLayout;

  public final TextView replyTime;

  public final ConstraintLayout replyListLayout;

  public final RecyclerView replyRecycler;

  public final NestedScrollView replyScroll;

  public final TextView replyCount;

  public final TextView replyLabel;

  public final ConstraintLayout replyActionLayout;

  public final View replyDivider;

  public final TextView replyUserName;

  public final ConstraintLayout replyQuoteLayout;

  public final RecyclerView replyImageRecycler;

  public final TextView replyDate;

  public final TextView replyDateLabel;

  public final ConstraintLayout replyFooterLayout;

  public final TextView replyLikeCount;

  public final CardView replyCard;

  public final ConstraintLayout replyInfoLayout;

  public final TextView replyContent;

  public final ImageView replyAvatar;

  public final View replyDividerLine;

  public final TextView replyFloor;

  public final ImageView replyLikeIcon;

  public final TextView replyLikeCountText;

  public final ImageView replyCommentIcon;

  public final ImageView replyShareIcon;

  public final ContentLoadingProgressBar replyProgress;

  public final ImageView replyMoreIcon;

  public final TextView replyTagText;

  public final ImageView replyCollectIcon;

  public final TextView replyCollectText;

  public final ImageView replyReportIcon;

  public final TextView replyFlagText;

  public final ImageView replyFlagIcon;

  public final TextView replyTimeText;

  public final ImageView replyCountIcon;

  public final ImageView replyMenuIcon;

  public final ImageView replyFlowIcon;

  public final View replyDivider2;

  public final FlowLayout replyTagFlow;

  public final ImageView replyAtIcon;

  public final TextView replyAtText;

  public final ImageView replyEmojiIcon;

  public final ImageView replyVoteIcon;

  public final TextView replyVoteText;

  /**
   * Stays null until a subclass assigns it; getBoardViewModel returns it unchanged.
   */
  protected BoardPostDetailModel mBoardViewModel;

  /**
   * Parameter order must match what the concrete subclass passes. Many neighbouring parameters
   * share a type (TextView, ImageView, ConstraintLayout), so a swapped pair would compile yet
   * wire, say, replyTime to the view meant for replyDate. _localFieldCount sizes ViewDataBinding's
   * table of observed fields for the subclass.
   */
  protected BoardPostReplyFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView replyHeader, ConstraintLayout replyContainer,
      TextView replyAuthor, ConstraintLayout replyTopLayout, ConstraintLayout replyBodyLayout,
      TextView replyTime, ConstraintLayout replyListLayout, RecyclerView replyRecycler,
      NestedScrollView replyScroll, TextView replyCount, TextView replyLabel,
      ConstraintLayout replyActionLayout, View replyDivider, TextView replyUserName,
      ConstraintLayout replyQuoteLayout, RecyclerView replyImageRecycler, TextView replyDate,
      TextView replyDateLabel, ConstraintLayout replyFooterLayout, TextView replyLikeCount,
      CardView replyCard, ConstraintLayout replyInfoLayout, TextView replyContent,
      ImageView replyAvatar, View replyDividerLine, TextView replyFloor, ImageView replyLikeIcon,
      TextView replyLikeCountText, ImageView replyCommentIcon, ImageView replyShareIcon,
      ContentLoadingProgressBar replyProgress, ImageView replyMoreIcon, TextView replyTagText,
      ImageView replyCollectIcon, TextView replyCollectText, ImageView replyReportIcon,
      TextView replyFlagText, ImageView replyFlagIcon, TextView replyTimeText,
      ImageView replyCountIcon, ImageView replyMenuIcon, ImageView replyFlowIcon, View replyDivider2,
      FlowLayout replyTagFlow, ImageView replyAtIcon, TextView replyAtText,
      ImageView replyEmojiIcon, ImageView replyVoteIcon, TextView replyVoteText) {
    // The base constructor records the component and root view before any field is assigned, since
    // Java requires super to run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.replyHeader = replyHeader;
    this.replyContainer = replyContainer;
    this.replyAuthor = replyAuthor;
    this.replyTopLayout = replyTopLayout;
    this.replyBodyLayout = replyBodyLayout;
    this.replyTime = replyTime;
    this.replyListLayout = replyListLayout;
    this.replyRecycler = replyRecycler;
    this.replyScroll = replyScroll;
    this.replyCount = replyCount;
    this.replyLabel = replyLabel;
    this.replyActionLayout = replyActionLayout;
    this.replyDivider = replyDivider;
    this.replyUserName = replyUserName;
    this.replyQuoteLayout = replyQuoteLayout;
    this.replyImageRecycler = replyImageRecycler;
    this.replyDate = replyDate;
    this.replyDateLabel = replyDateLabel;
    this.replyFooterLayout = replyFooterLayout;
    this.replyLikeCount = replyLikeCount;
    this.replyCard = replyCard;
    this.replyInfoLayout = replyInfoLayout;
    this.replyContent = replyContent;
    this.replyAvatar = replyAvatar;
    this.replyDividerLine = replyDividerLine;
    this.replyFloor = replyFloor;
    this.replyLikeIcon = replyLikeIcon;
    this.replyLikeCountText = replyLikeCountText;
    this.replyCommentIcon = replyCommentIcon;
    this.replyShareIcon = replyShareIcon;
    this.replyProgress = replyProgress;
    this.replyMoreIcon = replyMoreIcon;
    this.replyTagText = replyTagText;
    this.replyCollectIcon = replyCollectIcon;
    this.replyCollectText = replyCollectText;
    this.replyReportIcon = replyReportIcon;
    this.replyFlagText = replyFlagText;
    this.replyFlagIcon = replyFlagIcon;
    this.replyTimeText = replyTimeText;
    this.replyCountIcon = replyCountIcon;
    this.replyMenuIcon = replyMenuIcon;
    this.replyFlowIcon = replyFlowIcon;
    this.replyDivider2 = replyDivider2;
    this.replyTagFlow = replyTagFlow;
    this.replyAtIcon = replyAtIcon;
    this.replyAtText = replyAtText;
    this.replyEmojiIcon = replyEmojiIcon;
    this.replyVoteIcon = replyVoteIcon;
    this.replyVoteText = replyVoteText;
  }

  public static BoardPostReplyFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Shortcut that supplies the default DataBindingComponent to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component, typed only as Object, and hands it straight to inflateInternal.
   */
  @Deprecated
  public static BoardPostReplyFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates board_post_reply_fragment under root, attaching it only when
    // attachToRoot is true, and returns the binding for it.
    return ViewDataBinding.<BoardPostReplyFragmentBinding>inflateInternal(inflater, R.layout.board_post_reply_fragment, root, attachToRoot, component);
  }

  /**
   * Left abstract so the concrete subclass decides how a new model is stored and applied to the
   * views.
   */
  public abstract void setBoardViewModel(BoardPostDetailModel boardViewModel);

  /**
   * Returns whatever mBoardViewModel currently holds, which is null before any model has been
   * stored.
   */
  public BoardPostDetailModel getBoardViewModel() {
    return mBoardViewModel;
  }
}
