/*
 * Holds the five views of a feature entry (a name, a description, an icon and two constraint
 * layouts) plus a FeatureInfoViewModel slot, which a concrete subclass fills through setViewModel.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.act.feature.FeatureInfoViewModel;

public abstract class FeatureItemBinding extends ViewDataBinding {
  public final ConstraintLayout featureLayout;

  public final TextView featureName;

  public final ConstraintLayout featureContainer;

  public final ImageView featureIcon;

  public final TextView featureDesc;

  protected FeatureInfoViewModel viewModel;

  /**
   * Each view is assigned once and stays fixed for the binding's lifetime. _localFieldCount is
   * passed unchanged to ViewDataBinding; nothing is bound here.
   */
  protected FeatureItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout featureLayout, TextView featureName, ConstraintLayout featureContainer,
      ImageView featureIcon, TextView featureDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featureLayout = featureLayout;
    this.featureName = featureName;
    this.featureContainer = featureContainer;
    this.featureIcon = featureIcon;
    this.featureDesc = featureDesc;
  }

  public abstract void setViewModel(FeatureInfoViewModel viewModel);
}
