/*
 * Binds an ActionViewModel to a row holding an image and a title. setItem raises bit 0 of
 * dirtyFlags, and invalidateAll resets them to bit 1. executeBindings() takes and clears the flags and reads the
 * index and title from the item. It feeds the index to ViewExtKt.setImageRes and the title to
 * setTextValue, and on bit 1 also attaches the click listener to the root. Clicking the root runs
 * the item's action when an item is present.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.generated.callback.OnClickListener;
import com.lornemex.campus.lite.main.home.ActionViewModel;

public class ImageLabelItemBinding extends ImageTextItemBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Set to -1 at construction, so every bit is pending until the first executeBindings() pass. Every access
     * happens under synchronized (this).
     */
    private long dirtyFlags = -1;
    /**
     * Made once in the constructor. It reaches the root only on passes carrying bit 1.
     */
    private final View.OnClickListener clickListener;

    public ImageLabelItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three views are requested from mapBindings: index 0 is the root, index 1 the image and
        // index 2 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(ActionViewModel item) {
        // The item is stored first and the flag second, so a pass that sees bit 0 also sees this
        // item.
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending bits with 0x2. That value passes both the 0x3 and
            // the 0x2 tests, so the image, title and listener are all redone.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ActionViewModel item = this.item;
        boolean hasItem = (item != null);
        if (hasItem) {
            // With no item held, the click is ignored instead of throwing.
            item.runAction();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping the flags to zero inside the lock means an item set during this pass raises
            // its bit again for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActionViewModel item = this.item;
        // With no item, the index stays 0 and the title null, and both are still pushed to the
        // views. Example: after setItem(null) the snapshot is 1, so setImageRes gets 0 and
        // setTextValue gets null.
        int itemIndex = 0;
        String title = null;
        boolean hasItem = (item != null);
        // Bit 0: the item changed, bit 1: full rebind requested.
        if (((dirtyFlags & 0x3) != 0)) {
            if (hasItem) {
                itemIndex = item.getIndex();
                title = item.getTitle();
            }
        }
        // Only bit 1 reattaches the listener. An item change alone (snapshot 1) leaves the
        // existing one in place.
        if (((dirtyFlags & 0x2) != 0)) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if (((dirtyFlags & 0x3) != 0)) {
            ViewExtKt.setImageRes(this.imageView, itemIndex);
            ViewExtKt.setTextValue(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true in the initial -1 state, before any pass has run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private ImageLabelItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
              (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so executeBindings() never finds the field unset. onClick ignores the id 1
        // passed here.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count given to the superclass is 0. Every id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return false;

        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setItem((ActionViewModel) variable);
            return true;
        }
        return false;
    }
}
