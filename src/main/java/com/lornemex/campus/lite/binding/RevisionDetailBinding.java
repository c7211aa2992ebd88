/*
 * Shows a RevisionArticleViewModel in a three-text item: its observed content goes into textOne
 * and its title into textTwo. setViewModel, invalidateAll and change callbacks from the content
 * each set a bit in mDirtyFlags and request a rebind. executeBindings later reads and clears the
 * bits and refreshes only the texts whose inputs changed. The content observation is registered
 * under local field 0, which is how its changes come back through onFieldChange.
 */
package com.lornemex.campus.lite.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.article.RevisionArticleViewModel;

public class RevisionDetailBinding extends ThreeTextItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // revision_detail_type is found by ID into slot 3 of the four-slot bindings array; the
        // constructor passes that slot on, but no data is bound to it here.
        sViewsWithIds.put(R.id.revision_detail_type, 3);
    }

    /**
     * Bit 0x1 means the observed content changed, 0x2 means a new view model was set, and 0x4
     * means everything was invalidated.
     */
    private long mDirtyFlags = -1L;

    public RevisionDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTypeData((androidx.lifecycle.MutableLiveData<SpannableString>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field ID 0 marks the content dirty; any other fieldId is ignored and reported as no
     * change.
     */
    private boolean onChangeTypeData(androidx.lifecycle.MutableLiveData<SpannableString> TypeData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RevisionArticleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        android.text.SpannableString viewModelContentGetValue = null;
        RevisionArticleViewModel viewModel = this.viewModel;
        LiveData<SpannableString> viewModelContent = null;

        // 0x6 covers a new view model or a full invalidation, the only cases in which the title
        // must be read again. A content change alone, flags 0x1, gives 0x1 & 0x6 = 0 and leaves
        // textTwo untouched, while 0x1 & 0x7 is nonzero and refreshes textOne.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
                // Called even when viewModelContent is null, so the observation on local field 0
                // always follows the content source of the current view model.
                updateLiveDataRegistration(0, viewModelContent);


                if (viewModelContent != null) {
                    // read viewModel.content.getValue()
                    viewModelContentGetValue = viewModelContent.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewExtKt.setTextValue(this.textOne, viewModelContentGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewExtKt.setTextValue(this.textTwo, viewModelTitle);
        }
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

    private RevisionDetailBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((RevisionArticleViewModel) variable);
            return true;
        }
        return false;
    }
}
