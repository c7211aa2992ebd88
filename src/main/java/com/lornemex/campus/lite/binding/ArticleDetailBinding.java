/*
 * Binds a layout to the FavoriteItemBinding superclass fields without any view-model data. The
 * constructor maps nine views by id, with the root in slot 0, hands them to the superclass, stores
 * the binding on the root and schedules one binding pass. That pass only clears the dirty flag, so
 * hasPendingBindings is true only between an invalidation and the next pass.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;

public class ArticleDetailBinding extends FavoriteItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1–9 of the bindings array. Slot 0 is the root, found through its binding
     * tag rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.article_title, 1);
        sViewsWithIds.put(R.id.article_content, 2);
        sViewsWithIds.put(R.id.article_more_icon, 3);
        sViewsWithIds.put(R.id.article_legislativeReason, 4);
        sViewsWithIds.put(R.id.article_relateArticle, 5);
        sViewsWithIds.put(R.id.article_reference, 6);
        sViewsWithIds.put(R.id.article_shareNote, 7);
        sViewsWithIds.put(R.id.scroll_icon, 8);
        sViewsWithIds.put(R.id.separator, 9);
    }

    public ArticleDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ArticleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. The root layout comes first from slot
        // 0, and the separator from slot 9 is passed as a plain View. A changed view type at any
        // id makes its cast throw.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            );
        // Removes the root's binding tag after mapping, before setRootTag puts this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x1 and schedules a pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is updated; clearing the flag ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
