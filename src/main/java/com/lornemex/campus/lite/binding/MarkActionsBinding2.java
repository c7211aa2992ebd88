/*
 * Data-binding class that shows a PrecMarkViewModel in a row: reference id, date and title texts,
 * three icons whose visibility follows the checked LiveData, and three click targets. Bits in
 * mDirtyFlags record what changed: 0x1 the checked value, 0x2 a new view model, 0x4 everything.
 * Setters and change callbacks only set bits under the lock. executeBindings takes and clears the
 * bits and updates the views whose mask overlaps them. Clicks arrive through OnClickListener with
 * ids 1 to 3, and onClick routes each one to a view model method.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.act.mark.PrecMarkViewModel;
import com.lornemex.campus.lite.generated.callback.OnClickListener;

public class MarkActionsBinding2 extends ReplyHeaderItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // separator has no binding expression, so it is found by id and stored in slot 7 of the
        // eight-slot array.
        sViewsWithIds.put(R.id.separator, 7);
    }
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public MarkActionsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MarkActionsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: slot 0 holds the checked LiveData, matching the only case in
        // onFieldChange.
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
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.leftIconView.setTag(null);
        this.middleIconView.setTag(null);
        this.rightIconView.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Callback ids are 1 for rootLayout, 2 for middleIconView and 3 for leftIconView, as wired
        // in executeBindings; rightIconView gets no listener.
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone falls within every mask in executeBindings, so the first pass sets all
                // texts, visibilities and listeners.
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
                return onChangeViewModelVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        // Only fieldId 0 marks the checked value dirty; any other id returns false and sets no
        // bits.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PrecMarkViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 refreshes the texts and the icon visibilities, but not the click listeners,
            // which depend only on 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means bits set during the view
            // updates below are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelVisibleGet = false;
        com.lornemex.campus.lite.main.act.mark.PrecMarkViewModel viewModel = mViewModel;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        int viewModelVisibleViewGONEViewVISIBLE = 0;
        java.lang.String viewModelTitle = null;
        LiveData<java.lang.Boolean> viewModelVisible = null;
        java.lang.String viewModelReferenceId = null;
        java.lang.String viewModelDate = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        viewModelTitle = viewModel.getTitle();
                        viewModelDate = viewModel.getDate();
                        viewModelReferenceId = viewModel.getReferenceId();
                    }
            }
            // Read whenever any bit in 0x7 is set, including a change to the checked value alone,
            // because all three visibilities depend on it.
            viewModelVisible = ((viewModel != null) ? viewModel.getCheckedLiveData() : null);
            updateLiveDataRegistration(0, viewModelVisible);


            // a missing value counts as false
            viewModelVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.getValue() : null);
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelVisibleGet) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }


            // Example: checked true makes rightIconView and leftIconView VISIBLE and
            // middleIconView GONE; false or absent gives the reverse, so middleIconView never
            // shows together with the other two.
            viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            viewModelVisibleViewGONEViewVISIBLE = ((viewModelVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
            this.leftIconView.setOnClickListener(mCallback3);
            this.middleIconView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The texts follow the getters, not the view names: titleText shows the reference id,
            // subtitleText the date and countText the title.
            ViewExtKt.setTextValue(this.titleText, viewModelReferenceId);
            ViewExtKt.setTextValue(this.subtitleText, viewModelDate);
            ViewExtKt.setTextValue(this.countText, viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.rightIconView.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
            this.middleIconView.setVisibility(viewModelVisibleViewGONEViewVISIBLE);
            this.leftIconView.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackView) {
        // Each case reads mViewModel at click time, so a click before setViewModel, or after it is
        // set to null, does nothing.
        switch(sourceId) {
            case 1: {
                PrecMarkViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openDetail();
                }
                break;
            }
            case 2: {
                PrecMarkViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openInMain();
                }
                break;
            }
            case 3: {
                PrecMarkViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // leftIconView, which triggers this case, is GONE unless checked is true, so
                    // removal can only be reached in the checked state.
                    viewModel.removeFromFolder();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((PrecMarkViewModel) variable);
            return true;
        }
        return false;
    }
}
