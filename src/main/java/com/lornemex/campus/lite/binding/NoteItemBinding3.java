/*
 * Concrete binding for note_item, created by the app's DataBinderMapperImpl for the root tag
 * "layout/note_item_0". Slot 0 is the root and slots 1 to 11 are the views NoteDetailBinding takes,
 * in its constructor's order. The row's note text is the model's content2, which goes to timeText
 * (ViewProvider styles and linkifies timeText as the note body); content2 is observed as local
 * field 0, so setContent on the model reaches the row. ViewProvider does the colours, sizes and the
 * right icon itself.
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

import com.lornemex.campus.lite.main.act.note.NoteTopicViewModel;

public class NoteItemBinding3 extends NoteDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public NoteItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NoteItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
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
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
    public void setViewModel(@Nullable NoteTopicViewModel ViewModel) {
        this.mViewmodel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent2((MutableLiveData<Spanned>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent2(MutableLiveData<Spanned> ViewModelContent2, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoteTopicViewModel viewModel = this.mViewmodel;
        MutableLiveData<Spanned> viewModelContent2 = null;
        Spanned viewModelContent2GetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.content2
                    viewModelContent2 = viewModel.getContent2();
                }
                updateLiveDataRegistration(0, viewModelContent2);


                if (viewModelContent2 != null) {
                    // read viewModel.content2.getValue()
                    viewModelContent2GetValue = viewModelContent2.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            com.lornemex.campus.lite.binding2.ViewExtKt.setTextValue(this.timeText, viewModelContent2GetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.content2
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((NoteTopicViewModel) variable);
            return true;
        }
        return false;
    }
}
