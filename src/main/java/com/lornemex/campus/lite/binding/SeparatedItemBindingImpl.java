/*
 * Binds a ReasonItem to a row of three text views plus a separator. setItem stores the item, marks
 * bit 0x1 and schedules a rebind, while invalidateAll marks bit 0x2. executeBindings snapshots and
 * clears those bits, then copies the item's act, update and reason strings into the title,
 * subtitle and date texts.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;

public class SeparatedItemBindingImpl extends ListItemBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the separator is listed by id, at slot 4. The three text views occupy slots 1 to 3
        // and the root slot 0, for 5 slots in all.
        sViewsWithIds.put(R.id.separator, 4);
    }

    public SeparatedItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SeparatedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // The tags are cleared on the four views that receive data. The separator is never touched
        // by executeBindings, so its tag is left alone.
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
    public void setItem(@Nullable com.lornemex.campus.lite.main.article.ReasonItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified with field id 2 before the rebind is scheduled, so the new item
        // shows on the next pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear the flags together under the lock. A setItem that arrives while
            // binding then sets its bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUpdate = null;
        com.lornemex.campus.lite.main.article.ReasonItem item = this.item;
        java.lang.String itemAct = null;
        java.lang.String itemReason = null;

        // Mask 0x3 covers both the item bit and the invalidate bit. After only setItem the flags
        // are 0x1, and 0x1 & 0x3 is nonzero, so the texts are reloaded. With a null item all three
        // strings stay null and are still passed on.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.act
                    itemAct = item.getAct();
                    // read item.update
                    itemUpdate = item.getUpdate();
                    // read item.reason
                    itemReason = item.getReason();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Note the pairing: reason goes to dateText, act to titleText and update to
            // subtitleText.
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.dateText, itemReason);
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.titleText, itemAct);
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.subtitleText, itemUpdate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setItem((com.lornemex.campus.lite.main.article.ReasonItem) variable);
            return true;
        }
        return false;
    }
}
