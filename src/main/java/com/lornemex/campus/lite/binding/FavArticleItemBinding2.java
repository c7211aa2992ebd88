/*
 * Binds a favourite-article row that has no data variables. Every view is found through the id
 * table and passed to FavArticleItemBinding, and the binding pass only clears the dirty flag. The
 * constructor maps ten slots: slot 0 is the root layout found by its binding tag, and slots 1 to 9
 * come from sViewsWithIds. It then clears the root tag and marks the binding dirty, so
 * hasPendingBindings stays true until the first executeBindings call.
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

public class FavArticleItemBinding2 extends FavArticleItemBinding
{

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;

    public FavArticleItemBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Sets the only flag this binding uses. executeBindings clears it, and no other state is
     * involved.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }

        }
        return false;
    }

    /**
     * Nothing is observed, because the local field count passed to the superclass is 0, so any
     * field-change notice is ignored.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    private FavArticleItemBinding2(DataBindingComponent bindingComponent, View view, Object aobj[]) {
        // Array entries are passed in the superclass parameter order, not index order. For
        // example, slot 2 (fav_article_content) is cast to HighlightTextView and passed second
        // after the root, and slot 1, the title, is passed ninth.
        super(bindingComponent, view, 0, (ConstraintLayout) aobj[0], (HighlightTextView) aobj[2], (ImageView) aobj[4], (TextView) aobj[5], (ImageView) aobj[3], (TextView) aobj[7], (TextView) aobj[6], (TextView) aobj[8], (TextView) aobj[1], (View) aobj[9]);
        root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fav_article_title, 1);
        sViewsWithIds.put(R.id.fav_article_content, 2);
        sViewsWithIds.put(R.id.fav_article_more_icon, 3);
        sViewsWithIds.put(R.id.fav_article_delete_icon, 4);
        sViewsWithIds.put(R.id.fav_article_legislativeReason, 5);
        sViewsWithIds.put(R.id.fav_article_relateArticle, 6);
        sViewsWithIds.put(R.id.fav_article_reference, 7);
        sViewsWithIds.put(R.id.fav_article_shareNote, 8);
        sViewsWithIds.put(R.id.separator, 9);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
