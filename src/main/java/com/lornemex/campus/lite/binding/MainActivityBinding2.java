/*
 * Binds the main activity layout, which has no data variables, by mapping thirty view slots and
 * handing them to MainActivityBinding. Slot 0 is the root DrawerLayout found by its binding tag.
 * Slots 1 to 29 come from the id table and cover the splash screen, the main fragment container,
 * the swipe-back introduction pager, the speech controls and detail panel, a toast image, the tab
 * bar and the left fragment. The constructor clears the root tag and then marks the binding dirty.
 * executeBindings only clears the flag, and field changes are ignored.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.tabs.TabLayout;
import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.act.customView.BoundViewPager;
import com.liuguangqiang.swipeback.SwipeBackLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class MainActivityBinding2 extends MainActivityBinding
{

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;

    public MainActivityBinding2(DataBindingComponent bindingComponent, View view) {
        // The slot count of 30 must exceed the largest index in sViewsWithIds (29). Otherwise
        // mapBindings has no room for left_fragment.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 30, sIncludes, sViewsWithIds));
    }

    /**
     * Uses bit 2, although no other bit exists here. Any non-zero value makes hasPendingBindings
     * true until executeBindings resets it.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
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
     * The local field count passed to the superclass is 0, so no observable is registered and this
     * handler never marks anything dirty.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    private MainActivityBinding2(DataBindingComponent bindingComponent, View view, Object aobj[]) {
        // Slots are passed in the superclass parameter order, not index order. For example, slot
        // 29 (left_fragment) is passed eighth as a FrameLayout, and slot 1, the splash-screen
        // layout, is passed near the end. Each cast must match the view type declared for that id
        // in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, view, 0, (DrawerLayout) aobj[0], (ImageView) aobj[8], (ConstraintLayout) aobj[7], (DotsIndicator) aobj[11], (View) aobj[9], (SwipeBackLayout) aobj[6], (BoundViewPager) aobj[10], (FrameLayout) aobj[29], (ImageView) aobj[14], (ConstraintLayout) aobj[4], (FrameLayout) aobj[5], (ConstraintLayout) aobj[27], (TabLayout) aobj[28], (View) aobj[23], (TextView) aobj[24], (TextView) aobj[25], (ImageView) aobj[16], (TextView) aobj[18], (ConstraintLayout) aobj[12], (ConstraintLayout) aobj[20], (TextView) aobj[22], (ScrollView) aobj[21], (ImageView) aobj[17], (ImageView) aobj[15], (View) aobj[19], (ImageView) aobj[13], (ImageView) aobj[2], (ConstraintLayout) aobj[1], (ImageView) aobj[3], (ImageView) aobj[26]);
        // Only the root carries a binding tag to clear. Every other view is located through the id
        // table.
        drawerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        // Each index is where mapBindings stores that view in the array, and the private
        // constructor reads it back by the same index. Changing an index here requires changing
        // the matching array entry in the superclass call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splashScreen_constraintLayout, 1);
        sViewsWithIds.put(R.id.splash_screen, 2);
        sViewsWithIds.put(R.id.splash_screen_text, 3);
        sViewsWithIds.put(R.id.main_constraintLayout, 4);
        sViewsWithIds.put(R.id.main_fragment, 5);
        sViewsWithIds.put(R.id.introduce_swipeBackLayout, 6);
        sViewsWithIds.put(R.id.introduce_constraintLayout, 7);
        sViewsWithIds.put(R.id.introduce_close_icon, 8);
        sViewsWithIds.put(R.id.introduce_separator, 9);
        sViewsWithIds.put(R.id.introduce_viewPager, 10);
        sViewsWithIds.put(R.id.introduce_dotIndicator, 11);
        sViewsWithIds.put(R.id.speech_control_constraintLayout, 12);
        sViewsWithIds.put(R.id.speechStop_icon, 13);
        sViewsWithIds.put(R.id.loop_icon, 14);
        sViewsWithIds.put(R.id.speechPrevious_icon, 15);
        sViewsWithIds.put(R.id.reSpeech_icon, 16);
        sViewsWithIds.put(R.id.speechNext_icon, 17);
        sViewsWithIds.put(R.id.speechContent_text, 18);
        sViewsWithIds.put(R.id.speech_separator, 19);
        sViewsWithIds.put(R.id.speech_detail_ConstraintLayout, 20);
        sViewsWithIds.put(R.id.speech_detail_content_scrollView, 21);
        sViewsWithIds.put(R.id.speech_detail_content, 22);
        sViewsWithIds.put(R.id.now_speech_separator, 23);
        sViewsWithIds.put(R.id.now_speech_text, 24);
        sViewsWithIds.put(R.id.now_speech_title, 25);
        sViewsWithIds.put(R.id.toast_image, 26);
        sViewsWithIds.put(R.id.main_tab_constraintLayout, 27);
        sViewsWithIds.put(R.id.main_tab_layout, 28);
        sViewsWithIds.put(R.id.left_fragment, 29);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
