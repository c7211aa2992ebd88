/*
 * Concrete binding for a favorite act article item. It resolves the root ConstraintLayout and nine
 * ID'd children into the fields of FavActArticleItemViewBinding. The static map gives each ID a
 * slot in the array that mapBindings fills, and the private constructor casts each slot to the
 * type the parent expects. No expressions are bound, so construction only retags the root and
 * requests one rebind, and executeBindings just clears the dirty flag.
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
import com.lornemex.campus.lite.main.act.customView.HighlightTextView;

public class FavActArticleBinding extends FavActArticleItemViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must stay in step with the constructor's casts and with the size 10 given
        // to mapBindings: nine IDs plus slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fav_act_article_title, 1);
        sViewsWithIds.put(R.id.fav_act_article_content, 2);
        sViewsWithIds.put(R.id.fav_act_article_more_icon, 3);
        sViewsWithIds.put(R.id.fav_act_article_legislativeReason, 4);
        sViewsWithIds.put(R.id.fav_act_article_relateArticle, 5);
        sViewsWithIds.put(R.id.fav_act_article_reference, 6);
        sViewsWithIds.put(R.id.fav_act_article_shareNote, 7);
        sViewsWithIds.put(R.id.scroll_icon, 8);
        sViewsWithIds.put(R.id.separator, 9);
    }

    public FavActArticleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FavActArticleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor, not slot order. For example, the content
        // HighlightTextView from slot 2 is passed second, while the title from slot 1 is passed
        // eighth.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (HighlightTextView) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (HighlightTextView) bindings[1]
            , (ImageView) bindings[8]
            , (View) bindings[9]
            );
        this.itemLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so the binding reports pending work until
        // executeBindings runs once.
        invalidateAll();
    }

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
        // No observable fields are registered (the local field count is 0), so there is never a
        // change that needs a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
