/*
 * Concrete binding for a lifetime funding dialog layout with no bound expressions. mapBindings
 * fills six slots from the root and five id-mapped views, and the private constructor passes them
 * to the parent binding in the parent's parameter order. After that only an invalidate-all bit is
 * tracked: the constructor sets it and requests a rebind, and executeBindings clears it without
 * touching any view.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;

public class LifetimeFundingBinding extends LifetimeFundingDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the image, limit time, custom funding layout, icon and text go to
        // slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lifetime_imageView, 1);
        sViewsWithIds.put(R.id.lifetime_limit_time, 2);
        sViewsWithIds.put(R.id.custom_funding_layout, 3);
        sViewsWithIds.put(R.id.funding_icon, 4);
        sViewsWithIds.put(R.id.funding_text, 5);
    }

    public LifetimeFundingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LifetimeFundingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are in the parent's parameter order, not slot order. For example, slot 3
        // (custom funding layout) comes first and the root from slot 0 is fourth.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tag on the root layout before setRootTag records this binding on the root
        // view.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones initial value with bit 0 alone; hasPendingBindings stays true
            // until the next executeBindings.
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
            mDirtyFlags = 0;
        }
    }

    // bit 0: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
