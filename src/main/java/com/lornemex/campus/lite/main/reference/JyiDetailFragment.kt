/*
 * Shows one reference entry as a scrolling list: the detail object passed in the arguments goes to
 * the reference repository, and the response becomes a title item, one item per content entry and
 * one per attachment, all handed to a section-indexed adapter. The view binding is the shared
 * state. It is set in onCreateView and cleared in onDestroyView, and every later access uses a
 * null check, so callbacks that arrive after teardown change nothing. onViewCreated fixes the
 * order: listeners, search bar, adapter, network load, then theme colors. Style, speech and search
 * state come from activity-shared view models, so text size, theme and query changes re-render the
 * list.
 */
package com.lornemex.campus.lite.main.reference

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.JyiDetailFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.SpeechShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.main.search.PlainSearchController
import com.lornemex.campus.lite.main.search.SearchShareViewModel
import com.lornemex.campus.lite.model.api.request.bean.ReferenceDetail
import com.lornemex.campus.lite.model.api.response.ReferenceDetailResponse
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ReferenceFactory.SearchPrecision
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.CommonUtils
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class JyiDetailFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through ?. for that
     * reason.
     */
    private var binding: JyiDetailFragmentBinding? = null
    /**
     * Created in setupRecyclerView; the query observer and the load callback reach it through ?.
     * and do nothing while it is null.
     */
    private var adapter: SectionIndexAdapter? = null
    private var detailRetried = false
    /**
     * Assigned only in onSuccess, so reading it before a successful load throws.
     */
    private lateinit var viewModel: InterpretationTitleViewModel
    /**
     * Also assigned only in onSuccess; bindTitleObservers is called after that assignment, so it
     * is always initialised there.
     */
    private lateinit var referenceTitleItemViewModel: ReferenceDetailViewModel

    /**
     * Shared with the host activity's scope, so theme and text size changes made elsewhere reach
     * this fragment.
     */
    private val shareViewModel by sharedViewModel<MainStyleShareViewModel>()
    private val speechViewModel by sharedViewModel<SpeechShareViewModel>()
    private val searchViewModel by sharedViewModel<SearchShareViewModel>()
    /**
     * Stays null if search bar setup throws; the back icon then passes null to showKeyboard.
     */
    private var searchController: PlainSearchController? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = JyiDetailFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, before the binding is released.
        CommonUtils.countInterstitialAd()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the adapter must exist before loadReferenceDetail fills it, and
        // applyThemeColors runs last so the search bar menu it tints is already inflated.
        setupClickListeners()
        setupSearchBar()
        setupRecyclerView(true)
        loadReferenceDetail()
        applyThemeColors()
    }

    private fun setupClickListeners() {
        binding?.statusIcon?.setOnClickListener {
            MainApplication.mainScreen?.openDrawer()

        }

        binding?.backIcon?.setOnClickListener {
            MainApplication.mainScreen?.showKeyboard(searchController?.getSearchEditText())
        }
    }

    private fun setupSearchBar() {
        // Any exception here is printed and swallowed, so the rest of onViewCreated still runs,
        // with searchController possibly null.
        try {
            binding?.let {
                searchController = PlainSearchController(
                    searchShareViewModel = searchViewModel,
                    searchConstraintLayout = it.rootContentLayout,
                    searchBar = it.toolbar,
                    searchEditText = it.searchEditText,
                    searchTextView = it.titleText
                )
                it.toolbar.title = null
                it.toolbar.inflateMenu(R.menu.search_bar_menu)
                searchController?.bindCancelClick()
                searchController?.bindListeners()

                // Each new query reapplies highlighting to the adapter's items; the adapter is
                // only read when a value arrives, and ?. skips it while null.
                searchViewModel.newsQuery.observe(viewLifecycleOwner) { query ->
                    adapter?.apply {
                        setHighlight(query, SearchPrecision.模糊)
                        notifyDataSetChanged()
                    }
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * onViewCreated always passes true.
     */
    private fun setupRecyclerView(enable: Boolean) {
        binding?.run {
            recyclerView.run {
                // A span count of 1 gives a single-column list.
                layoutManager = NpaGridLayoutManager(context, 1)
            }
        }

        binding?.run {
            adapter = SectionIndexAdapter(recyclerView, this@JyiDetailFragment)
            recyclerView.adapter = adapter
            recyclerView.isEnabled = enable

            // A touched side-bar letter gives an index that goes to the recycler view and to its
            // layout manager with offset 0; the as? cast skips the second call for any other
            // layout manager type.
            sideBarView.setOnTouchLetterChangeListener(object :
                RecyclerViewSideBarView.OnTouchLetterChangeListener {
                override fun onLetterChanged(index: Int) {
                    adapter?.recyclerView?.let {
                        it.scrollToPosition(index)
                        val mLayoutManager = it.layoutManager as? NpaGridLayoutManager
                        mLayoutManager?.scrollToPositionWithOffset(index, 0)
                    }
                }

            })
        }
    }

    private fun loadReferenceDetail() {
        // The key must match the one written in newInstance, so the fragment has to be created
        // through that factory.
        val referenceDetail = arguments?.getSerializable("referenceDetail") as ReferenceDetail
        ServiceFactory(requireContext()).createReferenceRepository()
            .submitDetail(referenceDetail,
            object : ResultCallback<ReferenceDetailResponse> {
                override fun onError(t: Throwable) {
                    detailRetried = false
                    MainApplication.mainScreen?.showToast(
                        context?.getString(R.string.internet_error)
                    )
                    binding?.progressBar?.visibility = View.GONE
                }

                override fun onSuccess(response: ReferenceDetailResponse?) {
                    detailRetried = false
                    // Returns early once the fragment has no context, so the requireContext calls
                    // below never run on a detached fragment.
                    if (isRemoving || context == null || binding == null) return

                    viewModel = InterpretationTitleViewModel(response!!)
                    binding?.setViewModel(viewModel)

                    binding?.statusIcon?.visibility = View.VISIBLE
                    binding?.backIcon?.visibility = View.VISIBLE

                    // Item order: the title at position 0, then contents, then attachments; for
                    // example, 3 contents and 2 attachments give 6 items.
                    val dataList = ArrayList<ViewModel>()

                    // Title
                    val title = String.format("釋字第 %s 號", response.number)
                    // The response number is inserted into the fixed title format; the last three
                    // arguments are callbacks for related acts, sharing and copying.
                    referenceTitleItemViewModel = ReferenceDetailViewModel(
                        ServiceFactory(requireContext()).createBookMarkRepository(),
                        speechViewModel,
                        response,
                        title,
                        { data -> MainApplication.mainScreen?.showRelatedAct(data) },
                        ::shareText,
                        ::copyContent
                    )
                    referenceTitleItemViewModel.copyEnabled.setValue(false)
                    dataList.add(referenceTitleItemViewModel)

                    // Contents
                    dataList.addAll(response.contents?.map {
                        ReferenceContentViewModel(it)
                    } ?: listOf())

                    // 附件
                    response.attachments?.forEach { item ->
                        dataList.add(AttachmentViewModel(item))
                    }

                    // 更新列表與側邊索引
                    adapter?.let {
                        // Sections for the side bar are read from the adapter only after its items
                        // are replaced, so they match the new list.
                        it.replaceItems(dataList)

                        if (binding?.progressBar?.isShown == true) {
                            binding?.progressBar?.visibility = View.GONE
                        }
                        binding?.sideBarView?.setSections(it.indexes)
                    }

                    // 訂閱 ViewModel 的 LiveData
                    observeMainStyle()
                    // Registered after the list is filled, so the first refresh covers real items;
                    // these observers need referenceTitleItemViewModel, which was just assigned.
                    bindTitleObservers()
                    // Hidden in every case, including when the adapter is still null and the
                    // branch above was skipped.
                    binding?.progressBar?.visibility = View.GONE
                }

                // Code 999 runs the whole load again with the same arguments, once per load, while
                // the fragment has a context; any other code (or a repeated 999) shows the server
                // message.
                override fun onStatus(code: Int, message: String?, showDialog: Boolean) {
                    binding?.progressBar?.visibility = View.GONE
                    // 999 時重新載入
                    if (code == 999 && !detailRetried) {
                        detailRetried = true
                        if (context != null) loadReferenceDetail()
                    } else {
                        detailRetried = false
                        MainApplication.mainScreen?.showToast(message)
                    }
                }

            })
    }

    /**
     * 綁定標題 item 相關 LiveData
     */
    private fun bindTitleObservers() {
        referenceTitleItemViewModel.apply {
            // The progress bar also follows the title item's bookmark busy state once the load is
            // done.
            bindVisibility(bookmarkBusy, binding?.progressBar)
            // A null code falls back to the generic add-to-folder failure string.
            observe(errorCode) { code ->
                MainApplication.mainScreen?.showToast(context?.getString(code ?: R.string.favorite_item_add_folder_fail))
            }

            // A null message falls back to the same failure string.
            observe(messages) { msg ->
                MainApplication.mainScreen?.showToast(msg ?: context?.getString(R.string.favorite_item_add_folder_fail))
            }
        }
    }

    /**
     * 觀察字級與主題變更，刷新 RecyclerView 的 item
     */
    private fun observeMainStyle() {
        with (shareViewModel) {
            textSizeChannel.observe(viewLifecycleOwner) {
                refreshAdapter()
            }
            themeChannel.observe(viewLifecycleOwner) {
                applyThemeColors()
                // globalBackgroundColor here is read from shareViewModel through the with block.
                adapter?.recyclerView?.setBackgroundColor(globalBackgroundColor)
                refreshAdapter()
            }
        }
    }

    /**
     * 刷新整個 RecyclerView 的所有 item，以確保背景和文字顏色更新
     */
    private fun refreshAdapter() {
        adapter?.let {
            // Covers positions 0 up to the item count, so every visible row rebinds with the new
            // size or colors; an empty list gives a count of 0.
            it.notifyItemRangeChanged(0, it.items.size)
        }
    }

    /**
     * 根據主題色彩統一更新主題相關 UI
     */
    private fun applyThemeColors() {
        // Called once from onViewCreated before any data loads, and again on each theme change; a
        // null view is skipped.
        binding?.apply {
            // 更新 Header 和 Footer 的背景色
            headerLayout?.setBackgroundColor(shareViewModel.navigationBackgroundColor)
            footerLayout?.setBackgroundColor(shareViewModel.navigationBackgroundColor)

            // 統一圖標顏色
            statusIcon?.let {
                ImageViewCompat.setImageTintList(
                    it,
                    ColorStateList.valueOf(shareViewModel.navigationTintColor)
                )
            }
            backIcon?.let {
                ImageViewCompat.setImageTintList(
                    it,
                    ColorStateList.valueOf(shareViewModel.navigationTintColor)
                )
            }

            // 設定文字顏色
            statusText?.setTextColor(shareViewModel.globalTextColor)

            // 更新 SearchBar 的文字和提示顏色
            searchEditText?.setTextColor(shareViewModel.globalTextColor)
            searchEditText?.setHintTextColor(shareViewModel.navigationTintColor)

            // 更新取消搜尋按鈕的顏色
            titleText?.setTextColor(shareViewModel.navigationTintColor)

            // 更新搜尋欄背景色
            (rootContentLayout?.background as? GradientDrawable)?.setColor(
                shareViewModel.globalBackgroundColor
            )

            // ToolBar 內其他圖示著色
            toolbar?.menu?.findItem(R.id.menu_item_search)?.actionView?.findViewById<ImageView>(R.id.icon)
                ?.let {
                    ImageViewCompat.setImageTintList(
                        it,
                        ColorStateList.valueOf(shareViewModel.navigationTintColor)
                    )
                }

            // 更新側邊索引欄
            sideBarView?.invalidate()
        }
    }

    private fun shareText(shareContent: String) {
        // A plain-text ACTION_SEND intent started directly, without a chooser.
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareContent)
            type = "text/plain"
        }
        startActivity(shareIntent)
    }

    private fun copyContent(copyContent: String) {
        val clipboard =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("attach", copyContent)
        clipboard?.setPrimaryClip(clip)
        // The toast is shown even when the clipboard service comes back null and nothing was
        // copied.
        MainApplication.mainScreen?.showToast("複製完成")
    }

    companion object {
        /**
         * Stores the detail under the key that loadReferenceDetail reads, so the detail type must
         * be Serializable.
         */
        fun newInstance(referenceDetail: ReferenceDetail): JyiDetailFragment {
            return JyiDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("referenceDetail", referenceDetail)
                }
            }
        }
    }
}
