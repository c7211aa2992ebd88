/*
 * Binds an InboxItemViewModel to an option row. Its title, subtitle and date set the three text
 * views, its selectedState LiveData sets the avatar's visibility and its readState LiveData sets
 * the divider's. Setting the item, or a change in either LiveData, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then snapshots and clears the bits and updates only the views
 * tied to them. Clicks go through two OnClickListener instances with source ids 1 and 2, which call
 * onOpenClick or onDeleteClick on whichever item is current when the click happens.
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

import com.lornemex.campus.lite.generated.callback.OnClickListener;
import com.lornemex.campus.lite.main.inbox.InboxItemViewModel;

public class OptionItemBinding extends ListItemBinding4 implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public OptionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of slots, the root and five child views, that the private constructor
        // reads back by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: local field 0 is item.selectedState and 1 is item.readState, matching the cases
        // in onFieldChange and the ids given to updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[5]
            );
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.contentText.setTag(null);
        this.dateText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Both listeners are created once. They are attached only when the invalidate-all bit is
        // processed, so replacing the item never re-registers them; onClick reads item at click
        // time instead.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is bit 3, invalidate all. Every mask in executeBindings includes it, so the
            // first pass writes every view and attaches the listeners.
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
        // localFieldId identifies which LiveData reported a change; ids other than 0 and 1 are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDataFlag((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeLoadingFlag((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataFlag(androidx.lifecycle.MutableLiveData<Boolean> data, int fieldId) {
        // fieldId 0 means the whole value changed. That sets the bit for item.selectedState, and returning
        // true reports the change as handled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
                return false;
        }
    }
    private boolean onChangeLoadingFlag(androidx.lifecycle.MutableLiveData<Boolean> loading, int fieldId) {
        // Same rule for item.readState, which sets bit 1 so only the divider's visibility is
        // recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
                return false;
        }
    }

    @Override
    public void setItem(@Nullable InboxItemViewModel Item) {
        // Sets bit 2 before requesting a rebind. Property id 2 is announced so anything observing
        // this binding's item property is told.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings({"ConstantConditions"})
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving while views are being
        // written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InboxItemViewModel item = this.mItem;
        String itemDetail = null;
        String itemTitle = null;
        String itemSubtitle = null;
        int itemDataViewVISIBLEViewGONE = 0;
        int itemLoadingViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc is item or invalidate all. A LiveData change alone (0x1 or 0x2) skips re-reading
            // the text, and a null item leaves all three strings null.
            if ((dirtyFlags & 0xcL) != 0) {
                if (item != null) {
                    itemDetail = item.getDate();
                    itemTitle = item.getTitle();
                    itemSubtitle = item.getSubtitle();
                }
            }
            // 0xd is data, item or invalidate all. Re-registering field 0 against the current
            // item's selectedState moves observation off the previous item's LiveData when the item
            // changes.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Boolean> itemData = null;
                if (item != null) {
                    // read item.selectedState
                    itemData = item.getSelectedState();
                }
                updateLiveDataRegistration(0, itemData);

                // safeUnbox turns a missing item, LiveData or value into false, so the avatar is
                // GONE. For example, flags 0x4 with data holding true give VISIBLE.
                boolean itemDataGetValue = ViewDataBinding.safeUnbox(itemData != null ? itemData.getValue() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (itemDataGetValue) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // item.selectedState.value ? View.VISIBLE : View.GONE
                itemDataViewVISIBLEViewGONE = itemDataGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Boolean> itemLoading = null;
                if (item != null) {
                    // read item.readState
                    itemLoading = item.getReadState();
                }
                // Re-registers field 1 against the current item's readState LiveData, or clears it
                // when there is no item.
                updateLiveDataRegistration(1, itemLoading);

                // The value is negated: readState true gives GONE for the divider, while readState
                // false or null gives VISIBLE.
                boolean itemNotLoading = !ViewDataBinding.safeUnbox(itemLoading != null ? itemLoading.getValue() : null);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (itemNotLoading) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // item.readState.value ? View.GONE : View.VISIBLE
                itemLoadingViewGONEViewVISIBLE = itemNotLoading ? View.VISIBLE : View.GONE;
            }
        }
        // After setItem alone the flags are 0x4, so this block is skipped and the listeners from
        // the first pass stay in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.iconView.setOnClickListener(mCallback2);
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.iconView.setVisibility(itemDataViewVISIBLEViewGONE);
        }
        // setTextValue is also called with null strings when item is null.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewExtKt.setTextValue(this.titleText, itemTitle);
            ViewExtKt.setTextValue(this.contentText, itemSubtitle);
            ViewExtKt.setTextValue(this.dateText, itemDetail);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.divider.setVisibility(itemLoadingViewGONEViewVISIBLE);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source id 1 belongs to the row's listener and 2 to the avatar's. A null item makes
        // either click do nothing.
        switch(sourceId) {
            case 1: {
                InboxItemViewModel item1 = mItem;
                if (item1 != null) {
                    item1.onOpenClick();
                }
                break;
            }
            case 2: {
                InboxItemViewModel item1 = mItem;
                if (item1 != null) {
                    item1.onDeleteClick();
                }
                break;
            }
        }
    }

    // bit 0: item.selectedState, bit 1: item.readState, bit 2: item, bit 3: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setItem((InboxItemViewModel) variable);
            return true;
        }
        return false;
    }
}
