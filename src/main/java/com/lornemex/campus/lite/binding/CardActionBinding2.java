/*
 * Binds a CountableFeeViewModel to a list row made of a container, three text views and a
 * separator. setItem stores the model and marks it dirty, and the later executeBindings pass
 * writes the formatted amount into titleText and the fee name into subtitleText. The click
 * listener on unitText is attached only on a full rebind. A click goes through
 * onClick to the current item's loadRelatedLaws. Dirty bits in mDirtyFlags, read
 * and written under the instance lock, connect the setters to the rebind.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.generated.callback.OnClickListener;
import com.lornemex.campus.lite.main.home.CountableFeeViewModel;

public class CardActionBinding2 extends ListItemTwoBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Puts the separator at slot 4 of the bindings array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.separator, 4);
    }
    private final View.OnClickListener mCallback1;

    // dirty flag: 0x1 = item changed, 0x2 = full rebind including listeners
    private  long mDirtyFlags = -1L;

    public CardActionBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's views into a 5-slot array, and the private constructor
        // casts them by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    private CardActionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (View) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.feeText.setTag(null);
        this.unitText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // This is the only callback, with source id 1, so onClick never looks at
        // sourceId.
        mCallback1 = new OnClickListener(this, 1);
        // The first pass after construction therefore runs with 0x2 set, attaching the listener
        // and filling the texts together.
        invalidateAll();

    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already passes the 0x3 text mask in
                // executeBindings, so a pending 0x1 loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1, so the binding reports pending work even before
            // invalidateAll has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setItem and invalidateAll ever schedule a
        // rebind.
        return false;
    }

    @Override
    public void setItem(CountableFeeViewModel Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners of this binding before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setItem arriving mid-pass sets fresh
        // bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFeeName = null;
        java.lang.String itemFormattedAmount = null;
        CountableFeeViewModel item = this.item;
        // Example: after setItem alone dirtyFlags is 0x1, so the texts refresh and the 0x2
        // listener step is skipped; after invalidateAll both steps run.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item both strings stay null and setTextValue receives null for each
            // view.
            if (item != null) {
                itemFeeName = item.getFeeName();
                itemFormattedAmount = item.getFormattedAmount();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.unitText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtKt.setTextValue(this.feeText, itemFormattedAmount);
            ViewExtKt.setTextValue(this.titleText, itemFeeName);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean itemJavaLangObjectNull = false;
        CountableFeeViewModel item = this.item;

        // The item is read at click time, so the click goes to whichever model was set last; with
        // no item the click does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.loadRelatedLaws();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setItem((CountableFeeViewModel) variable);
            return true;
        }
        return false;
    }
}
