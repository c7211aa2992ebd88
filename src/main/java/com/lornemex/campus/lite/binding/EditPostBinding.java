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
  public final ConstraintLayout tagsContainer;

  public final ConstraintLayout tagLayout;

  public final ConstraintLayout selectedTagsLayout;

  public final TextView hintText;

  public final ConstraintLayout titleLayout;

  public final TextView countText;

  public final TextView errorText;

  public final TextView submitText;

  public final ConstraintLayout bottomLayout;

  public final RecyclerView tagRecyclerView;

  public final AppCompatEditText titleEditText;

  public final ContentLoadingProgressBar progressBar;

  public final ImageView closeIcon;

  public final View dividerTop;

  public final View dividerBottom;

  public final FlowLayout tagFlowLayout;

  /**
   * Protected, so only subclasses assign it; getViewModel exposes it read-only.
   */
  protected ArticleViewModel viewModel;

  /**
   * Each view is assigned exactly once, so the references stay fixed while the binding lives.
   * _localFieldCount is handed unchanged to ViewDataBinding.
   */
  protected EditPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout tagsContainer, ConstraintLayout tagLayout,
      ConstraintLayout selectedTagsLayout, TextView hintText, ConstraintLayout titleLayout,
      TextView countText, TextView errorText, TextView submitText, ConstraintLayout bottomLayout,
      RecyclerView tagRecyclerView, AppCompatEditText titleEditText,
      ContentLoadingProgressBar progressBar, ImageView closeIcon, View dividerTop,
      View dividerBottom, FlowLayout tagFlowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagsContainer = tagsContainer;
    this.tagLayout = tagLayout;
    this.selectedTagsLayout = selectedTagsLayout;
    this.hintText = hintText;
    this.titleLayout = titleLayout;
    this.countText = countText;
    this.errorText = errorText;
    this.submitText = submitText;
    this.bottomLayout = bottomLayout;
    this.tagRecyclerView = tagRecyclerView;
    this.titleEditText = titleEditText;
    this.progressBar = progressBar;
    this.closeIcon = closeIcon;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.tagFlowLayout = tagFlowLayout;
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
