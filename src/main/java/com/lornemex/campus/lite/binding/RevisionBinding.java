/*
 * Holds the views of a revision screen with no bound values. The layout's views are located once,
 * passed to the superclass, and never updated here. Dirty tracking exists only so that
 * hasPendingBindings reports true until the first pass has run.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;

public class RevisionBinding extends RevisionArticleFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Six views are located by id at slots 1 to 6. mapBindings is sized 7 so that slot 6 fits,
        // with slot 0 used by the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.revision_constraintLayout, 1);
        sViewsWithIds.put(R.id.revision_title, 2);
        sViewsWithIds.put(R.id.revision_content_constraintLayout, 3);
        sViewsWithIds.put(R.id.revision_recycler_view, 4);
        sViewsWithIds.put(R.id.recycler_view_side_view, 5);
        sViewsWithIds.put(R.id.progress, 6);
    }
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public RevisionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed slots (the count is 0), so this always returns false and never
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // The single bit has no view work attached to it. It only keeps hasPendingBindings
            // true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so the pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

    private  RevisionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[6]
            , (com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The root FrameLayout at slot 0 is not passed to the superclass, so it is kept here in
        // order to clear its tag.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
