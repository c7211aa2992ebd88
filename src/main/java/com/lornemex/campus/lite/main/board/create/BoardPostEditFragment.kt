/*
 * Lets the user edit the tags of an existing board post and then submit the post again. The post
 * comes in through the fragment arguments, set by newInstance. Selected tags are shown as
 * removable chip views, and candidate tags fill a RecyclerView driven by SectionIndexAdapter. Text
 * from the search bar arrives through SearchShareViewModel and either reloads or filters those
 * candidates. The ArticleViewModel made in onCreateView sends its results back as LiveData, and
 * the observers here turn that into changes to the adapter list, the chip container and the
 * visibility of views. Theme and text-size changes come from the shared MainStyleShareViewModel,
 * and the edited post is passed on through BoardPostShareViewModel.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.EditPostBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.act.post.board.BoardPostShareViewModel
import com.lornemex.campus.lite.main.act.post.board.BoardPostTagViewModel
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.main.search.MinimalSearchBar
import com.lornemex.campus.lite.main.search.SearchShareViewModel
import com.lornemex.campus.lite.model.api.request.bean.PostTagInfo
import com.lornemex.campus.lite.model.api.response.bean.BoardPostInfo
import com.lornemex.campus.lite.repository.ReferenceFactory.SearchPrecision
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BoardPostEditFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every access goes through ?., so a
     * callback that fires after the view is destroyed does nothing.
     */
    private var binding: EditPostBinding? = null
    /**
     * Stays null until setupRecycler runs. Until then the helpers that change items quietly skip
     * their work.
     */
    private var tagAdapter: SectionIndexAdapter? = null

    private val mainStyleShareViewModel: MainStyleShareViewModel by sharedViewModel()
    private val postShareViewModel: BoardPostShareViewModel by sharedViewModel()
    private val searchViewModel: SearchShareViewModel by sharedViewModel()

    private var searchManager: MinimalSearchBar? = null

    private fun observeViewModels() {
        binding?.viewModel?.let { viewModel ->
            bindVisibility(viewModel.loadingEventLiveData, binding?.loadingView)
            // A null or empty message falls back to the generic internet-error string, and only
            // while a context is attached.
            observe(viewModel.errorMessageLiveData) {
                if (!it.isNullOrEmpty()) {
                    MainApplication.mainScreen?.showToast(it)
                } else if (context != null) {
                    MainApplication.mainScreen?.showToast(context?.getString(R.string.internet_error))
                }
            }
            // A non-null result means the edit succeeded. It is published on the shared
            // postEditEvent so other observers of BoardPostShareViewModel get the edited post, and
            // then a fixed toast is shown.
            observe(viewModel.postEditLive) {
                it?.let { post ->
                    postShareViewModel.postEditEvent.value = post
                    MainApplication.mainScreen?.showToast("編輯完成")
                    MainApplication.mainScreen?.showFabs()
                    fragmentManager?.popBackStack()
                }
            }
            observe(viewModel.tagItemsLive) { items ->
                items?.let { replaceItems(it) }
            }
            observe(viewModel.getTagsChanged()) { renderTagViews() }
            observe(viewModel.tagHintLive) { removeTagById(it) }
            observe(viewModel.tagSelectionLive) { it?.let { insertTagItem(it) } }
            // An empty title hides the hint row. Any other title is put into the fixed format
            // string and shown.
            observe(viewModel.titleHintLive) {
                if (it.isNullOrEmpty()) {
                    binding?.tagHintView?.visibility = View.GONE
                } else {
                    binding?.tagHintView?.visibility = View.VISIBLE
                    binding?.tagHintView?.text = String.format("新增「%s」話題", it)
                }
            }
            // True swaps the tag input and search field for loginPromptView. False restores them,
            // and the hint reappears only when title2 is non-empty.
            observe(viewModel.getMaxReached()) {
                if (it == true) {
                    binding?.tagInputGroup?.visibility = View.GONE
                    binding?.postSearchManagerSearchEditText?.visibility = View.GONE
                    binding?.loginPromptView?.visibility = View.VISIBLE
                    MainApplication.mainScreen?.showFabs()
                    binding?.tagHintView?.visibility = View.GONE
                } else {
                    binding?.tagInputGroup?.visibility = View.VISIBLE
                    binding?.postSearchManagerSearchEditText?.visibility = View.VISIBLE
                    binding?.loginPromptView?.visibility = View.GONE
                    if (!binding?.viewModel?.title2.isNullOrEmpty()) {
                        MainApplication.mainScreen?.showKeyboard(binding?.postSearchManagerSearchEditText)
                        binding?.tagHintView?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun observeSharedModels() {
        mainStyleShareViewModel.textSizeChannel.observe(viewLifecycleOwner, Observer(this::refreshOnDataChanged))
        mainStyleShareViewModel.themeChannel.observe(viewLifecycleOwner, Observer(this::refreshOnReset))
    }

    /**
     * A theme change has to repaint the static views as well as rebind every tag row.
     */
    private fun refreshOnReset(event: Any?) {
        applyThemeColors()
        // notifyItemRangeChanged(0, size) rebinds every row. With 5 items that means positions 0
        // to 4.
        tagAdapter?.notifyItemRangeChanged(0, tagAdapter!!.items.size)
    }

    /**
     * A text-size change only needs the rows rebound, because the static views keep their sizes.
     */
    private fun refreshOnDataChanged(event: Any?) {
        tagAdapter?.notifyItemRangeChanged(0, tagAdapter!!.items.size)
    }

    /**
     * data.first is the insert position and must lie in 0..items.size, or add throws. With 3
     * items, a first value of 1 puts the new item at position 1 and moves the old positions 1 and
     * 2 to 2 and 3.
     */
    private fun insertTagItem(data: Pair<Int, ViewModel>) {
        tagAdapter?.run {
            items.add(data.first, data.second)
            notifyDataSetChanged()
        }
    }

    private fun applyThemeColors() {
        binding?.titleContainer?.setBackgroundColor(mainStyleShareViewModel.globalTextViewBackgroundColor)
        binding?.rootContainer?.setBackgroundColor(mainStyleShareViewModel.globalBackgroundColor)
        binding?.imagePickIcon?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(mainStyleShareViewModel.navigationTintColor))
        }
        binding?.titleLabel?.setTextColor(mainStyleShareViewModel.navigationTintColor)
        binding?.boardLabel?.setTextColor(mainStyleShareViewModel.navigationTintColor)
        binding?.separatorTop?.setBackgroundColor(mainStyleShareViewModel.globalSeparatorColor)
        binding?.boardContainer?.setBackgroundColor(mainStyleShareViewModel.globalTextViewBackgroundColor)
        binding?.separatorBottom?.setBackgroundColor(mainStyleShareViewModel.globalSeparatorColor)
        binding?.contentContainer?.setBackgroundColor(mainStyleShareViewModel.globalTextViewBackgroundColor)
        binding?.tagHintView?.setBackgroundColor(mainStyleShareViewModel.globalTextViewBackgroundColor)
        binding?.tagHintView?.setTextColor(mainStyleShareViewModel.globalTextColor)
        binding?.loginPromptView?.setBackgroundColor(mainStyleShareViewModel.globalTextViewBackgroundColor)
        binding?.loginPromptView?.setTextColor(mainStyleShareViewModel.globalTextColor)
        binding?.tagRecyclerView?.setBackgroundColor(mainStyleShareViewModel.globalTextViewBackgroundColor)
        binding?.selectedTagsContainer?.setBackgroundColor(mainStyleShareViewModel.globalTextViewBackgroundColor)
        binding?.postSearchManagerSearchEditText?.setBackgroundColor(mainStyleShareViewModel.globalTextViewBackgroundColor)
        binding?.postSearchManagerSearchEditText?.setTextColor(mainStyleShareViewModel.globalTextColor)
        binding?.postSearchManagerSearchEditText?.setHintTextColor(mainStyleShareViewModel.navigationTintColor)
    }

    /**
     * Removes only the first BoardPostTagViewModel whose postTagId matches. The adapter is
     * notified even when nothing matched.
     */
    private fun removeTagById(postTagId: String?) {
        tagAdapter?.run {
            items.firstOrNull {
                it is BoardPostTagViewModel && it.data.postTagId == postTagId
            }?.let { items.remove(it) }
            notifyDataSetChanged()
        }
    }

    /**
     * Clears the container and rebuilds every chip from the current selection each time, so no
     * chip can stay behind after its tag is removed.
     */
    private fun renderTagViews() {
        binding?.selectedTagsContainer?.removeAllViews()
        binding?.viewModel?.tags?.forEach { tag ->
            binding?.selectedTagsContainer?.addView(createTagView(tag))
        }
    }

    /**
     * Swaps the list in place, keeping the adapter's own list instance, and then rebinds
     * everything.
     */
    private fun replaceItems(newList: List<ViewModel>) {
        tagAdapter?.apply {
            items.clear()
            items.addAll(newList)
            notifyDataSetChanged()
        }
    }

    private fun createTagView(postTagInfo: PostTagInfo): View {
        // Inflated with a null parent, so the layout params in the XML root are not applied.
        // addView in renderTagViews gives the chip default params instead.
        val tagView = layoutInflater.inflate(R.layout.board_create_post_tag_view, null)

        tagView.findViewById<TextView>(R.id.post_tag_view)?.run {
            text = postTagInfo.title
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            setTextColor(mainStyleShareViewModel.labelTextColor)
            (background as? GradientDrawable)?.setColor(mainStyleShareViewModel.labelBackgroundColor)
        }

        tagView.findViewById<ImageView>(R.id.post_tag_remove)?.run {
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(mainStyleShareViewModel.globalTintColor))
            setOnClickListener { onTagRemoveClick(postTagInfo, it) }
        }

        return tagView
    }

    private fun onTagRemoveClick(postTagInfo: PostTagInfo, view: View) {
        // Drop the tag from the selection and show it in the list again
        binding?.viewModel?.removeTag(postTagInfo)
        binding?.viewModel?.selectTag(postTagInfo)
    }

    private fun setupRecycler() {
        tagAdapter = SectionIndexAdapter(binding?.tagRecyclerView, this)
        // A span count of 1 lays the tags out in a single column.
        binding?.tagRecyclerView?.layoutManager = NpaGridLayoutManager(context, 1)
        binding?.tagRecyclerView?.adapter = tagAdapter
    }

    private fun setupSearch() {
        // If any step throws, the stack trace is printed and the search bar is left partly wired
        // or not wired, while the rest of onViewCreated still runs.
        try {
            binding?.let { viewBinding ->
                // Setup manager
                val etString = viewBinding.postSearchManagerSearchEditText
                searchManager = MinimalSearchBar(searchViewModel, etString)

                // HideReturnsTransformationMethod makes the field show its characters as typed,
                // without masking.
                viewBinding.postSearchManagerSearchEditText.transformationMethod = HideReturnsTransformationMethod.getInstance();
                searchManager?.bindCancelClick()
                searchManager?.bindListeners()

                // Every query emission updates the title and reloads or filters the tag list
                // through onSearchTextChanged.
                searchViewModel.courseQuery.observe(viewLifecycleOwner, Observer { query ->
                    onSearchTextChanged(query)
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An empty string reloads the full tag list with loadBoardTags. Any other text calls
     * searchBoardTagByTitle. In both cases the title is updated first and the adapter highlight is
     * set to the same text.
     */
    private fun onSearchTextChanged(s: String) {
        binding?.viewModel?.setTitle(s)
        tagAdapter?.setHighlight(s, SearchPrecision.模糊)
        if (s.isEmpty()) {
            binding?.viewModel?.loadBoardTags()
        } else {
            binding?.viewModel?.searchBoardTagByTitle()
        }
    }

    private fun bindPostInfo() {
        // Post 資訊
        (arguments?.getSerializable("boardPostInfo") as? BoardPostInfo)?.let { post ->
            binding?.viewModel?.addAllTags(post.postTags)
            // These listeners are set only when the argument holds a BoardPostInfo. Without one,
            // no tags are preloaded and tapping the submit label does nothing.
            binding?.tagHintView?.setOnClickListener { onClearSearchClick(it) }
            binding?.boardLabel?.setOnClickListener { onSubmitClick(post, it) }
            binding?.imagePickIcon?.setOnClickListener { onCreatePostClick(it) }
        }
    }

    private fun onClearSearchClick(view: View) {
        // 重載列表
        binding?.viewModel?.fetchTagByTitle()
        // 清空 TitleView
        binding?.postSearchManagerSearchEditText?.text?.clear()
        // The title is reset directly as well as by clearing the field, so the view model holds an
        // empty title at once.
        binding?.viewModel?.setTitle("")
    }

    private fun onSubmitClick(boardPostInfo: BoardPostInfo, view: View) {
        // uploading 避免重複上傳
        binding?.viewModel?.getUploading()?.let {
            if (!it) {
                binding?.viewModel?.setUploading(true)
                binding?.viewModel?.submitPost(boardPostInfo.postId, boardPostInfo.title, boardPostInfo.content)
            }
        }
    }

    private fun onCreatePostClick(view: View) {
        MainApplication.mainScreen?.showFabs()
        // Leaves the screen by popping the back stack immediately and brings the floating buttons
        // back.
        fragmentManager?.popBackStackImmediate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EditPostBinding.inflate(inflater, container, false)
        binding?.apply {
            // The cache repository is built from a fresh ServiceFactory tied to this context and
            // handed to the new view model.
            val cacheRepo = ServiceFactory(requireContext()).createPostRepository()
            viewModel = ArticleViewModel(cacheRepo)
        }
        // Using the view lifecycle owner lets bound LiveData expressions stop updating when the
        // view is destroyed, even though the fragment itself may live on.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tagAdapter = null
        searchManager = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here. setupRecycler creates the adapter before observeViewModels registers
        // the observers that fill it, and loadBoardTags runs last, once every observer is in
        // place.
        bindPostInfo()
        setupSearch()
        setupRecycler()
        applyThemeColors()
        observeSharedModels()
        observeViewModels()
        binding?.viewModel?.loadBoardTags()
    }

    companion object FACTORY {
        fun newInstance(boardPostInfo: BoardPostInfo) = BoardPostEditFragment().apply {
            arguments = Bundle().apply {
                // The key must match the one read in bindPostInfo, or the post is never found and
                // nothing is wired.
                putSerializable("boardPostInfo", boardPostInfo)
            }
        }
    }
}
