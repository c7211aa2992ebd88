/*
 * Holds the five FrameLayout containers of the main fragment layout and inflates that layout
 * through the data binding library. inflate2 passes the default binding component to
 * inflateWithComponent2, which inflates R.layout.main_fragment and casts the result to this type.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;

public abstract class MainFragmentBinding extends ViewDataBinding {

    // binding views
    public final FrameLayout contentFrame;
    public final FrameLayout homeFrame;
    public final FrameLayout noteFrame;
    public final FrameLayout articleFrame;
    public final FrameLayout profileFrame;

    protected MainFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout contentFrame
            , FrameLayout homeFrame, FrameLayout noteFrame
            , FrameLayout articleFrame, FrameLayout profileFrame
    ) {
        // This base declares no variables; the subclass chooses localFieldCount, and the frames
        // are stored without null checks.
        super(bindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
        this.homeFrame = homeFrame;
        this.noteFrame = noteFrame;
        this.articleFrame = articleFrame;
        this.profileFrame = profileFrame;
    }

    public static MainFragmentBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent returns null when no default component is set; the
        // value is passed through unchanged.
        return inflateWithComponent2(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainFragmentBinding inflateWithComponent2(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast requires that the binding made for main_fragment be a subclass of this type;
        // otherwise it throws ClassCastException.
        return (MainFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_fragment, root, attachToRoot, bindingComponent);
    }
}
