/*
 * Declares the views of a forum row (board_post_item): the row layout, its title and subtitle
 * texts and icon, and the BoardInfoViewModel they show. PostItemBinding supplies setViewModel and
 * the binding work.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.board.create.BoardInfoViewModel;

public abstract class PostItemBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ImageView iconView;

    protected BoardInfoViewModel viewModel;

    protected PostItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, TextView subtitleText, TextView titleText, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.iconView = iconView;
    }

    public abstract void setViewModel(BoardInfoViewModel viewModel);
}
