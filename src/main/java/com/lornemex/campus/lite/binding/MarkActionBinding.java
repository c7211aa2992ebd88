/*
 * Binds a folder-mark action bar to a FolderMarkViewModel. Two LiveData values from the view model
 * are observed: slot 0 holds the icon resource and slot 1 the selected flag. dirtyFlags records
 * what changed. onFieldChange sets the bit for an observed value, setViewModel sets bit 4, and
 * invalidateAll sets bit 8. executeBindings takes and clears those bits under the lock, then updates
 * only the views whose masks match. Taps on the four clickable views go through OnClickListener
 * instances to onClick, which calls the view model method chosen by the listener id.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.generated.callback.OnClickListener;
import com.lornemex.campus.lite.main.act.mark.FolderMarkViewModel;

public class MarkActionBinding extends MarkEditBinding implements OnClickListener.Listener
{

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener fourthClickListener;
    /**
     * Bit 1 means the icon LiveData changed, bit 2 the selected LiveData, bit 4 a new view model,
     * and bit 8 a full rebind. The initial -1 sets every bit.
     */
    private long dirtyFlags = -1L;

    public MarkActionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Runs for observed field 0, which executeBindings registers as the icon-resource LiveData.
     * Index 0 sets bit 1, so the next pass re-reads the icon; any other index is reported as
     * unhandled.
     */
    private boolean onCountChanged(androidx.lifecycle.MutableLiveData<Integer> countLiveData, int index) {
        switch (index) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Runs for observed field 1, the selected LiveData registered in executeBindings. Index 0 sets
     * bit 2, so the next pass recomputes the visibility of the clear and save icons.
     */
    private boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<Boolean> enabledLiveData, int index) {
        switch (index) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Sends a change to the handler for its slot, using the slot numbers passed to
     * updateLiveDataRegistration. An unknown slot returns false and marks nothing dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int index) {
        switch (localFieldId) {
            case 0:
                return onCountChanged((androidx.lifecycle.MutableLiveData<Integer>) object, index);
            case 1:
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, index);
        }
        return false;
    }

    /**
     * Bit 4 is part of masks 13, 14 and 12, so a new view model refreshes the icon, the
     * selection-driven visibility and the name text together.
     */
    @Override
    public void setViewModel(FolderMarkViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * This assigns bit 8 rather than OR-ing it in. Bit 8 is in every mask, so the next pass
     * rebinds all views and attaches the click listeners again.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Each case checks viewModel for null, so taps before setViewModel do nothing. Listener ids
     * match the constructor: 1 is the container, 2 the edit text, 3 the clear icon and 4 the back
     * icon.
     */
    @Override
    public final void onClick(int i, View view) {
        FolderMarkViewModel viewModel = mViewModel;
        boolean flag = false;
        switch (i) {
            case 1:
                if (viewModel != null)
                    flag = true;
                if (flag)
                    viewModel.navigateByUserType();
                break;
            case 2:
                if (viewModel != null)
                    flag = true;
                if (flag)
                    viewModel.onActionClick();
                break;
            case 3:
                if (viewModel != null)
                    flag = true;
                if (flag)
                    viewModel.deleteFolder();
                break;
            case 4:
                if (viewModel != null)
                    flag = true;
                if (flag)
                    viewModel.onClick();
                break;
        }

    }

    /**
     * The flags are copied and zeroed under the lock, so a change that arrives during this pass
     * sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        String s = null;
        int i;
        int j;
        long l1;
        synchronized (this) {
            l1 = dirtyFlags;
            dirtyFlags = 0L;
        }
        FolderMarkViewModel viewmodel = mViewModel;
        // Mask 15 covers every bit. If none is set, the icon id and visibility default to 0 and no
        // view is touched below, because every later check is a subset of 15.
        if ((15L & l1) != 0L) {
            if ((13L & l1) != 0L) {
                LiveData<Integer> iconResLiveData;
                if (viewmodel != null)
                    iconResLiveData = viewmodel.getIconRes();
                else
                    iconResLiveData = null;
                // Registering the current icon LiveData in slot 0 routes its later changes to
                // onCountChanged. When the view model is null, null is registered.
                updateLiveDataRegistration(0, iconResLiveData);
                Integer integer;
                if (iconResLiveData != null)
                    integer = iconResLiveData.getValue();
                else
                    integer = null;
                // safeUnbox turns a null value, or a missing LiveData, into 0, so setImageRes
                // receives 0 instead of throwing.
                j = ViewDataBinding.safeUnbox(integer);
            } else {
                j = 0;
            }
            long l2 = 14L & l1;
            if (l2 != 0L) {
                LiveData<Boolean> selectedLiveData;
                if (viewmodel != null)
                    selectedLiveData = viewmodel.getSelected();
                else
                    selectedLiveData = null;
                // Slot 1 ties the selected LiveData to onEnabledChanged, so a change in selection
                // sets bit 2.
                updateLiveDataRegistration(1, selectedLiveData);
                Boolean boolean1;
                if (selectedLiveData != null)
                    boolean1 = selectedLiveData.getValue();
                else
                    boolean1 = null;
                boolean flag = ViewDataBinding.safeUnbox(boolean1);
                if (l2 != 0L)
                    if (flag)
                        l1 |= 32L;
                    else
                        l1 |= 16L;
                // Selection drives visibility: true gives 0 (View.VISIBLE) and false or null gives
                // 8 (View.GONE). The value is applied to both clearIcon and saveIcon further down.
                if (flag)
                    i = 0;
                else
                    i = 8;
            } else {
                i = 0;
            }
            // The name is read only when bit 4 or 8 is set. It is not observed, so a changed name
            // shows only after setViewModel or invalidateAll.
            if ((12L & l1) != 0L && viewmodel != null)
                s = viewmodel.getName();
        } else {
            i = 0;
            j = 0;
        }
        if ((13L & l1) != 0L)
            ViewExtKt.setImageRes(backIcon, j);
        // Listeners are attached only when the full-rebind bit is set, which happens in the
        // constructor and on each invalidateAll call.
        if ((8L & l1) != 0L) {
            backIcon.setOnClickListener(fourthClickListener);
            container.setOnClickListener(firstClickListener);
            editText.setOnClickListener(secondClickListener);
            clearIcon.setOnClickListener(thirdClickListener);
        }
        if ((12L & l1) != 0L)
            ViewExtKt.setTextValue(editText, s);
        if ((14L & l1) != 0L) {
            clearIcon.setVisibility(i);
            saveIcon.setVisibility(i);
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

    private MarkActionBinding(DataBindingComponent bindingComponent, View view, Object aobj[]) {
        // The local field count of 2 matches the two LiveData slots. Array indices follow the
        // superclass parameter order: 4 is the back icon, 0 the container, 1 the edit text, 2 the
        // clear icon, 3 the save icon and 5 the separator.
        super(bindingComponent, view, 2, (ImageView) aobj[4], (ConstraintLayout) aobj[0], (EditText) aobj[1], (ImageView) aobj[2], (ImageView) aobj[3], (View) aobj[5]);
        backIcon.setTag(null);
        container.setTag(null);
        editText.setTag(null);
        clearIcon.setTag(null);
        saveIcon.setTag(null);
        setRootTag(view);
        // The second OnClickListener argument is the id that onClick switches on.
        firstClickListener = new OnClickListener(this, 1);
        secondClickListener = new OnClickListener(this, 2);
        fourthClickListener = new OnClickListener(this, 4);
        thirdClickListener = new OnClickListener(this, 3);
        // Runs last, after the listeners exist, so the first binding pass can attach them.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the separator has an id entry, at index 5. The other five views are found through
        // binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.separator, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((FolderMarkViewModel) variable);
            return true;
        }
        return false;
    }
}
