/*
 * Binds a list-item layout to a LawMarkViewModel. Three text views show its number, date and
 * title, and the observed selected LiveData decides which icons are visible. Three click
 * listeners, each carrying a source id, route clicks on the item, the bookmark icon and the remove
 * icon through onClick to whatever view model is current. setViewModel and the
 * selected callback only set bits in mDirtyFlags. executeBindings snapshots and clears those bits
 * and touches only the views they cover. Listeners are attached only on a full invalidation, not
 * on each view model change.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lornemex.campus.lite.R;

public class MarkActionsBinding extends MarkListItemBinding implements com.lornemex.campus.lite.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the separator is found by id, at slot 7. The other seven slots hold the views whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.separator, 7);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public MarkActionsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MarkActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 is the selected LiveData, the only observed value.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            );
        this.itemLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        this.checkIcon.setTag(null);
        this.deleteIcon.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 1);
        // Source ids 1, 3 and 2 select the cases in onClick. The listeners are
        // final and created once, so a view model change never requires rebuilding them.
        mCallback3 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 2);
        // invalidateAll sets only 0x4, which lies inside every mask used by executeBindings (0x7,
        // 0x6 and 0x4). The first pass therefore sets listeners, texts and visibilities.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
    public void setViewModel(@Nullable com.lornemex.campus.lite.main.act.mark.LawMarkViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in masks 0x7 and 0x6 but not 0x4. A new view model therefore refreshes
            // the texts, re-registers selected and recomputes visibility without reattaching the
            // click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is viewModel.selected; a change reported for any other slot is ignored.
                return onCheckedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onCheckedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSelected, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks selected dirty and returns true to request a rebind.
            case 0: {
                synchronized(this) {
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
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDate = null;
        java.lang.String viewModelNumber = null;
        int ifAndroidXDatabindingViewDataBindingSafeUnboxViewModelSelectedViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSelected = null;
        java.lang.Boolean viewModelSelectedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGetValue = false;
        com.lornemex.campus.lite.main.act.mark.LawMarkViewModel viewModel = this.viewModel;
        int ifAndroidXDatabindingViewDataBindingSafeUnboxViewModelSelectedViewGONEViewVISIBLE = 0;

        // Mask 0x7 covers selected, the view model and invalidateAll, so visibility is recomputed
        // when any of them changes.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelSelected = viewModel.getSelected();
                    }
                    // Registering a null LiveData drops any earlier observer in slot 0, so a
                    // cleared view model stops driving the icons.
                    updateLiveDataRegistration(0, viewModelSelected);

                    if (viewModelSelected != null) {
                        // read viewModel.selected.getValue()
                        viewModelSelectedGetValue = viewModelSelected.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selected.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedGetValue);
                // These bits record which branch of selected was taken, only in the local copy;
                // they are never written back to mDirtyFlags.
                if((dirtyFlags & 0x7L) != 0) {
                    // safeUnbox turns a null Boolean into false. With no view model or no value,
                    // the item shows as unselected: iconImage and deleteIcon are GONE and
                    // checkIcon is VISIBLE.
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGetValue) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selected.getValue()) ? View.VISIBLE : View.GONE
                    ifAndroidXDatabindingViewDataBindingSafeUnboxViewModelSelectedViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selected.getValue()) ? View.GONE : View.VISIBLE
                    ifAndroidXDatabindingViewDataBindingSafeUnboxViewModelSelectedViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            // Mask 0x6 excludes the selected bit, so a selection change alone does not reread
            // date, title or number. These come from plain getters and are not observed.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.number
                    viewModelNumber = viewModel.getNumber();
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners depend on no view model value, because the click handler reads
            // this.viewModel at click time. They are set only on a full invalidation.
            this.itemLayout.setOnClickListener(mCallback1);
            this.iconImage.setOnClickListener(mCallback3);
            this.checkIcon.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // number goes into titleText, date into subtitleText and title into countText. With a
            // null view model all three receive null.
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.titleText, viewModelNumber);
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.subtitleText, viewModelDate);
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.countText, viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // iconImage and deleteIcon share one value and checkIcon gets the opposite, so
            // exactly one of the bookmark and remove icons is visible.
            this.iconImage.setVisibility(ifAndroidXDatabindingViewDataBindingSafeUnboxViewModelSelectedViewVISIBLEViewGONE);
            this.checkIcon.setVisibility(ifAndroidXDatabindingViewDataBindingSafeUnboxViewModelSelectedViewGONEViewVISIBLE);
            this.deleteIcon.setVisibility(ifAndroidXDatabindingViewDataBindingSafeUnboxViewModelSelectedViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time; if none is set, the click does nothing.
        com.lornemex.campus.lite.main.act.mark.LawMarkViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            // Case 1 is the item layout, case 3 the remove icon and case 2 the bookmark icon,
            // matching the ids given to the OnClickListener constructors.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onReferenceClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRemoveClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBookmarkClick();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4. The bits
     * from 0x8 up listed below appear only in the local copy inside executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selected
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): viewModel.selected is false
        flag 4 (0x10L): viewModel.selected is true
        flag 5 (0x20L): viewModel.selected is false
        flag 6 (0x40L): viewModel.selected is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((com.lornemex.campus.lite.main.act.mark.LawMarkViewModel) variable);
            return true;
        }
        return false;
    }
}
