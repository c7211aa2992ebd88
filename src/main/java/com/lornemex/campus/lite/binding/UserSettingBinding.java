/*
 * Binds the user settings layout to its superclass fields: the public constructor walks the
 * inflated view tree once, passes the views it finds to the superclass, and marks the binding
 * dirty so that a binding pass is scheduled. No view-model data is bound, so every pass only
 * clears the dirty flags, and other code drives the views directly. Every read and write of
 * mDirtyFlags takes the binding's own monitor, because invalidation can happen at any time while
 * the pass runs later.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;

public class UserSettingBinding extends UserSettingDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots of the bindings array. mapBindings puts each view with one of these
     * ids into that slot, so these numbers must match the indices cast in the private constructor.
     * Slot 0 is missing because the root view, found by its binding tag, fills it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_setting_constraintLayout, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.avatar_edit_icon, 3);
        sViewsWithIds.put(R.id.name_title, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.email_title, 6);
        sViewsWithIds.put(R.id.email, 7);
        sViewsWithIds.put(R.id.email_verify_button, 8);
        sViewsWithIds.put(R.id.phone_title, 9);
        sViewsWithIds.put(R.id.phone, 10);
        sViewsWithIds.put(R.id.phone_change_button, 11);
        sViewsWithIds.put(R.id.about_me_title, 12);
        sViewsWithIds.put(R.id.about_me, 13);
        sViewsWithIds.put(R.id.user_info_save, 14);
        sViewsWithIds.put(R.id.progress, 15);
    }

    public UserSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length: slot 0 for the root plus the fifteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private UserSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are handed over in the superclass constructor's parameter order, not by slot. For
        // example, the first argument is slot 13 and the last is slot 0, the SwipeBackLayout root.
        // A cast throws ClassCastException if the view type at that id changes. The 0 means no
        // observed-field slots.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.liuguangqiang.swipeback.SwipeBackLayout) bindings[0]
            );
        // Clears the binding tag left on the root after mapping. setRootTag then stores this
        // binding on the root view so it can be found from the view.
        this.swipeBackLayout.setTag(null);
        setRootTag(root);
        // Field initializers run right after super() returns, so mDirtyFlags already holds all
        // ones here. This call replaces that value with the single full-invalidation bit and
        // schedules the first pass.
        invalidateAll();
    }

    /**
     * 0x1 is the only flag this binding uses. requestRebind asks the base class to schedule
     * executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass writes nothing to views. Clearing the flags is what makes hasPendingBindings
        // return false after it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
