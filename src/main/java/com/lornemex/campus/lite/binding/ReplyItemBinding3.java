/*
 * Data-binding class that shows a CatalogItemViewModel in a row. The trailing title LiveData goes
 * to titleView, the leading title LiveData to contentView and the indented name to countView, and
 * a click on replyLayout calls triggerShowFragment. Bits in mDirtyFlags record what changed: 0x1
 * the title value, 0x2 the subtitle value, 0x4 a new view model, 0x8 everything. Change callbacks
 * and setViewModel only set bits under the object lock. executeBindings later takes and clears the
 * bits and updates only the views whose mask overlaps them.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.article.CatalogItemViewModel;
import com.lornemex.campus.lite.generated.callback.OnClickListener;

public class ReplyItemBinding3 extends ReplyItemBinding2 implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // separator has no binding expression, so it is found by this id and stored in slot 4 of
        // the array mapBindings fills.
        sViewsWithIds.put(R.id.separator, 4);
    }
    private final android.view.View.OnClickListener mCallback1;

    public ReplyItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 to 3 hold the views that have bindings, and 4 holds separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReplyItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields: slot 0 is the title LiveData and slot 1 the subtitle
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.replyLayout.setTag(null);
        this.titleView.setTag(null);
        this.countView.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        // The id 1 is handed back to onClick as sourceId; this class has only this one click
        // source.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, because 0x8 alone falls within every
                // mask used in executeBindings, so the next pass fills all views and attaches the
                // listener.
                mDirtyFlags = 0x8L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CatalogItemViewModel ViewModel) {
        // The 0x4 bit reruns all three text bindings but not the click listener, which depends
        // only on 0x8.
        mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so a change that arrives while the
            // views are updated sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleValue = null;
        java.lang.String viewModelIndentedName = null;
        java.lang.String viewModelSubtitleValue = null;
        LiveData<java.lang.String> viewModelSubtitle = null;
        CatalogItemViewModel viewModel = mViewModel;
        LiveData<java.lang.String> viewModelTitle = null;

        // Each mask includes 0x4 and 0x8, so a new view model or a full invalidation refreshes
        // that view. For example, dirtyFlags 0x1 matches 0xd but not 0xc or 0xe, so only titleView
        // is updated.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        viewModelIndentedName = viewModel.getIndentedName();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelTitle = viewModel.getTrailingTitle();
                    }
                    updateLiveDataRegistration(0, viewModelTitle);


                    // A null view model or a null LiveData leaves the value null, and that null is
                    // what setTextValue receives.
                    if (viewModelTitle != null) {
                        viewModelTitleValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        viewModelSubtitle = viewModel.getLeadingTitle();
                    }
                    updateLiveDataRegistration(1, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        viewModelSubtitleValue = viewModelSubtitle.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.replyLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewExtKt.setTextValue(this.titleView, viewModelTitleValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewExtKt.setTextValue(this.countView, viewModelIndentedName);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewExtKt.setTextValue(this.contentView, viewModelSubtitleValue);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackView) {
        // sourceId is ignored because mCallback1 is the only listener; a click before a view model
        // is set does nothing.
        CatalogItemViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.triggerShowFragment();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((CatalogItemViewModel) variable);
            return true;
        }
        return false;
    }
}
