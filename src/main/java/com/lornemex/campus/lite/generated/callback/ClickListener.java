/*
 * The click listener a binding puts on each clickable bound view. It carries the binding and a source
 * id, and hands each click back to the binding as onClick(sourceId, view), so one binding method can
 * tell its views apart by the id.
 */
package com.lornemex.campus.lite.generated.callback;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View callbackArg_0);
    }
}
