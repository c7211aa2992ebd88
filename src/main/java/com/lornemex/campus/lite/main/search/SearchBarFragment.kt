/*
 * Shows the collapsed search bar, styled from the activity-shared style view model and styled
 * again on each theme change. A tap on the bar or its menu icon, or a 300 ms delay when autoRun is
 * set, plays the open animation. When the animation ends, it asks the parent SearchHostFragment to
 * show the search input. The funding area appears only when UserTypeUtil allows it and hides on
 * any VerifyEventViewModel event. onViewCreated wires the listeners and menu before styling and
 * observing, because styling finds the inflated menu item.
 */
package com.lornemex.campus.lite.main.search

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.SearchAnimFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.account.VerifyEventViewModel
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.util.ButtonStyler
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 顯示搜尋的Bar(非搜尋內容介面)
 */
class SearchBarFragment : Fragment() {

    /**
     * sharedViewModel gives the activity's instance, so every screen that uses it reads the same
     * theme colors.
     */
    @get:JvmName("styleViewModelDelegate")
    private val styleViewModel: MainStyleShareViewModel by sharedViewModel()

    private var binding: SearchAnimFragmentBinding? = null

    private fun getBinding(): SearchAnimFragmentBinding? {
        return binding
    }

    private fun getStyleViewModel(): MainStyleShareViewModel {
        return styleViewModel
    }

    /**
     * Its events are used here only to hide the funding area.
     */
    @get:JvmName("searchViewModelDelegate")
    private val searchViewModel: VerifyEventViewModel by sharedViewModel()

    private fun getSearchViewModel(): VerifyEventViewModel {
        return searchViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SearchAnimFragmentBinding.inflate(inflater, container, false)
        return getBinding()?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupFunding runs before observeFunding, so a replayed event still hides the area it may
        // have just made visible.
        setupFunding()
        setupToolbar()
        // setupToolbar must run first, because applyStyle tints an icon inside the menu that it
        // inflates.
        applyStyle()
        observeStyle()
        observeFunding()
    }

    /**
     * Reads every color from the style view model on each call; when the binding is null, each
     * step does nothing.
     */
    private fun applyStyle() {
        getBinding()?.searchLayout?.setBackgroundColor(getStyleViewModel().globalBackgroundColor)
        //背景色
        getBinding()?.searchInputLayout?.setBackgroundColor(getStyleViewModel().globalBackgroundColor)
        getBinding()?.navigationIcon?.let {
            ImageViewCompat.setImageTintList(
                it,
                ColorStateList.valueOf(getStyleViewModel().navigationTintColor)
            )
        }
        getBinding()?.photoImage?.let {
            ImageViewCompat.setImageTintList(
                it,
                ColorStateList.valueOf(getStyleViewModel().globalTintColor)
            )
        }
        getBinding()?.searchToolbar?.let {
            ButtonStyler.applyShadowColors(it, getStyleViewModel().globalSearchBarColor)
        }
        //其搜尋選項為需更改顏色的元素
        getBinding()?.searchToolbar?.menu?.findItem(R.id.menu_item_search)?.actionView
            ?.findViewById<ImageView>(R.id.icon)?.also {
                ImageViewCompat.setImageTintList(
                    it,
                    ColorStateList.valueOf(getStyleViewModel().navigationTintColor)
                )
            }
        //funding區域背景色
        getBinding()?.fundingLayout?.let {
            // The funding area swaps the colors: the text color fills the background and the
            // background color fills the text, so it stands out.
            ButtonStyler.applyShadowColors(it, getStyleViewModel().globalTextColor)
        }
        getBinding()?.fundingText?.setTextColor(getStyleViewModel().globalBackgroundColor)
        getBinding()?.displayFeatureLayout?.let {
            ButtonStyler.applyShadowColors(it, getStyleViewModel().globalBackgroundColor)
        }
        getBinding()?.displayFeatureIcon?.let {
            ImageViewCompat.setImageTintList(
                it,
                ColorStateList.valueOf(getStyleViewModel().globalTextColor)
            )
        }
        getBinding()?.displayFeatureText?.setTextColor(getStyleViewModel().globalTextColor)
    }

    private fun observeStyle() {
        // Restyles on every theme emission.
        getStyleViewModel().themeChannel.observe(viewLifecycleOwner) {
            applyStyle()
        }
    }

    private fun observeFunding() {
        getSearchViewModel().getEvents().observe(viewLifecycleOwner) {
            // The event value is ignored; any emission hides the funding area.
            getBinding()?.fundingLayout?.visibility = View.GONE
        }
    }

    private fun setupToolbar() {
        getBinding()?.searchToolbar?.run {
            inflateMenu(R.menu.search_bar_menu)
            //點按搜尋Bar右側搜尋圖案，啟動動畫
            setOnMenuItemClickListener {
                openSearch()
                // Returning false leaves the click unconsumed.
                false
            }
        }
        //同上(點按搜尋Bar)
        getBinding()?.searchInput?.setOnClickListener {
            openSearch()
        }
    }

    private fun setupFunding() {
        //autoRun時，延遲後自動切換至搜尋頁面
        if (arguments?.getBoolean("autoRun") == true) {
            // The 300 ms delay lets the bar show before the open animation starts.
            Handler(Looper.getMainLooper()).postDelayed({
                openSearch()
            }, 300L)
        }
        // Only this branch sets VISIBLE; otherwise the funding area keeps the visibility it has in
        // the layout.
        if (UserTypeUtil.canShowFunding()) {
            getBinding()?.fundingLayout?.visibility = View.VISIBLE
            getBinding()?.fundingLayout?.setOnClickListener {
                MainApplication.mainScreen?.showDeleteDialog()
            }
            getBinding()?.fundingIcon?.setOnClickListener {
                MainApplication.mainScreen?.showDeleteDialog()
            }
            getBinding()?.fundingText?.setOnClickListener {
                MainApplication.mainScreen?.showDeleteDialog()
            }
        }
        getBinding()?.navigationIcon?.setOnClickListener {
            MainApplication.mainScreen?.openDrawer()
        }
        getBinding()?.displayFeatureLayout?.setOnClickListener {
            MainApplication.mainScreen?.hideSplash()
        }
    }

    /**
     * 執行搜尋頁面之切換
     */
    private fun openSearch() {
        // Without a context nothing happens and the screen stays on the bar.
        context?.also {
            val searchEngineInAnim =
                AnimationUtils.loadAnimation(it, R.anim.search_engine_in)
            getBinding()?.searchInputLayout?.startAnimation(
                searchEngineInAnim
            )
            //搜尋Bar動畫執行完畢，切換至SearchFragment
            searchEngineInAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // Hides the navigation icon while the input area animates in.
                    getBinding()?.navigationIcon?.visibility = View.GONE
                }

                override fun onAnimationEnd(animation: Animation?) {
                    (parentFragment as? SearchHostFragment)?.showAutoSearchFragment()
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }

            })
        }
    }

    companion object {
        /**
         * @see [SearchHostFragment.onViewCreated]
         * @param autoRun 是否於顯示後自動切換至搜尋頁面
         */
        fun newInstance(autoRun: Boolean): SearchBarFragment {
            // Stores autoRun under "autoRun", the key setupFunding reads.
            val searchAnimFragment = SearchBarFragment()
            Bundle().apply {
                putBoolean("autoRun", autoRun)
            }.also {
                searchAnimFragment.arguments = it
            }
            return searchAnimFragment
        }
    }
}
