/*
 * Shows the articles of one bookmarked act in a single-column list with an index side bar, a
 * search bar and highlights that can be edited. onCreateView builds a BookmarkActViewModel from
 * the "bookMarkAct" argument. onViewCreated then wires the header, search, list, colors and
 * observers in that order. The model's articleList and highlightPosition flow into displayList or
 * displayListAt, which pass items to FavActArticleAdapter and rebuild the side bar sections from
 * the adapter's indexes. Highlight changes are uploaded through addHighlight while the progress
 * bar is visible. Style and theme emissions from the shared MainStyleShareViewModel recolor the
 * views and rebind every row.
 */
package com.lornemex.campus.lite.main.act.mark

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
import androidx.lifecycle.Observer
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.FavActArticleMainFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.HighlightTextView
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView
import com.lornemex.campus.lite.main.article.BookmarkActViewModel
import com.lornemex.campus.lite.main.favorite.FavActArticleAdapter
import com.lornemex.campus.lite.main.search.SearchShareViewModel
import com.lornemex.campus.lite.main.search.StatuteSearchBar
import com.lornemex.campus.lite.model.FavActArticleData
import com.lornemex.campus.lite.model.api.request.AddHighlightBean
import com.lornemex.campus.lite.model.api.request.bean.BookMarkAct
import com.lornemex.campus.lite.model.api.request.bean.HighlightInfo
import com.lornemex.campus.lite.model2.Section
import com.lornemex.campus.lite.repository.ReferenceFactory
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.ButtonStyler
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MarkFragment : Fragment() {

    /**
     * Both view models come from Koin's sharedViewModel, so they are scoped to the host activity
     * and the same instances reach other fragments of that activity.
     */
    private val shareViewModel: MainStyleShareViewModel by sharedViewModel()
    private val searchViewModel: SearchShareViewModel by sharedViewModel()
    /**
     * Created in setupSearch and stays null if that setup throws, so every use goes through a safe
     * call.
     */
    private var searchController: StatuteSearchBar? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so callbacks that arrive after the view is
     * gone find null and do nothing.
     */
    private var binding: FavActArticleMainFragmentBinding? = null
    private var adapter: FavActArticleAdapter? = null

    companion object Factory {
        /**
         * The keys written here must match the reads: "folderId" is read in the highlight uploads,
         * "bookMarkAct" in onCreateView and bindActInfo.
         */
        fun newInstance(folderId: String, bookMarkAct: BookMarkAct): MarkFragment {
            return MarkFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("folderId", folderId)
                    putSerializable("bookMarkAct", bookMarkAct)
                }
            }
        }
    }

    /**
     * The observers are tied to viewLifecycleOwner, so they stop with the view. The emitted values
     * are ignored and the colors are re-read from shareViewModel.
     */
    private fun observeData() {
        shareViewModel.textSizeChannel.observe(viewLifecycleOwner, Observer { onStyleChanged(it) })
        shareViewModel.themeChannel.observe(viewLifecycleOwner, Observer { onBackgroundChanged(it) })
    }
    /**
     * Rebinds every row so the new style is drawn. For example, with 40 items, rows 0 to 39 are
     * rebound.
     */
    private fun onStyleChanged(any: Any?) {
        applyThemeColors()
        adapter?.apply {
            notifyItemRangeChanged(0, items.size)
        }
    }
    private fun onBackgroundChanged(any: Any?) {
        applyThemeColors()
        adapter?.apply {
            // Here recyclerView is the adapter's property, the list it was constructed with.
            recyclerView.setBackgroundColor(shareViewModel.globalBackgroundColor)
            notifyItemRangeChanged(0, items.size)
        }
    }
    /**
     * Reloads with an empty completion callback. It is posted from onActivityCreated when there is
     * no search to restore.
     */
    private fun refreshData() {
        binding?.model?.loadArticles {}
    }
    /**
     * Pushes the current shared colors onto every header, search and list view. It must run after
     * setupSearch, because the search menu icon exists only once search_bar_menu has been
     * inflated.
     */
    private fun applyThemeColors() {
        binding?.apply {
            constraintLayout2.setBackgroundColor(shareViewModel.globalBackgroundColor)
            constraintLayout4.setBackgroundColor(shareViewModel.globalBackgroundColor)
            textView3.setTextColor(shareViewModel.globalTextColor)
            ImageViewCompat.setImageTintList(imageView4, ColorStateList.valueOf(shareViewModel.navigationTintColor))
            ImageViewCompat.setImageTintList(imageView1, ColorStateList.valueOf(shareViewModel.navigationTintColor))
            searchInput.setTextColor(shareViewModel.globalTextColor)
            searchInput.setHintTextColor(shareViewModel.navigationTintColor)
            textView1.setTextColor(shareViewModel.navigationTintColor)
            constraintLayout3.setBackgroundColor(shareViewModel.globalBackgroundColor)
            (constraintLayout5.background as? GradientDrawable)?.setColor(shareViewModel.globalBackgroundColor)
            toolbar.menu.findItem(R.id.menu_item_search)
                ?.actionView
                ?.findViewById<ImageView>(R.id.icon)
                ?.apply {
                    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(shareViewModel.navigationTintColor))
                }
            // The separator takes the tint color as its background and the background color as its
            // icon tint, so the two are inverted against each other.
            imageView2.setBackgroundColor(shareViewModel.globalTintColor)
            ImageViewCompat.setImageTintList(
                imageView2,
                ColorStateList.valueOf(shareViewModel.globalBackgroundColor)
            )
            sideBar.invalidate()
            ButtonStyler.applyShadowColors(constraintLayout1, shareViewModel.globalBackgroundColor)
            ImageViewCompat.setImageTintList(imageView3, ColorStateList.valueOf(shareViewModel.globalTextColor))
            textView2.setTextColor(shareViewModel.globalTextColor)
        }
    }
    /**
     * Handles a (position, list) pair from highlightPosition. For (12, list) it shows the list and
     * scrolls so that row 12 is visible, then hides the progress bar and rebuilds the side bar
     * sections.
     */
    private fun displayListAt(position: Int, newList: List<FavActArticleData>) {
        adapter?.setItems(newList)
        adapter?.apply {
            recyclerView?.scrollToPosition(position)
        }
        binding?.progressBar?.visibility = View.GONE
        adapter?.getIndexes()?.let {
            binding?.sideBar?.setSections(Pair(it.first.toMutableList(), it.second.toMutableList()))
        }
    }
    /**
     * The same as displayListAt but without scrolling. It is used for plain articleList emissions.
     */
    private fun displayList(newList: List<FavActArticleData>) {
        adapter?.setItems(newList)
        binding?.progressBar?.visibility = View.GONE
        adapter?.getIndexes()?.let {
            binding?.sideBar?.setSections(Pair(it.first.toMutableList(), it.second.toMutableList()))
        }
    }
    private fun setupList() {
        binding?.recyclerView?.apply {
            // A span count of 1 makes the grid a single column.
            layoutManager = NpaGridLayoutManager(context, 1)
            this@MarkFragment.adapter = FavActArticleAdapter(this,object:MarkHighlightListener{
                // Merges the edited highlights for the article through updateActHighlights and
                // uploads them. folderId and bookmarkId fall back to "" when missing.
                // uploadResultEvent gets true only on success, and false on an error or a status
                // reply.
                override fun saveHighlights(number: String, highlightList: List<HighlightInfo>, uploadResultEvent: (Boolean) -> Unit) {
                    val bodyEntity= AddHighlightBean(
                        folderId = this@MarkFragment.arguments?.getString("folderId")?:"",
                        contentId = binding?.model?.getBookmarkId()?:"",
                        tempKey = MarkType.Act.code,
                        actHighlights = binding?.model?.updateActHighlights(number,highlightList.toMutableList())
                    )
                    binding?.progressBar?.visibility = View.VISIBLE
                    ServiceFactory(requireContext()).createBookMarkRepository()
                        .addHighlight(bodyEntity,object : ResultCallback<Any>{
                            override fun onSuccess(data: Any?) {
                                uploadResultEvent(true)
                                binding?.progressBar?.visibility = View.GONE

                            }

                            override fun onError(throwable: Throwable) {
                                uploadResultEvent(false)
                                binding?.progressBar?.visibility = View.GONE
                                // this@apply is the RecyclerView; the toast is shown only while it
                                // still has a context.
                                this@apply.context?.apply {
                                    MainApplication.mainScreen?.showToast(getString(R.string.internet_error))
                                }
                            }

                            override fun onStatus(code: Int, message: String?, isAuthError: Boolean) {
                                uploadResultEvent(false)
                                binding?.progressBar?.visibility = View.GONE
                                MainApplication.mainScreen?.showToast(message)
                            }

                        })
                }

                override fun showItem(article: Section) {
                    binding?.model?.locateArticle(article)
                }

                // popupContainer works as a toggle. A tap while it is shown hides it and drops its
                // listener; otherwise it is shown and armed for a single removal.
                override fun updateHighlight(number: String, htv: HighlightTextView, articleIndex: Int) {
                    binding?.apply {
                        materialCardView?.apply {
                            if(isShown){
                                visibility = View.GONE
                                setOnClickListener(null)
                            }else{
                                visibility = View.VISIBLE
                                // Removes the tapped highlight and restores it if the upload fails
                                setOnClickListener {
                                    visibility = View.GONE
                                    if (htv != null) {
                                        // The removed entry is kept before removeAt so a failed
                                        // upload can restore it. articleIndex must be a valid
                                        // index into highlightList. The restore uses add, which
                                        // appends at the end rather than at the original index.
                                        val removedHighlight = htv.highlightList[articleIndex]
                                        htv.highlightList.removeAt(articleIndex)
                                        htv.applyHighlights()
                                        // The upload carries the list as it is after the removal.
                                        val bodyEntity= AddHighlightBean(
                                            folderId = this@MarkFragment.arguments?.getString("folderId")?:"",
                                            contentId = binding?.model?.getBookmarkId()?:"",
                                            tempKey = MarkType.Act.code,
                                            actHighlights = binding?.model?.updateActHighlights(number,htv.highlightList)
                                        )
                                        binding?.progressBar?.visibility = View.VISIBLE
                                        ServiceFactory(requireContext()).createBookMarkRepository()
                                            .addHighlight(bodyEntity,object : ResultCallback<Any>{
                                                override fun onSuccess(data: Any?) {
                                                    binding?.progressBar?.visibility = View.GONE
                                                }

                                                override fun onError(throwable: Throwable) {
                                                    htv.highlightList.add(removedHighlight)
                                                    htv.applyHighlights()
                                                    binding?.progressBar?.visibility = View.GONE
                                                    htv.context?.apply {
                                                        MainApplication.mainScreen?.showToast(getString(R.string.internet_error))
                                                    }
                                                }

                                                override fun onStatus(code: Int, message: String?, isAuthError: Boolean) {
                                                    htv.highlightList.add(removedHighlight)
                                                    htv.applyHighlights()
                                                    binding?.progressBar?.visibility = View.GONE
                                                    MainApplication.mainScreen?.showToast(message)
                                                }

                                            })
                                    }
                                }
                            }
                        }
                    }
                }
            })
            // this here is the RecyclerView, so the fragment's adapter is attached to the list.
            this.adapter = this@MarkFragment.adapter
            isEnabled = true
            // Jumps to the first row of the touched letter. scrollToPositionWithOffset(position,
            // 0) puts that row at the top edge, so for position 25 row 25 sits at the top, not
            // merely somewhere on screen.
            binding?.sideBar?.setOnTouchLetterChangeListener(object :
                RecyclerViewSideBarView.OnTouchLetterChangeListener {
                override fun onLetterChanged(position: Int) {
                    this@MarkFragment.adapter?.recyclerView?.apply {
                        scrollToPosition(position)
                        val layoutManager = layoutManager as? NpaGridLayoutManager
                        layoutManager?.scrollToPositionWithOffset(position, 0)
                    }
                }
            })
            // Pulling to refresh reloads nothing. It hands the search field to
            // mainScreen.showKeyboard and stops the spinner at once. isRefreshing resolves to the
            // SwipeRefreshLayout and is cleared only when searchEditText is present.
            binding?.refreshLayout?.apply {
                setOnRefreshListener {
                    binding?.searchInput?.apply {
                        MainApplication.mainScreen?.showKeyboard(this)
                        isRefreshing = false
                    }
                }
            }
        }
    }
    private fun setupSearch() {
        // Any exception is only printed, so search can be left half set up and searchController
        // can stay null.
        try{
            binding?.apply {
                searchController = StatuteSearchBar(
                    searchViewModel,
                    constraintLayout5,
                    toolbar,
                    searchInput,
                    textView1
                )
                searchInput.apply {
                    // Shows the typed text as it is entered, without masking.
                    transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
                toolbar.title = null
                toolbar.inflateMenu(R.menu.search_bar_menu)
                searchController?.apply {
                    bindCancelClick()
                    bindListeners()
                }
                // searchContent is what drives the filtering; see onSearchChanged.
                searchViewModel.statuteQuery.observe(viewLifecycleOwner, Observer { onSearchChanged(it) })
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * The adapter gets the keyword first, null included. A null or empty keyword clears the
     * search, and any other keyword runs searchArticles.
     */
    private fun onSearchChanged(keyword: String?) {
        adapter?.searchWord = keyword
        if (!keyword.isNullOrEmpty()) {
            binding?.model?.searchArticles(keyword!!)
        } else {
            binding?.model?.clearSearch()
        }
    }
    /**
     * Everything here depends on pCode. Without a BookMarkAct or its pCode, the title stays unset
     * and the act, search and back buttons get no click handlers.
     */
    private fun bindActInfo() {
        val bookMarkAct=arguments?.getSerializable("bookMarkAct") as? BookMarkAct
        val pCode=bookMarkAct?.pCode
        if(pCode!=null) {
            // The title is set from the callback's result, and becomes null when no article is
            // returned.
            ReferenceFactory.createActRepository()
                .findActAsync(pCode) {
                    binding?.textView3?.text = it?.slug
                }
            binding?.imageView1?.setOnClickListener {
                onActClick(pCode, it)
            }
            binding?.imageView4?.setOnClickListener {
                onSearchClick(it)
            }
            binding?.constraintLayout1?.setOnClickListener {
                onBackClick(it)
            }
        }
    }
    /**
     * All header actions go through MainApplication.mainScreen and do nothing when it is null.
     */
    private fun onBackClick(it: View?) {
        MainApplication.mainScreen?.hideSplash()
    }
    private fun onSearchClick(it: View?) {
        MainApplication.mainScreen?.showKeyboard(searchController?.getEditText())
    }
    private fun onActClick(it: String, view: View?) {
        MainApplication.mainScreen?.showCatalog(it)
    }
    /**
     * bindVisibility ties the model's loading state to the progress bar. Null emissions are
     * skipped. highlightPosition carries a (position, list) pair.
     */
    private fun observeResults() {
        binding?.apply {
            model?.apply {
                bindVisibility(loading, progressBar)
                observe(articleList) {
                    it?.apply {
                        displayList(it)
                    }
                }
                observe(highlightPosition) {
                    it?.apply {
                        displayListAt(first, second)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FavActArticleMainFragmentBinding.inflate(inflater, container, false).apply {
            // The model is built directly, not through Koin, so each new view gets a fresh
            // BookmarkActViewModel. A missing or mistyped argument is passed in as null.
            model=BookmarkActViewModel(ReferenceFactory.createActRepository(),arguments?.getSerializable("bookMarkAct") as?BookMarkAct)
        }
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter = null
        searchController = null
    }
    /**
     * Saves the search text only when it is non-empty; onActivityCreated reads it back under the
     * same key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val searchText=binding?.model?.searchText
        if(!searchText.isNullOrEmpty()){
            outState.putString("originalSearchContent", searchText)
        }
    }
    /**
     * The order matters. setupSearch runs before applyThemeColors so the menu icon exists, and
     * setupList runs before observeResults so the adapter exists when the first list arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindActInfo()
        setupSearch()
        setupList()
        applyThemeColors()
        observeData()
        observeResults()
    }
    /**
     * Hides the popup and clears its listener if it is showing; otherwise it asks mainScreen to
     * show this fragment.
     */
    fun toggleSearch() {
        binding?.materialCardView?.apply {
            if (isShown) {
                visibility = View.GONE
                setOnClickListener(null)
            } else {
                MainApplication.mainScreen?.removeFragment(this@MarkFragment)
            }
        }
    }
    /**
     * With saved search text, the articles are loaded first and the query is then replayed into
     * the controller. Otherwise refreshData is posted to the current looper, so it runs after the
     * current message. On a thread without a looper, nothing is loaded.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val searchText= savedInstanceState?.getString("originalSearchContent")
        if (!searchText.isNullOrEmpty()) {
            binding?.model?.loadArticles(initDataSuccessEvent = {
                searchController?.onQueryChanged(searchText)
                searchController?.showSearchIcon()
            })
        } else {
            Looper.myLooper()?.let { Handler(it).post(::refreshData) }
        }
    }
}
