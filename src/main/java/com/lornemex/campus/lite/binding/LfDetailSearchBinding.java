/*
 * Binds a legal-forum detail search layout to a NumberViewModel and shows the model's number in
 * emptyText. The constructor maps thirteen view slots, passes them to the superclass and marks a
 * full rebind. setViewModel sets bit 0, and executeBindings() takes and clears the pending bits and rewrites the
 * text when either bit is set. Nothing is registered for observation, so a later change to the
 * number appears only after another setViewModel or invalidateAll.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView;
import com.lornemex.campus.lite.main.reference.NumberViewModel;

public class LfDetailSearchBinding extends LegalForumDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 and 1 have no entry here. The superclass receives them as a ConstraintLayout and a
     * TextView, and the constructor clears the tags of toolbarLayout and emptyText.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    // bit 0: view model, bit 1: full rebind
    private long dirtyFlags;

    static {
        viewIdMap.put(R.id.lfDetail_header, 2);
        viewIdMap.put(R.id.navigation_icon, 3);
        viewIdMap.put(R.id.search_icon, 4);
        viewIdMap.put(R.id.search_constraintLayout, 5);
        viewIdMap.put(R.id.cancel_search, 6);
        viewIdMap.put(R.id.searchBar, 7);
        viewIdMap.put(R.id.searchEditText, 8);
        viewIdMap.put(R.id.lf_detail_constraintLayout, 9);
        viewIdMap.put(R.id.recycler_view, 10);
        viewIdMap.put(R.id.recycler_view_side_view, 11);
        viewIdMap.put(R.id.progress, 12);
    }

    public LfDetailSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, viewIdMap));
    }

    private LfDetailSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (TextView) bindings[6], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[2], (TextView) bindings[1], (ImageView) bindings[3], (ContentLoadingProgressBar) bindings[12], (RecyclerView) bindings[10], (RecyclerViewSideBarView) bindings[11], (Toolbar) bindings[7], (ConstraintLayout) bindings[5], (AppCompatEditText) bindings[8], (ImageView) bindings[4]);
        this.dirtyFlags = -1;
        this.toolbarLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with only the full-rebind bit (2), which mask 3 in executeBindings() covers.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No value is observed, so a change to the model's number never sets a flag here.
        return false;
    }

    @Override
    public void setViewModel(NumberViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NumberViewModel ViewModel = this.viewModel;
        String text = null;
        // Example: setViewModel leaves the flags at 1, and 3 & 1 is nonzero, so the text is
        // written. With a null model, null is written.
        if ((dirtyFlags & 3) != 0) {
            if (ViewModel != null) {
                text = ViewModel.getNumber();
            }
            ViewExtKt.setTextValue(this.emptyText, text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((NumberViewModel) variable);
            return true;
        }
        return false;
    }
}
