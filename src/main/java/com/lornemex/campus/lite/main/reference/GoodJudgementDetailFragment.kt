/*
 * Shows one reference's detail page. The ReferenceDetail comes from the fragment arguments and is
 * sent to the reference service. On success, the response becomes a list of a title view model,
 * content view models and attachment view models, which goes into a SectionIndexAdapter whose
 * section indexes feed the side bar. Shared view models supply the search query, text size and
 * theme, and their observers re-highlight, recolor or rebind the list. The binding is cleared in
 * onDestroyView, so every view access uses safe calls and becomes a no-op once the view is gone.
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
import com.lornemex.campus.lite.binding.GoodJudgementDetailFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.SpeechShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.main.search.LegalSearchBar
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

class GoodJudgementDetailFragment: Fragment() {


    companion object {
        /**
         * The argument is stored under the key "referenceDetail", which loadReferenceDetail reads
         * back and casts, so the two keys must stay identical.
         */
        fun newInstance(referenceDetail: ReferenceDetail): GoodJudgementDetailFragment {
            val fragment = GoodJudgementDetailFragment()
            val bundle = Bundle()
            bundle.putSerializable("referenceDetail", referenceDetail)
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Assigned only in onSuccess, so it must not be read before a detail response has arrived.
     */
    private lateinit var viewModel: ReferenceNumberCacheViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; network callbacks that arrive later
     * see null and skip their view work.
     */
    private var binding: GoodJudgementDetailFragmentBinding? = null
    private var adapter: SectionIndexAdapter? = null
    private var detailRetried = false
    /**
     * Set in onSuccess just before observeFavoriteResults reads it; calling that method before a
     * successful load would throw.
     */
    private lateinit var referenceTitleItemViewModel: ReferenceDetailViewModel

    private val mainStyleShareModel by sharedViewModel<MainStyleShareViewModel>()

    private val speechShareModel by sharedViewModel<SpeechShareViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GoodJudgementDetailFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CommonUtils.countInterstitialAd()
        adapter = null
        searchHelper = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: the search menu is inflated here and the adapter is created before
        // loading, so replaceItems has an adapter and applyThemeColors can find the menu icon to
        // tint.
        setupClickListeners()
        setupSearchBar()
        setupRecyclerView(true)

        loadReferenceDetail()

        applyThemeColors()

    }

    private fun setupClickListeners() {
        binding?.iconView?.setOnClickListener {
            MainApplication.mainScreen?.openDrawer()
        }

        binding?.searchIcon?.setOnClickListener {
            // searchHelper is null if setupSearchBar failed, in which case a null edit text is
            // passed on.
            MainApplication.mainScreen?.showKeyboard(searchHelper?.getEditText())
        }

    }

    private fun setupRecyclerView(enable: Boolean) {
        binding?.recyclerView?.apply {
            // A span count of 1 makes the grid a single column.
            layoutManager = NpaGridLayoutManager(this.context, 1)
            // Inside apply, the bare adapter refers to the RecyclerView's property, so also is
            // used to store the same instance in the fragment field that the other methods use.
            adapter = SectionIndexAdapter(this, this@GoodJudgementDetailFragment).also {
                this@GoodJudgementDetailFragment.adapter = it
            }
            // 設定列表是否啟用
            this.isEnabled = enable

            // The side bar reports the adapter position of the touched section.
            binding?.sideBarView?.setOnTouchLetterChangeListener(object :
                RecyclerViewSideBarView.OnTouchLetterChangeListener {
                override fun onLetterChanged(position: Int) {
                    this@GoodJudgementDetailFragment.adapter?.recyclerView?.run {
                        // The second call, with offset 0, places that item at the top edge; if the
                        // layout manager is not an NpaGridLayoutManager, only the first scroll
                        // happens.
                        scrollToPosition(position)
                        val mLayoutManager = layoutManager as? NpaGridLayoutManager
                        mLayoutManager?.scrollToPositionWithOffset(position, 0)
                    }

                }
            })
        }
    }

    private var searchHelper: LegalSearchBar? = null

    private val searchViewModel by sharedViewModel<SearchShareViewModel>()

    private fun setupSearchBar() {
        // Any exception here is printed and swallowed, which may leave searchHelper null while the
        // rest of onViewCreated still runs.
        try {
            binding?.run {
                searchHelper = LegalSearchBar(searchViewModel, searchLayout, toolbar, searchEditText, titleView)
                toolbar.title = null
                toolbar.inflateMenu(R.menu.search_bar_menu)
                searchHelper?.bindCancelClick()
                searchHelper?.bindListeners()

                // Each query change re-highlights every item with the 模糊 precision and redraws the
                // whole list; before setupRecyclerView sets the adapter, the let skips this.
                searchViewModel.regulationQuery.observe(viewLifecycleOwner) { searchContent ->
                    adapter?.let {
                        it.setHighlight(searchContent, ReferenceFactory.SearchPrecision.模糊)
                        it.notifyDataSetChanged()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadReferenceDetail() {
        // The cast is non-null, so a fragment created without newInstance throws here.
        val referenceDetail = arguments?.getSerializable("referenceDetail") as ReferenceDetail
        // The anonymous callback becomes this inside run and is handed to loadDetail.
        object : ResultCallback<ReferenceDetailResponse> {
            override fun onError(t: Throwable) {
                detailRetried = false
                MainApplication.mainScreen?.showToast(context?.getString(R.string.internet_error))
                binding?.progressBar?.visibility = View.GONE
            }

            override fun onStatus(status: Int, message: String?, backMain: Boolean) {
                binding?.progressBar?.visibility = View.GONE
                // 狀態碼 999 時重新載入
                if (status == 999 && !detailRetried) {
                    // Status 999 repeats the same request with the same argument, once per load,
                    // while the fragment has a context; any other status (or a repeated 999) only
                    // shows the server message.
                    detailRetried = true
                    if (context != null) loadReferenceDetail()
                } else {
                    detailRetried = false
                    MainApplication.mainScreen?.showToast(message)
                }
            }

            override fun onSuccess(response: ReferenceDetailResponse?) {
                detailRetried = false
                // Results that arrive after the fragment starts removal, loses its context or loses
                // its view are dropped.
                if (isRemoving || context == null || view == null) {
                    return
                }
                // The response is forced non-null, so onSuccess expects a body.
                viewModel = ReferenceNumberCacheViewModel(response!!)
                binding?.setViewModel(viewModel)

                binding?.iconView?.visibility = View.VISIBLE
                binding?.searchIcon?.visibility = View.VISIBLE

                // The item order is the title view model at index 0, then the contents in order,
                // then the attachments; for example, 3 contents and 2 attachments give 6 items.
                val list = ArrayList<ViewModel>()

                referenceTitleItemViewModel = ReferenceDetailViewModel(
                    ServiceFactory(requireContext()).createBookMarkRepository(),
                    speechShareModel,
                    response,
                    response.number,
                    { MainApplication.mainScreen?.showRelatedAct(it) },
                    { shareText(it) },
                    { copyToClipboard(it) }
                ).also {
                    list.add(it)
                }
                response.contents?.let {
                    list.addAll(it.map { content ->
                        ReferenceContentViewModel(content)
                    })
                }
                response.attachments?.forEach {
                    list.add(AttachmentViewModel(it))
                }
                adapter?.run {

                    replaceItems(list)
                    if (binding?.progressBar?.isShown == true) {
                        binding?.progressBar?.visibility = View.GONE
                    }

                    // The indexes are read after replaceItems, so the side bar gets sections for
                    // the new list.
                    binding?.sideBarView?.setSections(indexes)

                }
                observeShareState()
                observeFavoriteResults()
                binding?.progressBar?.visibility = View.GONE
            }
        }.run {
            // requireContext throws if the fragment is detached; a status 999 retry runs this only
            // while the fragment has a context.
            ServiceFactory(requireContext()).createReferenceRepository().submitDetail(referenceDetail, this)
        }
    }

    private fun observeShareState() {
        mainStyleShareModel.apply {
            textSizeChannel.observe(viewLifecycleOwner){
                // 刷新列表
                adapter?.run {
                    // A text size change rebinds every row in place without replacing the data.
                    notifyItemRangeChanged(0, items.size)
                }
            }
            themeChannel.observe(viewLifecycleOwner) {
                // 套用主題顏色並刷新列表
                applyThemeColors()
                adapter?.run {
                    // The recycler background is recolored here because applyThemeColors does not
                    // touch it.
                    recyclerView?.setBackgroundColor(mainStyleShareModel.globalBackgroundColor)
                    notifyItemRangeChanged(0, items.size)
                }
            }
        }
    }

    /**
     * 套用主題顏色
     */
    private fun applyThemeColors() {
        binding?.rootLayout?.setBackgroundColor(mainStyleShareModel.navigationBackgroundColor)
        binding?.footerLayout?.setBackgroundColor(mainStyleShareModel.navigationBackgroundColor)

        binding?.iconView?.let {
            ImageViewCompat.setImageTintList(it,ColorStateList.valueOf(mainStyleShareModel.navigationTintColor))
        }

        binding?.searchIcon?.let {
            ImageViewCompat.setImageTintList(it,ColorStateList.valueOf(mainStyleShareModel.navigationTintColor))
        }
        binding?.statusText?.setTextColor(mainStyleShareModel.globalTextColor)
        binding?.searchEditText?.setTextColor(mainStyleShareModel.globalTextColor)
        binding?.searchEditText?.setHintTextColor(mainStyleShareModel.navigationTintColor)
        binding?.titleView?.setTextColor(mainStyleShareModel.navigationTintColor)
        // Only a GradientDrawable background is recolored; any other drawable keeps its color.
        val background = binding?.searchLayout?.background
        if (background is GradientDrawable) {
            background.setColor(mainStyleShareModel.globalBackgroundColor)
        }
        // 搜尋選單圖示
        binding?.toolbar?.menu?.findItem(R.id.menu_item_search)
            ?.actionView?.findViewById<ImageView>(R.id.icon)
            ?.let {
                // Reached only when the menu item, its action view and the icon all exist; a null
                // at any step skips the tint.
                ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(mainStyleShareModel.navigationTintColor))
            }

        // Forces the side bar to redraw after the color change.
        binding?.sideBarView?.invalidate()

    }

    private fun shareText(shareContent: String) {
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.putExtra(Intent.EXTRA_TEXT, shareContent)
        share.type = "text/plain"
        // The intent goes to startActivity directly, with no chooser.
        startActivity(share)
    }

    private fun copyToClipboard(copyContent: String) {
        // The clip is saved with the label "attach"; if the service cast yields null, only the
        // toast appears.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        clipboard?.setPrimaryClip(ClipData.newPlainText("attach", copyContent))
        MainApplication.mainScreen?.showToast("複製完成")
    }


    /**
     * 書籤
     */
    private fun observeFavoriteResults() {
        // The progress bar follows bookmarkBusy, so it reappears while a bookmark operation runs.
        bindVisibility(referenceTitleItemViewModel.bookmarkBusy, binding?.progressBar)
        // A non-null value is treated as a string resource id; null falls back to the generic
        // add-to-folder failure text.
        observe(referenceTitleItemViewModel.errorCode) { value ->
            if (null != value) {
                MainApplication.mainScreen?.showToast(getString(value))
            } else {
                val toast = context?.getString(R.string.favorite_item_add_folder_fail)
                MainApplication.mainScreen?.showToast(toast)
            }
        }
        observe(referenceTitleItemViewModel.messages) { message ->
            if (message != null) {
                MainApplication.mainScreen?.showToast(message)
            } else {
                val toast = context?.getString(R.string.favorite_item_add_folder_fail)
                MainApplication.mainScreen?.showToast(toast)
            }
        }
    }
}
