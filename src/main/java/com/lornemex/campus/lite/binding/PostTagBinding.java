/*
 * Binds a post-tag row layout that has no data variables, so binding work only clears a dirty
 * flag. The public constructor maps the inflated views into a three-slot array: slot 0 is the root
 * layout, and slots 1 and 2 are the views listed in sViewsWithIds. The private constructor hands
 * those slots to ImageTextBinding and then marks the binding dirty. With nothing observed,
 * hasPendingBindings stays true only until the first executeBindings call.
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

public class PostTagBinding extends ImageTextBinding
{

    /**
     * No included layouts. The id table lets mapBindings place post_tag_view at index 1 and
     * post_tag_remove at index 2 of the three-slot array.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public PostTagBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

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

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    /**
     * Slot 2 is passed as the ImageView and slot 1 as the TextView, in the order the superclass
     * constructor declares them; the local field count of 0 means nothing is observed.
     */
    private PostTagBinding(DataBindingComponent bindingComponent, View view, Object aobj[]) {
        super(bindingComponent, view, 0, (ImageView) aobj[2], (TextView) aobj[1]);
        rootLayout = (ConstraintLayout) aobj[0];
        // Clears the binding tag on the root once it has been mapped.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.post_tag_view, 1);
        sViewsWithIds.put(R.id.post_tag_remove, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
