/*
 * Binds a note layout to a NoteToolViewModel. Four observable values from the view model set the text
 * colors of three text views and the entries of a spinner. Clicks and spinner selections are
 * passed back to the view model. Changes set bits in mDirtyFlags, either through onFieldChange when
 * a registered holder reports a new value or through setViewModel and invalidateAll.
 * executeBindings later takes and clears those bits and refreshes only the views whose bits are
 * set. The constructor calls invalidateAll last so that the first pass attaches the listeners and
 * reads every value.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;

import java.util.List;

public class NoteBinding extends NoteEditBinding implements com.lornemex.campus.lite.generated.callback.OnClickListener.Listener, com.lornemex.campus.lite.generated.callback.OnItemSelected.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Two views have no binding expression, so they are found by id and placed at slots 5 and
        // 6 of the array that mapBindings fills. The array size of 7 passed in the constructor
        // must stay above the largest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category, 5);
        sViewsWithIds.put(R.id.separator, 6);
    }
    /**
     * These listeners are created once in the constructor and attached only on a full rebind (bit
     * 0x20). They read mViewModel when they fire, so a later setViewModel does not need to attach
     * them again.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback3;
    // Dirty bits: 0x1 firstCount, 0x2 secondCount, 0x4 names, 0x8 thirdCount, 0x10 view model, 0x20 full rebind
    private long mDirtyFlags = -1L;

    public NoteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the views in slot order for the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private boolean onChangeViewModelFirstCount(androidx.lifecycle.MutableLiveData<Integer> viewModelFirstCount, int fieldId) {
        // A fieldId of 0 reports a change to the whole value. Only then is the bit set and true
        // returned, which makes the base class schedule a rebind. Any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelThirdCount(androidx.lifecycle.MutableLiveData<Integer> viewModelThirdCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSecondCount(androidx.lifecycle.MutableLiveData<Integer> viewModelSecondCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNames(androidx.lifecycle.MutableLiveData<List<String>> viewModelNames, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 for
        // first, 1 for second, 2 for names and 3 for third. An unknown slot returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirstCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelNames((androidx.lifecycle.MutableLiveData<List<String>>) object, fieldId);
            case 3 :
                return onChangeViewModelThirdCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(com.lornemex.campus.lite.main.act.note.NoteToolViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every value mask (0x31, 0x32, 0x34, 0x38), so the next pass rereads
            // all four holders from the new object and moves the registrations to them. The bit is
            // not in the 0x20 block, so the listeners are left as they are.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x20 alone is enough because every mask in
            // executeBindings includes it, so every block runs.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void onItemSelected(int localOnItemSelectedId, android.widget.AdapterView parent, android.view.View view, int position, long id) {
        // viewModel
        com.lornemex.campus.lite.main.act.note.NoteToolViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Selections that arrive while no view model is set are dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemSelected(parent, view, position, id);
        }
    }

    @Override
    public final void onClick(int localClickId, android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lornemex.campus.lite.main.act.note.NoteToolViewModel viewModel = mViewModel;

        // Cases 1 to 3 match the ids given to the three Callback objects in the constructor. Any
        // other id does nothing.
        switch(localClickId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFirstClick();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSecondClick();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onThirdClick();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock the setters use. A change that
        // arrives during this pass therefore sets a fresh bit and is bound on a later pass instead
        // of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentViewModelSecondCount
        androidx.lifecycle.MutableLiveData<Integer> currentViewModelSecondCount = null;
        // field viewModel
        com.lornemex.campus.lite.main.act.note.NoteToolViewModel viewModel = mViewModel;
        // field viewModelNames
        List<String> viewModelNames = null;
        // field viewModelFirstCount
        androidx.lifecycle.MutableLiveData<Integer> currentViewModelFirstCount = null;
        // field viewModelFirstCountInt
        int currentViewModelFirstCountInt = 0;
        // field viewModelThirdCountInt
        int currentViewModelThirdCountInt = 0;
        // field viewModelNamesViewModelFirstCountviewModelThirdCountviewModelSecondCountJavaUtilListJavaLangInteger
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> viewModelNamesViewModelFirstCountviewModelThirdCountviewModelSecondCountJavaUtilListJavaLangInteger = null;
        // field viewModelSecondCountInt
        int currentViewModelSecondCountInt = 0;
        // field currentViewModelThirdCount
        androidx.lifecycle.MutableLiveData<Integer> currentViewModelThirdCount = null;

        // The mask 0x31 covers firstCount, the view model and a full rebind. Example: if only
        // secondCount changed, dirtyFlags is 0x2. 0x2 & 0x31 is 0, so this block is skipped, while
        // 0x2 & 0x32 is 0x2, so only visitCountText is recolored.
        if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                        // read viewModel.firstCount
                    currentViewModelFirstCount = viewModel.getFirstCount();
                }
            // The registration runs even when the holder is null, which drops any earlier
            // registration in slot 0. An old view model's holder then stops marking this binding
            // dirty.
            this.updateLiveDataRegistration(0, currentViewModelFirstCount);

                // If there is no holder or its value is null, the color argument stays at 0,
                // because safeUnbox also yields 0 for null.
                if (currentViewModelFirstCount != null) {
                    // read viewModel.firstCount.getValue()
                    currentViewModelFirstCountInt = ViewDataBinding.safeUnbox(currentViewModelFirstCount.getValue());
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                        // read viewModel.secondCount
                    currentViewModelSecondCount = viewModel.getSecondCount();
                }
            this.updateLiveDataRegistration(1, currentViewModelSecondCount);

                if (currentViewModelSecondCount != null) {
                    // read viewModel.secondCount.getValue()
                    currentViewModelSecondCountInt = ViewDataBinding.safeUnbox(currentViewModelSecondCount.getValue());
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                        // read viewModel.names
                    viewModelNamesViewModelFirstCountviewModelThirdCountviewModelSecondCountJavaUtilListJavaLangInteger = viewModel.getNames();
                }
            // Unlike the counts, names is passed on unconverted and stays null when the view model
            // or the holder is missing.
            this.updateLiveDataRegistration(2, viewModelNamesViewModelFirstCountviewModelThirdCountviewModelSecondCountJavaUtilListJavaLangInteger);

                if (viewModelNamesViewModelFirstCountviewModelThirdCountviewModelSecondCountJavaUtilListJavaLangInteger != null) {
                    // read viewModel.names.getValue()
                    viewModelNames = viewModelNamesViewModelFirstCountviewModelThirdCountviewModelSecondCountJavaUtilListJavaLangInteger.getValue();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                        // read viewModel.thirdCount
                    currentViewModelThirdCount = viewModel.getThirdCount();
                }
            this.updateLiveDataRegistration(3, currentViewModelThirdCount);

                if (currentViewModelThirdCount != null) {
                    // read viewModel.thirdCount.getValue()
                    currentViewModelThirdCountInt = ViewDataBinding.safeUnbox(currentViewModelThirdCount.getValue());
                }
        }
        // This runs only on a full rebind, which the constructor's invalidateAll call triggers. The
        // two null arguments leave the spinner with no nothing-selected or attribute-change
        // handler.
        if ((dirtyFlags & 0x20L) != 0) {
            this.dateText.setOnClickListener(mCallback1);
            this.likeCountText.setOnClickListener(mCallback2);
            this.visitCountText.setOnClickListener(mCallback3);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.typeSpinner, mCallback4, null, null);
        }
        // Each view update uses the same mask as the read that produced its value, so a view is
        // touched only when its source value was reread in this pass.
        if ((dirtyFlags & 0x31L) != 0) {
            com.lornemex.campus.lite.binding.ViewExtKt.setTextColorRes(this.dateText, currentViewModelFirstCountInt);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            com.lornemex.campus.lite.binding.ViewExtKt.setTextColorRes(this.likeCountText, currentViewModelThirdCountInt);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            com.lornemex.campus.lite.binding.ViewExtKt.setTextColorRes(this.visitCountText, currentViewModelSecondCountInt);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.typeSpinner, viewModelNames);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction, since the flags start at -1, until the first
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private  NoteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed slots used by onFieldChange. Slots 0 to 4 are filled
        // from the layout's binding tags, and slots 5 and 6 come from sViewsWithIds.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[6]
            );
        // The tags used to locate these views during mapBindings are cleared, and setRootTag then
        // stores this binding on the root view.
        this.dateText.setTag(null);
        this.likeCountText.setTag(null);
        this.visitCountText.setTag(null);
        this.typeSpinner.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Ids 1 to 3 are the cases handled in onClick. Id 4 goes to the spinner callback, whose
        // onItemSelected does not look at the id.
        mCallback2 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.lornemex.campus.lite.generated.callback.OnItemSelected(this, 4);
        mCallback1 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 3);
        // This must come after the callbacks are assigned, because the pass it schedules attaches
        // them.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((com.lornemex.campus.lite.main.act.note.NoteToolViewModel) variable);
            return true;
        }
        return false;
    }
}
