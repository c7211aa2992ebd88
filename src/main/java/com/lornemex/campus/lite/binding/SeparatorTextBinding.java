/*
 * Binds a three-text separator row to an ArticleSectionViewModel. firstText shows the catalog
 * name, secondText the current trailing-title LiveData value and thirdText the leading-title
 * value. setViewModel and the two LiveData observers each set their own dirty bit. executeBindings
 * snapshots and clears the bits, re-reads only the values whose masks match, re-registers
 * observers on the LiveData it reads, and writes the texts through ViewExtKt.setTextValue. The
 * bits are 0x1 for the trailing LiveData, 0x2 for the leading LiveData, 0x4 for a new view model
 * and 0x8 for full invalidation.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.article.ArticleSectionViewModel;

public class SeparatorTextBinding extends PostItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the separator view is found by id, in slot 4. Slots 1 to 3 are the text views,
        // which mapBindings finds through their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.separator, 4);
    }
    private long mDirtyFlags = -1L;

    public SeparatorTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SeparatorTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1 for the two LiveData values
        // registered in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        // Clears the tags that mapBindings used to find the text views and the root. The separator
        // was found by id, so it has no tag to clear.
        this.firstText.setTag(null);
        this.rootLayout.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside the 0xc, 0xd and 0xe masks, so every text is rewritten on the
                // next pass.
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
    public void setViewModel(ArticleSectionViewModel ViewModel) {
        // The field is stored before the bit is set, so the scheduled pass reads the new model.
        // 0x4 is in all three masks; for example, flags of 0x4 refresh every text.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of property id 2, then schedules a rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: slot 0 holds the
        // trailing-title LiveData and slot 1 the leading-title LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeContentLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> TitleLiveData, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the LiveData value itself changed. Only then is bit 0x1 set and true
            // returned, which requests a rebind that refreshes secondText.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeContentLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ContentLiveData, int fieldId) {
        switch (fieldId) {
            // Sets bit 0x2, which only the 0xe mask contains, so just thirdText is refreshed. For
            // example, flags of 0x2 give 0x2 & 0xc = 0 and 0x2 & 0xd = 0.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
            java.lang.String viewModelTitleGetValue = null;
            java.lang.String viewModelCatalogName = null;
            androidx.lifecycle.LiveData<java.lang.String> viewModelContent = null;
            com.lornemex.campus.lite.main.article.ArticleSectionViewModel viewModel = this.viewModel;
            java.lang.String viewModelContentGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xc covers a new model or full invalidation. The catalog name is a plain value,
                // not observed, so changes inside the model appear only after one of those two
                // events.
                if ((dirtyFlags & 0xcL) != 0) {
                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = false;
                        // read viewModel.getCatalogName()
                        java.lang.String viewModelCatalogNameJavaLangStringNull = null;
                        // read viewModel
                        com.lornemex.campus.lite.main.article.ArticleSectionViewModel viewModel_1 = viewModel;

                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {
                            viewModelCatalogNameJavaLangStringNull = viewModel_1.getCatalogName();
                        }
                    viewModelCatalogName = viewModelCatalogNameJavaLangStringNull;
                }
                // 0xd adds bit 0x1. Re-reading getTrailingTitle and calling
                // updateLiveDataRegistration moves the slot-0 observer to the model's current
                // LiveData, or drops it when the model is null.
                if ((dirtyFlags & 0xdL) != 0) {

                            // read viewModel.getTrailingTitle()
                            viewModelContent = null;
                            // read viewModel
                            com.lornemex.campus.lite.main.article.ArticleSectionViewModel viewModel_2 = viewModel;
                            // read viewModel != null
                            boolean viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                            // read viewModel != null ? viewModel.getTrailingTitle() : null
                            viewModelContent = ((viewModelJavaLangObjectNull_1) ? (viewModel_2.getTrailingTitle()) : (null));

                        updateLiveDataRegistration(0, viewModelContent);

                        if (viewModelContent != null) {
                            // read liveData.getValue()
                            viewModelContentGetValue = viewModelContent.getValue();
                        }
                }
                // Same pattern for slot 1 and the leading title; a null model or null LiveData
                // leaves viewModelTitleGetValue null.
                if ((dirtyFlags & 0xeL) != 0) {

                            // read viewModel.getLeadingTitle()
                            viewModelTitle = null;
                            // read viewModel
                            com.lornemex.campus.lite.main.article.ArticleSectionViewModel viewModel_3 = viewModel;
                            // read viewModel != null
                            boolean viewModelJavaLangObjectNull_2 = (viewModel) != (null);
                            // read viewModel != null ? viewModel.getLeadingTitle() : null
                            viewModelTitle = ((viewModelJavaLangObjectNull_2) ? (viewModel_3.getLeadingTitle()) : (null));

                        updateLiveDataRegistration(1, viewModelTitle);

                        if (viewModelTitle != null) {
                            // read liveData.getValue()
                            viewModelTitleGetValue = viewModelTitle.getValue();
                        }
                }
        }
        // Views are written only after all values are read. Each write is guarded by the same mask
        // that read its value, so a text is never overwritten with a value that was not read on
        // this pass.
        if ((dirtyFlags & 0xcL) != 0) {
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.firstText, viewModelCatalogName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.secondText, viewModelContentGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.thirdText, viewModelTitleGetValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((ArticleSectionViewModel) variable);
            return true;
        }
        return false;
    }
}
