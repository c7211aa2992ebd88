/*
 * Binds an administrative rule detail screen to a ReferenceNumberViewModel, of which only the
 * number reaches the screen, as the text of titleText. The number comes from a plain getter rather
 * than a LiveData, so no observer is kept and the local field count is 0. As a result, the text
 * updates only on the initial bind or when setViewModel is called again. The header, search, list,
 * side bar and progress views are only looked up by id and exposed through the base class.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.reference.ReferenceNumberViewModel;

public class AdministrativeRuleDetailFragmentBindingImpl extends AdministrativeRuleDetailFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * 0x1 means a new model was set and 0x2 the initial bind; invalidateAll in the constructor replaces
   * the starting -1.
   */
  private long mDirtyFlags = -1l;

  static {
    sViewsWithIds.put(R.id.arDetail_header, 2);
    sViewsWithIds.put(R.id.navigation_icon, 3);
    sViewsWithIds.put(R.id.search_icon, 4);
    sViewsWithIds.put(R.id.search_constraintLayout, 5);
    sViewsWithIds.put(R.id.cancel_search, 6);
    sViewsWithIds.put(R.id.searchBar, 7);
    sViewsWithIds.put(R.id.searchEditText, 8);
    sViewsWithIds.put(R.id.ar_detail_constraintLayout, 9);
    sViewsWithIds.put(R.id.recycler_view, 10);
    sViewsWithIds.put(R.id.recycler_view_side_view, 11);
    sViewsWithIds.put(R.id.progress, 12);
  }

  public AdministrativeRuleDetailFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 13 slots: slot 0 is the root, slot 1 is titleText, and slots 2 to 12 are the views listed in
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private AdministrativeRuleDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (androidx.core.widget.ContentLoadingProgressBar) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView) bindings[11]
        , (androidx.appcompat.widget.Toolbar) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
        , (android.widget.ImageView) bindings[4]
        );
    this.ruleContentLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Sets 0x2, so the first pass writes titleText even before any model is given; with no model
    // the text receives null.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * With no observed fields there is nothing to react to, so this always returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(ReferenceNumberViewModel ViewModel) {
    // Stored before 0x1 is raised, so the rebind requested below reads getNumber from this model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelNumber = null;
    com.lornemex.campus.lite.main.reference.ReferenceNumberViewModel viewModel = this.mViewModel;

    // 0x3 covers both bits, so either a new model or the initial bind rewrites the title; the
    // outer and inner checks test the same mask.
    if ((dirtyFlags & 0x3L) != 0) {


      if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          // read viewModel.number
          viewModelNumber = viewModel.getNumber();
        }
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ViewExtKt.setTextValue(this.titleText, viewModelNumber);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (2 == variableId) {
      setViewModel((ReferenceNumberViewModel) variable);
      return true;
    }
    return false;
  }
}
