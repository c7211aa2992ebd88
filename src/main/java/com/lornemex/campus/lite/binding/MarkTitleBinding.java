/*
 * Binds a two-line title row to a ContentViewModel. setViewModel stores the model and sets bit 1,
 * and invalidateAll sets bit 2. executeBindings takes and clears the bits, then, if either is set,
 * writes the view model's reference id into subtitleText and its content text into titleText. No
 * LiveData is observed, so the text refreshes only when setViewModel or invalidateAll is called. With
 * no view model, both texts are bound as null.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.act.mark.ContentViewModel;

public class MarkTitleBinding extends MarkItemBinding2
{

    private static final IncludedLayouts sIncludes = null;
    /**
     * No id table, because all three views are found through binding tags, which the constructor
     * clears.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1L;

    public MarkTitleBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Setting bit 1 is enough for a full refresh, since executeBindings tests both bits with mask
     * 3.
     */
    @Override
    public void setViewModel(ContentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Mask 3 combines the view-model bit and the full-rebind bit. If either is set, both text
     * views are written. For example, with flags 2 and no view model, both texts are set to null.
     */
    @Override
    protected void executeBindings() {
        long l = 0L;
        String s = null;
        String s1 = null;
        long l1;
        synchronized (this) {
            l1 = dirtyFlags;
            dirtyFlags = 0L;
        }
        ContentViewModel viewmodel = mViewModel;
        if ((3L & l1) != l) {
            // Both values are read together so the subtitle and title stay consistent with the
            // same view model.
            if (viewmodel != null) {
                s = viewmodel.getReferenceId();
                s1 = viewmodel.getContentText();
            } else {
                s = null;
            }
        } else {
            s = null;
        }
        if ((3L & l1) != l) {
            ViewExtKt.setTextValue(subtitleText, s);
            ViewExtKt.setTextValue(titleText, s1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }

        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    private MarkTitleBinding(DataBindingComponent bindingComponent, View view, Object aobj[]) {
        // Slot 2 is passed before slot 1, following the superclass parameter order, so the
        // superclass reads slot 2 as its second view and slot 1 as its third.
        super(bindingComponent, view, 0, (ConstraintLayout) aobj[0], (TextView) aobj[2], (TextView) aobj[1]);
        root.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((ContentViewModel) variable);
            return true;
        }
        return false;
    }
}
