/*
 * Binds the create-post screen's views to a CreatePostViewModel. Its one live value is the text of
 * footnoteText, which follows the view model's username LiveData. The public constructor maps the
 * inflated tree into a 29-slot array, passes each slot to the superclass fields and schedules a
 * first full rebind. Setting the view model, or a change to the observed data, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock, registers the observer again and writes the current string into footnoteText.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.board.create.CreatePostViewModel;

public class CreatePostBinding extends CreatePostFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 (root) and 1 (footnoteText) are
     * not listed; mapBindings finds them through their layout tags, which the constructor then
     * clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.create_post_header_constraintLayout, 3);
        sViewsWithIds.put(R.id.return_icon, 4);
        sViewsWithIds.put(R.id.create_post_header_text, 5);
        sViewsWithIds.put(R.id.create_post_next_text, 6);
        sViewsWithIds.put(R.id.create_post_content_constraintLayout, 7);
        sViewsWithIds.put(R.id.post_content_editor_scrollView, 8);
        sViewsWithIds.put(R.id.post_content_editor_constraintLayout, 9);
        sViewsWithIds.put(R.id.post_title_editor, 10);
        sViewsWithIds.put(R.id.insert_image, 11);
        sViewsWithIds.put(R.id.create_post_reply_post_constraintLayout, 12);
        sViewsWithIds.put(R.id.create_post_reply_post_header, 13);
        sViewsWithIds.put(R.id.create_post_reply_post_separator, 14);
        sViewsWithIds.put(R.id.create_post_reply_post_content_constraintLayout, 15);
        sViewsWithIds.put(R.id.create_post_reply_post_title, 16);
        sViewsWithIds.put(R.id.create_post_reply_post_content, 17);
        sViewsWithIds.put(R.id.reply_count_icon, 18);
        sViewsWithIds.put(R.id.like_count_icon, 19);
        sViewsWithIds.put(R.id.visit_count_icon, 20);
        sViewsWithIds.put(R.id.reply_count_text, 21);
        sViewsWithIds.put(R.id.like_count_text, 22);
        sViewsWithIds.put(R.id.visit_count_text, 23);
        sViewsWithIds.put(R.id.create_post_reply_post_content_cardView, 24);
        sViewsWithIds.put(R.id.create_post_reply_post_preview_imageView, 25);
        sViewsWithIds.put(R.id.post_content_editor, 26);
        sViewsWithIds.put(R.id.user_icon, 27);
        sViewsWithIds.put(R.id.post_type_spinner, 28);
    }

    // bit 0 (0x1L): data, bit 1 (0x2L): viewModel, bit 2 (0x4L): full rebind
    private long mDirtyFlags = -1L;

    public CreatePostBinding(DataBindingComponent bindingComponent, View root) {
        // 29 is the slot count: the highest index in sViewsWithIds (28) plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private CreatePostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot (local field 0) for the data LiveData used by
        // updateLiveDataRegistration and onFieldChange. Arguments follow the superclass parameter
        // order, not slot order, so each cast must match the slot that sViewsWithIds or the tag
        // gives that view.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[12]
                , (TextView) bindings[17]
                , (CardView) bindings[24]
                , (ConstraintLayout) bindings[15]
                , (TextView) bindings[13]
                , (ImageView) bindings[25]
                , (View) bindings[14]
                , (TextView) bindings[16]
                , (ImageView) bindings[11]
                , (ImageView) bindings[19]
                , (TextView) bindings[22]
                , (EditText) bindings[26]
                , (ConstraintLayout) bindings[9]
                , (ScrollView) bindings[8]
                , (EditText) bindings[10]
                , (AppCompatSpinner) bindings[28]
                , (ContentLoadingProgressBar) bindings[2]
                , (ImageView) bindings[18]
                , (TextView) bindings[21]
                , (ImageView) bindings[4]
                , (ImageView) bindings[27]
                , (TextView) bindings[1]
                , (ImageView) bindings[20]
                , (TextView) bindings[23]
        );
        // Clears the tags that mapBindings used to find these views; setRootTag then links the
        // root back to this binding.
        rootContainer.setTag(null);
        footnoteText.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings even before a view model is set; footnoteText then
        // receives null.
        invalidateAll();
    }

    /**
     * Overwrites instead of OR-ing. No pending work is lost, because executeBindings treats all
     * three bits alike (mask 0x7).
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from the moment any bit is set until executeBindings has taken the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the data LiveData registered in executeBindings, is observed; any
        // other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onDataChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(androidx.lifecycle.MutableLiveData<String> dataIndex, int fieldId) {
        // Only fieldId 0 (a whole-value change) sets bit 0; returning true tells the framework to
        // schedule a rebind, and other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CreatePostViewModel viewModel) {
        // The field is stored before the flag is raised, so the rebind this requests reads the new
        // view model; notifyPropertyChanged(2) reports the variable with id 2 to listeners.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means that a change arriving while the rest of
        // the method runs sets a fresh bit and triggers another pass, rather than being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreatePostViewModel viewModel = this.viewModel;
        java.lang.String data = null;
        // 0x7 covers the data, viewModel and full-rebind bits, so any of them makes the binding
        // read the LiveData again.
        if ((dirtyFlags & 0x7L) != 0) {

                LiveData viewModelData = null;
                if (viewModel != null) {
                    // read viewModel.username
                    viewModelData = viewModel.getUsername();
                }
                // Puts the LiveData into observed slot 0, replacing any earlier one; with a null
                // view model this passes null, which drops the observer of the previous LiveData.
                updateLiveDataRegistration(0, viewModelData);

                if (viewModelData != null) {
                    // Example: with no view model, or a LiveData holding no value, data stays null
                    // and footnoteText is given null.
                    data = (String) viewModelData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Tests the same mask again, so the text is written on every pass that read the value.
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.footnoteText, data);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((CreatePostViewModel) variable);
            return true;
        }
        return false;
    }
}
