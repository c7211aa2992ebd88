/*
 * Builds the legal-reference screen: a ViewPager with one page per ReferenceCategory, a search bar
 * with recent-search chips, and theme colors taken from MainStyleShareViewModel. Each page's
 * SectionIndexAdapter and its reload, load-more and refresh lambdas are stored on the
 * ReferenceCategory enum constants, so list state lives in those process-wide singletons and this
 * fragment rewires them whenever its view is built. Search text flows from SearchShareViewModel
 * into SearchViewModel, whose LiveData results return through observeResults into per-category
 * setters that add items and hide the progress bar. Page switches are handled once the pager goes
 * idle, swapping keyword results and stashed default lists through pendingList. setupPages must
 * run before applyThemeColors, because the latter reads the lateinit page views.
 */
package com.lornemex.campus.lite.main.reference

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.ReferenceFragmentBinding
import com.lornemex.campus.lite.main.MainCallback
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.SectionHeaderDecoration
import com.lornemex.campus.lite.main.StringAction
import com.lornemex.campus.lite.main.account.VerifyEventViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.main.favorite.TitledViewPagerAdapter
import com.lornemex.campus.lite.main.search.RecentSearchController
import com.lornemex.campus.lite.main.search.SearchShareViewModel
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.model2.Lesson
import com.lornemex.campus.lite.repository.ReferenceFactory
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.ButtonStyler
import com.lornemex.campus.lite.util.observe
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import io.paperdb.Paper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements MainCallback so the main screen can route onPrimary and onSecondary here. Views are
 * always reached through the nullable binding, because the view is released in onDestroyView while
 * the fragment instance can live on.
 */
class ReferenceFragment : Fragment(), MainCallback {

    /**
     * Non-null only between onCreateView and onDestroyView; every access uses ?. so callbacks that
     * arrive after the view is gone become no-ops.
     */
    private var binding: ReferenceFragmentBinding? = null
    /**
     * sharedViewModel scopes these three to the host activity, so theme, verification and
     * search-text events are shared with other screens of that activity.
     */
    val styleViewModel: MainStyleShareViewModel by sharedViewModel()
    private val stateModel: VerifyEventViewModel by sharedViewModel()
    private val searchViewModel: SearchShareViewModel by sharedViewModel()
    /**
     * Fragment-scoped; Koin builds it with a service that ServiceFactory creates from this
     * context, so it must not be resolved before the fragment is attached, where requireContext
     * would throw.
     */
    val referenceViewModel: SearchViewModel by viewModel {
        parametersOf(ServiceFactory(requireContext()).createReferenceRepository())
    }
    /**
     * Created in setupSearchBar; stays null if that setup throws, in which case the swipe and
     * search-icon handlers pass a null keyword.
     */
    private var searchHelper: RecentSearchController? = null

    /**
     * Holds the items a page showed before a keyword search replaced them, so restorePendingList
     * can put them back when the user leaves that page. At most one page's list is stashed at a
     * time.
     */
    private var pendingList: MutableList<ViewModel>? = null
    /**
     * Pager position the idle handler last processed; used to find the page being left while a
     * keyword search is active.
     */
    private var selectedPosition: Int = 0

    /**
     * Root views of the four pages that carry an inner category TabLayout. They are assigned in
     * setupPages and read by applyThemeColors, which throws if it runs before them.
     */
    private lateinit var precedentFragment: View
    private lateinit var resolutionFragment: View
    private lateinit var goodJudgementFragment: View
    private lateinit var legalForumFragment: View

    // 0 is index, 1 is need jump
    private var tabState: Pair<Int, Boolean> = 0 to false

    /**
     * Inflates without attaching to the container, since the fragment manager adds the returned
     * root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ReferenceFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * ReferenceCategory constants outlive this view, so their active flags are cleared here;
     * otherwise a rebuilt view would skip the first load of pages already marked as loaded.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ReferenceCategory.values().forEach {
            it.active = false
            it.adapter = null
            it.refreshAction = {}
            it.loadMoreAction = {}
            it.reloadAction = {}
        }
        binding = null
    }

    /**
     * Stores the search text only when it is non-empty, so onActivityCreated can tell that no
     * search was running and load the default lists instead.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val searchContent = referenceViewModel.query?.second
        if (!searchContent.isNullOrEmpty()) {
            outState.putString("originalSearchContent", searchContent)
        }
        // Falls back to position 0 when the view is already gone.
        outState.putInt("selectedTabPosition", binding?.tabLayout?.selectedTabPosition ?: 0)
    }

    /**
     * Order matters: setupViewPager creates the page views that applyThemeColors recolors, and the
     * observers are attached last so results arrive into adapters that already exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupSearchBar()
        setupViewPager()
        applyThemeColors()
        observeStyle()
        observeResults()
    }

    /**
     * Wires the header actions. The funding row is made visible only when UserTypeUtil allows it,
     * and a verify event in observeResults hides it again.
     */
    private fun setupClickListeners() {
        // Funding layout
        if (UserTypeUtil.canShowFunding()) {
            binding?.fundingLayout?.visibility = View.VISIBLE
            // The layout, its icon and its text all get the same handler so a tap on any of them
            // opens funding.
            binding?.fundingLayout?.setOnClickListener {
                MainApplication.mainScreen?.showDeleteDialog()
            }
            binding?.fundingIcon?.setOnClickListener {
                MainApplication.mainScreen?.showDeleteDialog()
            }
            binding?.fundingText?.setOnClickListener {
                MainApplication.mainScreen?.showDeleteDialog()
            }
        }

        // Display feature layout
        binding?.displayFeatureLayout?.setOnClickListener {
            MainApplication.mainScreen?.hideSplash()
        }

        binding?.navigationIcon?.setOnClickListener {
            MainApplication.mainScreen?.openDrawer()
        }

        // Search mode spinner
        binding?.searchModeSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                updateSpinnerColor()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Recent search delete icon
        binding?.recentSearchDeleteIcon?.setOnClickListener {
            // Deletes the stored recent words under the SearchWordInfo book and searchWordData
            // key, then removes the chips already on screen.
            Paper.book(DataType.SearchWordInfo.name).delete(PrefKey.searchWordData.name)
            binding?.recentSearchWord?.removeAllViews()
        }
    }

