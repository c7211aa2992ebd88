/*
 * Binds one row to a VocMarkViewModel: the title comes from referenceId, there are three click
 * targets, and the visibility of iconView, leftIcon and rightIcon follows the model's checked
 * value. The checked value is observed in field slot 0. When it changes, onChangeLiveData sets bit
 * 0x1; setViewModel sets 0x2 and invalidateAll sets 0x4. executeBindings masks the cleared copy of
 * these bits to choose which views to update. Each OnClickListener carries a source id that onClick
 * uses to pick the model method to call.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MarkItemBinding extends MarkItemBaseBinding implements com.lornemex.campus.lite.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public MarkItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MarkItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observed slot, the slot that executeBindings
        // registers at index 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.containerLayout.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback3 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 2);
        // initialize invalidate all flag
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but every test in executeBindings includes 0x4 in its mask, so
                // a full invalidate refreshes listeners, visibility and title.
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
    public void setViewModel(@Nullable com.lornemex.campus.lite.main.act.mark.VocMarkViewModel ViewModel) {
        super.mark = ViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes the title through the 0x6 mask and the checked state through the
            // 0x7 mask, but not the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered; any other slot returns false, so no rebind is
                // scheduled for it.
                return onChangeLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        // Only fieldId 0 marks the view stale; any other id is ignored and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 re-evaluates only the visibility block, because 0x1 & 0x6 is 0
                        // and so the title is not re-read.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a change that arrives during this pass set
            // a new bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String markReferenceId = null;
        com.lornemex.campus.lite.main.act.mark.VocMarkViewModel mark = this.mark;
        int markLeftIconMarkCheckedBooleanPERIODgetValueJavaLangBooleanMarkLeftIconVISIBLEMarkLeftIconGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> markCheckedLiveData = null;
        java.lang.Boolean markCheckedLiveDataValue = null;
        int markRightIconMarkCheckedBooleanPERIODgetValueJavaLangBooleanMarkRightIconVISIBLEMarkRightIconGONE = 0;
        boolean markCheckedBooleanPERIODgetValueJavaLangBoolean = false;
        if ((dirtyFlags & 0x7L) != 0) {


                // referenceId is read only when the model was replaced or everything was
                // invalidated; a checked-state change alone leaves the title as it is.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (mark != null) {
                        // read mark.referenceId
                        markReferenceId = mark.getReferenceId();
                    }
                }
                if (mark != null) {
                    // read mark.checkedLiveData
                    markCheckedLiveData = mark.getCheckedLiveData();
                }


                // Slot 0 is re-registered on each pass so that the object observed is always the
                // one from the current model. A null model passes null here.
                updateLiveDataRegistration(0, markCheckedLiveData);


                if (markCheckedLiveData != null) {
                    // read mark.checkedLiveData.getValue()
                    markCheckedLiveDataValue = markCheckedLiveData.getValue();
                }


                // safeUnbox maps a null value to false, so a missing model or an unset value shows
                // the unchecked layout.
                markCheckedBooleanPERIODgetValueJavaLangBoolean = androidx.databinding.ViewDataBinding.safeUnbox(markCheckedLiveDataValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(markCheckedBooleanPERIODgetValueJavaLangBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // Example: checked true gives iconView VISIBLE, leftIcon GONE and rightIcon
                // VISIBLE; checked false gives iconView GONE, leftIcon VISIBLE and rightIcon GONE.
                markLeftIconMarkCheckedBooleanPERIODgetValueJavaLangBooleanMarkLeftIconVISIBLEMarkLeftIconGONE = ((markCheckedBooleanPERIODgetValueJavaLangBoolean) ? (androidx.constraintlayout.widget.ConstraintSet.GONE) : (androidx.constraintlayout.widget.ConstraintSet.VISIBLE));
                markRightIconMarkCheckedBooleanPERIODgetValueJavaLangBooleanMarkRightIconVISIBLEMarkRightIconGONE = ((markCheckedBooleanPERIODgetValueJavaLangBoolean) ? (androidx.constraintlayout.widget.ConstraintSet.VISIBLE) : (androidx.constraintlayout.widget.ConstraintSet.GONE));
        }
        // The listeners do not depend on the model, because onClick reads this.mark at click time,
        // so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            this.iconView.setOnClickListener(mCallback3);
            this.containerLayout.setOnClickListener(mCallback1);
            this.leftIcon.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // iconView's visibility is computed inline, not kept in a local, but it follows the
            // same checked value as the other two icons.
            this.iconView.setVisibility(markCheckedBooleanPERIODgetValueJavaLangBoolean ? androidx.constraintlayout.widget.ConstraintSet.VISIBLE : androidx.constraintlayout.widget.ConstraintSet.GONE);
            this.leftIcon.setVisibility(markLeftIconMarkCheckedBooleanPERIODgetValueJavaLangBooleanMarkLeftIconVISIBLEMarkLeftIconGONE);
            this.rightIcon.setVisibility(markRightIconMarkCheckedBooleanPERIODgetValueJavaLangBooleanMarkRightIconVISIBLEMarkRightIconGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.titleView, markReferenceId);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        com.lornemex.campus.lite.main.act.mark.VocMarkViewModel mark = this.mark;
        // mark != null
        boolean markJavaLangObjectNull = false;
        // mark != null
        boolean markJavaLangObjectNull1 = false;
        // mark != null
        boolean markJavaLangObjectNull2 = false;
        // A source id other than 1, 2 or 3 falls through the switch and does nothing.
        switch(sourceId) {
            case 1: {

                markJavaLangObjectNull = (mark) != (null);
                if (markJavaLangObjectNull) {


                    mark.openByTitle();
                }
                break;
            }
            case 2: {

                markJavaLangObjectNull1 = (mark) != (null);
                if (markJavaLangObjectNull1) {


                    mark.openInMain();
                }
                break;
            }
            case 3: {

                markJavaLangObjectNull2 = (mark) != (null);
                if (markJavaLangObjectNull2) {


                    mark.removeFromFolder();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // Listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((com.lornemex.campus.lite.main.act.mark.VocMarkViewModel) variable);
            return true;
        }
        return false;
    }
}
