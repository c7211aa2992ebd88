/*
 * Binds the register_dialog layout. bind finds the fragment container, header layout, icon and
 * linear layout under a CardView root and fails if any is absent; inflate builds the layout before
 * calling bind.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornemex.campus.lite.R;

public final class RegisterDialogBinding {
  private final CardView rootView;
  
  public final FrameLayout registerFragment;
  
  public final ConstraintLayout registerHeaderLayout;
  
  public final ImageView registerIcon;
  
  public final LinearLayout registerLinearLayout;
  
  private RegisterDialogBinding(CardView rootView, FrameLayout registerFragment, ConstraintLayout registerHeaderLayout, ImageView registerIcon, LinearLayout registerLinearLayout) {
    this.rootView = rootView;
    this.registerFragment = registerFragment;
    this.registerHeaderLayout = registerHeaderLayout;
    this.registerIcon = registerIcon;
    this.registerLinearLayout = registerLinearLayout;
  }
  
  /**
   * i is updated before each lookup, so the exception reports the first id found missing; for
   * example, R.id.register_icon when the header exists but the icon does not.
   */
  public static RegisterDialogBinding bind(View view) {
    int i = R.id.register_fragment;
    FrameLayout registerFragment = view.findViewById(R.id.register_fragment);
    if (registerFragment != null) {
      i = R.id.register_header_constraintLayout;
      ConstraintLayout registerHeaderLayout = view.findViewById(R.id.register_header_constraintLayout);
      if (registerHeaderLayout != null) {
        i = R.id.register_icon;
        ImageView registerIcon = view.findViewById(R.id.register_icon);
        if (registerIcon != null) {
          i = R.id.register_linearLayout;
          LinearLayout registerLinearLayout = view.findViewById(R.id.register_linearLayout);
          // The root must itself be a CardView; any other type throws ClassCastException here.
          if (registerLinearLayout != null)
            return new RegisterDialogBinding((CardView)view, registerFragment, registerHeaderLayout, registerIcon, registerLinearLayout); 
        } 
      } 
    } 
    String str = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
  
  public static RegisterDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the dialog root rather than parent; attaching is
    // done by hand afterwards and then needs a non-null parent.
    View view = inflater.inflate(R.layout.register_dialog, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  public CardView getRoot() {
    return this.rootView;
  }
}
