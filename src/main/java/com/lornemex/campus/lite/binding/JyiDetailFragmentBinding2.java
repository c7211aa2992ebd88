/*
 * Binds a fragment layout to an InterpretationTitleViewModel. Eleven views are found by id and two
 * by binding tag. All thirteen go to the JyiDetailFragmentBinding superclass, and the only bound
 * value is the interpretation title written into statusText. Bit 0x1 marks a newly set model and
 * 0x4 a full invalidation. executeBindings acts when either is present, so setting a model always
 * rewrites the title.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;

public class JyiDetailFragmentBinding2 extends JyiDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 2–12. Slot 0, the root, and slot 1 come from binding tags, which is why two
     * views get setTag(null) in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jyiDetail_header, 2);
        sViewsWithIds.put(R.id.navigation_icon, 3);
        sViewsWithIds.put(R.id.search_icon, 4);
        sViewsWithIds.put(R.id.search_constraintLayout, 5);
        sViewsWithIds.put(R.id.cancel_search, 6);
        sViewsWithIds.put(R.id.searchBar, 7);
        sViewsWithIds.put(R.id.searchEditText, 8);
        sViewsWithIds.put(R.id.jyi_detail_constraintLayout, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.recycler_view_side_view, 11);
        sViewsWithIds.put(R.id.progress, 12);
    }

    public JyiDetailFragmentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: two tagged views plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private JyiDetailFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Thirteen views in the superclass parameter order, which matches
        // GoodJudgementDetailFragmentBinding's constructor shape. The 0 means no observed fields,
        // so onFieldChange below never triggers a rebind.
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
        this.headerLayout.setTag(null);
        this.statusText.setTag(null);
        // Stores this binding on the root so it can be found from the view, then schedules the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone still satisfies the 0x5 mask, so a full pass rewrites statusText.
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
    public void setViewModel(@Nullable com.lornemex.campus.lite.main.reference.InterpretationTitleViewModel ViewModel) {
        this.viewModel = ViewModel;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of viewModel, so the null check and the getter use the same model.
        com.lornemex.campus.lite.main.reference.InterpretationTitleViewModel viewModel = this.viewModel;
        java.lang.String viewModelInterpretationTitle = null;

        // 0x5 is 0x1 | 0x4. Example: setViewModel alone gives flags 0x1, and 0x1 & 0x5 is 1, so
        // the title is read. With a null model the title stays null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.interpretationTitle
                    viewModelInterpretationTitle = viewModel.getInterpretationTitle();
                }
        }
        // Same mask as above, so the text is written exactly when the title was computed,
        // including null when no model is set.
        if ((dirtyFlags & 0x5L) != 0) {
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.statusText, viewModelInterpretationTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((com.lornemex.campus.lite.main.reference.InterpretationTitleViewModel) variable);
            return true;
        }
        return false;
    }
}