    /**
     * Only the setup runs inside try/catch: an exception here is printed and swallowed, leaving
     * searchHelper possibly null while onViewCreated carries on. The observer body runs later,
     * outside this block.
     */
    private fun setupSearchBar() {
        try {
            binding?.let { binding ->
                // Search icon
                binding.searchIcon.setOnClickListener {
                    MainApplication.mainScreen?.showKeyboard(searchHelper?.getSearchEditText())
                }

                // SearchWordLoader turns each stored word into a chip appended to recentSearchWord;
                // createWordView returns null once the fragment is detached, and then nothing is added.
                searchHelper = RecentSearchController(
                    searchViewModel,
                    binding.searchConstraintLayout,
                    binding.fundingLayout,
                    binding.displayFeatureLayout,
                    binding.searchBar,
                    binding.searchEditText,
                    binding.cancelSearch,
                    SearchWordLoader(binding, this@ReferenceFragment)
                )
                // The title is cleared and the menu inflated here; applyThemeColors later tints
                // the icon inside the action view of menu_item_search, so that item must come from
                // this menu.
                binding.searchBar.title = null
                binding.searchBar.inflateMenu(R.menu.search_bar_menu)

                searchHelper?.bindCancelClick()
                searchHelper?.bindListeners()

                // Runs for every search text, including an empty one. Only the page currently
                // shown is cleared, given the new keyword and reloaded; the other pages catch up
                // in the idle handler when the user swipes to them.
                searchViewModel.keywordQuery.observe(viewLifecycleOwner) { searchContent ->
                    val category = ReferenceCategory.values()
                        .filter { it.index == binding.viewPager.currentItem }[0]
                    category.adapter?.items?.clear()
                    category.adapter?.notifyDataSetChanged()
                    // The entries of R.array.search_mode must equal SearchPrecision constant
                    // names, because the chosen entry is passed to valueOf, which throws on any
                    // other string.
                    val searchMode = requireContext().resources
                        .getStringArray(R.array.search_mode)[binding.searchModeSpinner.selectedItemPosition]
                    category.adapter?.setHighlight(
                        searchContent,
                        ReferenceFactory.SearchPrecision.valueOf(searchMode)
                    )
                    // The idle handler and onSaveInstanceState later read the precision and text
                    // back from referenceViewModel.query.
                    referenceViewModel.setQuery(searchMode, searchContent)
                    category.reloadAction()
                    // active ends true only for an empty search, meaning the page holds its
                    // default list. After a keyword search it is false, which tells the idle
                    // handler not to stash this page's results into pendingList.
                    category.active = searchContent.isEmpty()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * setupPages runs first so the pager already has its adapter when the page listener and the
     * tab bar are attached.
     */
    private fun setupViewPager() {
        setupPages()
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                // Idle: load the page that was selected while scrolling
                if (state == 0) {
                    val categoryPosition = tabState.first
                    if (tabState.second) {
                        val tabList = ReferenceCategory.values().filter { it.index == categoryPosition }
                        val currentCategory = tabList[0]

                        // Before any search, query is null; the fallback is the 模糊
                        // precision with empty text, which takes the default-list branch.
                        val precision = referenceViewModel.query?.first
                            ?: ReferenceFactory.SearchPrecision.模糊.name
                        val targetString = referenceViewModel.query?.second ?: ""

                        // Empty text: load the page's default list only once, since active stops
                        // later visits from reloading. Example: swiping 0→1→0 loads 法律用語 on the
                        // first visit only, and page 0 is already active from onActivityCreated.
                        if (targetString.isEmpty()) {
                            if (!currentCategory.active) {
                                binding?.progress?.visibility = View.VISIBLE
                                currentCategory.adapter?.setHighlight(
                                    targetString,
                                    ReferenceFactory.SearchPrecision.valueOf(precision)
                                )
                                currentCategory.reloadAction()
                                currentCategory.active = true
                            }
                        } else {
                            // Example with keyword "x" typed on page 0: page 0 holds results and
                            // is inactive. Swiping to 1 clears page 0 and, as page 1 is active,
                            // stashes its default list, clears it and searches "x". Swiping back
                            // restores page 1 from the stash, then clears page 0 and searches "x"
                            // again.
                            binding?.progress?.visibility = View.VISIBLE
                            val previousCategory =
                                ReferenceCategory.values().filter { it.index == selectedPosition }[0]
                            if (previousCategory.active) {
                                restorePendingList(previousCategory)
                            } else {
                                previousCategory.adapter!!.items.clear()
                                previousCategory.adapter!!.notifyDataSetChanged()
                            }

                            if (currentCategory.active) {
                                // A fresh list copies the items, because the adapter's own list is
                                // cleared just below.
                                pendingList = ArrayList()
                                pendingList!!.addAll(currentCategory.adapter!!.items)
                            }

                            currentCategory.adapter?.items?.clear()
                            currentCategory.adapter?.notifyDataSetChanged()

                            referenceViewModel.setQuery(precision, targetString)
                            currentCategory.adapter?.setHighlight(
                                targetString,
                                ReferenceFactory.SearchPrecision.valueOf(precision)
                            )
                            currentCategory.reloadAction()
                        }
                        // Clearing the flag makes later idle events no-ops until the next
                        // onPageSelected; selectedPosition becomes the page to restore or clear on
                        // the next switch.
                        tabState = categoryPosition to false
                        selectedPosition = categoryPosition
                    }
                }
            }

            // Only records the target page and shows its enum name as the title; loading waits for
            // the idle state.
            override fun onPageSelected(position: Int) {
                tabState = position to true
                val category = ReferenceCategory.values().filter { it.index == position }[0]
                binding?.referenceTitle?.text = category.name
            }
        })
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
    }

    /**
     * Iterates ids 0 to size-1 and adds each page in that order, so a page's pager position equals
     * its ReferenceCategory.index. An index with no branch would add no page and shift every later
     * position.
     */
    private fun setupPages() {
        val types = mutableListOf<String>()
        val views = mutableListOf<View>()

        for (id in 0..ReferenceCategory.values().size - 1) {
            when (id) {
                // This page and 大法官解釋 have no load-more or refresh action and no scroll listener:
                // each reload fills the whole list, and the result setter hands section letters to
                // the side bar.
                ReferenceCategory.全國法規.index -> {
                    val swipeView = createSwipeRecyclerView()
                    val rv = swipeView.findViewById<RecyclerView>(R.id.recycler_view)
                    val sv = swipeView.findViewById<RecyclerViewSideBarView>(R.id.recycler_view_side_view)

                    val adapter = SectionIndexAdapter(rv, this)
                    adapter.sideBar = sv

                    // The decoration reads the adapter's items list and reports section titles
                    // through StringAction, each of which overwrites referenceTitle.
                    val decoration =
                        SectionHeaderDecoration(adapter.items, object :
                            StringAction {
                            override fun accept(title: String) {
                                binding?.referenceTitle?.text = title
                            }
                        })
                    rv.addItemDecoration(decoration)
                    rv.adapter = adapter
                    ReferenceCategory.全國法規.adapter = adapter

                    ReferenceCategory.全國法規.reloadAction = {
                        binding?.progress?.visibility = View.VISIBLE
                        referenceViewModel.loadCategories()
                    }

                    types.add(ReferenceCategory.全國法規.name)
                    views.add(swipeView)

                    sv?.setOnTouchLetterChangeListener(SideBarTouchListener())
                }
                ReferenceCategory.法律用語.index -> {
                    val swipeView = createSwipeRecyclerView()
                    val rv = swipeView.findViewById<RecyclerView>(R.id.recycler_view)

                    // Scrolling near the end calls refreshAction, which passes the current item
                    // count to the view model; the listener reads the adapter lazily, so attaching
                    // it before the adapter is set works.
                    scrollAttach(rv, OpenLegalTerms)

                    val adapter = SectionIndexAdapter(rv, this)
                    rv.adapter = adapter

                    ReferenceCategory.法律用語.adapter = adapter

                    // In the shown code loadMoreAction is called only from restorePendingList.
                    ReferenceCategory.法律用語.loadMoreAction = {
                        referenceViewModel.loadVocabulary()
                    }

                    ReferenceCategory.法律用語.reloadAction = {
                        binding?.progress?.visibility = View.VISIBLE
                        referenceViewModel.reloadVocabulary()
                    }

                    // The lambda reads adapter.items.size when it runs, so it passes the count at
                    // call time, not at setup.
                    ReferenceCategory.法律用語.refreshAction = {
                        referenceViewModel.pageVocabulary(adapter.items.size)
                    }

                    types.add(ReferenceCategory.法律用語.name)
                    views.add(swipeView)
                }
                ReferenceCategory.大法官解釋.index -> {
                    val swipeView = createSwipeRecyclerView()
                    val rv = swipeView.findViewById<RecyclerView>(R.id.recycler_view)
                    val sideView = swipeView.findViewById<RecyclerViewSideBarView>(R.id.recycler_view_side_view)

                    val adapter = SectionIndexAdapter(rv, this)
                    adapter.sideBar = sideView

                    rv.adapter = adapter
                    ReferenceCategory.大法官解釋.adapter = adapter

                    ReferenceCategory.大法官解釋.reloadAction = {
                        binding?.progress?.visibility = View.VISIBLE
                        referenceViewModel.loadSortedJyi()
                    }

                    types.add(ReferenceCategory.大法官解釋.name)
                    views.add(swipeView)
                    sideView?.setOnTouchLetterChangeListener(SectionIndexViewTouchListener())
                }
                ReferenceCategory.大法庭.index -> {
                    val swipeView = createSwipeRecyclerView()
                    val rv = swipeView.findViewById<RecyclerView>(R.id.recycler_view)

                    scrollAttach(rv, GrandChamberAction)

                    val adapter = SectionIndexAdapter(rv, this)
                    rv.adapter = adapter

                    ReferenceCategory.大法庭.adapter = adapter

                    ReferenceCategory.大法庭.loadMoreAction = {
                        referenceViewModel.loadCourtCases()
                    }

                    ReferenceCategory.大法庭.reloadAction = {
                        binding?.progress?.visibility = View.VISIBLE
                        referenceViewModel.reloadCourtCases()
                    }

                    ReferenceCategory.大法庭.refreshAction = {
                        referenceViewModel.pageCourtCases(adapter.items.size)
                    }

                    types.add(ReferenceCategory.大法庭.name)
                    views.add(swipeView)
                }
                // These four pages come from dedicated builders that also add an inner category
                // TabLayout; the root view is kept for recoloring.
                ReferenceCategory.司法判例.index -> {
                    val swipeView = createPrecedentView()
                    precedentFragment = swipeView
                    types.add(ReferenceCategory.司法判例.name)
                    views.add(swipeView)
                }
                ReferenceCategory.實務決議.index -> {
                    val swipeView = createResolutionView()
                    resolutionFragment = swipeView
                    types.add(ReferenceCategory.實務決議.name)
                    views.add(swipeView)
                }
                ReferenceCategory.價值裁判.index -> {
                    val swipeView = createGoodJudgementView()
                    goodJudgementFragment = swipeView
                    types.add(ReferenceCategory.價值裁判.name)
                    views.add(swipeView)
                }
                ReferenceCategory.法律座談.index -> {
                    val swipeView = createLegalForumView()
                    legalForumFragment = swipeView
                    types.add(ReferenceCategory.法律座談.name)
                    views.add(swipeView)
                }
                ReferenceCategory.行政函釋.index -> {
                    val swipeView = createSwipeRecyclerView()
                    val rv = swipeView.findViewById<RecyclerView>(R.id.recycler_view)

                    scrollAttach(rv, AdministrativeRulingsAction)

                    val adapter = SectionIndexAdapter(rv, this)
                    rv.adapter = adapter
                    ReferenceCategory.行政函釋.adapter = adapter

                    /**
                     * 行政函釋：案件字號/ 法律字號
                     *
                     */
                    ReferenceCategory.行政函釋.loadMoreAction = {
                        referenceViewModel.loadStatutes()
                    }

                    ReferenceCategory.行政函釋.reloadAction = {
                        binding?.progress?.visibility = View.VISIBLE
                        referenceViewModel.reloadStatutes()
                    }

                    ReferenceCategory.行政函釋.refreshAction = {
                        referenceViewModel.pageStatutes(adapter.items.size)
                    }

                    types.add(ReferenceCategory.行政函釋.name)
                    views.add(swipeView)
                }
            }
        }
        // types and views are parallel lists with one entry per category in index order.
        binding?.viewPager?.adapter = TitledViewPagerAdapter(types, views)
    }

    /**
     * Shared shell for the plain list pages: a one-column NpaGridLayoutManager and the theme
     * background. Pull-to-refresh does not reload the list; it opens the main search screen with
     * the current keyword and stops the spinner at once.
     */
    private fun createSwipeRecyclerView(): View {
        val swipeView =
            LayoutInflater.from(context).inflate(R.layout.swipe_refresh_recyclerview_resource, null, false)
        val rv = swipeView.findViewById<RecyclerView>(R.id.recycler_view)
        val swipeLayout = swipeView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)

        rv.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        rv.layoutManager = NpaGridLayoutManager(requireContext(), 1)

        rv.setBackgroundColor(styleViewModel.globalBackgroundColor)

        // Set up SwipeRefreshLayout
        swipeLayout?.setOnRefreshListener {
            MainApplication.mainScreen?.showKeyboard(searchHelper?.getSearchEditText())
            swipeLayout.isRefreshing = false
        }
        return swipeView
    }

