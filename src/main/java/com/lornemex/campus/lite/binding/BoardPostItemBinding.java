/*
 * Binds a BoardPostTagViewModel to a row made of a constraint root and two text views. setPost
 * raises bit 0 of dirtyFlags, and invalidateAll resets the flags to bit 1 alone. executeBindings() copies the
 * flags and clears them under the lock, reads the title and post-count text from the post, and
 * writes both through ViewExtKt.setTextValue; when bit 1 is set it also gives the root its click
 * listener. A click on the root calls selectTag on the post held at that moment and does nothing
 * when none is set.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.generated.callback.OnClickListener;
import com.lornemex.campus.lite.main.act.post.board.BoardPostTagViewModel;

public class BoardPostItemBinding extends PostBoardItemBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings() reports pending work until the first executeBindings() pass
     * clears it. Every read and write of this field happens inside synchronized (this).
     */
    private long dirtyFlags = -1;
    /**
     * Built once in the constructor with this binding as its handler. executeBindings() attaches it to the root
     * only on passes where bit 1 is set.
     */
    private final View.OnClickListener clickListener;

    public BoardPostItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 3 views, which the private constructor reads from indexes 0, 1 and
        // 2 of the returned array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPost(BoardPostTagViewModel post) {
        // The field is written before the bit is raised, so a pass that sees bit 0 also sees this
        // post.
        this.post = post;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any pending bit 0. Nothing is lost, because 0x2 alone passes
            // both the 0x3 and the 0x2 tests in executeBindings().
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        BoardPostTagViewModel item = post;
        boolean hasItem = (item != null);
        // A null post turns the click into a no-op instead of a NullPointerException.
        if (hasItem) {
            item.selectTag();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing inside one lock means a setPost that races with this pass raises
            // its bit again. That change is then handled on a later pass rather than lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String subtitle = null;
        String title = null;
        BoardPostTagViewModel item = post;
        boolean hasItem = (item != null);
        // Bit 0: the post changed, bit 1: full rebind requested.
        if (((dirtyFlags & 0x3) != 0)) {
            // With no post both strings stay null, and on a 0x3 pass those nulls are still handed
            // to setTextValue.
            if (hasItem) {
                title = item.getTitle();
                subtitle = item.getPostCountText();
            }
        }
        // Example: after setPost alone the snapshot is 1, and 1 & 0x2 is 0, so the listener is
        // left as it was. After invalidateAll the snapshot is 2 and the listener is set.
        if (((dirtyFlags & 0x2) != 0)) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if (((dirtyFlags & 0x3) != 0)) {
            ViewExtKt.setTextValue(this.titleText, subtitle);
            ViewExtKt.setTextValue(this.subtitleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is pending, including the -1 state before the first pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private BoardPostItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
              (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll raises bit 1, so the field is already set when executeBindings() attaches
        // it. The 1 is never read by onClick, which ignores sourceId.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass gets a local field count of 0, and every id, 0 included, returns false.
        switch (localFieldId) {
            case 0 :
                return false;

        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setPost((BoardPostTagViewModel) variable);
            return true;
        }
        return false;
    }
}
