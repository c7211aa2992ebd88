/*
 * Binds the footer of a navigation screen to a NoticeListViewModel: footerTextOne shows the email
 * LiveData and footerTextTwo shows the username LiveData, each observed in its own slot.
 * setViewModel, the two LiveData change handlers and invalidateAll each set a separate bit in
 * mDirtyFlags and request a rebind. executeBindings reads and clears those bits under the lock and
 * refreshes only the texts whose bits are set. Every other view is only looked up by id and handed
 * to the base class.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.mine.NoticeListViewModel;

public class NavigationFragmentBindingImpl extends NavigationFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps every view except the root and the two footer texts to a slot from 3 to 34 in the
   * 35-entry bindings array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * 0x1 means the email changed, 0x2 the username changed, 0x4 a new model was set, and 0x8 the
   * initial bind. The constructor replaces the starting -1 through invalidateAll.
   */
  private long mDirtyFlags = -1l;

  static {
    sViewsWithIds.put(R.id.divide_vertical_separator1, 3);
    sViewsWithIds.put(R.id.divide_vertical_separator2, 4);
    sViewsWithIds.put(R.id.divide_separator1, 5);
    sViewsWithIds.put(R.id.divide_separator2, 6);
    sViewsWithIds.put(R.id.guest_info_layout, 7);
    sViewsWithIds.put(R.id.loginButton, 8);
    sViewsWithIds.put(R.id.registerButton, 9);
    sViewsWithIds.put(R.id.profile_avatar, 10);
    sViewsWithIds.put(R.id.penImage, 11);
    sViewsWithIds.put(R.id.wishLayout, 12);
    sViewsWithIds.put(R.id.wishImage, 13);
    sViewsWithIds.put(R.id.wishText, 14);
    sViewsWithIds.put(R.id.inviteLayout, 15);
    sViewsWithIds.put(R.id.inviteImage, 16);
    sViewsWithIds.put(R.id.inviteText, 17);
    sViewsWithIds.put(R.id.mailBoxLayout, 18);
    sViewsWithIds.put(R.id.mailBoxImage, 19);
    sViewsWithIds.put(R.id.mailBoxText, 20);
    sViewsWithIds.put(R.id.unopened_icon, 21);
    sViewsWithIds.put(R.id.openBannerLayout, 22);
    sViewsWithIds.put(R.id.imageView10, 23);
    sViewsWithIds.put(R.id.announce_text_one, 24);
    sViewsWithIds.put(R.id.announce_text_two, 25);
    sViewsWithIds.put(R.id.latestLayout, 26);
    sViewsWithIds.put(R.id.latest_text, 27);
    sViewsWithIds.put(R.id.showApiUploadView, 28);
    sViewsWithIds.put(R.id.divide_separator3, 29);
    sViewsWithIds.put(R.id.setting_constraintLayout, 30);
    sViewsWithIds.put(R.id.setting_icon, 31);
    sViewsWithIds.put(R.id.funding_icon, 32);
    sViewsWithIds.put(R.id.setting_text, 33);
    sViewsWithIds.put(R.id.latest_announcement_recycler_view, 34);
  }

  public NavigationFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 35 is the highest slot used, 34, plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
  }
  private NavigationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 reserves observer slot 0 for the email and slot 1 for the username.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[29]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.ImageView) bindings[32]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (android.widget.TextView) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[34]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (androidx.appcompat.widget.AppCompatButton) bindings[8]
        , (android.widget.ImageView) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (android.widget.TextView) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatButton) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.TextView) bindings[33]
        , (android.view.View) bindings[28]
        , (android.view.View) bindings[21]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.TextView) bindings[14]
        );
    // Only slots 0 to 2, the views absent from sViewsWithIds, have their tags cleared.
    this.footerLayout.setTag(null);
    this.footerTextOne.setTag(null);
    this.footerTextTwo.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Overwrites the flags with 0x8, which both the 0xd and 0xe masks include, so the next pass
   * rereads both email and username.
   */
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the email and slot 1 the username, matching the updateLiveDataRegistration calls
    // in executeBindings; any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelUsername((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<String> ViewModelEmail, int fieldId) {
    // Only fieldId 0 dirties the email bit; any other id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUsername(androidx.lifecycle.MutableLiveData<String> ViewModelUsername, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(NoticeListViewModel ViewModel) {
    // Raises 0x4, which lies in both masks, so both texts and both registrations are redone for
    // the new model.
    this.navigationViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and zeroed under the lock, so bits raised during this pass survive for
    // the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelEmailGetValue = null;
    java.lang.String viewModelUsernameGetValue = null;
    LiveData<String> viewModelEmail = null;
    LiveData<String> viewModelUsername = null;
    com.lornemex.campus.lite.main.mine.NoticeListViewModel viewModel = this.navigationViewModel;

    if ((dirtyFlags & 0xfL) != 0) {


      // 0xd is 0x1 | 0x4 | 0x8. Example: a username change alone leaves dirtyFlags at 0x2, and 0x2
      // & 0xd = 0, so this branch and its registration are skipped and slot 0 keeps observing the
      // same LiveData.
      if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
          // read viewModel.email
          viewModelEmail = viewModel.getEmailLiveData();
        }
        // Passing null when there is no model drops the slot 0 observer, so an old model's email
        // stops triggering rebinds.
        updateLiveDataRegistration(0, viewModelEmail);


        if (viewModelEmail != null) {
          // read viewModel.email.getValue()
          viewModelEmailGetValue = viewModelEmail.getValue();
        }
      }
      // 0xe is 0x2 | 0x4 | 0x8, the username counterpart of the mask above.
      if ((dirtyFlags & 0xeL) != 0) {
        if (viewModel != null) {
          // read viewModel.username
          viewModelUsername = viewModel.getUsernameLiveData();
        }
        updateLiveDataRegistration(1, viewModelUsername);


        if (viewModelUsername != null) {
          // read viewModel.username.getValue()
          viewModelUsernameGetValue = viewModelUsername.getValue();
        }
      }
    }
    // Uses the same mask as the read, so the text is written only right after it was read. A
    // missing model or an empty LiveData passes null to setTextValue.
    if ((dirtyFlags & 0xdL) != 0) {

      ViewExtKt.setTextValue(this.footerTextOne, viewModelEmailGetValue);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // Mirrors the email write, using the username mask.
      ViewExtKt.setTextValue(this.footerTextTwo, viewModelUsernameGetValue);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (2 == variableId) {
      setViewModel((NoticeListViewModel) variable);
      return true;
    }
    return false;
  }
}
