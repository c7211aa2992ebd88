/*
 * Binds one list row to a PrecedentReferenceViewModel. Title, date and source id fill the title,
 * subtitle and count views, and two click callbacks route taps on the whole row and on the icon to
 * onDetailClick and onListClick. setViewModel and invalidateAll set bits in mDirtyFlags under the
 * object's lock. executeBindings() consumes those bits to refresh the views, and onClick dispatches on the
 * callback id.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.generated.callback.OnClickListener;
import com.lornemex.campus.lite.main.reference.PrecedentReferenceViewModel;

public class ActionItemBinding extends ContentBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The separator is matched by id only and lands in slot 5; slots 1 to 4 hold the tagged count,
    // icon, subtitle and title views.
    sViewsWithIds.put(R.id.separator, 5);
  }
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;

  // 0x1: view model changed, 0x2: full rebind
  private long mDirtyFlags = -1L;
  public ActionItemBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots, indices 0 to 5, as read by the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order is not field order: countView comes from slot 1 and titleView from slot 4.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        , (View) bindings[5]
        );
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.iconView.setTag(null);
    this.countView.setTag(null);
    setRootTag(root);
    // The ids 2 and 1 are the cases onClick switches on: 1 for the row, 2 for the icon.
    mCallback2 = new OnClickListener(this, 2);
    mCallback1 = new OnClickListener(this, 1);
    // Leaves mDirtyFlags at 2, so the first binding pass attaches both listeners and writes all
    // three texts.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(PrecedentReferenceViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Adds bit 0x1 without clearing a pending 0x2, so a pending listener pass is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and zeroed together so changes made while binding are kept for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelTitle = null;
    String viewModelDate = null;
    PrecedentReferenceViewModel viewModel = this.viewModel;
    String viewModelSourceId = null;

    // Either bit refreshes the three strings; with a null view model all three stay null and are
    // written as null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          // read viewModel.sourceId
          viewModelSourceId = viewModel.getSourceId();
          // read viewModel.title
          viewModelTitle = viewModel.getTitle();
          // read viewModel.date
          viewModelDate = viewModel.getDate();
        }
    }
    // Both listeners are fixed objects, so they are attached only when bit 0x2 is set, not on
    // every view-model change.
    if ((dirtyFlags & 0x2L) != 0) {
      this.rootLayout.setOnClickListener(mCallback1);
      this.iconView.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The title feeds titleView, and countView shows the source id rather than a count.
      ViewExtKt.setTextValue(this.titleView, viewModelTitle);
      ViewExtKt.setTextValue(this.subtitleView, viewModelDate);
      ViewExtKt.setTextValue(this.countView, viewModelSourceId);
    }
  }

  @Override
  public final void onClick(int callbackArg_0, View callbackArg_1) {
    // Read once so the null check and the call see the same reference.
    PrecedentReferenceViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // An id other than 1 or 2 matches no case and does nothing; with a null view model neither
    // handler is called.
    switch(callbackArg_0) {
      case 1: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onDetailClick();
        }
        break;
      }
      case 2: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onListClick();
        }
        break;
      }
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so there is never a change to report.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (2 == variableId) {
      setViewModel((PrecedentReferenceViewModel) variable);
      return true;
    }
    return false;
  }
}
