/*
 * Binds one list row to a FixedFeeViewModel. The amount goes into the title view, the fee name into
 * the unit view, and a click on the content view is passed to the view model's loadRelatedLaws.
 * setViewModel and invalidateAll record what changed in mDirtyFlags under the object's lock. executeBindings()
 * takes and clears those flags in one step, then writes only the affected values to the views.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.generated.callback.OnClickListener;
import com.lornemex.campus.lite.main.home.FixedFeeViewModel;

public class ReasonItemBinding extends PostItemBinding2 implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The separator has an id but no binding expression, so it is listed here to get slot 4 in the
    // array mapBindings fills; slots 0 to 3 hold the root and the three tagged text views.
    sViewsWithIds.put(R.id.separator, 4);
  }
  private final View.OnClickListener mCallback1;

  // 0x1: view model changed, 0x2: full rebind
  private long mDirtyFlags = -1L;
  public ReasonItemBinding(DataBindingComponent bindingComponent, View root) {
    // Asks mapBindings for 5 slots, matching indices 0 through 4 read by the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ReasonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (View) bindings[4]
        );
    // Clears the tags mapBindings used to find these views.
    this.rootLayout.setTag(null);
    this.feeText.setTag(null);
    this.titleText.setTag(null);
    this.unitText.setTag(null);
    setRootTag(root);
    // The id 1 is never checked in onClick, since this row has a single clickable view.
    mCallback1 = new OnClickListener(this, 1);
    // Leaves mDirtyFlags at 2, so the first executeBindings() attaches the click listener and writes both texts
    // even before a view model is set.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(FixedFeeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Sets bit 0x1 without clearing 0x2, so a full rebind that is already pending still happens.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags inside one lock means a setViewModel arriving during binding
    // sets a fresh bit for the next pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelAmount = null;
    String viewModelDate = null;
    FixedFeeViewModel viewModel = this.mViewModel;

    // Example: a fresh binding followed by setViewModel gives 2|1 = 3, so the texts and the
    // listener are bound; a later setViewModel alone gives 1, so only the texts refresh.
    if ((dirtyFlags & 0x3L) != 0) {
        // With a null view model both strings stay null and null is written to the two text views.
        if (viewModel != null) {
          // read viewModel.feeName
          viewModelDate = viewModel.getFeeName();
          // read viewModel.amount
          viewModelAmount = viewModel.getAmount();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewExtKt.setTextValue(this.feeText, viewModelAmount);
      ViewExtKt.setTextValue(this.unitText, viewModelDate);
    }
    // The listener object never changes, so it is attached only on a full rebind.
    if ((dirtyFlags & 0x2L) != 0) {
      this.titleText.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onClick(int callbackArg_0, View callbackArg_1) {
    // The field is read once into a local so the null check and the call use the same reference.
    FixedFeeViewModel viewModel = this.mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.loadRelatedLaws();
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the binding is built with zero local fields and observes nothing.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (2 == variableId) {
      setViewModel((FixedFeeViewModel) variable);
      return true;
    }
    return false;
  }
}
