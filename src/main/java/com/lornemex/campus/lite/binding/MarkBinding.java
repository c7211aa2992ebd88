/*
 * Base binding for the mark layout's header row: it holds the header container, a title, three
 * icons, a count text and a separator, and leaves setViewModel to a subclass.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MarkBinding extends ViewDataBinding {

    // binding views
    public final ConstraintLayout headerLayout;
    public final TextView titleText2;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final TextView countText2;
    public final View separator;

    // variables
    protected com.lornemex.campus.lite.main.act.mark.CourtMarkViewModel mViewModel;

    protected MarkBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout headerLayout
            , TextView titleText2, ImageView firstIcon
            , ImageView secondIcon, ImageView thirdIcon, TextView countText2, View separator
    ) {
        // localFieldCount sets how many observable slots ViewDataBinding allocates. The views
        // after it are stored as given, with no null checks.
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.titleText2 = titleText2;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.countText2 = countText2;
        this.separator = separator;

    }
    public abstract void setViewModel(com.lornemex.campus.lite.main.act.mark.CourtMarkViewModel viewModel);

}
