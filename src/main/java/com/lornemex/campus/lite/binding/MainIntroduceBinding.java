/*
 * Binds the introduction layout: four id-mapped views under a ConstraintLayout root, with no
 * binding expressions, so a binding pass only clears the dirty flag. The constructor maps the
 * views into a five-slot array and hands them to SimpleItemBinding2 in that class's parameter
 * order.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;

public class MainIntroduceBinding extends SimpleItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 is the root and slots 1 to 4 come from these ids. The constructor's indices rely on
     * this mapping.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_introduce_title, 1);
        sViewsWithIds.put(R.id.main_introduce_content, 2);
        sViewsWithIds.put(R.id.main_introduce_display_feature_constraintLayout, 3);
        sViewsWithIds.put(R.id.main_introduce_display_feature_text, 4);
    }

    private long dirtyFlags = -1L;

    public MainIntroduceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    private MainIntroduceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed. Slot 1, the title, is passed last, and
        // slot 2, the content, is passed second.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (TextView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There is nothing to apply. Clearing the flag is what makes hasPendingBindings return false
     * afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
