/*
 * Shows a list of prepared views as ViewPager pages, with optional titles. Each page's View is
 * also its key object: instantiateItem returns the view, and isViewFromObject compares by
 * identity.
 */
package com.lornemex.campus.lite.main.favorite

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.viewpager.widget.PagerAdapter

import com.lornemex.campus.lite.MainApplication

class TabPagerAdapter(private val activity: Activity, private val titleList: MutableList<String> = ArrayList(), private val viewList: MutableList<View> = ArrayList()): PagerAdapter() {

	/**
	 * 取得 tab 的個數
	 */
	override fun getCount(): Int {
		return viewList.size
	}

	/**
	 * 取得 tab 的標題
	 */
	override fun getPageTitle(position: Int): CharSequence? {
		if (titleList.isNotEmpty()) {
			return titleList[position]
		}
		return null
	}

	/**
	 * Before a page is added, a focused EditText loses focus and showFabs is called.
	 */
	override fun instantiateItem(container: ViewGroup, position: Int): Any {
		//clear focus
		val currentFocusedView = activity.currentFocus
		if (currentFocusedView is EditText) {
			MainApplication.mainScreen?.showFabs()
			currentFocusedView.clearFocus()
		}

		container.addView(viewList[position])
		return viewList[position]
	}


	override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
		container.removeView(obj as View?)
	}

	override fun isViewFromObject(view: View, obj: Any): Boolean {
		return view == obj
	}

	override fun getItemPosition(obj: Any): Int {
		// -2 is PagerAdapter.POSITION_NONE, so with an empty list every page is dropped on
		// notifyDataSetChanged.
		return if (viewList.isEmpty()) -2 else super.getItemPosition(obj)
	}

	/**
	 * Returns the live list, so any edits must be followed by notifyDataSetChanged.
	 */
	fun getTitles() = titleList

	fun getViews() = viewList

}
