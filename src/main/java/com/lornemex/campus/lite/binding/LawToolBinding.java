/*
 * Binds the home screen tool layout. The constructor maps forty views, from the search and tool
 * tiles to the banner pager and link sections, and passes them to HomeFragmentBinding's fields. No
 * view has a binding expression, so executeBindings only clears the dirty flag, and the
 * HomeBannerViewModel given to setViewModel is just stored. The dirty flag lets hasPendingBindings
 * report true until the first binding pass has run.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.home.HomeBannerViewModel;

public class LawToolBinding extends HomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.law_tool_constraintLayout, 1);
        sViewsWithIds.put(R.id.law_tool_scroll, 2);
        sViewsWithIds.put(R.id.law_tool_content_constraintLayout, 3);
        sViewsWithIds.put(R.id.home_tool_constraintLayout, 4);
        sViewsWithIds.put(R.id.search_tool_constraintLayout, 5);
        sViewsWithIds.put(R.id.search_tool_icon, 6);
        sViewsWithIds.put(R.id.search_tool_text, 7);
        sViewsWithIds.put(R.id.course_tool_constraintLayout, 8);
        sViewsWithIds.put(R.id.course_tool_icon, 9);
        sViewsWithIds.put(R.id.course_tool_text, 10);
        sViewsWithIds.put(R.id.event_tool_constraintLayout, 11);
        sViewsWithIds.put(R.id.event_tool_icon, 12);
        sViewsWithIds.put(R.id.event_tool_text, 13);
        sViewsWithIds.put(R.id.other_tool_constraintLayout, 14);
        sViewsWithIds.put(R.id.other_tool_icon, 15);
        sViewsWithIds.put(R.id.other_tool_text, 16);
        sViewsWithIds.put(R.id.search_anim_toolbar, 17);
        sViewsWithIds.put(R.id.search_anim, 18);
        sViewsWithIds.put(R.id.user_info_layout, 19);
        sViewsWithIds.put(R.id.navigation_icon, 20);
        sViewsWithIds.put(R.id.profile_avatar, 21);
        sViewsWithIds.put(R.id.home_banner_icon_cardView, 22);
        sViewsWithIds.put(R.id.home_banner_viewPager, 23);
        sViewsWithIds.put(R.id.link_resource_constraintLayout, 24);
        sViewsWithIds.put(R.id.good_resource_link_constraintLayout, 25);
        sViewsWithIds.put(R.id.good_resource_link_name, 26);
        sViewsWithIds.put(R.id.good_resource_link_icon, 27);
        sViewsWithIds.put(R.id.technology_tool_link_constraintLayout, 28);
        sViewsWithIds.put(R.id.technology_tool_link_name, 29);
        sViewsWithIds.put(R.id.technology_tool_link_icon, 30);
        sViewsWithIds.put(R.id.government_resource_link_constraintLayout, 31);
        sViewsWithIds.put(R.id.government_resource_link_name, 32);
        sViewsWithIds.put(R.id.government_resource_link_icon, 33);
        sViewsWithIds.put(R.id.search_resource_link_constraintLayout, 34);
        sViewsWithIds.put(R.id.search_resource_link_name, 35);
        sViewsWithIds.put(R.id.search_resource_link_icon, 36);
        sViewsWithIds.put(R.id.lifetime_button_cardView, 37);
        sViewsWithIds.put(R.id.lifetime_button_icon, 38);
        sViewsWithIds.put(R.id.lifetime_button_limit_time_text, 39);
    }

    /**
     * Starts at -1 and is replaced by 0x2 in the constructor. Any non-zero value only means a pass
     * is pending.
     */
    private long dirtyFlags = -1L;

    public LawToolBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 40 passed to mapBindings must equal the highest slot index plus one. Adding a view
        // means extending both sViewsWithIds and this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, includes, sViewsWithIds));
    }

    private LawToolBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed. Arguments are taken from the slots in the
        // superclass's parameter order rather than slot order: slot 8, the course tool layout,
        // comes first, and slot 0, the FrameLayout root, sits in the middle. A wrong index either
        // fails at the cast or binds the wrong view.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (ImageView) bindings[9], (TextView) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[11], (ImageView) bindings[12], (TextView) bindings[13], (androidx.constraintlayout.widget.ConstraintLayout) bindings[25], (ImageView) bindings[27], (TextView) bindings[26], (androidx.constraintlayout.widget.ConstraintLayout) bindings[31], (ImageView) bindings[33], (TextView) bindings[32], (com.google.android.material.card.MaterialCardView) bindings[22], (com.lornemex.campus.lite.main.act.customView.CustomDurationViewPager) bindings[23], (android.widget.FrameLayout) bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (android.widget.ScrollView) bindings[2], (com.google.android.material.card.MaterialCardView) bindings[37], (ImageView) bindings[38], (TextView) bindings[39], (androidx.constraintlayout.widget.ConstraintLayout) bindings[24], (ImageView) bindings[20], (androidx.constraintlayout.widget.ConstraintLayout) bindings[14], (ImageView) bindings[15], (TextView) bindings[16], (ImageView) bindings[21], (AppCompatEditText) bindings[18], (com.lornemex.campus.lite.main.act.customView.SearchToolbar) bindings[17], (androidx.constraintlayout.widget.ConstraintLayout) bindings[34], (ImageView) bindings[36], (TextView) bindings[35], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (ImageView) bindings[6], (TextView) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[28], (ImageView) bindings[30], (TextView) bindings[29], (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]);
        this.contentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns false for every id, because no LiveData or observable was ever registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the model only. No dirty bit is set and no rebind is requested.
     */
    @Override
    public void setViewModel(@Nullable HomeBannerViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    /**
     * Sets 0x2 and schedules a pass, which then clears the flag without touching any view.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
     * Clearing the flag under the same lock that invalidateAll and hasPendingBindings use keeps the
     * three consistent across threads.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((HomeBannerViewModel) variable);
            return true;
        }
        return false;
    }
}
