/*
 * Binds a list row of a title text, a subtitle text and an icon to a BoardInfoViewModel, and sends
 * taps on the row back to that model. The constructor finds the four views, creates one click
 * callback and marks the binding dirty. setViewModel and the three change handlers for observed
 * values each OR a bit into mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock, re-reads only the values whose bits are set, refreshes the
 * observer registrations and writes the values into the views; mDirtyFlags is the only state
 * shared across these steps.
 */
package com.lornemex.campus.lite.binding;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

/**
 * Implements OnClickListener.Listener so that it can be passed as the handler of the OnClickListener built in
 * the constructor; onClick then forwards row taps to the view model.
 */
public class PostItemBinding extends PostItemBindingBase implements com.lornemex.campus.lite.generated.callback.OnClickListener.Listener {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    @androidx.annotation.NonNull
    private final android.view.View.OnClickListener mCallback;

    /**
     * sViewsWithIds is null, so mapBindings finds the root and child views by their binding tags
     * alone and fills a four-slot array, which the private constructor unpacks.
     */
    public PostItemBinding(@androidx.annotation.NonNull final androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull final android.view.View root) {
        // use mapBindings API to get all views
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PostItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots 0 to 3 are cast here to the root, icon, title and subtitle; a view of another type
        // in a slot would throw at this cast. The local field count of 3 matches the three
        // observed values, which executeBindings registers as ids 0, 1 and 2.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
        );
        // Clears the tags that mapBindings used to find these views, so no leftover lookup tag
        // stays on them once bound.
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        // setRootTag links the root view to this binding, so the binding can later be looked up
        // from the view.
        setRootTag(root);
        // listeners
        mCallback = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 1);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Called through onFieldChange case 1. Only field id 0 sets bit 0x2, so the next pass re-reads
     * the subtitle alone; any other id returns false and causes no rebind.
     */
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for the title, with bit 0x1; besides the outer 0x1f check, only the title mask
     * 0x19 in executeBindings tests this bit.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x4, so the next pass re-reads the count and applies the icon image again.
     */
    private boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches by the local field id used in updateLiveDataRegistration: 0 is the title, 1 the
     * subtitle and 2 the count. Returning true tells the base class that a rebind is needed, and
     * an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Stores the new model before setting bit 0x8, so a pass that sees the bit reads the new
     * reference. Bit 0x8 is in all three masks (0x19, 0x1a, 0x1c), so every value is re-read and
     * its observer registration moves to the new model. With a null model the registrations are
     * dropped and null values go to the views.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.lornemex.campus.lite.main.board.create.BoardInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Overwrites the flags with 0x10 instead of ORing, which replaces the all-ones starting value.
     * Every mask includes this first-bind bit, so the next pass binds all the values and also
     * attaches the click listener; no other bit attaches it.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set. Because mDirtyFlags starts as all ones, a binding counts as
     * pending even before the constructor calls invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * callbackId is ignored because there is only one callback, with id 1. The model is read once
     * into a local, so the null check and the call use the same reference even if setViewModel
     * runs at the same time; with no model, a tap does nothing.
     */
    @Override
    public final void onClick(int callbackId, android.view.View sourceView) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lornemex.campus.lite.main.board.create.BoardInfoViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openForum();
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and set to zero inside the lock, so a change that arrives during
        // this pass sets a new bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.lornemex.campus.lite.main.board.create.BoardInfoViewModel viewModel = this.viewModel;
        // viewModel.title
        LiveData<java.lang.String> viewModelTitle1 = null;
        // viewModel.title.getValue()
        java.lang.String viewModelTitleF = null;
        // viewModel.subtitle
        LiveData<java.lang.String> viewModelSubtitle1 = null;
        // viewModel.subtitle.getValue()
        java.lang.String viewModelSubtitleF = null;
        // viewModel.count
        LiveData<java.lang.Integer> viewModelCount1 = null;
        // viewModel.count.getValue()
        java.lang.Integer viewModelCountF = null;
        // safeUnbox(viewModel.count.getValue())
        int viewModelCountIntValue = 0;

        // 0x1f covers all five defined bits; when none is set, all the value reads are skipped.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Example: a title change leaves the flags at 0x1. 0x1 & 0x19 is nonzero, while 0x1 &
            // 0x1a and 0x1 & 0x1c are zero, so only the title is re-read and only titleText is
            // written.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle1 = viewModel.getTitleLiveData();
                }
                // This is called even when the holder is null, so any earlier registration for id
                // 0 is replaced or dropped and observers always follow the current model.
                updateLiveDataRegistration(0, viewModelTitle1);

                if (viewModelTitle1 != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleF = viewModelTitle1.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle1 = viewModel.getSubTitleLiveData();
                }
                updateLiveDataRegistration(1, viewModelSubtitle1);

                if (viewModelSubtitle1 != null) {
                    // read viewModel.subtitle.getValue()
                    viewModelSubtitleF = viewModelSubtitle1.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount1 = viewModel.getIconLiveData();
                }
                updateLiveDataRegistration(2, viewModelCount1);

                if (viewModelCount1 != null) {
                    // read viewModel.count.getValue()
                    viewModelCountF = viewModelCount1.getValue();
                }
                // safeUnbox turns a null count (no model, no holder or no value yet) into 0, so
                // setImageRes below always gets an int.
                viewModelCountIntValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountF);
            }
        }
        // The listener instance never changes, so it is attached only on the first-bind bit.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(mCallback);
        }
        // These use the same masks as the reads above, so a view is written only when its value
        // was just recomputed; at any other time the local would still be null.
        if ((dirtyFlags & 0x1aL) != 0) {
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.subtitleText, viewModelSubtitleF);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.titleText, viewModelTitleF);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            com.lornemex.campus.lite.binding.ViewExtKt.setImageRes(this.iconView, viewModelCountIntValue);
        }
    }
    /**
     * Flag for {@link ViewDataBinding#hasPendingBindings()}.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.count
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((com.lornemex.campus.lite.main.board.create.BoardInfoViewModel) variable);
            return true;
        }
        return false;
    }
}
