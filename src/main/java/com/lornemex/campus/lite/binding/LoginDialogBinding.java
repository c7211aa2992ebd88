/*
 * Abstract data-binding for the login dialog. It holds title and message text, account and
 * password inputs with a toggle icon, a login button and button bar, a close icon, a progress
 * indicator inside a container, and the form and footer layouts. It also holds a LoginViewModel
 * reference for subclasses. Inflation goes through the default binding component to
 * ViewDataBinding.inflateInternal with the login_dialog layout.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.login.LoginViewModel;

public abstract class LoginDialogBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView messageText;

  public final AppCompatButton loginButton;

  public final ConstraintLayout formLayout;

  public final ConstraintLayout footerLayout;

  public final ImageView closeIcon;

  public final LinearLayout buttonBar;

  public final FrameLayout progressContainer;

  public final EditText accountInput;

  public final ContentLoadingProgressBar progressIndicator;

  public final ImageView passwordToggle;

  public final EditText passwordInput;

  /**
   * No setter is declared in this class and nothing here assigns this field, so only subclass code
   * can give it a value.
   */
  protected LoginViewModel viewModel;

  protected LoginDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView messageText, AppCompatButton loginButton,
      ConstraintLayout formLayout, ConstraintLayout footerLayout, ImageView closeIcon,
      LinearLayout buttonBar, FrameLayout progressContainer, EditText accountInput,
      ContentLoadingProgressBar progressIndicator, ImageView passwordToggle,
      EditText passwordInput) {
    // Runs first so the base binding knows its component, root view and observable field count
    // before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.loginButton = loginButton;
    this.formLayout = formLayout;
    this.footerLayout = footerLayout;
    this.closeIcon = closeIcon;
    this.buttonBar = buttonBar;
    this.progressContainer = progressContainer;
    this.accountInput = accountInput;
    this.progressIndicator = progressIndicator;
    this.passwordToggle = passwordToggle;
    this.passwordInput = passwordInput;
  }

  public static LoginDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null, and forwards to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates login_dialog and returns the binding subclass for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.login_dialog, root, attachToRoot, component);
  }
}
