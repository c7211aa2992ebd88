/*
 * Shows the related articles for one code and article number as swipeable tabs, one single-column
 * RecyclerView per related-article group. newInstance stores pCode and number in the arguments.
 * onViewCreated reads them back through the reference repository to fill the header and build the
 * pages, then applies colours and subscribes to the shared ViewModel. pages keeps each tab's slug
 * and RecyclerView so that page selection and style changes can reach every list later. Item
 * callbacks pass speech, comment, notice, page and message actions on to
 * MainApplication.mainScreen.
 */
package com.lornemex.campus.lite.main.article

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
import com.lornemex.campus.lite.binding.RelateArticleFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.main.favorite.TitledViewPagerAdapter
import com.lornemex.campus.lite.main.reference.ReferenceArticleItem
import com.lornemex.campus.lite.model.ArticleQueryData
import com.lornemex.campus.lite.model.ArticleSpeechData
import com.lornemex.campus.lite.repository.ReferenceFactory
import com.lornemex.campus.lite.util.CommonUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ArticleTabFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every access uses ?. and does nothing
     * while the view is gone.
     */
    private var binding: RelateArticleFragmentBinding? = null
    // Share ViewModel
    private val shareViewModel: MainStyleShareViewModel by sharedViewModel()

    // RecyclerView 집합
    private val pages = ArrayList<Pair<String, RecyclerView>>()


    companion object {
        // loadArticleTabs and bindCountHeader read both values back by key; a missing key falls
        // back to an empty string there.
        fun newInstance(pCode: String, number: String): ArticleTabFragment {
            return ArticleTabFragment().apply {
                arguments = Bundle().apply {
                    putString("pCode", pCode)
                    putString("number", number)
                }
            }
        }
    }
    /***************
       Override
     ***************/
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = RelateArticleFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        CommonUtils.countInterstitialAd()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // applyStyle runs once directly here, so colours are set even before the shared
        // ViewModel's channels emit.
        bindCountHeader(); setupViewPager(); applyStyle(); observeViewModel()
    }

    /**
     * Each call inflates a fresh layout and takes out its RecyclerView with no parent, so
     * MATCH_PARENT params are set explicitly; a span of 1 gives one column.
     */
    private fun createRecyclerView(): RecyclerView = LayoutInflater.from(context)
            .inflate(R.layout.recyclerview_resource, null, false)
            .findViewById<RecyclerView>(R.id.recycler_view).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutManager = NpaGridLayoutManager(this@ArticleTabFragment.requireContext(), 1)
        setBackgroundColor(shareViewModel.globalBackgroundColor)
    }


    /*************************
       View 데이터 바인딩
     **************************/
    private fun loadArticleTabs() {
        val tabs = ArrayList<String>()
        val lists = ArrayList<View>()
        val repository = ReferenceFactory.createRelateActRepository()
        val pCode = arguments?.getString("pCode") ?: ""
        val number = arguments?.getString("number") ?: ""

        val relate = repository.findRelateByNumber(pCode, number)
        // Subsections are grouped by the value of articles?.firstOrNull(). The LinkedHashMap keeps tabs in
        // the order each group first occurs, and a null key forms its own group. An empty map, or
        // a null relate, leaves articles null, so no tab is built.
        val articles = relate?.subsections?.let { subsections ->
            subsections.groupByTo(LinkedHashMap()) { it.articles?.firstOrNull() }
        }?.takeIf { it.isNotEmpty() }
        articles?.forEach { (relate, sections) ->
            val title = relate?.title ?: ""
            val main = relate?.slug ?: ""
            val chunks = sections.toList()
            val recyclerView = createRecyclerView()
            val adapter = SectionIndexAdapter(recyclerView, this).also {
                recyclerView.adapter = it
                it.items.clear()
            }

            // Each section becomes a ReferenceArticleItem whose lambdas capture this group's
            // title; the speech lambda also captures adapter so it scans only this tab's items.
            val bases = chunks.map { section ->
                ReferenceArticleItem(section,
                        { objectType, number -> sendSpeechData(adapter, title, objectType, number) },
                        { objectType, number ->
                            MainApplication.mainScreen?.showLegislativeReason(
                                title,
                                objectType,
                                number
                            )
                        },
                        { number -> MainApplication.mainScreen?.showNotice(title, number) },
                        { number -> MainApplication.mainScreen?.openPage(title, number) },
                        { pCode, objectType, number -> MainApplication.mainScreen?.openNotes(pCode, objectType, number) })
            }
            adapter.items.addAll(bases)
            adapter.notifyDataSetChanged()
            // pages grows in the same order as tabs and lists, and onPageSelected looks a page up
            // by that position.
            pages += Pair(main, recyclerView)
            tabs += main
            lists += recyclerView
        }

        // Until a page is selected this shows every label joined with ", "; slugs a and b show "a,
        // b".
        binding?.relateArticleEmpty?.text = tabs.joinToString()
        binding?.relateArticlePager?.adapter = TitledViewPagerAdapter(tabs, lists)
    }
    private fun bindCountHeader() {
        // With no arguments or no matching relate, the header is left unchanged.
        val arg = arguments ?: return
        val repository = ReferenceFactory.createRelateActRepository()
        val pCode = arg.getString("pCode") ?: ""
        val number = arg.getString("number") ?: ""
        val relate = repository.findRelateByNumber(pCode, number) ?: return
        // Only the first entry of articles supplies the slug; a null list or slug gives an empty
        // title.
        val title = relate.articles?.firstOrNull()?.slug?: ""
        // Slug X and number 12 give "X  第 12 條", with two spaces.
        binding?.relateArticleTitle?.text = String.format("%s  第 %s 條", title, number)
        binding?.relateArticleTitle?.setOnClickListener {
            MainApplication.mainScreen?.showDeleteConfirm(pCode, number)
        }
    }





    private fun setupViewPager() {
        // Tabs are built first, so setupWithViewPager reads titles from the finished adapter.
        loadArticleTabs()
        binding?.relateArticlePager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Selecting a page replaces the joined label list with that tab's slug alone.
                val (main, _) = pages[position];
                binding?.relateArticleEmpty?.text = main
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding?.relateArticleTabs?.setupWithViewPager(binding?.relateArticlePager)
    }
    private fun observeViewModel() = with(shareViewModel) {
        // The emitted values are ignored; both handlers just restyle and refresh every tab.
        textSizeChannel.observe(viewLifecycleOwner, ::onBackgroundChanged)
        themeChannel.observe(viewLifecycleOwner, ::onTextColorChanged)
    }

    /***************************
           사용자 이벤트
     ***************************/
    private fun sendSpeechData(adapter: SectionIndexAdapter, pCode: String, objectType: String, number: String) {
        val indices = ArrayList<ArticleQueryData>()
        var target = 0

        // Only ItemDetailViewModel entries are collected. target holds the adapter index of the
        // last item matching both pCode and number, and stays 0 when none match.
        adapter.items.forEachIndexed { index, item ->
            if (item is ItemDetailViewModel) {
                // pCode is compared with the group title, because loadArticleTabs passes the tab
                // title as pCode.
                val sPCode = item.section.articles?.firstOrNull()?.title ?: ""
                val sNumber = item.section.heading
                indices += ArticleQueryData(sPCode, sNumber)
                if (pCode == sPCode && number == sNumber) target = index
            }
        }
        MainApplication.mainScreen?.showArticleFunctionList(pCode, objectType, number, ArticleSpeechData(target, indices))
    }


    private fun onBackgroundChanged(action: Any?) {
        applyStyle()
        // Marking every item changed makes each row in each tab rebind after the colour change.
        pages.forEach { (_, recyclerView) ->
            (recyclerView.adapter as? SectionIndexAdapter)?.let { adapter ->
                adapter.notifyItemRangeChanged(0, adapter.items.size)
            }
        }
    }

    private fun onTextColorChanged(action: Any?) {
        // Runs the same restyle and refresh as onBackgroundChanged.
        applyStyle()
        pages.forEach { (_, recyclerView) ->
            (recyclerView.adapter as? SectionIndexAdapter)?.let { adapter ->
                adapter.notifyItemRangeChanged(0, adapter.items.size)
            }
        }
    }


    private fun applyStyle() = with(shareViewModel) {
        // Inside with, bare and shareViewModel-qualified names read the same object.
        binding?.relateArticleContainer?.setBackgroundColor(shareViewModel.globalBackgroundColor)
        binding?.relateArticleEmpty?.setBackgroundColor(navigationBackgroundColor)
        binding?.relateArticleEmpty?.setTextColor(shareViewModel.globalTextColor)

        binding?.relateArticleTitle?.setBackgroundColor(navigationBackgroundColor)
        binding?.relateArticleTitle?.setTextColor(shareViewModel.globalTextColor)

        binding?.relateArticleBody?.setBackgroundColor(globalBackgroundColor)
        // Unselected tabs use navigationTintColor and the selected tab uses navigationTextColor,
        // which the indicator below also uses.
        binding?.relateArticleTabs?.setTabTextColors(navigationTintColor, navigationTextColor)
        (binding?.relateArticleTabs?.background as? LayerDrawable)?.let { layer ->
            (layer.findDrawableByLayerId(R.id.tabLayout_item) as? GradientDrawable)?.let { drawable ->
                drawable.setColor(navigationBackgroundColor)
                // setStroke takes the width in pixels, so this border stays 5 px at any screen
                // density.
                drawable.setStroke(5, labelBackgroundColor)
            }
        }
        binding?.relateArticleTabs?.setSelectedTabIndicatorColor(navigationTextColor)
        binding?.relateArticlePager?.setBackgroundColor(shareViewModel.globalBackgroundColor)
    }

}
