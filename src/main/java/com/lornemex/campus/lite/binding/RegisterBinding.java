/*
 * Binds a registration form layout to a RegisterViewModel, where four LiveData values from the
 * model drive one label's text and three images. Pending work is kept as bits in dirtyFlags:
 * observer callbacks and setViewModel set bits and request a rebind. executeBindings later
 * snapshots the bits, re-reads only the affected values, re-registers their observers and pushes
 * the results to the views through ViewExtKt. The constructor resolves all 28 views once and marks
 * everything dirty, so the first pass fills every view.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.login.RegisterViewModel;

public class RegisterBinding extends RegisterFragmentBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the ids of views without binding expressions to slots 5 through 27 of the array filled by
   * mapBindings. Slots 0 to 4 hold the root and the four tagged views.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.register_header_constraintLayout, 5);
    sViewsWithIds.put(R.id.register_step, 6);
    sViewsWithIds.put(R.id.register_content_constraintLayout, 7);
    sViewsWithIds.put(R.id.register_button, 8);
    sViewsWithIds.put(R.id.username_edit, 9);
    sViewsWithIds.put(R.id.password_edit, 10);
    sViewsWithIds.put(R.id.birth_date_layout, 11);
    sViewsWithIds.put(R.id.birthday_year, 12);
    sViewsWithIds.put(R.id.birthday_month, 13);
    sViewsWithIds.put(R.id.birthday_date, 14);
    sViewsWithIds.put(R.id.birthday_icon, 15);
    sViewsWithIds.put(R.id.birthday_word, 16);
    sViewsWithIds.put(R.id.birthday_month_word, 17);
    sViewsWithIds.put(R.id.birthday_year_word, 18);
    sViewsWithIds.put(R.id.birthday_date_word, 19);
    sViewsWithIds.put(R.id.identity_layout, 20);
    sViewsWithIds.put(R.id.identity_spinner, 21);
    sViewsWithIds.put(R.id.gender_layout, 22);
    sViewsWithIds.put(R.id.gender_spinner, 23);
    sViewsWithIds.put(R.id.register_remind, 24);
    sViewsWithIds.put(R.id.service_content, 25);
    sViewsWithIds.put(R.id.service_terms, 26);
    sViewsWithIds.put(R.id.progress, 27);
  }

  /**
   * Bits of pending work: 1 checked, 2 text, 4 agreed, 8 loading, 16 view model, 32 full refresh.
   * It starts at -1 so everything is pending, and the constructor's invalidateAll then narrows it to
   * 32.
   */
  private long dirtyFlags = -1;

  public RegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // A slot count of 28 covers indices 0 to 27, matching the highest index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of observed local fields, matching registration slots 0 to 3 used in
    // executeBindings.
    super(bindingComponent, root, 4, (ConstraintLayout) bindings[11], (EditText) bindings[14], (TextView) bindings[19]
        , (ImageView) bindings[15], (EditText) bindings[13], (TextView) bindings[17], (TextView) bindings[16]
        , (EditText) bindings[12], (TextView) bindings[18], (TextView) bindings[4], (FrameLayout) bindings[22]
        , (AppCompatSpinner) bindings[23], (FrameLayout) bindings[20], (AppCompatSpinner) bindings[21]
        , (EditText) bindings[10], (ImageView) bindings[3], (ContentLoadingProgressBar) bindings[27]
        , (AppCompatButton) bindings[8], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[5]
        , (LinearLayout) bindings[24], (ImageView) bindings[6], (TextView) bindings[25], (TextView) bindings[26]
        , (ImageView) bindings[2], (EditText) bindings[9], (ImageView) bindings[1]);
    this.codeLabel.setTag(null);
    this.codeImage.setTag(null);
    this.formLayout1.setTag(null);
    this.statusImage.setTag(null);
    this.phoneIcon.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock the writers use, so a bit set on another thread is seen here.
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Replaces any pending bits with 32, which every section mask in executeBindings includes, so
   * the next pass recomputes all four values.
   */
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 32;
    }
    this.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 checked, 1 text, 2 agreed,
    // 3 loading. Any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeChecked((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeText((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeAgreed((MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeChecked(MutableLiveData<Boolean> viewModelChecked, int fieldId) {
    // Only fieldId 0 counts as a change and sets this value's bit. Other ids return false, so the
    // caller sees no change.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          this.dirtyFlags |= 1;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeText(MutableLiveData<String> viewModelText, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          this.dirtyFlags |= 2;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeAgreed(MutableLiveData<Boolean> viewModelAgreed, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          this.dirtyFlags |= 4;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeLoading(MutableLiveData<Boolean> viewModelLoading, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          this.dirtyFlags |= 8;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable RegisterViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 16 is part of every section mask, so the next pass re-fetches all four LiveData values
      // from the new model and moves the observers to them.
      dirtyFlags |= 16;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {

    int statusImageImageRes = 0;
    String codeLabelTextValue = null;
    Boolean viewModelCheckedValue = null;
    int phoneIconImageRes = 0;
    boolean isCodeImageImageRes = false;
    Boolean viewModelChecked = null;
    Boolean viewModelLoadingValue = null;
    int codeImageImageRes1 = 0;
    LiveData<Boolean> isStatusImageImageRes = null;
    LiveData<Boolean> viewModelAgreed = null;
    LiveData<Boolean> viewModelLoading = null;
    boolean isPhoneIconImageRes = false;
    long dirtyFlags;
    // Snapshots and clears the shared bits under the lock. A change arriving during this pass sets
    // fresh bits and requests another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    RegisterViewModel viewModel = this.viewModel;

    LiveData<String> viewModelText = null;
    // image values below are raw drawable resource ids
    if ((dirtyFlags & 63) != 0) {
      if ((dirtyFlags & 49) != 0) {

        if (viewModel != null) {
          isStatusImageImageRes = viewModel.getPasswordVisible();
        }
        // Re-registering slot 0 points the observer at the current LiveData, or clears it when
        // null is passed because there is no model.
        updateLiveDataRegistration(0, isStatusImageImageRes);
        viewModelChecked = isStatusImageImageRes != null ? isStatusImageImageRes.getValue() : null;
        // safeUnbox turns a null value into false, so a missing model or an unset value selects
        // the second image id.
        boolean isStatusImageImageRes1 = safeUnbox(viewModelChecked);
        if ((dirtyFlags & 49) != 0) {
          if (isStatusImageImageRes1) {
            dirtyFlags |= 2048;
          } else {
            dirtyFlags |= 1024;
          }
        }
        statusImageImageRes = isStatusImageImageRes1 ? 2131230904 : 2131230905;
      }
      if ((dirtyFlags & 50) != 0) {
        if (viewModel != null) {
          viewModelText = viewModel.getMessageData();
        }
        // A null LiveData or value leaves codeLabelTextValue null, and that null is passed to
        // setTextValue as is.
        updateLiveDataRegistration(1, viewModelText);
        codeLabelTextValue = viewModelText != null ? viewModelText.getValue() : null;
      }
      if ((dirtyFlags & 52) != 0) {

        if (viewModel != null) {
          viewModelAgreed = viewModel.getPasswordValid();
        }
        updateLiveDataRegistration(2, viewModelAgreed);
        viewModelCheckedValue = viewModelAgreed != null ? viewModelAgreed.getValue() : null;
        isCodeImageImageRes = safeUnbox(viewModelCheckedValue);
        if ((dirtyFlags & 52) != 0) {
          if (isCodeImageImageRes) {
            dirtyFlags |= 128;
          } else {
            dirtyFlags |= 64;
          }
        }
        codeImageImageRes1 = isCodeImageImageRes ? 2131231000 : 2131230902;
      }
      if ((dirtyFlags & 56) != 0) {

        if (viewModel != null) {
          viewModelLoading = viewModel.getUsernameValid();
        }
        updateLiveDataRegistration(3, viewModelLoading);
        viewModelLoadingValue = viewModelLoading != null ? viewModelLoading.getValue() : null;
        isPhoneIconImageRes = safeUnbox(viewModelLoadingValue);
        if ((dirtyFlags & 56) != 0) {
          if (isPhoneIconImageRes) {
            dirtyFlags |= 512;
          } else {
            dirtyFlags |= 256;
          }
        }
        phoneIconImageRes = isPhoneIconImageRes ? 2131231000 : 2131230902;
      }
    }
// batch finished
    if ((dirtyFlags & 50) != 0) {
      // Each view is written only when its section's bits were in the snapshot, so unchanged views
      // are left alone.
      ViewExtKt.setTextValue(this.codeLabel, codeLabelTextValue);
    }
    if ((dirtyFlags & 52) != 0) {
      ViewExtKt.setImageRes(this.codeImage, codeImageImageRes1);
    }
    if ((dirtyFlags & 49) != 0) {
      ViewExtKt.setImageRes(this.statusImage, statusImageImageRes);
    }
    if ((dirtyFlags & 56) != 0) {
      ViewExtKt.setImageRes(this.phoneIcon, phoneIconImageRes);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (2 == variableId) {
      setViewModel((RegisterViewModel) variable);
      return true;
    }
    return false;
  }
}
