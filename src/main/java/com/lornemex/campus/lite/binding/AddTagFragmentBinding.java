/*
 * Declares an abstract data-binding holder for the add-tag layout. It holds sixteen views and the
 * BoardPostTagViewModel they are bound to, and leaves setViewModel to a concrete subclass. Both
 * inflate overloads go through ViewDataBinding.inflateInternal with create_post_add_tag_fragment.
 * That call returns the binding the data-binding library pairs with that layout, typed as this
 * class. Callers reach the views through the public final fields and read the model back with
 * getViewModel.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.board.create.BoardPostTagViewModel;
import com.nex3z.flowlayout.FlowLayout;

/**
 * The class is abstract because setViewModel has no body here; the concrete subclass decides how
 * the model reaches the views.
 */
public abstract class AddTagFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout tagInputLayout;

    @NonNull
    public final ConstraintLayout tagSelectedLayout;

    @NonNull
    public final ConstraintLayout tagSuggestLayout;

    @NonNull
    public final TextView tagCountText;

    @NonNull
    public final ConstraintLayout tagEmptyLayout;

    @NonNull
    public final TextView tagHintText;

    @NonNull
    public final TextView tagTitleText;

    @NonNull
    public final TextView tagLimitText;

    @NonNull
    public final ConstraintLayout tagSearchLayout;

    @NonNull
    public final RecyclerView tagRecyclerView;

    @NonNull
    public final AppCompatEditText tagEditText;

    @NonNull
    public final ContentLoadingProgressBar tagProgress;

    @NonNull
    public final ImageView tagClearIcon;

    @NonNull
    public final View tagDividerTop;

    @NonNull
    public final View tagDividerBottom;

    @NonNull
    public final FlowLayout tagFlowLayout;

    /**
     * The model is protected so the subclass can write it. It stays null until a model is set, and
     * getViewModel returns it as is.
     */
    protected BoardPostTagViewModel viewModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and sets how many observed-field
     * slots the subclass can use.
     */
    protected AddTagFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout tagInputLayout, ConstraintLayout tagSelectedLayout,
            ConstraintLayout tagSuggestLayout, TextView tagCountText,
            ConstraintLayout tagEmptyLayout, TextView tagHintText, TextView tagTitleText,
            TextView tagLimitText, ConstraintLayout tagSearchLayout, RecyclerView tagRecyclerView,
            AppCompatEditText tagEditText, ContentLoadingProgressBar tagProgress,
            ImageView tagClearIcon, View tagDividerTop, View tagDividerBottom,
            FlowLayout tagFlowLayout) {
        // The super constructor must run first. After it, each view field is final and is assigned
        // exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.tagInputLayout = tagInputLayout;
        this.tagSelectedLayout = tagSelectedLayout;
        this.tagSuggestLayout = tagSuggestLayout;
        this.tagCountText = tagCountText;
        this.tagEmptyLayout = tagEmptyLayout;
        this.tagHintText = tagHintText;
        this.tagTitleText = tagTitleText;
        this.tagLimitText = tagLimitText;
        this.tagSearchLayout = tagSearchLayout;
        this.tagRecyclerView = tagRecyclerView;
        this.tagEditText = tagEditText;
        this.tagProgress = tagProgress;
        this.tagClearIcon = tagClearIcon;
        this.tagDividerTop = tagDividerTop;
        this.tagDividerBottom = tagDividerBottom;
        this.tagFlowLayout = tagFlowLayout;
    }

    @NonNull
    public static AddTagFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so this is the same as calling the
        // four-argument overload with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddTagFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, root must be non-null, as in LayoutInflater; the inflated view
        // is then added to root.
        return ViewDataBinding.<AddTagFragmentBinding>inflateInternal(inflater, R.layout.create_post_add_tag_fragment, root, attachToRoot, component);
    }

    @Nullable
    public BoardPostTagViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable BoardPostTagViewModel viewModel);
}
