/*
 * Concrete binding for login_pwd_modify_fragment, created by the app's DataBinderMapperImpl for
 * the root tag "layout/login_pwd_modify_fragment_0". Slot 0 is the root and slots 1 to 10 are the
 * views LoginPwdModifyFragmentBinding takes, in its constructor's order (old-password input first,
 * confirm input last). The layout binds no view-model value itself: ResetPwdFragment drives the
 * inputs, eye icons, hint and submit button through the fields and observes the model's LiveData,
 * so setViewModel only stores the model and schedules a pass.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.login.ResetPwdViewModel;

public class LoginPwdModifyFragmentBinding2 extends LoginPwdModifyFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public LoginPwdModifyFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LoginPwdModifyFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[10]
            );
        ((View) bindings[0]).setTag(null);
        this.oldPwdInput.setTag(null);
        this.clearIcon.setTag(null);
        this.hintText.setTag(null);
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        this.newPwdInput.setTag(null);
        this.eyeIcon1.setTag(null);
        this.eyeIcon2.setTag(null);
        this.eyeIcon3.setTag(null);
        this.confirmPwdInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public void setViewModel(@Nullable ResetPwdViewModel ViewModel) {
        this.mViewmodel = ViewModel;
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
    protected void executeBindings() {
        // No view takes a value from the model here; the pass only consumes the pending bits.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((ResetPwdViewModel) variable);
            return true;
        }
        return false;
    }
}
