/*
 * Adds no fields or behaviour: an abstract ViewDataBinding whose constructor passes component,
 * root and local field count straight through.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {

    protected ViewBindingBase(Object _bindingComponent, View root_, int localFieldCount) {
        super(_bindingComponent, root_, localFieldCount);
    }

}
