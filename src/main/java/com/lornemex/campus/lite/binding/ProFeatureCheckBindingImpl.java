/*
 * Binds a feature row of an image, a name, a play icon and an introduction text, with no data
 * variables. The constructor maps the views and passes them to ImageTextItemBinding2. Each rebind
 * only clears the dirty bit.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;

public class ProFeatureCheckBindingImpl extends ImageTextItemBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Four views with ids take slots 1 to 4 and the root takes slot 0, which is why
        // mapBindings is given 5 slots.
        sViewsWithIds.put(R.id.pro_feature_check_image, 1);
        sViewsWithIds.put(R.id.pro_feature_check_name, 2);
        sViewsWithIds.put(R.id.pro_feature_check_play_video_icon, 3);
        sViewsWithIds.put(R.id.pro_feature_check_introduce, 4);
    }

    public ProFeatureCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProFeatureCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are handed to the superclass in its parameter order, not slot order. Slot 4
        // (the introduction text) comes before slot 2 (the name), so reordering these casts
        // changes which superclass field gets which view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.container.setTag(null);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass just clears the flags. hasPendingBindings then reports false
        // until invalidateAll sets bit 0x1 again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
