/*
 * Serves fragments and optional tab titles from two parallel lists through a FragmentPagerAdapter
 * that resumes only the current page. After the base class creates or reattaches a page fragment,
 * and whenever a page is destroyed, the adapter commits its own transaction on the same manager.
 * destroyItem never calls the base class.
 */
package com.lornemex.campus.lite.main.favorite

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

@SuppressLint("WrongConstant")
internal class FragmentTabAdapter(
        private val fragmentManager: FragmentManager,
        private val titleList: List<String>,
        private val fragmentList: List<Fragment>
) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // An empty title list means no titles; otherwise it must be at least as long as
        // fragmentList or this index throws.
        return if (titleList.isEmpty()) null else titleList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val obj = super.instantiateItem(container, position)
        if (obj is Fragment) {
            val ft = fragmentManager.beginTransaction()
            ft.show(obj).commit()
        }
        return obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The fragment is looked up by position in fragmentList rather than taken from the object
        // passed in.
        val fragment = fragmentList[position]
        val ft = fragmentManager.beginTransaction()
        ft.hide(fragment).commit()
    }

}
