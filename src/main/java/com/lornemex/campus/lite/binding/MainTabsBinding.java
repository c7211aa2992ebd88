/*
 * Concrete data binding for a tab host whose root frame holds five frame layouts, one per main
 * section. There are no binding expressions, so it only maps views: the five frames are found
 * through sViewsWithIds and passed to the parent class, and the root is kept as rootFrame. The
 * dirty mask exists only so the library's rebind cycle can run; executeBindings clears it and
 * updates no view.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;

public class MainTabsBinding extends MainFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    private final FrameLayout rootFrame;

    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor; slot 1 is the
        // reference frame and slot 5 the home frame.
        sViewsWithIds.put(R.id.referenceFrameLayout, 1);
        sViewsWithIds.put(R.id.searchFrameLayout, 2);
        sViewsWithIds.put(R.id.bookMarkFrameLayout, 3);
        sViewsWithIds.put(R.id.postFrameLayout, 4);
        sViewsWithIds.put(R.id.homeFrameLayout, 5);
    }

    public MainTabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 for the root frame and slots 1 to 5 for the tab frames.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MainTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the frames in bookmark, home, post, reference, search order, which
        // is not slot order, so each cast must be paired with its own slot.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[5]
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[2]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is nothing else to track; the next
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
