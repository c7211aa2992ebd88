/*
 * Binds a layout holding a swipe-refresh container, a recycler, a RelativeLayout and a TabLayout,
 * handing those four views to TabRefreshBinding and keeping the root ConstraintLayout itself. The
 * public constructor scans the view tree once through mapBindings, and the private one casts each
 * array slot to its view type. The layout declares no variables, so the dirty-flag methods only
 * raise, test and clear a single bit and no view is ever written.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.lornemex.campus.lite.R;

public class SwipeRefreshCategoryBinding extends TabRefreshBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers must match the indexes the private constructor reads; slot 0 is left
        // for the root view.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.category_relativeLayout, 3);
        sViewsWithIds.put(R.id.category_tabLayout, 4);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout3;

    public SwipeRefreshCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the result array: the root in slot 0 plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SwipeRefreshCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts go by slot number, so swapping two entries in sViewsWithIds would hand a view
        // to the wrong parameter and fail its cast.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (TabLayout) bindings[4]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no bound variables; the initial -1
                // also counts as pending until the first executeBindings.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this does, since there are no expressions to evaluate;
            // afterwards hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
