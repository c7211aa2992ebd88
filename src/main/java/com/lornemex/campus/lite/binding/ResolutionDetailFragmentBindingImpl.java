/*
 * Concrete binding for the resolution detail fragment that shows the view model's number in the
 * title text. setViewModel sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings snapshots and clears the bits and, if either is set, reads getNumber and writes
 * it through ViewExtKt.setTextValue. No observable fields are registered, so the title changes
 * only when a model is set or the binding is marked dirty.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView;
import com.lornemex.campus.lite.main.reference.ReferenceNumberInfoViewModel;

public class ResolutionDetailFragmentBindingImpl extends ResolutionDetailFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 12 come from these ids. Slot 0 (the root) and slot 1 (the title text) have no
    // entry here; their tags are cleared in the constructor.
    sViewsWithIds.put(R.id.rDetail_header, 2);
    sViewsWithIds.put(R.id.navigation_icon, 3);
    sViewsWithIds.put(R.id.search_icon, 4);
    sViewsWithIds.put(R.id.search_constraintLayout, 5);
    sViewsWithIds.put(R.id.cancel_search, 6);
    sViewsWithIds.put(R.id.searchBar, 7);
    sViewsWithIds.put(R.id.searchEditText, 8);
    sViewsWithIds.put(R.id.r_detail_constraintLayout, 9);
    sViewsWithIds.put(R.id.recycler_view, 10);
    sViewsWithIds.put(R.id.recycler_view_side_view, 11);
    sViewsWithIds.put(R.id.progress, 12);
  }

  /**
   * Starts at -1, so a pending bind is reported until invalidateAll in the constructor sets the real
   * state.
   */
  private long dirtyFlags = -1L;

  public ResolutionDetailFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ResolutionDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order. The slot picked for
    // each argument decides which view that field holds.
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (ImageView) bindings[3]
        , (ContentLoadingProgressBar) bindings[12]
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[9]
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[1]
        , (RecyclerView) bindings[10]
        , (RecyclerViewSideBarView) bindings[11]
        , (Toolbar) bindings[7]
        , (ConstraintLayout) bindings[5]
        , (AppCompatEditText) bindings[8]
        , (ImageView) bindings[4]
        );
    // Clears the tags on the two views that were found without an id entry, now that they are
    // captured.
    this.rDetailLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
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
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        // The flags are copied and cleared under the lock, so a setViewModel call made during
        // binding sets a new bit and triggers another pass.
        this.dirtyFlags = 0;
    }
    java.lang.String viewModelGetNumber = null;
    ReferenceNumberInfoViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {


            // With no model, the title value stays null. For example, a bind before setViewModel
            // passes null to setTextValue.
            if (viewModel != null) {
                // read viewModel.getNumber()
                viewModelGetNumber = viewModel.getNumber();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ViewExtKt.setTextValue(this.titleText, viewModelGetNumber);
    }
  }

  @Override
  public void setViewModel(@Nullable ReferenceNumberInfoViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // The bit is OR-ed in, so a pending full refresh from invalidateAll is kept.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (2 == variableId) {
      setViewModel((ReferenceNumberInfoViewModel) variable);
      return true;
    }
    return false;
  }
}