    /**
     * Builds the 司法判例 page: a list wired with load-more, reload and refresh actions, plus an inner
     * TabLayout listing every SearchViewModel.Category except 公懲. Choosing a tab clears the list,
     * sets that category on the view model and reloads.
     */
    private fun createPrecedentView(): View {
        val precedentFragment =
            LayoutInflater.from(context).inflate(R.layout.precedent_fragment, null)

        val categoryRelativeLayout = precedentFragment.findViewById<RelativeLayout>(R.id.category_relativeLayout)
        ButtonStyler.applyShadowColors(categoryRelativeLayout, styleViewModel.globalBackgroundColor)

        val rv = precedentFragment.findViewById<RecyclerView>(R.id.recycler_view)

        rv.layoutManager = NpaGridLayoutManager(requireContext(), 1)

        val adapter = SectionIndexAdapter(rv, this)
        rv.adapter = adapter
        ReferenceCategory.司法判例.adapter = adapter

        ReferenceCategory.司法判例.loadMoreAction = {
            referenceViewModel.loadPrecedents()
        }

        ReferenceCategory.司法判例.reloadAction = {
            binding?.progress?.visibility = View.VISIBLE
            referenceViewModel.reloadPrecedents()
        }

        ReferenceCategory.司法判例.refreshAction = {
            referenceViewModel.pagePrecedents(adapter.items.size)
        }

        scrollAttach(rv, OpenJudicialPrecedents)

        val swipeLayout = precedentFragment.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // Set up SwipeRefreshLayout
        swipeLayout?.setOnRefreshListener {
            MainApplication.mainScreen?.showKeyboard(searchHelper?.getSearchEditText())
            swipeLayout.isRefreshing = false
        }

        val tabLayout = precedentFragment.findViewById<TabLayout>(R.id.category_tabLayout)
        // Tab text is the enum name, and the selection listener feeds it back to Category.valueOf,
        // so the text must stay exactly the constant name. i counts every constant, skipped ones
        // included, so only the first constant's tab starts in the selected color.
        SearchViewModel.Category.values().forEachIndexed { i, category ->
            if (category != SearchViewModel.Category.公懲) {
                val name = category.name
                val item = tabLayout.newTab()
                item.text = name
                item.customView = createTabView(name)
                setTabTextColor(
                    item,
                    if (i == 0) styleViewModel.tabSelectTintColor else styleViewModel.tabTintColor
                )
                tabLayout.addTab(item)
            }
        }

        // Added after all tabs: TabLayout selects the first tab added, and attaching the listener
        // later keeps that initial selection from clearing and reloading the list.
        addCategorySelectedListener(tabLayout) {
            ReferenceCategory.司法判例.let { category ->
                category.adapter?.items?.clear()
                category.adapter?.notifyDataSetChanged()
                referenceViewModel.setPrecedentCategory(SearchViewModel.Category.valueOf(it))
                category.reloadAction()
            }
        }

        return precedentFragment
    }

