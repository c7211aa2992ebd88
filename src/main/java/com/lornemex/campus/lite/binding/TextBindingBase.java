/*
 * Abstract data-binding base that only stores the title TextView given by a subclass and passes
 * the component, root and observed-field count up to ViewDataBinding.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The base Binding
 */
public abstract class TextBindingBase extends ViewDataBinding {

    public final android.widget.TextView titleText;

    protected TextBindingBase(Object bindingComponent, View root
        , int localFieldCount
        , android.widget.TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

}
