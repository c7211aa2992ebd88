/*
 * Binds a reply-editor layout to a CreateBoardPostReplyViewModel through the androidx Data Binding
 * library. It shows the view model's draftText in timeText and its userName in hintText. The
 * public constructor maps the layout's views into an array. The private constructor hands that
 * array to the superclass and schedules a first bind. setViewModel and the two LiveData callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those
 * bits under the object lock and updates only the views whose inputs changed.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lornemex.campus.lite.R;

public class CreateBoardPostReplyBinding extends CreateBoardPostReplyFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The number after each id is the slot in the bindings array where mapBindings stores that
        // view. The constructor reads those fixed slots.
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.create_board_post_reply_header_constraintLayout, 4);
        sViewsWithIds.put(R.id.return_icon, 5);
        sViewsWithIds.put(R.id.create_board_post_reply_header_text, 6);
        sViewsWithIds.put(R.id.create_board_post_reply_text, 7);
        sViewsWithIds.put(R.id.create_board_post_reply_content_constraintLayout, 8);
        sViewsWithIds.put(R.id.create_board_post_reply_editor_scrollView, 9);
        sViewsWithIds.put(R.id.create_board_post_reply_editor_constraintLayout, 10);
        sViewsWithIds.put(R.id.insert_image, 11);
        sViewsWithIds.put(R.id.create_board_post_reply_editor, 12);
        sViewsWithIds.put(R.id.user_icon, 13);
    }

    public CreateBoardPostReplyBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: one slot for each mapped view. It must be the
        // highest slot used (13) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CreateBoardPostReplyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, one slot per observed LiveData. Slot 0 is draftText and slot
        // 1 is userName, matching the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.EditText) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ScrollView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags on the three tagged views removes the markers used to find them during
        // mapping. setRootTag then stores this binding on the root.
        this.contentLayout.setTag(null);
        this.timeText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with only the invalidateAll bit, so the first
        // executeBindings refreshes every view once.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x8 lies inside both masks 0xd
                // and 0xe, so this one bit forces both text views to update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.lornemex.campus.lite.main.act.post.board.CreateBoardPostReplyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new view model makes executeBindings
            // re-register both LiveData slots and reread both values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot given to updateLiveDataRegistration: 0 is draftText and
                // 1 is userName. Any other slot returns false and schedules nothing.
                return onDraftTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onContentChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onDraftTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDraftText, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks draftText dirty. Returning true tells the library a rebind is
            // needed; false leaves the views untouched.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onContentChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Marks bit 0x2, which executeBindings treats as the userName slot, since
                        // slot 1 is registered with viewModel.getUserName().
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A change that arrives while
            // binding sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDraftTextGetValue = null;
        java.lang.String viewModelUserNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDraftText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUserName = null;
        com.lornemex.campus.lite.main.act.post.board.CreateBoardPostReplyViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a userName change leaves dirtyFlags at 0x2. 0x2 & 0xd is 0, so this block
            // is skipped and draftText is not reread. 0x2 & 0xe is nonzero, so only hintText
            // updates.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.draftText
                        viewModelDraftText = viewModel.getDraftText();
                    }
                    // This runs even when the LiveData is null, which drops any earlier
                    // registration in slot 0 once the view model is cleared.
                    updateLiveDataRegistration(0, viewModelDraftText);

                    if (viewModelDraftText != null) {
                        // read viewModel.draftText.getValue()
                        viewModelDraftTextGetValue = viewModelDraftText.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.userName
                            viewModelUserName = viewModel.getUserName();
                        }
                        updateLiveDataRegistration(1, viewModelUserName);

                        if (viewModelUserName != null) {
                            // read viewModel.userName.getValue()
                            viewModelUserNameGetValue = viewModelUserName.getValue();
                        }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With a null view model or null LiveData the value stays null, and null is still
            // passed to setTextValue.
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.timeText, viewModelDraftTextGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.hintText, viewModelUserNameGetValue);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll call overwrites it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.draftText
        flag 1 (0x2L): viewModel.userName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((com.lornemex.campus.lite.main.act.post.board.CreateBoardPostReplyViewModel) variable);
            return true;
        }
        return false;
    }
}
