/*
 * Holds typed references to a note's more-functions dialog from the
 * user_note_more_function_list_dialog layout. It covers edit, delete and open-article entries
 * (each an item layout with an icon and text), separators, a progress indicator and the inner
 * ConstraintLayout. inflate builds the view tree and passes it to bind. bind resolves fourteen
 * views by id in a fixed order and builds the holder, or throws for the first absent id. The root
 * must be a RelativeLayout because bind casts it.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.lornemex.campus.lite.R;

public final class UserNoteMoreFunctionDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ConstraintLayout deleteItem;

  /**
   * Separators are kept as plain View, so any view type with that id is accepted.
   */
  @NonNull
  public final View deleteSeparator;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ConstraintLayout editItem;

  @NonNull
  public final View editSeparator;

  @NonNull
  public final TextView editText;

  @NonNull
  public final ImageView openArticleIcon;

  @NonNull
  public final ConstraintLayout openArticleItem;

  @NonNull
  public final TextView openArticleText;

  @NonNull
  public final View pinSeparator;

  @NonNull
  public final ContentLoadingProgressBar progress;

  /**
   * Named moreFunctionLayout, but bind fills it from the user_note_more_function_constraintLayout
   * id. Search by that id when changing the layout.
   */
  @NonNull
  public final ConstraintLayout moreFunctionLayout;

  private UserNoteMoreFunctionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull ConstraintLayout deleteItem,
      @NonNull View deleteSeparator, @NonNull TextView deleteText, @NonNull ImageView editIcon,
      @NonNull ConstraintLayout editItem, @NonNull View editSeparator, @NonNull TextView editText,
      @NonNull ImageView openArticleIcon, @NonNull ConstraintLayout openArticleItem,
      @NonNull TextView openArticleText, @NonNull View pinSeparator,
      @NonNull ContentLoadingProgressBar progress, @NonNull ConstraintLayout moreFunctionLayout) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.deleteItem = deleteItem;
    this.deleteSeparator = deleteSeparator;
    this.deleteText = deleteText;
    this.editIcon = editIcon;
    this.editItem = editItem;
    this.editSeparator = editSeparator;
    this.editText = editText;
    this.openArticleIcon = openArticleIcon;
    this.openArticleItem = openArticleItem;
    this.openArticleText = openArticleText;
    this.pinSeparator = pinSeparator;
    this.progress = progress;
    this.moreFunctionLayout = moreFunctionLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserNoteMoreFunctionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching happens through addView. That call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_note_more_function_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserNoteMoreFunctionDialogBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a miss reports the missing one
    int id;
    // Lookups run in declaration order, and a null result breaks out of the block to the error
    // path. For example, if delete_icon exists but delete_item is missing, none of the later
    // twelve lookups run.
    missingId: {
      id = R.id.delete_icon;
      ImageView deleteIcon = (ImageView) rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.delete_item;
      ConstraintLayout deleteItem = (ConstraintLayout) rootView.findViewById(id);
      if (deleteItem == null) {
        break missingId;
      }

      id = R.id.delete_separator;
      // No cast is needed here because the field type is View. The same holds for the other two
      // separators.
      View deleteSeparator = rootView.findViewById(id);
      if (deleteSeparator == null) {
        break missingId;
      }

      id = R.id.delete_text;
      TextView deleteText = (TextView) rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = (ImageView) rootView.findViewById(id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.edit_item;
      ConstraintLayout editItem = (ConstraintLayout) rootView.findViewById(id);
      if (editItem == null) {
        break missingId;
      }

      id = R.id.edit_separator;
      View editSeparator = rootView.findViewById(id);
      if (editSeparator == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextView editText = (TextView) rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.open_article_icon;
      ImageView openArticleIcon = (ImageView) rootView.findViewById(id);
      if (openArticleIcon == null) {
        break missingId;
      }

      id = R.id.open_article_item;
      ConstraintLayout openArticleItem = (ConstraintLayout) rootView.findViewById(id);
      if (openArticleItem == null) {
        break missingId;
      }

      id = R.id.open_article_text;
      TextView openArticleText = (TextView) rootView.findViewById(id);
      if (openArticleText == null) {
        break missingId;
      }

      id = R.id.pin_separator;
      View pinSeparator = rootView.findViewById(id);
      if (pinSeparator == null) {
        break missingId;
      }

      id = R.id.progress;
      // A view of another type under the progress id throws ClassCastException here rather than
      // the missing-view error.
      ContentLoadingProgressBar progress = (ContentLoadingProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.user_note_more_function_constraintLayout;
      ConstraintLayout moreFunctionLayout = (ConstraintLayout) rootView.findViewById(id);
      if (moreFunctionLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The RelativeLayout cast throws if the
      // layout root is some other type.
      return new UserNoteMoreFunctionDialogBinding((RelativeLayout) rootView, deleteIcon,
          deleteItem, deleteSeparator, deleteText, editIcon, editItem, editSeparator, editText,
          openArticleIcon, openArticleItem, openArticleText, pinSeparator, progress,
          moreFunctionLayout);
    }
    // Only a break reaches this point, so id names the first missing view. getResourceName gives
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
