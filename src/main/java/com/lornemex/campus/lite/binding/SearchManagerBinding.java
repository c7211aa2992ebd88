/*
 * Concrete binding for a search and tag-entry layout. It maps fifteen id-bearing views plus the
 * root into the fields of AddTagFragmentBinding and stores a BoardPostTagViewModel. It binds no
 * expressions: executeBindings only clears the dirty flags and setViewModel only stores the model.
 * All view content must therefore be set by callers through the public fields.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.board.create.BoardPostTagViewModel;
import com.nex3z.flowlayout.FlowLayout;

public class SearchManagerBinding extends AddTagFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot of the 16-element bindings array that the constructor unpacks,
        // and slot 0 is the root layout. For example, R.id.return_icon goes to slot 3, which the
        // constructor casts to ImageView, so a slot changed here must also change there.
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.create_post_header_constraintLayout, 2);
        sViewsWithIds.put(R.id.return_icon, 3);
        sViewsWithIds.put(R.id.create_post_header_text, 4);
        sViewsWithIds.put(R.id.create_post_text, 5);
        sViewsWithIds.put(R.id.create_post_content_constraintLayout, 6);
        sViewsWithIds.put(R.id.search_separator_top, 7);
        sViewsWithIds.put(R.id.tag_title_layout, 8);
        sViewsWithIds.put(R.id.search_separator_bottom, 9);
        sViewsWithIds.put(R.id.create_post_tag_tool_constraintLayout, 10);
        sViewsWithIds.put(R.id.insert_post_tag_text, 11);
        sViewsWithIds.put(R.id.max_tag_text, 12);
        sViewsWithIds.put(R.id.post_search_manager_searchEditText, 13);
        sViewsWithIds.put(R.id.post_search_manager_content_constraintLayout, 14);
        sViewsWithIds.put(R.id.post_search_manager_recycler_view, 15);
    }

    private long mDirtyFlags = -1L;


    public SearchManagerBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // mapBindings fills 16 slots, one more than the highest index used in sViewsWithIds,
        // leaving slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private SearchManagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[2], (TextView) bindings[4], (ConstraintLayout) bindings[10], (TextView) bindings[5], (TextView) bindings[11], (TextView) bindings[12], (ConstraintLayout) bindings[14], (RecyclerView) bindings[15], (AppCompatEditText) bindings[13], (ContentLoadingProgressBar) bindings[1], (ImageView) bindings[3], (View) bindings[9], (View) bindings[7], (FlowLayout) bindings[8]
        );
        // Only the root's tag is cleared, as slot 0 is the only view not listed in sViewsWithIds.
        this.tagInputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable BoardPostTagViewModel viewModel) {
        // Stores the model without setting a dirty flag or requesting a rebind, so no view changes
        // as a result.
        this.viewModel = viewModel;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Flags start at -1 and this sets them to 0x2, so hasPendingBindings stays true until
            // the first executeBindings. The bit value itself is never inspected.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound here; clearing the flags only marks the pass as done.
            mDirtyFlags = 0;
        }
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
        // No observable fields are tracked, so this always reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((BoardPostTagViewModel) variable);
            return true;
        }
        return false;
    }
}
