/*
 * Lets the user pick tags for a board post and then submit the post. onCreateView builds the
 * binding with its own BoardPostTagViewModel. onViewCreated restores a saved tag draft, wires up
 * the search, the list and the colours, registers observers and starts the first tag load. From
 * then on, the view model's LiveData drives the adapter's candidate list and the flow layout of
 * chosen tags. State is shared through three activity-scoped view models and a Paper book named
 * after DataType.BoardPostInfo: a successful submit sets postViewModel.visibleState, and
 * onDestroyView reads that flag to decide whether to delete the saved tag draft or keep it.
 */
package com.lornemex.campus.lite.main.board.create

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.AddTagFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.act.post.board.BoardPostShareViewModel
import com.lornemex.campus.lite.main.act.post.board.BoardPostTagViewModel as PostTagItemViewModel
import com.lornemex.campus.lite.main.search.MinimalSearchBar
import com.lornemex.campus.lite.main.search.SearchShareViewModel
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.model.api.request.bean.PostTagInfo
import com.lornemex.campus.lite.repository.ReferenceFactory
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.util.observe
import io.paperdb.Paper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BoardPostCreateFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. Every access goes through ?., so a
     * callback that arrives after the view is gone does nothing.
     */
    private var binding: AddTagFragmentBinding? = null
    private var adapter: SectionIndexAdapter? = null
    private var searchManager: MinimalSearchBar? = null

    /**
     * sharedViewModel scopes these to the host activity, so other screens see the same instances
     * and their state outlives this fragment.
     */
    private val styleViewModel: MainStyleShareViewModel by sharedViewModel()
    private val postViewModel: BoardPostShareViewModel by sharedViewModel()
    private val searchViewModel: SearchShareViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AddTagFragmentBinding.inflate(inflater, container, false).apply {
            // A new repository and tag view model are made on every view creation, so selections
            // are not kept in memory across view recreation; the Paper draft carries them over
            // instead.
            val repository = ServiceFactory(requireContext()).createPostRepository()
            viewModel = BoardPostTagViewModel(repository)
            lifecycleOwner = viewLifecycleOwner
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // visibleState is set true only by the loadingLiveData observer below, so true here means
        // the post was sent and the draft must go.
        super.onDestroyView()
        // 如果是從創建成功後 finish，我們要確保清除暫存 tag
        if (postViewModel.visibleState.value == true) {
            Paper.book(DataType.BoardPostInfo.name).delete(PrefKey.boardPostTagList.name)
            // Reset so that leaving a later instance by going back is not taken as a finished
            // submit.
            postViewModel.visibleState.value = false
        } else {
            // 返回上一頁，save tag
            Paper.book(DataType.BoardPostInfo.name)
                .write(PrefKey.boardPostTagList.name, binding?.viewModel?.selectedTags ?: arrayListOf())
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The draft tags are restored and the adapter is created before observers are registered
        // and before loadAllTags runs, so list callbacks find a non-null adapter.
        setupClickListeners()
        setupSearch()
        setupRecyclerView()
        applyStyleColors()
        observeStyleChanges()
        observePostLiveData()
        binding?.viewModel?.loadAllTags()
    }

    private fun observePostLiveData() = with(binding?.viewModel) {
        // If the binding or its view model is missing, the method returns early and no observer is
        // registered.
        val vm = this ?: return@with
        // loadingViewLiveData 控制 tagProgress 的顯示
        this@BoardPostCreateFragment.bindVisibility(vm.loadingViewLiveData, binding?.tagProgress)

        // 錯誤訊息 toast
        observe(vm.errorLiveData) { error ->
            if (!error.isNullOrEmpty()) MainApplication.mainScreen?.showToast(error)
            else this@BoardPostCreateFragment.context?.let {
                MainApplication.mainScreen?.showToast(it.getString(R.string.internet_error))
            }
        }
        // 文章送出完成，更新列表、關閉創建畫面、顯示送出完成 toast
        observe(vm.loadingLiveData) { refresh ->
            postViewModel.loadingState.value = true
            postViewModel.visibleState.value = true
            postViewModel.closeEvent.postValue(null)
            MainApplication.mainScreen?.apply {
                showToast("文章送出")
                showFabs()
                this@BoardPostCreateFragment.fragmentManager?.popBackStack()
            }
        }

        // The whole candidate list is replaced each time; a null emission leaves the list as it
        // was.
        observe(vm.tagItemsLiveData) { it?.let { items -> replaceItems(items) } }

        // 更新 tag / 刪除 tag 則更新畫面
        observe(vm.refreshTrigger) { renderSelectedTags() }

        // 當選擇新 tag 後，把目前搜尋結果中的 該 tag 刪除
        observe(vm.selectedTagIdLiveData) { removePostTag(it) }

        // 當刪除 tag 後，加回暫存中搜尋結果中(every time only get 1 tag)
        observe(vm.selectedTagItemLiveData) { it?.let { addItemAt(it) } }

        // 顯示新增話題的選項
        observe(vm.selectedTitleLiveData) { title ->
            if (!title.isNullOrEmpty()) {
                binding?.tagTitleText?.visibility = View.VISIBLE
                binding?.tagTitleText?.text = String.format("新增「%s」話題", title)
            } else {
                binding?.tagTitleText?.visibility = View.GONE
            }
        }

        // 當 tag 數量達上限時，顯示提示、隱藏搜尋 UI
        observe(vm.tagLimitReached) { reached ->
            if (reached == true) {
                binding?.tagSearchLayout?.visibility = View.GONE
                binding?.tagEditText?.visibility = View.GONE
                binding?.tagLimitText?.visibility = View.VISIBLE
                MainApplication.mainScreen?.showFabs()
                binding?.tagTitleText?.visibility = View.GONE
            } else {
                binding?.tagSearchLayout?.visibility = View.VISIBLE
                binding?.tagEditText?.visibility = View.VISIBLE
                binding?.tagLimitText?.visibility = View.GONE

                if (binding?.viewModel?.selectedTitle.isNullOrEmpty().not()) {
                    MainApplication.mainScreen?.showKeyboard(binding?.tagEditText)
                    binding?.tagTitleText?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * A one-column grid, so the list reads as a single column. The adapter is given both the
     * RecyclerView and this fragment.
     */
    private fun setupRecyclerView() {
        adapter = SectionIndexAdapter(binding?.tagRecyclerView, this)
        binding?.tagRecyclerView?.apply {
            layoutManager = NpaGridLayoutManager(this@BoardPostCreateFragment.context, 1)
            adapter = this@BoardPostCreateFragment.adapter
        }
    }

    /**
     * Changes the adapter's own list in place and then asks for a full rebind.
     */
    private fun replaceItems(newList: List<ViewModel>) {
        adapter?.run {
            items.clear()
            items.addAll(newList)
            notifyDataSetChanged()
        }
    }

    /**
     * The chips are rebuilt from nothing on each refresh, so their order always follows
     * viewModel.selectedTags.
     */
    private fun renderSelectedTags() {
        binding?.tagFlowLayout?.removeAllViews()
        binding?.viewModel?.selectedTags?.forEach { postTag ->
            binding?.tagFlowLayout?.addView(createTagView(postTag))
        }
    }

    private fun createTagView(postTagInfo: PostTagInfo): View {
        val inflater = layoutInflater
        // Inflated with no parent; addView later gives the chip its layout params inside the flow
        // layout.
        val tagView = inflater.inflate(R.layout.board_create_post_tag_view, null)
        tagView.findViewById<TextView?>(R.id.post_tag_view)?.apply {
            text = postTagInfo.title
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            setTextColor(styleViewModel.labelTextColor)
            (background as? GradientDrawable)?.setColor(styleViewModel.labelBackgroundColor)
        }
        tagView.findViewById<ImageView>(R.id.post_tag_remove)?.apply {
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(styleViewModel.globalTintColor))
            setOnClickListener { v -> onTagRemoveClicked(postTagInfo, v) }
        }
        return tagView
    }

    /**
     * First drops the tag from the selection, then asks the view model to offer it again. Both the
     * chips and the list update only through the observers registered above.
     */
    private fun onTagRemoveClicked(postTagInfo: PostTagInfo, v: View) {
        binding?.viewModel?.removeTag(postTagInfo)
        binding?.viewModel?.selectTag(postTagInfo)
    }

    private fun setupSearch() {
        // Any exception during setup is printed and swallowed, which leaves the search bar
        // unwired.
        try {
            binding?.let {
                searchManager = MinimalSearchBar(
                    searchViewModel,
                    it.tagEditText
                )
                // hide carriage returns in the search text
                it.tagEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                searchManager?.bindCancelClick()
                searchManager?.bindListeners()

                // Every query change updates the view model's query and the adapter's highlight,
                // using precision 模糊. An empty query such as "" reloads all tags; any other text
                // calls loadSelectedTitle.
                searchViewModel.courseQuery.observe(viewLifecycleOwner) { query ->
                    binding?.viewModel?.selectedTitle = query
                    adapter?.setHighlight(query, ReferenceFactory.SearchPrecision.模糊)

                    if (query.isEmpty()) binding?.viewModel?.loadAllTags()
                    else binding?.viewModel?.loadSelectedTitle()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupClickListeners() {
        // read returns null when no draft was stored, and in that case addTags is skipped.
        Paper.book(DataType.BoardPostInfo.name)
            .read<List<PostTagInfo>>(PrefKey.boardPostTagList.name, null)
            ?.let { binding?.viewModel?.addTags(it) }

        // A tap on the title row adds the tag through addTagByPostTagId, then clears both the
        // typed text and the query.
        binding?.tagTitleText?.setOnClickListener { v: View -> onClearClicked(v) }
        binding?.tagHintText?.setOnClickListener { v: View -> onSubmitClicked(v) }
        binding?.tagClearIcon?.setOnClickListener { v: View -> onMoreClicked(v) }
    }

    private fun onClearClicked(v: View) {
        binding?.viewModel?.addTagByPostTagId()
        binding?.tagEditText?.text?.clear()
        binding?.viewModel?.selectedTitle = ""
    }

    private fun onSubmitClicked(v: View) {
        // A missing view model counts as loading, so nothing happens. Setting loading to true
        // before submitPost makes a second tap ignored while a submit is in progress. If arguments
        // is null, the flag stays true and nothing is sent.
        val isLoading = binding?.viewModel?.isLoading ?: true
        if (!isLoading) {
            binding?.viewModel?.isLoading = true
            arguments?.let { data ->
                val forumId = data.getString("forumId", "")
                val title = data.getString("title", "")
                val content = data.getString("content", "")
                val replyPostId = data.getString("replyPostId", null)
                binding?.viewModel?.submitPost(forumId, title, content, replyPostId)
            }
        }
    }

    /**
     * Popping the back stack triggers onDestroyView with visibleState false, so the current tags
     * are saved as a draft.
     */
    private fun onMoreClicked(v: View) {
        MainApplication.mainScreen?.showFabs()
        fragmentManager?.popBackStack()
    }

    /**
     * Sets every static colour from the style view model; it runs again when the theme changes.
     */
    private fun applyStyleColors() {
        binding?.tagInputLayout?.setBackgroundColor(styleViewModel.globalTextViewBackgroundColor)

        binding?.tagSuggestLayout?.setBackgroundColor(styleViewModel.globalBackgroundColor)
        binding?.tagClearIcon?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleViewModel.navigationTintColor)) }
        binding?.tagCountText?.setTextColor(styleViewModel.navigationTintColor)
        binding?.tagHintText?.setTextColor(styleViewModel.navigationTintColor)

        binding?.tagDividerBottom?.setBackgroundColor(styleViewModel.globalSeparatorColor)
        binding?.tagSelectedLayout?.setBackgroundColor(styleViewModel.globalTextViewBackgroundColor)
        binding?.tagDividerTop?.setBackgroundColor(styleViewModel.globalSeparatorColor)

        binding?.tagEmptyLayout?.setBackgroundColor(styleViewModel.globalTextViewBackgroundColor)
        binding?.tagTitleText?.setBackgroundColor(styleViewModel.globalTextViewBackgroundColor)
        binding?.tagTitleText?.setTextColor(styleViewModel.globalTextColor)
        binding?.tagLimitText?.setBackgroundColor(styleViewModel.globalTextViewBackgroundColor)
        binding?.tagLimitText?.setTextColor(styleViewModel.globalTextColor)

        binding?.tagRecyclerView?.setBackgroundColor(styleViewModel.globalTextViewBackgroundColor)

        binding?.tagFlowLayout?.setBackgroundColor(styleViewModel.globalTextViewBackgroundColor)

        binding?.tagEditText?.setBackgroundColor(styleViewModel.globalTextViewBackgroundColor)
        binding?.tagEditText?.setTextColor(styleViewModel.globalTextColor)
        binding?.tagEditText?.setHintTextColor(styleViewModel.navigationTintColor)
    }

    /**
     * A text size change only rebinds the rows, while a theme change also applies the colours
     * again.
     */
    private fun observeStyleChanges() = with(styleViewModel) {
        textSizeChannel.observe(viewLifecycleOwner) { refreshAdapterOnStyle(it) }
        themeChannel.observe(viewLifecycleOwner) { refreshAdapterOnReload(it) }
    }

    private fun refreshAdapterOnStyle(@Suppress("UNUSED_PARAMETER") v: Any?) {
        // Rebinds every row without changing the list's structure. With zero items the range is
        // empty and nothing is rebound.
        adapter?.let { adapter -> adapter.notifyItemRangeChanged(0, adapter.items.size) }
    }

    private fun refreshAdapterOnReload(@Suppress("UNUSED_PARAMETER") v: Any?) {
        applyStyleColors()
        adapter?.let { adapter -> adapter.notifyItemRangeChanged(0, adapter.items.size) }
    }

    private fun removePostTag(postTagId: String?) {
        adapter?.apply {
            items.firstOrNull {
                it is PostTagItemViewModel && it.data.postTagId == postTagId
            }?.let {
                items.remove(it)
            }

            // Called even when no row matched, so the list is always fully rebound.
            notifyDataSetChanged()
        }
    }

    private fun addItemAt(data: Pair<Int, ViewModel>) {
        adapter?.apply {
            // The index must be within 0..items.size.
            items.add(data.first, data.second)
            notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Leaves replyPostId unset, so onSubmitClicked passes null and the submit is a plain post.
         */
        fun newInstance(forumId: String, title: String, content: String) =
            BoardPostCreateFragment().apply {
                arguments = Bundle().apply {
                    putString("forumId", forumId)
                    putString("title", title)
                    putString("content", content)
                }
            }

        /**
         * Same as newInstance but also stores replyPostId, which onSubmitClicked passes on to
         * submitPost.
         */
        fun newInstanceWithReply(forumId: String, title: String, content: String, replyPostId: String) =
            BoardPostCreateFragment().apply {
                arguments = Bundle().apply {
                    putString("forumId", forumId)
                    putString("title", title)
                    putString("content", content)
                    putString("replyPostId", replyPostId)
                }
            }
    }
}
