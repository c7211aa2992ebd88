/*
 * Shows the sections of one act as a single-column list inside the catalog dialog. setupRecycler
 * creates the adapter with an empty list when the view is created. onResume then fills it from
 * buildSectionItems, which turns each score of the act found by pCode into a CatalogItemViewModel.
 * Clicking an item asks the parent CatalogDialogFragment to open that section's articles, passing
 * the score's total and points as start and end IDs. Text size and theme changes from the shared
 * view model re-bind every row.
 */
package com.lornemex.campus.lite.main.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.CatalogFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.repository.ReferenceFactory
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CatalogListFragment : Fragment() {

    private var binding: CatalogFragmentBinding? = null
    private var sectionAdapter: SectionIndexAdapter? = null
    private val viewModelLazy: MainStyleShareViewModel by sharedViewModel()

    companion object {
        fun newInstance(actName: String, pCode: String): CatalogListFragment {
            val fragment = CatalogListFragment()
            val args = Bundle()
            args.putString("actName", actName)
            args.putString("pCode", pCode)
            fragment.arguments = args
            return fragment
        }
    }

    private fun setupRecycler() {
        // When actName is present it is written into emptyText; otherwise that view keeps its text
        // from the layout.
        arguments?.getString("actName")?.let { actName ->
            binding?.emptyText?.text = actName
        }
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = NpaGridLayoutManager(recyclerView.context, 1)
            // The adapter starts with no items; rows arrive only when onResume rebuilds the list.
            sectionAdapter = SectionIndexAdapter(recyclerView, this, ArrayList())
            recyclerView.adapter = sectionAdapter
            val controller = AnimationUtils.loadLayoutAnimation(recyclerView.context, R.anim.recycler_view_fade_in)
            recyclerView.layoutAnimation = controller
            // The fade-in layout animation runs on the next layout pass of the list.
            recyclerView.scheduleLayoutAnimation()
        }
    }

    private fun buildSectionItems(): List<CatalogItemViewModel> {
        val refs = ReferenceFactory.instance
        val catalogRepository = refs.createRelateActRepository()
        val actRepository = refs.createActRepository()
        val pCode = this.arguments?.getString("pCode") ?: ""
        val act = actRepository.findActByPCode(pCode)

        // A missing act or null scores gives an empty list. Each item captures pCode and its own
        // score, so a score with total 5 and points 12 calls showSectionArticles(pCode, 5, 12).
        // Because of the as? cast, a click does nothing when this fragment is not hosted by
        // CatalogDialogFragment.
        return act?.scores?.map { score ->
            CatalogItemViewModel(
                articleRepository = catalogRepository,
                catalogEntity = score,
                pCode = pCode,
                idPair = Pair(score.total, score.points),
                showFragment = {
                    (parentFragment as? CatalogDialogFragment)?.showSectionArticles(pCode, score.total, score.points)
                }
            )
        }?.toMutableList() ?: ArrayList<CatalogItemViewModel>()
    }

    private fun observeViewModel() {
        viewModelLazy.textSizeChannel.observe(this.viewLifecycleOwner) {
            // A text size change leaves the data the same, so every row is re-bound in place; with
            // zero items the range is empty and nothing is redrawn.
            sectionAdapter?.let { adapter ->
                adapter.notifyItemRangeChanged(0, adapter.items.size)
            }
        }
        viewModelLazy.themeChannel.observe(this.viewLifecycleOwner) {
            // Theme colours are applied to the containers first, and then the rows re-bind to pick
            // up the new colours.
            applyTheme()
            sectionAdapter?.let { adapter ->
                adapter.notifyItemRangeChanged(0, adapter.items.size)
            }
        }
    }

    private fun applyTheme() {
        binding?.contentLayout?.setBackgroundColor(viewModelLazy.globalAlertBackgroundColor)
        binding?.listLayout?.setBackgroundColor(viewModelLazy.globalAlertBackgroundColor)
        binding?.emptyText?.setTextColor(viewModelLazy.navigationTintColor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CatalogFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reload the section list each time the page is shown
        sectionAdapter?.let { adapter ->
            adapter.items.clear()
            // The adapter's own list is cleared and refilled rather than replaced. The adapter is
            // null only before setupRecycler has run, in which case nothing is loaded.
            adapter.items.addAll(buildSectionItems())
            // The whole list is reported as changed because the rebuilt list may differ in both
            // length and content.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecycler has to run before onResume so the adapter exists when the list is first
        // filled.
        setupRecycler()
        applyTheme()
        observeViewModel()
    }
}
