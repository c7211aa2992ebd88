/*
 * Binds a SyncDBCheckItem's title to the single text view of a list row. setViewModel stores the
 * item in the inherited item field and raises bit 0, and invalidateAll sets bit 1. executeBindings() takes and
 * clears the flags. Whenever either bit was pending, it writes the title, or null when no item is
 * set, through ViewExtKt.setTextValue.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.syncdbcheck.SyncDBCheckItem;

public class SingleTextItemBinding extends ListItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1, every bit set, and is read and written only under synchronized (this).
     */
    private long dirtyFlags = -1;

    public SingleTextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Only two views are mapped: index 0 is the root layout and index 1 the text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(SyncDBCheckItem viewModel) {
        // Despite the setter's name, this writes the inherited item field, which is the one executeBindings()
        // reads.
        this.item = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to 0x2 alone. That passes the 0x3 test, so the text is rewritten.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // A setViewModel that lands after this copy raises bit 0 again and is handled on the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelTitle = null;
        SyncDBCheckItem viewModel = item;
        boolean hasViewModel = (viewModel != null);
        // Bit 0: the item changed, bit 1: full rebind requested.
        if (((dirtyFlags & 0x3) != 0)) {
            // With no item the title stays null, and null is still written on the 0x3 pass.
            if (hasViewModel) {
                viewModelTitle = viewModel.getTitle();
            }
        }
        if (((dirtyFlags & 0x3) != 0)) {
            ViewExtKt.setTextValue(this.titleText, viewModelTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: right after construction invalidateAll has set 2, so this returns true
            // until executeBindings() clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private SingleTextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
              (android.widget.TextView) bindings[1]);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Raises bit 1 so the first pass writes the text even if no item is ever set.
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
            setViewModel((SyncDBCheckItem) variable);
            return true;
        }
        return false;
    }
}
