/*
 * Binds an edit-post screen layout whose only dynamic content is the username text, read from an
 * observed value on an HomeLinkViewModel. The constructor maps 28 view slots, passes them to
 * the base class and marks the binding dirty. setViewModel and the username change handler set
 * bits in mDirtyFlags and request a rebind, and executeBindings reads the username and writes it
 * to usernameText. Every other view is only found and exposed here, never bound.
 */
package com.lornemex.campus.lite.binding;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lornemex.campus.lite.R;

public class EditPostFragmentBinding extends BoardPostEditBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are missing because
        // the root and the username text are found by tag, which makes 28 slots (0 to 27) in
        // total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.edit_post_header_constraintLayout, 3);
        sViewsWithIds.put(R.id.return_icon, 4);
        sViewsWithIds.put(R.id.edit_post_header_text, 5);
        sViewsWithIds.put(R.id.edit_post_text, 6);
        sViewsWithIds.put(R.id.edit_post_content_constraintLayout, 7);
        sViewsWithIds.put(R.id.post_content_editor_scrollView, 8);
        sViewsWithIds.put(R.id.post_content_editor_constraintLayout, 9);
        sViewsWithIds.put(R.id.post_title_editor, 10);
        sViewsWithIds.put(R.id.insert_image, 11);
        sViewsWithIds.put(R.id.edit_post_reply_post_constraintLayout, 12);
        sViewsWithIds.put(R.id.edit_post_reply_post_header, 13);
        sViewsWithIds.put(R.id.edit_post_reply_post_separator, 14);
        sViewsWithIds.put(R.id.edit_post_reply_post_content_constraintLayout, 15);
        sViewsWithIds.put(R.id.edit_post_reply_post_title, 16);
        sViewsWithIds.put(R.id.edit_post_reply_post_content, 17);
        sViewsWithIds.put(R.id.reply_count_icon, 18);
        sViewsWithIds.put(R.id.like_count_icon, 19);
        sViewsWithIds.put(R.id.visit_count_icon, 20);
        sViewsWithIds.put(R.id.reply_count_text, 21);
        sViewsWithIds.put(R.id.like_count_text, 22);
        sViewsWithIds.put(R.id.visit_count_text, 23);
        sViewsWithIds.put(R.id.edit_post_reply_post_content_cardView, 24);
        sViewsWithIds.put(R.id.edit_post_reply_post_preview_imageView, 25);
        sViewsWithIds.put(R.id.post_content_editor, 26);
        sViewsWithIds.put(R.id.user_icon, 27);
    }

    /**
     * Passes 28 as the slot count, one more than the highest slot index, 27, in sViewsWithIds.
     */
    public EditPostFragmentBinding(@androidx.annotation.NonNull final androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull final android.view.View root) {
        // use mapBindings API to get all views
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private EditPostFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Local field count 1 matches the single observed value, registered as id 0. The arguments
        // follow the base constructor's parameter order, not slot order, so each slot index must
        // stay paired with its own cast.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.TextView) bindings[17]
                , (androidx.cardview.widget.CardView) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[25]
                , (android.view.View) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.TextView) bindings[22]
                , (android.widget.EditText) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.ScrollView) bindings[8]
                , (android.widget.EditText) bindings[10]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[21]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.TextView) bindings[23]
        );
        // Only the two views found by tag have their tags cleared; the views mapped by id keep
        // theirs.
        this.boardPostEditConstraintLayout.setTag(null);
        this.usernameText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Only field id 0 sets bit 0x1; any other id returns false, and no rebind follows.
     */
    private boolean onChangeViewModelUsername(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only id this binding registers, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x2 makes the next pass re-read the username from the new model and move the observer
     * registration. With a null model, the registration for id 0 is dropped and usernameText gets
     * a null value.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.lornemex.campus.lite.main.board.create.HomeLinkViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Sets only the first-bind bit 0x4, replacing the all-ones starting value; mask 0x7 includes
     * it, so the first pass binds the username.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from construction until a pass clears the flags, and true again after any later change.
     */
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and set to zero under the lock, so a change made during the pass
        // schedules a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.lornemex.campus.lite.main.board.create.HomeLinkViewModel viewModel = this.viewModel;
        // viewModel.username
        LiveData<java.lang.String> viewModelUsername1 = null;
        // viewModel.username.getValue()
        java.lang.String viewModelUsernameF = null;

        // 0x7 covers every defined bit, so any pending change re-reads the username; only one
        // value is bound, so no finer split is needed. Example: a username change gives 0x1, a
        // model swap 0x2 and the first bind 0x4, and each of these passes the mask.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.username
                    viewModelUsername1 = viewModel.getUsername();
                }
                // Registers, or replaces, observation of the current holder even when it is null,
                // so a replaced model no longer drives this view.
                updateLiveDataRegistration(0, viewModelUsername1);

                if (viewModelUsername1 != null) {
                    // read viewModel.username.getValue()
                    viewModelUsernameF = viewModelUsername1.getValue();
                }
        }
        // Same mask as the read, so the text is written exactly when the value was recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.usernameText, viewModelUsernameF);
        }
    }
    /**
     * Flag for {@link ViewDataBinding#hasPendingBindings()}.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.username
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((com.lornemex.campus.lite.main.board.create.HomeLinkViewModel) variable);
            return true;
        }
        return false;
    }
}
