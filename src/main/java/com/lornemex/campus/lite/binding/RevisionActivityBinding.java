/*
 * Concrete data binding for the revision screen layout. It maps the layout's views into an array
 * once, passes typed entries to RevisionActFragmentBinding, and tracks whether a rebind is pending
 * in a single dirty-flag word. With a local field count of 0 and onFieldChange always false, the
 * flag only moves from all bits set, to 1 via invalidateAll, to zero via executeBindings(). hasPendingBindings() reports pending
 * work while any bit remains.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornemex.campus.lite.R;

public class RevisionActivityBinding extends RevisionActFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings. Slots 1 to 10 come from
     * here; slot 0, which no entry uses, is read as the FrameLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set so the binding counts as dirty before invalidateAll runs. Every
     * read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.revision_act_header, 1);
        sViewsWithIds.put(R.id.search_icon, 2);
        sViewsWithIds.put(R.id.revision_act_title, 3);
        sViewsWithIds.put(R.id.search_constraintLayout, 4);
        sViewsWithIds.put(R.id.cancel_search, 5);
        sViewsWithIds.put(R.id.searchBar, 6);
        sViewsWithIds.put(R.id.searchEditText, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.revision_act_swipe_refresh_layout, 9);
        sViewsWithIds.put(R.id.revision_act_recycler_view, 10);
    }

    public RevisionActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: one more than the highest index in sViewsWithIds, so indices 0 to
        // 10 all fit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RevisionActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ContentLoadingProgressBar) bindings[8]
            , (FrameLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[10]
            , (SwipeRefreshLayout) bindings[9]
            , (TextView) bindings[3]
            , (Toolbar) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (AppCompatEditText) bindings[7]
            , (ImageView) bindings[2]
            );
        this.emptyContainer.setTag(null);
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
            // Any nonzero flag means work is pending. The lock keeps this read consistent with
            // invalidateAll and executeBindings() running on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int variableId) {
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
