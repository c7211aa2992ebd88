/*
 * Binds the alert_dialog layout. bind looks up the card, inner layout, title, content, exit text
 * and separator under a RelativeLayout root and throws if one is missing; inflate creates the
 * layout and then calls bind.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornemex.campus.lite.R;

public final class InfoDialogBinding {
  public final CardView alertCardView;
  
  public final ConstraintLayout alertLayout;
  
  public final TextView alertContent;
  
  public final TextView alertTitle;
  
  public final TextView exitText;
  
  public final View separator;
  
  private final RelativeLayout rootView;
  
  private InfoDialogBinding(RelativeLayout rootView, CardView alertCardView, ConstraintLayout alertLayout, TextView alertContent, TextView alertTitle, TextView exitText, View separator) {
    this.rootView = rootView;
    this.alertCardView = alertCardView;
    this.alertLayout = alertLayout;
    this.alertContent = alertContent;
    this.alertTitle = alertTitle;
    this.exitText = exitText;
    this.separator = separator;
  }
  
  /**
   * Each lookup records its id in i before searching, so the exception names the first missing
   * view. Example: a layout without the separator reaches the throw with i equal to
   * R.id.separator.
   */
  public static InfoDialogBinding bind(View view) {
    int i = R.id.alert_cardView;
    CardView alertCardView = view.findViewById(R.id.alert_cardView);
    if (alertCardView != null) {
      i = R.id.alert_constraintLayout;
      ConstraintLayout alertLayout = view.findViewById(R.id.alert_constraintLayout);
      if (alertLayout != null) {
        i = R.id.alert_content;
        TextView alertContent = view.findViewById(R.id.alert_content);
        if (alertContent != null) {
          i = R.id.alert_title;
          TextView alertTitle = view.findViewById(R.id.alert_title);
          if (alertTitle != null) {
            i = R.id.exit_text;
            TextView exitText = view.findViewById(R.id.exit_text);
            if (exitText != null) {
              i = R.id.separator;
              View separator = view.findViewById(R.id.separator);
              // Casting the root to RelativeLayout fails with ClassCastException if the layout's
              // top view has another type.
              if (separator != null)
                return new InfoDialogBinding((RelativeLayout)view, alertCardView, alertLayout, alertContent, alertTitle, exitText, separator); 
            } 
          } 
        } 
      } 
    } 
    String str = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
  
  public static InfoDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the dialog root itself; addView then attaches it when
    // requested, which needs a non-null parent.
    View view = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  public RelativeLayout getRoot() {
    return this.rootView;
  }
}
