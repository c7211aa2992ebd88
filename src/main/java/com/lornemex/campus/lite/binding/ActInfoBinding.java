/*
 * Fills four text views of an info screen from an ActMoreInfoViewModel. Setting the view model sets
 * bit 0x1 and invalidateAll sets 0x4. When either bit is set, executeBindings reads the title,
 * subtitle, summary and id strings once and hands them to setTextValue. No value is observed, so
 * the text changes only when setViewModel or invalidateAll is called again.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;

public class ActInfoBinding extends MoreInfoFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Nine views are found by id at slots 5 to 13. mapBindings is sized 14 so that slot 13
        // fits, and any new id added here must raise that size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actInfo_header, 5);
        sViewsWithIds.put(R.id.photoImage, 6);
        sViewsWithIds.put(R.id.actInfo_scroll, 7);
        sViewsWithIds.put(R.id.lastUpdate_layout, 8);
        sViewsWithIds.put(R.id.lastUpdate_header, 9);
        sViewsWithIds.put(R.id.level_layout, 10);
        sViewsWithIds.put(R.id.level_header, 11);
        sViewsWithIds.put(R.id.status_layout, 12);
        sViewsWithIds.put(R.id.status_header, 13);
    }
    // Dirty bits: 0x1 view model, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public ActInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered (the super call passes 0), so this always returns false and no
        // outside change can mark the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setViewModel(com.lornemex.campus.lite.main.article.ActMoreInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 and 0x1 together form the 0x5 mask in executeBindings, so either path rebinds
            // all four texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setViewModel during the pass
        // leaves bit 0x1 set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field viewModelTitle
        java.lang.String viewModelTitle = null;
        // field viewModelSubtitle
        java.lang.String viewModelSubtitle = null;
        // field viewModel
        com.lornemex.campus.lite.main.article.ActMoreInfoViewModel viewModel = mViewModel;
        // field viewModelSummary
        java.lang.String viewModelSummary = null;
        // field viewModelId
        java.lang.String viewModelId = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null view model all four strings stay null, and they are still passed to
                // setTextValue as null.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.summary
                    viewModelSummary = viewModel.getSummary();
                    // read viewModel.id
                    viewModelId = viewModel.getId();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The pairs as written are title to bodyText, summary to labelText2, subtitle to
            // nameText and id to titleText. Keep these pairs together when editing either the
            // reads or the writes.
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.bodyText, viewModelTitle);
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.labelText2, viewModelSummary);
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.nameText, viewModelSubtitle);
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.titleText, viewModelId);
        }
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

    private  ActInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 hold the four bound text views and slot 0 holds the root layout. These five
        // are the views whose tags are cleared below, before the root is tagged with this binding.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            );
        this.infoLayout1.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.nameText.setTag(null);
        this.labelText2.setTag(null);
        setRootTag(root);
        // This schedules the first pass with bit 0x4, so the texts are filled even if setViewModel
        // is never called. In that case they receive null.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((com.lornemex.campus.lite.main.article.ActMoreInfoViewModel) variable);
            return true;
        }
        return false;
    }
}
