/*
 * Pages a fixed list of prebuilt views with optional titles. Each view is its own page key, so
 * isViewFromObject is a plain equality check and destroyItem casts the key back to a View to
 * remove it.
 */
package com.lornemex.campus.lite.main.favorite

import android.view.View
import androidx.viewpager.widget.PagerAdapter

internal class TitledViewPagerAdapter(private val titleList: List<String>, private val viewList: List<View>) : PagerAdapter() {

    override fun getPageTitle(position: Int): CharSequence? {
        // An empty titleList yields no titles; otherwise it must cover every view position.
        return if (titleList.isEmpty()) null else titleList[position]
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return viewList.size
    }

    override fun instantiateItem(container: android.view.ViewGroup, position: Int): Any {
        container.addView(viewList[position])
        return viewList[position]
    }

    override fun destroyItem(container: android.view.ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
