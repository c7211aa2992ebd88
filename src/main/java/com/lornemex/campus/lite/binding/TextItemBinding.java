/*
 * Concrete data binding for a single-text list item that shows the catalog name of a
 * CatalogNameViewModel. Two dirty bits track state, and executeBindings clears them under a lock
 * and writes the text whenever either is set. The model is a plain value with no observed fields,
 * so the text refreshes only after setViewModel or invalidateAll is called.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.article.CatalogNameViewModel;

public class TextItemBinding extends CategoryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no id-only views need mapping; only the two tagged views are found.
   */
  private static final SparseIntArray sViewsWithIds = null;

  // 0x1: view model changed, 0x2: initial binding
  private long mDirtyFlags = -1L;

  public TextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: slot 0 is the item layout root and slot 1 the title text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing observable is registered, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    this.titleText3.setTag(null);
    this.itemLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the mask, then schedules a pass that writes the text again.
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
  public void setViewModel(@Nullable CatalogNameViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property id 2 is the view model id, the same id MarkPanelBinding notifies in its
    // setViewModel.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelCatalogName = null;
    com.lornemex.campus.lite.main.article.CatalogNameViewModel viewModel = mViewModel;

    // With no view model the name is null, and setTextValue receives null.
    if ((dirtyFlags & 0x3L) != 0) {
                // read viewModel != null ? viewModel.catalogName : null
                viewModelCatalogName = ((viewModel != null) ? (viewModel.getCatalogName()) : (null));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewExtKt.setTextValue(this.titleText3, viewModelCatalogName);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (2 == variableId) {
      setViewModel((CatalogNameViewModel) variable);
      return true;
    }
    return false;
  }
}
