/*
 * Binds the profile and membership layout to its views without any data expressions. The static
 * table gives each view id a slot in the array that mapBindings fills. The private constructor
 * casts those slots into the fields of ProfileBaseBinding. The dirty-flag methods only track
 * whether a rebind is pending, and executeBindings writes nothing to any view, so the binding
 * serves only as a set of typed view references. invalidateAll, requestRebind and executeBindings
 * run the usual cycle of mark, schedule and clear.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;

public class ProfileMembershipBinding extends ProfileBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 22 are indexes into the array that mapBindings builds. Slot 0 is kept for the
        // root layout, which is why 23 slots are requested below and bindings[0] becomes the root
        // ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_icon, 1);
        sViewsWithIds.put(R.id.profile_title, 2);
        sViewsWithIds.put(R.id.profile_constraintLayout, 3);
        sViewsWithIds.put(R.id.profile_user_name_title, 4);
        sViewsWithIds.put(R.id.profile_user_name, 5);
        sViewsWithIds.put(R.id.profile_phone_title, 6);
        sViewsWithIds.put(R.id.profile_phone, 7);
        sViewsWithIds.put(R.id.profile_email_title, 8);
        sViewsWithIds.put(R.id.profile_email, 9);
        sViewsWithIds.put(R.id.profile_setting_icon, 10);
        sViewsWithIds.put(R.id.member_ship_icon, 11);
        sViewsWithIds.put(R.id.member_ship_title, 12);
        sViewsWithIds.put(R.id.member_ship_constraintLayout, 13);
        sViewsWithIds.put(R.id.member_status_title, 14);
        sViewsWithIds.put(R.id.member_status, 15);
        sViewsWithIds.put(R.id.member_status_tag, 16);
        sViewsWithIds.put(R.id.member_programs_title, 17);
        sViewsWithIds.put(R.id.member_programs, 18);
        sViewsWithIds.put(R.id.member_expiration_title, 19);
        sViewsWithIds.put(R.id.member_expiration, 20);
        sViewsWithIds.put(R.id.member_status_change_button, 21);
        sViewsWithIds.put(R.id.expiration_button, 22);
    }
    private long mDirtyFlags = -1L;

    public ProfileMembershipBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns an Object array of 23 entries, placing
        // each view at the slot its id maps to in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ProfileMembershipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of ProfileBaseBinding's constructor, not the slot order; for
        // example, the first view passed is slot 22, expiration_button. Renumbering a slot above
        // therefore means changing the matching cast here. The local field count is 0 because
        // nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the binding tag that mapBindings used to find the root view, and setRootTag then
        // ties the root to this binding.
        this.introLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit exists here, so 0x1 simply means a full rebind is pending. This
                // call in the constructor replaces the -1 initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can ever mark this binding dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        // There is nothing to write to the views. Clearing the flags makes hasPendingBindings
        // report false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
