/*
 * Shows the related acts passed in its arguments as pager tabs, one tab per parent act code, each
 * listing only the sections whose headings appear in the input. onViewCreated runs setupPager,
 * which calls populateTabs to build one RecyclerView per act and the pager adapter, then attaches
 * the page listener and the tab layout. applyTheme and the shared view model's text-size and theme
 * observers recolor the screen and call k on every tab's adapter. tabEntries links each pager
 * position to its title and list, and item callbacks route user actions back to the main screen.
 */
package com.lornemex.campus.lite.main.reference

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.RelateArticleFragmentBinding2
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.main.favorite.TitledViewPagerAdapter
import com.lornemex.campus.lite.model.ArticleQueryData
import com.lornemex.campus.lite.model.ArticleSpeechData
import com.lornemex.campus.lite.model.api.response.bean.ReferenceRelateAct
import com.lornemex.campus.lite.model.api.response.bean.ReferenceRelateActData
import com.lornemex.campus.lite.repository.ReferenceFactory
import com.lornemex.campus.lite.util.CommonUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ReferenceRelateFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every access uses ?., so calls made
     * after the view is gone do nothing.
     */
    private var binding: RelateArticleFragmentBinding2? = null
    /**
     * Obtained with Koin's sharedViewModel, so the colors and channels are the same instance the
     * host activity holds.
     */
    private val viewModel: MainStyleShareViewModel by sharedViewModel()

    // Holds the act title paired with its nested RecyclerView, in tab order
    private val tabEntries: MutableList<Pair<String, RecyclerView>> = mutableListOf()

    companion object {
        // Stores the data under the key that populateTabs reads back; if the two key strings
        // differ, the fragment shows no tabs.
        fun newInstance(referenceRelateActData: ReferenceRelateActData): ReferenceRelateFragment =
            ReferenceRelateFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("referenceRelateActData", referenceRelateActData)
                }
            }
    }

    // ------------------------------------------------------------------
    // View creation
    // ------------------------------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RelateArticleFragmentBinding2.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CommonUtils.countInterstitialAd()
        // Dropped after super.onDestroyView so the fragment holds no reference to the destroyed
        // views.
        tabEntries.clear()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Tabs and title text are filled before applyTheme colors them, and observers come last,
        // so any refresh they trigger walks a tabEntries list that setupPager has already filled.
        setupPager()
        applyTheme()
        observeViewModel()
    }

    // ------------------------------------------------------------------
    // Views
    // ------------------------------------------------------------------

    private fun initViews() {
        // Views accessed directly via binding in applyTheme() / setupPager()
    }

    /**
     * Inflates the shared layout only to take its RecyclerView, and gives it match-parent params
     * so it fills a whole pager page.
     */
    private fun createRecyclerView(): RecyclerView {
        val layout = LayoutInflater.from(activity)
            .inflate(R.layout.recyclerview_resource, null, false)
        val recyclerView = layout.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // A span count of 1 makes the grid a single column.
        val manager = NpaGridLayoutManager(requireActivity(), 1)
        recyclerView.layoutManager = manager
        recyclerView.setBackgroundColor(viewModel.globalBackgroundColor)
        return recyclerView
    }

    // ------------------------------------------------------------------
    // Data helpers
    // ------------------------------------------------------------------

    private fun populateTabs() {
        val titleList = mutableListOf<String>()
        val viewList = mutableListOf<View>()

        val repo = ReferenceFactory.createActRepository()
        val args = arguments
        // Missing arguments or a value of another type yield null, which leaves grouped empty and
        // the pager with no pages.
        val data = args?.getSerializable("referenceRelateActData") as? ReferenceRelateActData
        val relateActList = data?.relateActList

        // LinkedHashMap keeps codes in first-seen order, so tab order follows the input; items
        // with pCodes A, B, A give tab A (two items) and then tab B.
        val grouped: LinkedHashMap<String, MutableList<ReferenceRelateAct>> = linkedMapOf()
        relateActList?.groupBy { it.pCode }?.forEach { (code, items) ->
            grouped.getOrPut(code) { mutableListOf() }.addAll(items)
        }

        if (!grouped.isEmpty()) {
            for ((parentCode, relateActItems) in grouped) {
                // Only the headings of each group are kept; they decide which of the act's
                // sections are listed.
                val headings = relateActItems.map { it.number }
                // A code that the repository cannot resolve to an act produces no tab at all.
                val selectedAct = repo.findActByPCode(parentCode)
                if (selectedAct != null) {
                    // Only the first resolved act sets the header, so it starts with the first
                    // tab's slug; page changes overwrite it later.
                    if (binding?.titleText?.text.isNullOrEmpty()) {
                        binding?.titleText?.text = selectedAct.slug
                    }

                    val recyclerView = createRecyclerView()
                    val adapter = SectionIndexAdapter(recyclerView, this)
                    recyclerView.adapter = adapter

                    val items = adapter.items
                    // Cleared before filling so the adapter holds exactly this act's filtered
                    // sections.
                    items.clear()

                    // Sections keep the act's own order, not the input order, and repeated
                    // headings do not repeat sections; headings [3, 1] over sections 1, 2, 3 list
                    // sections 1 and 3.
                    val filteredSections = selectedAct.sections?.filter { section ->
                        headings.contains(section.heading)
                    }?.map { section ->
                        ReferenceArticleItem(
                            articleEntity = section,
                            openArticleFunctionListDialogFragment = { objectType, number ->
                                startSpeech(adapter, parentCode, objectType, number)
                            },
                            openLegislativeReasonDialogFragment = { objectType, number ->
                                MainApplication.mainScreen
                                    ?.showLegislativeReason(parentCode, objectType, number)
                            },
                            openArRelateArticleFragment = { number ->
                                MainApplication.mainScreen
                                    ?.showNotice(parentCode, number)
                            },
                            openRelateReferenceFragment = { number ->
                                MainApplication.mainScreen
                                    ?.openPage(parentCode, number)
                            },
                            navigationNoteFragment = { pCode, objectType, number ->
                                MainApplication.mainScreen
                                    ?.openNotes(pCode, objectType, number)
                            }
                        )
                    } ?: emptyList()

                    items.addAll(filteredSections)
                    adapter.notifyDataSetChanged()

                    // These three lists grow together, so index n of tabEntries, titleList and
                    // viewList always refers to the same act.
                    tabEntries += Pair(selectedAct.slug, recyclerView)
                    titleList += selectedAct.slug
                    viewList += recyclerView
                }
            }
        }

        // The adapter is set even when no act was resolved, leaving an empty pager.
        binding?.viewPager?.setAdapter(TitledViewPagerAdapter(titleList, viewList))
    }

    private fun setupPager() {
        populateTabs()

        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(i: Int) {}
            override fun onPageSelected(position: Int) {
                // The position indexes tabEntries directly, because populateTabs appended entries
                // in the same order as the pager's views.
                val page = tabEntries[position]
                binding?.titleText?.text = page.first
            }
        })

        // The tab labels come from the pager adapter's page titles, which are the act slugs.
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
    }

    // ------------------------------------------------------------------
    // Speech handling
    // ------------------------------------------------------------------

    private fun startSpeech(
        adapter: SectionIndexAdapter,
        pCode: String,
        objectType: String,
        number: String
    ) {
        // Builds a playlist from every ReferenceArticleItem in this tab's adapter, pairing the
        // first article's title with the section heading; selectedIndex stays 0 when no item
        // matches.
        val speechList = mutableListOf<ArticleQueryData>()
        var selectedIndex = 0

        adapter.items.forEachIndexed { index, item ->
            if (item is ReferenceArticleItem) {
                // An article list that is null or yields no title gives an empty string.
                val pCodeTitle = item.articleEntity.articles?.firstOrNull()?.title ?: ""
                val articleTitle = item.articleEntity.heading
                speechList += ArticleQueryData(pCodeTitle, articleTitle)

                // When several items match, the last one wins.
                if (pCode == pCodeTitle && number == articleTitle) {
                    selectedIndex = index
                }
            }
        }

        MainApplication.mainScreen
            ?.showArticleFunctionList(pCode, objectType, number,
                ArticleSpeechData(selectedIndex, speechList))
    }

    // ------------------------------------------------------------------
    // ViewModel observation
    // ------------------------------------------------------------------

    private fun observeViewModel() {
        // The text-size and theme channels trigger the same refresh: recolor the fixed views, then
        // call k over each tab adapter's full item range.
        viewModel.textSizeChannel.observe(viewLifecycleOwner) {
            applyTheme()
            // A tab whose adapter is not a SectionIndexAdapter is skipped.
            for ((_, recyclerView) in tabEntries) {
                (recyclerView.adapter as? SectionIndexAdapter)?.let { adapter ->
                    adapter.notifyItemRangeChanged(0, adapter.items.size)
                }
            }
        }
        viewModel.themeChannel.observe(viewLifecycleOwner) {
            applyTheme()
            for ((_, recyclerView) in tabEntries) {
                (recyclerView.adapter as? SectionIndexAdapter)?.let { adapter ->
                    adapter.notifyItemRangeChanged(0, adapter.items.size)
                }
            }
        }
    }

    // ------------------------------------------------------------------
    // Theme
    // ------------------------------------------------------------------

    private fun applyTheme() {
        // Every color is read from the shared view model each time, so this can be rerun whenever
        // the theme changes.
        binding?.topLayout?.setBackgroundColor(viewModel.globalBackgroundColor)
        binding?.titleText?.setBackgroundColor(viewModel.navigationBackgroundColor)
        binding?.titleText?.setTextColor(viewModel.globalTextColor)
        binding?.bottomLayout?.setBackgroundColor(viewModel.globalBackgroundColor)
        binding?.tabLayout?.setTabTextColors(
            viewModel.navigationTintColor,
            viewModel.navigationTextColor
        )

        // Only a LayerDrawable background with a GradientDrawable layer under the tabLayout_item
        // id is recolored; any other background is left untouched.
        val layerDrawable = binding?.tabLayout?.background as? LayerDrawable
        val tabLayoutItemDrawable = layerDrawable?.findDrawableByLayerId(R.id.tabLayout_item)
        (tabLayoutItemDrawable as? GradientDrawable)?.apply {
            setColor(viewModel.navigationBackgroundColor)
            // GradientDrawable stroke width is in pixels, so this border stays 5 px at every
            // screen density.
            setStroke(5, viewModel.labelBackgroundColor)
        }

        binding?.tabLayout?.setSelectedTabIndicatorColor(viewModel.navigationTextColor)
        binding?.viewPager?.setBackgroundColor(viewModel.globalBackgroundColor)
    }
}
