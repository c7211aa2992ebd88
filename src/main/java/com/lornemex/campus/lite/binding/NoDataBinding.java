/*
 * Binds the no-data layout to an ErrorMessageViewModel, showing its error message in titleText;
 * the image is only referenced. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings reads the message and writes it whenever either bit is set.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.reference.ErrorMessageViewModel;

public class NoDataBinding extends ImageItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by id. The title text is slot 1, reached through its binding
        // tag, and the root is slot 0.
        sViewsWithIds.put(R.id.no_data_image, 2);
    }
    private long mDirtyFlags = -1L;

    public NoDataBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NoDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            );
        this.messageText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; together with 0x1 it forms the 0x3 mask.
                mDirtyFlags = 0x2L;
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
    public void setViewModel(ErrorMessageViewModel ViewModel) {
        // The model is assigned before bit 0x1 is marked, so the scheduled pass reads the new
        // model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 2 before asking for the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The error message comes from a plain getter and is not observed. Changing it inside the
        // model updates nothing until setViewModel or invalidateAll runs again.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so any call arriving during this pass
        // schedules a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String viewModelErrorMessage = null;
            com.lornemex.campus.lite.main.reference.ErrorMessageViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves the message null, and that null is still passed to
                // setTextValue.
                if (viewModel != null) {
                    // read viewModel.getErrorMsg()
                    viewModelErrorMessage = viewModel.getErrorMsg();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.messageText, viewModelErrorMessage);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((ErrorMessageViewModel) variable);
            return true;
        }
        return false;
    }
}
