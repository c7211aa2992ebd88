/*
 * Holds the views of a speech-note screen that has no bound expressions. It maps eight views into
 * the fields of BookmarkFolderBinding and keeps only the minimal dirty-flag bookkeeping.
 * executeBindings just clears the mask, so a rebind changes no view and only ends the pending
 * state that hasPendingBindings reports.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.lornemex.campus.lite.R;

public class SpeechNoteBinding extends BookmarkFolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.speechNote, 1);
        sViewsWithIds.put(R.id.edit, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.delete_clickable_span_cardView, 6);
        sViewsWithIds.put(R.id.delete_clickable_span_imageView, 7);
    }

    public SpeechNoteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SpeechNoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the super constructor's order, not slot order; slot 6, for example,
        // is passed second. Each cast must stay matched to the slot number given in sViewsWithIds.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (MaterialCardView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (ContentLoadingProgressBar) bindings[3]
            , (ImageView) bindings[1]
            , (TabLayout) bindings[5]
            , (ViewPager) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // initialize invalidate all flag
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 only marks that a pass is pending; nothing else reads it
                // except hasPendingBindings.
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
        // No fields are observed, since a local field count of 0 is passed to the super
        // constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so clearing the mask is the whole pass and makes
            // hasPendingBindings return false.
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
