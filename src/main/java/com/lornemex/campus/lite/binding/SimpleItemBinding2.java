/*
 * Holds the five views of a simple item layout: a root and an inner constraint layout plus three
 * text views, each stored once in a final field. No model slot or setter is declared, so any
 * binding logic belongs to a subclass.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleItemBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    /**
     * Views are stored in parameter order. The two ConstraintLayout and three TextView parameters
     * can be swapped without a compile error.
     */
    protected SimpleItemBinding2(Object _bindingComponent, View root_, int localFieldCount,
            ConstraintLayout rootLayout, TextView titleText, ConstraintLayout contentLayout,
            TextView subtitleText, TextView footerText) {
        super(_bindingComponent, root_, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

}
