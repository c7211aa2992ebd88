/*
 * Creates the RecyclerRefreshBaseBinding views for the hot-post list layout and keeps its root
 * ConstraintLayout in a private field. There are no data expressions, so the dirty-flag methods
 * only mark and clear a pending rebind.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;

public class HotPostListBinding extends RecyclerRefreshBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hot_post_swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.hot_post_recycler_view, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout hotPostRoot;
    private long mDirtyFlags = -1L;

    public HotPostListBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the refresh layout at 1, the recycler at 2 and the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HotPostListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives only the recycler and the refresh layout, in that order, so slot
        // 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // The root is kept in this class because the base constructor takes no parameter for it.
        // Its binding tag is cleared on the next line.
        this.hotPostRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.hotPostRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing outside invalidateAll can request a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
