/*
 * Shows the title of a LawLinkItemViewModel and opens its link when the row is tapped. setViewModel
 * stores the item, sets bit 0x1 and requests a rebind. executeBindings copies the title into
 * titleText and, on a full pass, attaches mCallback2 to the root layout. onClick reads this.viewModel
 * directly and calls openLink, so a tap never waits for a binding pass.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.home.LawLinkItemViewModel;
import com.lornemex.campus.lite.generated.callback.OnClickListener;

public class ClickableItemBindingImpl extends LawLinkItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id. Both slots come from the layout's binding tags: slot 0 is the
     * root and slot 1 the title.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public ClickableItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ClickableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which passes both the 0x2 and 0x3 tests. The
            // next pass therefore rewrites the title and re-attaches the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable LawLinkItemViewModel Item) {
        this.viewModel = Item;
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under one lock means a setViewModel that arrives during the
            // view writes leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String ItemTitle = null;
        com.lornemex.campus.lite.main.home.LawLinkItemViewModel Item = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the title null, which is still passed on to setTextValue.
                if (Item != null) {
                    // read Item.title
                    ItemTitle = Item.getTitle();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: setViewModel right after construction gives 0x3, so both blocks run. A second
            // setViewModel gives 0x1, which updates the title only.
            this.rootLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtKt.setTextValue(this.titleText, ItemTitle);
        }
    }
    @SuppressWarnings("UnnecessaryLocalVariable")
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        com.lornemex.campus.lite.main.home.LawLinkItemViewModel item = this.viewModel;
        // item != null
        boolean itemJavaLangObjectNull = (item) != (null);
        // Without an item the click is dropped.
        if (itemJavaLangObjectNull) {

            item.openLink();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((LawLinkItemViewModel) variable);
            return true;
        }
        return false;
    }
}
