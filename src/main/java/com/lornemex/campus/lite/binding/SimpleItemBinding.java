/*
 * Declares the views of a two-text item and the ReferenceContentViewModel it shows. A subclass
 * supplies setViewModel and the binding work, and the constructor only stores the views that
 * subclass located.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.reference.ReferenceContentViewModel;

public abstract class SimpleItemBinding extends ViewDataBinding {
    public final ConstraintLayout layout;
    public final TextView firstText;
    public final TextView secondText;

    protected ReferenceContentViewModel viewModel;

    protected SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layout, TextView firstText, TextView secondText) {
        // _localFieldCount goes straight to ViewDataBinding and sets how many observed slots a
        // subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public abstract void setViewModel(ReferenceContentViewModel ViewModel);

}
