/*
 * Shows the article list for one code passed as pCode, with a search bar that filters it, an index
 * side bar for jumping to sections, theme colors from a shared view model and a daily rating
 * prompt. onCreateView builds the binding and its ArticleListViewModel2. onViewCreated then wires
 * the page actions, the search bar and the RecyclerView with its SectionIndexAdapter, applies the
 * theme, and subscribes to the view models last, so the adapter exists before any list arrives.
 * Loaded or searched lists flow from the binding's view model through updateList or
 * updateSearchResults into the adapter and side bar. A non-empty search text is saved with the
 * instance state and replayed once the items load again.
 */
package com.lornemex.campus.lite.main.article

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.HideReturnsTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.ArticleMainFragmentBinding2
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.account.VerifyEventViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.main.search.JyiSearchBar
import com.lornemex.campus.lite.main.search.SearchShareViewModel
import com.lornemex.campus.lite.model.api.request.bean.FeedBackInfo
import com.lornemex.campus.lite.model.api.response.bean.UserConfig
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.FeedBackRepository
import com.lornemex.campus.lite.repository.ReferenceFactory
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ReferenceFactory.SearchPrecision
import com.lornemex.campus.lite.share.DateFormatUtil
import com.lornemex.campus.lite.util.ButtonStyler
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.data.PreferenceStore
import com.lornemex.campus.lite.data.PreferenceStore.StoreKey
import io.paperdb.Paper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/*
    法條搜尋列表界面
 */
class SearchFragment : Fragment() {

    companion object {
        /**
         * Stores pCode under the "pCode" key; onCreateView and setupPageActions both read it back
         * and fall back to an empty string if it is missing.
         */
        fun newInstance(pCode: String) = SearchFragment().apply {
            arguments = Bundle().apply {
                putString("pCode", pCode)
            }
        }
    }

    /**
     * All three are shared at activity scope through Koin, so theme changes, list events and
     * search queries posted by other screens reach this fragment.
     */
    private val shareViewModel: MainStyleShareViewModel by sharedViewModel()
    private val listViewModel: VerifyEventViewModel by sharedViewModel()
    private val searchBarViewModel: SearchShareViewModel by sharedViewModel()
    private var searchController: JyiSearchBar? = null
    private var adapter: SectionIndexAdapter? = null
    private var feedbackRetried = false
    /**
     * Holds the view binding only between onCreateView and onDestroyView; every access goes
     * through ?. so callbacks that arrive after the view is gone do nothing.
     */
    private var binding: ArticleMainFragmentBinding2? = null

    private fun observeViewModels() {
        binding?.viewModel?.apply {
            // loading drives the progress bar, but both list observers also hide it themselves
            // once a list is applied.
            bindVisibility(isLoading(), binding?.progressBar)

            // A null emission is ignored, so the current list stays on screen.
            observe(getItems()) { newList ->
                newList ?: return@observe
                updateList(newList)
            }

            observe(scrollEvents) { result ->
                result ?: return@observe
                // scrollEvents carries a pair of target position and list: for example (12, list)
                // replaces the rows and then scrolls to row 12.
                updateSearchResults(result.first, result.second)
            }
        }

        // Any event from the shared VerifyEventViewModel hides the empty layout, whatever its
        // payload.
        listViewModel.getEvents().observe(viewLifecycleOwner) {
            binding?.emptyLayout?.visibility = View.GONE
        }
    }


    private fun observeShareViewModel() {
        with(shareViewModel) {
            // A text size change rebinds every row from 0 to items.size so cells pick up the new
            // size; a theme change also repaints the list background first.
            textSizeChannel.observe(viewLifecycleOwner) {
                applyTheme()
                adapter?.apply {
                    notifyItemRangeChanged(0, items.size)
                }
            }
            themeChannel.observe(viewLifecycleOwner) {
                applyTheme()
                adapter?.apply {
                    recyclerView?.setBackgroundColor(shareViewModel.globalBackgroundColor)
                    notifyItemRangeChanged(0, items.size)
                }
            }
        }
    }

    private fun requestFeedback() {
        // Sends the stored rating, 0 when none is stored, as a feedback entry of type 給予評分.
        ServiceFactory(requireContext()).createFeedBackRepository().submitFeedBack(
            FeedBackRepository.FeedBackType.給予評分.code!!,
            null,
            null,
            info = FeedBackInfo(
                PreferenceStore(requireContext())
                    .getInt(0, StoreKey.rating)
            ), callback = object : ResultCallback<Any> {
                // Clearing showRating in the persisted UserConfig stops checkRatingPrompt from
                // prompting again; nothing is written when no config is stored.
                override fun onSuccess(data: Any?) {
                    val book = Paper.book(DataType.UserConfig.name)
                    book.read<UserConfig>(PrefKey.userConfig.name, null)?.apply {
                        showRating = false
                        book.write(PrefKey.userConfig.name, this)
                    }
                }

                override fun onStatus(code: Int, message: String?, isAfterLogin: Boolean) {
                    // Status 999 resends the whole request once by calling requestFeedback again
                    // while the fragment is attached; other statuses and errors are dropped.
                    if (code == 999 && isAdded && !feedbackRetried) {
                        feedbackRetried = true
                        requestFeedback()
                    }
                }

                override fun onError(error: Throwable) {}
            })
    }


