/*
 * Data-binding class for fav_resolution_item: shows a ResoMarkViewModel in a bookmarked-resolution
 * row the way MarkActionsBinding2 shows the same-shaped PrecMarkViewModel: reference id, title and
 * date texts, three icons whose visibility follows the checked LiveData, and three click targets.
 * Bits in mDirtyFlags: 0x1 the checked value, 0x2 a new view model, 0x4 everything.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lornemex.campus.lite.main.act.mark.ResoMarkViewModel;
import com.lornemex.campus.lite.generated.callback.OnClickListener;

/**
 * Gets its views and mViewModel from MarkDetailBinding3 and handles its own clicks as the
 * OnClickListener.Listener, dispatching on the callback ids set in the constructor.
 */
public class FavResolutionItemBinding extends MarkDetailBinding3 implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public FavResolutionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root at 0 and the eight tagged views at 1 to 8, in the base constructor's
        // parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FavResolutionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: slot 0 holds the checked LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        this.titleView.setTag(null);
        this.actionIcon.setTag(null);
        this.leadingIcon.setTag(null);
        this.trailingIcon.setTag(null);
        this.subtitleView.setTag(null);
        this.separatorView.setTag(null);
        setRootTag(root);
        // Callback ids: 1 the row, 2 leadingIcon, 3 actionIcon; trailingIcon gets no listener.
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches every mask in executeBindings (0x7, 0x6, 0x4), so a full pass
                // sets the listeners, texts and visibilities.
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
                // Slot 0 is the one executeBindings registers through
                // updateLiveDataRegistration(0, ...), so a change to the checked LiveData arrives
                // here.
                return onChangeViewModelChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelChecked, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, telling the base that a rebind is needed;
        // any other fieldId returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ResoMarkViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // Or-ing keeps any pending bits, such as a checked change or the constructor's 0x4, so
            // none of that work is dropped.
            mDirtyFlags |= 0x2L;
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
        boolean viewModelCheckedGet = false;
        ResoMarkViewModel viewModel = mViewModel;
        int checkedVisible = 0;
        int checkedGone = 0;
        java.lang.String viewModelTitle = null;
        LiveData<java.lang.Boolean> viewModelChecked = null;
        java.lang.String viewModelReferenceId = null;
        java.lang.String viewModelDate = null;

        // 0x7 means any pending bit; the checked value is re-read on each of them, because a new
        // model (0x2) also brings its own LiveData.
        if ((dirtyFlags & 0x7L) != 0) {
            // The texts are read only for a new model or a full pass; a checked change alone (0x1)
            // skips the getters.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        viewModelTitle = viewModel.getTitle();
                        viewModelDate = viewModel.getDate();
                        viewModelReferenceId = viewModel.getReferenceId();
                    }
            }
            viewModelChecked = ((viewModel != null) ? viewModel.getCheckedLiveData() : null);
            // Registering slot 0 on every pass moves the observation to the current model's
            // LiveData, so a checked change on a replaced model no longer triggers this binding.
            updateLiveDataRegistration(0, viewModelChecked);
            // a missing value counts as false
            viewModelCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChecked != null ? viewModelChecked.getValue() : null);
            // For example, checked true makes trailingIcon and actionIcon VISIBLE and leadingIcon
            // GONE; false, or no value, does the reverse.
            checkedVisible = ((viewModelCheckedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            checkedGone = ((viewModelCheckedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The listeners are set only on a full pass, because onClick reads mViewModel at click
        // time and needs no new listener when the model changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
            this.actionIcon.setOnClickListener(mCallback3);
            this.leadingIcon.setOnClickListener(mCallback2);
        }
        // Uses the same 0x6 condition as the getter block above, so null texts are written only
        // when a new or null model was actually taken.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewExtKt.setTextValue(this.labelView, viewModelReferenceId);
            ViewExtKt.setTextValue(this.titleView, viewModelTitle);
            ViewExtKt.setTextValue(this.subtitleView, viewModelDate);
        }
        // Runs on every bit, including 0x1, so toggling checked flips the icons without touching
        // the texts.
        if ((dirtyFlags & 0x7L) != 0) {
            this.trailingIcon.setVisibility(checkedVisible);
            this.leadingIcon.setVisibility(checkedGone);
            this.actionIcon.setVisibility(checkedVisible);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackView) {
        // The model is read at click time, so a click with no model set does nothing.
        ResoMarkViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                viewModel.openDetail();
                break;
            case 2:
                // leadingIcon, the only view with callback 2, is visible only while checked is
                // false.
                viewModel.openInMain();
                break;
            case 3:
                // actionIcon is GONE unless checked is true, so removal is only reached checked.
                viewModel.removeFromFolder();
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the variable id that setViewModel also passes to notifyPropertyChanged.
        if (2 == variableId) {
            setViewModel((ResoMarkViewModel) variable);
            return true;
        }
        return false;
    }
}
