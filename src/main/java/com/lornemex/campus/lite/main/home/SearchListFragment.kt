/*
 * Shows a searchable, tabbed list of fee categories and colours it from a shared style model.
 * Search text from SearchShareViewModel.tagQuery goes to CategoryViewModel.setKeyword and to the
 * adapter, and each list the view model publishes replaces the adapter's items. Each tab switches
 * the fee mode, and theme or text-size events recolour the screen and rebind the rows. All view
 * access goes through the nullable binding, which exists only between onCreateView and
 * onDestroyView, so calls outside that window do nothing.
 */
package com.lornemex.campus.lite.main.home

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.tabs.TabLayout
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.RefereefeeFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.main.search.ArticleSearchController
import com.lornemex.campus.lite.main.search.SearchShareViewModel
import com.lornemex.campus.lite.repository.ReferenceFactory.SearchPrecision
import com.lornemex.campus.lite.util.ButtonStyler
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchListFragment : Fragment() {
    /**
     * styleModel and searchModel are shared at activity scope through Koin, so other screens see
     * the same style and query; categoryModel belongs to this fragment alone.
     */
    private val styleModel: MainStyleShareViewModel by sharedViewModel()
    private val searchModel: SearchShareViewModel by sharedViewModel()
    private val categoryModel: CategoryViewModel by viewModel()
    /**
     * Stays null until setupRecycler runs, so replaceItems and refreshItems do nothing before
     * then.
     */
    private var adapter: SectionIndexAdapter? = null
    private var binding: RefereefeeFragmentBinding? = null
    private var searchBar: ArticleSearchController? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RefereefeeFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps no view after teardown and turns every later binding?. access
        // into a no-op.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tabs must exist before applyStyleColors so its loop can recolour them. The adapter
        // is created before observeData so arriving items have a target.
        setupClickListeners()
        setupSearchBar()
        setupRecycler()
        setupTabs()
        applyStyleColors()
        observeStyle()
        observeData()

        // The first load uses the default mode 無定額 and an empty keyword.
        categoryModel?.loadItems()
    }

    private fun setupClickListeners() {
        binding?.searchIcon?.setOnClickListener { onTopButtonClicked(it) }
        binding?.clearIcon?.setOnClickListener { onSearchButtonClicked(it) }
    }

    private fun setupSearchBar() {
        // Any exception during setup is printed and the rest of onViewCreated still runs, which
        // can leave searchBar null; the later uses of it tolerate that through ?.
        try {
            binding?.let {
                searchBar = ArticleSearchController(
                    searchModel,
                    it.searchLayout,
                    it.toolbar,
                    it.searchEditText,
                    it.emptyText
                )
                it.toolbar.title = null
                // applyStyleColors later looks up menu_item_search in this menu to tint its icon,
                // so the menu must be inflated before that call.
                it.toolbar.inflateMenu(R.menu.search_bar_menu)
                searchBar?.bindCancelClick()
                searchBar?.bindListeners()
                searchModel.tagQuery.observe(viewLifecycleOwner) { searchContent -> onSearchTextChanged(searchContent) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupRecycler() {
        binding?.recyclerView?.let { recycler ->
            recycler.setBackgroundColor(styleModel.globalBackgroundColor)
            // A grid with a span count of 1 lays the items out as a single column.
            recycler.layoutManager = NpaGridLayoutManager(recycler.context, 1)
            adapter = SectionIndexAdapter(recycler, this)
            recycler.adapter = adapter
            binding?.refreshLayout?.let { layout -> layout.setOnRefreshListener { refreshData(layout) } }
        }
    }

    /**
     * A pull-to-refresh does not reload data. It hands the search field to the main screen and
     * stops the spinner at once.
     */
    private fun refreshData(swipeLayout: SwipeRefreshLayout) {
        MainApplication.mainScreen?.showKeyboard(searchBar?.getSearchEditText())
        swipeLayout.isRefreshing = false
    }

    // Filters the category list and the adapter with the new query
    private fun onSearchTextChanged(s: String) {
        // The keyword reloads the whole list in CategoryViewModel, and the adapter also gets the
        // same text with SearchPrecision.模糊.
        categoryModel?.setKeyword(s)
        adapter?.setHighlight(s, SearchPrecision.模糊)
    }

    private fun setupTabs() {
        binding?.tabLayout?.let {
            // One tab is made per FeeMode in declaration order. The tab at index 0 (無定額) starts
            // with the selected tint, matching the view model's default mode. Each tab's text is
            // the constant's name.
            for ((index, type) in CategoryViewModel.FeeMode.values().withIndex()) {
                val text = type.name
                val tab = it.newTab()
                tab.setText(text)
                tab.setCustomView(createTabView(text))
                tab.setTextColor(if (index == 0) styleModel.tabSelectTintColor else styleModel.tabTintColor)
                it.addTab(tab)
            }
            // In this listener, onTabUnselected gives a tab the normal tint, onTabSelected sends the tab's
            // value to setFeeMode and gives it the selected tint, and onTabReselected does nothing.
            it.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.setTextColor(styleModel.tabTintColor)
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        // setFeeMode uses FeeMode.valueOf, which throws IllegalArgumentException
                        // for any string that is not exactly a constant name.
                        categoryModel?.setFeeMode(it.text.toString())
                        it.setTextColor(styleModel.tabSelectTintColor)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
    }

    /**
     * The tab layout is inflated with a null parent and only its tab_text label is filled in.
     */
    private fun createTabView(tabText: String?): View {
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.custom_category_tab, null)
        val txtTitle = view.findViewById<TextView>(R.id.tab_text)
        txtTitle.text = tabText
        return view
    }

    /**
     * Only tabs whose custom view contains tab_text are recoloured; other tabs are left unchanged.
     */
    private fun TabLayout.Tab.setTextColor(color: Int) {
        customView?.findViewById<TextView>(R.id.tab_text)?.setTextColor(color)
    }

    private fun observeData() {
        // The progress bar's visibility follows the loading flag, and null item lists are ignored.
        categoryModel?.let { vm ->
            bindVisibility(vm.loading, binding?.progressBar)
            observe(vm.items) {
                it?.let { replaceItems(it) }
            }
        }
    }

    /**
     * The adapter's existing list is emptied and refilled in place rather than swapped for a new
     * one.
     */
    private fun replaceItems(newList: List<ViewModel>) {
        adapter?.let {
            it.items.clear()
            it.items.addAll(newList)
            it.notifyDataSetChanged()
        }
    }

    /**
     * A text-size event only rebinds the rows, while a theme event first recolours the screen.
     */
    private fun observeStyle() {
        styleModel.textSizeChannel.observe(viewLifecycleOwner) { refreshItems(it) }
        styleModel.themeChannel.observe(viewLifecycleOwner) { applyStyleAndRefresh(it) }
    }

    /**
     * The argument is ignored. The range always starts at 0 and spans every current item.
     */
    private fun refreshItems(any: Any?) {
        adapter?.let {
            it.notifyItemRangeChanged(0, it.items.size)
        }
    }

    /**
     * The screen is recoloured first, then the recycler background, and the rows are rebound last
     * so they pick up the new colours.
     */
    private fun applyStyleAndRefresh(any: Any?) {
        applyStyleColors()
        adapter?.let { adapter ->
            adapter.recyclerView?.setBackgroundColor(styleModel.globalBackgroundColor)
            adapter.notifyItemRangeChanged(0, adapter.items.size)
        }
    }

    /**
     * Colours are read from styleModel at call time, so this runs once at startup and again on
     * every theme event. Each tab is tinted by its isSelected state.
     */
    private fun applyStyleColors() {
        binding?.headerLayout?.setBackgroundColor(styleModel.navigationBackgroundColor)
        binding?.bottomLayout?.setBackgroundColor(styleModel.navigationBackgroundColor)
        binding?.searchIcon?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleModel.navigationTintColor))
        }
        binding?.clearIcon?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleModel.navigationTintColor))
        }
        binding?.totalText?.setTextColor(styleModel.globalTextColor)
        binding?.searchEditText?.setTextColor(styleModel.globalTextColor)
        binding?.searchEditText?.setHintTextColor(styleModel.navigationTintColor)
        binding?.emptyText?.setTextColor(styleModel.navigationTintColor)
        binding?.contentLayout?.let {
            ButtonStyler.applyShadowColors(it, styleModel.globalBackgroundColor)
        }
        binding?.tabLayout?.let {
            it.setBackgroundColor(styleModel.globalBackgroundColor)
            repeat(it.tabCount) { i ->
                it.getTabAt(i)?.let { tab ->
                    tab.customView?.findViewById<TextView>(R.id.tab_text)?.setTextColor(
                        if (tab.isSelected) styleModel.tabSelectTintColor else styleModel.tabTintColor
                    )
                }
            }
        }

        (binding?.searchLayout?.background as? GradientDrawable)?.setColor(styleModel.globalBackgroundColor)
        // If the menu item or its action view is missing, the chain yields null and no tint is
        // applied.
        binding?.toolbar?.menu?.findItem(R.id.menu_item_search)?.actionView?.findViewById<ImageView>(R.id.icon)?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleModel.navigationTintColor))
        }
    }

    private fun onSearchButtonClicked(view: View) {
        // When search bar setup failed, searchBar is null and null is passed instead of the field.
        MainApplication.mainScreen?.showKeyboard(searchBar?.getSearchEditText())
    }

    private fun onTopButtonClicked(view: View) {
        MainApplication.mainScreen?.openDrawer()
    }
}