    /**
     * Same structure as createPrecedentView for 實務決議, with the chosen category passed to
     * setResolutionCategory.
     */
    private fun createResolutionView(): View {

        val swipeView =
            LayoutInflater.from(context).inflate(R.layout.resolution_fragment, null)

        val rv = swipeView.findViewById<RecyclerView>(R.id.recycler_view)
        rv.layoutManager = NpaGridLayoutManager(requireContext(), 1)

        val adapter = SectionIndexAdapter(rv, this)
        rv.adapter = adapter

        ReferenceCategory.實務決議.adapter = adapter

        ReferenceCategory.實務決議.loadMoreAction = {
            referenceViewModel.loadResolutions()
        }

        ReferenceCategory.實務決議.reloadAction = {
            binding?.progress?.visibility = View.VISIBLE
            referenceViewModel.reloadResolutions()
        }

        ReferenceCategory.實務決議.refreshAction = {
            referenceViewModel.pageResolutions(adapter.items.size)
        }

        scrollAttach(rv, OpenPracticeResolutions)

        val swipeLayout = swipeView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // Set up SwipeRefreshLayout
        swipeLayout?.setOnRefreshListener {
            MainApplication.mainScreen?.showKeyboard(searchHelper?.getSearchEditText())
            swipeLayout.isRefreshing = false
        }

        val tabLayout = swipeView.findViewById<TabLayout>(R.id.category_tabLayout)
        SearchViewModel.Category.values().forEachIndexed { i, category ->
            if (category != SearchViewModel.Category.公懲) {
                val name = category.name
                val item = tabLayout.newTab()
                item.text = name
                item.customView = createTabView(name)
                setTabTextColor(
                    item,
                    if (i == 0) styleViewModel.tabSelectTintColor else styleViewModel.tabTintColor
                )
                tabLayout.addTab(item)
            }
        }

        addCategorySelectedListener(tabLayout) {
            ReferenceCategory.實務決議.let { category ->
                category.adapter?.items?.clear()
                category.adapter?.notifyDataSetChanged()
                referenceViewModel.setResolutionCategory(SearchViewModel.Category.valueOf(it))
                category.reloadAction()
            }
        }

        return swipeView
    }

