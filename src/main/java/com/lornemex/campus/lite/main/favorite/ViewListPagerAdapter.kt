/*
 * Pages a fixed list of prebuilt views without titles, adding each to the container on demand and
 * using the view itself as the page key.
 */
package com.lornemex.campus.lite.main.favorite

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class ViewListPagerAdapter(val viewList: List<View>) : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return viewList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A view that still has a parent cannot be added again, so destroyItem must have removed
        // it first.
        container.addView(viewList[position])
        return viewList[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
