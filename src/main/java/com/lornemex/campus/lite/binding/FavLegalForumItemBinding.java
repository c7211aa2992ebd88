/*
 * Binds a LegalMarkViewModel to one list item with a title, subtitle and description plus a
 * checked/unchecked toggle. Setting the model, a change in its checked LiveData, and invalidateAll
 * each set a bit in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of
 * the flags, clears them under the lock, and refreshes only the views those bits cover. Three
 * OnClickListener instances route item, check and uncheck taps back through onClick to the current
 * model.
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
import androidx.lifecycle.MutableLiveData;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.generated.callback.OnClickListener;
import com.lornemex.campus.lite.main.act.mark.LegalMarkViewModel;

public class FavLegalForumItemBinding extends MarkItemBinding5 implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Gives the separator view slot 7 of the eight-slot array that mapBindings fills.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  private final View.OnClickListener clickListener1;
  
  private final View.OnClickListener clickListener2;
  
  private final View.OnClickListener clickListener3;
  
  /**
   * Bit 0x1 marks a checked LiveData change, 0x2 a new mark, and 0x4 the full refresh requested by
   * invalidateAll.
   */
  private long mDirtyFlags;
  
  static {
    sViewsWithIds.put(R.id.separator, 7);
  }
  
  public FavLegalForumItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  
  private FavLegalForumItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (ConstraintLayout)bindings[0], (TextView)bindings[6], (TextView)bindings[5], (ImageView)bindings[3], (ImageView)bindings[2], (ImageView)bindings[4], (TextView)bindings[1], (View)bindings[7]);
    // Starts fully dirty; invalidateAll just below replaces this with 0x4, so the first
    // executeBindings sets listeners, texts and visibilities together.
    this.mDirtyFlags = -1L;
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.firstIcon.setTag(null);
    this.secondIcon.setTag(null);
    this.thirdIcon.setTag(null);
    this.countText.setTag(null);
    setRootTag(root);
    this.clickListener2 = new OnClickListener(this, 2);
    this.clickListener3 = new OnClickListener(this, 3);
    this.clickListener1 = new OnClickListener(this, 1);
    invalidateAll();
  }
  
  /**
   * Only fieldId 0 counts as a change; it sets bit 0x1, so the next pass refreshes visibilities
   * but leaves the texts untouched.
   */
  private boolean onChangeChecked(MutableLiveData<Boolean> checked, int fieldId) {
    if (fieldId != 0)
      return false; 
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
      return true;
    } 
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Because the flags are read and cleared under the lock, flags set by another thread during
    // this pass are kept for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    LegalMarkViewModel legalMarkViewModel = this.mMark;
    String subtitle = null;
    String title;
    String description;
    // checkedVisibility applies to the views shown while checked, uncheckedVisibility to the other one
    int checkedVisibility = 0;
    int uncheckedVisibility;
    if ((dirtyFlags & 0x7L) != 0L) {
      // Texts are read only for a new mark or a full refresh; on a LiveData-only change (flags
      // 0x1) they stay null, but the text setters below are skipped in that case too.
      if ((dirtyFlags & 0x6L) != 0L && legalMarkViewModel != null) {
        title = legalMarkViewModel.getTitle();
        description = legalMarkViewModel.getDate();
        subtitle = legalMarkViewModel.getReferenceId();
      } else {
        title = null;
        description = null;
        subtitle = null;
      } 
      LiveData<Boolean> checked;
      if (legalMarkViewModel != null) {
        checked = legalMarkViewModel.getCheckedLiveData();
      } else {
        checked = null;
      } 
      // Registers the current checked LiveData in slot 0 and replaces any earlier registration, so
      // a replaced mark stops delivering the old model's updates.
      updateLiveDataRegistration(0, checked);
      // A null model, null LiveData or null value unboxes to false, which leaves the item in its
      // unchecked state.
      boolean isChecked = ViewDataBinding.safeUnbox((checked != null) ? checked.getValue() : null);
      if ((dirtyFlags & 0x7L) != 0L) {
        if (isChecked) {
          dirtyFlags = dirtyFlags | 0x10L | 0x40L;
        } else {
          dirtyFlags = dirtyFlags | 0x8L | 0x20L;
        } 
      } 
      // Example: checked true gives uncheckedVisibility 8 (GONE) and checkedVisibility 0
      // (VISIBLE); false gives the reverse.
      uncheckedVisibility = isChecked ? 8 : 0;
      if (!isChecked)
        checkedVisibility = 8; 
    } else {
      title = null;
      description = null;
      uncheckedVisibility = 0;
    } 
    // Listeners depend on no data, so they are attached only on the full refresh.
    if ((dirtyFlags & 0x4L) != 0L) {
      this.rootLayout.setOnClickListener(this.clickListener1);
      this.firstIcon.setOnClickListener(this.clickListener3);
      this.secondIcon.setOnClickListener(this.clickListener2);
    } 
    if ((dirtyFlags & 0x6L) != 0L) {
      ViewExtKt.setTextValue(this.titleText, subtitle);
      ViewExtKt.setTextValue(this.subtitleText, description);
      ViewExtKt.setTextValue(this.countText, title);
    } 
    if ((dirtyFlags & 0x7L) != 0L) {
      this.firstIcon.setVisibility(checkedVisibility);
      this.secondIcon.setVisibility(uncheckedVisibility);
      this.thirdIcon.setVisibility(checkedVisibility);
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
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }
  
  @Override
  public final void onClick(int sourceId, View view) {
    // sourceId 2 belongs to the button shown while unchecked and calls openInMain, and sourceId 3
    // belongs to the one shown while checked and calls removeFromFolder; sourceId 1 is the whole
    // item and calls openDetail. With a null mark the tap is ignored.
    if (sourceId != 1) {
      if (sourceId != 2) {
        if (sourceId == 3) {
          LegalMarkViewModel legalMarkViewModel = this.mMark;
          if (legalMarkViewModel != null)
            legalMarkViewModel.removeFromFolder(); 
        } 
      } else {
        LegalMarkViewModel legalMarkViewModel = this.mMark;
        if (legalMarkViewModel != null)
          legalMarkViewModel.openInMain(); 
      } 
    } else {
      LegalMarkViewModel legalMarkViewModel = this.mMark;
      if (legalMarkViewModel != null)
        legalMarkViewModel.openDetail(); 
    } 
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return (localFieldId != 0) ? false : onChangeChecked((MutableLiveData<Boolean>)object, fieldId);
  }
  
  @Override
  public void setMark(LegalMarkViewModel mark) {
    this.mMark = mark;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (2 == variableId) {
      setMark((LegalMarkViewModel) variable);
      return true;
    }
    return false;
  }
}
