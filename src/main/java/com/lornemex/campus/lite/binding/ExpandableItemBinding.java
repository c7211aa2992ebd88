/*
 * Binds a ReferenceArticleItem to a card row with an icon, seven text views and a separator.
 * setItem stores the item and marks it dirty. The later executeBindings pass writes the item's
 * spannable title and title into titleText and fourthText, and on a full rebind it attaches five click
 * listeners. Each listener carries a source id, and onClick switches on that id
 * to call the matching handler on the current item. Dirty bits in mDirtyFlags, guarded by the
 * instance lock, tie the setters to the rebind.
 */
package com.lornemex.campus.lite.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.generated.callback.OnClickListener;
import com.lornemex.campus.lite.main.reference.ReferenceArticleItem;

public class ExpandableItemBinding extends CardItemBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Puts the separator at slot 8 of the 9-slot bindings array.
    sViewsWithIds.put(R.id.separator, 8);
  }

  private final View.OnClickListener mCallback2;

  private final View.OnClickListener mCallback3;

  private final View.OnClickListener mCallback4;

  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback5;

  // dirty flag: 0x1 = item changed, 0x2 = full rebind including listeners
  private long mDirtyFlags = -1L;

  public ExpandableItemBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, sViewsWithIds));
  }

  private ExpandableItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts depend on the view type at each slot; a mismatch makes construction fail with
    // ClassCastException.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[3], (View) bindings[8]);
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.contentText.setTag(null);
    this.iconView.setTag(null);
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    this.thirdText.setTag(null);
    this.fourthText.setTag(null);
    setRootTag(root);
    // Field numbers do not follow source ids; through executeBindings the ids map as 1 icon, 2
    // subtitle, 3 count, 4 date and 5 author, matching the switch cases below.
    mCallback2 = new OnClickListener(this, 4);
    mCallback3 = new OnClickListener(this, 5);
    mCallback4 = new OnClickListener(this, 2);
    mCallback1 = new OnClickListener(this, 3);
    mCallback5 = new OnClickListener(this, 1);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // 0x2 alone passes both the 0x3 text mask and the listener mask, so a full rebind refreshes
      // texts and listeners together.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // mDirtyFlags starts at -1, so pending is already true before the first invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setItem(ReferenceArticleItem Item) {
    this.mItem = Item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property-change listeners of this binding before the rebind is requested.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing in one locked step lets a setItem during the pass raise new bits and
    // schedule its own pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemStatus = null;
    ReferenceArticleItem item = mItem;
    SpannableString itemTitle = null;
    // Example: setItem alone leaves dirtyFlags at 0x1, so title and status are rewritten while the
    // 0x2 listener block is skipped.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves both values null, and null is passed to setTextValue for both views.
      if (item != null) {
        itemStatus = item.getTitle();
        // The title is a SpannableString while the status is a String; both go to the same
        // setTextValue helper.
        itemTitle = item.getSpannableTitle();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewExtKt.setTextValue(this.titleText, itemTitle);
      ViewExtKt.setTextValue(this.fourthText, itemStatus);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.contentText.setOnClickListener(mCallback4);
      this.iconView.setOnClickListener(mCallback5);
      this.firstText.setOnClickListener(mCallback2);
      this.secondText.setOnClickListener(mCallback1);
      this.thirdText.setOnClickListener(mCallback3);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // A source id outside 1 to 5 matches no case and the click is ignored.
    switch(sourceId) {
      case 1: {
        boolean itemJavaLangObjectNull = false;
        // The item is read at click time, so each handler targets the latest model, and a click
        // with no item set is dropped.
        ReferenceArticleItem item = mItem;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
          item.openArticleFunctionList();
        }
        break;
      }
      case 2: {
        boolean itemJavaLangObjectNull = false;
        ReferenceArticleItem item = mItem;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
          item.openLegislativeReasonList();
        }
        break;
      }
      case 3: {
        boolean itemJavaLangObjectNull = false;
        ReferenceArticleItem item = mItem;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
          item.openRelateArticle();
        }
        break;
      }
      case 4: {
        boolean itemJavaLangObjectNull = false;
        ReferenceArticleItem item = mItem;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
          item.openRelateReferenceList();
        }
        break;
      }
      case 5: {
        boolean itemJavaLangObjectNull = false;
        ReferenceArticleItem item = mItem;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
          item.openNavigationNote();
        }
        break;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (2 == variableId) {
      setItem((ReferenceArticleItem) variable);
      return true;
    }
    return false;
  }
}