    /**
     * Same structure for 價值裁判, except that the inner tabs also leave out 行政.
     */
    private fun createGoodJudgementView(): View {

        val swipeView =
            LayoutInflater.from(context).inflate(R.layout.good_judgement_fragment, null)

        val rv = swipeView.findViewById<RecyclerView>(R.id.recycler_view)
        rv.layoutManager = NpaGridLayoutManager(requireContext(), 1)

        val adapter = SectionIndexAdapter(rv, this)
        rv.adapter = adapter
        ReferenceCategory.價值裁判.adapter = adapter

        ReferenceCategory.價值裁判.loadMoreAction = {
            referenceViewModel.loadInterpretations()
        }

        ReferenceCategory.價值裁判.reloadAction = {
            binding?.progress?.visibility = View.VISIBLE
            referenceViewModel.reloadInterpretations()
        }

        ReferenceCategory.價值裁判.refreshAction = {
            referenceViewModel.pageInterpretations(adapter.items.size)
        }

        scrollAttach(rv, ValueJudgmentsAction)

        val swipeLayout = swipeView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // Set up SwipeRefreshLayout
        swipeLayout?.setOnRefreshListener {
            MainApplication.mainScreen?.showKeyboard(searchHelper?.getSearchEditText())
            swipeLayout.isRefreshing = false
        }

        val tabLayout = swipeView.findViewById<TabLayout>(R.id.category_tabLayout)
        SearchViewModel.Category.values().forEachIndexed { i, category ->
            if (category != SearchViewModel.Category.行政 && category != SearchViewModel.Category.公懲) {
                val name = category.name
                val item = tabLayout.newTab()
                item.text = name
                item.customView = createTabView(name)
                setTabTextColor(
                    item,
                    if (i == 0) styleViewModel.tabSelectTintColor else styleViewModel.tabTintColor
                )
                tabLayout.addTab(item)
            }
        }
        addCategorySelectedListener(tabLayout) {
            ReferenceCategory.價值裁判.let { category ->
                category.adapter?.items?.clear()
                category.adapter?.notifyDataSetChanged()
                referenceViewModel.setInterpretationCategory(SearchViewModel.Category.valueOf(it))
                category.reloadAction()
            }
        }

        return swipeView
    }

    /**
     * Same structure for 法律座談, but every Category constant gets a tab.
     */
    private fun createLegalForumView(): View {

        val swipeView =
            LayoutInflater.from(context).inflate(R.layout.legal_forum_fragment, null)

        val rv = swipeView.findViewById<RecyclerView>(R.id.recycler_view)
        rv.layoutManager = NpaGridLayoutManager(requireContext(), 1)

        val adapter = SectionIndexAdapter(rv, this)
        rv.adapter = adapter

        ReferenceCategory.法律座談.adapter = adapter

        ReferenceCategory.法律座談.loadMoreAction = {
            referenceViewModel.loadForumPosts()
        }

        ReferenceCategory.法律座談.reloadAction = {
            binding?.progress?.visibility = View.VISIBLE
            referenceViewModel.reloadForumPosts()
        }

        ReferenceCategory.法律座談.refreshAction = {
            referenceViewModel.pageForumPosts(adapter.items.size)
        }

        scrollAttach(rv, LegalSeminarAction)

        val swipeLayout = swipeView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // Set up SwipeRefreshLayout
        swipeLayout?.setOnRefreshListener {
            MainApplication.mainScreen?.showKeyboard(searchHelper?.getSearchEditText())
            swipeLayout.isRefreshing = false
        }

        val tabLayout = swipeView.findViewById<TabLayout>(R.id.category_tabLayout)
        SearchViewModel.Category.values().forEachIndexed { i, category ->
            val name = category.name
            val item = tabLayout.newTab()
            item.text = name
            item.customView = createTabView(name)
            setTabTextColor(
                item,
                if (i == 0) styleViewModel.tabSelectTintColor else styleViewModel.tabTintColor
            )
            tabLayout.addTab(item)
        }
        addCategorySelectedListener(tabLayout) {
            ReferenceCategory.法律座談.let { category ->
                category.adapter?.items?.clear()
                category.adapter?.notifyDataSetChanged()
                referenceViewModel.setForumCategory(SearchViewModel.Category.valueOf(it))
                category.reloadAction()
            }
        }

        return swipeView
    }

    /**
     * Passes only the newly selected tab's text to event; reselecting the current tab does
     * nothing, so tapping it again does not reload.
     */
    private fun addCategorySelectedListener(tabLayout: TabLayout, event: (String) -> Unit) {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabTextColor(tab, styleViewModel.tabSelectTintColor)
                event(tab.text.toString())
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabTextColor(tab, styleViewModel.tabTintColor)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Works only on tabs built by createTabView; a tab without a custom view, or without tab_text
     * in it, is left unchanged.
     */
    fun setTabTextColor(tab: TabLayout.Tab, color: Int) {
        val view = tab.customView
        if (view != null) {
            val tabTextView = view.findViewById<TextView>(R.id.tab_text)
            tabTextView?.setTextColor(color)
        }
    }

    /**
     * The inflated layout must contain tab_text, since that lookup is dereferenced without a null
     * check.
     */
    private fun createTabView(tabText: String): View {
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.custom_category_tab, null)
        view.findViewById<TextView>(R.id.tab_text).text = tabText
        return view
    }

