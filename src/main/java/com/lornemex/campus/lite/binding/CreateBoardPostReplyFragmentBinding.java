/*
 * Declares the views of the board post reply screen, with its reply input, send and close icons,
 * and name, time and avatar views. It also declares the CreateBoardPostReplyViewModel it binds,
 * all as an abstract ViewDataBinding base. A concrete subclass supplies the views and implements
 * setViewModel. Callers obtain an instance through the static inflate methods, which inflate
 * create_board_post_reply_fragment and cast the result.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.act.post.board.CreateBoardPostReplyViewModel;

public abstract class CreateBoardPostReplyFragmentBinding extends ViewDataBinding {


    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout inputLayout;

    @NonNull
    public final EditText replyEditText;

    @NonNull
    public final ConstraintLayout submitLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ImageView avatarIcon;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final ImageView sendIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView hintText;

    /**
     * Exposed through getViewModel; nothing in this class assigns it, so it is null unless a
     * subclass does.
     */
    protected CreateBoardPostReplyViewModel viewModel;

    /**
     * Every view is stored once in a final field; _localFieldCount is forwarded to ViewDataBinding
     * for its observed-field bookkeeping.
     */
    protected CreateBoardPostReplyFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout contentLayout, ConstraintLayout inputLayout,
            EditText replyEditText, ConstraintLayout submitLayout, ScrollView scrollView,
            ConstraintLayout bottomLayout, TextView titleText, TextView nameText, TextView timeText,
            ImageView avatarIcon, ContentLoadingProgressBar progressBar, ImageView sendIcon,
            ImageView closeIcon, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.inputLayout = inputLayout;
        this.replyEditText = replyEditText;
        this.submitLayout = submitLayout;
        this.scrollView = scrollView;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.avatarIcon = avatarIcon;
        this.progressBar = progressBar;
        this.sendIcon = sendIcon;
        this.closeIcon = closeIcon;
        this.hintText = hintText;
    }

    /**
     * Abstract, so the concrete binding decides how the model is kept and which views are
     * refreshed when it changes.
     */
    public abstract void setViewModel(@Nullable CreateBoardPostReplyViewModel viewModel);

    @Nullable
    public CreateBoardPostReplyViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static CreateBoardPostReplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null unless one was set with
        // setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CreateBoardPostReplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding that inflateInternal maps to the
        // layout is of another type. With attachToRoot true, the view is also added to root.
        return (CreateBoardPostReplyFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.create_board_post_reply_fragment, root, attachToRoot, component);
    }
}
