/*
 * Binds one announcement card's views to a NoticeItemViewModel and sends taps on the card
 * container back to it. Setting the view model, or a change in either of its two observed values,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and refreshes only the views whose inputs are marked. Progress-bar
 * visibility and the icon bitmap come from values registered in local field slots 0 and 1, so
 * later changes to them trigger rebinds without the view model being set again.
 */
package com.lornemex.campus.lite.binding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.generated.callback.OnClickListener;
import com.lornemex.campus.lite.main.mine.NoticeItemViewModel;

public class AnnouncementCardBinding extends ItemCardBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the card view is looked up by id, landing in bindings slot 5; slots 0 to 4 are
        // filled from binding tags, which is why only those views have their tags cleared in the
        // constructor.
        sViewsWithIds.put(R.id.latest_ann_cardView, 5);
    }

    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Bit layout: 0x1 visibility value changed, 0x2 thumbnail value changed, 0x4 view model
     * replaced, 0x8 full invalidation; the -1 start value is overwritten by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public AnnouncementCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AnnouncementCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (androidx.cardview.widget.CardView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Callback id 1 is handed back to onClick; the listener is created once and attached in
        // the first binding pass.
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are replaced by 0x8; nothing is lost,
            // because every mask tested in executeBindings includes 0x8, so a full pass refreshes
            // every view and attaches the click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field ids match the slots passed to updateLiveDataRegistration in
                // executeBindings: 0 for the visibility value, 1 for the thumbnail.
                return onChangeViewModelHasData((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelThumbnail((MutableLiveData<Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasData(MutableLiveData<Boolean> ViewModelHasData, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value change reported for an observed value; any other id
            // returns false and requests no rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelThumbnail(MutableLiveData<Bitmap> ViewModelThumbnail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable NoticeItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 falls inside all three masks 0xc, 0xd and 0xe, so a new view model refreshes
            // the texts, the icon and the progress bar, and re-registers both observed values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one synchronized block means a change arriving
            // during this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelMessage = null;
        java.lang.Boolean viewModelHasDataGetValue = null;
        boolean viewModelHasDataGetValueBoolean = false;
        android.graphics.Bitmap viewModelThumbnailGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasData = null;
        androidx.lifecycle.LiveData<android.graphics.Bitmap> viewModelThumbnail = null;
        com.lornemex.campus.lite.main.mine.NoticeItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                    viewModelMessage = viewModel.getMessage();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelHasData = viewModel.getVisible();
                    }
                    // Registering even a null value drops the observer on the previous view
                    // model's value, so a replaced view model no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelHasData);


                if (viewModelHasData != null) {
                    viewModelHasDataGetValue = viewModelHasData.getValue();
                }
                // a missing value counts as false
                viewModelHasDataGetValueBoolean = ViewDataBinding.safeUnbox(viewModelHasDataGetValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        viewModelThumbnail = viewModel.getThumbnail();
                    }
                    updateLiveDataRegistration(1, viewModelThumbnail);


                if (viewModelThumbnail != null) {
                    viewModelThumbnailGetValue = viewModelThumbnail.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only full invalidation attaches the listener; setting a new view model needs no
            // reattach, because onClick reads viewModel at tap time.
            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewExtKt.setImageBitmapIfNotNull(this.icon, viewModelThumbnailGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewExtKt.setTextValue(this.titleText, viewModelMessage);
            ViewExtKt.setTextValue(this.dateText, viewModelTitle);
        }
        // Example: flags 0x1 alone (visibility changed) match 0xd but not 0xc or 0xe, so only the
        // progress bar is updated.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewExtKt.setVisible(this.progressBar, viewModelHasDataGetValueBoolean);
        }
    }

    @Override
    public final void onClick(int __internalCallbackId, android.view.View callbackArg_0) {
        com.lornemex.campus.lite.main.mine.NoticeItemViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap with no view model set does nothing; the callback id is not checked because the
        // container is the only view given this listener.
        if (viewModelJavaLangObjectNull) {
            viewModel.openLink();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((NoticeItemViewModel) variable);
            return true;
        }
        return false;
    }
}
