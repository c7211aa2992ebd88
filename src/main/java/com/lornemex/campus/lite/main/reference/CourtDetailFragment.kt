/*
 * Shows the detail of one reference. The fragment reads a ReferenceDetail from its arguments and
 * requests the full detail through the reference repository. On success it fills a sectioned list
 * with a title row, one row per content entry and one per attachment. onViewCreated sets up the
 * icons, the search bar and an empty adapter before the request starts, so the success callback
 * has an adapter to fill. Observers for style changes and title-row errors are registered only
 * after a successful load, because they need the title view model that the load creates.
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
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.CourtDetailFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.SpeechShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.main.search.CaseSearchBar
import com.lornemex.campus.lite.main.search.SearchShareViewModel
import com.lornemex.campus.lite.model.api.request.bean.ReferenceDetail
import com.lornemex.campus.lite.model.api.response.ReferenceDetailResponse
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ReferenceFactory
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.CommonUtils
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CourtDetailFragment : Fragment() {
    /**
     * Created in setupRecyclerView and stays null if the binding was null at that point; every use
     * goes through ?., so list updates are then skipped.
     */
    private var listAdapter: SectionIndexAdapter? = null
    private val styleViewModel: MainStyleShareViewModel by sharedViewModel()
    private val speechViewModel: SpeechShareViewModel by sharedViewModel()
    private val searchModel: SearchShareViewModel by sharedViewModel()
    private var searchController: CaseSearchBar? = null
    private var detailRetried = false
    /**
     * lateinit and assigned only in onSuccess; observeErrors reads it, so it must run after that
     * assignment.
     */
    private lateinit var referenceTitleItemViewModel: ReferenceDetailViewModel

    /**
     * Set in onCreateView and cleared in onDestroyView; callbacks that arrive after the view is
     * gone see null and do nothing through the ?. chains.
     */
    private var binding: CourtDetailFragmentBinding? = null

    /**
     * Assigned only on a successful load and handed to the binding as its model.
     */
    private lateinit var viewModel: ReferenceNumberHolderViewModel
    companion object ReferenceDetailFragmentFactory {
        /**
         * The key "referenceDetail" must match the one loadReferenceDetail reads back.
         */
        fun newInstance(referenceDetail: ReferenceDetail): CourtDetailFragment {
            val fragment = CourtDetailFragment()

            val bundle = Bundle()
            bundle.putSerializable("referenceDetail", referenceDetail)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = CourtDetailFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CommonUtils.countInterstitialAd()
        listAdapter = null
        searchController = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: the adapter exists before loadReferenceDetail runs, and applyThemeColors
        // runs after setupSearchBar so the inflated search menu is there to tint.
        setupClickListeners()
        setupSearchBar()
        setupRecyclerView(true)
        loadReferenceDetail()

        applyThemeColors()

    }
    // === Click Listener 設定 ===
    private fun setupClickListeners() {
        binding?.imageView1?.setOnClickListener { onBackClick() }
        binding?.imageView2?.setOnClickListener { onShareClick() }
    }

    private fun onBackClick() {
        MainApplication.mainScreen?.navigateBack()
    }

    private fun onShareClick() {
        // Passes the search controller's edit text to the main screen; if setupSearchBar left
        // searchController null, null is passed.
        MainApplication.mainScreen?.showKeyboard(searchController?.getEditText())
    }


    private fun loadReferenceDetail() {
        val referenceDetail = arguments?.getSerializable("referenceDetail") as ReferenceDetail
        val callback = object :ResultCallback<ReferenceDetailResponse>{

            override fun onError(t: Throwable) {
                detailRetried = false
                MainApplication.mainScreen?.showToast(context?.getString(R.string.internet_error))
                // The progress bar is hidden on every outcome so it does not keep spinning after a
                // failed request.
                binding?.progressBar?.visibility = View.GONE
            }

            override fun onStatus(code: Int, message: String?, handled: Boolean) {
                binding?.progressBar?.visibility = View.GONE
                // code 999 asks for the detail to be loaded again, once per load
                if (code == 999 && !detailRetried) {
                    // Each retry builds a new callback and sends the request again with the same
                    // arguments, as long as the fragment still has a context.
                    detailRetried = true
                    if (context != null) loadReferenceDetail()
                } else {
                    detailRetried = false
                    MainApplication.mainScreen?.showToast(message)
                }
            }

            override fun onSuccess(response: ReferenceDetailResponse?) {
                detailRetried = false
                // Returns early when the fragment has no context or no view, so requireContext and
                // viewLifecycleOwner below are not reached without them.
                if(isRemoving || context == null || view == null) return

                viewModel = ReferenceNumberHolderViewModel(response!!)
                binding?.setModel(viewModel)
                binding?.imageView1?.visibility = View.VISIBLE
                binding?.imageView2?.visibility = View.VISIBLE

                //重新賦值
                val items = mutableListOf<ViewModel>()
                // The title row gets the bookmark repository, the speech model, the response and
                // its number, plus three callbacks: related references go to the main screen,
                // while share and copy go to the helpers at the end of this class.
                referenceTitleItemViewModel = ReferenceDetailViewModel(
                        ServiceFactory(requireContext()).createBookMarkRepository() ,
                        speechViewModel ,
                        response,
                        response.number,
                        {  data ->
                            MainApplication.mainScreen?.showRelatedAct(data)
                        },
                        {   value -> shareFromCallback(value) },
                        { value -> copyContentFor(value) } ,
                )
                // Item order is the title at index 0, then the contents in response order, then
                // the attachments; three contents and two attachments give six items, with the
                // attachments at positions 4 and 5.
                items.add(referenceTitleItemViewModel)

                // A null contents list adds nothing instead of failing.
                items.addAll(
                        response.contents?.map {
                            ReferenceContentViewModel(it)
                        } ?: mutableListOf())

                response.attachments?.forEach { info -> items.add(AttachmentViewModel(info)) }


                listAdapter?.let { adapter ->
                    adapter.replaceItems(items)

                    if (binding?.progressBar?.isShown == true) binding?.progressBar?.visibility = View.GONE
                    // Side bar sections are taken from the adapter after replaceItems, so they
                    // match the new item list.
                    binding?.sideBar?.setSections(adapter.indexes)
                }

                // Registered here rather than in onViewCreated because observeErrors needs
                // referenceTitleItemViewModel; every successful load registers them again on
                // viewLifecycleOwner.
                observeStyleChanges()
                observeErrors()

                binding?.progressBar?.visibility = View.GONE
            }

        }

        ServiceFactory(requireContext()).createReferenceRepository().submitDetail(referenceDetail,callback)
    }

    private fun setupRecyclerView(enabled: Boolean) {

        binding?.recyclerView?.run {
            // A one-column grid lays items out as a vertical list and still offers
            // scrollToPositionWithOffset.
            layoutManager = NpaGridLayoutManager(context, 1)

            listAdapter = SectionIndexAdapter(this, this@CourtDetailFragment)

            adapter = listAdapter
            isEnabled = enabled

            binding?.sideBar?.setOnTouchLetterChangeListener(object:RecyclerViewSideBarView.OnTouchLetterChangeListener{
                // The index from the side bar is used directly as an adapter position; an offset
                // of 0 puts that item at the top edge, and the as? cast skips scrolling for any
                // other layout manager.
                override fun onLetterChanged(index: Int) {
                    listAdapter?.recyclerView?.run {
                        scrollToPosition(index)
                        val mLayoutManager = layoutManager
                        (mLayoutManager as? NpaGridLayoutManager)?.scrollToPositionWithOffset(index, 0)
                    }

                }
            })
        }
    }

    // === 搜尋列設定 ===
    private fun setupSearchBar() {
        // Any exception here is printed and swallowed, which can leave searchController null so
        // later calls through it do nothing.
        try {
            binding?.apply {
                searchController = CaseSearchBar(
                    searchModel,
                    constraintLayout4,
                    toolbar,
                    searchInput,
                    textView1
                )

                // The title is cleared before the menu is inflated; applyThemeColors later looks
                // up menu_item_search in this menu.
                toolbar.title = null
                toolbar.inflateMenu(R.menu.search_bar_menu)

                searchController?.bindCancelClick()
                searchController?.bindListeners()

                // Each search event passes the text to the adapter with the 模糊 match type, then
                // redraws the whole list.
                searchModel.articleQuery.observe(viewLifecycleOwner) { searchContent ->
                    listAdapter?.apply {
                        setHighlight(searchContent, ReferenceFactory.SearchPrecision.模糊)
                        notifyDataSetChanged()
                    }
                }
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    // Style and theme events refresh the list
    private fun observeStyleChanges() {
        val model = styleViewModel
        // Both events cover every item: the range starts at 0 and spans items.size, which is
        // 6 for a title, three contents and two attachments.
        model.textSizeChannel.observe(viewLifecycleOwner) {
            listAdapter?.let { adapter -> adapter.notifyItemRangeChanged(0, adapter.items.size) }
        }
        // A theme change repaints the bars and icons first, then the list background with
        // globalBackgroundColor.
        model.themeChannel.observe(viewLifecycleOwner) {
            applyThemeColors()
            listAdapter?.let { adapter ->
                adapter.recyclerView?.setBackgroundColor(styleViewModel.globalBackgroundColor)
                adapter.notifyItemRangeChanged(0, adapter.items.size)
            }
        }
    }

    // === 錯誤統一監聽 ===
    private fun observeErrors() {
        val vm = referenceTitleItemViewModel

        val isLoadingResource = vm.bookmarkBusy
        // The progress bar's visibility follows the title model's loading state.
        bindVisibility(isLoadingResource, binding?.progressBar)    // -------loading show bar

        // A null id falls back to the favorite_item_add_folder_fail string, so every emission
        // shows a toast.
        observe(vm.errorCode) { id ->
            if (id != null) MainApplication.mainScreen?.showToast(context?.getString(id))
            else MainApplication.mainScreen?.showToast(context?.getString(R.string.favorite_item_add_folder_fail))
        }


        // Text errors use the same fallback when the message is null.
        observe(vm.messages) { content ->
            if (content != null)MainApplication.mainScreen?.showToast(content)
            else MainApplication.mainScreen?.showToast(context?.getString(R.string.favorite_item_add_folder_fail))
        }
    }
    // === 刷新 UI (例如主題更新後) ===

    private fun applyThemeColors() {
        // Colors are read fresh on every call, so the same method serves the first draw and every
        // theme event.
        binding?.constraintLayout1?.setBackgroundColor(styleViewModel.navigationBackgroundColor)
        binding?.constraintLayout3?.setBackgroundColor(styleViewModel.navigationBackgroundColor)

        binding?.imageView1?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleViewModel.navigationTintColor)) }
        binding?.imageView2?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleViewModel.navigationTintColor)) }

        binding?.textView2?.setTextColor(styleViewModel.globalTextColor)

        binding?.searchInput?.setTextColor(styleViewModel.globalTextColor)
        binding?.searchInput?.setHintTextColor(styleViewModel.navigationTintColor)
        binding?.textView1?.setTextColor(styleViewModel.navigationTintColor)

        // Only a GradientDrawable background is recolored; any other background is left unchanged.
        binding?.constraintLayout4?.background?.also { background -> if (background is GradientDrawable) {background.setColor(styleViewModel.globalBackgroundColor)}}

        val menu: Menu? = binding?.toolbar?.menu
        if (menu != null) {
            val searchItem: MenuItem? = menu.findItem(R.id.menu_item_search)
            // The icon is found inside the search item's action view; nothing is tinted if the
            // item or the icon is missing.
            searchItem?.actionView?.findViewById<ImageView>(R.id.icon)?.let { ImageViewCompat.setImageTintList(it,
                ColorStateList.valueOf(styleViewModel.navigationTintColor)
            ) }
        }

        // Redraws the side bar after the colors change.
        binding?.sideBar?.invalidate()
    }

    // === 工具方法 ===

    private fun shareFromCallback(value: String) {
        // Sends the text as plain text with ACTION_SEND, without wrapping it in a chooser.
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, value)
            type = "text/plain"
        }
        startActivity(shareIntent)
    }



    private fun copyContentFor( value: String) {
        // The clip label is "attach", and the toast text is fixed no matter what was copied.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("attach", value)
        clipboard?.setPrimaryClip(clip)
        MainApplication.mainScreen?.showToast("複製完成")
    }

}
