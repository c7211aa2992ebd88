/*
 * A GridLayoutManager with the given span count whose supportsPredictiveItemAnimations override always returns false.
 */
package com.lornemex.campus.lite.main.act.customView

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class NpaGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

}
