/*
 * Abstract base that holds five row views (three texts, a root ConstraintLayout and a separator
 * view) and a nullable ArticleSectionViewModel, for an implementing binding to fill and bind.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;

public abstract class PostItemBaseBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.TextView firstText;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView secondText;
    @androidx.annotation.NonNull
    public final android.widget.TextView thirdText;
    @androidx.annotation.NonNull
    public final android.view.View separatorView;
    protected com.lornemex.campus.lite.main.article.ArticleSectionViewModel viewModel;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed fields the implementing
     * binding will register. The views are stored as given; their NonNull annotations are a
     * contract only.
     */
    protected PostItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView firstText
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView secondText
        , android.widget.TextView thirdText, android.view.View separatorView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.rootLayout = rootLayout;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.separatorView = separatorView;
    }
    /**
     * The annotation allows null, and the viewModel field stays null until an implementation
     * stores a model.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable com.lornemex.campus.lite.main.article.ArticleSectionViewModel viewModel);
}
