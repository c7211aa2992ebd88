/*
 * Binds one tag row of the post search to a PostTagItem. setViewModel stores the item and marks it
 * dirty; executeBindings later copies its texts into the two text views and, on a full refresh,
 * attaches the row click listener. A click goes through mCallback into onClick, which calls
 * openTag on whatever item is current. Bit 0x1 means the view model changed and 0x2 means a full
 * refresh; both are read and reset under this object's lock.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.generated.callback.OnClickListener;
import com.lornemex.campus.lite.main.boardsearch.PostTagItem;

public class SearchPostTagBinding extends ReferenceItemBinding2 implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon is mapped by id, landing in slot 3. The casts in the private constructor
        // expect the layout root at 0 and text views at 1 and 2.
        sViewsWithIds.put(R.id.search_post_tag_icon, 3);
    }
    @NonNull
    private final View.OnClickListener mCallback;

    public SearchPostTagBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchPostTagBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.itemLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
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
            // Assigns instead of ORing, so a pending 0x1 bit is absorbed. Because the 0x3 mask in
            // executeBindings accepts either bit, the texts are still refreshed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PostTagItem ViewModel) {
        // Only bit 0x1 is added. The next executeBindings refreshes the texts but, unless 0x2 is
        // also pending, does not reattach the click listener.
        this.viewModel = ViewModel;
        synchronized (this) {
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
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        PostTagItem viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // A click that arrives while no item is set does nothing rather than throwing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openTag();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelCountText = null;
        PostTagItem viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelTitle = viewModel.getTitle();
                viewModelCountText = viewModel.getCountText();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.itemLayout.setOnClickListener(mCallback);
        }
        // The count text goes into titleText and the title into subtitleText; both are passed as
        // null when no item is set. After construction dirty is 0x2, so the first pass sets the
        // listener and both texts.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtKt.setTextValue(this.titleText, viewModelCountText);
            ViewExtKt.setTextValue(this.subtitleText, viewModelTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((PostTagItem) variable);
            return true;
        }
        return false;
    }
}
