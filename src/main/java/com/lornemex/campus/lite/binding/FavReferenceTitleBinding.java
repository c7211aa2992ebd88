/*
 * Concrete binding for the favorite reference title layout. It finds its views and hands them to
 * FavReferenceTitleItemBinding, but binds no data: executeBindings only clears the pending flag.
 * Construction maps the view tree into an eight-slot array using the id table and passes the slots
 * to the base in its parameter order. It then marks itself dirty so one empty rebind pass is
 * scheduled.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;

public class FavReferenceTitleBinding extends FavReferenceTitleItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 has no id entry; it is the root
    // ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.favorite_icon, 1);
    sViewsWithIds.put(R.id.share_icon, 2);
    sViewsWithIds.put(R.id.copy_icon, 3);
    sViewsWithIds.put(R.id.relate_article_icon, 4);
    sViewsWithIds.put(R.id.speech_icon, 5);
    sViewsWithIds.put(R.id.fav_reference_title_date, 6);
    sViewsWithIds.put(R.id.fav_reference_title_header, 7);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true until invalidateAll in the
   * constructor replaces it with a single bit.
   */
  private long dirtyFlags = -1L;

  public FavReferenceTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root at 0 plus the seven ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FavReferenceTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means nothing is observed. The casts must follow the base constructor's
    // parameter order, not slot order.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (ImageView) bindings[2]
        , (ImageView) bindings[5]
        );
    this.titleLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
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
    // No observable fields are registered, so no change can require a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The only work a rebind does is clearing the flag, which makes hasPendingBindings false
        // afterwards.
        this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
