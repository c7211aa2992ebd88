/*
 * Declares the view fields and item slot for a tag-like row bound to a WebLinkViewModel. A
 * concrete subclass supplies the three mapped views through the constructor and implements setItem
 * to store the model in item and refresh the row.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.home.WebLinkViewModel;

public abstract class TagItemBinding2 extends ViewDataBinding
{

    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final TextView titleText;
    protected WebLinkViewModel item;

    /**
     * The int is passed to ViewDataBinding unchanged. The three views are kept in the order given
     * and never reassigned.
     */
    protected TagItemBinding2(Object obj, View view, int i, ConstraintLayout rootLayout, ImageView iconView, TextView titleText) {
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleText = titleText;
    }

    public abstract void setItem(WebLinkViewModel weblinkviewmodel);
}
