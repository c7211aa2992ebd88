/*
 * Binds a court-detail screen to a ReferenceNumberHolderViewModel, of which only the number string
 * reaches a view. Nothing is observed, so mDirtyFlags changes only through setModel and
 * invalidateAll, and executeBindings takes and clears those bits under the object lock before
 * writing the number into numberText.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.reference.ReferenceNumberHolderViewModel;

public class CourtDetailBinding extends CourtDetailFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 2 to 12; slots 0 and 1 hold the root constraintLayout and numberText,
        // which mapBindings finds through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.courtDetail_header, 2);
        sViewsWithIds.put(R.id.navigation_icon, 3);
        sViewsWithIds.put(R.id.search_icon, 4);
        sViewsWithIds.put(R.id.search_constraintLayout, 5);
        sViewsWithIds.put(R.id.cancel_search, 6);
        sViewsWithIds.put(R.id.searchBar, 7);
        sViewsWithIds.put(R.id.searchEditText, 8);
        sViewsWithIds.put(R.id.court_detail_constraintLayout, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.recycler_view_side_view, 11);
        sViewsWithIds.put(R.id.progress, 12);
    }

    /**
     * Bits: 0x1 model replaced, 0x2 full invalidation; the constructor replaces this start value
     * through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CourtDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13
                , sIncludes, sViewsWithIds));
    }
    private CourtDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // 0 local fields: the number is read as a plain String, so later changes inside the model
        // do not reach the view until setModel or invalidateAll marks the binding dirty
        // again.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView) bindings[11]
                , (androidx.appcompat.widget.Toolbar) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
                , (android.widget.ImageView) bindings[4]
        );
        this.constraintLayout1.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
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
        // With no registered fields there is nothing to dispatch, so it always returns false.
        return false;
    }

    @Override
    public void setModel(@Nullable ReferenceNumberHolderViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // Sets 0x1, which lies in mask 0x3, so the next pass re-reads the number from the new
            // model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means bits set while this pass runs stay for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelNumber = null;
        ReferenceNumberHolderViewModel model = this.model;

        // 0x3 is 0x1|0x2: either a model change or a full invalidation re-reads the number. A null
        // model leaves modelNumber null, which still goes to setTextValue.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    modelNumber = model.getNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtKt.setTextValue(this.textView2, modelNumber);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setModel((ReferenceNumberHolderViewModel) variable);
            return true;
        }
        return false;
    }
}
