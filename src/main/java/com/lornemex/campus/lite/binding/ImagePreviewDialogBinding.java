/*
 * Holds typed references to the image preview dialog views: a PhotoView, an exit tip text, a
 * container and a progress bar, under a SwipeBackLayout root. inflate builds the tree and calls
 * bind. bind finds the four views that have ids, throwing with the name of the first missing one,
 * and then builds the binding.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.github.chrisbanes.photoview.PhotoView;
import com.lornemex.campus.lite.R;
import com.liuguangqiang.swipeback.SwipeBackLayout;

public final class ImagePreviewDialogBinding {
  public final TextView exitTipText;

  public final PhotoView imagePreview;

  public final ConstraintLayout imagePreviewLayout;

  /**
   * Same object as rootView; it is set by casting the root, not by an id lookup.
   */
  public final SwipeBackLayout swipeBackLayout;

  public final ContentLoadingProgressBar progress;

  private ImagePreviewDialogBinding(SwipeBackLayout rootView,
      TextView exitTipText, PhotoView imagePreview,
      ConstraintLayout imagePreviewLayout, SwipeBackLayout swipeBackLayout,
      ContentLoadingProgressBar progress) {
    this.rootView = rootView;
    this.exitTipText = exitTipText;
    this.imagePreview = imagePreview;
    this.imagePreviewLayout = imagePreviewLayout;
    this.swipeBackLayout = swipeBackLayout;
    this.progress = progress;
  }

  public SwipeBackLayout getRoot() {
    return rootView;
  }

  private final SwipeBackLayout rootView;

  public static ImagePreviewDialogBinding bind(View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.exit_tip_text;
      TextView exitTipText = rootView.findViewById(id);
      if (exitTipText == null) {
        break missingId;
      }

      id = R.id.image_preview;
      PhotoView imagePreview = rootView.findViewById(id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.image_preview_constraintLayout;
      ConstraintLayout imagePreviewLayout = rootView.findViewById(id);
      if (imagePreviewLayout == null) {
        break missingId;
      }

      // No null check here: the root itself is taken, and a root of another type throws
      // ClassCastException at this point, before progress is looked up.
      SwipeBackLayout swipeBackLayout = (SwipeBackLayout) rootView;

      id = R.id.progress;
      ContentLoadingProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new ImagePreviewDialogBinding((SwipeBackLayout) rootView, exitTipText, imagePreview,
          imagePreviewLayout, swipeBackLayout, progress);
    }
    // id holds the lookup that failed; progress is checked after the cast, so it is only reported
    // once the root type has passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ImagePreviewDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply layout parameters only; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.image_preview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
