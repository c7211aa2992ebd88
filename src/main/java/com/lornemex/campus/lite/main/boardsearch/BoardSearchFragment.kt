/*
 * Searches the forum: a search bar over two swipeable tabs, 文章 (posts) and 標籤 (tags), each a
 * RecyclerView with a SectionIndexAdapter inside a ViewPager. A search submitted from the keyboard
 * goes to UserNoteViewModel, which runs both searches. Its postEvent and tagEvent mark a new search
 * and clear the tab, and every list it publishes (the first page, or the pages so far with a further
 * one) replaces the tab's rows, so scrolling near the end of a tab loads that tab's next page, and a
 * view made again (the activity recreated) shows what was found. The prompt row is shown only while
 * the view model has published nothing.
 */
package com.lornemex.campus.lite.main.boardsearch

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.PostSearchManagerFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.main.favorite.TitledViewPagerAdapter
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BoardSearchFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access uses safe calls and
     * does nothing once the view is gone.
     */
    private var binding: PostSearchManagerFragmentBinding? = null
    /**
     * sharedViewModel gives the activity's instance, so theme and text size changes made on other
     * screens reach these tabs.
     */
    private val styleViewModel by sharedViewModel<MainStyleShareViewModel>()
    /**
     * Koin runs the parameter lambda with requireContext, so the first access must come after the
     * fragment is attached.
     */
    private val viewModel: UserNoteViewModel by viewModel {
        parametersOf(ServiceFactory(requireContext()).createPostRepository())
    }
    /**
     * setupTabs builds new adapters each time the view is created, and the observers in
     * observeViewModel then fill them.
     */
    private var postAdapter: SectionIndexAdapter? = null
    private var tagAdapter: SectionIndexAdapter? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = PostSearchManagerFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recentSearchLayout?.visibility = View.GONE
        binding?.returnIcon?.setOnClickListener {
            MainApplication.mainScreen?.showFabs()
            parentFragmentManager.popBackStack()
        }
        // Only the search and done actions are consumed by returning true; any other action
        // returns false and keeps its default handling.
        binding?.searchEditText?.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                MainApplication.mainScreen?.showFabs()
                // Null text becomes an empty query, and the query is set before both searches so
                // that both use it.
                viewModel.setQuery(v.text?.toString() ?: "")
                viewModel.searchPosts()
                viewModel.searchTags()
                true
            } else {
                false
            }
        }
        setupTabs()
        applyColors()
        observeViewModel()
        // Recolours the frame and rebinds every row in both tabs, so that rows already shown are
        // bound again after a theme change.
        styleViewModel.themeChannel.observe(viewLifecycleOwner) {
            applyColors()
            postAdapter?.let { it.notifyItemRangeChanged(0, it.items.size) }
            tagAdapter?.let { it.notifyItemRangeChanged(0, it.items.size) }
        }
        styleViewModel.textSizeChannel.observe(viewLifecycleOwner) {
            postAdapter?.let { it.notifyItemRangeChanged(0, it.items.size) }
            tagAdapter?.let { it.notifyItemRangeChanged(0, it.items.size) }
        }
        // Only the posts list is checked. A recreated view whose view model already holds results
        // skips the prompt.
        if (viewModel.postsLiveData.value == null) viewModel.showHint()
    }

    private fun applyColors() {
        binding?.headerLayout?.setBackgroundColor(styleViewModel.globalBackgroundColor)
        binding?.contentLayout?.setBackgroundColor(styleViewModel.navigationBackgroundColor)
        binding?.returnIcon?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleViewModel.navigationTintColor)) }
        binding?.searchEditText?.setTextColor(styleViewModel.globalTextColor)
        binding?.searchEditText?.setHintTextColor(styleViewModel.navigationTintColor)
        binding?.tabLayout?.setTabTextColors(styleViewModel.navigationTintColor, styleViewModel.navigationTextColor)
        binding?.tabLayout?.setBackgroundColor(styleViewModel.navigationBackgroundColor)
        binding?.tabLayout?.setSelectedTabIndicatorColor(styleViewModel.navigationTextColor)
        binding?.viewPager?.setBackgroundColor(styleViewModel.globalBackgroundColor)
    }

    private fun setupTabs() {
        val postView = createTabView()
        val postList = postView.findViewById<RecyclerView>(R.id.recycler_view)
        postAdapter = SectionIndexAdapter(postList, this).apply { postList.adapter = this }
        // Each tab gets its own listener, so scrolling the posts list loads only posts and
        // scrolling the tags list loads only tags.
        postList.addOnScrollListener(LoadMoreListener { viewModel.loadMorePosts() })

        val tagView = createTabView()
        val tagList = tagView.findViewById<RecyclerView>(R.id.recycler_view)
        tagAdapter = SectionIndexAdapter(tagList, this).apply { tagList.adapter = this }
        tagList.addOnScrollListener(LoadMoreListener { viewModel.loadMoreTags() })

        // The titles and the views are matched by index, so 文章 labels postView and 標籤 labels
        // tagView.
        binding?.viewPager?.adapter = TitledViewPagerAdapter(arrayListOf("文章", "標籤"), arrayListOf(postView, tagView))
        // setupWithViewPager makes one tab for each page title of the adapter.
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
    }

    private fun createTabView() = LayoutInflater.from(context).inflate(R.layout.swipe_refresh_recyclerview_resource, null).apply {
        // Search results have nothing to refresh; the lists change only with a new search.
        findViewById<View?>(R.id.swipe_refresh_layout)?.isEnabled = false
        val rv = findViewById<RecyclerView?>(R.id.recycler_view)
        rv?.setBackgroundColor(styleViewModel.globalBackgroundColor)
        // A grid with span count 1 lays the rows out as a single column.
        rv?.layoutManager = NpaGridLayoutManager(rv.context, 1)
    }

    private fun observeViewModel() {
        bindVisibility(viewModel.loadingLiveData, binding?.progressBar)
        // A null or empty message shows internet_error, but only while a context is attached; any
        // other message is shown as it is.
        observe(viewModel.errorLiveData) { msg ->
            if (msg.isNullOrEmpty()) {
                if (context != null) {
                    MainApplication.mainScreen?.showToast(context?.getString(R.string.internet_error))
                }
            } else {
                MainApplication.mainScreen?.showToast(msg)
            }
        }
        // These clear a tab as soon as a new search starts. The list observers below later fill it
        // with whatever the view model publishes, and a null list is ignored.
        viewModel.postEvent.observe(viewLifecycleOwner) { postAdapter?.clear() }
        viewModel.tagEvent.observe(viewLifecycleOwner) { tagAdapter?.clear() }
        observe(viewModel.postsLiveData) { items -> items?.let { postAdapter?.replace(it) } }
        observe(viewModel.tagsLiveData) { items -> items?.let { tagAdapter?.replace(it) } }
    }

    private fun SectionIndexAdapter.clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * The rows are replaced, not appended, and notifyDataSetChanged rebinds all of them.
     */
    private fun SectionIndexAdapter.replace(newItems: List<ViewModel>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Asks for the next page once fewer than a page's worth of rows remain below the last visible
     * one.
     */
    private inner class LoadMoreListener(private val loadMore: () -> Unit) : RecyclerView.OnScrollListener() {
        /**
         * Runs on changes of scroll state rather than on every scrolled pixel. For example, with
         * 40 rows, the last visible row at 25 and a pageSize of 20, 40 - 25 = 15 is below 20, so
         * the next page is requested. An empty list gives 0 - 0 = 0, which also requests a page
         * whenever pageSize is positive.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // A count of 0 is used when the adapter is not a SectionIndexAdapter.
            val totalItemCount = (recyclerView.adapter as? SectionIndexAdapter)?.items?.size ?: 0
            // RecyclerView gives -1 when no row is visible, so an empty list then gives 0 - (-1) =
            // 1.
            val lastVisible = (recyclerView.layoutManager as? NpaGridLayoutManager)?.findLastVisibleItemPosition() ?: 0
            if (totalItemCount - lastVisible < viewModel.pageSize) {
                loadMore()
            }
        }
    }
}
