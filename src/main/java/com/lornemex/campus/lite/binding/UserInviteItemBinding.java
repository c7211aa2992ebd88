/*
 * Holds an invite row that has no binding expressions. It maps the root, image and content views
 * once and keeps a one-bit dirty flag, so hasPendingBindings() can report whether a pass is pending. executeBindings() only
 * clears that flag.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;

public class UserInviteItemBinding extends CardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Image and content have ids but no expressions, so they go to slots 1 and 2; only the root,
    // slot 0, is found by tag.
    sViewsWithIds.put(R.id.user_invite_image, 1);
    sViewsWithIds.put(R.id.user_invite_content, 2);
  }

  /**
   * Stays at -1 until the constructor's invalidateAll sets it to 1; any nonzero value makes hasPendingBindings()
   * return true.
   */
  private long mDirtyFlags = -1L;
  public UserInviteItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private UserInviteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        );
    // Only the root's tag is cleared, since it is the only view mapBindings found by tag.
    this.rootLayout.setTag(null);
    setRootTag(root);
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
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // There is nothing to write to the views, so a pass just marks the holder clean; hasPendingBindings() then
    // returns false until invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change is ever reported.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
