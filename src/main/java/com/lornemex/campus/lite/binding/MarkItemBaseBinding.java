/*
 * Abstract data-binding base for a marked-item layout. It holds five required views and a
 * VocMarkViewModel, and leaves setViewModel for a subclass to implement.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.act.mark.VocMarkViewModel;

public abstract class MarkItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    /**
     * Starts null. It is protected so a subclass's setViewModel can keep the view model its
     * binding code reads.
     */
    protected VocMarkViewModel mark;

    protected MarkItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, TextView titleView, ConstraintLayout containerLayout, ImageView leftIcon,
        ImageView rightIcon) {
        // _localFieldCount is passed unchanged to ViewDataBinding, which sizes its observer slots
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.containerLayout = containerLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    public abstract void setViewModel(@Nullable VocMarkViewModel mark);

}
