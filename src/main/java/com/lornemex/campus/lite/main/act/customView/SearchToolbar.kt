/*
 * The toolbar of the search screens (home_fragment, search_engine_fragment, search_anim_fragment):
 * an appcompat Toolbar whose menu (search_bar_menu) carries the search action view. Its callers
 * use only Toolbar's own members, so it adds none.
 */
package com.lornemex.campus.lite.main.act.customView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

class SearchToolbar(context: Context, attributeSet: AttributeSet?) : Toolbar(context, attributeSet)
