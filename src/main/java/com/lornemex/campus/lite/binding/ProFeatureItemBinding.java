/*
 * Binds a ProFeatureViewModel to a feature row. The row shows the feature's title, action text and
 * action icon, and shows or hides iconView from the loading LiveData. mDirtyFlags holds bit 0 for
 * enabled, bit 1 for the feature and bit 2 for invalidate all. setFeature and enabled changes set
 * their bits and request a rebind, and executeBindings applies only the updates those bits select.
 * A single OnClickListener on the layout calls openProFeature on whatever feature is set when the
 * click happens.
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
import androidx.lifecycle.LiveData;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.generated.callback.OnClickListener;
import com.lornemex.campus.lite.main.act.feature.ProFeatureViewModel;

public class ProFeatureItemBinding extends FeatureItemBinding2 implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the content layout gets an id entry, at slot 5; slots 0 to 4 are filled by
        // mapBindings without entries here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pro_feature_content_constraintLayout, 5);
    }
    private final View.OnClickListener mCallback3;

    public ProFeatureItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProFeatureItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, feature.enabled. The views follow the parent's parameter order: slot 2
        // becomes iconView and slot 1 actionIcon.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        this.iconView.setTag(null);
        this.layout.setTag(null);
        this.titleText.setTag(null);
        this.actionIcon.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Source id 1 is the only one; onClick ignores the id, so adding another listener would
        // route it to the same handler.
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is invalidate all. It satisfies every mask below, so the first pass also
            // attaches the click listener.
            mDirtyFlags = 0x4L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeFeatureEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeatureEnabled(androidx.lifecycle.MutableLiveData<Boolean> featureEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
                return false;
        }
    }

    @Override
    public void setFeature(@Nullable ProFeatureViewModel Feature) {
        // Bit 1 selects the text and icon writes through the 0x6 mask; property id 2 is announced
        // to observers of the binding.
        this.feature = Feature;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings({"ConstantConditions"})
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so changes that arrive during the view writes set bits
        // for the next pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProFeatureViewModel feature = this.feature;
        String featureAction = null;
        String featureTitle = null;
        int featureIcon = 0;
        int featureEnabledViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // 0x6 is feature or invalidate all. An enabled change alone (0x1) leaves title, action
            // and icon unread, and a null feature leaves them null and 0.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (feature != null) {
                        featureAction = feature.getProFeatureDesc();
                        featureTitle = feature.getProFeatureName();
                        featureIcon = feature.getProFeatureId();
                    }
            }

            // Unlike the title, this block runs for any of the three bits, so enabled is re-read
            // and re-registered even when only the feature changed.
            LiveData<Boolean> featureEnabled = null;
            if (feature != null) {
                // read feature.loading
                featureEnabled = feature.getLoading();
            }
            updateLiveDataRegistration(0, featureEnabled);

            // safeUnbox maps a missing feature, LiveData or value to false. For example, enabled
            // holding null hides iconView and true shows it.
            boolean featureEnabledGetValue = ViewDataBinding.safeUnbox(featureEnabled != null ? featureEnabled.getValue() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(featureEnabledGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // feature.enabled.value ? View.VISIBLE : View.GONE
            featureEnabledViewVISIBLEViewGONE = featureEnabledGetValue ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.iconView.setVisibility(featureEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only in the invalidate-all pass; later setFeature calls keep this listener,
            // which reads feature at click time.
            this.layout.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewExtKt.setTextValue(this.titleText, featureTitle);
            // The feature's icon resource goes to actionIcon, not iconView. With no feature,
            // setImageRes receives 0.
            ViewExtKt.setImageRes(this.actionIcon, featureIcon);
            ViewExtKt.setTextValue(this.actionText, featureAction);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Uses the feature current at click time; a null feature makes the click a no-op.
        ProFeatureViewModel feature1 = feature;
        if (feature1 != null) {
            feature1.openProFeature();
        }
    }

    // bit 0: feature.enabled, bit 1: feature, bit 2: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setFeature((ProFeatureViewModel) variable);
            return true;
        }
        return false;
    }
}
