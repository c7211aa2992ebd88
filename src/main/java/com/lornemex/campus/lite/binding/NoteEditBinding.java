/*
 * Base binding for the note edit layout. It keeps the title, date, like-count and visit-count
 * texts, the type spinner, the content container and the separator. It also holds a variable slot
 * of type NoteToolViewModel that subclasses set through setViewModel.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.main.act.note.NoteToolViewModel;

public abstract class NoteEditBinding extends ViewDataBinding {

    // binding views
    public final TextView titleText4;
    public final TextView dateText;
    public final TextView likeCountText;
    public final TextView visitCountText;
    public final AppCompatSpinner typeSpinner;
    public final ConstraintLayout contentLayout;
    public final View separator;

    // variables
    protected NoteToolViewModel mViewModel;

    protected NoteEditBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleText4, TextView dateText
            , TextView likeCountText, TextView visitCountText
            , AppCompatSpinner typeSpinner, ConstraintLayout contentLayout, View separator
    ) {
        // localFieldCount sets the number of observable slots; the seven views that follow are
        // stored as passed, without checks.
        super(bindingComponent, root, localFieldCount);
        this.titleText4 = titleText4;
        this.dateText = dateText;
        this.likeCountText = likeCountText;
        this.visitCountText = visitCountText;
        this.typeSpinner = typeSpinner;
        this.contentLayout = contentLayout;
        this.separator = separator;

    }
    public abstract void setViewModel(NoteToolViewModel viewModel);

}
