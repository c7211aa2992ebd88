/*
 * Holds the views of the interstitial banner dialog layout, whose root is a SwipeBackLayout from
 * the swipeback library. inflate creates the layout and passes it to bind, which finds the banner
 * image and exit-tip views by id and throws, naming the id, when one is absent.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornemex.campus.lite.R;
import com.liuguangqiang.swipeback.SwipeBackLayout;

public final class InterstitialBannerDialogBinding {
  @NonNull
  private final SwipeBackLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  /**
   * Always the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final SwipeBackLayout swipeBackView;

  @NonNull
  public final ConstraintLayout exitTipLayout;

  @NonNull
  public final TextView exitTipText;

  private InterstitialBannerDialogBinding(@NonNull SwipeBackLayout rootView,
      @NonNull ImageView bannerImage, @NonNull SwipeBackLayout swipeBackView,
      @NonNull ConstraintLayout exitTipLayout, @NonNull TextView exitTipText) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.swipeBackView = swipeBackView;
    this.exitTipLayout = exitTipLayout;
    this.exitTipText = exitTipText;
  }

  @NonNull
  public SwipeBackLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterstitialBannerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; attaching it then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.interstitial_banner_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterstitialBannerDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    missingId: {
      id = R.id.banner_img;
      ImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      // Not looked up by id: the root itself serves as this view, and a root of another type
      // throws ClassCastException here.
      final SwipeBackLayout swipeBackLayout = (SwipeBackLayout) rootView;

      id = R.id.exit_tip_constraintLayout;
      ConstraintLayout exitTipLayout = rootView.findViewById(id);
      if (exitTipLayout == null) {
        break missingId;
      }

      id = R.id.exit_tip_text;
      TextView exitTipText = rootView.findViewById(id);
      if (exitTipText == null) {
        break missingId;
      }

      return new InterstitialBannerDialogBinding((SwipeBackLayout) rootView, bannerImage,
          swipeBackLayout, exitTipLayout, exitTipText);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
