/*
 * Shows the detail of one legal reference as a single-column list, with a title item first, then
 * its content items and then its attachments. onCreateView inflates the binding. onViewCreated
 * wires the icons, the search bar and the RecyclerView with its side bar, starts the network load
 * and applies theme colors. The load callback builds the list's view models, puts them into the
 * existing adapter, and only then registers the style and title-item observers. Style, speech and
 * search state come from view models shared with the host activity.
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
import com.lornemex.campus.lite.binding.LegalForumDetailBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.SpeechShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.main.search.HotSearchController
import com.lornemex.campus.lite.main.search.SearchShareViewModel
import com.lornemex.campus.lite.model.api.request.bean.ReferenceDetail
import com.lornemex.campus.lite.model.api.response.ReferenceDetailResponse
import com.lornemex.campus.lite.repository.ReferenceFactory
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.CommonUtils
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 法源詳情頁面 Fragment
 * 以 RecyclerView 架構顯示內容
 */
class LegalForumDetailFragment : Fragment() {

    /**
     * The argument key "referenceDetail" must match the key that loadReferenceDetail reads.
     * Keeping the value in arguments lets it survive fragment recreation.
     */
    companion object Factory {
        fun newInstance(referenceDetail: ReferenceDetail): LegalForumDetailFragment {
            val bundle = Bundle()
            bundle.putSerializable("referenceDetail", referenceDetail)
            
            val fragment = LegalForumDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * searchManager is assigned in setupSearchBar and read by the backIcon click, so that click
     * throws UninitializedPropertyAccessException if the assignment never happened.
     */
    private lateinit var searchManager: HotSearchController
    /**
     * viewModel and referenceTitleItemViewModel are assigned only in onSuccess, so anything
     * reading them must run after a successful load.
     */
    private lateinit var viewModel: NumberViewModel
    private lateinit var referenceTitleItemViewModel: ReferenceDetailViewModel
    /**
     * sharedViewModel scopes these to the host activity, so other fragments of the same activity
     * see the same style, speech and search state.
     */
    private val shareViewModel: MainStyleShareViewModel by sharedViewModel()
    private val speechViewModel: SpeechShareViewModel by sharedViewModel()
    private val searchViewModel: SearchShareViewModel by sharedViewModel()
    /**
     * The adapter is null until setupRecyclerView runs, which is why the callbacks and observers
     * reach it through safe calls.
     */
    private var adapter: SectionIndexAdapter? = null
    private var detailRetried = false

    /**
     * The binding is set in onCreateView and cleared in onDestroyView. Callbacks that arrive after
     * the view is gone find null and do nothing.
     */
    private var binding: LegalForumDetailBinding? = null

    /**
     * bindVisibility ties the progress bar to bookmarkBusy. errorCode carries a string resource id
     * that is resolved with getString. For both streams, a null value falls back to the
     * add-folder-fail message.
     */
    private fun observeTitleItem() {
        val vm = referenceTitleItemViewModel
        
        bindVisibility(vm.bookmarkBusy, binding?.loadingProgressBar)
        observe(vm.errorCode) {
            if (it != null) MainApplication.instance.mainScreen?.showToast(getString(it))
            else MainApplication.instance.mainScreen?.showToast(context?.getString(R.string.favorite_item_add_folder_fail))
        }
        observe(vm.messages) {
            if (it != null) MainApplication.instance.mainScreen?.showToast(it)
            else MainApplication.instance.mainScreen?.showToast(context?.getString(R.string.favorite_item_add_folder_fail))
        }
    }

    private fun observeStyleChanges() {
        val vm = shareViewModel
        // Every text-size change hands the adapter's full range, from 0 to items.size, to k.
        vm.textSizeChannel.observe(viewLifecycleOwner) {
            adapter?.notifyItemRangeChanged(0, adapter!!.items.size)
        }
        // A theme change recolors the chrome and the list background, then hands the same full
        // range to k.
        vm.themeChannel.observe(viewLifecycleOwner) {
            applyThemeColors()
            // Update adapter's background color
            adapter?.recyclerView?.setBackgroundColor(shareViewModel.globalBackgroundColor)
            adapter?.notifyItemRangeChanged(0, adapter!!.items.size)
        }
    }

    /**
     * Bars use the navigation background, icons and hints use the navigation tint, and text uses
     * the global text color. The search field is recolored only when its background is a
     * GradientDrawable. This runs once from onViewCreated and again on every theme change.
     */
    private fun applyThemeColors() {
        binding?.apply {
            toolbarLayout?.setBackgroundColor(shareViewModel.navigationBackgroundColor)
            contentLayout?.setBackgroundColor(shareViewModel.navigationBackgroundColor)
            sideIcon?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(shareViewModel.navigationTintColor)) }
            backIcon?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(shareViewModel.navigationTintColor)) }
            emptyText?.setTextColor(shareViewModel.globalTextColor)
            searchInput?.setTextColor(shareViewModel.globalTextColor)
            searchInput?.setHintTextColor(shareViewModel.navigationTintColor)
            titleText?.setTextColor(shareViewModel.navigationTintColor)
            (listLayout?.background as? GradientDrawable)?.setColor(shareViewModel.globalBackgroundColor)
            // The search icon lives in the menu item's action view. If the menu has not been
            // inflated, the chain yields null and the tint is skipped.
            toolbar?.menu?.findItem(R.id.menu_item_search)?.actionView?.findViewById<ImageView>(R.id.icon)?.let {
                ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(shareViewModel.navigationTintColor))
            }
            // invalidate makes the side bar redraw with the new colors.
            sideBarView?.invalidate()
        }
    }

    /**
     * Sends the text through a plain-text ACTION_SEND intent, started directly without a chooser.
     * It is reached through the title item's shareListener.
     */
    private fun shareText(shareContent: String) {
        //訊息分享功能
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareContent)
        sendIntent.type = "text/plain"
        startActivity(sendIntent)
    }

    /**
     * The "複製完成" toast is shown whether or not the clipboard service was obtained.
     */
    private fun copyToClipboard(copyContent: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("attach", copyContent)
        clipboard?.setPrimaryClip(clip)
        
        MainApplication.instance.mainScreen?.showToast("複製完成")
    }

    /** 載入法源詳情 */
    private fun loadReferenceDetail() {
        // The non-null cast throws if the argument is missing, so the fragment must be created
        // through newInstance.
        val referenceDetail = arguments?.getSerializable("referenceDetail") as ReferenceDetail
        
        val callback = object : ResultCallback<ReferenceDetailResponse> {
            override fun onError(t: Throwable) {
                detailRetried = false
                MainApplication.instance.mainScreen?.showToast(context?.getString(R.string.internet_error))
                binding?.loadingProgressBar?.visibility = View.GONE
            }
            override fun onStatus(statusCode: Int, message: String?, isHttpOk: Boolean) {
                binding?.loadingProgressBar?.visibility = View.GONE
                // A status of 999 reissues the same request, which reads the argument again, once
                // per load, while the fragment has a context. Any other status (or a repeated 999)
                // shows the server's message. The spinner is hidden in both cases.
                if (statusCode == 999 && !detailRetried) {
                    detailRetried = true
                    if (context != null) loadReferenceDetail()
                } else {
                    detailRetried = false
                    MainApplication.instance.mainScreen?.showToast(message)
                }
            }
            override fun onSuccess(response: ReferenceDetailResponse?) {
                detailRetried = false
                // The method returns early when isRemoving is true or the fragment has no context or
                // view. Otherwise requireContext or viewLifecycleOwner below would throw.
                if (isRemoving || context == null || view == null) return
                
                // A null response throws here. The layout binds its viewModel variable to the
                // NumberViewModel.
                viewModel = NumberViewModel(response!!)
                binding?.setViewModel(viewModel)
                
                binding?.sideIcon?.visibility = View.VISIBLE
                binding?.backIcon?.visibility = View.VISIBLE

                // The list is typed ViewModel because it holds mixed view model types. For example, 3
                // contents and 2 attachments give 6 items, with the title at index 0, the contents
                // at 1 to 3 and the attachments at 4 to 5.
                val items = ArrayList<ViewModel>()

                // --- Add Title Item to the adapter list ---
                val service = ServiceFactory(requireContext()).createBookMarkRepository()
                // The title item's actions are routed to showRelatedAct, shareText and
                // copyToClipboard.
                referenceTitleItemViewModel = ReferenceDetailViewModel(
                    service,
                    speechViewModel,
                    response,
                    response.number,
                    {
                        MainApplication.instance.mainScreen?.showRelatedAct(it)
                    },
                    {
                        shareText(it)
                    },
                    {
                        copyToClipboard(it)
                    }
                )
                items.add(referenceTitleItemViewModel)

                // --- Process Content Items ---
                val contentItems = response.contents?.map { jobContent ->
                    ReferenceContentViewModel(jobContent)
                }
                // When contents is null, nothing is added and the list keeps only the title.
                items.addAll(contentItems ?: arrayListOf())

                // --- Process Attachment Items ---
                response.attachments?.map { att ->
                    AttachmentViewModel(att)
                }?.let { items.addAll(it) }

                // Update the existing adapter
                adapter?.apply {
                    // The side bar's sections are read from the adapter's indexes after
                    // replaceItems, so they follow the new list.
                    replaceItems(items)
                    if (binding?.loadingProgressBar?.isShown == true) {
                        binding?.loadingProgressBar?.visibility = View.GONE
                    }
                    binding?.sideBarView?.setSections(indexes)
                }
                // Data observers setup after successful load
                observeStyleChanges()
                observeTitleItem()
                
                binding?.loadingProgressBar?.visibility = View.GONE
            }
        }
        ServiceFactory(requireContext()).createReferenceRepository().submitDetail(referenceDetail, callback)
    }

    /**
     * The grid has one span. Inside apply, the bare adapter is the RecyclerView's property, and
     * the qualified one is the fragment's field, which is created first and then assigned to it.
     */
    private fun setupRecyclerView(enableRefresh: Boolean) {
        binding?.recyclerView?.apply {
            layoutManager = NpaGridLayoutManager(this.context, 1)
            this@LegalForumDetailFragment.adapter = SectionIndexAdapter(this, this@LegalForumDetailFragment)
            adapter = this@LegalForumDetailFragment.adapter
            isEnabled = enableRefresh

            binding?.sideBarView?.apply {
                setOnTouchLetterChangeListener(object : RecyclerViewSideBarView.OnTouchLetterChangeListener {
                    // The touched section index goes unchanged to the RecyclerView's scrollToPosition and, with
                    // 0, to the layout manager's scrollToPositionWithOffset.
                    override fun onLetterChanged(index: Int) {
                        this@LegalForumDetailFragment.adapter?.let { sectionAdapter ->
                            sectionAdapter.recyclerView?.apply {
                                scrollToPosition(index)
                                (layoutManager as? NpaGridLayoutManager)?.scrollToPositionWithOffset(index, 0)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Any exception is printed and swallowed. If the HotSearchController constructor throws,
     * searchManager stays unassigned.
     */
    private fun setupSearchBar() {
        try {
            binding?.let { bind ->
                searchManager = HotSearchController(
                    searchViewModel,
                    bind.listLayout,
                    bind.toolbar,
                    bind.searchInput,
                    bind.titleText
                )

                bind.toolbar.title = null
                bind.toolbar.inflateMenu(R.menu.search_bar_menu)
                searchManager.bindCancelClick()
                searchManager.bindListeners()

                // adapter is read on each emission rather than captured, so highlighting still
                // works even though setupRecyclerView runs after this method.
                searchViewModel.bookQuery.observe(viewLifecycleOwner) { searchContent ->
                    adapter?.apply {
                        setHighlight(searchContent, ReferenceFactory.SearchPrecision.模糊)
                        notifyDataSetChanged()
                    }
                }
            }
        }catch (exception: Exception){
            exception.printStackTrace()
        }
    }

    /** 圖示點擊事件綁定 */
    private fun setupClickListeners() {
        // The side icon asks the main screen to open its drawer, and the back icon hands the search
        // field to showKeyboard.
        binding?.sideIcon?.apply{
            setOnClickListener {
                MainApplication.instance.mainScreen?.openDrawer()
            }
        }

        binding?.backIcon?.apply {
            setOnClickListener {
                MainApplication.instance.mainScreen?.showKeyboard(searchManager.getSearchEditText())
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LegalForumDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each view teardown is reported to countInterstitialAd before the binding is dropped.
        CommonUtils.instance.countInterstitialAd()
        adapter = null
        binding = null
    }

    /**
     * The order matters. setupSearchBar inflates the menu that applyThemeColors tints, and
     * setupRecyclerView creates the adapter that onSuccess fills, so both run before the load and
     * the theming.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 設定點擊事件監聽器
        setupClickListeners()
        // 設置搜尋欄
        setupSearchBar()
        
        // 初始化 RecyclerView
        setupRecyclerView(true)

        
        // 載入法源詳情
        loadReferenceDetail()

        applyThemeColors()
    }
}
