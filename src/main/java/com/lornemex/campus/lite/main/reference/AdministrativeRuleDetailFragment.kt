/*
 * Shows the details of one reference as a single-column list: a title item first, then content
 * items, then attachment items, with a side index bar for jumping through it. onViewCreated wires
 * the clicks, the search bar and the list, then requests the detail from the reference service. On
 * success it builds the item view models, fills the adapter and gives the side bar its sections.
 * Only after that does it start observing the title view model and the style changes. The style,
 * speech and search view models come from sharedViewModel, so they are shared with the hosting
 * activity rather than owned here.
 */
package com.lornemex.campus.lite.main.reference

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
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
import com.lornemex.campus.lite.binding.AdministrativeRuleDetailFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.SpeechShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView
import com.lornemex.campus.lite.main.search.GjSearchBar
import com.lornemex.campus.lite.main.search.SearchShareViewModel
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.model.api.request.bean.ReferenceDetail
import com.lornemex.campus.lite.model.api.response.ReferenceDetailResponse
import com.lornemex.campus.lite.repository.ReferenceFactory
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.CommonUtils
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe

import java.util.ArrayList

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AdministrativeRuleDetailFragment : Fragment() {

    /**
     * Assigned only inside onSuccess, so observeTitleData and anything else that reads it must run
     * after a successful load, or it throws an uninitialized-property error.
     */
    private lateinit var referenceTitleItemViewModel : ReferenceDetailViewModel

    private lateinit var detailViewModel: ReferenceNumberViewModel
    /**
     * Supplies every color that applyTheme reads and emits the theme and text-size changes that
     * observeShareData reacts to.
     */
    private val mainStyleShareViewModel: MainStyleShareViewModel by sharedViewModel()
    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through safe calls, so
     * service callbacks that arrive after the view is gone skip their view updates.
     */
    private var binding: AdministrativeRuleDetailFragmentBinding? = null
    private var adapter: SectionIndexAdapter? = null
    private val speechShareViewModel: SpeechShareViewModel by sharedViewModel()
    private var searchController: GjSearchBar? = null
    private var detailRetried = false
    private val referenceViewModel: SearchShareViewModel by sharedViewModel()

    companion object {
        // The ReferenceDetail is stored under the key "referenceDetail", which loadReferenceDetail
        // reads back. Creating the fragment any other way leaves that argument missing.
        fun newInstance(referenceDetail: ReferenceDetail) = AdministrativeRuleDetailFragment().apply {
            arguments = Bundle().apply {
                putSerializable("referenceDetail", referenceDetail)
            }
        }
    }

    /**
     * bookmarkBusy drives the progress bar's visibility. An error code is treated as a string
     * resource id, and a null id, like a null message, falls back to the add-to-folder failure
     * string.
     */
    private fun observeTitleData() {
            bindVisibility(referenceTitleItemViewModel.bookmarkBusy, binding?.progressBar)
            observe(referenceTitleItemViewModel.errorCode) {
                MainApplication.instance.mainScreen?.showToast(it?.let { resId -> context?.getString(resId) } ?: context?.getString(R.string.favorite_item_add_folder_fail))
            }
            observe(referenceTitleItemViewModel.messages) {
                MainApplication.instance.mainScreen?.showToast(it ?: context?.getString(R.string.favorite_item_add_folder_fail))
            }
    }

    private fun observeShareData() {
        // On a text-size change, k is called over the whole range from 0 to items.size. With no
        // adapter yet it returns without doing anything.
        mainStyleShareViewModel.textSizeChannel.observe(viewLifecycleOwner) {
            val a = adapter ?: return@observe
            a.notifyItemRangeChanged(0, a.items.size)
        }
        mainStyleShareViewModel.themeChannel.observe(viewLifecycleOwner) {
            // Recolors the fixed views first, then the list background, then calls k on every item
            // so the rows already on screen take the new colors.
            applyTheme()
            // 直接更新已可見的 Holder 背景與文字色，立即生效
            adapter?.apply {
                recyclerView?.setBackgroundColor(mainStyleShareViewModel.globalBackgroundColor)
                notifyItemRangeChanged(0, items.size)
            }
        }
    }

    /**
     * Reads the colors fresh on each call. It runs once when the view is created and again on
     * every theme emission.
     */
    private fun applyTheme() {
        // 內容區背景
        binding?.ruleContentLayout?.setBackgroundColor(mainStyleShareViewModel.navigationBackgroundColor)
        binding?.ruleFooterLayout?.setBackgroundColor(mainStyleShareViewModel.navigationBackgroundColor)
        binding?.iconImage?.let { iv -> ImageViewCompat.setImageTintList(iv, ColorStateList.valueOf(mainStyleShareViewModel.navigationTintColor)) }
        binding?.backIcon?.let { iv -> ImageViewCompat.setImageTintList(iv, ColorStateList.valueOf(mainStyleShareViewModel.navigationTintColor)) }
        binding?.titleText?.setTextColor(mainStyleShareViewModel.globalTextColor)
        binding?.searchEditText?.setTextColor(mainStyleShareViewModel.globalTextColor)
        binding?.searchEditText?.setHintTextColor(mainStyleShareViewModel.navigationTintColor)
        binding?.subtitleText?.setTextColor(mainStyleShareViewModel.navigationTintColor)
        // 底部搜尋條
        val bottom = binding?.bottomLayout?.background
        // Only a GradientDrawable background gets recolored; any other drawable type keeps its
        // color.
        if (bottom is android.graphics.drawable.GradientDrawable) {
            bottom.setColor(mainStyleShareViewModel.globalBackgroundColor)
        }
        // Toolbar 搜尋按鈕圖示
        binding?.toolbar?.menu?.findItem(R.id.menu_item_search)?.actionView?.findViewById<ImageView>(R.id.icon)
            ?.let { iv -> ImageViewCompat.setImageTintList(iv, ColorStateList.valueOf(mainStyleShareViewModel.navigationTintColor)) }
        // 側邊索引欄
        binding?.sideBarView?.invalidate()
    }

                /**
                 * Given to ReferenceDetailViewModel as its share callback. It starts an
                 * ACTION_SEND intent for plain text directly, without a chooser.
                 */
                private fun shareContent(shareContent: String) {
                    val share = Intent()
                    share.action = Intent.ACTION_SEND
                    share.putExtra(Intent.EXTRA_TEXT, shareContent)
                    share.type = "text/plain"
                    startActivity(share)
                }

                private fun copyToClipboard(copyContent: String) {
                    // The service is cast to a nullable type, so a null service skips setting the
                    // clip, while the toast is still shown.
                    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                    val clip = ClipData.newPlainText("attach", copyContent)
                    clipboard?.setPrimaryClip(clip)
                    MainApplication.instance.mainScreen?.showToast("複製完成")
                }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = AdministrativeRuleDetailFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // countInterstitialAd runs every time the view is destroyed, before the binding is
        // released.
        CommonUtils.instance.countInterstitialAd()
        adapter = null
        searchController = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClicks()
        setupSearch()
        // The list is set up before the load starts, so the adapter already exists when onSuccess
        // hands it the items.
        setupRecycler(true)

        loadReferenceDetail()
        applyTheme()
    }

    private fun setupRecycler(enable: Boolean) {
        // Without a binding it returns before creating an adapter, and every later adapter?.let
        // does nothing.
        val rv = binding?.recyclerView ?: return
        // A span count of 1 gives a single column.
        rv.layoutManager = NpaGridLayoutManager(rv.context, 1)
        adapter = SectionIndexAdapter(rv, this).also { rv.adapter = it }
        rv.isEnabled = enable
        // 綁定側邊索引欄位點擊，滾到對應索引
        binding?.sideBarView?.setOnTouchLetterChangeListener(object :
            RecyclerViewSideBarView.OnTouchLetterChangeListener {
            // The side bar reports an adapter position, and both scrollToPosition and scrollToPositionWithOffset receive that same
            // position with offset 0. Its sections come from the adapter's indexes, which are set
            // in onSuccess.
            override fun onLetterChanged(position: Int) {
                adapter?.recyclerView?.apply {
                    // 直接依索引定位
                    scrollToPosition(position)
                    // 進一步以 GridLayoutManager 精準對齊
                    val lm = layoutManager as? NpaGridLayoutManager
                    lm?.scrollToPositionWithOffset(position, 0)
                }
            }
        })
    }

    private fun setupSearch() {
        // Any exception during setup is only printed. searchController can then stay null, and
        // openSearch passes a null edit text to the main screen.
        try {
            binding?.let {
                searchController = GjSearchBar(
                    referenceViewModel,
                    it.bottomLayout,
                    it.toolbar,
                    it.searchEditText,
                    it.subtitleText
                )
                it.toolbar.title = null
                it.toolbar.inflateMenu(R.menu.search_bar_menu)
                searchController?.bindCancelClick()
                searchController?.bindListeners()
                // Each query update sets the adapter highlight with 模糊 precision and then calls h.
                // If there is no adapter yet, the update is skipped.
                referenceViewModel.lawTitleQuery.observe(viewLifecycleOwner) { searchContent ->
                    adapter?.let { a ->
                        a.setHighlight(
                            searchContent,
                            ReferenceFactory.SearchPrecision.模糊
                        )
                        a.notifyDataSetChanged()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupClicks() {
        // The icon image hides the main screen's menu, and the back icon hands the search edit
        // text to the main screen.
        binding?.iconImage?.setOnClickListener { view -> openMainMenu(view) }
        binding?.backIcon?.setOnClickListener { openSearch(it) }
    }

    private fun openMainMenu(view: View) {
        MainApplication.instance.mainScreen?.openDrawer()
    }

    private fun openSearch(view: View) {

        MainApplication.instance.mainScreen?.showKeyboard(searchController?.getEditText())
    }

    private fun loadReferenceDetail() {
        // This non-null cast throws if the fragment was not created through newInstance.
        val referenceDetail =
            arguments?.getSerializable("referenceDetail") as ReferenceDetail

        ServiceFactory(requireContext())
            .createReferenceRepository()
            .submitDetail(
                referenceDetail,
                object : ResultCallback<ReferenceDetailResponse> {
                    override fun onSuccess(response: ReferenceDetailResponse?) {
                        // A late response is dropped when isRemoving returns true or when the fragment
                        // no longer has a context.
                        detailRetried = false
                        if (isRemoving) return
                        if (context == null) return
                        // Backs the data binding. response is asserted non-null here, and every
                        // later line relies on that.
                        detailViewModel =
                            ReferenceNumberViewModel(response!!)
                        binding?.setViewModel(detailViewModel)
						binding?.iconImage?.visibility = View.VISIBLE
						binding?.backIcon?.visibility = View.VISIBLE

                        // The order sets the adapter positions: the title item is always at 0, the
                        // contents follow in response order, then each attachment. For example, 3
                        // contents and 2 attachments give positions 1–3 and 4–5.
                        val items = ArrayList<ViewModel>()
                        
                        // 初始化 ViewModel
                        val referenceRepository = ServiceFactory(requireContext()).createBookMarkRepository()
                        // Related-act, share and copy actions are passed in as lambdas, so the
                        // view model reaches the main screen and clipboard only through this
                        // fragment.
                        referenceTitleItemViewModel = ReferenceDetailViewModel(
                            referenceRepository,
                            speechShareViewModel,
                            response,
                            response.number,
                            { relatedAct -> MainApplication.instance.mainScreen?.showRelatedAct(relatedAct) },
                            { content -> shareContent(content) },
                            { copyContent -> copyToClipboard(copyContent) }
                        )
                        items.add(referenceTitleItemViewModel)
                        
                        // Null contents add no items.
                        items += response.contents?.map { ReferenceContentViewModel(it) }.orEmpty()
                        // 將附件視為一個大項 section
                        response.attachments?.forEach { att ->
                            items.add(
                                AttachmentViewModel(
                                    att
                                )
                            )
                        }

						// With no adapter, the items are discarded and the side bar gets no
						// sections.
						adapter?.let { a ->
                            a.replaceItems(items)
							if (binding?.progressBar?.isShown == true) {
								binding?.progressBar?.visibility = View.GONE
							}

							// 設置側邊索引
							binding?.sideBarView?.setSections(a.indexes)
                        }
                        // Registered only here because observeTitleData reads the view model
                        // assigned a few lines above. A repeated load runs this block again.
                        if (view == null) return
                        observeShareData()
                        observeTitleData()
                        binding?.progressBar?.visibility = View.GONE
                    }

                    // Any thrown failure shows the generic internet error and clears the progress
                    // bar.
                    override fun onError(t: Throwable) {
                        detailRetried = false
                        MainApplication.instance.mainScreen?.showToast(context?.getString(R.string.internet_error))
                        binding?.progressBar?.visibility = View.GONE
                    }

                    override fun onStatus(statusCode: Int, message: String?, flag: Boolean) {
                        binding?.progressBar?.visibility = View.GONE
                        // A status code of 999 runs the whole load again with the same argument,
                        // once per load, while the fragment has a context, and any other code (or
                        // a repeated 999) shows the server message as a toast.
                        if (statusCode == 999 && !detailRetried) {
                            detailRetried = true
                            if (context != null) loadReferenceDetail()
                        } else {
                            detailRetried = false
                            MainApplication.instance.mainScreen?.showToast(message)
                        }
                    }
                }
            )

    }


}
