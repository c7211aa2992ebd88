/*
 * Shows the posts for one post tag in two swipeable tabs, 最新 and 熱門, each backed by its own
 * RecyclerView and SectionIndexAdapter inside a ViewPager. setupTabs stores each tab's adapter and
 * its refresh and load-more lambdas on the FeedTab enum constants, and every later path goes
 * through them. Those paths are swipe refresh, scroll-triggered paging, page changes and model
 * observers. The PostTagViewModel fetches the lists, and its LiveData results are copied into the
 * matching adapter's items. Shared view models push style changes and post delete or edit events,
 * and these are applied to both tabs in place.
 */
package com.lornemex.campus.lite.main.board.tab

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
import com.lornemex.campus.lite.binding.BoardPostTagFragmentBinding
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
import java.util.ArrayList

/**
 * 貼文標籤滑頁
 */
class PostTabFragment() : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every later use goes through ?. and
     * does nothing once the view is gone.
     */
    private var binding: BoardPostTagFragmentBinding? = null
    private val styleViewModel by sharedViewModel<MainStyleShareViewModel>()
    private val postViewModel by sharedViewModel<BoardPostShareViewModel>()


    companion object {
        fun newInstance(postTagId: String): PostTabFragment {
            val fragment = PostTabFragment()
            val args = Bundle()
            args.putString("postTagId", postTagId)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = BoardPostTagFragmentBinding.inflate(inflater, container, false).apply {
            // A new PostTagViewModel is built each time the view is created, so its lists are
            // fetched again rather than kept across view recreation.
            model = PostTagViewModel(ServiceFactory(requireContext()).createPostRepository(),
                                     arguments?.getString("postTagId") ?: "")
        }
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the adapters and the refresh and load-more lambdas stored on FeedTab are
        // cleared, so they do nothing until setupTabs runs again.
        binding = null
        FeedTab.values().forEach {
            it.adapter = null
            it.refreshAction = {}
            it.loadMoreAction = {}
            it.loaded = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindCloseClick()
        // setupTabs must run before the refresh calls below, because until then each FeedTab
        // action is still the empty lambda from the enum declaration and each adapter is null.
        setupTabs()
        applyColors()
        observeStyleViewModel()
        observeViewModels()
        // Both tabs are loaded at start, not only the visible one.
        FeedTab.最新.refreshAction()
        FeedTab.熱門.refreshAction()
        FeedTab.最新.loaded = true
        FeedTab.熱門.loaded = true
    }

    /**
     * 套用顏色
     *
     */
    private fun applyColors() {
        binding?.constraintLayout2?.setBackgroundColor(styleViewModel.globalBackgroundColor)
        binding?.constraintLayout1?.setBackgroundColor(styleViewModel.navigationBackgroundColor)

        binding?.imageView?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleViewModel.navigationTintColor))}
        binding?.textView1?.setTextColor(styleViewModel.globalTextColor)
        binding?.textView2?.setTextColor(styleViewModel.globalTintColor)
        binding?.tabLayout?.setTabTextColors(styleViewModel.navigationTintColor, styleViewModel.navigationTextColor)
        binding?.tabLayout?.setBackgroundColor(styleViewModel.navigationBackgroundColor)
        binding?.tabLayout?.setSelectedTabIndicatorColor(styleViewModel.navigationTextColor)

        binding?.viewPager?.setBackgroundColor(styleViewModel.globalBackgroundColor)
    }

    private fun bindCloseClick() {
        binding?.imageView?.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        MainApplication.mainScreen?.showFabs()
        fragmentManager?.popBackStack()
    }

    /**
     * 設定分頁
     *
     */
    private fun setupTabs() {
        val titleList = ArrayList<String>()
        val tabViewList = ArrayList<View>()
        // Pages are added in index order, so a page's ViewPager position equals its FeedTab.index,
        // which TabPageChangeListener relies on.
        for (index in 0..FeedTab.values().lastIndex) {
            when (index) {
                FeedTab.最新.index -> {
                    val tabView = createTabView()
                    val rv = tabView.findViewById<RecyclerView>(R.id.recycler_view)
                    rv.addLoadMoreListener(LatestScrollLoader)

                    val sr = tabView.findViewById<SwipeRefreshLayout?>(R.id.swipe_refresh_layout)
                    sr?.setOnRefreshListener { refreshLatest(sr) }
                    FeedTab.最新.adapter = SectionIndexAdapter(rv, this).apply {
                        rv.adapter = this

                    }
                    // The lambdas read binding at call time, so they follow the current view's
                    // model and become no-ops after onDestroyView.
                    FeedTab.最新.refreshAction = { binding?.model?.refreshLatestPosts() }
                    FeedTab.最新.loadMoreAction = { binding?.model?.loadMoreLatestPosts() }

                    // The tab title is the enum constant's name, not its title field.
                    titleList.add(FeedTab.最新.name)
                    tabViewList.add(tabView)
                }
                FeedTab.熱門.index -> {
                    val tabView = createTabView()
                    val rv = tabView.findViewById<RecyclerView>(R.id.recycler_view)
                    rv.addLoadMoreListener(HotScrollLoader)

                    val sr = tabView.findViewById<SwipeRefreshLayout?>(R.id.swipe_refresh_layout)
                    sr?.setOnRefreshListener { refreshHot(sr) }
                    FeedTab.熱門.adapter = SectionIndexAdapter(rv, this).apply {
                        rv.adapter = this
                    }
                    FeedTab.熱門.refreshAction = { binding?.model?.refreshHotPosts() }
                    FeedTab.熱門.loadMoreAction = { binding?.model?.loadMoreHotPosts() }

                    titleList.add(FeedTab.熱門.name)
                    tabViewList.add(tabView)

                }
            }
        }
        binding?.viewPager?.adapter = TitledViewPagerAdapter(titleList, tabViewList)
        binding?.viewPager?.addOnPageChangeListener(TabPageChangeListener())
        // Runs after the pager has its adapter, so the tab layout takes its titles from
        // TitledViewPagerAdapter.
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
    }

    /**
     * 更新最新文章
     *
     * @param refreshLayout
     */
    private fun refreshLatest(refreshLayout: SwipeRefreshLayout?) {
        FeedTab.最新.refreshAction()
        // The swipe spinner is dismissed as soon as the request starts; progress is shown by
        // loadingView, which is bound to the model's loading value.
        refreshLayout?.isRefreshing = false
    }

    /**
     * 更新熱門文章
     *
     * @param refreshLayout Swipe layout
     */
    private fun refreshHot(refreshLayout: SwipeRefreshLayout?) {
        FeedTab.熱門.refreshAction()
        refreshLayout?.isRefreshing = false
    }

    /**
     * Observe view models
     *
     */
    private fun observeViewModels() {
        postViewModel.contentEvent.observe(viewLifecycleOwner) { postId ->
            FeedTab.values().forEach {
                val adapter = it.adapter
                // Looks in every tab, since the same post can be listed under both 最新 and 熱門.
                val deleted = adapter?.items?.firstOrNull { item ->
                    (item as? PostItemViewModel)?.postInfo?.postId == postId
                }
                if (deleted != null) {
                    adapter?.items?.remove(deleted)
                    if (adapter?.items?.isEmpty() == true) {
                        // If removing the post left the tab empty, the model's emptyPostItem is
                        // added so the list is not blank. Example: a tab holding one post ends up
                        // holding only that item.
                        binding?.model?.emptyPostItem?.let { emptyItem -> adapter.items.add(emptyItem) }
                    }
                    adapter?.notifyDataSetChanged()
                }
            }
        }

        postViewModel.postEditEvent.observe(viewLifecycleOwner) { editedPost ->
            FeedTab.values().forEach {
                val adapter = it.adapter
                val item = adapter?.items?.firstOrNull { item ->
                    (item as? PostItemViewModel)?.postInfo?.postId == editedPost._id
                } as PostItemViewModel?
                if (item != null) {
                    // The item is updated in place, so it keeps its position. Title and content
                    // are written both to postInfo and to the item's own title and content values;
                    // tags are written only to postInfo.
                    item.postInfo.postTags = editedPost.postTags
                    item.postInfo.title = editedPost.title
                    item.title.value = editedPost.title
                    item.postInfo.content = editedPost.content
                    item.content.value = editedPost.content
                    adapter?.notifyDataSetChanged()
                }
            }
        }


        binding?.model?.apply {
            bindVisibility(loading, binding?.progressBar)
            observe(errorMessage) { msg ->
                if (msg.isNullOrEmpty()) {
                    if (context != null) {
                        MainApplication.mainScreen?.showToast(context?.getString(R.string.internet_error))
                    }
                } else {
                    MainApplication.mainScreen?.showToast(msg)
                }
            }
            // The first-page streams replace a tab's list and the more-posts streams append to it.
            // Null values are ignored.
            observe(latestPosts) { items ->
                if (items != null) {
                    dispatchNewList(false, items)
                }
            }
            observe(latestMorePosts) { items ->
                if (items != null) {
                    dispatchNewList(true, items)
                }
            }
            observe(hotPosts) { items ->
                if (items != null) {
                    dispatchHotList(false, items)
                }
            }
            observe(hotMorePosts) { items ->
                if (items != null) {
                    dispatchHotList(true, items)
                }
            }
        }
    }

    /**
     * Dispatch 熱門 tab list
     */
    private fun dispatchHotList(isAppend: Boolean, items: List<ViewModel>) {
        FeedTab.熱門.adapter?.updateHotList(isAppend, items)
    }

    /**
     * Dispatch 最新 tab list
     */
    private fun dispatchNewList(isAppend: Boolean, items: List<ViewModel>) {
        FeedTab.最新.adapter?.updateNewList(isAppend, items)
    }

    /**
     * 更新熱門list
     */
    private fun SectionIndexAdapter.updateHotList(isAppend: Boolean, items: List<ViewModel>) {
        val currentHotData = this.items
        // A refresh replaces the list and a load-more appends to it. Example: 20 items plus an
        // appended page of 10 gives 30, while a refresh of 10 leaves 10.
        if (!isAppend) {
            currentHotData.clear()
        }
        currentHotData.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * 更新最新list
     */
    private fun SectionIndexAdapter.updateNewList(isAppend: Boolean, items: List<ViewModel>) {
        val currentNewData = this.items
        if (!isAppend) {
            currentNewData.clear()
        }
        currentNewData.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * 觀察 style view model
     *
     */
    private fun observeStyleViewModel() {
        // A text size change calls notifyItemRangeChanged over each tab's full item range, from 0 to items.size.
        styleViewModel.textSizeChannel.observe(viewLifecycleOwner) {
            FeedTab.values().forEach {
                val adapter = it.adapter
                adapter?.notifyItemRangeChanged(0, adapter.items.size)
            }
        }
        styleViewModel.themeChannel.observe(viewLifecycleOwner) {
            // Colors are applied again before the lists are redrawn, so the headers and pager
            // follow the new theme as well.
            applyColors()
            FeedTab.values().forEach {
                val adapter = it.adapter
                adapter?.notifyItemRangeChanged(0, adapter.items.size)
            }
        }
    }

    /**
     * 建立分頁 view
     */
    private fun createTabView() = LayoutInflater.from(context).inflate(R.layout.swipe_refresh_recyclerview_resource, null).apply {
        val rv = findViewById<RecyclerView?>(R.id.recycler_view)
        rv?.setBackgroundColor(styleViewModel.globalBackgroundColor)
        // A one-column NpaGridLayoutManager, so posts show as a single vertical list.
        rv?.layoutManager = NpaGridLayoutManager(rv.context, 1)
    }

    /**
     * Add load more listener
     */
    private fun RecyclerView.addLoadMoreListener(loadMore: () -> Unit): RecyclerView {
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val adapter = recyclerView.adapter as? SectionIndexAdapter
                // Uses the adapter's item count, so an empty or missing adapter gives 0.
                val totalItemCount = adapter?.items?.size ?: 0
                val visibleItemCount = (recyclerView.layoutManager as? NpaGridLayoutManager)?.findLastVisibleItemPosition() ?: 0
                // Loads more once fewer than pageSize items remain past the last visible position, with
                // 10 used when no model is present. Example: 30 items, the last visible position is 25 and
                // pageSize is 10; 30 − 25 = 5 < 10, so loadMore runs. The check repeats on every
                // scroll state change, so one scroll can request more than once.
                if (totalItemCount - visibleItemCount < (binding?.model?.pageSize ?: 10))
                    loadMore.invoke()
            }
        })
        // Returns the same RecyclerView, so calls can be chained.
        return this
    }

    /**
     * 最新分頁載入更多
     */
    private object LatestScrollLoader: () -> Unit {
        override fun invoke() {
            // Reads loadMoreAction each time it is invoked, so it always uses the lambda that
            // setupTabs assigned most recently, even though the object is created only once.
            FeedTab.最新.loadMoreAction()
        }
    }

    /**
     * 熱門分頁載入更多
     */
    private object HotScrollLoader: () -> Unit {
        override fun invoke() {
            FeedTab.熱門.loadMoreAction()
        }
    }

    /**
     * Feed tab
     */
    enum class FeedTab(val index: Int,
                       var adapter: SectionIndexAdapter?,
                       val title: String,
                       var loadMoreAction: () -> Unit,
                       var refreshAction: () -> Unit,
                       var loaded: Boolean) {
        /**
         * Enum constants are process-wide singletons, so adapter, the actions and loaded live
         * outside any single fragment instance and are overwritten each time setupTabs runs.
         */
        最新(index = 0, null, "new", {}, {}, false),
        熱門(index = 1, null, "hot", {}, {}, false)
    }

    /**
     * Tab page change listener，切換到尚未載入的分頁時更新
     */
    class TabPageChangeListener : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // Takes the first tab whose index equals position, which matches the order in which
            // setupTabs added the pages.
            val target = FeedTab.values().filter {
                it.index == position
            }[0]
            if (!target.loaded) {
                // Refreshes the chosen tab only while its loaded flag is false.
                target.refreshAction()
            }
        }
    }
}
