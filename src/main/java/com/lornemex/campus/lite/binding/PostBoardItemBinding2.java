/*
 * Binds one post-board list row to a PostItemViewModel by observing seventeen of its LiveData
 * values and writing them into the text, images and visibility of the row's views. Each observed
 * value owns one bit of mDirtyFlags, equal to 1 shifted left by its local field id. Bit 0x20000
 * marks a new view model and bit 0x40000 marks a full invalidation. Change callbacks and setters
 * only set bits and ask for a rebind. executeBindings later takes and clears the whole mask under
 * the lock, then refreshes just the views whose bits are set, while three click listeners route
 * taps back to the current view model by source id.
 */
package com.lornemex.campus.lite.binding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.generated.callback.OnClickListener;
import com.lornemex.campus.lite.main.act.post.board.PostItemViewModel;

/**
 * The view fields it fills come from BoardItemBinding; the private constructor passes them by
 * position, so the order of the casts must match that superclass constructor's parameters.
 */
public class PostBoardItemBinding2 extends BoardItemBinding implements OnClickListener.Listener {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag; it is filled once in the static block below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit mask of pending work, guarded by this object's monitor. It starts at -1, with every bit
     * set, but the constructor's invalidateAll call replaces it with 0x40000 before any binding
     * runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each listener carries a source id (1, 2 or 3) that onClick switches on; they are created
     * once and attached only when the full-invalidation bit is set.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    static {
        // Slots 18 to 21 hold the views registered here; they are passed to the superclass but
        // never bound to data in this class.
        sViewsWithIds.put(R.id.reply_count_icon, 18);
        sViewsWithIds.put(R.id.like_count_icon, 19);
        sViewsWithIds.put(R.id.visit_count_icon, 20);
        sViewsWithIds.put(R.id.separator, 21);
    }

