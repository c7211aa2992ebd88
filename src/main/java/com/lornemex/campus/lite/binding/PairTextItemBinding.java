/*
 * Binds a ReferenceContentViewModel to a row with two text views and no click handling.
 * setViewModel raises bit 0 of dirtyFlags, and invalidateAll resets them to bit 1. executeBindings() copies and
 * clears the flags under the lock. When either bit was set, it reads the title and content from
 * the model and writes them with ViewExtKt.setTextValue: content into firstText, title into
 * secondText.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.reference.ReferenceContentViewModel;

public class PairTextItemBinding extends SimpleItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 so every bit is pending, and hasPendingBindings() returns true, until the first executeBindings() pass.
     */
    private long dirtyFlags = -1;

    public PairTextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three views are mapped; the private constructor reads indexes 0, 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(ReferenceContentViewModel viewModel) {
        // Written before the bit is raised, so a pass that sees bit 0 reads this model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any pending bit 0 is replaced. 0x2 still passes the 0x3 test, so
            // both texts are rewritten.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing inside the lock means a concurrent setViewModel is picked up by a later pass
            // rather than dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReferenceContentViewModel viewModel = this.viewModel;
        String viewModelTitle = null;
        String viewModelContent = null;
        boolean hasViewModel = (viewModel != null);
        // Bit 0: the view model changed, bit 1: full rebind requested.
        if (((dirtyFlags & 0x3) != 0)) {
            // A null model leaves both strings null, and those nulls are still written on the 0x3
            // pass.
            if (hasViewModel) {
                viewModelTitle = viewModel.getTitle();
                viewModelContent = viewModel.getContent();
            }
        }
        // Any pending bit rewrites both texts. This binding has no listener, so bit 1 triggers
        // nothing further.
        if (((dirtyFlags & 0x3) != 0)) {
            ViewExtKt.setTextValue(this.firstText, viewModelContent);
            ViewExtKt.setTextValue(this.secondText, viewModelTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private PairTextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // bindings[2] goes into the superclass's first text slot and bindings[1] into the second.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
              (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
        this.layout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // Sets bit 1 so the first pass writes both texts even if no model is ever set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given a local field count of 0, so every id returns false.
        switch (localFieldId) {
            case 0 :
                return false;

        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((ReferenceContentViewModel) variable);
            return true;
        }
        return false;
    }
}
