/*
 * Binds a list row of a root layout, a title and a separator to a PagingArticleViewModel: the
 * title follows getTitle, and a tap on the root calls openArticle. setViewModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind, and executeBindings takes and clears those bits under
 * the object lock, updating only what they cover.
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

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.search.paging.PagingArticleViewModel;

public class SeparatedItemBinding2 extends ReasonDetailBinding implements com.lornemex.campus.lite.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the separator, in slot 2, is found by id; slots 0 and 1 hold the root and the title,
    // whose tags the constructor clears.
    sViewsWithIds.put(R.id.separator, 2);
  }

  // listeners
  @Nullable
  private final View.OnClickListener mCallback0;

  public SeparatedItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SeparatedItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[0]
      , (TextView) bindings[1]
      , (View) bindings[2]
    );

    rootLayout.setTag(null);
    contentText.setTag(null);

    setRootTag(root);
    // Listeners
    mCallback0 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
        // Assigning 0x2 replaces the all-ones initial value, so the first pass attaches the
        // listener and sets the title.
        mDirtyFlags = 0x2L;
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
  public void setViewModel(@Nullable PagingArticleViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Adding only 0x1 refreshes the title on the next pass; the listener stays, because onClick
      // reads the current model at tap time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onClick(int sourceId, View view) {
    // Read once, so the null check and the call see the same model; with no model a tap does
    // nothing.
    PagingArticleViewModel viewModelClick = viewModel;
    // viewModelClick != null
    boolean viewModelClickJavaLangObjectNull = false;

    viewModelClickJavaLangObjectNull = (viewModelClick) != (null);
    if (viewModelClickJavaLangObjectNull) {
      viewModelClick.openArticle();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PagingArticleViewModel viewModel = this.viewModel;
    // viewModel.getTitle()
    String viewModelTitle = null;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    // Example: after setViewModel alone, dirtyFlags is 0x1, so 0x1 & 0x3 is nonzero and the title
    // is read, but 0x1 & 0x2 is zero and the listener is not set again. A null model still sets
    // the title, to null.
    if ((dirtyFlags & 0x3L) != 0 && viewModelJavaLangObjectNull) {
      viewModelTitle = viewModel.getTitle();
    }
    if ((dirtyFlags & 0x2L) != 0) {
        this.rootLayout.setOnClickListener(mCallback0);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.contentText, viewModelTitle);
    }
  }
  // dirty flag: 0x1 view model changed, 0x2 full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (2 == variableId) {
      setViewModel((PagingArticleViewModel) variable);
      return true;
    }
    return false;
  }
}
