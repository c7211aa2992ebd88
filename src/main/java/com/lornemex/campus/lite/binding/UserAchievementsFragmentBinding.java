/*
 * Concrete binding for user_achievements_fragment, created by the app's DataBinderMapperImpl for
 * the root tag "layout/user_achievements_fragment_0". The layout binds no variable: every view
 * below is found by its id through sViewsWithIds (slots 1 to 34, slot 0 is the root) and held in
 * a final field. UserCenterFragment inflates this layout directly and looks its views up by id;
 * setVariable therefore accepts no variable and executeBindings has nothing to apply.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;

/**
 * Each public view field is final and set once in the constructor from the array that mapBindings
 * fills, so a field never changes for the life of the binding.
 */
public class UserAchievementsFragmentBinding extends ViewDataBinding {

    /**
     * Null because the layout has no include tags, so mapBindings fills no slots for included
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its slot in the bindings array. Each slot number must be unique
     * and below the 35 passed to mapBindings. The cast in the constructor for that slot must match
     * the view's class in the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_sign_up_constraintLayout, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.sign_up_icon, 3);
        sViewsWithIds.put(R.id.sign_up_time, 4);
        sViewsWithIds.put(R.id.my_post_constraintLayout, 5);
        sViewsWithIds.put(R.id.my_post_icon, 6);
        sViewsWithIds.put(R.id.my_post, 7);
        sViewsWithIds.put(R.id.my_post_count, 8);
        sViewsWithIds.put(R.id.my_post_unit, 9);
        sViewsWithIds.put(R.id.my_note_constraintLayout, 10);
        sViewsWithIds.put(R.id.my_note_icon, 11);
        sViewsWithIds.put(R.id.my_note, 12);
        sViewsWithIds.put(R.id.my_note_count, 13);
        sViewsWithIds.put(R.id.my_note_unit, 14);
        sViewsWithIds.put(R.id.my_post_reply_count_constraintLayout, 15);
        sViewsWithIds.put(R.id.my_post_reply_icon, 16);
        sViewsWithIds.put(R.id.my_post_reply, 17);
        sViewsWithIds.put(R.id.my_post_reply_count, 18);
        sViewsWithIds.put(R.id.my_post_reply_unit, 19);
        sViewsWithIds.put(R.id.my_post_like_count_constraintLayout, 20);
        sViewsWithIds.put(R.id.my_post_like_icon, 21);
        sViewsWithIds.put(R.id.my_post_like, 22);
        sViewsWithIds.put(R.id.my_post_like_count, 23);
        sViewsWithIds.put(R.id.my_post_like_unit, 24);
        sViewsWithIds.put(R.id.my_reply_count_constraintLayout, 25);
        sViewsWithIds.put(R.id.my_reply_icon, 26);
        sViewsWithIds.put(R.id.my_reply, 27);
        sViewsWithIds.put(R.id.my_reply_count, 28);
        sViewsWithIds.put(R.id.my_reply_unit, 29);
        sViewsWithIds.put(R.id.my_reply_like_count_constraintLayout, 30);
        sViewsWithIds.put(R.id.my_reply_like_icon, 31);
        sViewsWithIds.put(R.id.my_reply_like, 32);
        sViewsWithIds.put(R.id.my_reply_like_count, 33);
        sViewsWithIds.put(R.id.my_reply_like_unit, 34);
    }

    /**
     * Slot 0, the layout's root element. The constructor casts it to LinearLayout, so changing the
     * root's type in the XML needs this field changed too.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ConstraintLayout mySignUpConstraintLayout;
    @NonNull
    public final TextView userName;
    @NonNull
    public final ImageView signUpIcon;
    @NonNull
    public final TextView signUpTime;
    @NonNull
    public final ConstraintLayout myPostConstraintLayout;
    @NonNull
    public final ImageView myPostIcon;
    @NonNull
    public final TextView myPost;
    @NonNull
    public final TextView myPostCount;
    @NonNull
    public final TextView myPostUnit;
    @NonNull
    public final ConstraintLayout myNoteConstraintLayout;
    @NonNull
    public final ImageView myNoteIcon;
    @NonNull
    public final TextView myNote;
    @NonNull
    public final TextView myNoteCount;
    @NonNull
    public final TextView myNoteUnit;
    @NonNull
    public final ConstraintLayout myPostReplyCountConstraintLayout;
    @NonNull
    public final ImageView myPostReplyIcon;
    @NonNull
    public final TextView myPostReply;
    @NonNull
    public final TextView myPostReplyCount;
    @NonNull
    public final TextView myPostReplyUnit;
    @NonNull
    public final ConstraintLayout myPostLikeCountConstraintLayout;
    @NonNull
    public final ImageView myPostLikeIcon;
    @NonNull
    public final TextView myPostLike;
    @NonNull
    public final TextView myPostLikeCount;
    @NonNull
    public final TextView myPostLikeUnit;
    @NonNull
    public final ConstraintLayout myReplyCountConstraintLayout;
    @NonNull
    public final ImageView myReplyIcon;
    @NonNull
    public final TextView myReply;
    @NonNull
    public final TextView myReplyCount;
    @NonNull
    public final TextView myReplyUnit;
    @NonNull
    public final ConstraintLayout myReplyLikeCountConstraintLayout;
    @NonNull
    public final ImageView myReplyLikeIcon;
    @NonNull
    public final TextView myReplyLike;
    @NonNull
    public final TextView myReplyLikeCount;
    @NonNull
    public final TextView myReplyLikeUnit;

    public UserAchievementsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 35 slots are the root at 0 plus the 34 mapped ids. Adding a view to sViewsWithIds
        // means this count must be raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private UserAchievementsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. With none, onFieldChange below has
        // nothing to receive.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, which held the layout tag the mapper read, so the view no longer
        // carries it. setRootTag below then links the root back to this binding.
        this.rootLayout.setTag(null);
        // Each cast assumes the view type that the layout gives that slot. A mismatch throws
        // ClassCastException while the binding is built.
        this.mySignUpConstraintLayout = (ConstraintLayout) bindings[1];
        this.userName = (TextView) bindings[2];
        this.signUpIcon = (ImageView) bindings[3];
        this.signUpTime = (TextView) bindings[4];
        this.myPostConstraintLayout = (ConstraintLayout) bindings[5];
        this.myPostIcon = (ImageView) bindings[6];
        this.myPost = (TextView) bindings[7];
        this.myPostCount = (TextView) bindings[8];
        this.myPostUnit = (TextView) bindings[9];
        this.myNoteConstraintLayout = (ConstraintLayout) bindings[10];
        this.myNoteIcon = (ImageView) bindings[11];
        this.myNote = (TextView) bindings[12];
        this.myNoteCount = (TextView) bindings[13];
        this.myNoteUnit = (TextView) bindings[14];
        this.myPostReplyCountConstraintLayout = (ConstraintLayout) bindings[15];
        this.myPostReplyIcon = (ImageView) bindings[16];
        this.myPostReply = (TextView) bindings[17];
        this.myPostReplyCount = (TextView) bindings[18];
        this.myPostReplyUnit = (TextView) bindings[19];
        this.myPostLikeCountConstraintLayout = (ConstraintLayout) bindings[20];
        this.myPostLikeIcon = (ImageView) bindings[21];
        this.myPostLike = (TextView) bindings[22];
        this.myPostLikeCount = (TextView) bindings[23];
        this.myPostLikeUnit = (TextView) bindings[24];
        this.myReplyCountConstraintLayout = (ConstraintLayout) bindings[25];
        this.myReplyIcon = (ImageView) bindings[26];
        this.myReply = (TextView) bindings[27];
        this.myReplyCount = (TextView) bindings[28];
        this.myReplyUnit = (TextView) bindings[29];
        this.myReplyLikeCountConstraintLayout = (ConstraintLayout) bindings[30];
        this.myReplyLikeIcon = (ImageView) bindings[31];
        this.myReplyLike = (TextView) bindings[32];
        this.myReplyLikeCount = (TextView) bindings[33];
        this.myReplyLikeUnit = (TextView) bindings[34];
        setRootTag(root);
        // Marks the one dirty bit and schedules a rebind, so the first executeBindings only clears
        // the flags.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding defines. During construction this also
                // replaces the all-ones start value of mDirtyFlags, which Java assigns after
                // super() returns and before the constructor body runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so a
        // pending invalidate is not missed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True only between an invalidateAll and the next executeBindings.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The false result tells any generic caller that the id is not recognised, whatever id or
        // value is passed, including null.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0 in the constructor), so there is never a
        // change to handle and false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags. After this, hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
