/*
 * Binds a folder row's label to a FavoriteFolderViewModel and sends clicks on the row to that item. Construction
 * maps four view slots, creates one click listener and marks a full rebind. setItem sets the item
 * bit, and executeBindings() takes the pending bits, rewrites the label, and attaches the listener only on a
 * full rebind. Nothing is registered for observation, so the label changes only when setItem or
 * invalidateAll runs.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.generated.callback.OnClickListener;
import com.lornemex.campus.lite.main.act.mark.folder.FavoriteFolderViewModel;

public class FavFolderBinding extends MarkItemBinding4 implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Built with this binding as its handler and id 1. onClick does not read the id because this
     * is the only listener.
     */
    private final View.OnClickListener clickListener;
    // bit 0: item, bit 1: full rebind
    private long dirtyFlags;

    static {
        viewIdMap.put(R.id.fav_folder_icon, 2);
        viewIdMap.put(R.id.separator, 3);
    }

    public FavFolderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, viewIdMap));
    }

    private FavFolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1], (ImageView) bindings[2], (View) bindings[3]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll sets the full-rebind bit, because that bit makes executeBindings() attach
        // this field to the root layout.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The field is read once into a local; a null item means the click does nothing.
        FavoriteFolderViewModel item = this.item;
        if (item != null) {
            item.insertIntoFolder();
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is nothing to observe and no field change ever
        // marks this binding dirty.
        return false;
    }

    @Override
    public void setItem(FavoriteFolderViewModel Item) {
        this.item = Item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String labelValue = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FavoriteFolderViewModel Item = this.item;
        // Example: setItem sets bit 0 (1). 3 & 1 is nonzero, so the label is rewritten, but 1 & 2
        // is 0, so the listener is not attached again.
        if ((3 & dirtyFlags) != 0) {
            if (Item != null) {
                labelValue = Item.getFolderName();
            }
            if ((dirtyFlags & 2) != 0) {
                this.rootLayout.setOnClickListener(this.clickListener);
            }
            ViewExtKt.setTextValue(this.labelText, labelValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setItem((FavoriteFolderViewModel) variable);
            return true;
        }
        return false;
    }
}
