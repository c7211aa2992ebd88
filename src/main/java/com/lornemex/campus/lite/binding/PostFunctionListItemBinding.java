/*
 * Binds a detail row to an ItemDetailViewModel: the title and state text views show getSpannable and
 * getDisplayText, and five views forward taps to separate model handlers. Each of those views gets a
 * OnClickListener carrying a source id, and onClick switches on that id to pick the handler.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings
 * uses those bits to decide what to update.
 */
package com.lornemex.campus.lite.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.article.ItemDetailViewModel;

public class PostFunctionListItemBinding extends ItemDetailBinding implements com.lornemex.campus.lite.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Nine slots: only the separator, slot 8, is found by id; slots 0 to 7 hold the root and the
    // seven views whose tags the constructor clears.
    sViewsWithIds.put(R.id.separator, 8);
  }

  // listeners
  @Nullable
  private final View.OnClickListener mCallback3;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback4;
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback5;

  public PostFunctionListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private PostFunctionListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[0]
      , (TextView) bindings[2]
      , (TextView) bindings[4]
      , (ImageView) bindings[1]
      , (TextView) bindings[6]
      , (TextView) bindings[5]
      , (TextView) bindings[7]
      , (TextView) bindings[3]
      , (View) bindings[8]
    );

    rootLayout.setTag(null);
    titleText.setTag(null);
    contentText.setTag(null);
    iconView.setTag(null);
    firstText.setTag(null);
    secondText.setTag(null);
    thirdText.setTag(null);
    fourthText.setTag(null);

    setRootTag(root);
    // Listeners
    mCallback1 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 2);
    mCallback3 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 4);
    mCallback4 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 5);
    mCallback5 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 3);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
        // Setting 0x2 asks for everything: the listeners are attached and both texts are refreshed
        // on the next pass.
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
  public void setViewModel(@Nullable ItemDetailViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Adds only 0x1, so a new model refreshes the texts, while the listeners, which read
      // this.viewModel when tapped, stay attached.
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
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    ItemDetailViewModel viewModel = this.viewModel;

    // An id with no case leaves the switch and does nothing, and every case skips its call when no
    // model is set.
    switch(sourceId) {
      case 3: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.copyArticle();
        }
        break;
      }
      case 1: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.openArticle();
        }
        break;
      }
      case 5: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.showInterpretations();
        }
        break;
      }
      case 4: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.shareArticle();
        }
        break;
      }
      case 2: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.showLawLinks();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means bits set by setViewModel during this pass
      // survive for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemDetailViewModel viewModel = this.viewModel;
    // viewModel.getSpannable()
    SpannableString viewModelTitle = null;
    // viewModel.getDisplayText()
    String viewModelStateText = null;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    // Example: the constructor leaves dirtyFlags at 0x2, so 0x2 & 0x3 is nonzero and both getters
    // run if a model is set; with a null model both texts are set to null.
    if ((dirtyFlags & 0x3L) != 0 && viewModelJavaLangObjectNull) {
      viewModelStateText = viewModel.getDisplayText();
      viewModelTitle = viewModel.getSpannable();
    }
    if ((dirtyFlags & 0x2L) != 0) {
        this.contentText.setOnClickListener(mCallback2);
        this.iconView.setOnClickListener(mCallback1);
        this.firstText.setOnClickListener(mCallback3);
        this.secondText.setOnClickListener(mCallback5);
        this.thirdText.setOnClickListener(mCallback4);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.titleText, viewModelTitle);
        com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.fourthText, viewModelStateText);
    }
  }
  // dirty flag: 0x1 view model changed, 0x2 full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (2 == variableId) {
      setViewModel((ItemDetailViewModel) variable);
      return true;
    }
    return false;
  }
}
