/*
 * Binds a reference row to a JyiReferenceViewModel. It writes the reference code, date text and
 * display title into three text views and routes clicks on the row and its icon to the view model.
 * Nothing is observed: the values come from plain getters, so the views refresh only when
 * setViewModel or invalidateAll runs. Both of those set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears the bits and applies only the parts they cover.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lornemex.campus.lite.R;

public class MarkDetailBinding extends MarkDetailBindingBase implements com.lornemex.campus.lite.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the separator is found by id, at slot 5. The other five slots hold the views whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.separator, 5);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public MarkDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: the highest slot, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MarkDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no LiveData or observable is registered, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.iconView.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 2);
        // Source id 2 is used for the icon and 1 for the row, as switched on in
        // onClick.
        mCallback1 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough, because it falls in both masks 0x2 and 0x3. The
                // first pass therefore attaches the listeners and writes all texts.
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
    public void setViewModel(@Nullable com.lornemex.campus.lite.main.reference.JyiReferenceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 lies in 0x3 but not in 0x2, so a new view model rewrites the texts without
            // reattaching the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change notification returns false and never triggers a
        // rebind.
        switch (localFieldId) {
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
        java.lang.String viewModelReferenceCode = null;
        java.lang.String viewModelDateText = null;
        java.lang.String viewModelDisplayTitle = null;
        com.lornemex.campus.lite.main.reference.JyiReferenceViewModel viewModel = mViewModel;

        // Either a new view model or a full invalidation rereads all three values. With a null
        // view model they stay null and the text views receive null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.referenceCode
                viewModelReferenceCode = viewModel.getReferenceCode();
                // read viewModel.displayTitle
                viewModelDisplayTitle = viewModel.getDisplayTitle();
                // read viewModel.dateText
                viewModelDateText = viewModel.getDateText();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listeners hold no view model reference, because the handler reads mViewModel at
            // click time. They need setting only once.
            this.rootLayout.setOnClickListener(mCallback1);
            this.iconView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // referenceCode goes to titleView, dateText to subtitleView and displayTitle to
            // actionView.
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.titleText, viewModelReferenceCode);
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.dateText, viewModelDateText);
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.subtitleText, viewModelDisplayTitle);
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // A click with no view model set does nothing.
        com.lornemex.campus.lite.main.reference.JyiReferenceViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            // Case 2 is the icon and opens the function list; case 1 is the row and opens the
            // detail.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openFunctionList();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openDetail();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((com.lornemex.campus.lite.main.reference.JyiReferenceViewModel) variable);
            return true;
        }
        return false;
    }
}
