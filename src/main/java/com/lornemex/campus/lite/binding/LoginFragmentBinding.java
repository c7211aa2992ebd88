/*
 * Binds a login card layout to a LoginViewModel and tracks only its loading LiveData. A change to
 * that LiveData arrives in onFieldChange with local id 0, which sets the loading bit.
 * executeBindings then clears the flags, re-registers the current LiveData, reads its Boolean, and
 * picks one of two image resources for the password toggle. Most views mapped in the constructor
 * are handed to the parent class and get no binding here; only the card root is kept in a local
 * field.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.login.LoginViewModel;

public class LoginFragmentBinding extends LoginDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids in slots 2 to 12 have no expressions; slot 0 is the card root and slot 1 the
        // password toggle, giving the 13 slots passed to mapBindings.
        sViewsWithIds.put(R.id.login_linearLayout, 2);
        sViewsWithIds.put(R.id.login_header_constraintLayout, 3);
        sViewsWithIds.put(R.id.login_icon, 4);
        sViewsWithIds.put(R.id.main_layout, 5);
        sViewsWithIds.put(R.id.login_constraintLayout, 6);
        sViewsWithIds.put(R.id.username_edit, 7);
        sViewsWithIds.put(R.id.password_edit, 8);
        sViewsWithIds.put(R.id.error_text, 9);
        sViewsWithIds.put(R.id.forget_password, 10);
        sViewsWithIds.put(R.id.login_button, 11);
        sViewsWithIds.put(R.id.progress, 12);
    }
    // views
    private final androidx.cardview.widget.CardView cardView;

    public LoginFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, matching the single local id 0 used for the
        // loading LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[8]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.passwordToggle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 alone makes the 0x7 mask in executeBindings fire on the first pass, even
            // before any view model is set.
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
                // Local id 0 is the slot filled by updateLiveDataRegistration(0, ...) in
                // executeBindings.
                return onChangeLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<Boolean> Loading, int fieldId) {
        // Only fieldId 0 marks the loading bit; returning true makes the base class request a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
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
        LoginViewModel viewModel = this.viewModel;
        boolean viewModelLoading2Visible = false;
        LiveData<java.lang.Boolean> viewModelLoading = null;
        int passwordToggleImageRes = 0;

        // Mask 0x7 includes the loading bit 0x1 and the invalidateAll bit 0x4.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            }
            // Also called with null when there is no view model, so slot 0 then observes nothing.
            updateLiveDataRegistration(0, viewModelLoading);

            // safeUnbox turns a missing view model, a null LiveData or a null value into false.
            // For example, with no view model set, viewModelLoading2Visible is false.
            viewModelLoading2Visible = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoading2Visible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // True selects the first resource constant and false the second.
            passwordToggleImageRes = viewModelLoading2Visible ? 2131230904 : 2131230905;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewExtKt.setImageRes(this.passwordToggle, passwordToggleImageRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 2 (0x4L): set by invalidateAll
        flag 3 (0x8L): viewModel.loading is false
        flag 4 (0x10L): viewModel.loading is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
