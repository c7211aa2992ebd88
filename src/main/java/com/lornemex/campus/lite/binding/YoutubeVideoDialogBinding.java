/*
 * Gives typed access to the views of the youtube_video_dialog layout: a ConstraintLayout root, a
 * loading image and a YouTubePlayerView. inflate creates the tree and hands it to bind, which
 * requires both children to exist and throws otherwise.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornemex.campus.lite.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class YoutubeVideoDialogBinding {
  /**
   * Returned by getRoot. It is the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private YoutubeVideoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView loadingImage,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.container = container;
    this.loadingImage = loadingImage;
    this.youtubePlayerView = youtubePlayerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.youtube_video_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeVideoDialogBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // container is the root itself rather than a child, so it needs no null check. A root that
      // is not a ConstraintLayout throws ClassCastException here, before either id is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.youtube_loading_imageView;
      ImageView loadingImage = rootView.findViewById(id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.youtube_view;
      YouTubePlayerView youtubePlayerView = rootView.findViewById(id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so container and getRoot both return the
      // view that was passed to bind.
      return new YoutubeVideoDialogBinding((ConstraintLayout) rootView, container, loadingImage,
          youtubePlayerView);
    }
    // id holds whichever of the two lookups failed first. For example, if the loading image is
    // missing, the message names youtube_loading_imageView, even if youtube_view is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
