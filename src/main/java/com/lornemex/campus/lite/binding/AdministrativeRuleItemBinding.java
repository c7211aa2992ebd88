/*
 * Data-binding class for administrative_rule_item, like SeparatorItemBinding for the resolution
 * row: it shows an ARReferenceViewModel's title, number and date, opens the detail on a row click
 * and the function list on an icon click. 0x1: view model changed, 0x2: listeners and texts.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.generated.callback.OnClickListener;
import com.lornemex.campus.lite.main.reference.ARReferenceViewModel;

/**
 * Extends ArReferenceItemBinding for the row's views and is itself the OnClickListener.Listener,
 * so both click targets come back through onClick, told apart only by the source id each listener
 * was built with.
 */
public class AdministrativeRuleItemBinding extends ArReferenceItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;

    private final View.OnClickListener functionListClickListener;

    private final View.OnClickListener detailClickListener;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AdministrativeRuleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 7 slots: slot 0 is the root layout and slots 1 to 6 are handed to the base
        // constructor in its parameter order, so the layout's tags and this order must match.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AdministrativeRuleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields: the row reads plain getters and watches no LiveData, which is
        // why onFieldChange can always return false.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1], (View) bindings[2], (TextView) bindings[3], (TextView) bindings[4]
                , (TextView) bindings[5], (ImageView) bindings[6]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing each tag removes the binding tags mapBindings used to find the views, so the
        // views carry no leftover tag once they are mapped.
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 are the values onClick switches on; swapping them here would swap the
        // function list and the detail actions.
        this.functionListClickListener = new OnClickListener(this, 2);
        this.detailClickListener = new OnClickListener(this, 1);
        // Sets 0x2, so the first pass installs both listeners and writes all three texts.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ARReferenceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Or-ing keeps a pending 0x2, so a model set before the first pass still gets the
            // listeners installed along with the texts.
            mDirtyFlags |= 0x1L;
        }
        // 2 is the same variable id that setVariable accepts for the view model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ors; 0x2 alone still matches the 0x3 mask in executeBindings, so
            // a full invalidation also rewrites the texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The model is read at click time, not bound into the listener, so a click after
        // setViewModel(null) does nothing and a new model takes effect without reinstalling
        // listeners.
        ARReferenceViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        switch (sourceId) {
            case 2:
                viewModel.openFunctionList();
                break;
            case 1:
                viewModel.openDetail();
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared under the lock, so a setViewModel arriving
            // during the pass sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        String viewModelNumber = null;
        String viewModelDate = null;
        ARReferenceViewModel viewModel = this.viewModel;

        // 0x3 covers a model change (0x1) and a full invalidation (0x2): flags 0x1 read all three
        // getters, while flags 0 skip both blocks and leave the views unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the three strings stay null and are still written below, which
            // blanks the texts.
            if (viewModel != null) {
                viewModelNumber = viewModel.getNumber();
                viewModelDate = viewModel.getDate();
                viewModelTitle = viewModel.getTitle();
            }
        }
        // Listeners are set only on a full invalidation (0x2); because onClick looks up the model
        // itself, a model change alone needs no new listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(detailClickListener);
            this.iconView.setOnClickListener(functionListClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtKt.setTextValue(this.titleText, viewModelTitle);
            ViewExtKt.setTextValue(this.subtitleText, viewModelNumber);
            ViewExtKt.setTextValue(this.detailText, viewModelDate);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
        if (2 == variableId) {
            setViewModel((ARReferenceViewModel) variable);
            return true;
        }
        return false;
    }
}
