/*
 * Shows one reference's detail screen: a search bar, a single-column list with a letter side bar,
 * and header and footer buttons. newInstance stores a ReferenceDetail in the arguments, and
 * loadReference reads it back to fetch the full record asynchronously. On success the fetched
 * record becomes a title item, one content item and any attachment items, which replace the
 * adapter's contents. Only after that are the style and toast observers attached, because the
 * toast observer reads the title view model, which is assigned in that same callback.
 * Activity-scoped shared view models supply the search query, the colors and text size, and the
 * speech model.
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
import com.lornemex.campus.lite.binding.PrecDetailBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.SpeechShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.main.search.HistorySearchController
import com.lornemex.campus.lite.main.search.SearchShareViewModel
import com.lornemex.campus.lite.model.api.request.bean.ReferenceDetail
import com.lornemex.campus.lite.model.api.response.ReferenceDetailResponse
import com.lornemex.campus.lite.model.api.response.bean.ReferenceContent
import com.lornemex.campus.lite.repository.ReferenceFactory
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.CommonUtils
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PrecedentDetailFragment : Fragment() {

    companion object {

        /**
         * The argument key written here must match the one read in loadReference, which casts the
         * stored value straight back to ReferenceDetail.
         */
        fun newInstance(referenceDetail: ReferenceDetail): PrecedentDetailFragment {

            return PrecedentDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("referenceDetail", referenceDetail)
                }
            }
        }
    }

    private val mainStyleShareViewModel: MainStyleShareViewModel by sharedViewModel()
    private val speechShareViewModel: SpeechShareViewModel by sharedViewModel()
    @get:JvmName("searchViewModelDelegate")
    private val searchViewModel: SearchShareViewModel by sharedViewModel()

    /**
     * Both lateinit view models are assigned only inside the fetch success callback, so nothing
     * may read them before a successful response.
     */
    private lateinit var viewModel: ReferenceNumberViewModel2
    private lateinit var referenceTitleItemViewModel: ReferenceDetailViewModel
    /**
     * Stays null until setupRecyclerView runs; every use goes through ?. so earlier calls are
     * skipped.
     */
    private var adapter: SectionIndexAdapter? = null
    private var detailRetried = false
    private var searchController: HistorySearchController? = null

    /**
     * Holds a value only between onCreateView and onDestroyView, so fetch callbacks that arrive
     * after the view is gone find null and skip their UI work.
     */
    private var binding: PrecDetailBinding? = null
    private fun getBinding(): PrecDetailBinding? {
        return binding
    }

    private fun getShareViewModel(): MainStyleShareViewModel {
        return mainStyleShareViewModel
    }

    private fun getSearchViewModel(): SearchShareViewModel {
        return searchViewModel
    }

    private fun getSpeechViewModel(): SpeechShareViewModel {
        return speechShareViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PrecDetailBinding.inflate(inflater, container, false)
        return getBinding()?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, before the binding is dropped.
        CommonUtils.instance.countInterstitialAd()
        adapter = null
        searchController = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: setupSearchBar inflates the search menu that applyShareStyle later tints,
        // and setupRecyclerView creates the adapter that the query observer and loadReference
        // fill.
        setupClickListeners()
        setupSearchBar()
        setupRecyclerView(true)
        loadReference()
        applyShareStyle()
    }

    private fun setupSearchBar() {
        // Any exception while building the controller or the menu is printed and swallowed, which
        // leaves searchController null.
        try {

            binding?.let { _binding ->

                searchController = HistorySearchController(
                        searchShareViewModel = getSearchViewModel(),
                        searchConstraintLayout = _binding.bottomLayout,
                        searchBar = _binding.toolbar,
                        searchTextView = _binding.precedentTitle,
                        searchEditText = _binding.searchEditText
                )

                _binding.toolbar.title = null
                _binding.toolbar.inflateMenu(R.menu.search_bar_menu)
                searchController?.bindCancelClick()
                searchController?.bindListeners()

                // Each new query is applied to the current adapter with precision 模糊, followed by
                // notifyDataSetChanged(); nothing happens if the adapter is not yet set.
                getSearchViewModel().formQuery.observe(viewLifecycleOwner) { query ->
                    adapter?.run {
                        setHighlight(query, ReferenceFactory.SearchPrecision.模糊)
                        notifyDataSetChanged()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupClickListeners() {
        binding?.precedentIcon?.setOnClickListener {
            MainApplication.mainScreen?.openDrawer()
        }

        binding?.backIcon?.setOnClickListener {
            // Hands over the search field from the controller; this passes null if search bar
            // setup failed.
            MainApplication.mainScreen?.showKeyboard(searchController?.getSearchEditText())
        }
    }

    private fun observeStyleChanges() {
        // Both observers are registered against viewLifecycleOwner, so they stop with the view.
        getShareViewModel()?.run {

            textSizeChannel.observe(viewLifecycleOwner) {

                adapter?.run {
                    // Passes the whole range, from index zero to the current item count, so every
                    // row is covered after a text size change.
                    notifyItemRangeChanged(0, items.size)
                }
            }

            themeChannel.observe(viewLifecycleOwner) {

                // Recolors the header, footer and search chrome first, then the list background,
                // then the full item range.
                applyShareStyle()
                adapter?.run {
                    recyclerView?.setBackgroundColor(getShareViewModel().globalBackgroundColor)
                    notifyItemRangeChanged(0, items.size)
                }
            }
        }
    }

    private fun observeToasts() {
        referenceTitleItemViewModel.run {

            // Ties the progress bar's visibility to the title view model's bookmarkBusy state.
            this@PrecedentDetailFragment.bindVisibility(bookmarkBusy, binding?.progressBar)
            this@PrecedentDetailFragment.observe(errorCode) { code ->

                if (code != null) {
                    // A non-null code is treated as a string resource id; a null code falls back
                    // to the generic add-to-folder failure text.
                    MainApplication.mainScreen?.showToast(this@PrecedentDetailFragment.context?.getString(code))
                } else {
                    MainApplication.mainScreen?.showToast(this@PrecedentDetailFragment.context?.getString(R.string.favorite_item_add_folder_fail))
                }
            }

            this@PrecedentDetailFragment.observe(messages) { msg ->

                if (msg != null) {
                    // A null message shows the same fallback text as a null error code.
                    MainApplication.mainScreen?.showToast(msg)
                } else {
                    MainApplication.mainScreen?.showToast(this@PrecedentDetailFragment.context?.getString(R.string.favorite_item_add_folder_fail))
                }
            }
        }
    }

    private fun applyShareStyle() {
        // Runs once at view creation and again on each theme change, taking every color from the
        // shared style view model.
        binding?.precedentHeader?.setBackgroundColor(getShareViewModel().navigationBackgroundColor)
        binding?.precedentFooter?.setBackgroundColor(getShareViewModel().navigationBackgroundColor)
        binding?.precedentIcon?.run {
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(getShareViewModel().navigationTintColor))
        }
        binding?.backIcon?.run {
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(getShareViewModel().navigationTintColor))
        }
        binding?.precedentSubtitle?.run {
            setTextColor(getShareViewModel().globalTextColor)
        }
        binding?.searchEditText?.run {
            setTextColor(getShareViewModel().globalTextColor)
        }
        binding?.searchEditText?.run {
            setHintTextColor(getShareViewModel().navigationTintColor)
        }
        binding?.precedentTitle?.run {
            setTextColor(getShareViewModel().navigationTintColor)
        }
        // The search container's background is recolored only when it is a GradientDrawable; any
        // other drawable is left alone.
        binding?.bottomLayout?.background?.run {
            if (this is GradientDrawable) {
                setColor(getShareViewModel().globalBackgroundColor)
            }
        }
        binding?.toolbar?.menu?.run {
            // Looks up the item in the menu that setupSearchBar inflated; if it is absent, the
            // icon keeps its old tint.
            val searchField = findItem(R.id.menu_item_search)?.actionView
            searchField?.findViewById<ImageView>(R.id.icon)?.run {
                ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(getShareViewModel().navigationTintColor))
            }
        }
        binding?.sideBarView?.run {
            // Forces the side bar to redraw with the current colors.
            invalidate()
        }
    }

    private fun loadReference() {

        // Expects the argument stored by newInstance; the cast does not accept a missing value.
        val rd = arguments?.getSerializable("referenceDetail") as ReferenceDetail

        ServiceFactory(requireContext()).createReferenceRepository().submitDetail(rd, object : ResultCallback<ReferenceDetailResponse> {

            override fun onSuccess(response: ReferenceDetailResponse?) {
                detailRetried = false

                // Work happens only when isRemoving is false and the fragment still has a context and
                // a view, since requireContext and viewLifecycleOwner below depend on them.
                if (!isRemoving && context != null && view != null) {

                    viewModel = ReferenceNumberViewModel2(response!!)
                    binding?.setViewModel(viewModel)
                    binding?.precedentIcon?.setVisibility(View.VISIBLE)
                    binding?.backIcon?.setVisibility(View.VISIBLE)

                    // With content and two attachments, the list ends up as 1 title + 1 content +
                    // 2 attachments = 4 items, with the title at index 0.
                    val listItems = ArrayList<ViewModel>()

                    val serviceFactory = ServiceFactory(requireContext())

                    // The link, share and copy callbacks send user actions from the title item
                    // back to the main screen or to this fragment's helpers.
                    referenceTitleItemViewModel = ReferenceDetailViewModel(
                            serviceFactory.createBookMarkRepository(),
                            getSpeechViewModel(),
                            response,
                            response.number,
                            {
                                MainApplication.mainScreen?.showRelatedAct(it)
                            },
                            {
                                shareText(it)
                            },
                            {
                                copyToClipboard(it)
                            }
                    )

                    listItems.add(referenceTitleItemViewModel)

                    listItems.addAll((response.content ?: "").run {

                        // All of the response content is wrapped as one ReferenceContent item with
                        // a fixed heading.
                        val refc = ReferenceContent("判例內容", this)

                        arrayOf(ReferenceContentViewModel(refc))
                    }.toList())

                    response.attachments?.run {
                        forEach {
                            listItems.add(AttachmentViewModel(it))
                        }
                    }

                    adapter?.run {
                        replaceItems(listItems)
                        if (binding?.progressBar?.isShown == true) {
                            binding?.progressBar?.setVisibility(View.GONE)
                        }
                        // The side bar sections come from the adapter's indexes after the items
                        // are replaced.
                        binding?.sideBarView?.setSections(indexes)
                    }

                    // Registered only here, after referenceTitleItemViewModel exists; calling
                    // observeToasts earlier would throw on the uninitialized lateinit property.
                    observeStyleChanges()
                    observeToasts()

                    binding?.progressBar?.setVisibility(View.GONE)
                }
            }

            override fun onError(t: Throwable) {
                // Network failures show a fixed error text, and the progress bar is hidden on
                // every outcome.
                detailRetried = false
                MainApplication.mainScreen?.showToast(context?.getString(R.string.internet_error))
                binding?.progressBar?.setVisibility(View.GONE)
            }

            override fun onStatus(code: Int, msg: String?, authenticationError: Boolean) {

                binding?.progressBar?.setVisibility(View.GONE)
                // Status 999 starts a new fetch with the same arguments, once per load; any other
                // status (or a repeated 999) shows the server message.
                if (code == 999 && !detailRetried) {
                    detailRetried = true
                    if (!isRemoving && context != null && binding != null) {
                        loadReference()
                    }
                } else {
                    detailRetried = false
                    MainApplication.mainScreen?.showToast(msg)
                }
            }
        })
    }

    private fun setupRecyclerView(enable: Boolean) {

        binding?.recyclerView?.run {

            // A span count of one gives a single-column list.
            setLayoutManager(NpaGridLayoutManager(context, 1))

            // The adapter is kept in a field as well as set on the view, so the query, style and
            // fetch code can reach it later.
            val sectionAdapter = SectionIndexAdapter(this, this@PrecedentDetailFragment)
            this@PrecedentDetailFragment.adapter = sectionAdapter
            setAdapter(sectionAdapter)
            setEnabled(enable)

            // A touch on a side bar letter moves the list to the reported position.
            binding?.sideBarView?.setOnTouchLetterChangeListener(object : RecyclerViewSideBarView.OnTouchLetterChangeListener {

                override fun onLetterChanged(position: Int) {

                    this@PrecedentDetailFragment.adapter?.recyclerView
                    // Calls scrollToPosition on the RecyclerView, which is the receiver inside run.
                    scrollToPosition(position)
                    var manager = layoutManager
                    // scrollToPositionWithOffset is called with the touched position and zero only when the layout manager
                    // is the NpaGridLayoutManager set above.
                    if (manager is NpaGridLayoutManager) {
                        manager.scrollToPositionWithOffset(position, 0)
                    }
                }
            })
        }
    }

    private fun shareText(shareContent: String) {

        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, shareContent)
        intent.type = "text/plain"
        // Starts a plain-text ACTION_SEND intent directly, without wrapping it in a chooser.
        startActivity(intent)
    }

    private fun copyToClipboard(copyContent: String) {

        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("attach", copyContent)
        // The clip is set only if the system returned a ClipboardManager, but the confirmation
        // toast is shown either way.
        clipboard?.setPrimaryClip(clip)
        MainApplication.mainScreen?.showToast("複製完成")
    }
}