    /**
     * Repaints every themed view from the shared colors; it runs once in onViewCreated and again
     * on every text size or theme change.
     */
    private fun applyTheme() {
        binding?.searchLayout?.setBackgroundColor(shareViewModel.globalBackgroundColor)
        binding?.categoryLayout?.setBackgroundColor(shareViewModel.globalBackgroundColor)
        binding?.titleText?.setTextColor(shareViewModel.globalTextColor)
        binding?.clearIcon?.apply {
            ImageViewCompat.setImageTintList(
                this,
                ColorStateList.valueOf(shareViewModel.navigationTintColor)
            )
        }
        binding?.leftIcon?.apply { ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(shareViewModel.navigationTintColor)) }
        binding?.searchInput?.setTextColor(shareViewModel.globalTextColor)
        binding?.searchInput?.setHintTextColor(shareViewModel.navigationTintColor)
        binding?.subtitleText?.setTextColor(shareViewModel.navigationTintColor)
        binding?.contentLayout?.setBackgroundColor(shareViewModel.globalBackgroundColor)
        // The search field's rounded background is recolored only when it is a GradientDrawable;
        // any other drawable is left as it is.
        val shape = binding?.bottomLayout?.background as? GradientDrawable
        shape?.setColor(shareViewModel.globalBackgroundColor)
        // The search menu icon lives in the action view of the menu inflated in setupSearchBar, so
        // it can only be tinted once that menu exists.
        binding?.toolbar?.menu
            ?.findItem(R.id.menu_item_search)
            ?.actionView
            ?.findViewById<ImageView>(R.id.icon)
            ?.apply {
                ImageViewCompat.setImageTintList(
                    this,
                    ColorStateList.valueOf(shareViewModel.navigationTintColor)
                )
            }
        // The side bar paints its letters itself, so it is invalidated to redraw with the new
        // colors.
        binding?.sideBar?.invalidate()
        binding?.emptyLayout?.apply { ButtonStyler.applyShadowColors(this, shareViewModel.globalTextColor) }
        binding?.emptyText?.setTextColor(shareViewModel.globalBackgroundColor)
    }

    // Asks for a rating at most once per day
    private fun checkRatingPrompt() {
        val store = PreferenceStore(requireContext())
        val application = MainApplication.Companion
        // Nothing happens unless the main screen exists and reports a logged-in user.
        val isLoggin = application.mainScreen?.isLoggedIn() == true
        if (isLoggin) {
            Paper.book(DataType.UserConfig.name)
                .read<UserConfig>(PrefKey.userConfig.name, null)?.apply {
                    val currentDate = DateFormatUtil().getCurrentDate()
                    val storedDate = store.getString("", StoreKey.showRating)
                    // Example: the stored date is yesterday's, so today's date is written first
                    // and this branch cannot run again until the date string from DateFormatUtil
                    // changes.
                    if (showRating == true && currentDate != storedDate) {
                        store.putString(currentDate, StoreKey.showRating)
                        // A stored rating of 0 shows the main screen's bottom view; any other
                        // value is submitted through requestFeedback.
                        val isOver = store.getInt(0, StoreKey.rating) == 0
                        if (isOver) {
                            application.mainScreen?.showRatingDialog()
                        } else {
                            feedbackRetried = false
                            requestFeedback()
                        }
                    }
                }
        }
    }

    /**
     * Works like updateList but scrolls to position after the new rows are in place; the side bar
     * is rebuilt from the adapter's indexes for the new list.
     */
    private fun updateSearchResults(position: Int, newList: List<ViewModel>) {
        val adapter = adapter
        adapter?.apply {
            replaceItems(newList)
            recyclerView?.scrollToPosition(position)
            binding?.progressBar?.visibility = View.GONE
            binding?.sideBar?.setSections(indexes)
        }
    }

    /**
     * Does nothing until setupRecyclerView has created the adapter.
     */
    private fun updateList(newList: List<ViewModel>) {
        val adapter = adapter
        adapter?.apply {
            replaceItems(newList)
            binding?.progressBar?.visibility = View.GONE
            binding?.sideBar?.setSections(indexes)
        }
    }


    private fun setupRecyclerView() {
        binding?.articleList?.apply {
            // A one-column grid; the side bar listener casts back to NpaGridLayoutManager for
            // offset scrolling.
            layoutManager = NpaGridLayoutManager(context, 1)
            // The adapter is kept in the field first, so the side bar listener, the observers and
            // the theme code reach it through the fragment.
            this@SearchFragment.adapter = SectionIndexAdapter(
                recyclerView = this,
                owner = this@SearchFragment
            )
            adapter = this@SearchFragment.adapter
            isEnabled = true
            binding?.sideBar?.setOnTouchLetterChangeListener(object : RecyclerViewSideBarView.OnTouchLetterChangeListener {
                override fun onLetterChanged(index: Int) {
                    this@SearchFragment.adapter?.recyclerView?.apply {
                        // scrollToPositionWithOffset with an offset of 0 puts the section's first
                        // row at the top edge instead of merely making it visible.
                        scrollToPosition(index)
                        val layoutManager = layoutManager as? NpaGridLayoutManager
                        layoutManager?.scrollToPositionWithOffset(index, 0)
                    }
                }
            })
            binding?.refreshLayout?.let { refreshLayout ->
                refreshLayout.setOnRefreshListener {
                    binding?.searchInput?.apply {
                        MainApplication.Companion.mainScreen?.showKeyboard(this)
                        refreshLayout.isRefreshing = false
                    }
                }
            }

        }
    }

    private fun setupSearchBar() {
        try {
            binding?.apply {
                // The controller shares searchBarViewModel, so queries typed here come back
                // through caseNumberQuery below.
                searchController = JyiSearchBar(
                    searchShareViewModel = searchBarViewModel,
                    searchConstraintLayout = bottomLayout,
                    searchBar = toolbar,
                    searchEditText = searchInput,
                    searchTextView = subtitleText
                )
                // Shows typed characters as they are, replacing any transformation the layout may
                // set.
                searchInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
                toolbar.title = null
                toolbar.inflateMenu(R.menu.search_bar_menu)
                searchController?.bindCancelClick()
                searchController?.bindListeners()
                searchBarViewModel.caseNumberQuery.observe(viewLifecycleOwner) { searchContent ->
                    if (searchContent.isNullOrEmpty()) {
                        viewModel?.refresh()
                    } else {
                        viewModel?.search(searchContent)
                    }
                    adapter?.apply { setHighlight(searchContent, SearchPrecision.模糊) }
                }
            }
        } catch (e: Exception) {
            // An exception skips the rest of this setup, but onViewCreated carries on with the
            // list and the theme.
            e.printStackTrace()
        }
    }

    private fun setupPageActions() {
        // Without arguments, no title and no click handlers are set.
        val bundle = arguments ?: return
        val pCode = bundle.getString("pCode") ?: ""
        // Looks up the act for pCode asynchronously and puts its slug in the title; a null result
        // leaves the title empty.
        ReferenceFactory.createActRepository().findActAsync(pCode) {
            binding?.titleText?.text = it?.slug
        }
        binding?.leftIcon?.setOnClickListener {
            MainApplication.Companion.mainScreen?.showCatalog(pCode)
        }
        binding?.clearIcon?.setOnClickListener {
            MainApplication.Companion.mainScreen?.showKeyboard(searchController?.getEditText())
        }
        // Only when canShowFunding is true is the empty layout shown, and then it, the right icon
        // and the empty text all open the same dialog; otherwise it keeps its layout visibility.
        if (UserTypeUtil.canShowFunding()) {
            binding?.emptyLayout?.visibility = View.VISIBLE
            binding?.emptyLayout?.setOnClickListener {
                MainApplication.Companion.mainScreen?.showDeleteDialog()
            }
            binding?.rightIcon?.setOnClickListener {
                MainApplication.Companion.mainScreen?.showDeleteDialog()
            }
            binding?.emptyText?.setOnClickListener {
                MainApplication.Companion.mainScreen?.showDeleteDialog()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ArticleMainFragmentBinding2.inflate(inflater, container, false)
        // A new view model is created with each view and bound to pCode; a saved search is
        // replayed on it in onActivityCreated.
        binding?.viewModel = ArticleListViewModel2(
            actRepository = ReferenceFactory.createActRepository(),
            code = arguments?.getString("pCode") ?: ""
        )
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only a non-empty search text is saved, under originalSearchContent.
        if (binding?.viewModel?.searchText?.isNotEmpty() == true) {
            outState.putString("originalSearchContent", binding?.viewModel?.searchText)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; the date check inside limits how often the prompt appears.
        checkRatingPrompt()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPageActions()
        setupSearchBar()
        setupRecyclerView()
        applyTheme()
        observeShareViewModel()
        observeViewModels()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // also returns the query itself, so the elvis branch runs only when there is no saved
        // non-empty query. Example: a saved "tax" loads the items and then replays "tax" into the
        // controller; with no saved text, a plain loadItems is posted to the main looper and runs
        // after the current lifecycle callbacks finish.
        savedInstanceState?.getString("originalSearchContent")
            ?.takeIf { it.isNotEmpty() }
            ?.also { query ->
                binding?.viewModel?.loadItems {
                    searchController?.onQueryChanged(query)
                    searchController?.showSearchIcon()
                }
            } ?: Handler(Looper.getMainLooper()).post {
            binding?.viewModel?.loadItems { }
        }
    }

}
