/*
 * Ties a bookmark-article screen layout to a BookmarkActViewModel without binding any model value
 * to a view. The constructor maps nineteen views into the base class fields and marks the binding
 * dirty once; setModel only stores the reference, and executeBindings simply clears the flags, so
 * a pass never changes view content.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.article.BookmarkActViewModel;

public class FavoriteArticleBinding extends FavActArticleMainFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 18; slot 0 is the root constraintLayout, found by mapBindings
        // through its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fav_act_article_header, 1);
        sViewsWithIds.put(R.id.catalog_icon, 2);
        sViewsWithIds.put(R.id.fav_act_article_title, 3);
        sViewsWithIds.put(R.id.search_icon, 4);
        sViewsWithIds.put(R.id.search_constraintLayout, 5);
        sViewsWithIds.put(R.id.cancel_search, 6);
        sViewsWithIds.put(R.id.searchBar, 7);
        sViewsWithIds.put(R.id.searchEditText, 8);
        sViewsWithIds.put(R.id.fav_article_main_content_constraintLayout, 9);
        sViewsWithIds.put(R.id.progress, 10);
        sViewsWithIds.put(R.id.fav_act_article_swipe_refresh_layout, 11);
        sViewsWithIds.put(R.id.fav_act_article_recycler_view, 12);
        sViewsWithIds.put(R.id.recycler_view_side_view, 13);
        sViewsWithIds.put(R.id.delete_clickable_span_cardView, 14);
        sViewsWithIds.put(R.id.delete_clickable_span_imageView, 15);
        sViewsWithIds.put(R.id.display_feature_layout, 16);
        sViewsWithIds.put(R.id.display_feature_icon, 17);
        sViewsWithIds.put(R.id.display_feature_text, 18);
    }

    /**
     * Only bit 0x2 is ever set, by invalidateAll; no other method in this class sets a bit.
     * The start value is replaced during construction.
     */
    private long mDirtyFlags = -1L;

    public FavoriteArticleBinding(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // Nineteen slots: indices 0 to 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19
                , sIncludes, sViewsWithIds));
    }
    private FavoriteArticleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // 0 local fields, because nothing in the model is observed; onFieldChange therefore always
        // returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (com.google.android.material.card.MaterialCardView) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.TextView) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[10]
                , (com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView) bindings[13]
                , (androidx.appcompat.widget.Toolbar) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
                , (android.widget.ImageView) bindings[4]
        );
        // Only the root is found through a binding tag (slot 0), so only its tag is cleared.
        this.constraintLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since invalidateAll
            // leaves bit 0x2 set.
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
    public void setModel(@Nullable BookmarkActViewModel Model) {
        // No dirty bit is set here; since no view reads the model, a pass would change nothing
        // anyway. Null is accepted and simply stored.
        this.model = Model;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound from the model; only the dirty flags are cleared
        synchronized(this) {
            // Clearing under the lock keeps hasPendingBindings consistent with this reset when it
            // is called from another thread.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setModel((BookmarkActViewModel) variable);
            return true;
        }
        return false;
    }
}
