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

    public final ConstraintLayout actionContainer;
    public final ImageView addIcon;
    public final ScrollView contentScroll;
    public final ImageView cameraIcon;
    public final ConstraintLayout footerContainer;
    public final ConstraintLayout toolbarContainer;
    public final ImageView galleryIcon;
    public final EditText contentEdit;
    public final ConstraintLayout rootContainer;
    public final ConstraintLayout bodyContainer;
    public final TextView hintText;
    public final AppCompatSpinner categorySpinner;
    public final TextView captionText;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final View divider;
    public final TextView footnoteText;
    public final ConstraintLayout contentContainer;
    public final TextView counterText;
    public final ImageView closeIcon;
    public final ImageView photoImage;
    public final EditText titleEdit;
    public final TextView labelText;
    public final ContentLoadingProgressBar progressBar;
    public final CardView cardView;
    public final ImageView removeIcon;
    public final TextView statusText;
    public final TextView countText;
    public final TextView titleText;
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
    protected CreatePostFragmentBinding(Object obj, View view, int i, ConstraintLayout actionContainer, ConstraintLayout contentContainer, ConstraintLayout toolbarContainer, 
            TextView counterText, TextView captionText, ConstraintLayout rootContainer, TextView subtitleText, CardView cardView, ConstraintLayout bodyContainer, 
            TextView titleText, ImageView iconImage, View divider, TextView labelText, ImageView removeIcon, ImageView addIcon, TextView hintText, 
            EditText contentEdit, ConstraintLayout footerContainer, ScrollView contentScroll, EditText titleEdit, AppCompatSpinner categorySpinner, 
            ContentLoadingProgressBar progressBar, ImageView photoImage, TextView statusText, ImageView cameraIcon, ImageView galleryIcon, 
            TextView countText, ImageView closeIcon, TextView footnoteText) {
        super(obj, view, i);
        this.actionContainer = actionContainer;
        this.contentContainer = contentContainer;
        this.toolbarContainer = toolbarContainer;
        this.counterText = counterText;
        this.captionText = captionText;
        this.rootContainer = rootContainer;
        this.subtitleText = subtitleText;
        this.cardView = cardView;
        this.bodyContainer = bodyContainer;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.divider = divider;
        this.labelText = labelText;
        this.removeIcon = removeIcon;
        this.addIcon = addIcon;
        this.hintText = hintText;
        this.contentEdit = contentEdit;
        this.footerContainer = footerContainer;
        this.contentScroll = contentScroll;
        this.titleEdit = titleEdit;
        this.categorySpinner = categorySpinner;
        this.progressBar = progressBar;
        this.photoImage = photoImage;
        this.statusText = statusText;
        this.cameraIcon = cameraIcon;
        this.galleryIcon = galleryIcon;
        this.countText = countText;
        this.closeIcon = closeIcon;
        this.footnoteText = footnoteText;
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
