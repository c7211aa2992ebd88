/*
 * Shows a searchable list of revisions under section headers, and keeps it filtered and styled as
 * shared state changes. onViewCreated builds things in a fixed order: the search bar controller,
 * the list and its adapter, the colours, then the style and revision observers. onActivityCreated
 * then either restores the saved search text or starts a fetch. Text from the shared search model
 * is copied into RevisionViewModel, used as the adapter's highlight and then filtered, and each
 * filtered list replaces the adapter's items. Theme and text-size changes from the shared style
 * model recolour the views and rebind every row.
 */
package com.lornemex.campus.lite.main.home

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.RevisionActFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.SectionHeaderDecoration
import com.lornemex.campus.lite.main.StringAction
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.article.CommentViewModel
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.main.search.CaseSearchController
import com.lornemex.campus.lite.main.search.SearchShareViewModel
import com.lornemex.campus.lite.model.api.response.RevisionResponse
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.repository.ReferenceFactory.SearchPrecision
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RevisionSearchFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?. so callbacks
     * that run after the view is gone do nothing.
     */
    private var binding: RevisionActFragmentBinding? = null
    private val styleViewModel by sharedViewModel<MainStyleShareViewModel>()
    private val searchViewModel by sharedViewModel<SearchShareViewModel>()
    /**
     * Scoped to this fragment, unlike the two shared models above; Koin builds it with a
     * repository created from requireContext(), so it must first be read after the fragment is
     * attached.
     */
    private val revisionViewModel by viewModel<RevisionViewModel>{ parametersOf(ServiceFactory(requireContext()).createRevisionRepository())}
    private var searchBarController: CaseSearchController? = null
    private var adapter: SectionIndexAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RevisionActFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the query is saved; on restore the list is filtered again from the view model
        // rather than restored.
        outState.putString(KEY_SEARCH_CONTENT, revisionViewModel.getSearchText().value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecyclerView creates the adapter that applyStyleColors, the search observer and
        // observeRevisions later reach through adapter?.
        setupSearchBar()
        setupRecyclerView()
        applyStyleColors()
        observeStyleChanges()
        observeRevisions()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val savedState = savedInstanceState?.getString(KEY_SEARCH_CONTENT)
        // A non-empty saved query replays the same steps as typing it; with nothing saved, or an
        // empty query, a plain fetch runs instead.
        if(!savedState.isNullOrEmpty()) {
            revisionViewModel.getSearchText().value = savedState
            adapter?.setHighlight(savedState, SearchPrecision.模糊)
            revisionViewModel.applyFilter()
        } else {
            revisionViewModel.fetchRevisions()
        }
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.run {
            // A one-column grid, so rows lay out as a vertical list.
            binding?.recyclerView?.layoutManager = NpaGridLayoutManager(context, 1)

            // Inside run, this is the RecyclerView, so this line sets the view's adapter and also
            // keeps the fragment's own reference to it.
            adapter = SectionIndexAdapter(this, this@RevisionSearchFragment).also { this@RevisionSearchFragment.adapter = it }

            // The decoration reports the current section title to the header text
            val items = this@RevisionSearchFragment.adapter?.items ?: mutableListOf()
            addItemDecoration(
                SectionHeaderDecoration(
                    items,
                    object : StringAction {
                        override fun accept(title: String) {
                            // The section title is written into emptyText, the same view whose
                            // colour applyStyleColors sets.
                            binding?.emptyText?.text = title
                        }
                    }
                )
            )

            binding?.swipeRefreshLayout?.run {
                // Pulling to refresh reloads nothing; it hands the search field to the main screen
                // and stops the spinner straight away.
                setOnRefreshListener { onRefresh(this) }
            }
        }
    }

    private fun onRefresh(it: SwipeRefreshLayout) {
        MainApplication.mainScreen?.showKeyboard(binding?.searchEditText)
        it.isRefreshing = false
    }

    private fun setupSearchBar() {
        // An exception while wiring the search bar is printed and swallowed, which leaves
        // searchBarController null; later calls on it use ?. and do nothing.
        try {
            binding?.run {
                searchIcon?.setOnClickListener { onSearchIconClick(it) }

                searchBarController = CaseSearchController(
                    searchViewModel,
                    searchContainer,
                    toolbar,
                    searchEditText,
                    titleView
                )

                // HideReturnsTransformationMethod shows the text as typed, without the masking a
                // password field would apply.
                searchEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                toolbar.title = null
                // The menu must be inflated before applyStyleColors looks up menu_item_search to
                // tint its icon.
                toolbar.inflateMenu(R.menu.search_bar_menu)
                searchBarController?.bindCancelClick()
                searchBarController?.bindListeners()

                // Typed text reaches this fragment through the shared search model, not straight
                // from the EditText.
                searchViewModel.authorQuery.observe(viewLifecycleOwner) {
                    onSearchTextChanged(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onSearchIconClick(view: View?) {
        MainApplication.mainScreen?.showKeyboard(searchBarController?.getSearchEditText())
    }

    private fun onSearchTextChanged(it: String) {
        // The query is stored first because applyFilter reads it from the view model; an empty
        // query makes it post the full list.
        revisionViewModel.getSearchText().value = it
        adapter?.setHighlight(it, SearchPrecision.模糊)
        revisionViewModel.applyFilter()
    }

    private fun observeRevisions() {
        revisionViewModel.run {
            this@RevisionSearchFragment.bindVisibility(getLoading(), binding?.progressBar)
            // The progress bar follows the loading flag, and a null list emission is skipped.
            this@RevisionSearchFragment.observe(getRevisions()) { revisionList ->
                revisionList?.let {
                    displayRevisions(it)
                }
            }
        }
    }

    private fun observeStyleChanges() {
        styleViewModel.run {
            textSizeChannel.observe(viewLifecycleOwner) { onStyleChanged(it) }
            themeChannel.observe(viewLifecycleOwner) { onStyleRefreshed(it) }
        }
    }

    private fun onStyleChanged(it: Any) {
        adapter?.run {
            // Rebinds every row so the new text size is applied; the data itself is unchanged.
            notifyItemRangeChanged(0, items.size)
        }
    }

    private fun onStyleRefreshed(it: Any) {
        // The bound views are recoloured first; then the list background and every row follow the
        // new theme.
        applyStyleColors()

        adapter?.run {
            recyclerView?.setBackgroundColor(styleViewModel.globalBackgroundColor)
            notifyItemRangeChanged(0, items.size)
        }
    }

    private fun applyStyleColors() {
        binding?.run {
            emptyContainer?.setBackgroundColor(styleViewModel.globalBackgroundColor)
            emptyText?.setTextColor(styleViewModel.globalTextColor)
            listContainer?.setBackgroundColor(styleViewModel.globalBackgroundColor)

            searchIcon?.run {
                val list = ColorStateList.valueOf(styleViewModel.navigationTintColor)
                ImageViewCompat.setImageTintList(this, list)
            }

            searchEditText?.run {
                setTextColor(styleViewModel.globalTextColor)
                setHintTextColor(styleViewModel.navigationTintColor)
            }

            titleView?.run {
                setTextColor(styleViewModel.navigationTintColor)
            }

            (searchContainer?.background as? GradientDrawable)?.run {
                // Only a GradientDrawable background is recoloured; a background of any other type
                // is left as it is.
                setColor(styleViewModel.globalBackgroundColor)
            }

            // The icon inside the menu item's action view is not part of the binding, so it is
            // found and tinted here.
            val actionView = toolbar?.menu?.findItem(R.id.menu_item_search)?.actionView
            actionView?.findViewById<ImageView>(R.id.icon)?.run {
                val list = ColorStateList.valueOf(styleViewModel.navigationTintColor)
                ImageViewCompat.setImageTintList(this, list)
            }
        }
    }

    private fun displayRevisions(revisionList: List<RevisionResponse>) {
        // The search icon appears once any list arrives, even an empty one.
        binding?.searchIcon?.isVisible = true
        // Each revision becomes a CommentViewModel whose click callback asks the main screen to
        // open that id; the adapter gets the whole new list in one call.
        adapter?.replaceItems(revisionList.map { revision ->
            CommentViewModel(revision) { id ->
                MainApplication.mainScreen?.openRevision(id)
            }
        }.toMutableList())
    }

    companion object {
        const val KEY_SEARCH_CONTENT = "originalSearchContent"
    }
}
