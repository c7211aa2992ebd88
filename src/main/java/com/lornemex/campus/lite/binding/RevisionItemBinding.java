/*
 * Binds a CommentViewModel to a row with a title and subtitle, and opens the model's detail when
 * the row is tapped. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2 in mDirtyFlags.
 * executeBindings takes a snapshot of the flags and clears them, refreshes the texts when either
 * bit is set, and attaches the click listener only on the full refresh.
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
import com.lornemex.campus.lite.main.article.CommentViewModel;

public class RevisionItemBinding extends RevisionItemBindingBase implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  private final View.OnClickListener clickListener;
  
  private long mDirtyFlags;
  
  static {
    sViewsWithIds.put(R.id.separator, 3);
  }
  
  public RevisionItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  
  private RevisionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (TextView)bindings[1], (TextView)bindings[2], (View)bindings[3]);
    // Starts fully dirty, then invalidateAll narrows the flags to 0x2, so the first pass sets both
    // texts and the listener.
    this.mDirtyFlags = -1L;
    this.itemLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    this.clickListener = new OnClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    CommentViewModel commentViewModel = this.viewModel;
    long viewModelFlags = dirtyFlags & 0x3L;
    String title = null;
    String subtitle;
    // With a null model both texts are bound as null. Example: flags 0x1 with a model reads title
    // and subtitle, while flags 0x2 with no model clears them.
    if (viewModelFlags != 0L && commentViewModel != null) {
      title = commentViewModel.getTitle();
      subtitle = commentViewModel.getDateText();
    } else {
      subtitle = null;
    } 
    if ((dirtyFlags & 0x2L) != 0L)
      this.itemLayout.setOnClickListener(this.clickListener); 
    if (viewModelFlags != 0L) {
      ViewExtKt.setTextValue(this.titleText, title);
      ViewExtKt.setTextValue(this.subtitleText, subtitle);
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public final void onClick(int sourceId, View view) {
    // sourceId is ignored because only one listener exists; a tap with no model does nothing.
    CommentViewModel commentViewModel = this.viewModel;
    if (commentViewModel != null)
      commentViewModel.openRevision(); 
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public void setViewModel(CommentViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (2 == variableId) {
      setViewModel((CommentViewModel) variable);
      return true;
    }
    return false;
  }
}
