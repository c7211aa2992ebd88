/*
 * Concrete binding for good_judgement_detail_fragment, like ResolutionDetailFragmentBindingImpl for
 * the resolution detail: it shows the view model's number in the title text. setViewModel sets bit
 * 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings snapshots and clears the
 * bits and, if either is set, reads getNumber and writes it through ViewExtKt.setTextValue.
 */
package com.lornemex.campus.lite.binding;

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

import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView;
import com.lornemex.campus.lite.main.reference.ReferenceNumberCacheViewModel;

/**
 * Shows a ReferenceNumberCacheViewModel's number in titleView; the other thirteen mapped views are
 * only exposed through the base class's fields for callers to drive.
 */
public class GoodJudgementDetailFragmentBinding2 extends GoodJudgementDetailFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings is true until the first pass clears the
   * flags.
   */
  private long dirtyFlags = -1L;

  public GoodJudgementDetailFragmentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots: the root at 0 and the thirteen tagged views at 1 to 13, in the base constructor's
    // order.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private GoodJudgementDetailFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observed fields: the number is read once per pass and not watched, so a change to
    // it shows only after another setViewModel or invalidateAll.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (TextView) bindings[5]
        , (ImageView) bindings[6]
        , (ContentLoadingProgressBar) bindings[7]
        , (RecyclerView) bindings[8]
        , (RecyclerViewSideBarView) bindings[9]
        , (Toolbar) bindings[10]
        , (ConstraintLayout) bindings[11]
        , (AppCompatEditText) bindings[12]
        , (ImageView) bindings[13]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleView.setTag(null);
    this.rootLayout.setTag(null);
    this.contentLayout.setTag(null);
    this.footerLayout.setTag(null);
    this.statusText.setTag(null);
    this.iconView.setTag(null);
    this.progressBar.setTag(null);
    this.recyclerView.setTag(null);
    this.sideBarView.setTag(null);
    this.toolbar.setTag(null);
    this.searchLayout.setTag(null);
    this.searchEditText.setTag(null);
    this.searchIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2, which falls inside the 0x3 mask, so a full invalidation rewrites the title
        // too.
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
        // The local dirtyFlags shadows the field; this.dirtyFlags is the field being snapshotted
        // and then reset under the lock.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String viewModelGetNumber = null;
    ReferenceNumberCacheViewModel viewModel = this.mViewModel;

    // Both bits lead to the same work, so for example flags 0x1, 0x2 or 0x3 all re-read getNumber,
    // while flags 0 leave the title as it is.
    if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the number stays null and null is still written to titleView
            // below.
            if (viewModel != null) {
                viewModelGetNumber = viewModel.getNumber();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ViewExtKt.setTextValue(this.titleView, viewModelGetNumber);
    }
  }

  @Override
  public void setViewModel(@Nullable ReferenceNumberCacheViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Or-ing keeps a pending 0x2, so setting the model before the first pass loses nothing.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 2 is accepted; any other id returns false, meaning this layout has no such
    // variable.
    if (2 == variableId) {
      setViewModel((ReferenceNumberCacheViewModel) variable);
      return true;
    }
    return false;
  }
}
