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

    public final ConstraintLayout rootContainer;
    public final ImageView iconImage;
    public final TextView labelText;
    protected WebLinkViewModel item;

    /**
     * The int is passed to ViewDataBinding unchanged. The three views are kept in the order given
     * and never reassigned.
     */
    protected TagItemBinding2(Object obj, View view, int i, ConstraintLayout rootContainer, ImageView iconImage, TextView labelText) {
        super(obj, view, i);
        this.rootContainer = rootContainer;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    public abstract void setItem(WebLinkViewModel weblinkviewmodel);
}
