/*
 * Exposes the views of the user setting dialog layout: labelled edit fields for the account
 * details, clear icons, three action buttons, a progress bar and the dialog containers. The layout
 * is inflated through ViewDataBinding, which creates a concrete subclass that assigns every final
 * field once in its constructor. Unlike the fragment bindings here it declares no view model, so
 * callers read and write the views directly.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.liuguangqiang.swipeback.SwipeBackLayout;

public abstract class UserSettingDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ImageView nameClearIcon;

  @NonNull
  public final ImageView passwordClearIcon;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final ConstraintLayout dialogLayout;

  /**
   * Typed as the library's SwipeBackLayout so callers can reach its own API without casting.
   */
  @NonNull
  public final SwipeBackLayout swipeBackLayout;

  protected UserSettingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText nameEdit, TextView nameLabel, ImageView nameClearIcon, ImageView passwordClearIcon,
      EditText passwordEdit, TextView passwordLabel, AppCompatButton saveButton,
      EditText emailEdit, TextView emailLabel, EditText phoneEdit, AppCompatButton cancelButton,
      TextView phoneLabel, ContentLoadingProgressBar progressBar, AppCompatButton confirmButton,
      ConstraintLayout dialogLayout, SwipeBackLayout swipeBackLayout) {
    // The super call must come first. After it, each view reference is assigned exactly once and
    // stays fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameEdit = nameEdit;
    this.nameLabel = nameLabel;
    this.nameClearIcon = nameClearIcon;
    this.passwordClearIcon = passwordClearIcon;
    this.passwordEdit = passwordEdit;
    this.passwordLabel = passwordLabel;
    this.saveButton = saveButton;
    this.emailEdit = emailEdit;
    this.emailLabel = emailLabel;
    this.phoneEdit = phoneEdit;
    this.cancelButton = cancelButton;
    this.phoneLabel = phoneLabel;
    this.progressBar = progressBar;
    this.confirmButton = confirmButton;
    this.dialogLayout = dialogLayout;
    this.swipeBackLayout = swipeBackLayout;
  }

  @NonNull
  public static UserSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; this is the overload callers normally use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource decides which binding inflateInternal builds. When attachToRoot is
    // false, root only supplies layout parameters and the caller must add the view itself.
    return (UserSettingDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_setting_dialog, root, attachToRoot, component);
  }
}
