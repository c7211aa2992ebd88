/*
 * Runs a search screen in which text typed into the input is sent to SearchViewModel, and the
 * result pages it publishes are shown in a RecyclerView through SectionIndexAdapter. Tapping a
 * result records the query and opens a note or article fragment as a new tab in a ViewPager. The
 * tab titles and fragments live in two parallel lists that the tab adapter also holds. Recent
 * words come from a Paper book, and tag words come from the view model; both are built into chip
 * views and attached on the main looper. Colours come from the shared MainStyleShareViewModel and
 * are applied again whenever its theme or text-size channels emit.
 */
package com.lornemex.campus.lite.main.search

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.SearchEngineFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.act.customView.SearchToolbar
import com.lornemex.campus.lite.main.act.feature.MissionViewModel
import com.lornemex.campus.lite.main.act.note.NoteFragment
import com.lornemex.campus.lite.main.article.ArticleListFragment
import com.lornemex.campus.lite.main.search.paging.PagingArticleNoteViewModel
import com.lornemex.campus.lite.main.search.paging.PagingArticleViewModel
import com.lornemex.campus.lite.main.favorite.FragmentTabAdapter
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.model.api.response.SearchResponse
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.ReferenceFactory
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.ButtonStyler
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import io.paperdb.Paper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.concurrent.Executors

class SearchFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every access goes through ?., so runnables
     * posted later, or executor work that finishes after the view is gone, do nothing.
     */
    private var binding: SearchEngineFragmentBinding? = null
    /**
     * Created in setupListeners. showSearchResults drops results while this is still null.
     */
    private var searchAdapter: SectionIndexAdapter? = null

    private val mainViewModel: MainStyleShareViewModel by sharedViewModel()

    /**
     * Koin builds the view model with a freshly created service as its parameter. requireContext
     * means it must first be read while the fragment is attached.
     */
    private val searchViewModel: SearchViewModel by viewModel {
        parametersOf(ServiceFactory(requireContext()).createSearchRepository())
    }

    /**
     * Index i of titleList and index i of fragmentList describe the same tab. This file only
     * appends to them, in addResultTab.
     */
    private val titleList: MutableList<String> = mutableListOf()
    private val fragmentList: MutableList<Fragment> = mutableListOf()

    /**
     * These names double as the title of the search menu item, and onSearchMenuClick decides what
     * to do by comparing that title with them.
     */
    enum class SearchButtonState {
        Search,
        CancelSearch
    }

    // ---------------------- Fragment lifecycle ----------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = SearchEngineFragmentBinding.inflate(inflater, container, false)
        return binding?.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupListeners must run before observeSearchState, because it creates searchAdapter and
        // early results would otherwise be dropped. setupSearchToolbar must run before
        // applyThemeColors, because the menu icon that gets tinted only exists after the menu is
        // inflated.
        setupListeners()
        setupSearchToolbar()
        setupViewPager()
        applyThemeColors()
        observeThemeChanges()
        observeSearchState()
    }

    // ---------------------- 初始化與觀察 ----------------------

    private fun setupViewPager() {
        // The adapter receives the same list instances, so appending to them and calling
        // notifyDataSetChanged is enough to add a page.
        binding?.pagingPager?.adapter =
            FragmentTabAdapter(childFragmentManager, titleList, fragmentList)
        binding?.pagingTabs?.setupWithViewPager(binding?.pagingPager)
    }

    private fun observeSearchState() {
        // The progress bar follows the loading state of the view model.
        bindVisibility(searchViewModel.loading, binding?.progressBar)
        observe(searchViewModel.results) {
            // Null emissions are ignored, so an empty update never clears the list.
            showSearchResults(it ?: return@observe)
        }
        observe(searchViewModel.tags) {
            showHistoryWords(it ?: return@observe)
        }
        observe(searchViewModel.errorMessage) {
            val hub = MainApplication.mainScreen
            // A non-null message is shown as is; a null emission still produces a toast with fixed
            // text about an unstable connection.
            if (it != null) hub?.showToast(it) else hub?.showToast("網路連線不穩。")
        }
    }

    private fun observeThemeChanges() {
        mainViewModel.textSizeChannel.observe(viewLifecycleOwner) {
            // Rebinds every current item so each row picks up the new text size. With 12 items
            // this is the range 0 to 11.
            searchAdapter?.let { it.notifyItemRangeChanged(0, it.items.size) }
        }
        mainViewModel.themeChannel.observe(viewLifecycleOwner) {
            applyThemeColors()
            searchAdapter?.let { it.notifyItemRangeChanged(0, it.items.size) }
        }
    }

    private fun applyThemeColors() {
        val vm = mainViewModel
        binding?.apply {
            searchEngineLayout.setBackgroundColor(vm.globalBackgroundColor)
            searchEngineHeader.setBackgroundColor(vm.globalSearchBarColor)
            exitText.setBackgroundColor(vm.globalSearchBarColor)
            exitText.setTextColor(vm.globalTintColor)
            searchEngineInput.setTextColor(vm.globalTextColor)
            searchEngineInput.setHintTextColor(vm.globalTintColor)
            searchEngineSettingLayout.setBackgroundColor(vm.globalBackgroundColor)
            searchEngineModeTitle.setTextColor(vm.globalTextColor)
            searchEngineMode.setTextColor(vm.globalTextColor)
            searchEngineAccuracyTitle.setTextColor(vm.globalTextColor)
            searchEngineAccuracy.setTextColor(vm.globalTextColor)
            searchEngineAccuracyText.setTextColor(vm.globalTextColor)
            searchEngineSettingSeparator.setBackgroundColor(vm.globalSeparatorColor)
            localRecentSearchLayout.setBackgroundColor(vm.globalBackgroundColor)
            localTitle.setTextColor(vm.globalTextColor)
            ImageViewCompat.setImageTintList(localDeleteIcon, ColorStateList.valueOf(vm.globalTextColor))
            localRecentSearchSeparator.setBackgroundColor(vm.globalSeparatorColor)
            searchEngineRecentSearchLayout.setBackgroundColor(vm.globalBackgroundColor)
            searchEngineTitle.setTextColor(vm.globalTextColor)
            ImageViewCompat.setImageTintList(localDeleteIcon, ColorStateList.valueOf(vm.globalTextColor))
            pagingTabs.setTabTextColors(vm.navigationTintColor, vm.navigationTextColor)
            pagingTabs.setBackgroundColor(vm.navigationBackgroundColor)
            pagingTabs.setSelectedTabIndicatorColor(vm.navigationTextColor)
            pagingPager.setBackgroundColor(vm.globalBackgroundColor)

            // Each call starts a new single-thread executor for refreshSearchWords and shuts it
            // down once that task ends. The local history views are built on that thread and
            // attached only inside the main-looper post in loadHistoryWords.
            val executor = Executors.newSingleThreadExecutor()
            executor.execute { refreshSearchWords() }
            executor.shutdown()

            searchEngineToolbar?.let { ButtonStyler.applyShadowColors(it, vm.globalSearchBarColor) }
            // Tints the icon inside the custom action view of the search menu item. If the menu or
            // the icon is missing, the safe calls skip this.
            searchEngineToolbar.menu?.findItem(R.id.menu_item_search)?.actionView?.apply {
                findViewById<ImageView>(R.id.icon)?.let {
                    ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(vm.navigationTintColor))
                }
            }
        }
    }

    /**
     * Two word sources: loadTags feeds the tags LiveData that reaches showHistoryWords, and
     * loadHistoryWords reads the local Paper store.
     */
    private fun refreshSearchWords() {
        searchViewModel.loadTags()
        loadHistoryWords()
    }

    // ---------------------- 搜尋邏輯 ----------------------

    private fun performSearch(content: String) {
        // A non-empty query shows the result list and hides the word panel. An empty query hides
        // the list, shows the recent and recommended words, and reloads local history. Either way
        // the tab pager is hidden, so editing the input always leaves the tab view.
        when {
            content.isNotEmpty() -> {
                binding?.recyclerView?.visibility = View.VISIBLE
                binding?.searchEngineSettingLayout?.visibility = View.VISIBLE
                binding?.searchWordControlLayout?.visibility = View.GONE
                binding?.searchMainFragment?.visibility = View.GONE
            }
            else -> {
                binding?.recyclerView?.visibility = View.GONE
                binding?.searchEngineSettingLayout?.visibility = View.VISIBLE
                binding?.searchWordControlLayout?.visibility = View.VISIBLE
                binding?.searchMainFragment?.visibility = View.GONE
                loadHistoryWords()
            }
        }
        // Paging is reset before every query from this path, and search runs even for an empty
        // string. The scroll listener calls search without this reset when the bottom of the list
        // is reached.
        searchViewModel.resetPageCount()
        searchViewModel.search(content)
    }

    private fun showHistoryWords(dataList: List<String>) {
        // createWordView returns null when the fragment is detached; mapNotNull drops those words.
        val viewList = dataList.mapNotNull { createWordView(it) }
        Handler(Looper.getMainLooper()).post { addWordViews(viewList) }
    }

    private fun addWordViews(viewList: List<View>) {
        binding?.recommendSearchWords?.removeAllViews()
        viewList.forEach { binding?.recommendSearchWords?.addView(it) }
    }

    /** 將搜尋結果加入 RecyclerView */
    private fun showSearchResults(result: Pair<Boolean, List<SearchResponse>>) {
        // With no adapter yet, this page of results is discarded.
        val adapter = searchAdapter ?: return
        // A response with a non-empty number becomes a note item that opens NoteFragment from
        // pCode, objType and number; any other response becomes an article item that opens
        // ArticleListFragment by pCode. Both callbacks save the trimmed query together with the
        // tapped item before adding the tab.
        val list = result.second.map { response ->
            if (!response.number.isNullOrEmpty()) {
                PagingArticleNoteViewModel(
                    searchResponse = response,
                    openPagingArticleNoteFragment = { title, item ->
                        hideKeyboardAndFocus()
                        searchViewModel.saveRecord(
                            binding?.searchEngineInput?.text.toString().trim(),
                            item
                        )
                        addResultTab(title, NoteFragment.newInstance(item.pCode, item.objType, item.number!!))
                    }
                )
            } else {
                PagingArticleViewModel(
                    searchResponse = response,
                    openPagingArticleFragment = { title, item ->
                        hideKeyboardAndFocus()
                        searchViewModel.saveRecord(
                            binding?.searchEngineInput?.text.toString().trim(),
                            item
                        )
                        addResultTab(title, ArticleListFragment.newInstance(item.pCode))
                    }
                )
            }
        }

        // When first is true the new list replaces the old one; when false it is appended as a
        // further page. For example, 20 items followed by a page of 20 with first false gives 40.
        if (result.first) {
            adapter.items.clear()
        }
        // accuracyName must exactly match the name of a SearchPrecision constant, or valueOf
        // throws IllegalArgumentException. The highlight uses the untrimmed input text.
        adapter.setHighlight(binding?.searchEngineInput?.text.toString(), ReferenceFactory.SearchPrecision.valueOf(searchViewModel.accuracyName))
        adapter.items.addAll(list)
        // A full rebind, because both the items and the highlight may have changed.
        adapter.notifyDataSetChanged()
    }

    private fun addResultTab(title: String, fragment: Fragment) {
        // Stores the raw input text, not the trimmed query.
        SearchHistoryStore.saveSearchWord(binding?.searchEngineInput?.text.toString())
        binding?.recyclerView?.visibility = View.GONE
        binding?.searchEngineSettingLayout?.visibility = View.GONE
        binding?.searchWordControlLayout?.visibility = View.GONE
        // Switches from the result list to the tab pager and hides every search panel.
        binding?.searchMainFragment?.visibility = View.VISIBLE
        binding?.searchEngineInput?.clearFocus()
        MainApplication.mainScreen?.showFabs()
        (binding?.pagingPager?.adapter)?.let {
            titleList.add(title)
            fragmentList.add(fragment)
            it.notifyDataSetChanged()
            binding?.pagingPager?.currentItem = fragmentList.size - 1
        }
    }

    private fun hideKeyboardAndFocus() {
        MainApplication.mainScreen?.showFabs()
        binding?.searchEngineInput?.clearFocus()
    }

    // ---------------------- 工具方法 ----------------------

    private fun createWordView(word: String): View? {
        // Returns null when the fragment is not attached, so callers filter the result with
        // mapNotNull.
        val context = context ?: return null
        return LayoutInflater.from(context)
            .inflate(R.layout.flow_layout_item_view, null, false)
            .apply {
                findViewById<TextView>(R.id.item_title)?.apply {
                    text = word
                    // A fixed 16dip size, independent of the text-size channel.
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
                    setTextColor(mainViewModel.labelTextColor)
                    (background as? GradientDrawable)?.apply {
                        setColor(mainViewModel.labelBackgroundColor)
                    }
                }
                // setText triggers the input's TextWatcher, so tapping a word also runs
                // performSearch for that word. The cursor is then moved to the end of the word.
                setOnClickListener {
                    binding?.searchEngineInput?.setText(word)
                    binding?.searchEngineInput?.setSelection(word.length)
                    hideKeyboardAndFocus()
                }
            }
    }

    /**
     * Shows the close icon and stores CancelSearch as the item title, which onSearchMenuClick
     * later reads back.
     */
    private fun showCancelSearchHint() {
        binding?.searchEngineToolbar?.let {
            val item = it.menu.findItem(R.id.menu_item_search) ?: return@let
            item.actionView?.apply {
                findViewById<ImageView>(R.id.icon)?.let {
                    it.setImageResource(R.drawable.ic_close)
                    ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(MainStyleShareViewModel().navigationTintColor))
                }
            }
            item.setTitle(SearchButtonState.CancelSearch.name)
        }
    }

    /**
     * The reverse of showCancelSearchHint: the search icon and the Search title.
     */
    private fun showSearchHint() {
        binding?.searchEngineToolbar?.let {
            val item = it.menu.findItem(R.id.menu_item_search) ?: return@let
            item.actionView?.apply {
                findViewById<ImageView>(R.id.icon)?.let {
                    it.setImageResource(R.drawable.ic_search)
                    ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(MainStyleShareViewModel().navigationTintColor))
                }
            }
            item.setTitle(SearchButtonState.Search.name)
        }
    }

    private fun loadHistoryWords() {
        // If nothing is stored, read gives null. viewList then stays null, and refreshHistoryViews
        // only clears the container.
        val viewList = Paper.book(DataType.SearchWordInfo.name)
            .read<List<String>>(PrefKey.searchWordData.name)
            ?.mapNotNull { name -> createWordView(name) }
            ?.let { if (it.size >= 7) it.subList(0, 7) else it }
        // Posted to the main looper because this method is reached from the executor started in
        // applyThemeColors.
        Handler(Looper.getMainLooper()).post {
            refreshHistoryViews(viewList)
        }
    }

    private fun refreshHistoryViews(viewList: List<View>?) {
        // Clearing first makes repeated loads replace the chips instead of stacking them.
        binding?.localRecentSearchWords?.removeAllViews()
        viewList?.forEach { binding?.localRecentSearchWords?.addView(it) }
    }

    // ---------------------- 事件監聽 ----------------------

    private fun setupSearchToolbar() {
        binding?.searchEngineToolbar?.apply {
            // The click handler goes on the ImageView inside the item's action view rather than on
            // the menu item itself.
            inflateMenu(R.menu.search_bar_menu)
            val toolbar = this
            menu?.findItem(R.id.menu_item_search)?.actionView?.apply {
                findViewById<ImageView>(R.id.icon)?.setOnClickListener {
                    onSearchMenuClick(toolbar)
                }
            }
        }

        binding?.searchEngineInput?.apply {
            setOnTouchListener { _, event -> onTouch(this, event) }
            setOnFocusChangeListener { _, hasFocus -> onFocusChange(hasFocus) }
            setOnEditorActionListener { _, actionId, event -> onEditorAction(this, actionId, event) }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Every edit trims the text and searches, so each keystroke resets paging and
                    // starts a new query.
                    performSearch(s.toString().trim())
                }
                override fun afterTextChanged(s: Editable?) {}
            })
            setOnKeyListener { _, keyCode, event -> onKey(this, keyCode, event) }
            MainApplication.mainScreen?.showKeyboard(this)
        }
    }

    private fun onEditorAction(input: AppCompatEditText, actionId: Int, event: KeyEvent?): Boolean {
        // Done on the keyboard searches, drops focus and shows the fabs. Returning false lets the
        // default editor-action handling continue.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            performSearch(input.text.toString().trim())
            input.clearFocus()
            MainApplication.mainScreen?.showFabs()
        }
        return false
    }

    private fun onKey(input: AppCompatEditText, keyCode: Int, event: KeyEvent): Boolean {
        // On back key down, switching focusability off and on again makes the input lose focus.
        // The menu then switches to the cancel state, and returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            input.isFocusableInTouchMode = false
            input.isFocusable = false
            input.isFocusableInTouchMode = true
            input.isFocusable = true
            showCancelSearchHint()
            return true
        }
        return false
    }

    private fun onTouch(input: AppCompatEditText, event: MotionEvent): Boolean {
        // Touches outside only drop focus. Returning false keeps normal touch handling.
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            input.clearFocus()
        }
        return false
    }

    private fun onFocusChange(hasFocus: Boolean) {
        // Only gaining focus changes the icon; losing focus leaves it as it is.
        if (hasFocus) showSearchHint()
    }

    private fun onSearchMenuClick(toolbar: SearchToolbar) {
        // Branches on the title set by the two hint methods. Search clears the text, which runs
        // performSearch with an empty string, and then binds the input. CancelSearch only binds
        // the input. Any other title does nothing.
        when (toolbar.menu?.findItem(R.id.menu_item_search)?.title) {
            SearchButtonState.Search.name -> {
                binding?.searchEngineInput?.setText("")
                MainApplication.mainScreen?.showKeyboard(binding?.searchEngineInput)
            }
            SearchButtonState.CancelSearch.name -> {
                MainApplication.mainScreen?.showKeyboard(binding?.searchEngineInput)
            }
        }
    }

    /** 設定 RecyclerView 與 UI 行為 */
    private fun setupListeners() {
        binding?.apply {
            exitText.setOnClickListener(::onFilterClicked)

            recyclerView.apply {
                // One span, so results form a single column.
                val gridLayoutManager = NpaGridLayoutManager(context, 1)
                layoutManager = gridLayoutManager
                // The adapter starts with an empty mutable list, which showSearchResults later
                // clears and fills.
                searchAdapter = SectionIndexAdapter(this, (this@SearchFragment), mutableListOf())
                adapter = searchAdapter
                // Requests the next page when scrolling stops at the bottom of the list. No
                // request is made while an item of type PendingQuery is in the list, so a load
                // already in progress is not repeated.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        val adapter = recyclerView.adapter as? SectionIndexAdapter ?: return
                        val hasPending = adapter.items.any { it is PendingQuery }
                        if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && !recyclerView.canScrollVertically(1)
                            && !hasPending
                        ) {
                            searchViewModel.search(binding?.searchEngineInput?.text.toString().trim())
                        }
                    }
                })
            }

            // Labels start from the view model's current names, and the click handlers later
            // toggle them.
            searchEngineMode.text = searchViewModel.lawScopeName
            searchEngineMode.setOnClickListener(::onTitleTextClicked)

            searchEngineAccuracy.text = searchViewModel.accuracyName
            searchEngineAccuracy.setOnClickListener(::onSearchTextClicked)

            localDeleteIcon.setOnClickListener(::onClearHistoryClicked)

            // For some user types, blocks moving back to a lower tab index.
            pagingPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                private var enabledSwipe = false
                // 暫存原本的索引
                private var currentIndex: Int = 0
                // 暫存滑動後的索引
                private var changeIndex: Int = 0
                // Runs its check only when state is 0. changeIndex was set by onPageSelected with the
                // page that was reached.
                override fun onPageScrollStateChanged(state: Int) {
                    // 判斷是否閒置
                    if(state == 0) {
                        // 此次滑動尚未被攔截時才檢查
                        if(!enabledSwipe) {
                            // 判斷會員類型
                            when (UserTypeUtil.getUserType()) {
                                // Only these three user types are checked; all others may move
                                // freely.
                                UserTypeUtil.UserTypeEnum.Guest,
                                UserTypeUtil.UserTypeEnum.FreeMember,
                                UserTypeUtil.UserTypeEnum.LearningSubscriber -> {
                                    // 判斷是滑向左方
                                    if(changeIndex < currentIndex) {
                                        MainApplication.mainScreen?.showNetworkError(MissionViewModel.TipType.多分頁對照.name)
                                        // 回到原本的索引
                                        binding?.pagingPager?.setCurrentItem(currentIndex, true)
                                        // 標記此次滑動已被攔截
                                        enabledSwipe = true
                                    }
                                }
                                else -> {}
                            }
                        }
                        // 更新索引
                        currentIndex = changeIndex
                        // 重置攔截標記
                        enabledSwipe = false
                    }
                }
                // Records the page reached, for the next check in onPageScrollStateChanged.
                override fun onPageSelected(position: Int) {
                    // 暫存滑動後的索引
                    changeIndex = position
                }
            })
        }
    }

    private fun onFilterClicked(view: View) {
        MainApplication.mainScreen?.showFabs()
        // autoRun defaults to false when the argument is missing. Nothing happens unless the
        // parent fragment is a SearchHostFragment.
        val autoRun = arguments?.getBoolean("autoRun") ?: false
        (parentFragment as? SearchHostFragment)?.also {
            if (autoRun) it.registerHost()
            else it.showSearchFragment()
        }
    }

    private fun onTitleTextClicked(view: View) {
        // The scope is toggled from the label's current text, and the label is then refreshed from
        // the view model. A non-empty query is searched again from its first page.
        val currentTitle = binding?.searchEngineMode?.text.toString()
        searchViewModel.toggleLawScope(currentTitle)
        binding?.searchEngineMode?.text = searchViewModel.lawScopeName
        val query = binding?.searchEngineInput?.text.toString().trim()
        if (query.isNotEmpty()) {
            searchViewModel.resetPageCount()
            searchViewModel.search(query)
        }
    }

    private fun onSearchTextClicked(view: View) {
        // Same flow as onTitleTextClicked, for accuracy. accuracyName also feeds
        // SearchPrecision.valueOf in showSearchResults.
        val currentMode = binding?.searchEngineAccuracy?.text.toString()
        searchViewModel.toggleAccuracy(currentMode)
        binding?.searchEngineAccuracy?.text = searchViewModel.accuracyName
        val query = binding?.searchEngineInput?.text.toString().trim()
        if (query.isNotEmpty()) {
            searchViewModel.resetPageCount()
            searchViewModel.search(query)
        }
    }

    private fun onClearHistoryClicked(view: View) {
        // Deletes the key in the same Paper book that loadHistoryWords reads, so the cleared list
        // stays empty after a reload.
        Paper.book(DataType.SearchWordInfo.name).delete(PrefKey.searchWordData.name)
        binding?.localRecentSearchWords?.removeAllViews()
    }

    companion object {
        /**
         * autoRun is kept in the arguments Bundle, which the fragment manager restores when the
         * fragment is recreated; onFilterClicked reads it from there.
         */
        fun newInstance(autoRun: Boolean) = SearchFragment().apply {
            arguments = Bundle().apply { putBoolean("autoRun", autoRun) }
        }
    }
}
