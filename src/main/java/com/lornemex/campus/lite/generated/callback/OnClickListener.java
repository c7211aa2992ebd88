/*
 * The click listener a binding puts on each clickable bound view. It carries the binding and a source
 * id, and hands each click back to the binding as onClick(sourceId, view), so one binding method can
 * tell its views apart by the id.
 */
package com.lornemex.campus.lite.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void onClick(int sourceId, View callbackArg_0);
    }
}