    // Requests the next page when the list is scrolled close to its end
    private fun scrollAttach(recyclerView: RecyclerView, onNearEnd: () -> Unit): RecyclerView {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Checks on each scroll state change rather than each scroll offset, and nothing here
            // suppresses repeat calls from successive state changes.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val adapter = recyclerView.adapter as? SectionIndexAdapter
                val totalItemCount = adapter?.items?.size ?: 0
                val layoutManager = recyclerView.layoutManager as? NpaGridLayoutManager
                val lastVisibleItem = layoutManager?.findLastVisibleItemPosition() ?: 0
                // Example: with pageSize 20 the threshold is 10; 30 items and lastVisibleItem 21
                // give 9, which is below 10, so onNearEnd runs.
                if (totalItemCount - lastVisibleItem < referenceViewModel.getPageSize() / 2) {
                    onNearEnd()
                }
            }
        })
        return recyclerView
    }

    /**
     * Recolors one category page: container background, inner TabLayout background and each custom
     * tab's text by its current selection state. A page without the inner TabLayout only gets the
     * container color.
     */
    private fun applyCategoryColors(view: View) {
        val categoryRelativeLayout = view.findViewById<RelativeLayout>(R.id.category_relativeLayout)
        ButtonStyler.applyShadowColors(categoryRelativeLayout, styleViewModel.globalBackgroundColor)
        val categoryTabLayout = view.findViewById<TabLayout>(R.id.category_tabLayout)
        if (categoryTabLayout != null) {
            categoryTabLayout.setBackgroundColor(styleViewModel.globalBackgroundColor)
            for (i in 0 until categoryTabLayout.tabCount) {
                val tab = categoryTabLayout.getTabAt(i)
                if (tab != null) {
                    val tabTextView = tab.customView?.findViewById<TextView>(R.id.tab_text)
                    tabTextView?.setTextColor(
                        if (tab.isSelected) styleViewModel.tabSelectTintColor else styleViewModel.tabTintColor
                    )
                }
            }
        }
    }

    /**
     * Only a TextView selected view is recolored; any other view, or none yet, is left as it is.
     */
    private fun updateSpinnerColor() {
        val selectedView = binding?.searchModeSpinner?.selectedView
        if (selectedView is TextView) {
            selectedView.setBackgroundColor(styleViewModel.globalBackgroundColor)
            selectedView.setTextColor(styleViewModel.globalSecondTextColor)
        }
    }

    /**
     * Reapplies every theme color from styleViewModel. It runs at setup and again on each style
     * change, so every step sets a value rather than toggling one.
     */
    private fun applyThemeColors() {
        // Category pages
        applyCategoryColors(precedentFragment)
        applyCategoryColors(resolutionFragment)
        applyCategoryColors(goodJudgementFragment)
        applyCategoryColors(legalForumFragment)

        binding?.let {
            it.referenceConstraintLayout.setBackgroundColor(styleViewModel.globalBackgroundColor)
            it.referenceRecentSearch.setBackgroundColor(styleViewModel.globalBackgroundColor)
            it.referenceHeader.setBackgroundColor(styleViewModel.globalBackgroundColor)
            it.referenceTitle.setTextColor(styleViewModel.globalTextColor)
            it.searchModeTitle.setTextColor(styleViewModel.globalSecondTextColor)
            it.searchModeSeparator.setBackgroundColor(styleViewModel.globalSeparatorColor)
            it.recentSearchTitle.setTextColor(styleViewModel.globalSecondTextColor)

            ImageViewCompat.setImageTintList(
                it.recentSearchDeleteIcon,
                ColorStateList.valueOf(styleViewModel.globalTextColor)
            )
        }

        // Apply to spinner
        updateSpinnerColor()

        // Apply to icons and texts
        binding?.let {
            ImageViewCompat.setImageTintList(
                it.navigationIcon,
                ColorStateList.valueOf(styleViewModel.navigationTintColor)
            )
            ImageViewCompat.setImageTintList(
                it.searchIcon,
                ColorStateList.valueOf(styleViewModel.navigationTintColor)
            )
            it.searchEditText.setTextColor(styleViewModel.globalTextColor)
            it.searchEditText.setHintTextColor(styleViewModel.navigationTintColor)
            it.cancelSearch.setTextColor(styleViewModel.navigationTintColor)

            it.tabLayout.setTabTextColors(
                styleViewModel.navigationTintColor,
                styleViewModel.tabSelectTintColor
            )
        }

        // Apply to tab item background
        val tabBackground = binding?.tabLayout?.background
        // Applies only when the tab bar background is a LayerDrawable holding a GradientDrawable
        // under tabLayout_item; the stroke width of 5 is in pixels.
        if (tabBackground is LayerDrawable) {
            val tabItem = tabBackground.findDrawableByLayerId(R.id.tabLayout_item)
            if (tabItem is GradientDrawable) {
                tabItem.setColor(styleViewModel.tabBackgroundColor)
                tabItem.setStroke(5, styleViewModel.labelBackgroundColor)
            }
        }

        // Apply to tab indicator
        binding?.tabLayout?.setSelectedTabIndicatorColor(styleViewModel.tabSelectTintColor)

        // Apply to view pager background
        binding?.viewPager?.setBackgroundColor(styleViewModel.globalBackgroundColor)

        // Apply to the search area background
        val searchBackground = binding?.searchConstraintLayout?.background
        if (searchBackground is GradientDrawable) {
            searchBackground.setColor(styleViewModel.globalBackgroundColor)
        }

        // Each step is null-checked, so a missing menu item, action view or icon simply skips the
        // tint.
        binding?.searchBar?.menu?.findItem(R.id.menu_item_search)?.actionView?.findViewById<ImageView>(
            R.id.icon)?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleViewModel.navigationTintColor))
        }

        binding?.let {
            // The funding row is inverted: the text color becomes its background and the
            // background color becomes its text.
            ButtonStyler.applyShadowColors(it.fundingLayout, styleViewModel.globalTextColor)
            it.fundingText.setTextColor(styleViewModel.globalBackgroundColor)
            ButtonStyler.applyShadowColors(it.displayFeatureLayout, styleViewModel.globalBackgroundColor)
            ImageViewCompat.setImageTintList(
                it.displayFeatureIcon,
                ColorStateList.valueOf(styleViewModel.globalTextColor)
            )
            it.displayFeatureText.setTextColor(styleViewModel.globalTextColor)
        }

        // Each side bar is asked to redraw after the colors change.
        ReferenceCategory.values().forEach {
            it.adapter?.sideBar?.invalidate()
        }

    }

    /**
     * A list refresh event passes the full range, 0 and items.size, to k on every adapter. A style
     * change first reapplies all colors and each list's background, then does the same k call.
     */
    private fun observeStyle() {
        styleViewModel.textSizeChannel.observe(viewLifecycleOwner) {
            ReferenceCategory.values().forEach { category ->
                category.adapter?.let {
                    it.notifyItemRangeChanged(0, it.items.size)
                }
            }
        }
        styleViewModel.themeChannel.observe(viewLifecycleOwner) {
            applyThemeColors()

            ReferenceCategory.values().forEach { category ->
                category.adapter?.let {
                    it.recyclerView?.setBackgroundColor(styleViewModel.globalBackgroundColor)
                    it.notifyItemRangeChanged(0, it.items.size)
                }
            }
        }
    }

    /**
     * Does nothing when nothing is stashed. Otherwise loadMoreAction runs first, the keyword is
     * reset to empty with 模糊 precision, and the stashed items replace the current ones;
     * pendingList is then cleared so each stash is used once.
     */
    private fun restorePendingList(page: ReferenceCategory) {
        val list = pendingList
        if (list != null) {
            val adapter = page.adapter
            if (adapter != null) {
                page.loadMoreAction()
                adapter.setHighlight("", ReferenceFactory.SearchPrecision.模糊)
                adapter.items.clear()
                adapter.items.addAll(list)
                adapter.notifyDataSetChanged()
            }
            pendingList = null
        }
    }

    /**
     * The paged setters append: each result page is added after the existing items, which is why
     * callers clear the adapter before a fresh search. A null or empty page appends one
     * ErrorMessageViewModel, and nothing happens if this page was never built.
     */
    private fun setCourtResults(courtList: List<Lesson>?) {
        val adapter = ReferenceCategory.大法庭.adapter ?: return
        val list: List<ViewModel> = when {
            courtList.isNullOrEmpty() -> listOf(ErrorMessageViewModel("沒有搜尋到大法庭"))
            else -> courtList.map {
                CourtReferenceViewModel(it, ShowReferenceDetail, OpenCourtReference)
            }
        }

        adapter.apply {
            items.addAll(list)
            notifyDataSetChanged()

            binding?.progress?.visibility = View.GONE
        }
    }

    /**
     * Unlike the appending setters, this passes the whole list to replaceItems and then gives the
     * side bar the adapter's indexes. An empty list gets the ErrorMessageViewModel added to the
     * caller's own list, which is changed in place.
     */
    private fun setNationalLawResults(newList: MutableList<ViewModel>) {
        val adapter = ReferenceCategory.全國法規.adapter ?: return
        if (newList.isNullOrEmpty()) {
            newList.add(ErrorMessageViewModel("沒有搜尋到法規"))
        }
        adapter.apply {
            replaceItems(newList)
            binding?.progress?.visibility = View.GONE
            sideBar?.setSections(indexes)
        }
    }

    private fun setAdministrativeResults(list: List<Lesson>?) {
        val adapter = ReferenceCategory.行政函釋.adapter ?: return
        val list2: List<ViewModel> = when {
            list.isNullOrEmpty() -> listOf(ErrorMessageViewModel("沒有搜尋到行政函釋"))
            else -> list.map {
                ARReferenceViewModel(it, OpenReferenceDetail, OpenArReference)
            }
        }
        adapter.apply {
            items.addAll(list2)
            notifyDataSetChanged()
            binding?.progress?.visibility = View.GONE
        }
    }

    /**
     * Same pattern as setNationalLawResults for 大法官解釋: each Lesson is converted, handed to
     * replaceItems, and indexes go to the side bar.
     */
    private fun setInterpretationResults(list: List<Lesson>?) {
        val adapter = ReferenceCategory.大法官解釋.adapter ?: return
        val list2: List<ViewModel> = when {
            list.isNullOrEmpty() -> listOf(ErrorMessageViewModel("沒有搜尋到解釋"))
            else -> list.map {
                JyiReferenceViewModel(it, UnfavoriteReferenceDetail, OpenJyiReference)
            }
        }
        adapter.apply {
            replaceItems(list2.toMutableList())
            binding?.progress?.visibility = View.GONE
            sideBar?.setSections(indexes)
        }
    }

    /**
     * Flattens each Lesson into a VocReferenceViewModel followed by one ContentViewModel per entry
     * in its links. Example: two lessons with 3 and 0 links give 5 rows. The progress bar is
     * hidden even when nothing is added.
     */
    private fun setVocabularyResults(list: List<Lesson>?) {
        val adapter = ReferenceCategory.法律用語.adapter ?: return

        val list2 = ArrayList<ViewModel>()
        when {
            list.isNullOrEmpty() -> list2.add(ErrorMessageViewModel("沒有搜尋到法律用語"))
            else -> {
                list.forEach { reference ->
                    list2.add(
                        VocReferenceViewModel(reference, OpenVocReference)
                    )

                    reference.links?.forEach {
                        list2.add(
                            ContentViewModel(it)
                        )
                    }
                }
            }
        }

        if (list2.isNotEmpty()) {
            adapter.apply {
                items.addAll(list2)
                notifyDataSetChanged()
            }
        }

        binding?.progress?.visibility = View.GONE
    }


    /**
     * Same appending pattern for 價值裁判, one GjReferenceViewModel per Lesson.
     */
    private fun setValueResults(list: List<Lesson>?) {

        val adapter = ReferenceCategory.價值裁判.adapter ?: return

        val list2: List<ViewModel> = when {
            list.isNullOrEmpty() -> listOf(ErrorMessageViewModel("沒有搜尋到裁判"))
            else -> list.map {
                GjReferenceViewModel(it, DisplayReferenceDetail, OpenGjReference)
            }
        }

        adapter.apply {
            items.addAll(list2)
            notifyDataSetChanged()
            binding?.progress?.visibility = View.GONE
        }
    }

    /**
     * Same appending pattern for 法律座談, one LegalReferenceViewModel per Lesson.
     */
    private fun setLegalDiscussionResults(list: List<Lesson>?) {
        val adapter = ReferenceCategory.法律座談.adapter ?: return

        val list2: List<ViewModel> = when {
            list.isNullOrEmpty() -> listOf(ErrorMessageViewModel("沒有搜尋到座談"))
            else -> list.map {
                LegalReferenceViewModel(it, OpenRelatedReference, OpenLegalReference)
            }
        }

        adapter.apply {
            items.addAll(list2)
            notifyDataSetChanged()
            binding?.progress?.visibility = View.GONE
        }
    }

    /**
     * Same appending pattern for 司法判例, one PrecedentReferenceViewModel per Lesson.
     */
    private fun setPrecedentResults(list: List<Lesson>?) {
        val adapter = ReferenceCategory.司法判例.adapter ?: return

        val list2: List<ViewModel> = when {
            list.isNullOrEmpty() -> listOf(ErrorMessageViewModel("沒有搜尋到判例"))
            else -> list.map {
                PrecedentReferenceViewModel(it, ShareReferenceDetail, OpenPrecReference)
            }
        }

        adapter.apply {
            items.addAll(list2)
            notifyDataSetChanged()
            binding?.progress?.visibility = View.GONE
        }
    }

    /**
     * Same appending pattern for 實務決議, one ResoReferenceViewModel per Lesson.
     */
    private fun setResolutionResults(list: List<Lesson>?) {
        val adapter = ReferenceCategory.實務決議.adapter ?: return

        val list2: List<ViewModel> = when {
            list.isNullOrEmpty() -> listOf(ErrorMessageViewModel("沒有搜尋到實務見解"))
            else -> list.map {
                ResoReferenceViewModel(it, OpenReferenceForm, OpenResoReference)
            }
        }

        adapter.apply {
            items.addAll(list2)
            notifyDataSetChanged()
            binding?.progress?.visibility = View.GONE
        }
    }

    /**
     * Connects every result stream to its setter. A null emission is ignored, so an empty result
     * must arrive as an empty list to show the no-result row.
     */
    private fun observeResults() {
        referenceViewModel.apply {
            observe(categoryItemsLive) { list -> if (list != null) setNationalLawResults(list.toMutableList()) }

            observe(vocPagedLive) { list -> if (list != null) setVocabularyResults(list) }
            observe(jyiItemsLive) { list -> if (list != null) setInterpretationResults(list) }
            observe(courtPagedLive) { list -> if (list != null) setCourtResults(list) }

            //實務見解
            observe(precPagedLive) { list -> if (list != null) setPrecedentResults(list) }
            observe(resoPagedLive) { list -> if (list != null) setResolutionResults(list) }
            observe(gjPagedLive) { list -> if (list != null) setValueResults(list) }
            observe(forumPagedLive) { list -> if (list != null) setLegalDiscussionResults(list) }
            observe(statutePagedLive) { list -> if (list != null) setAdministrativeResults(list) }
        }

        // A null error message still shows a toast, using the internet_error string.
        observe(referenceViewModel.getSearchKeyword) { message ->
            if (message != null) {
                MainApplication.mainScreen?.showToast(message)
            } else {
                MainApplication.mainScreen?.showToast(context?.getString(R.string.internet_error))
            }
        }

        // Any verify event hides the funding row, whatever value it carries.
        stateModel.getEvents().observe(viewLifecycleOwner) {
            binding?.fundingLayout?.visibility = View.GONE
        }
    }

    /**
     * Builds one recent-search chip and returns null when detached. Tapping it fills the search
     * field and puts the cursor at the end; this listener does not start a search itself.
     */
    fun createWordView(word: String): View? {
        val context = context ?: return null
        val view = LayoutInflater.from(context).inflate(R.layout.flow_layout_item_view, null, false)
        view.findViewById<TextView>(R.id.item_title)?.apply {
            text = word
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            setTextColor(styleViewModel.transparentBlueColor)

            val labelBackground = background
            if (labelBackground is GradientDrawable) {
                labelBackground.setColor(styleViewModel.labelBackgroundColor)
            }
        }
        view.setOnClickListener {
            binding?.searchEditText?.setText(word)
            binding?.searchEditText?.setSelection(word.length)
        }
        return view
    }

    /**
     * Passes the main screen's reference container ID to setCurrentFragmentId; does nothing when no main screen is
     * registered.
     */
    override fun onPrimary() {
        val mainScreen = MainApplication.mainScreen
        if (mainScreen != null) {
            mainScreen.setCurrentFragmentId(mainScreen.referenceFragmentId())
        }
    }

    override fun onSecondary() {
        // No action
    }

    /**
     * Runs after onViewCreated, so binding and searchHelper already exist. A saved keyword is
     * replayed through searchHelper; with none, only 全國法規 and 大法官解釋 are loaded up front, and the
     * other pages load on first visit through the idle handler.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 恢复 TabLayout 的选择位置
        savedInstanceState?.let {
            // A missing key yields 0, which selects the first tab.
            val position = it.getInt("selectedTabPosition")
            binding
                ?.tabLayout
                ?.getTabAt(position)
                ?.select()
        }

        val originalSearchContent = savedInstanceState?.getString("originalSearchContent")
        if (!originalSearchContent.isNullOrEmpty()) {
            searchHelper?.onQueryChanged(originalSearchContent)
            searchHelper?.showSearchIcon()
        } else {
            // Marked active so the idle handler will not load these pages again when the user
            // swipes to them.
            ReferenceCategory.全國法規.also {
                it.reloadAction()
                it.active = true
            }

            ReferenceCategory.大法官解釋.also {
                it.reloadAction()
                it.active = true
            }
        }
    }

    /**
     * Each constant is a process-wide singleton carrying mutable UI state: the page's adapter, its
     * three action lambdas, and active, which marks that the page holds its default list. index
     * must equal the page's pager position, and the no-op defaults (NoOpAction1..27) remain until setupPages
     * replaces them.
     */
    enum class ReferenceCategory(
        val index: Int,
        var adapter: SectionIndexAdapter?,
        var refreshAction: () -> Unit,
        var loadMoreAction: () -> Unit,
        var reloadAction: () -> Unit,
        var active: Boolean
    ) {
        全國法規(0, null, NoOpAction1, NoOpAction2, NoOpAction3, false),
        法律用語(1, null, NoOpAction4, NoOpAction5, NoOpAction6, false),
        大法官解釋(2, null, NoOpAction7, NoOpAction8, NoOpAction9, false),
        大法庭(3, null, NoOpAction10, NoOpAction11, NoOpAction12, false),
        司法判例(4, null, NoOpAction13, NoOpAction14, NoOpAction15, false),
        實務決議(5, null, NoOpAction16, NoOpAction17, NoOpAction18, false),
        法律座談(6, null, NoOpAction19, NoOpAction20, NoOpAction21, false),
        價值裁判(7, null, NoOpAction22, NoOpAction23, NoOpAction24, false),
        行政函釋(8, null, NoOpAction25, NoOpAction26, NoOpAction27, false)
    }
}
