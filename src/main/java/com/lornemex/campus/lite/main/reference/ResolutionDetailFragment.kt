/*
 * Shows one reference fetched from the server as a single-column list: a title item, then content
 * items, then attachment items, with a side bar for jumping and a search bar whose text highlights
 * matches. onViewCreated wires clicks, builds the search controller and the empty adapter, and
 * only then sends the request, so the success callback always has an adapter to fill. Colors come
 * from the shared style view model and are applied again when its events fire. The binding is
 * nulled in onDestroyView, so every view access is a safe call and late callbacks touch nothing.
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
import com.lornemex.campus.lite.binding.ResolutionDetailFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.SpeechShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.main.search.LawSearchController
import com.lornemex.campus.lite.main.search.SearchShareViewModel
import com.lornemex.campus.lite.model.api.request.bean.ReferenceDetail
import com.lornemex.campus.lite.model.api.response.ReferenceDetailResponse
import com.lornemex.campus.lite.model.api.response.bean.ReferenceRelateActData
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ReferenceFactory
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.CommonUtils
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ResolutionDetailFragment : Fragment() {

    /**
     * Assigned only in onSuccess, so reading it before a successful response throws.
     */
    private lateinit var viewModel: ReferenceNumberInfoViewModel
    private var searchBarController: LawSearchController? = null
    private var adapter: SectionIndexAdapter? = null
    private var detailRetried = false
    /**
     * Also set only in onSuccess; observeTitleData reads it, which is why that call comes after
     * the assignment.
     */
    private lateinit var referenceTitleItemViewModel: ReferenceDetailViewModel
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: ResolutionDetailFragmentBinding? = null

    private val mainStyleShareViewModel: MainStyleShareViewModel by sharedViewModel()
    private val speechShareViewModel: SpeechShareViewModel by sharedViewModel()
    private val searchViewModel: SearchShareViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ResolutionDetailFragmentBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CommonUtils.countInterstitialAd()
        adapter = null
        searchBarController = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClicks()
        setupSearchBar()
        // Must run before loadReferenceDetail so the adapter exists when the response arrives; the
        // only call passes true, which keeps the list enabled.
        setupRecycler(true)
        loadReferenceDetail()
        applyTheme()
    }

