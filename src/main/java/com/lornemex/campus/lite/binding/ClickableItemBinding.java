/*
 * Binds a clickable row (container, icon and label) to a WebLinkViewModel. setItem stores the item
 * and flags it dirty. executeBindings then copies the item's start icon and title into the views
 * and, on a full pass only, puts one click listener on the container. Clicks come back through
 * OnClickListener into onClick, which forwards to whatever item is set at click time, so the
 * listener never needs replacing when the item changes.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.generated.callback.OnClickListener;
import com.lornemex.campus.lite.main.home.WebLinkViewModel;

public class ClickableItemBinding extends TagItemBinding2 implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map: mapBindings finds all three views (slots 0 to 2) by their tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * One listener serves the binding's whole life; the 1 given at creation returns as sourceId in
     * onClick.
     */
    private final View.OnClickListener mCallback;

    // bit 0 (0x1L): item, bit 1 (0x2L): full rebind
    private long mDirtyFlags = -1L;

    public ClickableItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ClickableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed; views change only after setItem or
        // invalidateAll.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        rootLayout.setTag(null);
        iconView.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first executeBindings has a listener to attach.
        mCallback = new OnClickListener(this, 1);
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
    public void setItem(WebLinkViewModel item) {
        this.item = item;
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
        WebLinkViewModel item = this.item;
        // Defaults used when item is null: setItem(null) sets bit 0, so the next pass sends icon
        // resource 0 and a null title to setImageRes and setTextValue.
        int ItemStartIcon = 0;
        java.lang.String ItemTitle = null;
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.position (the icon resource)
                    ItemStartIcon = item.getPosition();
                    // read item.Title
                    ItemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.lornemex.campus.lite.binding.ViewExtKt.setImageRes(this.iconView, ItemStartIcon);
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.titleText, ItemTitle);
        }
        // Depends on the full-rebind bit alone, so the listener is set after construction or
        // invalidateAll, not again on each setItem.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(mCallback);
        }
    }

    /**
     * sourceId and the clicked view are ignored, since only one callback exists; a click before
     * any item is set does nothing.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        WebLinkViewModel item = this.item;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.openUrl();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setItem((WebLinkViewModel) variable);
            return true;
        }
        return false;
    }
}
