/*
 * Reports the selected tab's position as a string to onTabChanged and restyles the tabs through
 * the fragment's styleViewModel. The newly selected tab gets selectedTabStyle and the tab being
 * left gets unselectedTabStyle. Null tabs are ignored.
 */
package com.lornemex.campus.lite.main.reference

import com.google.android.material.tabs.TabLayout

class TabSelectionListener(
    private val onTabChanged: (String) -> Unit,
    private val fragment: ReferenceFragment,
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            onTabChanged(it.position.toString())
            fragment.apply {
                setTabTextColor(it, styleViewModel.tabSelectTintColor)
            }
        }
    }

    /**
     * Reselecting the current tab neither reports a change nor restyles anything.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let {
            fragment.apply {
                setTabTextColor(it, styleViewModel.tabTintColor)
            }
        }
    }
}