// -------- 共用 --------

    private fun setupRecycler(isParent: Boolean) {
        binding?.let { b ->
            val recycler = b.recyclerView

            // A span count of 1 makes the grid lay out as a plain vertical list.
            val layoutManager = NpaGridLayoutManager(recycler.context, 1)
            recycler.layoutManager = layoutManager

            val adapter = SectionIndexAdapter(recycler, this)
            this.adapter = adapter
            recycler.adapter = adapter
            recycler.isEnabled = isParent

            b.sideBarView.setOnTouchLetterChangeListener(object : RecyclerViewSideBarView.OnTouchLetterChangeListener {
                override fun onLetterChanged(index: Int) {
                    // 只呼叫取得 header，不使用回傳值
                    this@ResolutionDetailFragment.adapter?.recyclerView
                    // The index is used directly as an adapter position; the second call with
                    // offset 0 puts that row at the top edge, e.g. index 5 aligns row 5 to the top
                    // rather than just bringing it into view.
                    recycler.scrollToPosition(index)
                    val lm = recycler.layoutManager as? NpaGridLayoutManager
                    lm?.scrollToPositionWithOffset(index, 0)
                }
            })
        }
    }

    private fun loadReferenceDetail() {
        // The non-null cast throws if the argument is missing; newInstance stores it under this
        // same key.
        val detail = arguments?.getSerializable("referenceDetail") as ReferenceDetail
        val callback =
            object : ResultCallback<ReferenceDetailResponse> {
                override fun onError(t: Throwable) {
                    detailRetried = false
                    MainApplication.mainScreen?.showToast(context?.getString(R.string.internet_error))
                    binding?.progressBar?.visibility = View.GONE
                }

                override fun onStatus(status: Int, msg: String?, enable: Boolean) {
                    binding?.progressBar?.visibility = View.GONE
                    // Status 999 re-sends the same request with a fresh callback instead of
                    // showing the message, once per load, while the fragment has a context; every
                    // other status (or a repeated 999) shows the server message.
                    if (status == 999 && !detailRetried) {
                        detailRetried = true
                        if (context != null) loadReferenceDetail()
                        return
                    }
                    detailRetried = false
                    MainApplication.mainScreen?.showToast(msg)
                }

                override fun onSuccess(response: ReferenceDetailResponse?) {
                    detailRetried = false
                    // Stops here if the fragment is leaving, detached or without a view, since
                    // requireContext and viewLifecycleOwner below would throw.
                    if (isRemoving || context == null || view == null) return

                    viewModel = ReferenceNumberInfoViewModel(response!!)
                    binding?.setViewModel(viewModel)
                    binding?.searchIcon?.visibility = View.VISIBLE
                    binding?.navigationIcon?.visibility = View.VISIBLE

                    val items: MutableList<ViewModel> = mutableListOf()

                    // 標題 VM
                    val api = ServiceFactory(requireContext()).createBookMarkRepository()
                    // The three lambdas let the title item open related acts, share and copy
                    // through this fragment.
                    referenceTitleItemViewModel = ReferenceDetailViewModel(
                        api,
                        speechShareViewModel,
                        response,
                        response.number,
                        { data: ReferenceRelateActData -> MainApplication.mainScreen?.showRelatedAct(data) },
                        { shareText(it) },
                        { copyToClipboard(it) }
                    )
                    // Order in the list is fixed: title first at position 0, then contents in
                    // server order, then attachments.
                    items.add(referenceTitleItemViewModel)

                    // 內容
                    items.addAll(
                        response.contents?.map { ReferenceContentViewModel(it) } ?: emptyList()
                    )

                    // 附件
                    response.attachments?.forEach { items.add(AttachmentViewModel(it) ) }

                    // With no adapter the built items are dropped and the side bar gets no
                    // sections.
                    adapter?.let { ad ->
                        ad.replaceItems(items)
                        if (binding?.progressBar?.isShown == true) binding?.progressBar?.visibility = View.GONE

                        // Sections are read after replaceItems so they match the new items.
                        binding?.sideBarView?.setSections(ad.indexes)
                    }
                    // 觀察 LiveData
                    observeShareState()

                    // Each successful load registers these observers again; it depends on
                    // referenceTitleItemViewModel being assigned above.
                    observeTitleData()
                    binding?.progressBar?.visibility = View.GONE
                }
            }
        // The response comes back only through the callback above.
        val service = ServiceFactory(requireContext()).createReferenceRepository()
        // 發送請求
        service.submitDetail(detail, callback)
    }
// -------- 觀察 --------

    private fun observeTitleData() {
        val vm = referenceTitleItemViewModel

        // The progress bar follows the title item's bookmark busy state.
        bindVisibility(vm.bookmarkBusy, binding?.progressBar)

        observe(vm.errorCode) { code ->
            val mainScreen = MainApplication.mainScreen
            // A null error code falls back to the generic add-to-folder failure text.
            if (code != null) mainScreen?.showToast(context?.getString(code))
            else mainScreen?.showToast(context?.getString(R.string.favorite_item_add_folder_fail))
        }

        observe(vm.messages) { msg ->
            MainApplication.mainScreen?.run {
                // A null message falls back to the same failure text.
                if (msg != null) showToast(msg) else showToast(context?.getString(R.string.favorite_item_add_folder_fail))
            }
        }
    }

    private fun observeShareState() {
        val s = mainStyleShareViewModel
        // Both observers end with the view lifecycle; textSizeChannel only rebinds rows, while
        // themeChannel also re-applies colors.
        s.textSizeChannel.observe(viewLifecycleOwner) { refreshAdapterItems() }
        s.themeChannel.observe(viewLifecycleOwner) { applyThemeAndRefresh() }
    }

