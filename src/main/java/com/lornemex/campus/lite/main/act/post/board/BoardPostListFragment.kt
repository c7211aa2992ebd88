/*
 * Shows the posts of one board as a scrolling list with a themed header, pull-to-refresh and
 * loading of further pages near the end. The board id comes from the fragment arguments and goes,
 * with an API service, into BoardPostListViewModel, whose lists, title, loading and error state
 * this fragment observes and pushes into a SectionIndexAdapter. Shared view models carry app-wide
 * style changes and events from elsewhere that delete or edit a post, which are applied in place
 * to the adapter's items. Setup in onViewCreated must create the adapter before observers start
 * delivering data.
 */
package com.lornemex.campus.lite.main.act.post.board

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.BoardPostDetailFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.model.api.request.PostEditBean
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BoardPostListFragment : Fragment() {
    private val mainStyleViewModel: MainStyleShareViewModel by sharedViewModel()
    private val boardPostShareViewModel: BoardPostShareViewModel by sharedViewModel()
    /**
     * If no "id" argument was set, an empty string is passed to the view model in its place.
     */
    private val viewModel: BoardPostListViewModel by viewModel{
        val id = this.arguments?.getString("id") ?: ""
        parametersOf(ServiceFactory(requireContext()).createPostRepository(), id)
    }
    companion object {
        /**
         * The id is stored in the arguments Bundle rather than a field, so the fragment system
         * keeps it when the fragment is recreated.
         */
        fun newInstance(id: String): BoardPostListFragment = BoardPostListFragment().apply {
            arguments = Bundle().apply{
                putString("id", id)
            }
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through ?. so calls made
     * without a view do nothing.
     */
    private var binding : BoardPostDetailFragmentBinding? = null
    private var adapter: SectionIndexAdapter? = null

    /**
     * With clearOld the adapter's items are replaced, otherwise newItems are appended; either way
     * the whole list is redrawn.
     */
    private fun updateItems(newItems: List<ViewModel>,clearOld: Boolean) {
        adapter?.let {
            if (clearOld) it.items.clear()
            it.items.addAll(newItems)
            it.notifyDataSetChanged()
        }
    }

    /**
     * Only the first item whose post id matches is removed; a non-post item has no id, so it
     * compares as null.
     */
    private fun removeDeletedPost(postIdToRemove: String?) {
        val currentAdapter = adapter ?: return

        // 在当前列表中找到对应的项
        val itemToRemove = currentAdapter.items.find { item ->
            (item as? PostItemViewModel)?.postInfo?.postId == postIdToRemove
        } ?: return // 如果找不到，直接返回

        // 移除该项并更新 UI
        currentAdapter.items.remove(itemToRemove)

        // 如果列表为空，添加一个空状态的 ViewModel and notify
        if (currentAdapter.items.isEmpty()) {
            // When the last post goes, a placeholder from the view model fills the list so it does
            // not show blank.
            val emptyStateViewModel = viewModel.createEmptyPlaceholder()
            currentAdapter.items.add(emptyStateViewModel)
        }
        currentAdapter.notifyDataSetChanged()
    }

    private fun applyPostEdit(postInfo : PostEditBean) {
        val currentAdapter = adapter ?: return
        // The cast cannot fail because the search only matches items that are PostItemViewModel.
        val itemToRemove = (currentAdapter.items.find { item ->
            (item as? PostItemViewModel)?.postInfo?.postId == postInfo._id
        } ?: return) as PostItemViewModel
        // The stored post data and the observable title and content are both updated, so the row
        // shows the edit and later reads of postInfo agree.
        itemToRemove.postInfo?.postTags = postInfo.postTags
        itemToRemove.postInfo?.title = postInfo.title
        itemToRemove.title.value = postInfo.title
        itemToRemove.postInfo?.content = postInfo.content
        itemToRemove.content.value = postInfo.content
        currentAdapter.notifyDataSetChanged()
    }

    private fun setupRecyclerView(){
        adapter = SectionIndexAdapter(binding?.recyclerView,this)
        binding?.recyclerView?.layoutManager = NpaGridLayoutManager(context, 1)
        binding?.recyclerView?.adapter = adapter
        binding?.swipeRefreshLayout?.apply {
            setOnRefreshListener {
                viewModel.refresh()
                isRefreshing = false
            }
        }

        // 监听滚动到底部
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val adapter = recyclerView.adapter as? SectionIndexAdapter
                val totalItemCount = adapter?.items?.size ?: 0
                val lastVisibleItem =  (recyclerView.layoutManager as? NpaGridLayoutManager)?.findLastVisibleItemPosition() ?: 0
                // With pageSize 20 the threshold is 10: 30 items with last visible position 21
                // gives 9, which triggers the next page.
                if (totalItemCount - lastVisibleItem < viewModel.pageSize / 2) {
                    viewModel.loadNextPage()
                }
            }
        })
    }

    private fun setupClickListeners(){
        binding?.returnIcon?.setOnClickListener {
            MainApplication.mainScreen?.removeFragment(this)
        }
        binding?.searchIcon?.setOnClickListener {
            MainApplication.mainScreen?.openBoardSearch()
        }
    }

    private fun observeViewModels(){
        boardPostShareViewModel.contentEvent.observe(viewLifecycleOwner) { postId ->
            removeDeletedPost(postId)
        }
        boardPostShareViewModel.postEditEvent.observe(viewLifecycleOwner){
            postInfo ->
            applyPostEdit(postInfo)
        }

        bindVisibility(viewModel.loadingState, binding?.progressBar)
        // A non-empty message is shown as is; a null or empty one shows the generic network error,
        // but only while the fragment has a context.
        observe(viewModel.errorMessage) { error ->
            when {
                !error.isNullOrEmpty() -> MainApplication.mainScreen?.showToast(error)
                context != null  -> MainApplication.mainScreen?.showToast(context?.getString(R.string.internet_error))
            }
        }
        observe(viewModel.boardTitle) { title ->
            binding?.titleText?.text = title
        }
        // New lists are only applied when the adapter exists, which setupRecyclerView guarantees
        // before these observers are registered.
        observe(viewModel.postList) { list ->
            list?.let { updateItems(it,false) }
        }
        observe(viewModel.morePosts){
            list -> list?.let { updateItems(it,true) }
        }
    }

    /**
     * Text size and theme changes both recolour the header and rebind every row so items redraw
     * with the new style.
     */
    private fun observeStyles(){
        mainStyleViewModel.textSizeChannel.observe(viewLifecycleOwner){
            applyStyleColors()
            adapter?.let { itAdapter ->
                itAdapter.notifyItemRangeChanged(0, itAdapter.items.size)
            }
        }

        mainStyleViewModel.themeChannel.observe(viewLifecycleOwner) {
            applyStyleColors()
            adapter?.let { itAdapter ->
                itAdapter.notifyItemRangeChanged(0, itAdapter.items.size)
            }
        }
    }

    private fun applyStyleColors() {
        binding?.headerLayout?.setBackgroundColor(mainStyleViewModel.navigationBackgroundColor)
        binding?.titleText?.setTextColor(mainStyleViewModel.navigationTintColor)
        binding?.returnIcon?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(mainStyleViewModel.navigationTintColor))
        }
        binding?.searchIcon?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(mainStyleViewModel.navigationTintColor))
        }
        binding?.mainLayout?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        binding?.recyclerView?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BoardPostDetailFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Order matters: the adapter must exist before observers deliver items, colours are applied
     * once before style observers take over, and refresh runs last so its results reach registered
     * observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        setupRecyclerView()

        applyStyleColors()
        observeStyles()

        observeViewModels()
        viewModel.refresh()
    }
}
