/*
 * Binds the views of the home_tool_dialog layout without data binding: bind looks up each required
 * view by id under the given root and wraps them, and inflate creates the layout and then calls
 * bind. The root must be a RelativeLayout, and every listed view is required, so a layout change
 * that removes one makes bind fail at run time.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornemex.campus.lite.R;
import com.liuguangqiang.swipeback.SwipeBackLayout;

public final class ToolDialogBinding {
  public final ConstraintLayout homeToolLayout;
  
  public final SwipeBackLayout swipeBackLayout;
  
  public final TextView homeToolTitle;
  
  public final ImageView refereeFeeIcon;
  
  public final TextView refereeFeeText;
  
  public final ConstraintLayout refereeFeeToolLayout;
  
  public final ImageView revisionIcon;
  
  public final TextView revisionText;
  
  public final ConstraintLayout revisionToolLayout;
  
  private final RelativeLayout rootView;
  
  private ToolDialogBinding(RelativeLayout rootView, ConstraintLayout homeToolLayout, SwipeBackLayout swipeBackLayout, TextView homeToolTitle, ImageView refereeFeeIcon, TextView refereeFeeText, ConstraintLayout refereeFeeToolLayout, ImageView revisionIcon, TextView revisionText, ConstraintLayout revisionToolLayout) {
    this.rootView = rootView;
    this.homeToolLayout = homeToolLayout;
    this.swipeBackLayout = swipeBackLayout;
    this.homeToolTitle = homeToolTitle;
    this.refereeFeeIcon = refereeFeeIcon;
    this.refereeFeeText = refereeFeeText;
    this.refereeFeeToolLayout = refereeFeeToolLayout;
    this.revisionIcon = revisionIcon;
    this.revisionText = revisionText;
    this.revisionToolLayout = revisionToolLayout;
  }
  
  /**
   * The lookups are nested so that i always holds the id of the view just searched; when any
   * lookup returns null, control falls through to the throw with that id. Example: if the title
   * view is missing, i is R.id.home_tool_title and the message names that resource.
   */
  public static ToolDialogBinding bind(View view) {
    int i = R.id.home_tool_constraintLayout;
    ConstraintLayout homeToolLayout = view.findViewById(R.id.home_tool_constraintLayout);
    if (homeToolLayout != null) {
      i = R.id.home_tool_swipeBackLayout;
      SwipeBackLayout swipeBackLayout = view.findViewById(R.id.home_tool_swipeBackLayout);
      if (swipeBackLayout != null) {
        i = R.id.home_tool_title;
        TextView homeToolTitle = view.findViewById(R.id.home_tool_title);
        if (homeToolTitle != null) {
          i = R.id.refereeFee_icon;
          ImageView refereeFeeIcon = view.findViewById(R.id.refereeFee_icon);
          if (refereeFeeIcon != null) {
            i = R.id.refereeFee_text;
            TextView refereeFeeText = view.findViewById(R.id.refereeFee_text);
            if (refereeFeeText != null) {
              i = R.id.refereeFee_tool_constraintLayout;
              ConstraintLayout refereeFeeToolLayout = view.findViewById(R.id.refereeFee_tool_constraintLayout);
              if (refereeFeeToolLayout != null) {
                i = R.id.revision_icon;
                ImageView revisionIcon = view.findViewById(R.id.revision_icon);
                if (revisionIcon != null) {
                  i = R.id.revision_text;
                  TextView revisionText = view.findViewById(R.id.revision_text);
                  if (revisionText != null) {
                    i = R.id.revision_tool_constraintLayout;
                    ConstraintLayout revisionToolLayout = view.findViewById(R.id.revision_tool_constraintLayout);
                    // Casting the root to RelativeLayout throws ClassCastException if the layout's
                    // top element has another type.
                    if (revisionToolLayout != null)
                      return new ToolDialogBinding((RelativeLayout)view, homeToolLayout, swipeBackLayout, homeToolTitle, refereeFeeIcon, refereeFeeText, refereeFeeToolLayout, revisionIcon, revisionText, revisionToolLayout); 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String str = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
  
  /**
   * The layout is always inflated with attach false, so that the inflater returns the new root
   * rather than the parent, which bind needs; the view is then added by hand when attachToParent
   * is true, which requires a non-null parent.
   */
  public static ToolDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.home_tool_dialog, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  public RelativeLayout getRoot() {
    return this.rootView;
  }
}
