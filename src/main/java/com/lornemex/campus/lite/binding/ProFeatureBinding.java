/*
 * Binds a feature dialog layout to a MissionViewModel and keeps two text views in step with the
 * model's action-button text and progress text. The constructor maps the inflated views into a
 * 24-slot array, passes them to the superclass and marks a full rebind. setFeature and the two
 * change callbacks OR bits into dirtyFlags. executeBindings() takes and clears those bits, re-reads only the
 * texts whose masks match, re-registers both LiveData sources and writes the values. Every read or
 * write of dirtyFlags happens inside synchronized (this), so a callback setting a bit cannot
 * interleave with the read-and-clear in executeBindings().
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.act.feature.MissionViewModel;

public class ProFeatureBinding extends DisplayFeatureDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array that mapBindings fills. Slots 0 to 2 have no entry
     * here; the superclass receives them as a ConstraintLayout and two TextViews.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    // bit 0: action button text, bit 1: progress text, bit 2: feature, bit 3: full rebind
    private long dirtyFlags;

    static {
        viewIdMap.put(R.id.progress, 3);
        viewIdMap.put(R.id.delete_icon, 4);
        viewIdMap.put(R.id.display_feature_title, 5);
        viewIdMap.put(R.id.display_feature_content, 6);
        viewIdMap.put(R.id.display_feature_content_constraintLayout, 7);
        viewIdMap.put(R.id.display_pro_feature_constraintLayout, 8);
        viewIdMap.put(R.id.pro_feature_icon, 9);
        viewIdMap.put(R.id.pro_feature_recycler_scrollView, 10);
        viewIdMap.put(R.id.pro_feature_recycler_view, 11);
        viewIdMap.put(R.id.display_free_feature_constraintLayout, 12);
        viewIdMap.put(R.id.feature_icon, 13);
        viewIdMap.put(R.id.feature_recycler_scrollView, 14);
        viewIdMap.put(R.id.feature_recycler_view, 15);
        viewIdMap.put(R.id.free_trial_code_constraintLayout, 16);
        viewIdMap.put(R.id.free_trial_code_progress_bar, 17);
        viewIdMap.put(R.id.one_day_free_trial_code_constraintLayout, 18);
        viewIdMap.put(R.id.go_pro_constraintLayout, 19);
        viewIdMap.put(R.id.go_pro_text, 20);
        viewIdMap.put(R.id.go_pro_icon, 21);
        viewIdMap.put(R.id.go_invite_constraintLayout, 22);
        viewIdMap.put(R.id.go_invite_icon, 23);
    }

    public ProFeatureBinding(DataBindingComponent bindingComponent, View root) {
        // 24 is the slot count and must exceed the largest index in viewIdMap, which is 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, viewIdMap));
    }

    private ProFeatureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching the two registration ids, 0 and 1, that executeBindings() and
        // onFieldChange use.
        super(bindingComponent, root, 2, (ImageView) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[6], (ConstraintLayout) bindings[7], (TextView) bindings[5], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[8], (ImageView) bindings[13], (NestedScrollView) bindings[14], (RecyclerView) bindings[15], (ConstraintLayout) bindings[16], (ProgressBar) bindings[17], (TextView) bindings[1], (ConstraintLayout) bindings[22], (ImageView) bindings[23], (ConstraintLayout) bindings[19], (ImageView) bindings[21], (TextView) bindings[20], (ConstraintLayout) bindings[18], (TextView) bindings[2], (ImageView) bindings[9], (NestedScrollView) bindings[10], (RecyclerView) bindings[11], (ContentLoadingProgressBar) bindings[3]);
        this.dirtyFlags = -1;
        // Clears the tags of the three views that have no id-map entry, after mapping has already
        // run.
        this.headerLayout.setTag(null);
        this.statusText.setTag(null);
        this.toolText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with only the full-rebind bit (8), which both masks in executeBindings()
        // include, so the first pass writes both texts.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any pending partial bits are replaced by the
            // full-rebind bit, which already covers every mask.
            this.dirtyFlags = 8;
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
        // Local field ids match the registration ids in executeBindings(): 0 is the action-button text and 1 is
        // the progress text. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeActionButtonText((MutableLiveData) object, fieldId);
            case 1:
                return onContentChanged((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeActionButtonText(MutableLiveData<String> liveData, int fieldId) {
        // Only field id 0 marks the text dirty; any other id leaves the flags alone and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onContentChanged(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFeature(MissionViewModel Feature) {
        this.feature = Feature;
        synchronized (this) {
            // Bit 2 (4) is part of both 13 and 14, so a new model makes executeBindings() re-register and
            // rewrite both texts.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String toolTextObjValue = null;
        String actionButtonTextValue = null;
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so bits that callbacks set during
            // the rebind survive for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MissionViewModel Model = this.feature;
        if ((15 & dirtyFlags) != 0) {
            // Example: a progress-text change sets only bit 1 (2). 13 & 2 is 0 and 14 & 2 is 2, so
            // only the progress text is re-read and written.
            if ((13 & dirtyFlags) != 0) {
                LiveData actionButtonText;
                if (Model != null) {
                    actionButtonText = Model.getActionButtonText();
                } else {
                    actionButtonText = null;
                }
                // Registration runs before the value is read, and also runs with null when there
                // is no model, so slot 0 follows the current model's source.
                updateLiveDataRegistration(0, actionButtonText);
                if (actionButtonText != null) {
                    actionButtonTextValue = (String) actionButtonText.getValue();
                }
            }
            if ((14 & dirtyFlags) != 0) {
                LiveData contentText;
                if (Model != null) {
                    contentText = Model.getProgressText();
                } else {
                    contentText = null;
                }
                updateLiveDataRegistration(1, contentText);
                if (contentText != null) {
                    toolTextObjValue = (String) contentText.getValue();
                }
            }
        }
        if ((14 & dirtyFlags) != 0) {
            // The progress text goes to statusText. When the model or its source is null, null is
            // written.
            ViewExtKt.setTextValue(this.statusText, toolTextObjValue);
        }
        if ((13 & dirtyFlags) != 0) {
            // The action-button text goes to toolText, under the same mask as its read above.
            ViewExtKt.setTextValue(this.toolText, actionButtonTextValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setFeature((MissionViewModel) variable);
            return true;
        }
        return false;
    }
}
