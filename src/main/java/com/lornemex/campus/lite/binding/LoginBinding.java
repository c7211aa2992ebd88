/*
 * Concrete login binding that keeps the close icon's drawable in step with the view model's
 * loading state. setViewModel, and changes to the observed loading LiveData, set bits in
 * dirtyFlags and request a rebind. executeBindings then snapshots and clears those bits, reads
 * loading from the current model, re-registers its LiveData as local field 0 and sets the icon
 * drawable.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.login.LoginViewModel;

public class LoginBinding extends LoginFragmentBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 7 come from these ids. Slot 0 (the root) and slot 1 (the close icon) have no id
    // entry; the constructor later clears their tags.
    sViewsWithIds.put(R.id.username_edit, 2);
    sViewsWithIds.put(R.id.password_edit, 3);
    sViewsWithIds.put(R.id.error_text, 4);
    sViewsWithIds.put(R.id.forget_password, 5);
    sViewsWithIds.put(R.id.login_button, 6);
    sViewsWithIds.put(R.id.progress, 7);
  }

  /**
   * Bit 0x1 means the loading LiveData changed, 0x2 means the model was replaced and 0x4 means a
   * full refresh from invalidateAll. Starting at -1 reports pending work until the constructor sets
   * the real state.
   */
  private long dirtyFlags = -1L;

  public LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observable slot 0 for the loading LiveData registered in
    // executeBindings.
    super(bindingComponent, root, 1
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (AppCompatButton) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (EditText) bindings[2]
        , (ContentLoadingProgressBar) bindings[7]
        , (ImageView) bindings[1]
        , (EditText) bindings[3]
        );
    this.loginLayout.setTag(null);
    this.closeIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private boolean onLoadingChanged(MutableLiveData<Boolean> lLoading, int fieldId) {
    // Only fieldId 0 marks the binding dirty. Returning true makes the base class schedule a
    // rebind; false ignores the change.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable LoginViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // The bit is OR-ed in, so a pending loading change or full refresh is kept rather than
      // overwritten.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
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
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // update sets fresh bits and causes another pass instead of being lost.
        this.dirtyFlags = 0;
    }
    Boolean lLoadingGetValue = null;
    LoginViewModel viewModel = this.viewModel;
    int closeIconRes = 0;
    LiveData<Boolean> lLoading = null;
    boolean loading = false;

    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            lLoading = viewModel.getLoading();
        }
        // Called even when lLoading is null, so a previous model's LiveData stops being observed.
        updateLiveDataRegistration(0, lLoading);

        if (lLoading != null) {
            lLoadingGetValue = lLoading.getValue();
        }

        // A missing model or an unset value unboxes to false. For example, with no model, loading
        // is false and the second drawable is chosen.
        loading = ViewDataBinding.safeUnbox(lLoadingGetValue);
        if ((dirtyFlags & 0x7L) != 0) {
            if (loading) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
        }

        // drawable resource for the close icon, depending on the loading state
        closeIconRes = loading ? 2131230904 : 2131230905;
    }
    if ((dirtyFlags & 0x7L) != 0) {
        ViewExtKt.setImageRes(this.closeIcon, closeIconRes);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (2 == variableId) {
      setViewModel((LoginViewModel) variable);
      return true;
    }
    return false;
  }
}
