/*
 * Binds a BoardPostDetailModel to the post reply screen. Ten LiveData values from the model fill
 * the like, reply and visit counts, title, forum, user name, date, level icons and like and save
 * icons, and four views send clicks back to the model. Any change to an observed value reaches
 * onFieldChange, which sets one bit in mDirtyFlags; setBoardViewModel sets the view-model bit and
 * invalidateAll sets the full-rebind bit. executeBindings() takes and clears the flags under the object lock,
 * then re-reads and re-registers only the LiveData whose bit is set and writes only the affected
 * views.
 */
package com.lornemex.campus.lite.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.generated.callback.OnClickListener;
import com.lornemex.campus.lite.main.act.post.board.BoardPostDetailModel;

/**
 * Passes itself to each of the four OnClickListener instances built in the constructor; their ids 1
 * to 4 match the cases in onClick.
 */
public class BoardPostReplyBinding extends BoardPostReplyFragmentBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots 14 to 48 of the 49-slot array that mapBindings fills; slots 0 to 13 are
   * not in this map.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.board_post_reply_header_layout, 14);
    sViewsWithIds.put(R.id.return_icon, 15);
    sViewsWithIds.put(R.id.share_icon, 16);
    sViewsWithIds.put(R.id.board_post_reply_header_text, 17);
    sViewsWithIds.put(R.id.board_post_reply_text, 18);
    sViewsWithIds.put(R.id.board_post_reply_tool_separator, 19);
    sViewsWithIds.put(R.id.board_post_reply_scrollView, 20);
    sViewsWithIds.put(R.id.board_post_content_layout, 21);
    sViewsWithIds.put(R.id.reply_count_icon, 22);
    sViewsWithIds.put(R.id.like_count_icon, 23);
    sViewsWithIds.put(R.id.visit_count_icon, 24);
    sViewsWithIds.put(R.id.create_post_reply_post_constraintLayout, 25);
    sViewsWithIds.put(R.id.create_post_reply_post_header, 26);
    sViewsWithIds.put(R.id.create_post_reply_post_separator, 27);
    sViewsWithIds.put(R.id.create_post_reply_post_content_constraintLayout, 28);
    sViewsWithIds.put(R.id.create_post_reply_post_title, 29);
    sViewsWithIds.put(R.id.create_post_reply_post_content, 30);
    sViewsWithIds.put(R.id.reply_post_reply_count_icon, 31);
    sViewsWithIds.put(R.id.reply_post_like_count_icon, 32);
    sViewsWithIds.put(R.id.reply_post_visit_count_icon, 33);
    sViewsWithIds.put(R.id.reply_post_reply_count_text, 34);
    sViewsWithIds.put(R.id.reply_post_like_count_text, 35);
    sViewsWithIds.put(R.id.reply_post_visit_count_text, 36);
    sViewsWithIds.put(R.id.create_post_reply_post_content_cardView, 37);
    sViewsWithIds.put(R.id.create_post_reply_post_preview_imageView, 38);
    sViewsWithIds.put(R.id.board_post_content, 39);
    sViewsWithIds.put(R.id.tag_separator, 40);
    sViewsWithIds.put(R.id.tag_title_layout, 41);
    sViewsWithIds.put(R.id.board_post_top_reply_title, 42);
    sViewsWithIds.put(R.id.board_post_top_reply_layout, 43);
    sViewsWithIds.put(R.id.board_post_top_reply_recycler_view, 44);
    sViewsWithIds.put(R.id.board_post_reply_title, 45);
    sViewsWithIds.put(R.id.board_post_reply_layout, 46);
    sViewsWithIds.put(R.id.board_post_reply_recycler_view, 47);
    sViewsWithIds.put(R.id.progress, 48);
  }
  // bits 0-9 track the observed LiveData fields, bit 10 the view model, bit 11 a full rebind
  private long mDirtyFlags = -1L;
  /**
   * The 49 passed to mapBindings is one more than the highest slot, 48, used in sViewsWithIds.
   */
  public BoardPostReplyBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
  }
  private BoardPostReplyBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // The 10 is the number of observed local fields, matching slots 0 to 9 used by onFieldChange
    // and by the updateLiveDataRegistration calls in executeBindings().
    super(bindingComponent, root, 10
      , (android.widget.TextView) bindings[39]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
      , (android.widget.TextView) bindings[7]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
      , (android.widget.TextView) bindings[17]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
      , (androidx.recyclerview.widget.RecyclerView) bindings[47]
      , (androidx.core.widget.NestedScrollView) bindings[20]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[45]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.view.View) bindings[19]
      , (android.widget.TextView) bindings[8]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
      , (androidx.recyclerview.widget.RecyclerView) bindings[44]
      , (android.widget.TextView) bindings[42]
      , (android.widget.TextView) bindings[9]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
      , (android.widget.TextView) bindings[30]
      , (androidx.cardview.widget.CardView) bindings[37]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
      , (android.widget.TextView) bindings[26]
      , (android.widget.ImageView) bindings[38]
      , (android.view.View) bindings[27]
      , (android.widget.TextView) bindings[29]
      , (android.widget.ImageView) bindings[23]
      , (android.widget.TextView) bindings[12]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[5]
      , (androidx.core.widget.ContentLoadingProgressBar) bindings[48]
      , (android.widget.ImageView) bindings[22]
      , (android.widget.TextView) bindings[11]
      , (android.widget.ImageView) bindings[32]
      , (android.widget.TextView) bindings[35]
      , (android.widget.ImageView) bindings[31]
      , (android.widget.TextView) bindings[34]
      , (android.widget.ImageView) bindings[33]
      , (android.widget.TextView) bindings[36]
      , (android.widget.ImageView) bindings[15]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[16]
      , (android.view.View) bindings[40]
      , (com.nex3z.flowlayout.FlowLayout) bindings[41]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.TextView) bindings[10]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[24]
      , (android.widget.TextView) bindings[13]
      );
    // Clears the view tag on the root layout and on every view that executeBindings() writes to or attaches a
    // click listener to.
    this.replyDateLabel.setTag(null);
    this.replyTopLayout.setTag(null);
    this.replyActionLayout.setTag(null);
    this.replyTagText.setTag(null);
    this.replyAuthor.setTag(null);
    this.replyLikeCountText.setTag(null);
    this.replyCommentIcon.setTag(null);
    this.replyMenuIcon.setTag(null);
    this.replyAtText.setTag(null);
    this.replyShareIcon.setTag(null);
    this.replyEmojiIcon.setTag(null);
    this.replyUserName.setTag(null);
    this.replyAtIcon.setTag(null);
    this.replyVoteText.setTag(null);
    setRootTag(root);
    // Each listener is created once with a distinct id. executeBindings() attaches them only when bit 0x800 is
    // set, so they are never rebuilt per bind.
    mCallback3 = new OnClickListener(this, 3);
    mCallback2 = new OnClickListener(this, 2);
    mCallback4 = new OnClickListener(this, 4);
    mCallback1 = new OnClickListener(this, 1);
    // Replaces the initial -1 flags with just the full-rebind bit, which every mask in executeBindings()
    // includes, so the first bind reads all values and attaches the listeners.
    invalidateAll();
  }

  /**
   * Overwrites mDirtyFlags with 0x800 rather than OR-ing it in. Nothing is lost: every mask tested
   * in executeBindings() (0xc01 to 0xe00, and 0x800 alone) contains 0x800.
   */
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2048L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from the moment any bit is set until executeBindings() takes the flags and resets them to zero.
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  /**
   * Slot 9 is the LiveData registered from getForum in executeBindings(). Its bit 0x200 is tested by mask 0xe00,
   * which rewrites replyAuthor. Any fieldId other than 0 is ignored and returns false.
   */
  private boolean onForumDirty(androidx.lifecycle.MutableLiveData<String> ViewModelForum, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 8 holds getCreatedAt. Bit 0x100 falls under mask 0xd00, which drives replyDateLabel.
   */
  private boolean onDateDirty(androidx.lifecycle.MutableLiveData<String> ViewModelDate, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 2 holds getLikeStatus. Bit 0x4 falls under mask 0xc04, which re-picks the like icon
   * drawable.
   */
  private boolean onEnabledDirty(androidx.lifecycle.MutableLiveData<Boolean> ViewModelEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 1 holds getSaveStatus. Bit 0x2 falls under mask 0xc02, which re-picks the save icon
   * drawable.
   */
  private boolean onLoadingDirty(androidx.lifecycle.MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 0 holds getLikeCount. Bit 0x1 falls under mask 0xc01, which rewrites replyLikeCountText.
   */
  private boolean onTitleDirty(androidx.lifecycle.MutableLiveData<String> ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 5 holds getReplyCount. Bit 0x20 falls under mask 0xc20, which rewrites replyAtText.
   */
  private boolean onDescriptionDirty(androidx.lifecycle.MutableLiveData<String> ViewModelDescription, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 7 holds getTitle. Bit 0x80 falls under mask 0xc80, which rewrites replyTagText.
   */
  private boolean onAuthorDirty(androidx.lifecycle.MutableLiveData<String> ViewModelAuthor, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 3 holds getUserLevelIcon. Bit 0x8 falls under mask 0xc08, which sets both level icons.
   */
  private boolean onCountDirty(androidx.lifecycle.MutableLiveData<Integer> ViewModelCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 4 holds getUsername. Bit 0x10 falls under mask 0xc10, which rewrites replyUserName.
   */
  private boolean onSubtitleDirty(androidx.lifecycle.MutableLiveData<String> ViewModelSubtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 6 holds getVisitCount. Bit 0x40 falls under mask 0xc40, which rewrites replyVoteText.
   */
  private boolean onSummaryDirty(androidx.lifecycle.MutableLiveData<String> ViewModelSummary, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches on the slot index that executeBindings() used when registering each LiveData. An index outside
    // 0 to 9 returns false and marks nothing.
    switch (localFieldId) {
      case 0 :
        return onTitleDirty((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 1 :
        return onLoadingDirty((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 2 :
        return onEnabledDirty((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onCountDirty((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
      case 4 :
        return onSubtitleDirty((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 5 :
        return onDescriptionDirty((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 6 :
        return onSummaryDirty((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 7 :
        return onAuthorDirty((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 8 :
        return onDateDirty((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 9 :
        return onForumDirty((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setBoardViewModel(BoardPostDetailModel BoardViewModel) {
    this.mBoardViewModel = BoardViewModel;
    synchronized(this) {
      // Bit 0x400 is part of every per-value mask in executeBindings(), so a new model makes the next bind
      // re-read and re-register all ten LiveData from it.
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared inside the lock. A change that arrives while views are
      // being written sets fresh bits for a later pass instead of being wiped by this one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The model is read once, so every block below uses the same instance even if
    // setBoardViewModel runs meanwhile.
    BoardPostDetailModel ViewModel = mBoardViewModel;
    String likeCountValue = null;
    Drawable likeIconDrawable = null;
    String replyCountValue = null;
    String titleValue = null;
    String forumValue = null;
    String visitCountValue = null;
    Drawable saveIconDrawable = null;
    int userLevelIconValue = 0;
    String usernameValue = null;
    String createdAtValue = null;

    // 0xfff covers bits 0 to 11: the ten value bits, the model bit and the full-rebind bit.
    if ((dirtyFlags & 0xfffL) != 0) {
        // Each block's mask is its own bit plus 0x400 and 0x800. For example, a like-count change
        // leaves only 0x1 set: 0x1 & 0xc01 is nonzero, so this block runs, while 0x1 & 0xc02 is
        // zero, so the save block and all the others are skipped.
        if ((dirtyFlags & 0xc01L) != 0) {
            LiveData<String> ViewModelGetLikeCount = null;
            if (ViewModel != null) {
                ViewModelGetLikeCount = ViewModel.getLikeCount();
            }
            // Registration runs even when the model or its LiveData is null, so slot 0 always
            // follows what the current model returns.
            updateLiveDataRegistration(0, ViewModelGetLikeCount);
            if (ViewModelGetLikeCount != null) {
                likeCountValue = ViewModelGetLikeCount.getValue();
            }
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            LiveData<Boolean> ViewModelGetSaveStatus = null;
            if (ViewModel != null) {
                ViewModelGetSaveStatus = ViewModel.getSaveStatus();
            }
            updateLiveDataRegistration(1, ViewModelGetSaveStatus);
            // safeUnbox turns a null Boolean into false, so a missing model or unset value selects
            // the unsaved drawable.
            boolean saved = ViewDataBinding.safeUnbox(ViewModelGetSaveStatus != null ? ViewModelGetSaveStatus.getValue() : null);
            if((dirtyFlags & 0xc02L) != 0) {
                if(saved) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            Context context;
            int drawableId;
            // Both branches use the save icon's own context; only the drawable id differs.
            if (saved) {
                context = replyShareIcon.getContext();
                drawableId = 2131230842;
            }
            else {
                context = replyShareIcon.getContext();
                drawableId = 2131231117;
            }
            saveIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            LiveData<Boolean> ViewModelGetLikeStatus = null;
            if (ViewModel != null) {
                ViewModelGetLikeStatus = ViewModel.getLikeStatus();
            }
            updateLiveDataRegistration(2, ViewModelGetLikeStatus);
            // As for saving, a null like status unboxes to false and selects the second drawable
            // id.
            boolean liked = ViewDataBinding.safeUnbox(ViewModelGetLikeStatus != null ? ViewModelGetLikeStatus.getValue() : null);
            if((dirtyFlags & 0xc04L) != 0) {
                if(liked) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            Context context;
            int drawableId;
            if (liked) {
                context = replyCommentIcon.getContext();
                drawableId = 2131230933;
            }
            else {
                context = replyCommentIcon.getContext();
                drawableId = 2131230934;
            }
            likeIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            LiveData<Integer> ViewModelUserLevelIcon = null;
            if (ViewModel != null) {
                ViewModelUserLevelIcon = ViewModel.getUserLevelIcon();
            }
            updateLiveDataRegistration(3, ViewModelUserLevelIcon);
            // A null Integer unboxes to 0, and that 0 is what both level icons are then given.
            userLevelIconValue = ViewDataBinding.safeUnbox(ViewModelUserLevelIcon != null ? ViewModelUserLevelIcon.getValue() : null);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            LiveData<String> ViewModelGetUsername = null;
            if (ViewModel != null) {
                ViewModelGetUsername = ViewModel.getUsername();
            }
            updateLiveDataRegistration(4, ViewModelGetUsername);
            if (ViewModelGetUsername != null) {
                usernameValue = ViewModelGetUsername.getValue();
            }
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            LiveData<String> ViewModelReplyCount = null;
            if (ViewModel != null) {
                ViewModelReplyCount = ViewModel.getReplyCount();
            }
            updateLiveDataRegistration(5, ViewModelReplyCount);
            if (ViewModelReplyCount != null) {
                replyCountValue = ViewModelReplyCount.getValue();
            }
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            LiveData<String> ViewModelVisitCount = null;
            if (ViewModel != null) {
                ViewModelVisitCount = ViewModel.getVisitCount();
            }
            updateLiveDataRegistration(6, ViewModelVisitCount);
            if (ViewModelVisitCount != null) {
                visitCountValue = ViewModelVisitCount.getValue();
            }
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            LiveData<String> ViewModelTitle = null;
            if (ViewModel != null) {
                ViewModelTitle = ViewModel.getTitle();
            }
            updateLiveDataRegistration(7, ViewModelTitle);
            if (ViewModelTitle != null) {
                titleValue = ViewModelTitle.getValue();
            }
        }
        // This mask uses bit 0x100 with 0xc00, giving 0xd00 rather than the 0xcXX form of the
        // lower slots.
        if ((dirtyFlags & 0xd00L) != 0) {
            LiveData<String> ViewModelCreatedAt = null;
            if (ViewModel != null) {
                ViewModelCreatedAt = ViewModel.getCreatedAt();
            }
            updateLiveDataRegistration(8, ViewModelCreatedAt);
            if (ViewModelCreatedAt != null) {
                createdAtValue = ViewModelCreatedAt.getValue();
            }
        }
        // Bit 0x200 plus 0xc00 gives 0xe00.
        if ((dirtyFlags & 0xe00L) != 0) {
            LiveData<String> ViewModelForum = null;
            if (ViewModel != null) {
                ViewModelForum = ViewModel.getForum();
            }
            updateLiveDataRegistration(9, ViewModelForum);
            if (ViewModelForum != null) {
                forumValue = ViewModelForum.getValue();
            }
        }
    }
    // Each view is written under the same mask as its read. Without this, a view whose value was
    // not recomputed would receive the local's null or default.
    if ((dirtyFlags & 0xd00L) != 0) {
        ViewExtKt.setTextValue(this.replyDateLabel, createdAtValue);
    }
    // Only a full rebind attaches the listeners. A new model does not need them reattached,
    // because onClick reads mBoardViewModel at click time.
    if ((dirtyFlags & 0x800L) != 0) {
        this.replyActionLayout.setOnClickListener(mCallback1);
        this.replyCommentIcon.setOnClickListener(mCallback2);
        this.replyMenuIcon.setOnClickListener(mCallback4);
        this.replyShareIcon.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0xc80L) != 0) {
        ViewExtKt.setTextValue(this.replyTagText, titleValue);
    }
    if ((dirtyFlags & 0xe00L) != 0) {
        ViewExtKt.setTextValue(this.replyAuthor, forumValue);
    }
    if ((dirtyFlags & 0xc01L) != 0) {
        ViewExtKt.setTextValue(this.replyLikeCountText, likeCountValue);
    }
    if ((dirtyFlags & 0xc04L) != 0) {
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.replyCommentIcon, likeIconDrawable);
    }
    if ((dirtyFlags & 0xc20L) != 0) {
        ViewExtKt.setTextValue(this.replyAtText, replyCountValue);
    }
    if ((dirtyFlags & 0xc02L) != 0) {
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.replyShareIcon, saveIconDrawable);
    }
    // The same level value is set on both the user and author level icons.
    if ((dirtyFlags & 0xc08L) != 0) {
        ViewExtKt.setImageRes(this.replyEmojiIcon, userLevelIconValue);
        ViewExtKt.setImageRes(this.replyAtIcon, userLevelIconValue);
    }
    if ((dirtyFlags & 0xc10L) != 0) {
        ViewExtKt.setTextValue(this.replyUserName, usernameValue);
    }
    if ((dirtyFlags & 0xc40L) != 0) {
        ViewExtKt.setTextValue(this.replyVoteText, visitCountValue);
    }
  }
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg0) {
        switch(sourceId) {
            case 3: {
                boolean ViewModelJavaLangObjectNull = false;
                BoardPostDetailModel ViewModel = mBoardViewModel;
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.toggleSave();
                }
                break;
            }
            case 2: {
                boolean ViewModelJavaLangObjectNull = false;
                BoardPostDetailModel ViewModel = mBoardViewModel;
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.toggleLike();
                }
                break;
            }
            case 4: {
                boolean ViewModelJavaLangObjectNull = false;
                BoardPostDetailModel ViewModel = mBoardViewModel;
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.editPost();
                }
                break;
            }
            case 1: {
                boolean ViewModelJavaLangObjectNull = false;
                BoardPostDetailModel ViewModel = mBoardViewModel;
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.openPostDetail();
                }
                break;
            }
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (2 == variableId) {
      setBoardViewModel((BoardPostDetailModel) variable);
      return true;
    }
    return false;
  }
}
