/*
 * Binds a note list row to a NoteItemViewModel. Four LiveData string values go to the detail,
 * subtitle, label and title views, and a click on the trailing icon calls the model's handleClick.
 * A six-bit mask in mDirtyFlags records what changed: setViewModel, invalidateAll and the observed
 * LiveData set bits. executeBindings takes and clears them under the lock, rereads only the
 * affected values and refreshes their observer registrations. Slots 0–5 come from layout tags and
 * 6–8 from the id table, giving a nine-slot array.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.notemanager.NoteItemViewModel;

public class ViewModelItemBinding extends PostListItemBinding implements com.lornemex.campus.lite.generated.callback.OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views without binding expressions take slots 6 to 8, after the six tagged views.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.user_icon, 6);
    sViewsWithIds.put(R.id.likeCount_icon, 7);
    sViewsWithIds.put(R.id.separator, 8);
  }

  /**
   * Built once with callback id 1, which routes clicks back to onClick; every attach
   * reuses this one listener.
   */
  private final android.view.View.OnClickListener mCallback;

  /**
   * -1 marks every bit dirty; the constructor's invalidateAll then replaces it with 0x20.
   */
  private long mDirtyFlags = -1L;

  public ViewModelItemBinding(DataBindingComponent bindingComponent, View root) {
    // 9 slots: the six tagged views plus the three ids in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ViewModelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of LiveData slots, matching registration indices 0 to 3 in executeBindings.
    super(bindingComponent, root, 4
        , (TextView) bindings[5]
        , (ImageView) bindings[7]
        , (View) bindings[8]
        , (ImageView) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        );
    this.countText.setTag(null);
    this.rootLayout.setTag(null);
    this.noteText.setTag(null);
    this.contentText.setTag(null);
    this.starIcon.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Created after super returns because it needs this as its OnClickListener.Listener, and it is final, so
    // the constructor is the only place to set it.
    mCallback = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 alone is enough for a full bind: every mask tested in executeBindings includes it,
        // so all four texts are read and the listener is attached.
        mDirtyFlags = 32L;
    }
    requestRebind();
  }

  @Override
  public  boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 is text, 1 createdAt, 2
    // voteScore and 3 username. The handler names do not follow this order, and the casts use
    // androidx.lifecycle.MutableLiveData as it stands.
    switch (localFieldId) {
        case 0 :
            return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 3 :
            return onChangeUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
    // Only fieldId 0 counts as a change. Then bit 0x1 marks slot 0 for rereading, and returning
    // true tells the runtime to schedule a rebind; any other id reports no change.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> Subtitle, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeCount(androidx.lifecycle.MutableLiveData<java.lang.String> Count, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeUsername(androidx.lifecycle.MutableLiveData<java.lang.String> Username, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }

    @Override
    public void setViewModel(NoteItemViewModel ViewModel) {
        // Bit 0x10 is in all four text masks, so a new model rereads every value but does not
        // reattach the click listener, which needs 0x20.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of property id 2, then schedules the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking a snapshot and zeroing under the lock means a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    NoteItemViewModel viewModel = this.viewModel;
    java.lang.String viewModelTextGet = null;
    java.lang.String viewModelCreatedAtGet = null;
    java.lang.String viewModelVoteScoreGet = null;
    java.lang.String viewModelUsernameGet = null;

    // 0x3f covers all six bits, so any dirty bit enters the read phase.
    if ((dirtyFlags & 0x3fL) != 0) {

        // Example: if only the text LiveData changed, dirtyFlags is 0x1. Then 0x1 & 0x31 is
        // nonzero and text is reread, while 0x32, 0x34 and 0x38 mask to zero, so the other views
        // keep their values.
        if ((dirtyFlags & 0x31L) != 0) {
            LiveData viewModelText = null;
            if (viewModel != null) {
                // read viewModel.textLiveData
                viewModelText = viewModel.getTextLiveData();
            }
            // Points slot 0 at the model's current text LiveData, so a replaced model's old
            // LiveData no longer marks this row dirty; with no model the slot is given null.
            updateLiveDataRegistration(0, viewModelText);

            if (viewModelText != null) {
                // read viewModel.text.getValue()
                viewModelTextGet = (java.lang.String) viewModelText.getValue();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            LiveData viewModelCreatedAt = null;
            if (viewModel != null) {
                // read viewModel.createdAtLiveData
                viewModelCreatedAt = viewModel.getCreatedAtLiveData();
            }
            updateLiveDataRegistration(1, viewModelCreatedAt);

            if (viewModelCreatedAt != null) {
                // read viewModel.createdAt.getValue()
                viewModelCreatedAtGet = (java.lang.String) viewModelCreatedAt.getValue();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            LiveData viewModelVoteScore = null;
            if (viewModel != null) {
                // read viewModel.voteScoreLiveData
                viewModelVoteScore = viewModel.getVoteScoreLiveData();
            }
            updateLiveDataRegistration(2, viewModelVoteScore);

            if (viewModelVoteScore != null) {
                // read viewModel.voteScore.getValue()
                viewModelVoteScoreGet = (java.lang.String) viewModelVoteScore.getValue();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            LiveData viewModelUsername = null;
            if (viewModel != null) {
                // read viewModel.usernameLiveData
                viewModelUsername = viewModel.getUsernameLiveData();
            }
            updateLiveDataRegistration(3, viewModelUsername);

            if (viewModelUsername != null) {
                // read viewModel.username.getValue()
                viewModelUsernameGet = (java.lang.String) viewModelUsername.getValue();
            }
        }
    }
    // Each view is written under the same mask that read its value, so an unread null is never
    // written over current text; voteScore goes to detailText and createdAt to label.
    if ((dirtyFlags & 0x34L) != 0) {
        com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.countText, viewModelVoteScoreGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.noteText, viewModelTextGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.contentText, viewModelCreatedAtGet);
    }
    // invalidateAll is the only method here that sets 0x20, so the listener is attached on full
    // rebinds, not on model or value changes.
    if ((dirtyFlags & 0x20L) != 0) {
        this.starIcon.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.titleText, viewModelUsernameGet);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onClick(int position, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    NoteItemViewModel viewModel = this.viewModel;



    // The field was copied to a local first, so the null check and the call see the same model; a
    // click with no model does nothing, and position is not used.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

        viewModel.handleClick();
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.text
      flag 1 (0x2L): viewModel.createdAt
      flag 2 (0x4L): viewModel.voteScore
      flag 3 (0x8L): viewModel.username
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): click listener
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((NoteItemViewModel) variable);
            return true;
        }
        return false;
    }
}
