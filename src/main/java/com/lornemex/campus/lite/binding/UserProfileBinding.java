/*
 * Connects a user profile dialog layout to a UserInfoViewModel and keeps its title (the bio text,
 * from userEmail) and subtitle (the name text, from userName) in step with those two observable
 * values of the model. The constructor maps 27 view slots,
 * clears the tags on the tagged views and marks everything dirty. setModel and the two change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then snapshots those
 * bits, re-reads only the values they cover and re-registers observation, so later changes come
 * back through onFieldChange. Every write to mDirtyFlags is made while holding this object's lock.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.account.UserInfoViewModel;

public class UserProfileBinding extends UserProfileDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Views found by id fill slots 3 through 26. Slots 0 to 2 hold the root and the two text
        // views, which mapBindings locates by their layout tags instead.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.user_profile_scrollView, 3);
        VIEWS_WITH_IDS.put(R.id.user_profile_constraintLayout, 4);
        VIEWS_WITH_IDS.put(R.id.avatar, 5);
        VIEWS_WITH_IDS.put(R.id.custom_layout, 6);
        VIEWS_WITH_IDS.put(R.id.custom_0_yuan_challenge_layout, 7);
        VIEWS_WITH_IDS.put(R.id.challenge_icon, 8);
        VIEWS_WITH_IDS.put(R.id.challenge_text, 9);
        VIEWS_WITH_IDS.put(R.id.custom_funding_layout, 10);
        VIEWS_WITH_IDS.put(R.id.funding_icon, 11);
        VIEWS_WITH_IDS.put(R.id.funding_text, 12);
        VIEWS_WITH_IDS.put(R.id.user_profile_tool_constraintLayout, 13);
        VIEWS_WITH_IDS.put(R.id.user_info_constraintLayout, 14);
        VIEWS_WITH_IDS.put(R.id.user_info_icon, 15);
        VIEWS_WITH_IDS.put(R.id.user_info_text, 16);
        VIEWS_WITH_IDS.put(R.id.user_post_constraintLayout, 17);
        VIEWS_WITH_IDS.put(R.id.user_post_icon, 18);
        VIEWS_WITH_IDS.put(R.id.user_post_text, 19);
        VIEWS_WITH_IDS.put(R.id.share_code_constraintLayout, 20);
        VIEWS_WITH_IDS.put(R.id.share_code_icon, 21);
        VIEWS_WITH_IDS.put(R.id.share_code_text, 22);
        VIEWS_WITH_IDS.put(R.id.user_order_constraintLayout, 23);
        VIEWS_WITH_IDS.put(R.id.user_order_icon, 24);
        VIEWS_WITH_IDS.put(R.id.user_order_text, 25);
        VIEWS_WITH_IDS.put(R.id.user_profile_viewPager, 26);
    }

    /**
     * Routes a change by registration slot. Slot 0 is the title source and slot 1 the subtitle
     * source, the same slots executeBindings passes to updateLiveDataRegistration. Any other slot
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstLiveDataChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onSecondLiveDataChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the title bit 0x1. Returning true tells the data binding base class that
     * a rebind is needed.
     */
    private boolean onFirstLiveDataChanged(MutableLiveData<String> FirstLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Mirrors the title handler but sets 0x2, which lies in 0xe and not 0xd, so only the subtitle
     * is rebound.
     */
    private boolean onSecondLiveDataChanged(MutableLiveData<String> SecondLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public UserProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the slot count: the highest index used, 26, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, INCLUDES, VIEWS_WITH_IDS));
    }
    private UserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to the base class is the number of observable slots, matching the two cases
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            , (com.liuguangqiang.swipeback.SwipeBackLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[26]
            );
        // These views were located through their tags; clearing the tags leaves no binding markers
        // on them once setup is done.
        this.userBioText.setTag(null);
        this.userNameText.setTag(null);
        this.swipeBackLayout.setTag(null);
        setRootTag(root);
        // Replaces the field's starting value of -1 with only the full-rebind bit, which still
        // selects every branch of executeBindings, so the first pass reads both values.
        invalidateAll();
    }

    // Bits: 0x1 title data, 0x2 subtitle data, 0x4 model, 0x8 full rebind.
    private long mDirtyFlags = -1L;
    /**
     * The model is stored before bit 0x4 is set, so the pending pass reads the new model. Because
     * 0x4 lies in both 0xd and 0xe, a new model refreshes both title and subtitle.
     */
    @Override
    public void setModel(@Nullable UserInfoViewModel model) {
        this.model = model;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Overwrites rather than ORs; nothing is lost, because 0x8 alone already selects every branch.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a change arriving during this pass
        // sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        com.lornemex.campus.lite.main.account.UserInfoViewModel model = this.model;
        java.lang.String modelSubtitle = null;
        LiveData<java.lang.String> modelTitleLiveData = null;
        LiveData<java.lang.String> modelSubtitleLiveData = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a title change alone leaves 0x1. 0x1 & 0xd is nonzero and 0x1 & 0xe is
            // zero, so only the title is re-read and rebound.
            if ((dirtyFlags & 0xdL) != 0) {
                if (model != null) {
                    modelTitleLiveData = model.getUserEmail();
                }
                // Called even when the model is null, with a null source, so slot 0 stops
                // following the previous model's title.
                updateLiveDataRegistration(0, modelTitleLiveData);

                if (modelTitleLiveData != null) {
                    modelTitle = modelTitleLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (model != null) {
                    modelSubtitleLiveData = model.getUserName();
                }
                // Same as the title registration, for slot 1.
                updateLiveDataRegistration(1, modelSubtitleLiveData);

                if (modelSubtitleLiveData != null) {
                    modelSubtitle = modelSubtitleLiveData.getValue();
                }
            }
        }
        // modelTitle stays null when the model, its title source or that source's value is null,
        // and bindText then receives null.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewExtKt.setTextValue(this.userBioText, modelTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewExtKt.setTextValue(this.userNameText, modelSubtitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setModel((UserInfoViewModel) variable);
            return true;
        }
        return false;
    }
}
