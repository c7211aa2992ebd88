/*
 * Shows one law's articles whose order falls in a numeric range as a one-column list, with section
 * heading items placed before the articles they belong to and a side bar for jumping through the
 * list. newInstance stores the law code and range in the arguments. onViewCreated then builds the
 * items from ReferenceFactory data through buildItems, feeds them to a SectionIndexAdapter and
 * hands the adapter's indexes to the side bar. Text-size and theme notifications from the shared
 * view model re-run the adapter over every item. Item clicks go to MainApplication.mainScreen,
 * after first calling dismiss() on a parent catalog dialog.
 */
package com.lornemex.campus.lite.main.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.CatalogArticleFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.model.ArticleSpeechData
import com.lornemex.campus.lite.repository.ReferenceFactory
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class CatalogArticleFragment: Fragment() {

    // View model shared with the hosting activity
    private val shareViewModel: MainStyleShareViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<MainStyleShareViewModel>()
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?., so work
     * attempted without a view is skipped.
     */
    private var binding: CatalogArticleFragmentBinding? = null

    /**
     * Created in setupRecyclerView; the side-bar listener, both refresh handlers and bindSideBar
     * all do nothing while it is null.
     */
    private var adapter: SectionIndexAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CatalogArticleFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: setupRecyclerView creates the adapter that observeViewModel's handlers
        // and bindSideBar read, and called before it they would find null and do nothing.
        setupRecyclerView()
        observeViewModel()
        bindSideBar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment no longer references the destroyed view hierarchy.
        binding = null
    }

    private fun setupRecyclerView() {
        val recyclerView = binding?.recyclerView ?: return

        // Span count 1 gives a grid with a single column.
        recyclerView.layoutManager = NpaGridLayoutManager(recyclerView.context, 1)

        adapter = SectionIndexAdapter(recyclerView, this)
        recyclerView.adapter = adapter
        recyclerView.isEnabled = true
        recyclerView.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(recyclerView.context, R.anim.recycler_view_fade_in)
        recyclerView.scheduleLayoutAnimation()
        // The side bar reports an index that is passed unchanged to the adapter's RecyclerView
        // through scrollToPosition and, only when its layout manager is an NpaGridLayoutManager, to
        // scrollToPositionWithOffset together with 0.
        binding?.sideBarView?.setOnTouchLetterChangeListener { index ->
            val recyclerView = adapter?.recyclerView
            if (recyclerView != null) {
                recyclerView.scrollToPosition(index)
                (recyclerView.layoutManager as? NpaGridLayoutManager)?.scrollToPositionWithOffset(index, 0)
            }
        }
    }

    private fun observeViewModel() {
        shareViewModel.textSizeChannel.observe(viewLifecycleOwner) {
            refreshItems(it)
        }
        shareViewModel.themeChannel.observe(viewLifecycleOwner) {
            refreshWithBackground(it)
        }
    }

    /**
     * The notification value is ignored; any text-size change re-runs notifyItemRangeChanged over the adapter's whole
     * item range, from 0 to items.size.
     */
    private fun refreshItems(@Suppress("UNUSED_PARAMETER") notification: Any?) {
        adapter?.let { listAdapter ->
            listAdapter.notifyItemRangeChanged(0, listAdapter.items.size)
        }
    }
    private fun refreshWithBackground(@Suppress("UNUSED_PARAMETER") notification: Any?) {
        // Applies the shared globalBackgroundColor to the list first, then re-runs notifyItemRangeChanged over every
        // item as refreshItems does.
        adapter?.let { listAdapter ->
            listAdapter.recyclerView?.setBackgroundColor(shareViewModel.globalBackgroundColor)
            listAdapter.notifyItemRangeChanged(0, listAdapter.items.size)
        }
    }

    private fun bindSideBar() {
        // Items are replaced before setSections so the side bar receives the adapter's indexes
        // after the new list is in place.
        adapter?.let { listAdapter ->
            listAdapter.replaceItems(buildItems())
            binding?.sideBarView?.setSections(listAdapter.indexes)
        }
    }

    private fun buildItems(): List<ViewModel> {
        val items: MutableList<ViewModel> = mutableListOf()
        val factory = ReferenceFactory
        val reference4ArticleSection = factory.createRelateActRepository()

        // Missing arguments fall back to 0 and an empty code, so the range becomes 0..0 and keeps
        // only entries whose order or total is 0.
        val startId = arguments?.getInt("startID") ?: 0
        val endId = arguments?.getInt("endID") ?: 0
        val pCode = arguments?.getString("pCode") ?: ""

        // Nothing is listed when no law matches the code; scores and sections are asserted
        // non-null with !!, which throws if either is missing.
        val articleReference = factory.createActRepository().findActByPCode(pCode)
        if (articleReference!=null) {
            // A score is kept when its total lies in the range and its points do not exceed endId;
            // with range 5..10, total 7 and points 12 it is dropped.
            val score = articleReference.scores!!.filter {
                (it.total in startId..endId) && it.points <= endId
            }
            val score2 = score.map { annotation ->
                Pair(annotation.total, annotation)
            }
            // Only order decides membership, inclusive at both ends, and filter keeps the sections
            // in their existing order.
            val section = articleReference.sections!!.filter {
                it.order in startId..endId
            }
            section.forEach { article ->
                items += CatalogArticleViewModel(
                    articleEntity = article,
                    openArticleFunctionListDialogFragment = { objectType, number ->
                        MainApplication.mainScreen?.showArticleFunctionList(
                            pCode,
                            objectType,
                            number,
                            ArticleSpeechData()
                        )
                    },
                    openLegislativeReasonDialogFragment = { objectType, number ->
                        MainApplication.mainScreen?.showLegislativeReason(
                            pCode,
                            objectType,
                            number
                        )
                    },
                    openArRelateArticleFragment = { number ->
                        onRelatedArticleClick(pCode, number)
                    },
                    openRelateReferenceDialogFragment = { number ->
                        onRelatedReferenceClick(pCode, number)
                    }
                )
                // Each kept score whose total equals this article's order becomes a section
                // heading item.
                score2.forEach {
                    if (it.first == article.order) {
                        val annotation = it.second
                        // Inserted at size - 1, just before the article item added above: [A1, A2]
                        // with one match becomes [A1, S, A2], and a second match lands between S
                        // and A2, so scores keep their order ahead of the article.
                        items.add(
                            items.size - 1,
                            ArticleSectionViewModel(reference4ArticleSection, annotation, pCode, Pair(annotation.total, annotation.points))
                        )
                    }
                }
            }
        }
        return items
    }

    private fun onRelatedArticleClick(pCode: String, number: String) {
        // When hosted in a CatalogDialogFragment its dismiss() runs before navigation; any other parent
        // skips that step, and a null mainScreen means no navigation happens.
        val parentDialog = parentFragment as? CatalogDialogFragment
        parentDialog?.dismiss()
        MainApplication.mainScreen?.showNotice(pCode, number)
    }

    /**
     * Same flow as onRelatedArticleClick, but the target is mainScreen.openPage.
     */
    private fun onRelatedReferenceClick(pCode: String, number: String) {
        val parentDialog = parentFragment as? CatalogDialogFragment
        parentDialog?.dismiss()
        MainApplication.mainScreen?.openPage(pCode, number)
    }

    companion object {
        fun newInstance(
            pCode: String,
            startId: Int,
            endId: Int
        ): CatalogArticleFragment {
            return CatalogArticleFragment().apply {
                // These keys must match those read in buildItems; a mismatch silently yields the 0
                // and empty-code defaults.
                arguments = Bundle().apply {
                    putInt("startID", startId)
                    putInt("endID", endId)
                    putString("pCode", pCode)
                }
            }
        }
    }
}
