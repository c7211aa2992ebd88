/*
 * Binds a post-tag board screen to a PostTagViewModel, writing its title and post-count strings
 * into two text views. mDirtyFlags collects change bits from three sources: onFieldChange when an
 * observed holder reports a change, setModel when the model is replaced, and invalidateAll
 * for a full refresh. executeBindings takes and clears those bits under the object lock, re-reads
 * only the values whose masks match, and re-registers the holders under local ids 0 and 1.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.board.tab.PostTagViewModel;

public class BoardPostTagBinding extends BoardPostTagFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.board_post_tag_header, 3);
        sViewsWithIds.put(R.id.return_icon, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.progress, 7);
    }

    /**
     * Bits: 0x1 title holder changed, 0x2 post-count holder changed, 0x4 model replaced, 0x8 full
     * invalidation. The constructor overwrites this start value through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public BoardPostTagBinding(@NonNull DataBindingComponent bindingComponent,
                               @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8
                , sIncludes, sViewsWithIds));
    }
    private BoardPostTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // 2 is the count of observed local fields, matching ids 0 and 1 in onFieldChange and
        // executeBindings.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (com.google.android.material.tabs.TabLayout) bindings[6]
                , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
        this.constraintLayout1.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L;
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
        // Local id 0 is the title holder and 1 the post-count holder; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onPostCountChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        // field id 0 stands for "all properties"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPostCountChanged(androidx.lifecycle.MutableLiveData<java.lang.String> PostCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable PostTagViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0x4 lies in both masks 0xd and 0xe, so a new model refreshes both views and both
            // registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a change reported during this pass sets
            // bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelTitle = null;
        PostTagViewModel model = this.model;
        java.lang.String modelPostCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPostCount = null;

        // 0xd is 0x1|0x4|0x8. Example: a post-count change alone leaves dirtyFlags at 0x2; 0x2 &
        // 0xd is 0, so the title is skipped, while 0x2 & 0xe is 2, so only the count branch runs.
        if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    modelTitle = model.getTagTitle();
                }
                // Runs even when modelTitle is null, so a missing model or holder also drops any
                // earlier title observation and setTextValue receives null.
                updateLiveDataRegistration(0, modelTitle);

                if (modelTitle != null) {
                    modelTitleGetValue = modelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (model != null) {
                    modelPostCount = model.getPostCountText();
                }
                updateLiveDataRegistration(1, modelPostCount);

                if (modelPostCount != null) {
                    modelPostCountGetValue = modelPostCount.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewExtKt.setTextValue(this.textView1, modelTitleGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewExtKt.setTextValue(this.textView2, modelPostCountGetValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setModel((PostTagViewModel) variable);
            return true;
        }
        return false;
    }
}
