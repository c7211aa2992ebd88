/*
 * Concrete binding for a list item that shows a ResoReferenceViewModel's title, date and number
 * and routes two clicks back to that model. Setting the model or calling invalidateAll marks bits
 * in mDirtyFlags and schedules a rebind. executeBindings later takes and clears those bits, copies
 * the model's strings into the text views and, when bit 0x2 is set, attaches the click listeners.
 * Clicks arrive in onClick with the source id given to each OnClickListener and call the matching
 * model method.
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

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.generated.callback.OnClickListener;
import com.lornemex.campus.lite.main.reference.ResoReferenceViewModel;

public class SeparatorItemBinding extends DetailBaseBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the separator is found by id, in slot 5 of the six-slot bindings array; slots 0 to
        // 4 hold the other views, which the constructor casts and then untags.
        sViewsWithIds.put(R.id.separator, 5);
    }

    private final View.OnClickListener functionListClickListener;

    private final View.OnClickListener detailClickListener;
    // 0x1: view model changed, 0x2: click listeners need binding
    private long mDirtyFlags = -1L;


    public SeparatorItemBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // mapBindings fills a 6-element array that the private constructor unpacks by index into
        // the base-class fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SeparatorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[3], (ImageView) bindings[2], (TextView) bindings[1], (View) bindings[5]
        );
        // These five views have already been resolved into bindings, so their layout tags are
        // cleared.
        this.containerLayout.setTag(null);
        this.actionView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The numbers 2 and 1 are the source ids that onClick switches on: 2 opens the function
        // list, 1 opens the detail.
        this.functionListClickListener = new OnClickListener(this, 2);
        this.detailClickListener = new OnClickListener(this, 1);
        // Replaces the all-bits -1 starting value with 0x2, so the first executeBindings both
        // attaches the listeners and fills the texts.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ResoReferenceViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Marks only the model bit. executeBindings then refreshes the texts but leaves the
            // listeners as they are, since 0x1 & 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because the
            // 0x3 mask in executeBindings still refreshes the texts when only 0x2 is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // A null model turns both clicks into no-ops, and any other source id is ignored.
        switch (sourceId) {
            case 2: {
                ResoReferenceViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openFunctionList();
                }
                break;
            }
            case 1: {
                ResoReferenceViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openDetail();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset under the same lock that writers use, so a change marked during
        // the rest of this pass stays pending for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        String viewModelNumber = null;
        String viewModelDate = null;
        ResoReferenceViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the three strings stay null and are passed as null to
            // setTextValue.
            if (viewModel != null) {
                viewModelNumber = viewModel.getNumber();
                viewModelDate = viewModel.getDate();
                viewModelTitle = viewModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.containerLayout.setOnClickListener(detailClickListener);
            this.iconView.setOnClickListener(functionListClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtKt.setTextValue(this.actionView, viewModelTitle);
            ViewExtKt.setTextValue(this.subtitleView, viewModelDate);
            ViewExtKt.setTextValue(this.titleView, viewModelNumber);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True right after construction, since the flags start at -1 and then hold 0x2 until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observed field exists and a field
        // change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((ResoReferenceViewModel) variable);
            return true;
        }
        return false;
    }
}
