/*
 * The forum page of the main tabs: a header with create, search and my-posts icons over three
 * swipeable tabs, 所有看板 (the boards), 熱門貼文 (hot posts, paged) and 收藏貼文 (saved posts), each a
 * RecyclerView with a SectionIndexAdapter inside a ViewPager. HomeViewModel loads the lists;
 * setupTabs stores each tab's adapter and its refresh and load-more lambdas on the boardTabs enum
 * constants, the same way PostTabFragment does with its FeedTab. A tab is loaded when first shown,
 * and pull-to-refresh loads it again.
 */
package com.lornemex.campus.lite.main.board.create

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.PostFragmentBinding
import com.lornemex.campus.lite.main.MainCallback
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.act.post.board.BoardPostShareViewModel
import com.lornemex.campus.lite.main.act.post.board.PostItemViewModel
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.main.favorite.TitledViewPagerAdapter
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BoardTabFragment : Fragment(), MainCallback {
    private var binding: PostFragmentBinding? = null
    private val styleViewModel by sharedViewModel<MainStyleShareViewModel>()
    private val postViewModel by sharedViewModel<BoardPostShareViewModel>()
    private val viewModel: HomeViewModel by viewModel {
        parametersOf(ServiceFactory(requireContext()).createPostRepository())
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = PostFragmentBinding.inflate(inflater, container, false)
        return binding?.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        boardTabs.values().forEach {
            it.adapter = null
            it.refreshAction = {}
            it.loadMoreAction = {}
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClicks()
        // The tabs must exist before the observers hand lists to their adapters.
        setupTabs()
        applyColors()
        observeStyleViewModel()
        observeViewModels()
        boardTabs.values().forEach { it.loaded = false }
        boardTabs.所有看板.refreshAction()
    }

    /**
     * Called through MainCallback when the forum tab becomes the primary one: pages opened from
     * here go into this tab's post_fragment container, as the other tabs do with theirs.
     */
    override fun onPrimary() {
        MainApplication.mainScreen?.let { it.setCurrentFragmentId(it.postFragmentId()) }
    }

    override fun onSecondary() {
    }

    private fun bindClicks() {
        binding?.createPostCard?.setOnClickListener { MainApplication.mainScreen?.createPost() }
        binding?.searchIcon?.setOnClickListener { MainApplication.mainScreen?.openBoardSearch() }
        binding?.navigationIcon?.setOnClickListener { MainApplication.mainScreen?.showMyPosts() }
    }

    private fun applyColors() {
        binding?.postHeader?.setBackgroundColor(styleViewModel.globalBackgroundColor)
        binding?.postLayout?.setBackgroundColor(styleViewModel.navigationBackgroundColor)
        binding?.postName?.setTextColor(styleViewModel.globalTextColor)
        binding?.searchIcon?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleViewModel.navigationTintColor)) }
        binding?.navigationIcon?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleViewModel.navigationTintColor)) }
        binding?.createPostIcon?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleViewModel.navigationTintColor)) }
        binding?.tabLayout?.setTabTextColors(styleViewModel.navigationTintColor, styleViewModel.navigationTextColor)
        binding?.tabLayout?.setBackgroundColor(styleViewModel.navigationBackgroundColor)
        binding?.tabLayout?.setSelectedTabIndicatorColor(styleViewModel.navigationTextColor)
        binding?.viewPager?.setBackgroundColor(styleViewModel.globalBackgroundColor)
    }

    private fun setupTabs() {
        val titleList = ArrayList<String>()
        val tabViewList = ArrayList<View>()
        // Pages are added in index order, so a page's ViewPager position equals its index.
        for (tab in boardTabs.values().sortedBy { it.index }) {
            val layout = when (tab) {
                boardTabs.所有看板 -> Triple(R.layout.board_post_fragment, R.id.board_post_recycler_view, R.id.board_post_swipe_refresh_layout)
                boardTabs.熱門貼文 -> Triple(R.layout.hot_post_fragment, R.id.hot_post_recycler_view, R.id.hot_post_swipe_refresh_layout)
                boardTabs.收藏貼文 -> Triple(R.layout.save_post_fragment, R.id.save_post_recycler_view, R.id.save_post_swipe_refresh_layout)
            }
            val tabView = LayoutInflater.from(context).inflate(layout.first, null)
            val rv = tabView.findViewById<RecyclerView>(layout.second)
            rv.setBackgroundColor(styleViewModel.globalBackgroundColor)
            rv.layoutManager = NpaGridLayoutManager(rv.context, 1)
            tab.adapter = SectionIndexAdapter(rv, this).apply { rv.adapter = this }
            val sr = tabView.findViewById<SwipeRefreshLayout?>(layout.third)
            sr?.setOnRefreshListener {
                tab.refreshAction()
                sr.isRefreshing = false
            }
            when (tab) {
                boardTabs.所有看板 -> tab.refreshAction = { viewModel.loadBoards() }
                boardTabs.熱門貼文 -> {
                    tab.refreshAction = { viewModel.loadHotPosts() }
                    tab.loadMoreAction = { viewModel.loadMoreHotPosts() }
                    rv.addOnScrollListener(LoadMoreListener(tab))
                }
                boardTabs.收藏貼文 -> tab.refreshAction = { viewModel.loadUserPosts() }
            }
            titleList.add(tab.name)
            tabViewList.add(tabView)
        }
        binding?.viewPager?.adapter = TitledViewPagerAdapter(titleList, tabViewList)
        binding?.viewPager?.addOnPageChangeListener(TabPageChangeListener())
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
    }

    private fun observeViewModels() {
        // A post deleted or edited elsewhere is removed or updated in place in every tab; a deleted
        // one also leaves the hot posts loaded so far, which a further page publishes again.
        postViewModel.contentEvent.observe(viewLifecycleOwner) { postId ->
            boardTabs.values().forEach {
                val adapter = it.adapter
                val deleted = adapter?.items?.firstOrNull { item ->
                    (item as? PostItemViewModel)?.postInfo?.postId == postId
                }
                if (deleted != null) {
                    adapter.items.remove(deleted)
                    if (adapter.items.isEmpty()) adapter.items.add(viewModel.emptyPost)
                    adapter.notifyDataSetChanged()
                }
            }
            viewModel.removeHotPost(postId)
        }
        postViewModel.postEditEvent.observe(viewLifecycleOwner) { editedPost ->
            boardTabs.values().forEach {
                val adapter = it.adapter
                val item = adapter?.items?.firstOrNull { item ->
                    (item as? PostItemViewModel)?.postInfo?.postId == editedPost._id
                } as PostItemViewModel?
                if (item != null) {
                    item.postInfo.postTags = editedPost.postTags
                    item.postInfo.title = editedPost.title
                    item.title.value = editedPost.title
                    item.postInfo.content = editedPost.content
                    item.content.value = editedPost.content
                    adapter?.notifyDataSetChanged()
                }
            }
        }

        bindVisibility(viewModel.getLoadingLiveData(), binding?.progressBar)
        observe(viewModel.getErrorLiveData()) { msg ->
            if (msg.isNullOrEmpty()) {
                if (context != null) {
                    MainApplication.mainScreen?.showToast(context?.getString(R.string.internet_error))
                }
            } else {
                MainApplication.mainScreen?.showToast(msg)
            }
        }
        // Each published list replaces its tab's rows; 熱門貼文 gets the hot posts loaded so far,
        // further pages included, so a view made again shows every page.
        observe(viewModel.boardsLiveData) { items -> items?.let { boardTabs.所有看板.adapter?.update(false, it) } }
        observe(viewModel.getPostsLiveDataList()) { items ->
            items?.let {
                boardTabs.熱門貼文.loaded = true
                boardTabs.熱門貼文.adapter?.update(false, it)
            }
        }
        observe(viewModel.userPostsLiveData) { items ->
            items?.let {
                boardTabs.收藏貼文.loaded = true
                boardTabs.收藏貼文.adapter?.update(false, it)
            }
        }
    }

    private fun SectionIndexAdapter.update(isAppend: Boolean, items: List<ViewModel>) {
        if (!isAppend) {
            this.items.clear()
        }
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    private fun observeStyleViewModel() {
        styleViewModel.textSizeChannel.observe(viewLifecycleOwner) {
            boardTabs.values().forEach { it.adapter?.let { adapter -> adapter.notifyItemRangeChanged(0, adapter.items.size) } }
        }
        styleViewModel.themeChannel.observe(viewLifecycleOwner) {
            applyColors()
            boardTabs.values().forEach { it.adapter?.let { adapter -> adapter.notifyItemRangeChanged(0, adapter.items.size) } }
        }
    }

    /**
     * Asks for the next page once fewer than a page's worth of rows remain below the last visible
     * one.
     */
    private inner class LoadMoreListener(private val tab: boardTabs) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val totalItemCount = (recyclerView.adapter as? SectionIndexAdapter)?.items?.size ?: 0
            val lastVisible = (recyclerView.layoutManager as? NpaGridLayoutManager)?.findLastVisibleItemPosition() ?: 0
            if (totalItemCount - lastVisible < viewModel.pageSize) {
                tab.loadMoreAction()
            }
        }
    }

    /**
     * Board tabs. Like PostTabFragment.FeedTab, the constants are process-wide: adapter, the
     * actions and loaded are overwritten each time setupTabs runs.
     */
    enum class boardTabs(val index: Int,
                         var adapter: SectionIndexAdapter?,
                         var loadMoreAction: () -> Unit,
                         var refreshAction: () -> Unit,
                         var loaded: Boolean) {
        所有看板(0, null, {}, {}, false),
        熱門貼文(1, null, {}, {}, false),
        收藏貼文(2, null, {}, {}, false)
    }

    /**
     * Loads a tab the first time it is shown.
     */
    class TabPageChangeListener : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            val target = boardTabs.values().first { it.index == position }
            if (!target.loaded) {
                target.refreshAction()
            }
        }
    }
}
