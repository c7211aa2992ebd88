/*
 * Shows one favourited reference, taken from the FavReferenceDetail argument: it fetches the full
 * detail from the reference repository and renders it through ReferenceAdapter in a one-column
 * list with a side index bar. onViewCreated wires the buttons, the search bar and the adapter,
 * starts the detail request and paints the theme. A successful response binds the adapter, fills
 * the side bar sections and only then starts observing style changes. Highlight edits are saved as
 * the adapter's whole highlight list for the folder and content IDs, and every request first
 * derives a type code from objType, number and pCode.
 */
package com.lornemex.campus.lite.main.act.mark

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
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.FavReferenceDetailFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.SpeechShareViewModel
import com.lornemex.campus.lite.main.act.customView.FavReferenceHighlightTextView
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView
import com.lornemex.campus.lite.main.act.feature.MissionViewModel
import com.lornemex.campus.lite.main.favorite.ReferenceAdapter
import com.lornemex.campus.lite.main.search.RuleSearchBar
import com.lornemex.campus.lite.main.search.SearchShareViewModel
import com.lornemex.campus.lite.model.SpeechDataListInfo
import com.lornemex.campus.lite.model.api.request.AddHighlightBean
import com.lornemex.campus.lite.model.api.request.BookMarkAddBean
import com.lornemex.campus.lite.model.api.request.bean.FavReferenceDetail
import com.lornemex.campus.lite.model.api.request.bean.HighlightInfo
import com.lornemex.campus.lite.model.api.request.bean.ReferenceDetail
import com.lornemex.campus.lite.model.api.response.ReferenceDetailResponse
import com.lornemex.campus.lite.model.api.response.bean.ReferenceRelateActData
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.ReferenceRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.CommonUtils

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ReferenceMarkFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through ?. so
     * network callbacks that arrive after the view is destroyed leave the UI untouched.
     */
    private var binding: FavReferenceDetailFragmentBinding? = null
    /**
     * Assigned in setupSearchBar; stays null if that setup throws, in which case the clear icon
     * passes a null edit text.
     */
    private var searchBarController: RuleSearchBar? = null
    /**
     * Created in setupAdapter; its getHighlights list is what every highlight save request sends
     * as markList, so local edits must go through it.
     */
    private var adapter: ReferenceAdapter? = null
    /**
     * These view models come from sharedViewModel, so theme colours, speech playback and the
     * search query are shared with other fragments of the same activity.
     */
    private val styleViewModel: MainStyleShareViewModel by sharedViewModel()
    private val speechViewModel: SpeechShareViewModel by sharedViewModel()
    private val searchViewModel: SearchShareViewModel by sharedViewModel()

    companion object {
        // The argument key "favReferenceDetail" must match the key read back in
        // loadReferenceDetail, onConfirm and removeHighlight.
        fun newInstance(
            favReferenceDetail: FavReferenceDetail
        ): ReferenceMarkFragment {
            return ReferenceMarkFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("favReferenceDetail", favReferenceDetail)
                }
            }
        }
    }

    /**
     * Reads the current colours from styleViewModel each time, so it can run at view creation and
     * again on every themeChannel emission; it does nothing while binding is null.
     */
    private fun applyThemeColors() {
        binding?.contentLayout?.setBackgroundColor(styleViewModel.navigationBackgroundColor)
        binding?.relatedLayout?.setBackgroundColor(styleViewModel.navigationBackgroundColor)
        binding?.collapseIcon?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleViewModel.navigationTintColor))
        }
        binding?.clearIcon?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleViewModel.navigationTintColor))
        }
        binding?.emptyText?.setTextColor(styleViewModel.globalTextColor)

        // 搜尋欄
        binding?.searchInput?.setTextColor(styleViewModel.globalTextColor)
        binding?.searchInput?.setHintTextColor(styleViewModel.navigationTintColor)
        binding?.titleText?.setTextColor(styleViewModel.navigationTintColor)
        // Only a GradientDrawable background gets the new fill colour; any other drawable type
        // keeps its own.
        val searchBackground = binding?.searchLayout?.background
        if (searchBackground is GradientDrawable) {
            searchBackground.setColor(styleViewModel.globalBackgroundColor)
        }
        // The icon sits in the action view of the menu inflated by setupSearchBar, so it is found
        // only because onViewCreated runs setupSearchBar before this method.
        binding?.toolbar?.menu?.findItem(R.id.menu_item_search)?.actionView
            ?.findViewById<ImageView>(R.id.icon)
            ?.let {
                ImageViewCompat.setImageTintList(
                    it,
                    ColorStateList.valueOf(MainStyleShareViewModel().navigationTintColor)
                )
            }
        // The share icon uses inverted colours: the tint colour as its background and the
        // background colour as its image tint.
        binding?.shareIcon?.setBackgroundColor(styleViewModel.globalTintColor)
        binding?.shareIcon?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleViewModel.globalBackgroundColor))
        }

        // Forces the side bar to redraw after the colour change.
        binding?.sideBar?.invalidate()
    }

    /**
     * Derives the type code and returns before showing progress if none is found. If objectType
     * equals the Act code, a non-empty number gives Article (for example number "12") and an empty
     * one gives Act. Otherwise pCode must equal some MarkType code, or nothing is sent.
     */
    private fun addBookmark(pCode: String, objectType: String, number: String) {
        val type = when {
            objectType == MarkType.Act.code -> {
                when {
                    number.isNotEmpty() -> MarkType.Article
                    else -> MarkType.Act
                }.code
            }

            else -> MarkType.values().find { it.code == pCode }?.code
        } ?: return
        // The progress bar is shown before the request, and each of the three callbacks hides it.
        binding?.progressBar?.visibility = View.VISIBLE
        val request = BookMarkAddBean(
            pCode = pCode,
            objType = objectType,
            number = number,
            tempKey = type
        )
        ServiceFactory(requireContext())
            .createBookMarkRepository().addBookMark(request, object : ResultCallback<Any> {
                override fun onSuccess(data: Any?) {
                    binding?.progressBar?.visibility = View.GONE
                    MainApplication.instance.mainScreen?.showHeartToast()
                }

                override fun onStatus(status: Int, message: String?, isHide: Boolean) {
                    binding?.progressBar?.visibility = View.GONE
                    // Status 999 re-issues the same request with the same arguments. Other
                    // statuses show the server message, or the generic add-to-folder failure
                    // string when the message is null or empty.
                    if (status == 999) {
                        addBookmark(pCode, objectType, number)
                    } else {
                        MainApplication.instance.mainScreen?.showToast(
                            if (message.isNullOrEmpty()) {
                                context?.getString(R.string.favorite_item_add_folder_fail)
                            } else {
                                message
                            }
                        )
                    }
                }

                override fun onError(t: Throwable) {
                    binding?.progressBar?.visibility = View.GONE
                    MainApplication.instance.mainScreen?.showToast(
                        context?.getString(R.string.favorite_item_add_folder_fail)
                    )
                }
            })
    }

    /**
     * The cast on the argument requires newInstance to have been used. The request is sent only
     * when a type code can be derived; otherwise no callback runs and the progress bar keeps its
     * current state.
     */
    private fun loadReferenceDetail() {
        val favReferenceDetail = arguments?.getSerializable("favReferenceDetail") as FavReferenceDetail
        val callback = object : ResultCallback<ReferenceDetailResponse> {
            override fun onSuccess(data: ReferenceDetailResponse?) {
                // Returns early when isRemoving is true or the fragment has lost its context, so a late
                // response binds nothing.
                if (isRemoving || context == null) return
                binding?.collapseIcon?.visibility = View.VISIBLE
                binding?.clearIcon?.visibility = View.VISIBLE

                data?.let {
                    binding?.emptyText?.let { textView ->
                        textView.text = if (it.pCode == ReferenceRepository.ReferenceType.jyi.name) {
                            String.format("釋字第 %s 號", it.number)
                        } else {
                            it.number
                        }
                    }
                    // The adapter is bound before observeViewModels, so theme and text-size
                    // emissions always refresh a list that already has content.
                    adapter?.bindReference(favReferenceDetail, it)
                    binding?.progressBar?.visibility = View.GONE
                    observeViewModels()
                    // Sections are read from the adapter only after bindReference, so the side bar
                    // matches the loaded data.
                    adapter?.titleAndPositions?.let {
                        binding?.sideBar?.setSections(Pair(it.first.toMutableList(), it.second.toMutableList()))
                    }
                }
            }

            override fun onStatus(status: Int, message: String?, isHide: Boolean) {
                binding?.progressBar?.visibility = View.GONE

                // Status 999 calls the whole method again, which re-reads the argument and builds
                // a fresh callback.
                if (status == 999) {
                    loadReferenceDetail()
                } else {
                    MainApplication.instance.mainScreen?.showToast(message)
                }
            }

            override fun onError(t: Throwable) {
                MainApplication.instance.mainScreen?.showToast(context?.getString(R.string.internet_error))
                binding?.progressBar?.visibility = View.GONE
            }
        }

        // Same derivation as addBookmark, except a null number also counts as empty: an Act object
        // with a null or empty number gives Act, otherwise Article; other objects are matched by
        // pCode.
        val type = when {
            favReferenceDetail.objType == MarkType.Act.code -> {
                when {
                    favReferenceDetail.number.isNullOrEmpty() -> MarkType.Act
                    else -> MarkType.Article
                }
            }

            else -> MarkType.values().find { it.code == favReferenceDetail.pCode }
        }?.code
        if (type != null) {

            ServiceFactory(requireContext())
                .createReferenceRepository().submitDetail(
                    ReferenceDetail(
                        number = favReferenceDetail.number,
                        pCode = favReferenceDetail.pCode,
                        objType = favReferenceDetail.objType,
                        date = favReferenceDetail.date,
                        content = favReferenceDetail.content,
                        tempKey = type,
                        // 最愛資料夾 與 筆記內容 的 ID
                        folderId = favReferenceDetail.folderId,
                        contentId = favReferenceDetail.contentId
                    ), callback
                )
        }
    }

    /**
     * Builds the list with a one-column NpaGridLayoutManager, the adapter and its callbacks, and
     * links the side bar to the list; the flag only sets the list's enabled state.
     */
    private fun setupAdapter(isEnableHighlight : Boolean) {
        binding?.referenceList?.let {
            it.layoutManager = NpaGridLayoutManager(it.context, 1)
            adapter = ReferenceAdapter(object : BookMarkCallback {
                override fun onTitleClick(content: String) {
                    // Copies the tapped text as plain text with the label "attach", then shows a
                    // confirmation toast.
                    val clipboard =
                        it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                    val clip = ClipData.newPlainText("attach", content)
                    clipboard?.setPrimaryClip(clip)
                    MainApplication.instance.mainScreen?.showToast("複製完成")
                }

                override fun onSpeechPlay(speechDataListInfo: SpeechDataListInfo) {
                    speechViewModel.setSpeakGoData(speechDataListInfo)
                }

                // Returns without calling uploadResultEvent when the argument is missing or no
                // type code can be derived. Otherwise it uploads the adapter's entire current
                // highlight list, not only the change.
                override fun onConfirm(uploadResultEvent: (Boolean) -> Unit) {
                    // 1. 判斷目前 type
                    val favReferenceDetail = arguments?.getSerializable("favReferenceDetail") as? FavReferenceDetail
                        ?: return
                    val type = when {
                        favReferenceDetail.objType == MarkType.Act.code -> {
                            when {
                                favReferenceDetail.number.isNullOrEmpty() -> MarkType.Act
                                else -> MarkType.Article
                            }
                        }

                        else -> MarkType.values().find { it.code == favReferenceDetail.pCode }
                    }?.code ?: return
                    // 2. 保存 mark
                    val request = AddHighlightBean(
                        folderId = favReferenceDetail.folderId,
                        contentId = favReferenceDetail.contentId,
                        tempKey = type,
                        highlights = adapter?.highlights
                    )
                    binding?.progressBar?.visibility = View.VISIBLE
                    val serviceFactory = ServiceFactory(requireContext())
                    // UploadResultCallback reports true on success and false on any status or
                    // error, then hides the progress bar.
                    serviceFactory.createBookMarkRepository().addHighlight(
                        request,
                        UploadResultCallback(uploadResultEvent, this@ReferenceMarkFragment, it)
                    )
                }

                // Sends data as plain text through an ACTION_SEND intent.
                override fun onDelete(data: String) {
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, data)
                        type = "text/plain"
                    }
                    startActivity(sendIntent)
                }

                override fun onRelatedClick(data: ReferenceRelateActData) {
                    MainApplication.instance.mainScreen?.showRelatedAct(data)
                }

                // For the voc, court, reso, prec, gj, forum and ar types, Guest and FreeMember
                // users get showNetworkError with the bookmark folder tip name, and subscribers or
                // trial members get showAddToFolder. For any other pCode, Guest dismisses the dialog,
                // FreeMember calls addBookmark and subscribers call showAddToFolder. Unlisted user types
                // do nothing.
                override fun onDetailOpen(pCode: String, objectType: String, number: String) {
                    if (
                        pCode == ReferenceRepository.ReferenceType.voc.name
                        || pCode == ReferenceRepository.ReferenceType.court.name
                        || pCode == ReferenceRepository.ReferenceType.reso.name
                        || pCode == ReferenceRepository.ReferenceType.prec.name
                        || pCode == ReferenceRepository.ReferenceType.gj.name
                        || pCode == ReferenceRepository.ReferenceType.forum.name
                        || pCode == ReferenceRepository.ReferenceType.ar.name
                    ) {
                        when (UserTypeUtil.getUserType()) {
                            UserTypeUtil.UserTypeEnum.Guest,
                            UserTypeUtil.UserTypeEnum.FreeMember -> {
                                MainApplication.instance.mainScreen?.showNetworkError(MissionViewModel.TipType.書籤資料夾.name)
                            }

                            UserTypeUtil.UserTypeEnum.ProSubscriber,
                            UserTypeUtil.UserTypeEnum.VipSubscriber,
                            UserTypeUtil.UserTypeEnum.EfficientSubscriber,
                            UserTypeUtil.UserTypeEnum.TrialMember,
                            UserTypeUtil.UserTypeEnum.LearningSubscriber -> {
                                MainApplication.instance.mainScreen?.showAddToFolder(
                                    pCode,
                                    objectType,
                                    number
                                )
                            }

                            else -> {}
                        }
                    } else {
                        when (UserTypeUtil.getUserType()) {
                            UserTypeUtil.UserTypeEnum.Guest -> {
                                MainApplication.instance.mainScreen?.dismissDialog()
                            }

                            UserTypeUtil.UserTypeEnum.FreeMember -> {
                                addBookmark(pCode, objectType, number)
                            }

                            UserTypeUtil.UserTypeEnum.ProSubscriber,
                            UserTypeUtil.UserTypeEnum.VipSubscriber,
                            UserTypeUtil.UserTypeEnum.EfficientSubscriber,
                            UserTypeUtil.UserTypeEnum.TrialMember,
                            UserTypeUtil.UserTypeEnum.LearningSubscriber -> {
                                MainApplication.instance.mainScreen?.showAddToFolder(
                                    pCode,
                                    objectType,
                                    number
                                )
                            }

                            else -> {}
                        }
                    }
                }

                // Toggles the card. Its click listener is set only while the card is visible and
                // cleared when it hides, so a tap removes the highlight at the index from the most
                // recent click.
                override fun onHighlightClick(
                    rule: FavReferenceHighlightTextView,
                    index: Int
                ) {
                    binding?.cardView?.let { cardView ->
                        if (cardView.isShown) {
                            cardView.visibility = View.GONE
                            cardView.setOnClickListener(null)
                        } else {
                            cardView.visibility = View.VISIBLE
                            cardView.setOnClickListener {
                                removeHighlight(cardView, rule, index)
                            }
                        }
                    }
                }
            })
            it.adapter = adapter
            it.isEnabled = isEnableHighlight
            // Each side bar position is forwarded to the list. The layout manager call runs only
            // through a safe cast, which always succeeds here because the manager is set a few
            // lines above.
            binding?.sideBar?.setOnTouchLetterChangeListener(object : RecyclerViewSideBarView.OnTouchLetterChangeListener {
                override fun onLetterChanged(position: Int) {
                    val recyclerView = it
                    recyclerView.scrollToPosition(position)
                    // 如是需要對齊它的 item 的頂部
                    val layoutManager = recyclerView.layoutManager
                    (layoutManager as? NpaGridLayoutManager)?.scrollToPositionWithOffset(position,0)
                }
            })
        }
    }

    // Removes the chosen highlight and uploads the remaining list; restores it if the upload fails
    private fun removeHighlight(
        cardView: MaterialCardView,
        rule: FavReferenceHighlightTextView,
        index: Int
    ) {
        // The card is hidden first. With a null rule nothing else happens, so no highlight is
        // removed.
        cardView.visibility = View.GONE
        if (rule == null) return
        // The item is kept before removal so the failure callbacks can put it back; index must be
        // within highlightList.
        val highlight: HighlightInfo = rule.highlightList[index]
        rule.highlightList.removeAt(index)
        rule.applyHighlights()
        // Removal from the adapter's list is by equality, so the markList sent below no longer
        // contains this highlight. If the argument or type code is missing afterwards, the local
        // removal stays and nothing is uploaded.
        adapter?.highlights?.remove(highlight)
        val favReferenceDetail = arguments?.getSerializable("favReferenceDetail") as? FavReferenceDetail
            ?: return
        val type = when {
            favReferenceDetail.objType == MarkType.Act.code -> {
                when {
                    favReferenceDetail.number.isNullOrEmpty() -> MarkType.Act
                    else -> MarkType.Article
                }
            }

            else -> MarkType.values().find { it.code == favReferenceDetail.pCode }
        }?.code ?: return
        val request = AddHighlightBean(
            folderId = favReferenceDetail.folderId,
            contentId = favReferenceDetail.contentId,
            tempKey = type,
            highlights = adapter?.highlights
        )
        binding?.progressBar?.visibility = View.VISIBLE
        ServiceFactory(requireContext())
            .createBookMarkRepository().addHighlight(request, object : ResultCallback<Any> {
                override fun onSuccess(data: Any?) {
                    binding?.progressBar?.visibility = View.GONE
                }

                override fun onError(t: Throwable) {
                    // The restored highlight is appended at the end, not at its old index:
                    // removing index 0 of [A, B, C] and then failing leaves [B, C, A].
                    rule.highlightList.add(highlight)
                    rule.applyHighlights()
                    adapter?.highlights?.add(highlight)
                    binding?.progressBar?.visibility = View.GONE
                    cardView.context?.let {
                        MainApplication.instance.mainScreen?.showToast(
                            it.getString(R.string.internet_error)
                        )
                    }
                }

                // Any status is handled like an error here: the highlight is restored and the
                // server message is shown. Unlike the loaders, there is no special case for 999.
                override fun onStatus(status: Int, message: String?, isHide: Boolean) {
                    rule.highlightList.add(highlight)
                    rule.applyHighlights()
                    adapter?.highlights?.add(highlight)
                    binding?.progressBar?.visibility = View.GONE
                    MainApplication.instance.mainScreen?.showToast(message)
                }
            })
    }

    /**
     * Collapse hides the main screen menu; clear hands the search bar's edit text to the main
     * screen, or null if the search bar was never built.
     */
    private fun setupClickListeners() {
        binding?.collapseIcon?.setOnClickListener {
            MainApplication.instance.mainScreen?.openDrawer()
        }
        binding?.clearIcon?.setOnClickListener {
            MainApplication.instance.mainScreen?.showKeyboard(
                searchBarController?.getEditText()
            )
        }
    }

    /**
     * Exceptions while building the search bar are only printed, which leaves searchBarController
     * null. The judgmentQuery observer reads the adapter field when it fires; LiveData delivers
     * only once the view lifecycle is started, which is after setupAdapter has run in
     * onViewCreated.
     */
    private fun setupSearchBar() {
        try {
            binding?.let { bind ->
                searchBarController = RuleSearchBar(
                    searchShareViewModel = searchViewModel,
                    searchConstraintLayout = bind.searchLayout,
                    searchBar = bind.toolbar,
                    searchEditText = bind.searchInput,
                    searchTextView = bind.titleText
                ).also { searchAdvanceBar ->
                    bind.toolbar.setTitle(null)
                    // This inflated menu holds the search icon that applyThemeColors tints later.
                    bind.toolbar.inflateMenu(R.menu.search_bar_menu)
                    searchAdvanceBar.bindCancelClick()
                    searchAdvanceBar.bindListeners()
                }
                searchViewModel.judgmentQuery.observe(viewLifecycleOwner) {
                    // The adapter gets the new search word first, then h() is called on it.
                    adapter?.searchWord = it
                    adapter?.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * If the card is showing, it is hidden and its removal listener cleared, as in
     * onHighlightClick; otherwise the main screen is asked to show this fragment. Nothing happens
     * before the view exists.
     */
    fun toggleSearchPanel() {
        binding?.cardView?.let {
            if (it.isShown) {
                it.visibility = View.GONE
                it.setOnClickListener(null)
            } else {
                MainApplication.instance.mainScreen?.removeFragment(this@ReferenceMarkFragment)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container itself.
        binding = FavReferenceDetailFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Counts toward the interstitial ad each time this view is destroyed, before the binding
        // is released.
        CommonUtils.instance.countInterstitialAd()
        binding = null
        adapter = null
        searchBarController = null
    }

    /**
     * Order matters: setupSearchBar must precede applyThemeColors so the menu icon exists, and
     * setupAdapter must precede loadReferenceDetail because the response binds the adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupSearchBar()
        setupAdapter(true)
        loadReferenceDetail()
        applyThemeColors()
    }

    /**
     * Called from the detail load's success path. A text-size change only refreshes the adapter; a
     * theme change repaints the whole screen, sets the list background and then refreshes the
     * adapter.
     */
    private fun observeViewModels() {
        styleViewModel.textSizeChannel.observe(viewLifecycleOwner) { _ ->
            adapter?.apply {
                notifyDataSetChanged()
            }
        }

        styleViewModel.themeChannel.observe(viewLifecycleOwner) {
            applyThemeColors()
            adapter?.let { adp ->
                binding?.referenceList?.setBackgroundColor(styleViewModel.globalBackgroundColor)
                adp.notifyDataSetChanged()
            }
        }
    }

    /**
     * A nested class, not an inner one, so it holds the fragment explicitly. It reaches the
     * private binding through that reference and always reports the outcome before hiding the
     * progress bar.
     */
    private class UploadResultCallback(
        private val uploadResultEvent: (Boolean) -> Unit,
        private val fragment: ReferenceMarkFragment,
        private val recyclerView: RecyclerView
    ) : ResultCallback<Any> {
        override fun onSuccess(data: Any?) {
            uploadResultEvent(true)
            fragment.binding?.progressBar?.visibility = View.GONE
        }

        override fun onStatus(status: Int, message: String?, isHide: Boolean) {
            uploadResultEvent(false)
            fragment.binding?.progressBar?.visibility = View.GONE
            MainApplication.instance.mainScreen?.showToast(message)
        }

        override fun onError(t: Throwable) {
            uploadResultEvent(false)
            fragment.binding?.progressBar?.visibility = View.GONE
            // The error toast text is resolved through the list's context, and the toast is
            // skipped when that context is null.
            recyclerView.context?.let {
                MainApplication.instance.mainScreen?.showToast(
                    it.getString(R.string.internet_error)
                )
            }
        }
    }
}
