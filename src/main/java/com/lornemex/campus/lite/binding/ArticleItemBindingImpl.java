/*
 * Binds one article row: the constructor fills the inherited view fields from the inflated layout,
 * and the title of an ArticleTitleViewModel is copied into titleText. setItem stores the model,
 * sets dirty bit 0x1 and asks for a rebind. The library later calls executeBindings, which takes
 * and clears the dirty bits under the lock and pushes the title through ViewExtKt.setTextValue.
 * The constructor marks everything dirty, so the first pass always writes the text, even before
 * any item is set.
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

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.article.ArticleTitleViewModel;

public class ArticleItemBindingImpl extends SearchResultItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found only by id get fixed slots 2 to 4. Slots 0 and 1 are filled from the
        // layout's binding tags, which is why mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.textView5, 2);
        sViewsWithIds.put(R.id.imageView11, 3);
        sViewsWithIds.put(R.id.view2, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ArticleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ArticleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable field is watched. The slot casts must
        // follow the parent constructor's parameter order, so slot 1 is the title view whose tag
        // is cleared below.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[4]
            );
        // Clearing the binding tags on titleText and the root container stops them from being read
        // again as binding markers.
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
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

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. 0x2 alone already passes the 0x3 test in
            // executeBindings, so every bound view is rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable ArticleTitleViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // Example: a fresh binding holds 0x2. After setItem it holds 0x3, and one
            // executeBindings run serves both requests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed in one locked step. A setItem that arrives while
            // views are being written sets a new bit and gets its own pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String ItemTitle = null;
        com.lornemex.campus.lite.main.article.ArticleTitleViewModel Item = item;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the title stays null, and null is passed on to setTextValue.
                if (Item != null) {
                    // read Item.title
                    ItemTitle = Item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtKt.setTextValue(this.titleText, ItemTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setItem((ArticleTitleViewModel) variable);
            return true;
        }
        return false;
    }
}
