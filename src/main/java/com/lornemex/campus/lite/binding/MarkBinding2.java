/*
 * Binds an OtherLawMarkViewModel to a mark row: title, subtitle and count texts, plus left, right
 * and action icons whose visibility follows the model's selected LiveData. Setting the mark, or a
 * change in that LiveData, sets bits in dirtyFlags and requests a rebind. executeBindings later
 * takes and clears the flags under the lock and updates only the views those bits cover. Taps on
 * the row and its two icons arrive in onClick and are forwarded to the current mark, if one is
 * set.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.generated.callback.OnClickListener;
import com.lornemex.campus.lite.main.act.mark.OtherLawMarkViewModel;

public class MarkBinding2 extends MarkItemBinding3 implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the separator view, which has no binding expression, to slot 7 of the eight-slot array
     * built by mapBindings. Slots 0 to 6 hold the bound views that the constructor casts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.separator, 7);
    }

    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    /**
     * Bit 0x1 means the selected LiveData changed, 0x2 means a new mark was set, and 0x4 marks the
     * first pass, which also attaches the click listeners. The field starts at -1, so every bit
     * counts as pending until invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public MarkBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }

    private MarkBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observed slot, used for the selected LiveData.
        // The array indices must match the layout order; for example, bindings[6] becomes
        // titleText and bindings[1] becomes countText.
        super(bindingComponent, root, 1, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (TextView) bindings[6], (TextView) bindings[5], (ImageView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[4], (TextView) bindings[1], (View) bindings[7]);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.actionIcon.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // The ids passed here are what onClick switches on. Id 1 goes on container, id 3 on
        // leftIcon and id 2 on rightIcon, so the listener numbering does not follow the field
        // numbering.
        clickListener1 = new OnClickListener(this, 1);
        clickListener2 = new OnClickListener(this, 3);
        clickListener3 = new OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Only local field 0 is observed: the selected LiveData registered in executeBindings. Any
     * other id is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBoolChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 means the whole value changed. It sets the selection bit and returns true so the
     * runtime schedules a rebind; any other field id reports no change.
     */
    private boolean onBoolChanged(androidx.lifecycle.MutableLiveData<Boolean> BoolInput, int fieldId) {
        switch (fieldId) {
            // 0 means "all fields changed"
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the mark and sets 0x2 so the texts and visibility are recomputed. It then reports
     * property id 2 to observers before requesting the rebind.
     */
    @Override
    public void setMark(@Nullable OtherLawMarkViewModel Mark) {
        this.mark = Mark;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Overwrites the flags rather than ORing them, which drops any pending 0x1 or 0x2 bits. A full
     * pass still runs, because 0x4 falls inside both the 0x6 and 0x7 masks.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no mark bound, a tap is ignored. Id 1 calls onReferenceClick, id 2 calls
     * onBookmarkClick and id 3 calls onRemoveClick.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                OtherLawMarkViewModel MarkViewModel = mark;
                boolean MarkViewModelJavaLangObjectNull = false;



                MarkViewModelJavaLangObjectNull = (MarkViewModel) != (null);
                if (MarkViewModelJavaLangObjectNull) {




                    MarkViewModel.onReferenceClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                OtherLawMarkViewModel MarkViewModel = mark;
                boolean MarkViewModelJavaLangObjectNull = false;



                MarkViewModelJavaLangObjectNull = (MarkViewModel) != (null);
                if (MarkViewModelJavaLangObjectNull) {




                    MarkViewModel.onBookmarkClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                OtherLawMarkViewModel MarkViewModel = mark;
                boolean MarkViewModelJavaLangObjectNull = false;



                MarkViewModelJavaLangObjectNull = (MarkViewModel) != (null);
                if (MarkViewModelJavaLangObjectNull) {




                    MarkViewModel.onRemoveClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and resetting the field in one synchronized block means a flag set
        // by another thread during binding survives for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean markIsSelectedGetValue = null;
        OtherLawMarkViewModel mark = this.mark;
        int rightIconJavaLangObjectNullRightIconAndroidXDatabindingViewsGONEVISIBLE = 0;
        int leftIconJavaLangObjectNullLeftIconAndroidXDatabindingViewsGONEVISIBLE = 0;
        java.lang.String subtitleTextUtilGetTextMarkGetDateTime = null;
        boolean markIsSelectedGetValueAndroidXDatabindingViewDataBindingSafeUnboxMarkIsSelectedGetValue = false;
        java.lang.String titleTextUtilGetTextMarkGetTitle = null;
        boolean JavaLangObjectNullLeftIconAndroidXDatabindingViewsGONEVISIBLE = false;
        java.lang.String countTextUtilGetTextIntegerToStringMarkGetActiveCourseCount0 = null;
        LiveData<java.lang.Boolean> markIsSelected = null;

        // Any of the three bits recomputes visibility. With no mark, the texts stay null and
        // selection reads as false, so leftIcon and actionIcon become GONE and rightIcon becomes
        // VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {




            // read mark != null
            JavaLangObjectNullLeftIconAndroidXDatabindingViewsGONEVISIBLE = (mark) != null;
            // The texts depend only on the mark itself, so a selection change alone (0x1) skips
            // this block.
            if ((dirtyFlags & 0x6L) != 0) {


                if (JavaLangObjectNullLeftIconAndroidXDatabindingViewsGONEVISIBLE) {
                    // read mark.Title
                    titleTextUtilGetTextMarkGetTitle = mark.getTitle();
                    // read mark.date
                    subtitleTextUtilGetTextMarkGetDateTime = mark.getDate();
                    // read mark.number
                    countTextUtilGetTextIntegerToStringMarkGetActiveCourseCount0 = mark.getNumber();
                }
            }

            if (JavaLangObjectNullLeftIconAndroidXDatabindingViewsGONEVISIBLE) {
                // read mark.IsSelected
                markIsSelected = mark.getSelected();
            }
            // Registering null releases any LiveData previously observed in slot 0, so a replaced
            // or cleared mark stops triggering rebinds.
            updateLiveDataRegistration(0, markIsSelected);

            if (markIsSelected != null) {
                // read mark.IsSelected.getValue()
                markIsSelectedGetValue = markIsSelected.getValue();
            }

            // a null selection state counts as not selected
            markIsSelectedGetValueAndroidXDatabindingViewDataBindingSafeUnboxMarkIsSelectedGetValue = ViewDataBinding.safeUnbox(markIsSelectedGetValue);
            // These extra bits only record which branch was taken; nothing later in this method
            // tests them.
            if ((dirtyFlags & 0x7L) != 0) {
                if (markIsSelectedGetValueAndroidXDatabindingViewDataBindingSafeUnboxMarkIsSelectedGetValue) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // For example, selected true gives leftIcon VISIBLE and rightIcon GONE, while false or
            // null gives the reverse.
            if (markIsSelectedGetValueAndroidXDatabindingViewDataBindingSafeUnboxMarkIsSelectedGetValue) {
                leftIconJavaLangObjectNullLeftIconAndroidXDatabindingViewsGONEVISIBLE = View.VISIBLE;
                rightIconJavaLangObjectNullRightIconAndroidXDatabindingViewsGONEVISIBLE = View.GONE;
            } else {
                leftIconJavaLangObjectNullLeftIconAndroidXDatabindingViewsGONEVISIBLE = View.GONE;
                rightIconJavaLangObjectNullRightIconAndroidXDatabindingViewsGONEVISIBLE = View.VISIBLE;
            }
        }
        // Listeners are attached only on the 0x4 pass. They then stay in place and read whatever
        // mark is current when tapped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(this.clickListener1);
            this.leftIcon.setOnClickListener(this.clickListener2);
            this.rightIcon.setOnClickListener(this.clickListener3);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.titleText, titleTextUtilGetTextMarkGetTitle);
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.subtitleText, subtitleTextUtilGetTextMarkGetDateTime);
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.countText, countTextUtilGetTextIntegerToStringMarkGetActiveCourseCount0);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.leftIcon.setVisibility(leftIconJavaLangObjectNullLeftIconAndroidXDatabindingViewsGONEVISIBLE);
            this.rightIcon.setVisibility(rightIconJavaLangObjectNullRightIconAndroidXDatabindingViewsGONEVISIBLE);
            // actionIcon takes leftIcon's value, so it is shown exactly when the mark is selected.
            this.actionIcon.setVisibility(leftIconJavaLangObjectNullLeftIconAndroidXDatabindingViewsGONEVISIBLE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setMark((OtherLawMarkViewModel) variable);
            return true;
        }
        return false;
    }
}
