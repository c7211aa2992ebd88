/*
 * Declares an abstract binding for a card row tied to a NoticeItemViewModel. It holds six views as
 * public final fields and a protected model field, and leaves setViewModel for a subclass to
 * implement.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.mine.NoticeItemViewModel;

public abstract class ItemCardBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    /**
     * The model is protected so subclasses can store it; it stays null until a model is set. No
     * getter is declared here.
     */
    protected NoticeItemViewModel viewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and fixes how many observed-field slots
     * the subclass can register.
     */
    protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, ConstraintLayout rootLayout, ImageView icon, TextView titleText,
            TextView dateText, ContentLoadingProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.titleText = titleText;
        this.dateText = dateText;
        this.progressBar = progressBar;
    }

    /**
     * The parameter may be null, so implementations must accept null as a way to clear the model.
     */
    public abstract void setViewModel(@Nullable NoticeItemViewModel viewModel);
}
