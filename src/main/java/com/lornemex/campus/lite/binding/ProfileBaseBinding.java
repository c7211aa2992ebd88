/*
 * Holds the views of a profile screen as final fields for a data-binding subclass. These are name,
 * contact and intro texts with their labels and layouts, level, point and rank rows with icons, an
 * avatar, and confirm and save buttons. It declares no bound variable, so any data shown is set
 * either by a subclass or by code holding the fields.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileBaseBinding extends ViewDataBinding {
  public final AppCompatButton confirmButton;
  
  public final TextView nameText;
  
  public final TextView emailText;
  
  public final TextView phoneText;
  
  public final TextView addressText;
  
  public final ConstraintLayout nameLayout;
  
  public final ImageView nameIcon;
  
  public final TextView nameValueText;
  
  public final TextView nameLabelText;
  
  public final AppCompatButton saveButton;
  
  public final ImageView avatarIcon;
  
  public final TextView levelText;
  
  public final ConstraintLayout levelLayout;
  
  public final TextView pointText;
  
  public final TextView pointLabelText;
  
  public final ImageView pointIcon;
  
  public final TextView rankText;
  
  public final TextView rankLabelText;
  
  public final ImageView rankIcon;
  
  public final TextView introText;
  
  public final TextView introLabelText;
  
  public final TextView introValueText;
  
  public final ConstraintLayout introLayout;
  
  /**
   * Views are assigned by position, and many parameters share the TextView type, so passing two of
   * them in the wrong order still compiles but shows data in the wrong view. The fields are final
   * and set only here, so each view reference stays fixed for the binding's life.
   */
  protected ProfileBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton confirmButton, TextView nameText, TextView emailText, TextView phoneText, TextView addressText, ConstraintLayout nameLayout, ImageView nameIcon, TextView nameValueText, TextView nameLabelText, AppCompatButton saveButton, ImageView avatarIcon, TextView levelText, ConstraintLayout levelLayout, TextView pointText, TextView pointLabelText, ImageView pointIcon, TextView rankText, TextView rankLabelText, ImageView rankIcon, TextView introText, TextView introLabelText, TextView introValueText, ConstraintLayout introLayout) {
    super(bindingComponent, root, localFieldCount);
    this.confirmButton = confirmButton;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.nameLayout = nameLayout;
    this.nameIcon = nameIcon;
    this.nameValueText = nameValueText;
    this.nameLabelText = nameLabelText;
    this.saveButton = saveButton;
    this.avatarIcon = avatarIcon;
    this.levelText = levelText;
    this.levelLayout = levelLayout;
    this.pointText = pointText;
    this.pointLabelText = pointLabelText;
    this.pointIcon = pointIcon;
    this.rankText = rankText;
    this.rankLabelText = rankLabelText;
    this.rankIcon = rankIcon;
    this.introText = introText;
    this.introLabelText = introLabelText;
    this.introValueText = introValueText;
    this.introLayout = introLayout;
  }
}
