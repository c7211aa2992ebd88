/*
 * Concrete binding for note_item, created by the app's DataBinderMapperImpl for the root tag
 * "layout/note_item_0". Slot 0 is the root and slots 1 to 11 are the views NoteDetailBinding takes,
 * in its constructor's order. The row's note text is the model's content, which goes to timeText
 * (ViewProvider styles and linkifies timeText as the note body); the author goes to titleText, the
 * date to contentText and the score to countText. leftIcon is the like icon and moreIcon the
 * dislike icon, tinted with the model's colour states and sending like() and dislike(); starIcon
 * shows while the note is pinned and menuIcon opens the note's menu through report(). The seven
 * LiveData are observed as local fields 0 to 6, so a change in the model reaches the row.
 * ViewProvider does the other colours, the sizes and the right icon itself.
 */
package com.lornemex.campus.lite.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lornemex.campus.lite.generated.callback.OnClickListener;
import com.lornemex.campus.lite.main.act.note.NoteTopicViewModel;

/**
 * Implementing OnClickListener.Listener lets the three generated OnClickListener objects hand each
 * click back to onClick with the id they were built with, so one method dispatches every icon tap.
 */
public class NoteItemBinding3 extends NoteDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public NoteItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots are the root plus the 11 tagged views. With both static tables null,
        // mapBindings locates every view through its binding tag, and slot i ends up as the i-th
        // view argument below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NoteItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots. It must exceed the highest id passed to
        // updateLiveDataRegistration (0 to 6 below), or registering a slot would fall outside the
        // base class's listener array.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[11]
            );
        ((View) bindings[0]).setTag(null);
        // The tags were only needed to find the views during mapBindings. Once each view is held
        // in a field, the tag is cleared.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.titleText.setTag(null);
        this.moreIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        this.starIcon.setTag(null);
        this.countText.setTag(null);
        this.separator.setTag(null);
        this.menuIcon.setTag(null);
        // setRootTag links this binding to the root view so DataBindingUtil.getBinding can find it
        // from that view later.
        setRootTag(root);
        // The callbacks must exist before invalidateAll schedules the first pass, because that
        // pass installs them on the icons.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial all-ones value. 0x100 is part
                // of every mask in executeBindings (for example 0x100 & 0x1c0 = 0x100), so this
                // one bit reruns every section and also reinstalls the listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable NoteTopicViewModel ViewModel) {
        // The model is stored before the bit is set and the rebind requested, so the pass reads
        // the new model. Bit 0x80 is in all seven text, tint and visibility masks but not in the
        // listener mask, so the LiveData are re-read and re-registered while the click listeners
        // stay in place.
        this.mViewmodel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Id 2 is the same variable id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so it says which of the
        // seven LiveData changed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((MutableLiveData<Spanned>) object, fieldId);
            case 1 :
            case 2 :
            case 3 :
            case 4 :
            case 5 :
            case 6 :
                // The slot number doubles as the dirty bit. For example, slot 3 (likeDiffText)
                // gives 1L << 3 = 0x8, which only the 0x188 mask contains, so the next pass
                // rewrites only countText.
                return onChangeViewModelField(1L << localFieldId, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelField(long flag, int fieldId) {
        // Only field id 0 marks the value as dirty. Returning true tells the base class to
        // schedule a rebind; false leaves the view as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 gets its own handler but has the same effect as onChangeViewModelField with bit 0x1.
     */
    private boolean onChangeViewModelContent(MutableLiveData<Spanned> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock. A LiveData change that arrives during the
        // pass therefore sets fresh bits and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every section in this pass uses the same instance even if
        // setViewModel runs meanwhile.
        NoteTopicViewModel viewModel = this.mViewmodel;
        MutableLiveData<Spanned> viewModelContent = null;
        Spanned viewModelContentGetValue = null;
        String viewModelUsernameGetValue = null;
        String viewModelCreatedAtTextGetValue = null;
        String viewModelLikeDiffTextGetValue = null;
        int viewModelLikeColorStateGetValue = 0;
        int viewModelDislikeColorStateGetValue = 0;
        boolean viewModelPinnedGetValue = false;

        // 0x181 is the content bit 0x1 plus the model bit 0x80 plus the full-refresh bit 0x100.
        // Each later mask follows the same pattern with its own slot bit.
        if ((dirtyFlags & 0x181L) != 0) {



                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
                // A null model or null LiveData registers null. That drops the observer on the
                // previous object, so an old model's content no longer marks this row dirty.
                updateLiveDataRegistration(0, viewModelContent);


                if (viewModelContent != null) {
                    // read viewModel.content.getValue()
                    viewModelContentGetValue = viewModelContent.getValue();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {
                // Each read is null-safe. With no model or no LiveData the text stays null and is
                // still passed to the view below.
                MutableLiveData<String> viewModelUsername = viewModel != null ? viewModel.getUsername() : null;
                updateLiveDataRegistration(1, viewModelUsername);
                viewModelUsernameGetValue = viewModelUsername != null ? viewModelUsername.getValue() : null;
        }
        if ((dirtyFlags & 0x184L) != 0) {
                MutableLiveData<String> viewModelCreatedAtText = viewModel != null ? viewModel.getCreatedAtText() : null;
                updateLiveDataRegistration(2, viewModelCreatedAtText);
                viewModelCreatedAtTextGetValue = viewModelCreatedAtText != null ? viewModelCreatedAtText.getValue() : null;
        }
        if ((dirtyFlags & 0x188L) != 0) {
                MutableLiveData<String> viewModelLikeDiffText = viewModel != null ? viewModel.getLikeDiffText() : null;
                updateLiveDataRegistration(3, viewModelLikeDiffText);
                viewModelLikeDiffTextGetValue = viewModelLikeDiffText != null ? viewModelLikeDiffText.getValue() : null;
        }
        if ((dirtyFlags & 0x190L) != 0) {
                MutableLiveData<Integer> viewModelLikeColorState = viewModel != null ? viewModel.getLikeColorState() : null;
                updateLiveDataRegistration(4, viewModelLikeColorState);
                // safeUnbox turns a missing Integer into 0, so setTint receives 0 when the colour
                // state has no value.
                viewModelLikeColorStateGetValue = ViewDataBinding.safeUnbox(viewModelLikeColorState != null ? viewModelLikeColorState.getValue() : null);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
                MutableLiveData<Integer> viewModelDislikeColorState = viewModel != null ? viewModel.getDislikeColorState() : null;
                updateLiveDataRegistration(5, viewModelDislikeColorState);
                viewModelDislikeColorStateGetValue = ViewDataBinding.safeUnbox(viewModelDislikeColorState != null ? viewModelDislikeColorState.getValue() : null);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
                MutableLiveData<Boolean> viewModelPinned = viewModel != null ? viewModel.getPinned() : null;
                updateLiveDataRegistration(6, viewModelPinned);
                // A null pinned value unboxes to false, so setVisible gets false and the star
                // follows the unpinned case.
                viewModelPinnedGetValue = ViewDataBinding.safeUnbox(viewModelPinned != null ? viewModelPinned.getValue() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {
            // All views are written only after every value has been read and every registration
            // updated.
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.timeText, viewModelContentGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ViewExtKt.setTextValue(this.titleText, viewModelUsernameGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            ViewExtKt.setTextValue(this.contentText, viewModelCreatedAtTextGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            ViewExtKt.setTextValue(this.countText, viewModelLikeDiffTextGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            ViewExtKt.setTint(this.leftIcon, viewModelLikeColorStateGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            ViewExtKt.setTint(this.moreIcon, viewModelDislikeColorStateGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            ViewExtKt.setVisible(this.starIcon, viewModelPinnedGetValue);
        }
        // Only the full-refresh pass sets listeners. The callbacks read mViewmodel at click time,
        // so a new model needs no rewiring.
        if ((dirtyFlags & 0x100L) != 0) {
            this.leftIcon.setOnClickListener(mCallback1);
            this.moreIcon.setOnClickListener(mCallback2);
            this.menuIcon.setOnClickListener(mCallback3);
        }
    }
    /**
     * Each callback is assigned once in the constructor, and its id (1 to 3) selects the case in
     * onClick.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg0) {
        // The model is read at the moment of the click. With no model bound, or with an id outside
        // 1 to 3, a tap does nothing.
        NoteTopicViewModel viewModel = mViewmodel;
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                viewModel.like();
                break;
            case 2:
                viewModel.dislike();
                break;
            case 3:
                viewModel.report();
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.content
        flags 1-6 (0x2L-0x40L): viewModel.username, createdAtText, likeDiffText, likeColorState,
            dislikeColorState, pinned
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 belongs to this layout. Any other id returns false so the caller can
        // tell the variable was not taken.
        if (2 == variableId) {
            setViewModel((NoteTopicViewModel) variable);
            return true;
        }
        return false;
    }
}