    public PostBoardItemBinding2(DataBindingComponent bindingComponent, View root) {
        // The array has 22 slots, indexes 0 to 21, which covers the highest index read in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private PostBoardItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 tells the base class how many observable local fields exist, one for each id 0 to
        // 16 used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 17, (TextView) bindings[8],
                (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[13],
                (CardView) bindings[14], (ImageView) bindings[15], (CardView) bindings[16],
                (ImageView) bindings[17], (TextView) bindings[5], (ConstraintLayout) bindings[3],
                (CardView) bindings[6], (ImageView) bindings[7], (TextView) bindings[4],
                (ImageView) bindings[19], (TextView) bindings[11], (ImageView) bindings[18],
                (TextView) bindings[10], (View) bindings[21], (ImageView) bindings[2],
                (TextView) bindings[9], (ImageView) bindings[20], (TextView) bindings[12]);
        // Clears the tags that the mapping step used to find these views, so no binding marker
        // stays in their tag slots once setup is done.
        this.boxContentText.setTag(null);
        this.headerIcon.setTag(null);
        this.primaryCardIcon.setTag(null);
        this.boxTitleText.setTag(null);
        this.secondaryCard.setTag(null);
        this.secondaryIcon.setTag(null);
        this.primaryCard.setTag(null);
        this.septenaryIcon.setTag(null);
        this.tagText.setTag(null);
        this.boxLayout.setTag(null);
        this.tertiaryCard.setTag(null);
        this.tertiaryIcon.setTag(null);
        this.contentText.setTag(null);
        this.titleText.setTag(null);
        this.secondActionText.setTag(null);
        this.secondActionIcon.setTag(null);
        this.thirdActionText.setTag(null);
        this.firstActionText.setTag(null);
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the first executeBindings pass
        // attaches them.
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        // Schedules the first binding pass with the full-invalidation bit set, and that bit is
        // part of every mask in executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 0x40000 is in every per-field mask (0x60000 plus the
            // field bit), so this one bit refreshes every view and attaches the listeners. Bits
            // already pending are dropped, but this bit covers them all.
            this.mDirtyFlags = 0x40000L;
        }
        // The rebind is requested outside the lock; the base class decides when executeBindings
        // actually runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, even a lone field-change bit, means executeBindings still has work to
            // do.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setBoardItem(PostItemViewModel BoardItem) {
        // The field is written outside the lock; only the dirty mask is guarded.
        this.boardItem = BoardItem;
        synchronized (this) {
            // Bit 0x20000 is also in every per-field mask, so a new view model re-reads and
            // re-registers every LiveData. Unlike 0x40000 it does not reattach the click
            // listeners, which read boardItem only when tapped.
            this.mDirtyFlags |= 0x20000L;
        }
        // Tells observers of this binding that property id 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a LiveData registered in executeBindings changes; localFieldId is the id
        // passed to updateLiveDataRegistration there. Returning true makes the base class schedule
        // a rebind; unknown ids return false and change nothing.
        switch (localFieldId) {
            case 16:
                return onChangeBoardItemAuthorVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 15:
                return onChangeBoardItemThumbnailVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 14:
                return onChangeBoardItemExtraImage((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 13:
                return onChangeBoardItemIsLiked((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 12:
                return onChangeBoardItemMessage((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11:
                return onChangeBoardItemLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10:
                return onChangeBoardItemReplyImage((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9:
                return onChangeBoardItemAvatar((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8:
                return onChangeBoardItemReplyCount((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7:
                return onChangeBoardItemThumbnail((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6:
                return onChangeBoardItemLikeCount((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onChangeBoardItemDate((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeBoardItemThumbnailNull((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeBoardItemVisitIcon((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeBoardItemAuthor((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeBoardItemSummary((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 0:
                return onChangeBoardItemReplyVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each handler below follows one pattern: for fieldId 0 it ORs in the bit 1 << localFieldId
     * (here id 7, giving 0x80) and returns true, and any other fieldId is ignored. A new observed
     * value needs a new id, a case above, a handler bit and the same bit in its mask in
     * executeBindings.
     */
    private boolean onChangeBoardItemThumbnail(androidx.lifecycle.MutableLiveData<Bitmap> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBoardItemExtraImage(androidx.lifecycle.MutableLiveData<Bitmap> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4000L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBoardItemAuthor(androidx.lifecycle.MutableLiveData<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBoardItemThumbnailVisible(androidx.lifecycle.MutableLiveData<Boolean> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x8000L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBoardItemIsLiked(androidx.lifecycle.MutableLiveData<Boolean> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2000L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBoardItemReplyVisible(androidx.lifecycle.MutableLiveData<Boolean> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBoardItemThumbnailNull(androidx.lifecycle.MutableLiveData<Boolean> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBoardItemAuthorVisible(androidx.lifecycle.MutableLiveData<Boolean> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x10000L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBoardItemSummary(androidx.lifecycle.MutableLiveData<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBoardItemLikeCount(androidx.lifecycle.MutableLiveData<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBoardItemLabel(androidx.lifecycle.MutableLiveData<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x800L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBoardItemReplyImage(androidx.lifecycle.MutableLiveData<Bitmap> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x400L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBoardItemMessage(androidx.lifecycle.MutableLiveData<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1000L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBoardItemAvatar(androidx.lifecycle.MutableLiveData<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x200L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBoardItemVisitIcon(androidx.lifecycle.MutableLiveData<Integer> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBoardItemDate(androidx.lifecycle.MutableLiveData<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBoardItemReplyCount(androidx.lifecycle.MutableLiveData<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x100L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means changes arriving during this pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once into a local, so every value in this pass comes from the same view model.
        PostItemViewModel viewModel = this.boardItem;
        int replyVisibility;
        int thumbnailNullVisibility;
        String avatar;
        int thumbnailVisibility;
        String replyCount;
        String likeCount;
        int visitIcon;
        String date;
        Bitmap thumbnail;
        int isLikedVisibility;
        String message;
        String author;
        Bitmap replyImage;
        int authorVisibility;
        String label;
        Bitmap extraImage;
        String summary;
        // 0x7ffff covers bits 0 to 18, which are all field bits plus the view-model and
        // invalidation bits; when none is set, every value takes the defaults in the else branch.
        if ((0x7ffffL & dirtyFlags) != 0L) {
            // 0x60001 is the replyVisible bit (id 0) plus the view-model and invalidation bits;
            // each block below uses the same form with its own field bit.
            long replyVisibleFlags = dirtyFlags & 0x60001L;
            if (replyVisibleFlags != 0L) {
                LiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getReplyImageFlag();
                } else {
                    liveData = null;
                }
                // Points observation slot 0 at the current LiveData; with a null view model the
                // LiveData is null, which removes any earlier observer in that slot.
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null value (no view model, no LiveData or no value yet) into
                // false. Example: null gives false and then replyVisibility 8 (GONE), while true
                // gives 0 (VISIBLE).
                boolean replyVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (replyVisibleFlags != 0L) {
                    dirtyFlags |= replyVisible ? 4194304L : 2097152L;
                }
                replyVisibility = replyVisible ? 0 : 8;
            } else {
                // This default never reaches a view, because the tertiaryCard setter runs under
                // the same mask that was just found clear.
                replyVisibility = 0;
            }
            if ((dirtyFlags & 0x60002L) != 0L) {
                LiveData<String> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    summary = liveData.getValue();
                } else {
                    summary = null;
                }
            } else {
                summary = null;
            }
            if ((dirtyFlags & 0x60004L) != 0L) {
                LiveData<String> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getReplyContent();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    author = liveData.getValue();
                } else {
                    author = null;
                }
            } else {
                author = null;
            }
            if ((dirtyFlags & 0x60008L) != 0L) {
                LiveData<Integer> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getIconRes();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                // For the Integer icon, a null value unboxes to 0, and that 0 is what setImageRes
                // receives.
                visitIcon = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                visitIcon = 0;
            }
            long thumbnailNullFlags = dirtyFlags & 0x60010L;
            if (thumbnailNullFlags != 0L) {
                LiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getReplyFlag();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                boolean thumbnailNull = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (thumbnailNullFlags != 0L) {
                    dirtyFlags |= thumbnailNull ? 67108864L : 33554432L;
                }
                // true gives 0 (VISIBLE) for tertiaryLayout and false or null gives 8 (GONE).
                thumbnailNullVisibility = thumbnailNull ? 0 : 8;
            } else {
                thumbnailNullVisibility = 0;
            }
            if ((dirtyFlags & 0x60020L) != 0L) {
                LiveData<String> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getVisitCount();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    date = liveData.getValue();
                } else {
                    date = null;
                }
            } else {
                date = null;
            }
            if ((dirtyFlags & 0x60040L) != 0L) {
                LiveData<String> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getLikeCount();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    likeCount = liveData.getValue();
                } else {
                    likeCount = null;
                }
            } else {
                likeCount = null;
            }
            if ((dirtyFlags & 0x60080L) != 0L) {
                LiveData<Bitmap> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getThumbnail();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    thumbnail = liveData.getValue();
                } else {
                    thumbnail = null;
                }
            } else {
                thumbnail = null;
            }
            if ((dirtyFlags & 0x60100L) != 0L) {
                LiveData<String> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getReplyCount();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                if (liveData != null) {
                    replyCount = liveData.getValue();
                } else {
                    replyCount = null;
                }
            } else {
                replyCount = null;
            }
            if ((dirtyFlags & 0x60200L) != 0L) {
                LiveData<String> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getReplyTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    avatar = liveData.getValue();
                } else {
                    avatar = null;
                }
            } else {
                avatar = null;
            }
            if ((dirtyFlags & 0x60400L) != 0L) {
                LiveData<Bitmap> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getReplyThumbnail();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                if (liveData != null) {
                    replyImage = liveData.getValue();
                } else {
                    replyImage = null;
                }
            } else {
                replyImage = null;
            }
            if ((dirtyFlags & 0x60800L) != 0L) {
                LiveData<String> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getAuthorLine();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                if (liveData != null) {
                    label = liveData.getValue();
                } else {
                    label = null;
                }
            } else {
                label = null;
            }
            // message uses field bit 0x1000 (id 12); from here on the masks read 0x61000, 0x62000,
            // 0x64000, 0x68000 and 0x70000 as the field bit moves into the upper hex digits.
            if ((dirtyFlags & 0x61000L) != 0L) {
                LiveData<String> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getContent();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                if (liveData != null) {
                    message = liveData.getValue();
                } else {
                    message = null;
                }
            } else {
                message = null;
            }
            long isLikedFlags = dirtyFlags & 0x62000L;
            if (isLikedFlags != 0L) {
                LiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getMemeFlag();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(13, liveData);
                boolean isLiked = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (isLikedFlags != 0L) {
                    dirtyFlags |= isLiked ? 1048576L : 524288L;
                }
                // isLiked drives primaryCard's visibility: true shows it, while false or a
                // missing value hides it as GONE.
                isLikedVisibility = isLiked ? 0 : 8;
            } else {
                isLikedVisibility = 0;
            }
            if ((dirtyFlags & 0x64000L) != 0L) {
                LiveData<Bitmap> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getMemeBitmap();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(14, liveData);
                if (liveData != null) {
                    extraImage = liveData.getValue();
                } else {
                    extraImage = null;
                }
            } else {
                extraImage = null;
            }
            long thumbnailVisibleFlags = dirtyFlags & 0x68000L;
            if (thumbnailVisibleFlags != 0L) {
                LiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getImageFlag();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(15, liveData);
                boolean thumbnailVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (thumbnailVisibleFlags != 0L) {
                    dirtyFlags |= thumbnailVisible ? 268435456L : 134217728L;
                }
                // thumbnailVisible drives secondaryCard, separately from thumbnailNull, which
                // drives tertiaryLayout; both views can be visible at the same time.
                thumbnailVisibility = thumbnailVisible ? 0 : 8;
            } else {
                thumbnailVisibility = 0;
            }
            long authorVisibleFlags = dirtyFlags & 0x70000L;
            if (authorVisibleFlags != 0L) {
                LiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getNoImageFlag();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(16, liveData);
                boolean authorVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (authorVisibleFlags != 0L) {
                    dirtyFlags |= authorVisible ? 16777216L : 8388608L;
                }
                // authorVisible drives primaryText's visibility, while its text comes from the
                // author value under bit 0x4.
                authorVisibility = authorVisible ? 0 : 8;
            } else {
                authorVisibility = 0;
            }
        } else {
            // Defaults for the case where no bit in 0x7ffff is set; every setter below is then
            // skipped, so these only satisfy definite assignment.
            isLikedVisibility = 0;
            thumbnailVisibility = 0;
            thumbnail = null;
            replyVisibility = 0;
            extraImage = null;
            authorVisibility = 0;
            author = null;
            summary = null;
            thumbnailNullVisibility = 0;
            avatar = null;
            label = null;
            replyImage = null;
            message = null;
            visitIcon = 0;
            likeCount = null;
            date = null;
            replyCount = null;
        }
        // Each setter runs under exactly the mask used to read its value, so a view is touched
        // only when its own value, the view model or the whole binding changed.
        if ((dirtyFlags & 0x60004L) != 0L) {
            ViewExtKt.setTextValue(this.boxContentText, author);
        }
        if ((dirtyFlags & 0x70000L) != 0L) {
            this.boxContentText.setVisibility(authorVisibility);
        }
        // Only the full-invalidation bit attaches the listeners: headerIcon gets source 1,
        // primaryCardIcon source 2 and boxLayout source 3.
        if ((0x40000L & dirtyFlags) != 0L) {
            this.headerIcon.setOnClickListener(this.mCallback1);
            this.primaryCardIcon.setOnClickListener(this.mCallback2);
            this.boxLayout.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 0x60200L) != 0L) {
            // The reply title is written as text into boxTitleText.
            ViewExtKt.setTextValue(this.boxTitleText, avatar);
        }
        if ((dirtyFlags & 0x68000L) != 0L) {
            this.secondaryCard.setVisibility(thumbnailVisibility);
        }
        if ((dirtyFlags & 0x60080L) != 0L) {
            // Images go through setImageOrNull, which receives a null bitmap whenever the view
            // model, the LiveData or its value is missing.
            ViewExtKt.setImageBitmapIfNotNull(this.secondaryIcon, thumbnail);
        }
        if ((dirtyFlags & 0x62000L) != 0L) {
            this.primaryCard.setVisibility(isLikedVisibility);
        }
        if ((dirtyFlags & 0x64000L) != 0L) {
            ViewExtKt.setImageBitmapIfNotNull(this.septenaryIcon, extraImage);
        }
        if ((0x60800L & dirtyFlags) != 0L) {
            ViewExtKt.setTextValue(this.tagText, label);
        }
        if ((dirtyFlags & 0x60010L) != 0L) {
            this.boxLayout.setVisibility(thumbnailNullVisibility);
        }
        if ((dirtyFlags & 0x60001L) != 0L) {
            this.tertiaryCard.setVisibility(replyVisibility);
        }
        if ((0x60400L & dirtyFlags) != 0L) {
            ViewExtKt.setImageBitmapIfNotNull(this.tertiaryIcon, replyImage);
        }
        if ((0x61000L & dirtyFlags) != 0L) {
            ViewExtKt.setTextValue(this.contentText, message);
        }
        if ((dirtyFlags & 0x60002L) != 0L) {
            ViewExtKt.setTextValue(this.titleText, summary);
        }
        if ((dirtyFlags & 0x60040L) != 0L) {
            ViewExtKt.setTextValue(this.secondActionText, likeCount);
        }
        if ((dirtyFlags & 0x60008L) != 0L) {
            // visitIcon is passed as a resource id; when no value is present it is 0.
            ViewExtKt.setImageRes(this.secondActionIcon, visitIcon);
        }
        if ((dirtyFlags & 0x60020L) != 0L) {
            ViewExtKt.setTextValue(this.thirdActionText, date);
        }
        if ((dirtyFlags & 0x60100L) != 0L) {
            ViewExtKt.setTextValue(this.firstActionText, replyCount);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case re-reads boardItem at tap time, so taps after setBoardItem reach the new view
        // model. Source 1 calls openPostMenu, 2 calls openPostDetail and 3 calls openPostShare.
        // With no view model, or with an unknown source id, the tap does nothing.
        switch (sourceId) {
            case 1:
                PostItemViewModel postItemViewModel = this.boardItem;
                if (postItemViewModel != null) {
                    postItemViewModel.openPostMenu();
                    return;
                }
                return;
            case 2:
                postItemViewModel = this.boardItem;
                if (postItemViewModel != null) {
                    postItemViewModel.openPostDetail();
                    return;
                }
                return;
            case 3:
                postItemViewModel = this.boardItem;
                if (postItemViewModel != null) {
                    postItemViewModel.openPostShare();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setBoardItem((PostItemViewModel) variable);
            return true;
        }
        return false;
    }
}
