/*
 * Binds a FeedbackViewModel to a wish form: its category names fill the spinner, and its hint and
 * content set the hint and text of nameInput. Text the user types is written back through
 * setContent. The hint and the category names are observed under local fields 0 and 1 and report
 * changes through onFieldChange. Each trigger sets one bit in mDirtyFlags and requests a rebind,
 * and executeBindings clears the bits and updates only the views whose inputs are flagged.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.feedback.FeedbackViewModel;

import java.util.List;

public class WishFormBinding extends WishFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These five views are found by ID into slots 3 to 7 of the eight-slot bindings array; the
        // constructor passes them to the superclass, and no data is bound to them here.
        sViewsWithIds.put(R.id.photoImage, 3);
        sViewsWithIds.put(R.id.email_title, 4);
        sViewsWithIds.put(R.id.email_content, 5);
        sViewsWithIds.put(R.id.wish_title, 6);
        sViewsWithIds.put(R.id.wish_send, 7);
    }

    /**
     * Bit 0x1 means the hint value changed, 0x2 the category names changed, 0x4 a new view model
     * was set, and 0x8 a full invalidation, which the constructor also sets once.
     */
    private long mDirtyFlags = -1L;

    public WishFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHintData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeWishListData((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHintData(androidx.lifecycle.MutableLiveData<java.lang.String> HintData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWishListData(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> WishListData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FeedbackViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHint = null;
        LiveData<java.lang.String> viewModelHintContent = null;
        FeedbackViewModel viewModel = this.viewModel;
        java.lang.String viewModelContent = null;
        LiveData<List<java.lang.String>> viewModelWishListData = null;
        List<java.lang.String> viewModelWishListDataGetValue = null;

        // 0xd is hint, view model or invalidation; 0xc is view model or invalidation only, since
        // content is read directly and not observed; 0xe is category names, view model or
        // invalidation. For example, a category change sets 0x2, so only the 0xe branches run and
        // the spinner entries are replaced while nameInput keeps what the user typed.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHintContent = viewModel.getHint();
                }
                // Registering even a null hint source keeps the observation on local field 0
                // pointed at whatever hint source the current view model returns.
                updateLiveDataRegistration(0, viewModelHintContent);


                if (viewModelHintContent != null) {
                    // read viewModel.hint.getValue()
                    viewModelHint = viewModelHintContent.getValue();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.categoryNames
                    viewModelWishListData = viewModel.getCategoryNames();
                }
                updateLiveDataRegistration(1, viewModelWishListData);


                if (viewModelWishListData != null) {
                    // read viewModel.categoryNames.getValue()
                    viewModelWishListDataGetValue = viewModelWishListData.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            AbsSpinnerBindingAdapter.setEntries(this.spinner, viewModelWishListDataGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.nameInput.setHint(viewModelHint);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewExtKt.setTextValue(this.nameInput, viewModelContent);
        }
        // Only a full invalidation (0x8) installs the text watcher, so it is attached at
        // construction rather than on every pass; it calls emailAttrChanged when the text of
        // nameInput changes.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, emailAttrChanged);
        }
    }
    /**
     * Copies the current text of nameInput into viewModel.setContent, and writes nothing while no
     * view model is set. Content sets no dirty bit, because it is not observed, so typing does not
     * cause nameInput to be rebound.
     */
    private InverseBindingListener emailAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content
            //         is viewModel.setContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            FeedbackViewModel viewModel = WishFormBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setContent(callbackArg_0);
            }
        }
    };

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private WishFormBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 2 matches the two observed values: the hint at 0 and the category
        // names at 1.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.spinner.setTag(null);
        this.rootLayout.setTag(null);
        this.nameInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((FeedbackViewModel) variable);
            return true;
        }
        return false;
    }
}
