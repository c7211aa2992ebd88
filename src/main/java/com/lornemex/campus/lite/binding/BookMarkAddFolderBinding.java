/*
 * Binds a layout to a BookMarkAddFolderViewModel. A click on the item layout goes through a
 * OnClickListener with id 1 back to onClick, which calls openBookmarkFolder on whatever view model
 * is set at that moment. Two dirty bits are used: 0x1 when a view model is set and 0x2 for full
 * invalidation. Only 0x2 makes executeBindings attach the listener, so swapping the view model
 * never touches the views.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.generated.callback.OnClickListener;

public class BookMarkAddFolderBinding extends MarkItemBinding7 implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 2 and 3 are found by id. Slot 1, the item layout, and slot 0, the root, come from
     * binding tags in the layout, which is why both get setTag(null) in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.book_mark_add_folder_pro_icon, 2);
        sViewsWithIds.put(R.id.book_mark_add_folder_icon, 3);
    }
    /**
     * The slot-0 root is held in this class rather than passed to the superclass.
     */
    private final ConstraintLayout rootLayout;
    /**
     * One listener per binding, created once and reused on every full pass.
     */
    private final android.view.View.OnClickListener mCallback1;

    public BookMarkAddFolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BookMarkAddFolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.itemLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the listener exists when the scheduled pass runs.
        mCallback1 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone: the next pass attaches the click listener to itemLayout.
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
    public void setViewModel(@Nullable com.lornemex.campus.lite.main.act.mark.BookMarkAddFolderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        com.lornemex.campus.lite.main.act.mark.BookMarkAddFolderViewModel viewModel = this.viewModel;
        // With no view model set, the click is dropped without effect.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openBookmarkFolder();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setViewModel, the flags are 0x1, and 0x1 & 0x2 is 0, so the listener
        // set by the first full pass stays in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.itemLayout.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((com.lornemex.campus.lite.main.act.mark.BookMarkAddFolderViewModel) variable);
            return true;
        }
        return false;
    }
}
