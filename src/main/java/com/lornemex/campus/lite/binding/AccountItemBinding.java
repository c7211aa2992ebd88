/*
 * Binds one list row to an ActItemViewModel. setListItem stores the item and raises a dirty bit.
 * executeBindings later reads and clears the bits under the instance lock, then writes the item's
 * display name and moved-date text into the two text views. Click listeners are attached only on
 * the pass where the invalidateAll bit is set, and the constructor sets that bit for the first
 * pass. Each listener is built with this handler and an id of 1 or 2, which onClick switches on.
 * onClick reads this.listItem when the click happens.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;

public class AccountItemBinding extends ListItemBinding5 implements com.lornemex.campus.lite.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The separator has an id but no binding expression, so it only takes slot 4 of the five-slot
     * array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.separator, 4);
    }
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public AccountItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AccountItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value with just the invalidateAll bit, so the first
        // executeBindings attaches the listeners; the text branch also runs because its 0x3 mask
        // includes 0x2.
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
            // Any set bit, from setListItem or invalidateAll, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        com.lornemex.campus.lite.main.article.ActItemViewModel listItem = this.listItem;
        // listItem != null
        boolean listItemJavaLangObjectNull = false;



        listItemJavaLangObjectNull = (listItem) != (null);
        // A click while no item is bound does nothing.
        if (listItemJavaLangObjectNull) {
            switch(sourceId) {
                case 2: {
                    listItem.triggerOpenActFunctionList();
                    break;
                }
                case 1: {
                    listItem.triggerShowFragment();
                    break;
                }
            }
        }
    }

    @Override
    public void setListItem(com.lornemex.campus.lite.main.article.ActItemViewModel ListItem) {
        this.listItem = ListItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setListItem that races with this
            // method leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lornemex.campus.lite.main.article.ActItemViewModel listItem = this.listItem;
        // listItem != null
        boolean listItemJavaLangObjectNull = false;
        // listItem.displayName
        java.lang.String listItemDisplayName = null;
        // listItem.movedDateText
        java.lang.String listItemMovedDateText = null;



        listItemJavaLangObjectNull = (listItem) != (null);
        // Mask 0x3 covers the item bit and the invalidateAll bit. With a null item both strings
        // stay null, and the text branch below still runs with null values.
        if ((dirtyFlags & 0x3L) != 0 && listItemJavaLangObjectNull) {




            listItemDisplayName = listItem.getDisplayName();
            listItemMovedDateText = listItem.getMovedDateText();
        }
        // Only the invalidateAll pass attaches listeners; a pass started by setListItem alone
        // (flags 0x1) skips this.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
            this.iconImage.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtKt.setTextValue(this.titleText, listItemDisplayName);
            ViewExtKt.setTextValue(this.subtitleText, listItemMovedDateText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listItem
        flag 1 (0x2L): set by invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setListItem((com.lornemex.campus.lite.main.article.ActItemViewModel) variable);
            return true;
        }
        return false;
    }
}
