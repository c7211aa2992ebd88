/*
 * Binds one list row to an InterpretationMarkViewModel. The row shows the model's number, date and
 * title as text, swaps icon visibility from the model's selected LiveData, and sends taps on three
 * views back to the model. The setter, the LiveData change handler and invalidateAll each set bits
 * in mDirtyFlags and then request a rebind. executeBindings takes and clears those bits under the
 * lock and touches only the views whose bits are set. All three click listeners funnel into
 * onClick, where a numeric id chooses which model method to call.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.generated.callback.OnClickListener;

public class FavJyiItemBinding extends MarkBinding3 implements OnClickListener.Listener {
  /**
   * There are no included layouts, so mapBindings receives null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists views found by id rather than by binding tag; only the separator is here, at slot 7 of
   * the 8-slot bindings array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Created once in the constructor and attached in executeBindings: id 1 goes to container, id 2
   * to rightIcon and id 3 to leftIcon.
   */
  private final View.OnClickListener mCallback3;

  private final View.OnClickListener mCallback2;

  private final View.OnClickListener mCallback1;

  /**
   * Bit 0x1 means the selected LiveData changed, 0x2 a new model was set, and 0x4 the initial full
   * bind. The starting value of -1 is replaced by invalidateAll before the constructor returns.
   */
  private long mDirtyFlags = -1l;

  static {
    sViewsWithIds.put(R.id.separator, 7);
  }

  public FavJyiItemBinding(DataBindingComponent bindingComponent, View root) {
    // The 8 is the size of the bindings array (slots 0 to 7), which the private constructor
    // unpacks by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FavJyiItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves a single observer slot, slot 0, for the selected LiveData.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[7]
        );
    // Only the views from slots 0 to 6, the ones absent from sViewsWithIds, have their tags
    // cleared; the separator keeps its tag.
    this.container.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);
    this.moreIcon.setTag(null);
    this.detailView.setTag(null);
    setRootTag(root);
    // Each listener carries its own id, so one handler can tell the three views apart.
    mCallback3 = new OnClickListener(this, 3);
    mCallback2 = new OnClickListener(this, 2);
    mCallback1 = new OnClickListener(this, 1);
    // Leaves only bit 0x4 set. That bit falls inside every mask in executeBindings, so the first
    // pass sets the listeners, the text and the visibility.
    invalidateAll();
  }

  /**
   * Replaces the flags rather than ORing them. Any pending 0x1 or 0x2 bits are dropped, which
   * loses nothing because 0x4 alone redoes all the work.
   */
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit counts as pending, including a lone 0x1 from a LiveData change.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the selected LiveData registered in executeBindings, is watched; any other slot
    // reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSelected((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSelected(androidx.lifecycle.MutableLiveData<Boolean> ViewModelSelected, int fieldId) {
    // Only fieldId 0 marks the row dirty; any other id leaves the views untouched and returns
    // false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setMarkViewModel(com.lornemex.campus.lite.main.act.mark.InterpretationMarkViewModel MarkViewModel) {
    // The model is stored before bit 0x2 is raised, so the pass that requestRebind schedules reads
    // the new model.
    this.markViewModel = MarkViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and zeroed under the same lock the setters use. A change that arrives
      // during binding therefore sets fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelSelected = null;
    java.lang.String viewModelDate = null;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedViewGONEViewVISIBLE = 0;
    java.lang.String viewModelNumber = null;
    LiveData<Boolean> viewModelSelected1 = null;
    java.lang.String viewModelTitle = null;
    com.lornemex.campus.lite.main.act.mark.InterpretationMarkViewModel markViewModel = this.markViewModel;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedViewVISIBLEViewGONE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelected = false;

    if ((dirtyFlags & 0x7L) != 0) {


      if ((dirtyFlags & 0x7L) != 0) {
        if (markViewModel != null) {
          // read viewModel.selected
          viewModelSelected1 = markViewModel.getSelected();
        }
        // Registering on every pass, with null when there is no model, moves the observer off the
        // LiveData of any previous model.
        updateLiveDataRegistration(0, viewModelSelected1);


        // With no model or no LiveData the value stays null, and safeUnbox on the following line
        // turns null into false.
        if (viewModelSelected1 != null) {
          // read viewModel.selected.getValue()
          viewModelSelected = viewModelSelected1.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selected.getValue())
        androidxDatabindingViewDataBindingSafeUnboxViewModelSelected = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelected);
        if((dirtyFlags & 0x7L) != 0) {
          if(androidxDatabindingViewDataBindingSafeUnboxViewModelSelected) {
                  dirtyFlags |= 0x10L;
                  dirtyFlags |= 0x40L;
              }
          else {
                  dirtyFlags |= 0x8L;
                  dirtyFlags |= 0x20L;
              }
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selected.getValue()) ? View.VISIBLE : View.GONE
        androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxViewModelSelected) ? (View.VISIBLE) : (View.GONE);
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selected.getValue()) ? View.GONE : View.VISIBLE
        androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedViewGONEViewVISIBLE = (androidxDatabindingViewDataBindingSafeUnboxViewModelSelected) ? (View.GONE) : (View.VISIBLE);
      }
      // Text comes from plain getters with no observer, so it refreshes only on 0x2 or 0x4.
      // Example: a selected change sets only 0x1, and 0x1 & 0x6 = 0, so the text is left alone.
      if ((dirtyFlags & 0x6L) != 0) {
        if (markViewModel != null) {
          // read viewModel.title
          viewModelTitle = markViewModel.getTitle();
          // read viewModel.date
          viewModelDate = markViewModel.getDate();
          // read viewModel.number
          viewModelNumber = markViewModel.getNumber();
        }
      }
    }

    // The listeners never change, so they are attached only on the full bind that 0x4 flags.
    if ((dirtyFlags & 0x4L) != 0) {

      this.container.setOnClickListener(mCallback1);
      this.leftIcon.setOnClickListener(mCallback3);
      this.rightIcon.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // The mapping crosses over: titleView shows number, subtitleView shows date and detailView
      // shows title.
      ViewExtKt.setTextValue(this.titleView, viewModelNumber);
      ViewExtKt.setTextValue(this.subtitleView, viewModelDate);
      ViewExtKt.setTextValue(this.detailView, viewModelTitle);
    }
    // Runs on any of the three bits. Example: when selected is true, leftIcon and moreIcon are
    // VISIBLE and rightIcon is GONE; when it is false or null, the reverse holds.
    if ((dirtyFlags & 0x7L) != 0) {

      this.leftIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedViewVISIBLEViewGONE);
      this.rightIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedViewGONEViewVISIBLE);
      this.moreIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedViewVISIBLEViewGONE);
    }
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // markViewModel != null
    boolean markViewModelNotNull = false;
    com.lornemex.campus.lite.main.act.mark.InterpretationMarkViewModel markViewModel = this.markViewModel;

    // A tap made while no model is set does nothing.
    markViewModelNotNull = (markViewModel != null);
    // Ids match the constructor: 2 (rightIcon) calls onBookmarkClick, 3 (leftIcon) calls
    // onRemoveClick, and 1 (container) calls onReferenceClick. Because rightIcon is GONE whenever
    // selected is true, the bookmark action can only be reached while selected is false.
    switch(sourceId) {
      case 2: {
        if (markViewModelNotNull) {



          markViewModel.onBookmarkClick();
        }
        break;
      }
      case 3: {
        if (markViewModelNotNull) {



          markViewModel.onRemoveClick();
        }
        break;
      }
      case 1: {
        if (markViewModelNotNull) {



          markViewModel.onReferenceClick();
        }
        break;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (2 == variableId) {
      setMarkViewModel((com.lornemex.campus.lite.main.act.mark.InterpretationMarkViewModel) variable);
      return true;
    }
    return false;
  }
}
