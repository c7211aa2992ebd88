/*
 * Declares the view fields and view-model slot for the create-post fragment layout, leaving
 * variable binding to a concrete subclass. inflate passes a default component to
 * inflateWithComponent, which inflates R.layout.create_post_fragment through
 * ViewDataBinding.inflateInternal and casts the result to this type. The concrete subclass
 * implements setViewModel and stores the model in viewModel, and getViewModel returns it. Each
 * view reference is final and set once in the constructor, so the fields cannot change after
 * binding.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.board.create.CreatePostViewModel;

/**
 * Holds one public final reference for each view the generated code exposes, plus the protected
 * view model that subclasses read when they bind.
 */
public abstract class CreatePostFragmentBinding extends ViewDataBinding
{

    public final ConstraintLayout rootContainer;
    public final ImageView removeIcon;
    public final ScrollView contentScroll;
    public final ImageView cameraIcon;
    public final ConstraintLayout editorContainer;
    public final ConstraintLayout toolbarContainer;
    public final ImageView userTypeImage;
    public final EditText contentEdit;
    public final ConstraintLayout actionContainer;
    public final ConstraintLayout bodyContainer;
    public final TextView likeCountText;
    public final AppCompatSpinner categorySpinner;
    public final TextView subtitleText;
    public final TextView contentText;
    public final ImageView photoImage;
    public final View divider;
    public final TextView visitCountText;
    public final ConstraintLayout contentContainer;
    public final TextView titleText;
    public final ImageView closeIcon;
    public final ImageView replyIcon;
    public final EditText titleEdit;
    public final TextView labelText;
    public final ContentLoadingProgressBar progressBar;
    public final CardView cardView;
    public final ImageView addIcon;
    public final TextView replyCountText;
    public final TextView footnoteText;
    public final TextView hintText;
    /**
     * Stays null until a subclass's setViewModel stores a value, so getViewModel returns null
     * before that.
     */
    protected CreatePostViewModel viewModel;

    /**
     * Views arrive in this parameter order, not in field order. A subclass must pass its mapped
     * array entries in exactly this sequence, and because many parameters share a type, the wrong
     * order would still compile. The int is passed to ViewDataBinding unchanged.
     */
    protected CreatePostFragmentBinding(Object obj, View view, int i, ConstraintLayout rootContainer, ConstraintLayout contentContainer, ConstraintLayout toolbarContainer, 
            TextView titleText, TextView subtitleText, ConstraintLayout actionContainer, TextView contentText, CardView cardView, ConstraintLayout bodyContainer, 
            TextView hintText, ImageView photoImage, View divider, TextView labelText, ImageView addIcon, ImageView removeIcon, TextView likeCountText, 
            EditText contentEdit, ConstraintLayout editorContainer, ScrollView contentScroll, EditText titleEdit, AppCompatSpinner categorySpinner, 
            ContentLoadingProgressBar progressBar, ImageView replyIcon, TextView replyCountText, ImageView cameraIcon, ImageView userTypeImage, 
            TextView footnoteText, ImageView closeIcon, TextView visitCountText) {
        super(obj, view, i);
        this.rootContainer = rootContainer;
        this.contentContainer = contentContainer;
        this.toolbarContainer = toolbarContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionContainer = actionContainer;
        this.contentText = contentText;
        this.cardView = cardView;
        this.bodyContainer = bodyContainer;
        this.hintText = hintText;
        this.photoImage = photoImage;
        this.divider = divider;
        this.labelText = labelText;
        this.addIcon = addIcon;
        this.removeIcon = removeIcon;
        this.likeCountText = likeCountText;
        this.contentEdit = contentEdit;
        this.editorContainer = editorContainer;
        this.contentScroll = contentScroll;
        this.titleEdit = titleEdit;
        this.categorySpinner = categorySpinner;
        this.progressBar = progressBar;
        this.replyIcon = replyIcon;
        this.replyCountText = replyCountText;
        this.cameraIcon = cameraIcon;
        this.userTypeImage = userTypeImage;
        this.footnoteText = footnoteText;
        this.closeIcon = closeIcon;
        this.visitCountText = visitCountText;
    }

    /**
     * The default-component overload. Use it when no custom DataBindingComponent is needed.
     */
    public static CreatePostFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the layout resource producing a binding of this class. If attachToRoot is
     * true, the inflated view is added to root.
     */
    @Deprecated
    public static CreatePostFragmentBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return (CreatePostFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.create_post_fragment, root, attachToRoot, component);
    }

    /**
     * Implementations are expected to store the model in viewModel so that getViewModel and the
     * binding pass see it.
     */
    public abstract void setViewModel(CreatePostViewModel createpostviewmodel);

    public CreatePostViewModel getViewModel() {
        return viewModel;
    }
}
