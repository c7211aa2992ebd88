/*
 * Binds a fragment layout whose FrameLayout root holds a ConstraintLayout with a RecyclerView, a
 * RecyclerViewSideBarView and a ContentLoadingProgressBar. It declares no variables, so it only
 * maps these views into typed fields. It keeps the lock-guarded dirty flag so that
 * hasPendingBindings stays accurate, and executeBindings just clears that flag.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView;

public class ArticleListBinding extends ArticleFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each listed id gets a fixed slot in the 5-slot array, and slot 0 is left for the root
    // FrameLayout.
    sViewsWithIds.put(R.id.article_constraintLayout, 1);
    sViewsWithIds.put(R.id.article_recycler_view, 2);
    sViewsWithIds.put(R.id.recycler_view_side_view, 3);
    sViewsWithIds.put(R.id.progress, 4);
  }

  // dirty flag
  private long mDirtyFlags = -1L;

  public ArticleListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
  }

  private ArticleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow those slots; for example bindings[3] is the view found under
    // R.id.recycler_view_side_view.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (FrameLayout) bindings[0], (RecyclerView) bindings[2], (ContentLoadingProgressBar) bindings[4], (RecyclerViewSideBarView) bindings[3]);
    // Only the root's tag is cleared here; the four listed views are located by id.
    this.fragmentContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough because there is nothing to tell apart.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is bound; clearing the flag lets hasPendingBindings return false after the first
      // pass.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
