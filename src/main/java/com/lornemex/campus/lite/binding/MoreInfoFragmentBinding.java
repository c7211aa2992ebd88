/*
 * Base binding for the more-info fragment layout: it exposes fourteen views (containers, a scroll
 * view, several texts and an icon) and an ActMoreInfoViewModel slot that subclasses set through
 * setViewModel. inflate3 passes the default binding component to inflateWithComponent3, which
 * inflates R.layout.act_more_info_fragment and casts the result to this type.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.article.ActMoreInfoViewModel;

public abstract class MoreInfoFragmentBinding extends ViewDataBinding {

    // binding views
    public final ConstraintLayout infoLayout1;
    public final ConstraintLayout infoLayout2;
    public final ScrollView scrollView;
    public final TextView titleText;
    public final TextView bodyText;
    public final TextView footerText;
    public final ConstraintLayout headerLayout;
    public final TextView nameText;
    public final TextView valueText;
    public final ConstraintLayout itemLayout;
    public final ImageView iconView;
    public final TextView labelText2;
    public final TextView detailText;
    public final ConstraintLayout bottomLayout;

    // variables
    protected ActMoreInfoViewModel mViewModel;

    protected MoreInfoFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout infoLayout1, ConstraintLayout infoLayout2
            , ScrollView scrollView
            , TextView titleText, TextView bodyText
            , TextView footerText, ConstraintLayout headerLayout, TextView nameText
            , TextView valueText, ConstraintLayout itemLayout, ImageView iconView
            , TextView labelText2, TextView detailText, ConstraintLayout bottomLayout
    ) {
        // The fourteen views are stored exactly as passed; neither the superclass call nor the
        // fields check for null.
        super(bindingComponent, root, localFieldCount);
        this.infoLayout1 = infoLayout1;
        this.infoLayout2 = infoLayout2;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.headerLayout = headerLayout;
        this.nameText = nameText;
        this.valueText = valueText;
        this.itemLayout = itemLayout;
        this.iconView = iconView;
        this.labelText2 = labelText2;
        this.detailText = detailText;
        this. bottomLayout= bottomLayout;

    }
    public abstract void setViewModel(ActMoreInfoViewModel viewModel);

    public static MoreInfoFragmentBinding inflate3(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent may return null when no default is set; it is passed through as is.
        return inflateWithComponent3(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MoreInfoFragmentBinding inflateWithComponent3(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast requires that the binding made for act_more_info_fragment extend this class;
        // otherwise ClassCastException is thrown.
        return (MoreInfoFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_more_info_fragment, root, attachToRoot, bindingComponent);
    }
}
