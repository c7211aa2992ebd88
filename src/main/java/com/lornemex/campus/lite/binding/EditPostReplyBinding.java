/*
 * Binds an EditPostReplyViewModel to the edit-reply screen; its only bound value is the current
 * user name LiveData, shown in editPostHint. A change in that LiveData sets bit 0x1, setViewModel
 * sets 0x2 and invalidateAll sets 0x4. executeBindings() takes and clears the flags under the object lock and,
 * if any of the three bits is set, re-reads the model's LiveData, re-registers it in slot 0 and
 * rewrites the hint.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.act.post.board.EditPostReplyViewModel;

public class EditPostReplyBinding extends EditPostReplyFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 2 to 12 of the 13-slot array are found by these ids; slots 0 and 1 are not in this
    // map.
    sViewsWithIds.put(R.id.progress, 2);
    sViewsWithIds.put(R.id.edit_post_reply_header_constraintLayout, 3);
    sViewsWithIds.put(R.id.return_icon, 4);
    sViewsWithIds.put(R.id.edit_post_reply_header_text, 5);
    sViewsWithIds.put(R.id.edit_post_reply_text, 6);
    sViewsWithIds.put(R.id.edit_post_reply_content_constraintLayout, 7);
    sViewsWithIds.put(R.id.edit_post_reply_editor_scrollView, 8);
    sViewsWithIds.put(R.id.edit_post_reply_editor_constraintLayout, 9);
    sViewsWithIds.put(R.id.insert_image, 10);
    sViewsWithIds.put(R.id.edit_post_reply_editor, 11);
    sViewsWithIds.put(R.id.user_icon, 12);
  }
  private long mDirtyFlags = -1L;
  public EditPostReplyBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private EditPostReplyBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // One local field, slot 0, which executeBindings() registers from getCurrentUserName.
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (android.widget.EditText) bindings[11]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
      , (android.widget.ScrollView) bindings[8]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.ImageView) bindings[10]
      , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.TextView) bindings[1]
      );
    this.editPostHint.setTag(null);
    this.editPostRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Overwriting with 0x4 is enough, because the single mask 0x7 in executeBindings() includes it.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  private boolean onCurrentUserNameDirty(androidx.lifecycle.MutableLiveData<String> ViewModelCurrentUserName, int fieldId) {
    // Only fieldId 0 marks the binding dirty; any other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onCurrentUserNameDirty((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setViewModel(EditPostReplyViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<String> ViewModelCurrentUserName = null;
    EditPostReplyViewModel ViewModel = mViewModel;
    String ViewModelCurrentUserNameValue = null;

    // 0x7 joins the value, model and full-rebind bits. With a single bound value, any one of them
    // means a full read.
    if ((dirtyFlags & 0x7L) != 0) {
        if (ViewModel != null) {
            ViewModelCurrentUserName = ViewModel.getCurrentUserName();
        }
        // Registration runs even with a null model or LiveData, so slot 0 follows whatever the
        // current model returns.
        updateLiveDataRegistration(0, ViewModelCurrentUserName);

        if (ViewModelCurrentUserName != null) {
            ViewModelCurrentUserNameValue = ViewModelCurrentUserName.getValue();
        }
    }
    // The hint is written on every pass that read the name, with null when there is no model or
    // LiveData.
    if ((dirtyFlags & 0x7L) != 0) {
        ViewExtKt.setTextValue(this.editPostHint, ViewModelCurrentUserNameValue);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (2 == variableId) {
      setViewModel((EditPostReplyViewModel) variable);
      return true;
    }
    return false;
  }
}
