/*
 * Base binding for a category item: it keeps the title text, the item container and a
 * CatalogNameViewModel slot that subclasses fill through setViewModel.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.article.CatalogNameViewModel;

public abstract class CategoryBinding extends ViewDataBinding {

    // binding views
    public final TextView titleText3;
    public final ConstraintLayout itemLayout;

    // variables
    protected CatalogNameViewModel mViewModel;

    protected CategoryBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleText3,ConstraintLayout itemLayout
    )
    {
        // The views are stored exactly as passed, with no null checks, so the subclass must supply
        // views found in the inflated tree.
        super(bindingComponent, root, localFieldCount);
        this.titleText3 = titleText3;
        this.itemLayout = itemLayout;

    }
    public abstract void setViewModel(CatalogNameViewModel viewModel);

}
