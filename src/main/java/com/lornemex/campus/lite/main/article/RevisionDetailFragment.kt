/*
 * Shows the articles of one revision, found by the "id" argument, in a single-column list with a
 * side index bar. onViewCreated builds the list, applies colors, subscribes to the shared style
 * model and the revision model, and only then starts the load. A loaded detail becomes
 * RevisionArticleViewModel items in the adapter, and the adapter's sections feed the side bar.
 * Text size and theme changes from the shared model re-run k over every item.
 */
package com.lornemex.campus.lite.main.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.RevisionArticleFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.model.api.response.RevisionDetailResponse
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RevisionDetailFragment : Fragment() {
    companion object {
        /**
         * Stores the id under the "id" key, which onViewCreated reads back to start the load.
         */
        fun newInstance(id: String) =
            RevisionDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "id",
                        id
                    )
                }
            }
    }

    private val sharedViewModel: MainStyleShareViewModel by sharedViewModel()

    /**
     * Built lazily on first use; a new ServiceFactory's revision repository is handed to Koin
     * as the definition's parameter.
     */
    private val revisionViewModel: RevisionViewModel by viewModel {
        parametersOf(ServiceFactory(requireContext()).createRevisionRepository())
    }

    /**
     * Kept so populateArticles and the style callbacks can reach the adapter; it stays null until
     * setupRecyclerView runs.
     */
    private var adapter: SectionIndexAdapter? = null

    private var binding: RevisionArticleFragmentBinding? = null

    private fun getBinding() = binding

    private fun setupRecyclerView() {
        binding?.recyclerView?.apply {
            layoutManager = NpaGridLayoutManager(context, 1)
            adapter =
                SectionIndexAdapter(
                    this,
                    viewLifecycleOwner
                ).also { this@RevisionDetailFragment.adapter = it }
            isEnabled = true
            // A touched letter passes its section index to scrollToPosition on the adapter's
            // RecyclerView and to scrollToPositionWithOffset with offset 0; with any other layout
            // manager, only scrollToPosition runs.
            getBinding()?.sideBarView?.setOnTouchLetterChangeListener { sectionIndex ->

                this@RevisionDetailFragment.adapter?.recyclerView?.let {
                    it.scrollToPosition(sectionIndex)
                    (it.layoutManager as? NpaGridLayoutManager)?.scrollToPositionWithOffset(sectionIndex, 0)
                }
            }
        }
    }

    private fun observeLiveData() {
        with(revisionViewModel) {

            this@RevisionDetailFragment.bindVisibility(loading, getBinding()?.progressBar2)

            this@RevisionDetailFragment.observe(detail) { detail ->
                detail?.let { populateArticles(it) }
            }

            // A null or empty message falls back to the internet_error string; without a context,
            // null is passed on instead.
            this@RevisionDetailFragment.observe(errorMessage) {
                if (!it.isNullOrEmpty()) {
                    MainApplication.instance.mainScreen?.showToast(
                        it
                    )
                } else
                    MainApplication.instance.mainScreen?.showToast(
                        context?.getString(R.string.internet_error)
                    )

            }

        }
    }

    private fun observeSharedModel() {
        with(sharedViewModel) {
            textSizeChannel.observe(viewLifecycleOwner) {
                refreshAdapter(it)
            }

            themeChannel.observe(viewLifecycleOwner) {
                onSharedStyleChanged(it)
            }
        }
    }

    /**
     * The emitted value is unused; any text size change re-runs notifyItemRangeChanged from 0 over
     * all items.
     */
    private fun refreshAdapter(any: Any?) {
        adapter?.apply {
            notifyItemRangeChanged(
                0,
                items.size
            )
        }
    }

    private fun onSharedStyleChanged(any: Any?) {
        applyStyle()

        // Colors come from the shared model's current properties, not from the emitted value.
        adapter?.apply {
            recyclerView?.let {
                it.setBackgroundColor(
                    sharedViewModel.globalBackgroundColor
                )
            }
            notifyItemRangeChanged(
                0,
                items.size
            )
        }

    }

    private fun applyStyle() {

        getBinding()?.headerLayout?.setBackgroundColor(sharedViewModel.navigationBackgroundColor)

        getBinding()?.emptyText?.setTextColor(sharedViewModel.globalTextColor)

        getBinding()?.sideBarView?.invalidate()
    }

    private fun populateArticles(
        revisionDetailResponse: RevisionDetailResponse
    ) {
        // Null articles give an empty list, and a null pCode becomes an empty string, so every
        // item gets a non-null code.
        val articles =
            revisionDetailResponse.articles?.map { RevisionArticleViewModel(revisionDetailResponse.pCode ?: "", it!!) }
                ?.toMutableList() ?: ArrayList()

        adapter?.apply {

            replaceItems(articles)

            // Once items arrive, the progress bar is hidden here as well as through the loading
            // binding.
            val isShown = getBinding()?.progressBar2?.isShown

            if (isShown == true)
                getBinding()?.progressBar2?.visibility = View.GONE

            // Sections are read after replaceItems, so the side bar matches the new items.
            getBinding()?.sideBarView?.setSections(indexes)

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = RevisionArticleFragmentBinding.inflate4(
            inflater,
            container,
            false
        )

        return getBinding()?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // All view access goes through getBinding()?., so callbacks after this point do nothing.
        binding = null
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the observers, because populateArticles drops a detail while adapter is
        // still null.
        setupRecyclerView()

        applyStyle()

        observeSharedModel()

        observeLiveData()

        // A missing "id" argument is loaded as an empty string.
        revisionViewModel.loadRevision(
            arguments?.getString(
                "id"
            ).orEmpty()
        )
    }
}