// -------- UI --------

    private fun applyTheme() = with(mainStyleShareViewModel) {
        // Layout and header take the navigation background, icons, hint and cancel text take the
        // navigation tint, and titles take the global text color.
        binding?.rDetailLayout?.setBackgroundColor(navigationBackgroundColor)
        binding?.headerLayout?.setBackgroundColor(navigationBackgroundColor)
        binding?.searchIcon?.let {
            ImageViewCompat.setImageTintList(
                it,
                ColorStateList.valueOf(navigationTintColor)
            )
        }
        binding?.navigationIcon?.let {
            ImageViewCompat.setImageTintList(
                it,
                ColorStateList.valueOf(navigationTintColor)
            )
        }
        binding?.titleText?.setTextColor(globalTextColor)
        binding?.searchEditText?.setTextColor(globalTextColor)
        binding?.searchEditText?.setHintTextColor(navigationTintColor)
        binding?.cancelSearch?.setTextColor(navigationTintColor)
        (binding?.contentLayout?.background as? GradientDrawable)?.setColor(
            globalBackgroundColor
        ) // 用 Toolbar 內的 menu 找到項目 View，再取出 @id/icon 著色
        (binding?.toolbar?.menu?.findItem(R.id.menu_item_search)?.actionView)
            ?.findViewById<ImageView?>(R.id.icon)?.let {
                // Tints the icon inside the search menu item's action view; does nothing if the
                // menu is not inflated yet or the view has no icon.
                ImageViewCompat.setImageTintList(
                    it,
                    ColorStateList.valueOf(navigationTintColor)
                )
            }
        // 側邊條
        binding?.sideBarView?.invalidate()
    }

    private fun applyThemeAndRefresh() {
        applyTheme()
        adapter?.let { ad ->
            ad.recyclerView?.setBackgroundColor(mainStyleShareViewModel.globalBackgroundColor)
            // Rebinding every current item lets each row pick up the new colors without replacing
            // the list.
            ad.notifyItemRangeChanged(0, ad.items.size)
        }
    }

    private fun refreshAdapterItems() {
        adapter?.let { ad ->
            ad.notifyItemRangeChanged(0, ad.items.size)
        }
    }

// -------- Actions --------

    private fun shareText(shareContent: String) = startActivity(
        Intent().apply {
            // Sends the text as plain text to whichever app handles the send action.
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareContent)
            type = "text/plain"
        }
    )

    private fun copyToClipboard(copyContent: String) {
        val cm = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clipData = ClipData.newPlainText("attach", copyContent)
        // The clip label is "attach"; the toast is shown even when no clipboard service was
        // returned.
        cm?.setPrimaryClip(clipData)
        MainApplication.mainScreen?.showToast("複製完成")
    }

// -------- Search --------

    private fun setupSearchBar() {
        // Any exception during setup is printed and swallowed, which can leave searchBarController
        // null; later uses go through safe calls.
        try {
            binding?.let { b ->
                searchBarController = LawSearchController(
                    searchViewModel,
                    b.contentLayout,
                    b.toolbar,
                    b.searchEditText,
                    b.cancelSearch
                )
                b.toolbar.title = null
                // Toolbar 放一顆搜尋 icon
                b.toolbar.inflateMenu(R.menu.search_bar_menu)
                searchBarController?.showSearchIcon()

                searchBarController?.bindListeners()

                // 訂閱搜尋字串
                searchViewModel.policyQuery.observe(viewLifecycleOwner) { searchContent ->
                    onSearchTextChanged(searchContent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun onSearchTextChanged(s: String) {
        adapter?.apply {
            // Highlight always uses precision 模糊, and every row is redrawn after the highlight
            // changes.
            setHighlight(s, ReferenceFactory.SearchPrecision.模糊)  // 交給 Adapter 自己更新
            notifyDataSetChanged()
        }
    }

    private fun setupClicks() {
        binding?.searchIcon?.setOnClickListener { onBackClick() }
        binding?.navigationIcon?.setOnClickListener { onSearchIconClick() }
    }

    private fun onBackClick() = MainApplication.mainScreen?.navigateBack()

    private fun onSearchIconClick() {
        // Passes the controller's search field to the main screen; this is null if search setup
        // failed.
        MainApplication.mainScreen?.let { mainScreen ->
            mainScreen.showKeyboard(searchBarController?.getSearchEditText())
        }
    }

    companion object {
        /**
         * Stores the detail under "referenceDetail", the key loadReferenceDetail reads back.
         */
        fun newInstance(referenceDetail: ReferenceDetail): ResolutionDetailFragment {
            val fragment = ResolutionDetailFragment()
            val bundle = Bundle()
            bundle.putSerializable("referenceDetail", referenceDetail)
            fragment.arguments = bundle
            return fragment
        }
    }
}
