/*
 * Binds one list row to a VocReferenceViewModel. The row's title text follows the model's title,
 * and a tap on the icon calls the model's openFunctionList. Pending work is tracked as bits in
 * mDirtyFlags: setViewModel sets 0x1 and invalidateAll sets 0x2. executeBindings takes and clears
 * those bits under the object lock before it touches any view. The single click listener is built
 * once in the constructor and attached only on a pass that carries bit 0x2.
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

public class TagItemBinding extends VocReferenceItemBinding implements com.lornemex.campus.lite.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings fills the three slots only from the views' binding tags, so
     * every bound view must carry one.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public TagItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: the private constructor reads slot 0 as the layout, slot 1 as the
        // title and slot 2 as the icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            );
        // The tags mapBindings used to find these views are cleared once the views are held in
        // fields.
        this.titleText.setTag(null);
        this.itemLayout.setTag(null);
        this.itemIcon.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 1);
        // initialize invalidate all flag
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll replaces the mask rather than OR-ing into it. 0x2 alone still
                // refreshes the title, because that test masks with 0x3, and it also reattaches
                // the listener.
                mDirtyFlags = 0x2L;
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
    public void setViewModel(@Nullable com.lornemex.campus.lite.main.reference.VocReferenceViewModel ViewModel) {
        super.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes only the title stale; the listener test uses 0x2, so the listener is
            // not reattached on a model swap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields are passed to the super constructor, so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setViewModel that lands during binding sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        com.lornemex.campus.lite.main.reference.VocReferenceViewModel viewModel = this.viewModel;

        // Example: after setViewModel alone, dirtyFlags is 0x1, so 0x1 & 0x3 refreshes the title
        // while 0x1 & 0x2 skips the listener.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves viewModelTitle null, and that null is what setTextValue
                // receives.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.itemIcon.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // The field is read once into a local, so the null check and the call act on the same
        // model even if setViewModel runs meanwhile.
        com.lornemex.campus.lite.main.reference.VocReferenceViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.openFunctionList();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // Listeners
    private final android.view.View.OnClickListener mCallback;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((com.lornemex.campus.lite.main.reference.VocReferenceViewModel) variable);
            return true;
        }
        return false;
    }
}
