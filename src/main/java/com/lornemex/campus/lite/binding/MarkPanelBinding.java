/*
 * Concrete data binding for a mark panel with a header, two texts and three icons, driven by a
 * CourtMarkViewModel. A dirty mask records what changed: the view model being set, the observed
 * selected LiveData changing, or the first bind. executeBindings reads and clears that mask under
 * a lock and updates only the views those bits affect. Clicks on the header and the first two
 * icons go through OnClickListener objects that call onClick with a source id, which forwards to the
 * view model only when one is set. The selected LiveData is registered as local field 0, so its
 * changes come back through onFieldChange.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.generated.callback.OnClickListener;
import com.lornemex.campus.lite.main.act.mark.CourtMarkViewModel;

public class MarkPanelBinding extends MarkBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the separator, a view with an id but no binding expression, to slot 6 of the bindings
   * array so mapBindings fills it in.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.separator, 6);
  }
  /**
   * The three listeners are created once in the constructor and reused; their ids 1, 2 and 3
   * select the branch taken in onClick.
   */
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback3;
  private final View.OnClickListener mCallback1;
  // 0x1: selected state changed, 0x2: view model changed, 0x4: initial binding
  private long mDirtyFlags = -1L;

  public MarkPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and fills a 7-slot array: slots 0 to 5 hold the tagged views
    // with expressions, and slot 6 holds the separator from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private MarkPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves one observable slot, used at index 0 for the selected
    // LiveData.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[5]
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
        , (TextView) bindings[1]
        , (View) bindings[6]
        );
    // Clears the binding tags that mapBindings used to locate these views.
    this.headerLayout.setTag(null);
    this.titleText2.setTag(null);
    this.firstIcon.setTag(null);
    this.secondIcon.setTag(null);
    this.thirdIcon.setTag(null);
    this.countText2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 3);
    mCallback1 = new OnClickListener(this, 1);
    // Schedules the first pass with only bit 0x4 set; because the 0x6 and 0x7 checks both include
    // 0x4, that pass also writes the texts and visibilities.
    invalidateAll();
  }

  /**
   * Overwrites the mask with 0x4 instead of OR-ing it, so any pending 0x1 or 0x2 bits are
   * replaced; the initial-binding bit still enables every branch of executeBindings.
   */
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit, including the 0x4 from invalidateAll, means executeBindings has not run since the
    // last change.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable CourtMarkViewModel ViewModel) {
    // The model is stored before the flag is raised, and executeBindings reads mViewModel only
    // when it runs, so the view model set last is the one displayed.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies observers of bindable property id 2, the id this binding uses for its view model.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the selected LiveData, is observed; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeLoadingState((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoadingState(androidx.lifecycle.MutableLiveData<Boolean> LoadingState, int fieldId) {
    // fieldId 0 is the library's whole-object change id, which LiveData observers report;
    // returning true makes the library schedule a rebind with bit 0x1 set.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and cleared under the lock so that a change arriving mid-bind sets fresh
    // bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelGetDate = null;
    int firstIconVisibility = 0;
    com.lornemex.campus.lite.main.act.mark.CourtMarkViewModel viewModel = mViewModel;
    int secondIconVisibility = 0;
    java.lang.Boolean viewModelSelectedGetValue = null;
    LiveData<java.lang.Boolean> viewModelSelected = null;
    boolean viewModelSelectedGetValueBoolean = false;
    int thirdIconVisibility = 0;
    java.lang.String viewModelTitleGetValue = null;

    // Title and date depend only on the model itself, so they are read only for the view-model bit
    // 0x2 or the initial bit 0x4.
    if ((dirtyFlags & 0x6L) != 0) {
                // read viewModel != null ? viewModel.title : null
                viewModelTitleGetValue = ((viewModel != null) ? (viewModel.getTitle()) : (null));
                // read viewModel != null ? viewModel.date : null
                viewModelGetDate = ((viewModel != null) ? (viewModel.getDate()) : (null));
    }
    // Mask 0x7 adds the selected-change bit, because the icon visibilities depend both on the
    // model and on its LiveData value.
    if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
              // read viewModel.selected
              viewModelSelected = viewModel.getSelected();
            }

            // Registering even a null LiveData drops the observer on the previous model's
            // LiveData, so only the current model's selected state can set bit 0x1.
            updateLiveDataRegistration(0, viewModelSelected);

            if (viewModelSelected != null) {
              // read viewModel.selected.getValue()
              viewModelSelectedGetValue = viewModelSelected.getValue();
            }

        // safeUnbox maps a null value, or a missing model, to false; with no view model the first
        // and third icons become GONE and the second VISIBLE.
        viewModelSelectedGetValueBoolean = safeUnbox(viewModelSelectedGetValue);
        if((dirtyFlags & 0x7L) != 0) {
          if(viewModelSelectedGetValueBoolean) {
                  dirtyFlags |= 0x10L;
                  dirtyFlags |= 0x40L;
          }
          else {
                  dirtyFlags |= 0x8L;
                  dirtyFlags |= 0x20L;
          }
        }

          // read viewModel.selected.getValue() ? View.VISIBLE : View.GONE
          firstIconVisibility = ((viewModelSelectedGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
          // read viewModel.selected.getValue() ? View.GONE : View.VISIBLE
          secondIconVisibility = ((viewModelSelectedGetValueBoolean) ? (View.GONE) : (View.VISIBLE));
          // read viewModel.selected.getValue() ? View.VISIBLE : View.GONE
          thirdIconVisibility = ((viewModelSelectedGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
    }
    // Listeners are attached only on the initial pass; later rebinds leave them in place, since
    // onClick reads mViewModel at click time.
    if ((dirtyFlags & 0x4L) != 0) {
      this.headerLayout.setOnClickListener(mCallback1);
      this.firstIcon.setOnClickListener(mCallback3);
      this.secondIcon.setOnClickListener(mCallback2);
    }

    if ((dirtyFlags & 0x6L) != 0) {
      ViewExtKt.setTextValue(this.titleText2, viewModelGetDate);
      ViewExtKt.setTextValue(this.countText2, viewModelTitleGetValue);
    }

    // The first and third icons are shown together and the second exactly when they are hidden, so
    // selected switches between two icon sets.
    if ((dirtyFlags & 0x7L) != 0) {
      this.firstIcon.setVisibility(firstIconVisibility);
      this.secondIcon.setVisibility(secondIconVisibility);
      this.thirdIcon.setVisibility(thirdIconVisibility);
    }
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // sourceId is the id given to the OnClickListener: 1 is the header, 2 the second icon, 3 the
    // first icon.
    switch(sourceId) {
      case 1: {
        com.lornemex.campus.lite.main.act.mark.CourtMarkViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that arrives before any view model is set is ignored rather than throwing.
        if (viewModelJavaLangObjectNull) {
          viewModel.onReferenceClick();
        }
        break;
      }
      case 2: {
        com.lornemex.campus.lite.main.act.mark.CourtMarkViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onBookmarkClick();
        }
        break;
      }
      case 3: {
        com.lornemex.campus.lite.main.act.mark.CourtMarkViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onRemoveClick();
        }
        break;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (2 == variableId) {
      setViewModel((CourtMarkViewModel) variable);
      return true;
    }
    return false;
  }
}
