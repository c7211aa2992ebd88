/*
 * Binds a list row to an ArticleMarkViewModel. Title and date come from plain getters. The
 * selected state comes from a LiveData<Boolean> that the binding observes in field slot 0, so an
 * emission there re-runs only the visibility part of the pass. Three dirty bits drive
 * executeBindings: 0x1 for an isSelected emission, 0x2 for a new view model and 0x4 for full
 * invalidation. Clicks on the root, the left icon and the icon view reach onClick with ids 1, 2
 * and 3, and each calls a view-model handler when a model is set.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.generated.callback.OnClickListener;

public class MarkItemBinding8 extends MarkDetailBinding2 implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the separator is found by id, in slot 6. Slots 0–5 come from binding tags, so those six
     * views get setTag(null) after mapping.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 6);
    }
    /**
     * Callback ids: 3 for iconView, 1 for the root layout, 2 for the left icon. rightIcon gets no
     * listener.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public MarkItemBinding8(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MarkItemBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot. executeBindings uses it through
        // updateLiveDataRegistration(0, …) for isSelected.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.valueText.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        setRootTag(root);
        mCallback3 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 2);
        // All three listeners are assigned before invalidateAll, because the pass it schedules
        // attaches them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone still satisfies the 0x6 and 0x7 masks, so a full pass rewrites texts,
                // visibility and listeners.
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
    public void setViewModel(@Nullable com.lornemex.campus.lite.main.act.mark.ArticleMarkViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Changes reported for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelisSelected((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * The base class reports a LiveData value change with fieldId 0. Setting 0x1 and returning
     * true makes it schedule a rebind. Any other fieldId returns false, and no rebind follows.
     */
    private boolean onChangeViewModelisSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // Id 1 comes from the root (onArticleClick), id 2 from the left icon (onNavigateClick) and
        // id 3 from iconView (onRemoveClick). Without a model each click is dropped.
        switch(callbackId) {
            case 1: {
                com.lornemex.campus.lite.main.act.mark.ArticleMarkViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onArticleClick();
                }
                break;
            }
            case 2: {
                com.lornemex.campus.lite.main.act.mark.ArticleMarkViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onNavigateClick();
                }
                break;
            }
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                com.lornemex.campus.lite.main.act.mark.ArticleMarkViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRemoveClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every getter in this pass sees the same model.
        com.lornemex.campus.lite.main.act.mark.ArticleMarkViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitle = null;
        java.lang.Boolean viewModelIsSelectedGetValue = null;
        LiveData viewModelIsSelected = null;
        java.lang.String viewModelDateText = null;
        // 0 equals View.VISIBLE, so this value stands whenever the row is selected.
        int viewModelIsSelectedVisibility = 0;
        int viewModelIsNotSelectedVisibility = 0;

        // 0x7 matches any of the three bits.
        if ((dirtyFlags & 0x7L) != 0) {


            // Texts are read only for a new model or a full invalidation. An emission alone (flags
            // 0x1) skips these getters.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.dateText
                        viewModelDateText = viewModel.getDateText();
                    }
            }


                // Taken from the current model on every pass, because a new model brings its own
                // LiveData instance.
                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelIsSelected = viewModel.getSelected();
                }
                // Points slot 0 at this LiveData and replaces any earlier registration. With no
                // model, null is passed, which drops the observer so the row stops reacting to the
                // old model.
                updateLiveDataRegistration(0, viewModelIsSelected);


                if (viewModelIsSelected != null) {
                    // read viewModel.isSelected.getValue()
                    viewModelIsSelectedGetValue = (java.lang.Boolean) viewModelIsSelected.getValue();
                }

                // safeUnbox turns a null Boolean, from a missing model or a LiveData without a
                // value, into false, so the row then shows the not-selected state.
                boolean viewModelIsSelectedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSelectedGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsSelectedUnboxed) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // the left icon shows only while not selected, the other two icons only while selected
            viewModelIsNotSelectedVisibility = viewModelIsSelectedUnboxed ? android.view.View.GONE : android.view.View.VISIBLE;
            if (!viewModelIsSelectedUnboxed) {
                viewModelIsSelectedVisibility = android.view.View.GONE;
            }
        }
        // Only a full invalidation attaches listeners. They read this.viewModel at click time, so a
        // model swap needs no re-attach.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
            this.iconView.setOnClickListener(mCallback3);
            this.leftIcon.setOnClickListener(mCallback2);
        }
        // Example: an isSelected emission gives flags 0x1. 0x1 & 0x6 is 0, so the texts are left
        // alone and only the visibility block below runs.
        if ((dirtyFlags & 0x6L) != 0) {
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.titleText, viewModelTitle);
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.valueText, viewModelDateText);
        }
        // Example: a value of true leaves iconView and rightIcon at VISIBLE and sets leftIcon to
        // GONE. False or null gives the reverse.
        if ((dirtyFlags & 0x7L) != 0) {
            this.iconView.setVisibility(viewModelIsSelectedVisibility);
            this.leftIcon.setVisibility(viewModelIsNotSelectedVisibility);
            this.rightIcon.setVisibility(viewModelIsSelectedVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((com.lornemex.campus.lite.main.act.mark.ArticleMarkViewModel) variable);
            return true;
        }
        return false;
    }
}
