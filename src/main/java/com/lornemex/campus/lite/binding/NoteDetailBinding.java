/*
 * Abstract binding type for a layout driven by a NoteTopicViewModel. It stores eleven non-null
 * view references, among them title, time, content and count texts and several icons, set once in
 * the constructor. It leaves setViewModel to a concrete subclass, which also runs the binding
 * pass.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.act.note.NoteTopicViewModel;

public abstract class NoteDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final android.widget.ImageView rightIcon;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView moreIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.ImageView starIcon;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.view.View separator;
    @NonNull
    public final android.widget.ImageView menuIcon;
    /**
     * Named mViewmodel. It stays null until a subclass assigns it, and no getter exists here.
     */
    @Bindable
    protected NoteTopicViewModel mViewmodel;

    /**
     * Parameters come in the same order as the field declarations. A subclass must still match
     * them exactly, because several adjacent views are ImageViews and a swap would pass the casts
     * unnoticed.
     */
    protected NoteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView leftIcon
        , android.widget.ImageView rightIcon
        , android.widget.TextView titleText
        , android.widget.ImageView moreIcon
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView timeText
        , android.widget.TextView contentText
        , android.widget.ImageView starIcon
        , android.widget.TextView countText
        , android.view.View separator
        , android.widget.ImageView menuIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.moreIcon = moreIcon;
        this.rootLayout = rootLayout;
        this.timeText = timeText;
        this.contentText = contentText;
        this.starIcon = starIcon;
        this.countText = countText;
        this.separator = separator;
        this.menuIcon = menuIcon;
    }
    /**
     * A subclass implements this to store the model in mViewmodel and schedule the rebind.
     */
    public abstract void setViewModel(@Nullable com.lornemex.campus.lite.main.act.note.NoteTopicViewModel viewModel);
}
