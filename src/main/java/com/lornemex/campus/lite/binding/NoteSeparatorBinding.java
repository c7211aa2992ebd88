/*
 * Binds the title of a DeletedContentViewModel to the title text of a separator row. mDirtyFlags
 * tracks three bits: bit 0 for the title LiveData, bit 1 for the note and bit 2 for invalidate
 * all. setNote and title changes set their bit and request a rebind. executeBindings reacts to any
 * bit by re-reading the title LiveData, re-registering it as observed field 0 and writing its
 * current value into titleText.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.act.note.DeletedContentViewModel;

public class NoteSeparatorBinding extends NoteItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the separator needs an id entry, at slot 2. mapBindings resolves the root at 0 and
        // titleText at 1 without one.
        sViewsWithIds.put(R.id.separator, 2);
    }

    public NoteSeparatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NoteSeparatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, the title LiveData, which onFieldChange knows as local field 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (View) bindings[2]
            );
        this.layout.setTag(null);
        // The title text view's tag is cleared along with the root's; the separator view's tag is
        // left as it is.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the invalidate-all bit, which falls inside the 0x7 mask, so the first pass
            // writes the title.
            mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<String> viewModelTitle, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the title dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
                return false;
        }
    }

    @Override
    public void setNote(@Nullable DeletedContentViewModel Note) {
        // The model is stored in noteItem, the field executeBindings reads as viewModel.
        this.noteItem = Note;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings({"ConstantConditions"})
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitleGetValue = null;
        LiveData<String> viewModelTitle = null;
        DeletedContentViewModel viewModel = noteItem;

        // Any bit triggers a full re-read, since the title is the only bound value. For example,
        // setNote(null) gives flags 0x2, so viewModelTitle stays null, field 0's registration is
        // cleared and titleText receives null.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.contentText
                viewModelTitle = viewModel.getContentText();
            }
            // Registering after each read makes a later setNote observe the new model's title
            // instead of the old one.
            updateLiveDataRegistration(0, viewModelTitle);


            if (viewModelTitle != null) {
                // read viewModel.title.getValue()
                viewModelTitleGetValue = viewModelTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs under the same mask as the read above, so the text is set even when the value
            // is null.
            ViewExtKt.setTextValue(this.titleText, viewModelTitleGetValue);
        }
    }

    // bit 0: viewModel.title, bit 1: note, bit 2: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setNote((DeletedContentViewModel) variable);
            return true;
        }
        return false;
    }
}
