/*
 * Holds a header's text and layout views as final fields for a data-binding subclass, which passes
 * them in through the constructor together with its observable-field count.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FixHeaderBindingBase extends ViewDataBinding {
  public final TextView headerText;

  public final ConstraintLayout headerLayout;

  protected FixHeaderBindingBase(Object bindingComponent, View root, int localFieldCount,
      TextView headerText, ConstraintLayout headerLayout) {
    super(bindingComponent, root, localFieldCount);
    this.headerText = headerText;
    this.headerLayout = headerLayout;
  }
}
