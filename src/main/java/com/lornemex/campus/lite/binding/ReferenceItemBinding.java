/*
 * Binds a PagingArticleNoteViewModel to a row with a container, title and subtitle text views, and
 * a separator. setItem stores the model and marks it dirty. executeBindings copies the title and
 * subtitle into their views and, on a full rebind, makes the whole container clickable. A
 * container click reaches onClick, which forwards it to the current item's
 * openArticle.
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
import com.lornemex.campus.lite.main.search.paging.PagingArticleNoteViewModel;

public class ReferenceItemBinding extends ListItemBinding3 implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Puts the separator at slot 3 of the 4-slot bindings array.
    sViewsWithIds.put(R.id.separator, 3);
  }

  private final View.OnClickListener mCallback1;

  // dirty flag: 0x1 = item changed, 0x2 = full rebind including listeners
  private long mDirtyFlags = -1L;

  public ReferenceItemBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
  }

  private ReferenceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1], (View) bindings[3]);
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.contentText.setTag(null);
    setRootTag(root);
    // This is the only callback, so sourceId is never checked when a click arrives.
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // 0x2 passes both the listener mask and the 0x3 text mask in executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // mDirtyFlags starts at -1, so pending is true even before invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so only setItem and invalidateAll trigger rebinds.
    return false;
  }

  @Override
  public void setItem(PagingArticleNoteViewModel Item) {
    this.mItem = Item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Atomic read-and-clear, so changes made during the pass are kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemSubtitle = null;
    java.lang.String itemTitle = null;
    PagingArticleNoteViewModel item = mItem;
    // Example: setItem gives 0x1, so only the texts update; the first pass after construction has
    // 0x2, so the listener is attached and the texts are filled.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null item both strings stay null and are passed on as null.
      if (item != null) {
        itemSubtitle = item.getContent();
        itemTitle = item.getTitle();
      }
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.rootLayout.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewExtKt.setTextValue(this.titleText, itemTitle);
      ViewExtKt.setTextValue(this.contentText, itemSubtitle);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    boolean itemJavaLangObjectNull = false;
    // The item is read at click time; with none set, the click is ignored.
    PagingArticleNoteViewModel item = mItem;

    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {
      item.openArticle();
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (2 == variableId) {
      setItem((PagingArticleNoteViewModel) variable);
      return true;
    }
    return false;
  }
}
