/*
 * Binds a reply row to a LegalReferenceViewModel: three texts show the model's reference code,
 * title and date, and two click callbacks send taps on the row and on the more icon to the model.
 * The values come from plain getters and are not observed, so the texts refresh only on the first
 * pass or when setViewModel is called. setViewModel and invalidateAll set bits in
 * mDirtyFlags, and executeBindings clears them.
 */
package com.lornemex.campus.lite.binding;

import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;

public class ReplyItemBinding extends ReplyItemBindingBase implements com.lornemex.campus.lite.generated.callback.OnClickListener.Listener {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the separator is found by id, at slot 5; slots 0 to 4 hold the root and four tagged
        // views, which gives six slots.
        sViewsWithIds.put(R.id.separator, 5);
    }
    // listeners
    @androidx.annotation.NonNull
    private final android.view.View.OnClickListener mFirstClickListener;
    @androidx.annotation.NonNull
    private final android.view.View.OnClickListener mSecondClickListener;

    public ReplyItemBinding(@androidx.annotation.NonNull final androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull final android.view.View root) {
        // use mapBindings API to get all views
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ReplyItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observed fields, because nothing is registered with updateLiveDataRegistration;
        // changes inside the model do not reach the views by themselves.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[5]
        );
        // Clears the tags on the five views found by tag; the separator, found by id, is left as
        // it is.
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // listeners
        mFirstClickListener = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 2);
        mSecondClickListener = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 1);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bit 0x1 is inside mask 0x3, so the next pass re-reads all three texts, but it is not in 0x2,
     * so the listeners are not attached again. Example: after setViewModel(m) the flags are 0x1;
     * 0x1 & 0x3 is nonzero and 0x1 & 0x2 is zero.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.lornemex.campus.lite.main.reference.LegalReferenceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The first-bind bit 0x2 both binds the texts and attaches the two listeners; no other bit
     * attaches them.
     */
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Each branch reads the model once into a local, so the null check and the call use one
     * reference. With no model, a tap does nothing, and an unknown id matches no case.
     */
    @Override
    public final void onClick(int callbackId, android.view.View sourceView) {
        // localize variables for thread safety
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lornemex.campus.lite.main.reference.LegalReferenceViewModel viewModel = this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.openDetail();
            }
                break;
            }
            case 2: {
                // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lornemex.campus.lite.main.reference.LegalReferenceViewModel viewModel = this.viewModel;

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
        // The flags are copied and set to zero under the lock, so a setViewModel call during the
        // pass leaves a new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getDateText()
        java.lang.String viewModelN = null;
        // viewModel.getDisplayTitle()
        java.lang.String viewModelM = null;
        // viewModel
        com.lornemex.campus.lite.main.reference.LegalReferenceViewModel viewModel = this.viewModel;
        // viewModel.getReferenceCode()
        java.lang.String viewModelL = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, all three locals stay null and the texts are given null
                // values.
                if (viewModel != null) {
                    // read viewModel.getDateText()
                    viewModelN = viewModel.getDateText();
                    // read viewModel.getReferenceCode()
                    viewModelL = viewModel.getReferenceCode();
                    // read viewModel.getDisplayTitle()
                    viewModelM = viewModel.getDisplayTitle();
                }
        }
        // Row taps use callback id 1 (openDetail) and the more icon uses id 2 (openFunctionList).
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(mSecondClickListener);
            this.iconView.setOnClickListener(mFirstClickListener);
        }
        // Same mask as the reads, so the texts are written only when the values were just fetched.
        if ((dirtyFlags & 0x3L) != 0) {
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.subtitleText, viewModelL);
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.titleText, viewModelM);
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.dateText, viewModelN);
        }
    }
    /**
     * Flag for {@link ViewDataBinding#hasPendingBindings()}.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((com.lornemex.campus.lite.main.reference.LegalReferenceViewModel) variable);
            return true;
        }
        return false;
    }
}
