/*
 * Binds a list item layout to a CourtReferenceViewModel. Two strings, title and date, are read
 * from the model and written to valueText and titleText through ViewExtKt.setTextValue. Clicks on the
 * item layout and the icon reach onClick with callback ids 1 and 2, which call openDetail and
 * openFunctionList on the current model. Bit 0x1 marks a newly set model and 0x2 a full
 * invalidation. Text is rewritten on either bit, while listeners are attached only on 0x2.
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

public class MarkFolderItemBinding extends DetailItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the separator is found by id, in slot 4. Slots 0–3 come from binding tags, so those
     * four views get setTag(null) after mapping.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 4);
    }
    /**
     * Callback id 2 belongs to the icon and id 1 to the whole item. onClick switches on these ids.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public MarkFolderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MarkFolderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. A changed view type at
        // any slot makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.itemLayout.setTag(null);
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Both listeners must exist before invalidateAll schedules the first pass that attaches
        // them.
        mCallback2 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone: the next pass attaches both listeners and, because 0x2 is inside the
                // 0x3 mask, also writes both texts.
                mDirtyFlags = 0x2L;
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
    public void setViewModel(@Nullable com.lornemex.campus.lite.main.reference.CourtReferenceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // Id 1 (item) opens the detail and id 2 (icon) the function list. Any other id does
        // nothing, and with no model set both clicks are dropped.
        switch(callbackId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                com.lornemex.campus.lite.main.reference.CourtReferenceViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openDetail();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                com.lornemex.campus.lite.main.reference.CourtReferenceViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openFunctionList();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both getters and the null check use the same model during
        // this pass.
        com.lornemex.campus.lite.main.reference.CourtReferenceViewModel viewModel = this.viewModel;
        java.lang.String viewModelValueText = null;
        java.lang.String viewModelTitleText = null;

        // 0x3 matches either a new model (0x1) or a full invalidation (0x2). With a null model
        // both strings stay null, and null is what setTextValue receives.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelValueText = viewModel.getTitle();
                    // read viewModel.date
                    viewModelTitleText = viewModel.getDate();
                }
        }
        // Listeners are attached only on full invalidation. They read this.viewModel at click time, so
        // a later model swap needs no re-attach.
        if ((dirtyFlags & 0x2L) != 0) {
            this.itemLayout.setOnClickListener(mCallback1);
            this.iconView.setOnClickListener(mCallback2);
        }
        // Example: setViewModel alone leaves the flags at 0x1. 0x1 & 0x3 is 1, so both texts are
        // rewritten, while 0x1 & 0x2 is 0, so the listeners are left as they were.
        if ((dirtyFlags & 0x3L) != 0) {
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.titleText, viewModelTitleText);
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.valueText, viewModelValueText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((com.lornemex.campus.lite.main.reference.CourtReferenceViewModel) variable);
            return true;
        }
        return false;
    }
}
