/*
 * Shows one feature entry and opens it on tap. setViewModel stores a FeatureInfoViewModel and sets
 * bit 0x1. executeBindings then copies its name, description and id into the title, subtitle and
 * image views through ViewExtKt. mCallback1 is attached to the root layout, and onClick reads the
 * current feature and calls openFeature. The listener is attached only in a full pass (bit 0x2),
 * since the same listener object serves every feature.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.generated.callback.OnClickListener;

public class FeatureItemBindingImpl extends FeatureItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the inner content layout is found by id, in slot 4. Slots 0 to 3 are the tagged
        // root, image and two text views, whose tags are cleared below.
        sViewsWithIds.put(R.id.feature_content_constraintLayout, 4);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public FeatureItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FeatureItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.featureLayout.setTag(null);
        this.featureDesc.setTag(null);
        this.featureIcon.setTag(null);
        this.featureName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 1);
        invalidateAll();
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

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything, including re-attaching the click listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.lornemex.campus.lite.main.act.feature.FeatureInfoViewModel Feature) {
        this.viewModel = Feature;
        synchronized(this) {
            // Example: after construction the flags are 0x2. setViewModel makes them 0x3, so the
            // next pass both sets the listener and writes the texts and image. A later setViewModel
            // alone gives 0x1, which skips the listener but rewrites the texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lornemex.campus.lite.main.act.feature.FeatureInfoViewModel Feature = this.viewModel;
        // Defaults used when the feature is null: 0 for the image value and null for both texts.
        int FeatureFeatureId = 0;
        java.lang.String FeatureFeatureDesc = null;
        java.lang.String FeatureFeatureName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (Feature != null) {
                    // read Feature.featureId
                    FeatureFeatureId = Feature.getFeatureId();
                    // read Feature.featureDesc
                    FeatureFeatureDesc = Feature.getFeatureDesc();
                    // read Feature.featureName
                    FeatureFeatureName = Feature.getFeatureName();
                }
        }
        // Only the 0x2 bit re-attaches the listener; a plain feature change leaves the existing
        // one in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.featureLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtKt.setTextValue(this.featureDesc, FeatureFeatureDesc);
            ViewExtKt.setImageRes(this.featureIcon, FeatureFeatureId);
            ViewExtKt.setTextValue(this.featureName, FeatureFeatureName);
        }
    }
    @SuppressWarnings("UnnecessaryLocalVariable")
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Reads this.viewModel at click time, so a tap uses the latest feature even if executeBindings
        // has not run since setViewModel. With no feature, a tap does nothing.
        com.lornemex.campus.lite.main.act.feature.FeatureInfoViewModel feature = this.viewModel;
        // feature != null
        boolean featureJavaLangObjectNull = (feature) != (null);
        if (featureJavaLangObjectNull) {

            feature.openFeature();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feature
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((com.lornemex.campus.lite.main.act.feature.FeatureInfoViewModel) variable);
            return true;
        }
        return false;
    }
}
