/*
 * Concrete binding for reference_title_item, created by the app's DataBinderMapperImpl for the
 * root tag "layout/reference_title_item_0". Slot 0 is the root and slots 1 to 8 are the views
 * ReferenceDetailBinding takes, in its constructor's order. The model's titleText (observed as
 * local field 0) fills titleText and its dateFormatForText fills dateText. Four icons forward clicks
 * through OnClickListener ids 1 to 4: copy, bookmark, related acts and speech. The close icon has no
 * model action and is left to the screen.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lornemex.campus.lite.main.reference.ReferenceDetailViewModel;

/**
 * Listener ids 1 to 4 built in the constructor all come back to onClick here. The fifth icon gets
 * no callback from this binding.
 */
public class ReferenceTitleItemBinding extends ReferenceDetailBinding implements com.lornemex.campus.lite.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Each callback is assigned once in the constructor, and its id selects the matching case in
     * onClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ReferenceTitleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are the root plus eight tagged views, found by tag because both static tables
        // are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ReferenceTitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is enough because only titleText is observed, in slot 0.
        // dateFormatForText is a plain getter, so a change there reaches dateText only when
        // setViewModel or invalidateAll marks the model dirty again.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.thirdIcon.setTag(null);
        this.fourthIcon.setTag(null);
        this.fifthIcon.setTag(null);
        // setRootTag links this binding to the root so DataBindingUtil.getBinding can return it
        // from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 4);
        // The four callbacks exist before this call, so the first pass can install them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the masks 0x7 and 0x6 as well as its own, so one bit refreshes
                // both texts and sets the listeners.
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
    public void setViewModel(@Nullable ReferenceDetailViewModel ViewModel) {
        // Bit 0x2 is in the 0x6 and 0x7 masks but not in 0x4. A new model refreshes both texts and
        // leaves the listeners untouched, since onClick reads the field at click time.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 2 matches the variable id handled in setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(MutableLiveData<String> ViewModelTitleText, int fieldId) {
        // Only field id 0 sets the bit. Returning true asks the base class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time. With none bound, or with an unknown id, the tap is
        // ignored.
        ReferenceDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            switch(sourceId) {
                case 1: {
                    viewModel.copyReference();
                    break;
                }
                case 2: {
                    viewModel.onBookmarkClick();
                    break;
                }
                case 3: {
                    viewModel.openRelatedActs();
                    break;
                }
                case 4: {
                    viewModel.openSpeech();
                    break;
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock keeps a change that arrives during the pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReferenceDetailViewModel viewModel = this.viewModel;
        MutableLiveData<String> viewModelTitleText = null;
        java.lang.String viewModelTitleTextGetValue = null;
        java.lang.String viewModelDateFormatForText = null;

        // The date is read only under the narrower 0x6 mask. For example, a titleText change alone
        // gives 0x1: this block runs, the date read is skipped, and the 0x6 check below also
        // fails, so dateText keeps its current text.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateFormatForText
                        viewModelDateFormatForText = viewModel.getDateFormatForText();
                    }
            }

                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.getTitleText();
                }
                // This runs whenever the block runs. A null model or LiveData registers null,
                // which detaches the observer from the previous model's titleText.
                updateLiveDataRegistration(0, viewModelTitleText);


                if (viewModelTitleText != null) {
                    // read viewModel.titleText.getValue()
                    viewModelTitleTextGetValue = viewModelTitleText.getValue();
                }
        }
        // batch finished
        // Listeners depend on no variable, so they are set only on the invalidateAll pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstIcon.setOnClickListener(mCallback1);
            this.secondIcon.setOnClickListener(mCallback2);
            this.thirdIcon.setOnClickListener(mCallback3);
            this.fourthIcon.setOnClickListener(mCallback4);
        }
        // This fires on the model bit or the full-refresh bit, which are the same conditions under
        // which the date was read above.
        if ((dirtyFlags & 0x6L) != 0) {
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.subtitleText, viewModelDateFormatForText);
        }
        // A null model or an empty LiveData passes null to setTextValue.
        if ((dirtyFlags & 0x7L) != 0) {
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.titleText, viewModelTitleTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 2 is known to this layout. Other ids return false so the caller can tell the
        // variable was not set.
        if (2 == variableId) {
            setViewModel((ReferenceDetailViewModel) variable);
            return true;
        }
        return false;
    }
}
