/*
 * Shows the references linked to one law article as a row of tabs, each holding a list.
 * onViewCreated loads the article named by the pCode and number arguments and builds one
 * RecyclerView tab for each reference category that has entries. It then wires the theme and
 * text-size observers and the per-category LiveData observers, and only after that asks
 * ArticleListViewModel to dispatch everything. Each category's adapter is parked on its
 * ReferenceCategory constant, which is how setupTabs hands it to the bind functions and how style
 * changes reach every list. All view access goes through the nullable binding, so calls made after
 * onDestroyView do nothing.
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
import com.lornemex.campus.lite.binding.RelateReferenceFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.reference.ARReferenceViewModel
import com.lornemex.campus.lite.main.reference.CourtReferenceViewModel
import com.lornemex.campus.lite.main.reference.GjReferenceViewModel
import com.lornemex.campus.lite.main.reference.JyiReferenceViewModel
import com.lornemex.campus.lite.main.reference.LegalReferenceViewModel
import com.lornemex.campus.lite.main.reference.PrecedentReferenceViewModel
import com.lornemex.campus.lite.main.reference.ResoReferenceViewModel
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.main.favorite.TabPagerAdapter
import com.lornemex.campus.lite.model2.ArticleBase
import com.lornemex.campus.lite.model2.ReferenceLo
import com.lornemex.campus.lite.repository.ReferenceFactory
import com.lornemex.campus.lite.repository.ReferenceRepository
import com.lornemex.campus.lite.util.CommonUtils
import com.lornemex.campus.lite.util.observe
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RelateReferenceFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through a safe call for
     * that reason.
     */
    private var binding: RelateReferenceFragmentBinding? = null
    /**
     * Resolved by Koin's sharedViewModel, so it is scoped to the host activity and its colors and
     * channels are the same instance other fragments of that activity see.
     */
    private val shareViewModel: MainStyleShareViewModel by sharedViewModel()

    /**
     * Assigned in loadArticle; observeRelatedReferences and dispatchAll read it, so they must run
     * after loadArticle or the lateinit access throws.
     */
    private lateinit var relateReferenceViewModel: ArticleListViewModel

    private lateinit var articleEntity: ArticleBase

    /**
     * Title/view pairs in the same order as the tabs built in setupTabs, so a ViewPager position
     * indexes straight into it.
     */
    private val tabRecyclerViews = arrayListOf<Pair<String, RecyclerView>>()

    companion object Factory {
        // The codes travel in the arguments Bundle rather than constructor fields, so the
        // framework restores them when it recreates the fragment, and loadArticle reads them back
        // by the same "pCode" and "number" keys.
        fun newInstance(pCode: String, number: String): RelateReferenceFragment {
            return RelateReferenceFragment().also {
                val bundle = Bundle()
                bundle.putString("pCode", pCode)
                bundle.putString("number", number)
                it.arguments = bundle
            }
        }
    }

    /**
     * Enum constants are single process-wide objects, so the mutable adapter slot is shared by
     * every instance of this fragment; whichever instance last ran setupTabs owns the slots, and
     * categories it has no tab for are left null. The index values match declaration order.
     */
    enum class ReferenceCategory(val index: Int, var adapter: SectionIndexAdapter?) {
        釋字(0, null),
        大法庭(1, null),
        判例(2, null),
        決議(3, null),
        座談(4, null),
        價值裁判(5, null),
        行政函釋(6, null)
    }

    /**
     * Walks the categories in enum declaration order, so tab order is 釋字, 大法庭, 判例, 決議, 座談, 價值裁判,
     * 行政函釋 regardless of branch order below. A category gets a tab only when at least one article
     * reference has a matching list value; null references or no match add nothing. Example:
     * references with list values court and gj only give titles [大法庭, 價值裁判].
     */
    private fun setupTabs() {
        val titles = arrayListOf<String>()
        val views = arrayListOf<View>()
        ReferenceCategory.values().forEach { it.adapter = null }

        for (category in ReferenceCategory.values()) {
            when (category.index) {
                ReferenceCategory.大法庭.index -> {
                    // The filtered data serves only as an emptiness test here; the rows themselves
                    // arrive later through the view model's court LiveData and
                    // bindCourtReferences.
                    val data = articleEntity.lessons?.filter { it.imageUrl == ReferenceRepository.ReferenceType.court.name }
                    if (data?.isNotEmpty() == true) {
                        val contentView = createTabRecyclerView()
                        val courtAdapter = SectionIndexAdapter(contentView, this@RelateReferenceFragment)
                        contentView.adapter = courtAdapter
                        // Storing the adapter on the enum constant is what lets
                        // bindCourtReferences and the style observers find this list later.
                        ReferenceCategory.大法庭.adapter = courtAdapter

                        // titles, views and tabRecyclerViews are appended together so their
                        // indexes stay aligned with pager positions.
                        tabRecyclerViews.add(Pair(ReferenceCategory.大法庭.name, contentView))
                        titles.add(ReferenceCategory.大法庭.name)
                        views.add(contentView)
                    }
                }
                ReferenceCategory.判例.index -> {
                    val data = articleEntity.lessons?.filter { it.imageUrl == ReferenceRepository.ReferenceType.prec.name }
                    if (data?.isNotEmpty() == true) {
                        val contentView = createTabRecyclerView()
                        val precedentAdapter = SectionIndexAdapter(contentView, this@RelateReferenceFragment)
                        contentView.adapter = precedentAdapter
                        ReferenceCategory.判例.adapter = precedentAdapter

                        tabRecyclerViews.add(Pair(ReferenceCategory.判例.name, contentView))
                        titles.add(ReferenceCategory.判例.name)
                        views.add(contentView)
                    }
                }
                ReferenceCategory.決議.index -> {
                    val data = articleEntity.lessons?.filter { it.imageUrl == ReferenceRepository.ReferenceType.reso.name }
                    if (data?.isNotEmpty() == true) {
                        val contentView = createTabRecyclerView()
                        val resoAdapter = SectionIndexAdapter(contentView, this@RelateReferenceFragment)
                        contentView.adapter = resoAdapter
                        ReferenceCategory.決議.adapter = resoAdapter

                        tabRecyclerViews.add(Pair(ReferenceCategory.決議.name, contentView))
                        titles.add(ReferenceCategory.決議.name)
                        views.add(contentView)
                    }
                }
                ReferenceCategory.座談.index -> {
                    val data = articleEntity.lessons?.filter { it.imageUrl == ReferenceRepository.ReferenceType.forum.name }
                    if (data?.isNotEmpty() == true) {
                        val contentView = createTabRecyclerView()
                        val legalReferenceAdapter = SectionIndexAdapter(contentView, this@RelateReferenceFragment)
                        contentView.adapter = legalReferenceAdapter
                        ReferenceCategory.座談.adapter = legalReferenceAdapter

                        tabRecyclerViews.add(Pair(ReferenceCategory.座談.name, contentView))
                        titles.add(ReferenceCategory.座談.name)
                        views.add(contentView)
                    }
                }
                ReferenceCategory.價值裁判.index -> {
                    val data = articleEntity.lessons?.filter { it.imageUrl == ReferenceRepository.ReferenceType.gj.name }
                    if (data?.isNotEmpty() == true) {
                        val contentView = createTabRecyclerView()
                        val goodJudgementAdapter = SectionIndexAdapter(contentView, this@RelateReferenceFragment)
                        contentView.adapter = goodJudgementAdapter
                        ReferenceCategory.價值裁判.adapter = goodJudgementAdapter

                        tabRecyclerViews.add(Pair(ReferenceCategory.價值裁判.name, contentView))
                        titles.add(ReferenceCategory.價值裁判.name)
                        views.add(contentView)
                    }
                }
                ReferenceCategory.行政函釋.index -> {
                    val data = articleEntity.lessons?.filter { it.imageUrl == ReferenceRepository.ReferenceType.ar.name }
                    if (data?.isNotEmpty() == true) {
                        val contentView = createTabRecyclerView()
                        val administrativeReferenceAdapter = SectionIndexAdapter(contentView, this@RelateReferenceFragment)
                        contentView.adapter = administrativeReferenceAdapter
                        ReferenceCategory.行政函釋.adapter = administrativeReferenceAdapter

                        tabRecyclerViews.add(Pair(ReferenceCategory.行政函釋.name, contentView))
                        titles.add(ReferenceCategory.行政函釋.name)
                        views.add(contentView)
                    }
                }
                ReferenceCategory.釋字.index -> {
                    val data = articleEntity.lessons?.filter { it.imageUrl == ReferenceRepository.ReferenceType.jyi.name }
                    if (data?.isNotEmpty() == true) {
                        val contentView = createTabRecyclerView()
                        val interpretationAdapter = SectionIndexAdapter(contentView, this@RelateReferenceFragment)
                        contentView.adapter = interpretationAdapter
                        ReferenceCategory.釋字.adapter = interpretationAdapter

                        tabRecyclerViews.add(Pair(ReferenceCategory.釋字.name, contentView))
                        titles.add(ReferenceCategory.釋字.name)
                        views.add(contentView)
                    }
                }
            }
        }

        // Shows the first tab's title up front because onPageSelected does not fire for the
        // initial page; with no tabs firstOrNull yields null and the text is cleared.
        binding?.emptyText?.text = titles.firstOrNull()
        val pagerAdapter = TabPagerAdapter(requireActivity(), titles, views)
        binding?.viewPager?.adapter = pagerAdapter
        // Keeps emptyText in step with the visible page; position indexes tabRecyclerViews, which
        // holds the same titles in the same order, e.g. position 1 in the example above shows
        // 價值裁判.
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding?.emptyText?.text = tabRecyclerViews[position].first
            }
        })

        // Called after the pager has its adapter so TabLayout takes its tab labels from
        // TabPagerAdapter's titles.
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
    }

    /**
     * Must run before setupTabs and the observers because it initializes both lateinit fields they
     * depend on.
     */
    private fun loadArticle() {

        // Missing arguments fall back to "" so the lookups below still receive non-null keys.
        val pCode = arguments?.getString("pCode") ?: ""
        val number = arguments?.getString("number") ?: ""
        // Precondition: the repository must find pCode and contain an article whose number equals
        // the argument; a null result makes !! throw and an empty match makes [0] throw.
        articleEntity = ReferenceFactory.instance.createActRepository().findActByPCode(pCode)?.sections?.filter { it.heading == number }!![0]
        relateReferenceViewModel = ArticleListViewModel(articleEntity)
        // setupTabs needs articleEntity set, which is why it follows the lookup rather than living
        // in onViewCreated.
        setupTabs()

        if (arguments != null) {
            val chapterEntity = ReferenceFactory.instance.createRelateActRepository().findRelateByNumber(pCode, number)
            if (chapterEntity != null) {
                val chapterTitle = chapterEntity.articles?.get(0)?.slug ?: ""
                // Example: chapter title 總則 and number 12 give "總則  第 12 條"; a null sections list
                // or title falls back to an empty chapter title.
                binding?.titleText?.text = String.format("%s  第 %s 條", chapterTitle, number)
                binding?.titleText?.setOnClickListener {
                    openArticleDetail(pCode, number, it)
                }
            }
        }
    }

    /**
     * Forwards the article's pCode and number to mainScreen.showDeleteConfirm; the safe call makes
     * it do nothing when mainScreen is null.
     */
    private fun openArticleDetail(pCode: String, number: String, view: View) {
        MainApplication.instance.mainScreen?.showDeleteConfirm(pCode, number)
    }

    /**
     * Registers one observer per category LiveData before dispatchAll runs, so the first emissions
     * already land in the adapters. Null values are skipped, and a category without a tab has a
     * null adapter slot unless another instance set it.
     */
    private fun observeRelatedReferences() {

        observe(
            relateReferenceViewModel.getJyi(),
            {
                if (it != null) {
                    bindInterpretationReferences(it)
                }
            }
        )

        observe(
            relateReferenceViewModel.getCourt(),
            {
                if (it != null) {
                    bindCourtReferences(it)
                }
            }
        )

        observe(
            relateReferenceViewModel.getReso(),
            {
                if (it != null) {
                    bindResolutionReferences(it)
                }
            }
        )

        observe(
            relateReferenceViewModel.getPrec(),
            {
                if (it != null) {
                    bindPrecedentReferences(it)
                }
            }
        )

        observe(
            relateReferenceViewModel.getGj(),
            {
                if (it != null) {
                    bindGoodJudgementReferences(it)
                }
            }
        )

        observe(
            relateReferenceViewModel.getForum(),
            {
                if (it != null) {
                    bindForumReferences(it)
                }
            }
        )

        observe(
            relateReferenceViewModel.getAr(),
            {
                if (it != null) {
                    bindAdministrativeReferences(it)
                }
            }
        )
    }

    /**
     * Returns the let result only to allow the expression body; the two observers use
     * viewLifecycleOwner so they stop with the view, not the fragment.
     */
    private fun observeShareModel() = shareViewModel.let { sharedModel ->
        sharedModel.textSizeChannel.observe(viewLifecycleOwner, { updateStyle ->
            applyThemeColors()

            // Each text-size emission reapplies colors and then registers a further observer on
            // the same channel; that inner observer rebinds every row of each category adapter so
            // rows remeasure with the new size.
            sharedModel.textSizeChannel.observe(viewLifecycleOwner, {
                ReferenceCategory.values().forEach {
                    it.adapter?.let { adp ->
                        adp.notifyItemRangeChanged(0, adp.items.size)
                    }
                }
            })
        })

        // A theme change recolors the fixed chrome, repaints each list background with the global
        // background color, and rebinds all rows so item views pick up the new colors.
        sharedModel.themeChannel.observe(viewLifecycleOwner, {
            applyThemeColors()

            ReferenceCategory.values().forEach {
                it.adapter?.let { adp ->
                    adp.recyclerView?.setBackgroundColor(shareViewModel.globalBackgroundColor)
                    adp.notifyItemRangeChanged(0, adp.items.size)
                }
            }
        })
    }

    /**
     * Reads colors from the shared view model on every call, so it reflects whatever theme is
     * current; it is called at startup and from both style channels.
     */
    private fun applyThemeColors() {
        binding?.contentLayout?.setBackgroundColor(shareViewModel.globalBackgroundColor)
        binding?.referenceLayout?.setBackgroundColor(shareViewModel.globalBackgroundColor)
        binding?.emptyText?.setBackgroundColor(shareViewModel.navigationBackgroundColor)
        binding?.emptyText?.setTextColor(shareViewModel.globalTextColor)

        binding?.titleText?.setBackgroundColor(shareViewModel.navigationBackgroundColor)
        binding?.titleText?.setTextColor(shareViewModel.globalTextColor)

        // setTabTextColors takes the normal color first and the selected color second, so
        // unselected tabs use navigationTintColor and the selected one navigationTextColor.
        binding?.tabLayout?.setTabTextColors(shareViewModel.navigationTintColor, shareViewModel.navigationTextColor)
        (binding?.tabLayout?.background as? LayerDrawable)?.let { drawable ->
            (drawable.findDrawableByLayerId(R.id.tabLayout_item) as? GradientDrawable)?.let { item ->
                item.setColor(shareViewModel.navigationBackgroundColor)
                // Only applies when the tab background is a LayerDrawable whose tabLayout_item
                // layer is a GradientDrawable; otherwise both casts yield null and the fill and
                // 5-pixel border are left alone.
                item.setStroke(5, shareViewModel.labelBackgroundColor)
            }
        }
        // The indicator uses the same color as the selected tab's text so the two match.
        binding?.tabLayout?.setSelectedTabIndicatorColor(shareViewModel.navigationTextColor)

        binding?.viewPager?.setBackgroundColor(shareViewModel.globalBackgroundColor)
    }

    /**
     * Inflated without attaching to container; the fragment manager adds the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RelateReferenceFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Counts a view teardown toward interstitial ads each time this view is destroyed, before
        // the binding is released.
        CommonUtils.instance.countInterstitialAd()
        ReferenceCategory.values().forEach { category ->
            if (tabRecyclerViews.any { it.second == category.adapter?.recyclerView }) {
                category.adapter = null
            }
        }
        tabRecyclerViews.clear()
        binding = null
    }

    /**
     * Order matters: loadArticle sets the view model and builds adapters, colors and observers
     * follow, and dispatchAll comes last so no emission reaches an unregistered observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadArticle()
        applyThemeColors()
        observeShareModel()
        observeRelatedReferences()

        relateReferenceViewModel.dispatchAll()
    }

    /**
     * Inflates with a null parent, so layout params from the XML are not applied; they are set
     * explicitly below so the list fills its pager page.
     */
    private fun createTabRecyclerView() = LayoutInflater.from(context)
        .inflate(R.layout.recyclerview_resource, null)
        .findViewById<RecyclerView>(R.id.recycler_view)
        .apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // A span count of 1 makes the grid a single-column list.
            this.layoutManager = NpaGridLayoutManager(this@RelateReferenceFragment.requireContext(), 1)
            setBackgroundColor(shareViewModel.globalBackgroundColor)
        }

    /**
     * Wraps each reference in a row view model whose first callback goes to
     * mainScreen.openAdministrativeRule and whose second sends the item's list, content and title to
     * showReferenceFunctionList. Does nothing when the 行政函釋 tab was never created.
     */
    private fun bindAdministrativeReferences(administrativeReferenceList: List<ReferenceLo>) {
        ReferenceCategory.行政函釋.adapter?.let { adapter ->
            val referenceViewModels = administrativeReferenceList.map { data ->
                ARReferenceViewModel(data, {
                    MainApplication.instance.mainScreen?.openAdministrativeRule(it)
                }, { data ->
                    MainApplication.instance.mainScreen?.showReferenceFunctionList(data.imageUrl ?: "", data.summary, data.title)
                })
            }

            // Replaces the whole list: the adapter is told it is empty before being refilled, and
            // both notifications go through notifyDataSetChanged rather than range updates.
            adapter.run {
                items.clear()
                notifyDataSetChanged()

                items.addAll(referenceViewModels)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Same replace-all pattern for 釋字; the first row callback goes to
     * mainScreen.openJyi.
     */
    private fun bindInterpretationReferences(jyiList: List<ReferenceLo>) {
        ReferenceCategory.釋字.adapter?.let { adapter ->
            val referenceViewModels = jyiList.map { data ->
                JyiReferenceViewModel(data, {
                    MainApplication.instance.mainScreen?.openJyi(it)
                }, { data ->
                    MainApplication.instance.mainScreen?.showReferenceFunctionList(data.imageUrl ?: "", data.summary, data.title)
                })
            }

            adapter.run {
                items.clear()
                notifyDataSetChanged()

                items.addAll(referenceViewModels)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Same replace-all pattern for 大法庭; the first row callback goes to
     * mainScreen.openResolution.
     */
    private fun bindCourtReferences(courtList: List<ReferenceLo>) {
        ReferenceCategory.大法庭.adapter?.let { adapter ->
            val referenceViewModels = courtList.map { data ->
                CourtReferenceViewModel(data, {
                    MainApplication.instance.mainScreen?.openResolution(it)
                }, { data ->
                    MainApplication.instance.mainScreen?.showReferenceFunctionList(data.imageUrl ?: "", data.summary, data.title)
                })
            }

            adapter.run {
                items.clear()
                notifyDataSetChanged()

                items.addAll(referenceViewModels)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Same replace-all pattern for 決議; the first row callback also goes to
     * mainScreen.openResolution.
     */
    private fun bindResolutionReferences(resolutionList: List<ReferenceLo>) {
        ReferenceCategory.決議.adapter?.let { adapter ->
            val referenceViewModels = resolutionList.map { data ->
                ResoReferenceViewModel(data, {
                    MainApplication.instance.mainScreen?.openResolution(it)
                }, { data ->
                    MainApplication.instance.mainScreen?.showReferenceFunctionList(data.imageUrl ?: "", data.summary, data.title)
                })
            }

            adapter.run {
                items.clear()
                notifyDataSetChanged()

                items.addAll(referenceViewModels)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Same replace-all pattern for 判例; the first row callback goes to mainScreen.openPrecedent.
     */
    private fun bindPrecedentReferences(precedentList: List<ReferenceLo>) {
        ReferenceCategory.判例.adapter?.let { adapter ->
            val referenceViewModels = precedentList.map { data ->
                PrecedentReferenceViewModel(data, {
                    MainApplication.instance.mainScreen?.openPrecedent(it)
                }, { data ->
                    MainApplication.instance.mainScreen?.showReferenceFunctionList(data.imageUrl ?: "", data.summary, data.title)
                })
            }

            adapter.run {
                items.clear()
                notifyDataSetChanged()

                items.addAll(referenceViewModels)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Same replace-all pattern for 價值裁判; the first row callback goes to
     * mainScreen.openGoodJudgement.
     */
    private fun bindGoodJudgementReferences(goodJudgementList: List<ReferenceLo>) {
        ReferenceCategory.價值裁判.adapter?.let { adapter ->
            val referenceViewModels = goodJudgementList.map { data ->
                GjReferenceViewModel(data, {
                    MainApplication.instance.mainScreen?.openGoodJudgement(it)
                }, { data ->
                    MainApplication.instance.mainScreen?.showReferenceFunctionList(data.imageUrl ?: "", data.summary, data.title)
                })
            }

            adapter.run {
                items.clear()
                notifyDataSetChanged()

                items.addAll(referenceViewModels)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Fills the 座談 tab from the forum LiveData; the first row callback goes to
     * mainScreen.openLegalForum, the second to showReferenceFunctionList like the other categories.
     */
    private fun bindForumReferences(legalReferenceList: List<ReferenceLo>) {
        ReferenceCategory.座談.adapter?.let { adapter ->
            val referenceViewModels = legalReferenceList.map { data ->
                LegalReferenceViewModel(data, {
                    MainApplication.instance.mainScreen?.openLegalForum(it)
                }, { data ->
                    MainApplication.instance.mainScreen?.showReferenceFunctionList(data.imageUrl ?: "", data.summary, data.title)
                })
            }

            adapter.run {
                items.clear()
                notifyDataSetChanged()

                items.addAll(referenceViewModels)
                notifyDataSetChanged()
            }
        }
    }
}
