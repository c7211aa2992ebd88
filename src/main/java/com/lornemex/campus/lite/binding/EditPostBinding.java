/*
 * Holds the views of the layout edit_post_add_tag_fragment as public final fields, together with a
 * slot for an ArticleViewModel. A caller inflates through one of the static inflate methods,
 * reads the views from the fields, and then passes the model to setViewModel. This class never
 * reads the model itself; a concrete subclass does all the binding.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.board.create.ArticleViewModel;
import com.nex3z.flowlayout.FlowLayout;

public abstract class EditPostBinding extends ViewDataBinding {
  public final ConstraintLayout titleContainer;

  public final ConstraintLayout boardContainer;

  public final ConstraintLayout rootContainer;

  public final TextView titleLabel;

  public final ConstraintLayout tagInputGroup;

  public final TextView boardLabel;

  public final TextView tagHintView;

  public final TextView loginPromptView;

  public final ConstraintLayout contentContainer;

  public final RecyclerView tagRecyclerView;

  public final AppCompatEditText postSearchManagerSearchEditText;

  public final ContentLoadingProgressBar loadingView;

  public final ImageView imagePickIcon;

  public final View separatorBottom;

  public final View separatorTop;

  public final FlowLayout selectedTagsContainer;

  /**
   * Protected, so only subclasses assign it; getViewModel exposes it read-only.
   */
  protected ArticleViewModel viewModel;

  /**
   * Each view is assigned exactly once, so the references stay fixed while the binding lives.
   * _localFieldCount is handed unchanged to ViewDataBinding.
   */
  protected EditPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout titleContainer, ConstraintLayout boardContainer,
      ConstraintLayout rootContainer, TextView titleLabel, ConstraintLayout tagInputGroup,
      TextView boardLabel, TextView tagHintView, TextView loginPromptView, ConstraintLayout contentContainer,
      RecyclerView tagRecyclerView, AppCompatEditText postSearchManagerSearchEditText,
      ContentLoadingProgressBar loadingView, ImageView imagePickIcon, View separatorBottom,
      View separatorTop, FlowLayout selectedTagsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleContainer = titleContainer;
    this.boardContainer = boardContainer;
    this.rootContainer = rootContainer;
    this.titleLabel = titleLabel;
    this.tagInputGroup = tagInputGroup;
    this.boardLabel = boardLabel;
    this.tagHintView = tagHintView;
    this.loginPromptView = loginPromptView;
    this.contentContainer = contentContainer;
    this.tagRecyclerView = tagRecyclerView;
    this.postSearchManagerSearchEditText = postSearchManagerSearchEditText;
    this.loadingView = loadingView;
    this.imagePickIcon = imagePickIcon;
    this.separatorBottom = separatorBottom;
    this.separatorTop = separatorTop;
    this.selectedTagsContainer = selectedTagsContainer;
  }

  /**
   * Abstract: nothing in this class calls it or decides how the model reaches the views.
   */
  public abstract void setViewModel(ArticleViewModel viewModel);

  /**
   * Returns the protected field as it is, so the result is null until something assigns it.
   */
  public ArticleViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Passes DataBindingUtil's default component, so callers without a custom component need not
   * supply one.
   */
  public static EditPostBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates edit_post_add_tag_fragment and casts the result to this type. When attachToRoot is
   * true, the inflated view is added to root. The method is marked deprecated in favour of the
   * three-argument overload.
   */
  @Deprecated
  public static EditPostBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (EditPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_post_add_tag_fragment, root, attachToRoot, component);
  }
}
