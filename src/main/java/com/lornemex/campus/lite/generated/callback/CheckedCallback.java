/*
 * The item-selected listener a binding puts on a bound spinner. It carries the binding and a source
 * id, and hands each selection back to the binding as onItemSelected(sourceId, parent, view,
 * position, id).
 */
package com.lornemex.campus.lite.generated.callback;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

public final class CheckedCallback implements AdapterViewBindingAdapter.OnItemSelected {
    final ItemSelectedHandler mListener;
    final int mSourceId;

    public CheckedCallback(ItemSelectedHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onItemSelected(AdapterView<?> callbackArg_0, View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        mListener.onItemSelected(mSourceId, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
    }

    public interface ItemSelectedHandler {
        void onItemSelected(int sourceId, AdapterView callbackArg_0, View callbackArg_1, int callbackArg_2, long callbackArg_3);
    }
}
