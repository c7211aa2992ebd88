/*
 * Binds an attachment row to an AttachmentViewModel. The item's name goes into titleView, and a
 * click on the row layout is passed to the item's openAttachment. setItem stores the item and sets a
 * dirty bit. executeBindings reads the title and, only on a full pass, attaches the single
 * listener created in the constructor. The icon view is found by id but never given a value here.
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
import com.lornemex.campus.lite.main.reference.AttachmentViewModel;

public class ReferenceAttachmentBinding extends AbstractItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled by the static block further down; static initialisers run when the class loads,
     * before any constructor, so that block's place in the file does not matter.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Created once with source id 1 and reused, so setItem never needs to set a new listener.
     */
    private final View.OnClickListener mCallback;

    // bit 0 (0x1L): item, bit 1 (0x2L): full rebind
    private long mDirtyFlags = -1L;

    public ReferenceAttachmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ReferenceAttachmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order puts the icon (slot 2) first, then the layout (slot 0) and the title
        // (slot 1); each cast must match its slot.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                 );
        // Only the layout and title were found by tag, so only their tags are cleared; the icon
        // was found by id and keeps its tag.
        layout.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }
    static {
        // The icon is the only view mapped by id, into slot 2; the three-slot array in the
        // constructor depends on this index.
        sViewsWithIds.put(R.id.reference_attachment_icon, 2);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit only; executeBindings' 0x3 mask also re-reads the title on this
            // pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so nothing here can trigger a rebind.
        return false;
    }


    @Override
    public void setItem(AttachmentViewModel item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises bit 0 and reports variable id 2; the title is copied on the next executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleViewTitle = null;
        AttachmentViewModel item = this.mItem;
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.name
                    titleViewTitle = item.getName();
                }
        }
        // Depends on the full-rebind bit alone, so the listener is attached after construction or
        // invalidateAll, not on each setItem.
        if ((dirtyFlags & 0x2L) != 0) {
            this.layout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a null item leaves titleViewTitle null, and setTextValue receives null.
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.titleView, titleViewTitle);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        AttachmentViewModel item = this.mItem;

        itemJavaLangObjectNull = (item) != (null);
        // A click before any item is set does nothing; sourceId and the view are ignored.
        if (itemJavaLangObjectNull) {

            item.openAttachment();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setItem((AttachmentViewModel) variable);
            return true;
        }
        return false;
    }
}
