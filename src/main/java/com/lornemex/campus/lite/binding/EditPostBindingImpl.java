/*
 * Ties the edit post screen to its layout. The constructor collects sixteen views and passes them
 * to EditPostBinding, among them the header, the post text, the tag tool bar, a tag FlowLayout,
 * the search field, its result list and a progress bar. A presenter can be set, but
 * executeBindings writes no view. The binding therefore only provides typed view access, and the
 * dirty flag merely tracks whether a pass is still pending.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;

public class EditPostBindingImpl extends EditPostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Every id maps to a fixed slot that the constructor casts to a specific type. For
        // example, post_search_manager_searchEditText is slot 13 and is cast to AppCompatEditText,
        // so changing a slot here without the matching cast gives a ClassCastException when the
        // layout is bound.
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.edit_post_header_constraintLayout, 2);
        sViewsWithIds.put(R.id.return_icon, 3);
        sViewsWithIds.put(R.id.edit_post_header_text, 4);
        sViewsWithIds.put(R.id.edit_post_text, 5);
        sViewsWithIds.put(R.id.edit_post_content_constraintLayout, 6);
        sViewsWithIds.put(R.id.search_separator_top, 7);
        sViewsWithIds.put(R.id.tag_title_layout, 8);
        sViewsWithIds.put(R.id.search_separator_bottom, 9);
        sViewsWithIds.put(R.id.edit_post_tag_tool_constraintLayout, 10);
        sViewsWithIds.put(R.id.insert_post_tag_text, 11);
        sViewsWithIds.put(R.id.max_tag_text, 12);
        sViewsWithIds.put(R.id.post_search_manager_searchEditText, 13);
        sViewsWithIds.put(R.id.post_search_manager_content_constraintLayout, 14);
        sViewsWithIds.put(R.id.post_search_manager_recycler_view, 15);
    }

    public EditPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: ids fill slots 1 to 15, and the root, found by its tag, fills slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private EditPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor's parameters, not the slot numbers. Slot 0
        // comes first, but slot 6 is second and slot 1 only twelfth.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            , (com.nex3z.flowlayout.FlowLayout) bindings[8]
            );
        // Only the root carries a binding tag to clear; the other views are found by id.
        this.titleContainer.setTag(null);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.lornemex.campus.lite.main.board.create.ArticleViewModel Presenter) {
        // Only stores the reference. executeBindings reads no presenter, so no flag is set and no
        // rebind is asked for.
        this.viewModel = Presenter;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((com.lornemex.campus.lite.main.board.create.ArticleViewModel) variable);
            return true;
        }
        return false;
    }
}
