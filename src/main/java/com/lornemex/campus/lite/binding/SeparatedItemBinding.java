/*
 * Binds a list item to an ActViewModel, showing its title and move-date text and sending taps
 * on the item container and the icon back to it. setItem sets bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings rewrites the texts when either bit is set, but
 * attaches the two click listeners only on full invalidation. No fields are observed, so changes
 * inside the item appear only after setItem is called again.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.generated.callback.OnClickListener;
import com.lornemex.campus.lite.main.article.ActViewModel;

public class SeparatedItemBinding extends ItemLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the separator is found by id (slot 4); slots 0 to 3 come from binding tags, which
        // the constructor clears.
        sViewsWithIds.put(R.id.separator, 4);
    }

    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public SeparatedItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SeparatedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.view.View) bindings[4]
        );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // Callback ids 2 and 1 are what onClick switches on to tell an icon tap from a container
        // tap.
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable ActViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemMoveDateText = null;
        com.lornemex.campus.lite.main.article.ActViewModel item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemTitle = item.getTitle();
                    itemMoveDateText = item.getMoveDateText();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listeners read mItem when tapped, so attaching them once is enough and setItem
            // does not reattach them.
            this.rootLayout.setOnClickListener(mCallback1);
            this.iconView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With no item set, both texts are given null.
            ViewExtKt.setTextValue(this.titleText, itemTitle);
            ViewExtKt.setTextValue(this.subtitleText, itemMoveDateText);
        }
    }

    @Override
    public final void onClick(int __internalCallbackId, android.view.View callbackArg_0) {
        com.lornemex.campus.lite.main.article.ActViewModel item = mItem;
        boolean itemJavaLangObjectNull = false;
        // Before any item is set, taps on either view do nothing.
        itemJavaLangObjectNull = (item) != (null);
        switch(__internalCallbackId) {
            case 1: {

                if (itemJavaLangObjectNull) {
                    item.openFragment();
                }
                break;
            }
            case 2: {

                if (itemJavaLangObjectNull) {
                    item.openList();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setItem((ActViewModel) variable);
            return true;
        }
        return false;
    }
}
