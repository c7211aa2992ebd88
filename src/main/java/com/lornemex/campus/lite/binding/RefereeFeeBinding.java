/*
 * Concrete binding for the referee-fee fragment layout that only resolves views and declares no
 * bound variables or observed fields. The constructor maps thirteen views by id plus the root
 * container found by tag, then schedules one binding pass. That pass does nothing but clear the
 * dirty flags.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;

public class RefereeFeeBinding extends RefereefeeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each view id maps to a slot in the bindings array; slot 0 is left for the root
        // container, which is found by its binding tag instead.
        sViewsWithIds.put(R.id.refereeFee_header, 1);
        sViewsWithIds.put(R.id.navigation_icon, 2);
        sViewsWithIds.put(R.id.search_icon, 3);
        sViewsWithIds.put(R.id.refereeFee_title, 4);
        sViewsWithIds.put(R.id.search_constraintLayout, 5);
        sViewsWithIds.put(R.id.cancel_search, 6);
        sViewsWithIds.put(R.id.searchBar, 7);
        sViewsWithIds.put(R.id.searchEditText, 8);
        sViewsWithIds.put(R.id.refereeFee_swipe_refresh_layout, 9);
        sViewsWithIds.put(R.id.refereeFee_recyclerView, 10);
        sViewsWithIds.put(R.id.category_relativeLayout, 11);
        sViewsWithIds.put(R.id.category_tabLayout, 12);
        sViewsWithIds.put(R.id.progress, 13);
    }

    private long mDirtyFlags = -1L;

    public RefereeFeeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the thirteen id-mapped views plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RefereeFeeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because nothing is observed. The casts follow
        // RefereefeeFragmentBinding's parameter order rather than slot order; for example, slot 6
        // (cancel_search) is passed first.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[11]
                , (com.google.android.material.tabs.TabLayout) bindings[12]
                , (android.widget.ImageView) bindings[2]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
                , (android.widget.ImageView) bindings[3]
        );
        // Only the container was found by tag, so only its tag is cleared here.
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no outside change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, so hasPendingBindings returns false after the
            // first execution until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
