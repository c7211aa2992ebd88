/*
 * Binds the detail screen for a reference number. The constructor collects thirteen views and
 * passes them to PrecDetailBinding, among them a header with navigation and search icons, a search
 * bar with an edit field, a list with a side bar view and a progress bar. setViewModel stores a
 * ReferenceNumberViewModel2 and sets bit 0x1. executeBindings then writes its number into the
 * precDetail text through ViewExtKt.setTextValue. All other views are only exposed for callers to
 * drive.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.reference.ReferenceNumberViewModel2;

public class PrecDetailBindingImpl extends PrecDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Ids take slots 2 to 12. Slot 0 is the root and slot 1 the precDetail text, both found by
    // tag, which is why 13 slots are mapped.
    sViewsWithIds.put(R.id.precDetail_header, 2);
    sViewsWithIds.put(R.id.navigation_icon, 3);
    sViewsWithIds.put(R.id.search_icon, 4);
    sViewsWithIds.put(R.id.search_constraintLayout, 5);
    sViewsWithIds.put(R.id.cancel_search, 6);
    sViewsWithIds.put(R.id.searchBar, 7);
    sViewsWithIds.put(R.id.searchEditText, 8);
    sViewsWithIds.put(R.id.prec_detail_constraintLayout, 9);
    sViewsWithIds.put(R.id.recycler_view, 10);
    sViewsWithIds.put(R.id.recycler_view_side_view, 11);
    sViewsWithIds.put(R.id.progress, 12);
  }

  public PrecDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private PrecDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent constructor takes the views in its own order, so the slots appear shuffled. Each
    // cast must match the type of the view at that slot; for example, slot 11 must be a
    // RecyclerViewSideBarView.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[6], (android.widget.ImageView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.TextView) bindings[1], (androidx.core.widget.ContentLoadingProgressBar) bindings[12], (androidx.recyclerview.widget.RecyclerView) bindings[10], (com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView) bindings[11], (androidx.appcompat.widget.Toolbar) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (androidx.appcompat.widget.AppCompatEditText) bindings[8],
        (android.widget.ImageView) bindings[4]);
    this.precedentHeader.setTag(null);
    // Only the root and precDetail carry binding tags, so only they are cleared.
    this.precedentSubtitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      // Setting 0x2 marks a full pass. The only bound value is tested with 0x3, so either bit
      // makes the number be rewritten.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(@Nullable ReferenceNumberViewModel2 Item) {
    this.viewModel = Item;
    synchronized (this) {
      // Example: 0x2 from construction plus this 0x1 gives 0x3. One pass then writes the number
      // once for both requests.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Copy and clear happen together under the lock, so a setViewModel during the write leaves its
      // bit for another pass.
      mDirtyFlags = 0;
    }
    java.lang.String ItemNumber = null;
    com.lornemex.campus.lite.main.reference.ReferenceNumberViewModel2 Item = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {

      // With a null item the number stays null, and null is passed to setTextValue.
      if (Item != null) {
        // read Item.number
        ItemNumber = Item.getNumber();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Both tests use the same 0x3 mask, so the read and the write always happen together in one
      // pass.
      ViewExtKt.setTextValue(this.precedentSubtitle, ItemNumber);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (2 == variableId) {
      setViewModel((ReferenceNumberViewModel2) variable);
      return true;
    }
    return false;
  }
}
