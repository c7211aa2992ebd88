/*
 * Hosts the search screens in one child container and swaps them with a fade. onViewCreated first
 * shows SearchBarFragment, passing on the host's autoRun argument. When the bar's open animation
 * ends, it calls showAutoSearchFragment to swap in SearchFragment, and showSearchFragment swaps
 * back to a bar. The binding exists only between onCreateView and onDestroyView.
 */
package com.lornemex.campus.lite.main.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.SearchFragmentBinding
import com.lornemex.campus.lite.main.MainCallback

class SearchHostFragment : Fragment(), MainCallback {

    private var binding: SearchFragmentBinding? = null

    private fun getBinding(): SearchFragmentBinding? {
        return binding
    }

    /**
     * 切換主要顯示頁面
     */
    private fun showChildFragment(fragment: Fragment) {
        // replace drops whichever child is showing, so only one search screen is in the container
        // at a time.
        childFragmentManager.beginTransaction().run {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            replace(R.id.search_fragment, fragment)
            commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SearchFragmentBinding.inflate(inflater, container, false)
        return getBinding()?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When there are no arguments or no "autoRun" key, the bar does not open the input by
        // itself.
        val autoRun = arguments?.getBoolean("autoRun") ?: false
        showChildFragment(SearchBarFragment.newInstance(autoRun))
    }

    fun registerHost() {
        val mainActivity = MainApplication.mainScreen
        mainActivity?.removeFragment(this)
    }

    override fun onPrimary() {
        val mainActivity = MainApplication.mainScreen
        mainActivity?.setCurrentFragmentId(mainActivity.searchFragmentId())
    }

    override fun onSecondary() {

    }

    /**
     * 顯示搜尋條(動畫)
     *
     * 點按後，切換為[SearchFragment]
     */
    fun showSearchFragment() {
        // This bar gets no arguments, so its autoRun reads false and it waits for a tap instead of
        // reopening the input.
        showChildFragment(SearchBarFragment())
    }

    /**
     * 顯示搜尋輸入介面
     *
     * 若於[SearchBarFragment]點按搜尋列則切換此頁面
     */
    fun showAutoSearchFragment() {
        // Reads the same host flag as onViewCreated, so SearchFragment gets the autoRun value the
        // host was created with.
        val autoRun = arguments?.getBoolean("autoRun") ?: false
        showChildFragment(SearchFragment.newInstance(autoRun))
    }

    companion object {
        /**
         * @see [SearchHostFragment.onViewCreated]
         * @param autoRun 是否於第一次顯示此頁面時，直接開啟搜尋頁面
         */
        fun newInstance(autoRun: Boolean): SearchHostFragment {
            // Stores autoRun under "autoRun", the key that onViewCreated and
            // showAutoSearchFragment read.
            val fragment = SearchHostFragment()
            Bundle().apply {
                putBoolean("autoRun", autoRun)
            }.also {
                fragment.arguments = it
            }
            return fragment
        }
    }
}
