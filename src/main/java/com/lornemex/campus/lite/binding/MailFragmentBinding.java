/*
 * Binds the views of the mail fragment layout to typed fields so callers avoid repeated
 * findViewById lookups. inflate builds the layout and passes its root to bind. bind resolves seven
 * required child views and either returns a binding that holds them all or throws, naming the
 * first view it could not find. The root is kept privately and exposed through getRoot.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornemex.campus.lite.R;

public final class MailFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final TextView inboxTitle;

  @NonNull
  public final FrameLayout mailFragment;

  @NonNull
  public final ConstraintLayout mailHeader;

  @NonNull
  public final TextView mailSubTitle;

  @NonNull
  public final TextView mailTitle;

  @NonNull
  public final ImageView returnIcon;

  private MailFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelIcon,
      @NonNull TextView inboxTitle, @NonNull FrameLayout mailFragment,
      @NonNull ConstraintLayout mailHeader, @NonNull TextView mailSubTitle,
      @NonNull TextView mailTitle, @NonNull ImageView returnIcon) {
    this.rootView = rootView;
    this.cancelIcon = cancelIcon;
    this.inboxTitle = inboxTitle;
    this.mailFragment = mailFragment;
    this.mailHeader = mailHeader;
    this.mailSubTitle = mailSubTitle;
    this.mailTitle = mailTitle;
    this.returnIcon = returnIcon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params, then adds the root
    // itself when attachToParent is true. In that case parent must be non-null, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.mail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailFragmentBinding bind(@NonNull View rootView) {
    // id always holds the identifier of the lookup just attempted, so after a break it names the
    // view that was missing.
    int id;
    // Each lookup breaks out of this labelled block at the first null result. Because views are
    // checked in this fixed order, a layout missing both inbox_title and mail_title fails with
    // inbox_title.
    missingId: {
      id = R.id.cancel_icon;
      ImageView cancelIcon = rootView.findViewById(id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.inbox_title;
      TextView inboxTitle = rootView.findViewById(id);
      if (inboxTitle == null) {
        break missingId;
      }

      id = R.id.mail_fragment;
      FrameLayout mailFragment = rootView.findViewById(id);
      if (mailFragment == null) {
        break missingId;
      }

      id = R.id.mail_header;
      ConstraintLayout mailHeader = rootView.findViewById(id);
      if (mailHeader == null) {
        break missingId;
      }

      id = R.id.mail_subTitle;
      TextView mailSubTitle = rootView.findViewById(id);
      if (mailSubTitle == null) {
        break missingId;
      }

      id = R.id.mail_title;
      TextView mailTitle = rootView.findViewById(id);
      if (mailTitle == null) {
        break missingId;
      }

      id = R.id.return_icon;
      ImageView returnIcon = rootView.findViewById(id);
      if (returnIcon == null) {
        break missingId;
      }

      // The cast requires the passed view to be the layout's LinearLayout root; any other view
      // type throws ClassCastException here even when all children were found.
      return new MailFragmentBinding((LinearLayout) rootView, cancelIcon, inboxTitle, mailFragment,
          mailHeader, mailSubTitle, mailTitle, returnIcon);
    }
    // getResourceName turns the missing identifier into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
