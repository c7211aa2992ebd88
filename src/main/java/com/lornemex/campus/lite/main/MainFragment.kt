/*
 * Hosts the bottom-tab home screen: five child fragments, each in its own frame, are added once
 * and then shown or hidden as the TabLayout selection changes, with the Page enum linking each tab
 * to its frame, its fragment and its introduce data. It also runs a text-to-speech control panel
 * and a swipe-to-dismiss introduce panel. Both panels are made of views found on the host activity
 * and react to LiveData from the shared SpeechShareViewModel and MainStyleShareViewModel.
 * onViewCreated sets things up in a fixed order, because later steps read lateinit views bound by
 * earlier ones. The selected tab is kept in preferences on pause and in the saved-state bundle,
 * and a Paper book records, per page, whether its introduce has been dismissed.
 */
package com.lornemex.campus.lite.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.MainFragmentBinding
import com.lornemex.campus.lite.data.Analytics
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.data.PreferenceStore
import com.lornemex.campus.lite.main.act.customView.BoundViewPager
import com.lornemex.campus.lite.main.act.feature.MissionViewModel
import com.lornemex.campus.lite.main.act.mark.BookMarkFragment
import com.lornemex.campus.lite.main.board.create.BoardTabFragment
import com.lornemex.campus.lite.main.favorite.ViewListPagerAdapter
import com.lornemex.campus.lite.main.home.HomeFragment
import com.lornemex.campus.lite.main.reference.ReferenceFragment
import com.lornemex.campus.lite.main.search.SearchHostFragment
import com.lornemex.campus.lite.model.api.response.bean.IntroduceContent
import com.lornemex.campus.lite.model.api.response.bean.IntroduceData
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.util.CommonUtils
import com.liuguangqiang.swipeback.SwipeBackLayout
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import io.paperdb.Paper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 主螢幕
 */
class MainFragment : Fragment() {

    companion object {
        /**
         * Bundle key for the selected tab index; it is written in onSaveInstanceState and read
         * back in onActivityCreated.
         */
        private const val KEY_SELECTED_TAB_POSITION = "selectedTabPosition"

        /**
         * Package name compared with TextToSpeech.defaultEngine; speech requests go ahead only
         * when the device's default engine equals this value, and otherwise the navigation is
         * notified instead.
         */
        const val defaultTTs = "com.google.android.tts"
        /**
         * Expanded height of the speech panel in pixels, since it goes straight into
         * layoutParams.height. toggleSpeechControlHeight treats a measured height equal to this as
         * expanded, and any other height as collapsed.
         */
        const val speechExpandHeight = 800
        /**
         * Elevation in pixels, as View.setElevation takes it; setIntroduceElevated moves it
         * between the outer swipe layout and the inner introduce layout.
         */
        const val introduceElevationSize = 24.0f
    }

    // Enum
    enum class Page(
        val index: Int, val tabName: String, val iconRes: Int, val frameLayoutId: Int,
        var fragment: Fragment?, val shownKey: String, val introduceContents: List<IntroduceContent>?
    ) {
        /**
         * Each constant ties a tab to its frame, its child fragment, its Paper key and its
         * introduce pages. index equals the ordinal, and setupTabs adds tabs in values() order, so
         * a TabLayout position indexes Page.values() directly, as closeIntroduce does. fragment is
         * mutable state on a process-wide enum constant: attachPageFragment fills it and onDestroy
         * clears it.
         */
        主頁(0, "Home", R.drawable.main_tab_home_background, R.id.homeFrameLayout, null, PrefKey.homeIntroduceShown.name, IntroduceData().homeDataList),
        法律資料庫(1, "Database", R.drawable.main_tab_database_background, R.id.referenceFrameLayout, null, PrefKey.databaseIntroduceShown.name, IntroduceData().databaseDataList),
        搜法條(2, "Search", R.drawable.main_tab_search_background, R.id.searchFrameLayout, null, PrefKey.searchIntroduceShown.name, IntroduceData().searchDataList),
        話題(3, "Forum", R.drawable.main_tab_post_background, R.id.postFrameLayout, null, PrefKey.forumIntroduceShown.name, IntroduceData().forumDataList),
        我的書籤(4, "Bookmark", R.drawable.main_tab_bookmark_background, R.id.bookMarkFrameLayout, null, PrefKey.bookmarkIntroduceShown.name, IntroduceData().bookmarkDataList)
    }

    // 視圖綁定
    private var binding: MainFragmentBinding? = null

    // style
    private val mainStyleViewModel by sharedViewModel<MainStyleShareViewModel>()

    // TTS view
    private lateinit var speechControlConstraintLayout: ConstraintLayout //收合的view
    private lateinit var speechContentText: TextView //法條的名稱
    private lateinit var speechStopIcon: ImageView //停止
    private lateinit var loopIcon: ImageView //單集循環 清單循環
    private lateinit var speechPreviousIcon: ImageView //上一個
    private lateinit var reSpeechIcon: ImageView //重播 -》先停止後，再重新抓物件去播
    private lateinit var speechNextIcon: ImageView //下一個
    private lateinit var speechSeparator: View //收合 ‧‧‧
    private lateinit var nowSpeechSeparator: View //收合
    private lateinit var nowSpeechTitle: TextView //收合
    private lateinit var nowSpeechTitleText: TextView //收合的法條
    private lateinit var speechDetailContent: TextView //法條說明


    //////////////////////////// TTS 元件 /////////////////////
    private val speechViewModel by sharedViewModel<SpeechShareViewModel>()

    /**
     * Created in initTts before any view is bound and shut down in onDestroyView. It must exist
     * before the speech observers or setSpeechReplayState run, because both read it.
     */
    private lateinit var textToSpeech: TextToSpeech //語音引擎

    //////////////////////////// 引導頁 /////////////////////

    private lateinit var introduceSwipeBackLayout: SwipeBackLayout
    private lateinit var introduceConstraintLayout: ConstraintLayout
    private lateinit var introduceCloseIcon: ImageView
    private lateinit var introduceSeparator: View
    private lateinit var introduceViewPager: BoundViewPager
    private lateinit var introduceDotIndicator: DotsIndicator

    //////////////////////////// other /////////////////////

    private var selectedTabPosition = 0
    /**
     * Collapsed height captured when the panel expands; collapsing animates back to it and
     * resetSpeechControlHeight restores it. It stays 0 until the panel has been expanded once.
     */
    private var speechControlHeight = 0 //記憶原本的高度
    private lateinit var mainTabConstraintLayout: ConstraintLayout
    private lateinit var mainConstraintLayout: ConstraintLayout
    /**
     * Nullable because it comes from the activity; every use goes through ?., so without it tab
     * operations do nothing and position reads fall back to 0.
     */
    private var mainTabLayout: TabLayout? = null

    /**
     * Looks up the views through the hosting activity rather than through binding, then wires the
     * panel buttons to events on the shared speech view model. The lateinit fields are read right
     * after the lookup block, so this relies on the fragment being attached to an activity.
     */
    private fun bindViewComponents() {
        // 連接元件
        (activity)?.let { activity ->
            speechControlConstraintLayout =
                activity.findViewById(R.id.speech_control_constraintLayout)
            speechContentText = activity.findViewById(R.id.speechContent_text)
            speechStopIcon = activity.findViewById(R.id.speechStop_icon)
            loopIcon = activity.findViewById(R.id.loop_icon)
            speechPreviousIcon = activity.findViewById(R.id.speechPrevious_icon)
            reSpeechIcon = activity.findViewById(R.id.reSpeech_icon)
            speechNextIcon = activity.findViewById(R.id.speechNext_icon)
            speechSeparator = activity.findViewById(R.id.speech_separator)
            nowSpeechSeparator = activity.findViewById(R.id.now_speech_separator)
            nowSpeechTitle = activity.findViewById(R.id.now_speech_title)
            nowSpeechTitleText = activity.findViewById(R.id.now_speech_text) //收合的法條
            speechDetailContent = activity.findViewById(R.id.speech_detail_content)
            introduceSwipeBackLayout = activity.findViewById(R.id.introduce_swipeBackLayout)
            introduceConstraintLayout = activity.findViewById(R.id.introduce_constraintLayout)
            introduceCloseIcon = activity.findViewById(R.id.introduce_close_icon)
            introduceSeparator = activity.findViewById(R.id.introduce_separator)
            introduceViewPager = activity.findViewById(R.id.introduce_viewPager)
            introduceDotIndicator = activity.findViewById(R.id.introduce_dotIndicator)
            mainConstraintLayout = activity.findViewById(R.id.main_constraintLayout)
            mainTabConstraintLayout = activity.findViewById(R.id.main_tab_constraintLayout)
            mainTabLayout = activity.findViewById(R.id.main_tab_layout)
        }

        // 擴展
        speechControlConstraintLayout.setOnClickListener { v ->
            //執行ViewAnimation
            toggleSpeechControlHeight(v)
        }

        //循環播放
        loopIcon.setOnClickListener {
            speechViewModel.loopEvent.value = null
        }

        //停止播放
        speechStopIcon.setOnClickListener {
            hideSpeechControl()
            speechViewModel.closeEvent.value = null
        }

        //上一個
        speechPreviousIcon.setOnClickListener {
            speechViewModel.previousEvent.value = null
        }

        //重播
        reSpeechIcon.setOnClickListener {
            // reSpeechIcon.tag holds the replay state as a Boolean, where true means the refresh
            // icon is shown. setSpeechReplayState returns its argument, so a tap in the refresh
            // state switches to the next icon and takes the first branch, while a tap in the other
            // state stops the engine, shows the refresh icon and takes the second branch.
            if (setSpeechReplayState(reSpeechIcon.tag == true)) {
                speechViewModel.playEvent.value = null
            } else {
                speechViewModel.pauseEvent.value = null
            }
        }

        //下一個
        speechNextIcon.setOnClickListener {
            speechViewModel.nextEvent.value = null
        }
    }

    /**
     * Applies the height remembered by toggleSpeechControlHeight; hideSpeechControl calls this so
     * the panel reappears at that height.
     */
    private fun resetSpeechControlHeight() {
        /// 將高度回到原始值
        if (speechControlHeight == 0) return
        val speechControlViewParams = speechControlConstraintLayout.layoutParams
        speechControlViewParams.height = speechControlHeight
        speechControlConstraintLayout.layoutParams = speechControlViewParams
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding only supplies the root view, so it can be dropped in onDestroyView without
        // affecting the activity-level views held in the lateinit fields.
        binding = MainFragmentBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Page constants live for the whole process, so their fragment references are cleared to
        // avoid keeping this fragment's destroyed children reachable.
        for (page in Page.values()) {
            page.fragment = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        speechViewModel.speakGoData.removeObservers(viewLifecycleOwner)
        // Releases the engine created in initTts; the next onViewCreated creates a new one.
        textToSpeech.shutdown()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        context?.let { context ->
            val prefStore = PreferenceStore(context)
            // Saves the visible tab each time the fragment pauses. restoreTab reads it on the next
            // view creation and defaults to 0 (Home) when nothing is stored.
            prefStore.putInt(mainTabLayout?.selectedTabPosition ?: 0, PreferenceStore.StoreKey.exitPagePosition)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // selectedTabPosition is updated by onTabSelected, so this records the last tab the
        // listener reported.
        outState.putInt(KEY_SELECTED_TAB_POSITION, selectedTabPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters here. bindViewComponents fills the views that setupIntroduce, applyStyle
        // and the observers read. applyStyle runs after setupTabs so the new tabs get coloured.
        // restoreTab runs after the tabs exist so getTabAt can find the saved position. Adding the
        // first tab already selects Home through the listener, and restoreTab then moves to the
        // saved tab.
        super.onViewCreated(view, savedInstanceState)

        //初始化TTS
        initTts()

        //連接元件
        bindViewComponents()

        // layout size
        setupIntroduce()

        //TabLayout
        setupTabs()

        // 初始化樣式
        applyStyle()

        //還原上次狀態
        restoreTab()

        //style
        observeStyle()

        //speech
        observeSpeech()

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 還原
        savedInstanceState?.let {
            // Runs after onViewCreated, so a position from the saved bundle overrides the one
            // restoreTab took from preferences. A missing key reads as 0.
            val tabPosition = it.getInt(KEY_SELECTED_TAB_POSITION)
            mainTabLayout?.getTabAt(tabPosition)?.select()
        }
    }

    //////////////////////// Style /////////////////////////////

    private fun observeStyle() {
        styleObservers()
    }

    //加入 observer
    private fun styleObservers() {
        mainStyleViewModel.intChannel.apply {
            // Positions pushed on intChannel select tabs by index. An index outside the tab range
            // gives a null tab and changes nothing.
            observe(viewLifecycleOwner, { position ->
                scrollToTab(position)
            })
        }

        mainStyleViewModel.textSizeChannel.apply {
            // Text size and theme changes both rerun applyStyle, which rereads every colour and
            // size from the view model instead of patching individual views.
            observe(viewLifecycleOwner, {
                applyStyle()
            })
        }

        mainStyleViewModel.themeChannel.apply {
            observe(viewLifecycleOwner, {
                applyStyle()
            })
        }
    }

    private fun scrollToTab(position: Int) {
        mainTabLayout?.getTabAt(position)?.select()
    }

    ////////////////////  語音  //////////////////////////////
    private fun observeSpeech() {
        // TTS 出現控制面板
        speechViewModel.speakGoData.apply {
            // Each speak request passes two gates. First, the default engine must equal
            // defaultTTs. Second, the user type decides the outcome: free members, efficient
            // subscribers and guests get a tip through the navigation, while the paid and trial
            // types open the panel and forward the data to speechDataListData. User types not
            // listed in the when do nothing.
            observe(viewLifecycleOwner, { speakData ->// 這裡用來存播語音的物件
                if (textToSpeech.defaultEngine == defaultTTs) {

                    when (UserTypeUtil.getUserType()) {
                        UserTypeUtil.UserTypeEnum.FreeMember,
                        UserTypeUtil.UserTypeEnum.EfficientSubscriber,
                        UserTypeUtil.UserTypeEnum.Guest -> {
                            MainApplication.mainScreen?.showNetworkError(MissionViewModel.TipType.聽法條.name)
                        }
                        UserTypeUtil.UserTypeEnum.ProSubscriber,
                        UserTypeUtil.UserTypeEnum.VipSubscriber,
                        UserTypeUtil.UserTypeEnum.TrialMember,
                        UserTypeUtil.UserTypeEnum.LearningSubscriber -> {

                            if (textToSpeech.defaultEngine == defaultTTs) {
                                showSpeechControl()
                                //檢查及更新進資料
                                speechViewModel.speechDataListData.value = speakData
                            } else {
                                MainApplication.mainScreen?.showTtsWarning()
                            }

                        }
                    }
                } else {
                    MainApplication.mainScreen?.showTtsWarning()
                }
            })
        }

        /////////////////////// 語音輸出 /////////////////////////
        // 收合版的標題
        speechViewModel.titleText.apply {
            // The three text channels feed the collapsed title, the expanded law name and the
            // detail text; each observer copies its string into one view.
            observe(viewLifecycleOwner, { new ->
                updateSpeechContent(new)
            })
        }

        // 展開得到法條名稱
        speechViewModel.contentText.apply {
            observe(viewLifecycleOwner, { new ->
                updateNowSpeechTitle(new)
            })
        }

        // 得到法條內容
        speechViewModel.statusText.apply {
            observe(viewLifecycleOwner, { new ->
                updateSpeechDetail(new)
            })
        }

        // 得到目前聽取法條的順序
        speechViewModel.loopModeData.apply {
            observe(viewLifecycleOwner, { loopMode ->
                updateLoopIcon(loopMode)
            })
        }

        // 重新播放
        speechViewModel.reloadEvent.apply {
            // reloadEvent and refreshEvent let the view model switch the replay button. Reload
            // shows the next icon; refresh also stops current speech and shows the refresh icon.
            observe(viewLifecycleOwner, {
                setSpeechReplayState(true)
            })
        }

        // 再次撥放
        speechViewModel.refreshEvent.apply {
            observe(viewLifecycleOwner, {
                setSpeechReplayState(false)
            })
        }

        // 立即關閉TTS
        speechViewModel.dismissEvent.apply {
            observe(viewLifecycleOwner, {
                hideSpeechControl()
            })
        }
    }

    // 初始化TextToSpeech
    private fun initTts() {
        // The init listener body is empty. The instance is later used for its defaultEngine check
        // in observeSpeech and for stop() in setSpeechReplayState.
        textToSpeech = TextToSpeech(context) {
        }
    }

    // 設定撥放紀錄的方向(上一個或再次撥放)
    private fun setSpeechReplayState(status: Boolean): Boolean {
        // Switches the replay button between two states kept in reSpeechIcon.tag. Passing true
        // shows the next icon and sets the tag to false. Passing false also stops the engine,
        // shows the refresh icon and sets the tag to true. Returning the argument lets the click
        // listener branch on the value it passed in.
        if (status) {
            reSpeechIcon.setImageResource(R.drawable.ic_speech_next)
            reSpeechIcon.tag = false
        } else {
            textToSpeech.stop()
            reSpeechIcon.setImageResource(R.drawable.ic_speech_refresh)
            reSpeechIcon.tag = true
        }
        return status
    }

    // 設定循環播放樣式
    private fun updateLoopIcon(loopMode: TtsPlayer.RepeatMode) {
        // Only the Loop and Single modes show a toast. Normal just sets the default loop icon,
        // which is also the icon that showSpeechControl and hideSpeechControl set.
        when (loopMode) {
            TtsPlayer.RepeatMode.Normal -> {
                loopIcon.setImageResource(R.drawable.ic_speech_loop_2)
            }
            TtsPlayer.RepeatMode.Loop -> {
                MainApplication.mainScreen?.showToast("開啟列表循環播放")
                loopIcon.setImageResource(R.drawable.ic_speech_loop_3)
            }
            TtsPlayer.RepeatMode.Single -> {
                MainApplication.mainScreen?.showToast("開啟單筆循環播放")
                loopIcon.setImageResource(R.drawable.ic_speech_once_loop)
            }
        }
    }

    // 更新標題
    private fun updateSpeechContent(it: String) {
        speechContentText.text = it
    }

    // 更新法條名稱
    private fun updateNowSpeechTitle(it: String) {
        nowSpeechTitleText.text = it
    }

    // 更新法條說明
    private fun updateSpeechDetail(it: String) {
        speechDetailContent.text = it
    }

    // 隱藏 speechControl
    private fun hideSpeechControl() {
        // Besides hiding the panel, this restores the remembered height and resets both buttons,
        // so the panel reopens with the default icons.
        speechControlConstraintLayout.visibility = View.GONE
        // 將高度回到原始值
        resetSpeechControlHeight()
        // 恢復撥放設定
        if (reSpeechIcon.tag == true) {
            reSpeechIcon.setImageResource(R.drawable.ic_speech_next)
            reSpeechIcon.tag = false
        }
        // 恢復循環撥放設定
        loopIcon.setImageResource(R.drawable.ic_speech_loop_2)
    }

    // 顯示 speechControl
    private fun showSpeechControl() {
        // Makes the panel visible and sets the default next and loop icons; it does not change the
        // height.
        speechControlConstraintLayout.visibility = View.VISIBLE
        reSpeechIcon.setImageResource(R.drawable.ic_speech_next)
        loopIcon.setImageResource(R.drawable.ic_speech_loop_2)
    }

    // 載入內頁
    private fun attachPageFragment(page: Page, fragment: Fragment) {
        // When the frame already holds an added fragment, for example one the child fragment
        // manager restored, that instance is kept and the newly constructed one is dropped, so a
        // frame never gets a second fragment. commit() is asynchronous, so a new fragment is added
        // on a later main-thread pass, not before this returns.
        val frameLayoutFragment = childFragmentManager.findFragmentById(page.frameLayoutId)
        if (frameLayoutFragment?.isAdded == true) {
            // 防止重複attach
            page.fragment = frameLayoutFragment
        } else {
            page.fragment = fragment

            val transaction = childFragmentManager.beginTransaction()
            transaction.add(page.frameLayoutId, fragment)
            transaction.commit()
        }
    }

    /**
     * 依目前Tab顯示引導頁 (指定傳入Page),進行viewPagerSetting
     * 呼叫 [showIntroduceWindow] [createIntroduceView]
     */
    private fun showIntroducePage(page: Page) {
        // Builds one page view per introduce content, in order; a null content list gives an empty
        // pager. Replacing the adapter discards the views from any earlier show, and applyStyle
        // recolours whatever views the current adapter holds.
        val list = ArrayList<View>()
        for (content: IntroduceContent in page.introduceContents.orEmpty()) {
            val view = createIntroduceView(content)
            list.add(view)
        }
        introduceViewPager.adapter = ViewListPagerAdapter(list)
        introduceDotIndicator.setViewPager(introduceViewPager)

        showIntroduceWindow()
    }

    private fun applyStyle() {
        // 註冊 TabLayout
        mainTabLayout?.setSelectedTabIndicatorColor(mainStyleViewModel.globalBackgroundColor)

        // Each tab with a custom view gets the tab background on its container, icon and text. The
        // selected tab is tinted with tabSelectTintColor and the others with tabTintColor. Tabs
        // without a custom view are skipped.
        var tab: TabLayout.Tab?
        val tabCnt = mainTabLayout?.tabCount ?: 0
        for (i in 0 until tabCnt) {
            tab = mainTabLayout?.getTabAt(i)
            // 確認元件存在
            if (tab != null && tab.customView != null) {
                val tabClick = tab.customView

                tabClick!!.findViewById<ConstraintLayout>(R.id.main_tab_constraintLayout)
                    .setBackgroundColor(mainStyleViewModel.tabBackgroundColor)
                val tabIcon = tabClick.findViewById<ImageView>(R.id.main_tab_icon)
                tabIcon.setBackgroundColor(mainStyleViewModel.tabBackgroundColor)
                val tabText = tabClick.findViewById<TextView>(R.id.main_tab_text)
                tabText.setBackgroundColor(mainStyleViewModel.tabBackgroundColor)

                if (tab.isSelected) {
                    ImageViewCompat.setImageTintList(
                        tabIcon,
                        ColorStateList.valueOf(mainStyleViewModel.tabSelectTintColor)
                    )
                    tabText.setTextColor(mainStyleViewModel.tabSelectTintColor)
                } else {
                    ImageViewCompat.setImageTintList(
                        tabIcon,
                        ColorStateList.valueOf(mainStyleViewModel.tabTintColor)
                    )
                    tabText.setTextColor(mainStyleViewModel.tabTintColor)
                }
            }
        }

        // speech 樣式註冊
        speechControlConstraintLayout.setBackgroundColor(mainStyleViewModel.globalAlertBackgroundColor)
        speechContentText.setTextColor(mainStyleViewModel.globalTextColor)
        ImageViewCompat.setImageTintList(
            loopIcon,
            ColorStateList.valueOf(mainStyleViewModel.globalTextColor)
        )
        ImageViewCompat.setImageTintList(
            reSpeechIcon,
            ColorStateList.valueOf(mainStyleViewModel.globalTextColor)
        )
        ImageViewCompat.setImageTintList(
            speechStopIcon,
            ColorStateList.valueOf(mainStyleViewModel.globalTextColor)
        )
        ImageViewCompat.setImageTintList(
            speechPreviousIcon,
            ColorStateList.valueOf(mainStyleViewModel.globalTextColor)
        )
        ImageViewCompat.setImageTintList(
            speechNextIcon,
            ColorStateList.valueOf(mainStyleViewModel.globalTextColor)
        )
        speechSeparator.setBackgroundColor(mainStyleViewModel.globalSeparator2Color)
        nowSpeechSeparator.setBackgroundColor(mainStyleViewModel.globalSeparator2Color)
        nowSpeechTitle.setTextColor(mainStyleViewModel.globalTextColor)
        nowSpeechTitleText.setTextColor(mainStyleViewModel.globalTextColor)
        speechDetailContent.setTextSize(
            mainStyleViewModel.contentTextSize
        )
        speechDetailContent.setTextColor(mainStyleViewModel.globalTextColor)

        // 引導頁樣式註冊

        // 背景
        val drawable = introduceSwipeBackLayout.background
        // Backgrounds are recoloured only when they are GradientDrawables, which keeps their
        // shape; other drawable types are left as they are.
        if (drawable is GradientDrawable) {
            drawable.setColor(mainStyleViewModel.globalBackgroundColor)
        }

        // 關閉按鈕
        ImageViewCompat.setImageTintList(
            introduceCloseIcon, ColorStateList.valueOf(
                mainStyleViewModel.globalTextColor
            )
        )
        // 分隔線
        val separatorDrawable = introduceSeparator.background
        if (separatorDrawable is GradientDrawable) {
            separatorDrawable.setColor(mainStyleViewModel.globalTextColor)
        }
        // 點的指標
        introduceDotIndicator.dotsColor = mainStyleViewModel.globalTextColor
        introduceDotIndicator.selectedDotColor = mainStyleViewModel.globalTextColor
        val adapter = introduceViewPager.adapter
        // Introduce pages built before a theme change would keep their old colours, so each view
        // in the current adapter is recoloured with the same colours createIntroduceView uses. The
        // feature badge gets inverted colours; the title and content get the text colour.
        if (adapter is ViewListPagerAdapter) {
            for (view in adapter.viewList) {
                // 你知道嗎
                val constraintLayout: ConstraintLayout? =
                    view.findViewById(R.id.main_introduce_display_feature_constraintLayout)
                if (constraintLayout != null) {
                    val cLDrawable = constraintLayout.background
                    if (cLDrawable is GradientDrawable) {
                        cLDrawable.setColor(mainStyleViewModel.globalTextColor)
                    }
                    // TextView
                    val displayFeatureTextView: TextView? =
                        constraintLayout.findViewById(R.id.main_introduce_display_feature_text)

                    displayFeatureTextView?.setTextColor(
                        mainStyleViewModel.globalBackgroundColor
                    )
                }
                // 標題
                val titleTextView: TextView? =
                    view.findViewById(R.id.main_introduce_title)
                if (titleTextView != null) {
                    titleTextView.setTextColor(mainStyleViewModel.globalTextColor)
                }
                // 內內文
                val contentTextView: TextView? =
                    view.findViewById(R.id.main_introduce_content)
                if (contentTextView != null) {
                    contentTextView.setTextColor(mainStyleViewModel.globalTextColor)
                }
            }
        }

        //MainFragment
        mainConstraintLayout.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        // The tab layout and its container share tabBackgroundColor, matching the per-tab
        // backgrounds set above.
        mainTabLayout?.setBackgroundColor(mainStyleViewModel.tabBackgroundColor)
        mainTabConstraintLayout.setBackgroundColor(mainStyleViewModel.tabBackgroundColor)

    }

    /**
     * 初始化項目
     * [setOnFinishListener]完成切除後恢復 一些設定 可前往查看
     * [setOnSwipeBackListener]切除時的移動進度，用來調整陰影
     * [setOnSwipeOutListener]指引導頁拖行到極限的時候要回到起始頁
     */
    private fun setupIntroduce() {
        // dragEdge
        introduceSwipeBackLayout.setDragEdge(SwipeBackLayout.DragEdge.TOP)
        // 切除後,OnEvent
        introduceSwipeBackLayout.setOnFinishListener {
            // A finished swipe closes without animation, since the swipe has already moved the
            // panel away. It also returns the shadow to the outer layout for the next show.
            onIntroduceSwiped()
        }
        // 陰影
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setElevation exists only from Lollipop onward; older devices get no shadow.
            introduceSwipeBackLayout.setElevation(introduceElevationSize)
        }
        // 過程設定
        introduceSwipeBackLayout.setOnSwipeBackListener { diff: Float, translateY: Float ->
            onSwipeBackProgress(diff, translateY)
        }

        // 滑地方指標
        introduceViewPager.setOnSwipeOutListener(object : BoundViewPager.SwipeOutListener {
            override fun onSwipeOutAtEnd() {
                // Dispatching on Dispatchers.Main runs the jump back to the first page after the
                // current callback returns, rather than inside it. The effect is that swiping past
                // the last page wraps to page 0.
                CoroutineScope(Dispatchers.Main).launch {
                    introduceViewPager.currentItem = 0
                }
            }
        })

        introduceCloseIcon.setOnClickListener {
            // The close button takes the animated path.
            closeIntroduce(true)
        }
    }

    // 生成View 並依
    private fun createIntroduceView(introduceContent: IntroduceContent): View {
        // Inflating with a null root means the layout params declared on the layout's root are not
        // applied to the returned view.
        val view = LayoutInflater.from(context).inflate(R.layout.main_introduce_view, null)

        // 判斷是否有 你知道嗎
        view.findViewById<ConstraintLayout>(R.id.main_introduce_display_feature_constraintLayout)
            ?.apply {
                // The feature badge is shown only when the content asks for it, and tapping it
                // opens a dialog through the navigation. Its background uses the text colour and
                // its label the background colour.
                if (introduceContent.showDisplayFeature) {
                    this.visibility = View.VISIBLE
                    this.setOnClickListener {
                        openDisplayFeatureDialog(it)
                    }
                    val drawable = this.background
                    if (drawable is GradientDrawable) {
                        drawable.setColor(mainStyleViewModel.globalTextColor)
                    }
                    val textView = this.findViewById<TextView>(R.id.main_introduce_display_feature_text)
                    textView?.setTextColor(mainStyleViewModel.globalBackgroundColor)
                } else {
                    this.visibility = View.GONE
                }
            }
        // 全局稱
        view.findViewById<TextView>(R.id.main_introduce_title)?.apply {
            // Title and content are coloured here as well as in applyStyle, so a page built after
            // a theme change starts with the current colours.
            setTextColor(mainStyleViewModel.globalTextColor)
            text = introduceContent.title
        }
        // 內容標題
        view.findViewById<TextView>(R.id.main_introduce_content)?.apply {
            setTextColor(mainStyleViewModel.globalTextColor)
            text = introduceContent.content
        }

        return view
    }

    // 你知道嗎 彈窗
    private fun openDisplayFeatureDialog(v: View) {
        // The clicked view is not used.
        MainApplication.mainScreen?.hideSplash()
    }

    private fun onIntroduceSwiped() {
        closeIntroduce(false)
        // Puts the elevation back on the outer layout, undoing the swap made while dragging.
        setIntroduceElevated(true)
    }

    private fun onSwipeBackProgress(diff: Float, translateY: Float) {
        // At translateY 0 the outer swipe layout carries the shadow and background; once the panel
        // is moved, they switch to the inner layout. diff is not used.
        setIntroduceElevated(translateY == 0F)
    }

    // 整理後關閉引導頁
    // animate -> onCloseAnimationUpdate -> closeAction
    private fun closeIntroduce(needAnimation: Boolean) {
        // closeAction hides the panel and writes true under the selected page's shownKey in the
        // IntroduceShownInfo Paper book, so onTabSelected won't show that introduce again. The
        // selected tab is read when closeIntroduce is called, before any animation starts.
        val position = mainTabLayout?.selectedTabPosition ?: 0
        val page = Page.values()[position]
        val closeAction = {
            introduceSwipeBackLayout.visibility = View.GONE
            //init tab
            Paper.book(DataType.IntroduceShownInfo.name).write(page.shownKey, true)
            page
        }

        if (needAnimation) {
            // Two fifths of the available height, with integer division first. For 2000 px this
            // gives 2000 / 5 * 2 = 800; for 1999 px it gives 399 * 2 = 798. showIntroduceWindow
            // uses the same formula, so closing starts from the opened height.
            val maxHeight: Int = CommonUtils.getAvailableHeight(requireActivity()) / 5 * 2
            // 動畫收回
            val displaySizeValueAnimator = ValueAnimator.ofInt(maxHeight, 0).apply {
                addUpdateListener(::onCloseAnimationUpdate)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        // closeAction runs only at the end of the animation, so hiding the panel
                        // and saving the flag wait until the height reaches 0.
                        closeAction()
                    }
                })
                duration = 200
            }
            displaySizeValueAnimator.start()
        } else {
            closeAction()
        }
    }

    // 動畫收回-click觸發
    private fun onCloseAnimationUpdate(animator: ValueAnimator) {
        // Each frame writes the animated height into the layout params and reassigns them.
        // Reassigning is what requests a new layout; changing the height field alone does not.
        val value = animator.animatedValue as Int
        val params = introduceSwipeBackLayout.layoutParams
        params.height = value
        introduceSwipeBackLayout.layoutParams = params
    }

    // 設定陰影
    private fun setIntroduceElevated(elevated: Boolean) {
        // Swaps shadow and background between the two introduce layouts so that only one draws
        // them at a time. When elevated, the outer swipe layout has the elevation and background
        // colour and the inner one is transparent at 0. Otherwise the roles are reversed. Below
        // Lollipop nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (elevated) {
                introduceSwipeBackLayout.elevation = introduceElevationSize
                introduceSwipeBackLayout.background.let { drawable ->
                    if (drawable is GradientDrawable) {
                        drawable.setColor(mainStyleViewModel.globalBackgroundColor)
                    }
                }
                introduceConstraintLayout.elevation = 0F
                introduceConstraintLayout.background.let { drawable ->
                    if (drawable is GradientDrawable) {
                        drawable.setColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.transparent
                            )
                        )
                    }
                }
            } else {
                introduceSwipeBackLayout.elevation = 0F
                introduceSwipeBackLayout.background.let { drawable ->
                    if (drawable is GradientDrawable) {
                        drawable.setColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.transparent
                            )
                        )
                    }
                }
                introduceConstraintLayout.elevation = introduceElevationSize
                introduceConstraintLayout.background.let { drawable ->
                    if (drawable is GradientDrawable) {
                        drawable.setColor(mainStyleViewModel.globalBackgroundColor)
                    }
                }
            }
        }
    }

    // tab 事件
    private fun setupTabs() {
        // 初始化內頁
        attachPageFragment(Page.主頁, HomeFragment())
        // Each page's fragment goes into its own frame before any tab exists, so page.fragment is
        // already set when adding the first tab fires onTabSelected.
        attachPageFragment(Page.法律資料庫, ReferenceFragment())
        attachPageFragment(Page.搜法條, SearchHostFragment())
        attachPageFragment(Page.我的書籤, BookMarkFragment())
        attachPageFragment(Page.話題, BoardTabFragment())

        // Tab 的選取監聽
        mainTabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Pages are matched by the tag on the tab's custom view, which setupTabs sets to
                // page.name. A tab without a matching tag skips the page logic and is only
                // recoloured.
                val nextTab = Page.values().find { it.name == tab?.customView?.tag }
                if (nextTab != null) {

                    // Two JSON objects with the same platform and tab name are built; the second
                    // is tracked as the SwitchTab event. The tab name sent is tabName, not the
                    // enum name shown on screen.
                    val properties = JSONObject()
                    val platform = Analytics.UtmParam.platform
                    properties.put(platform.name, platform.value)
                    val tabName = Analytics.UtmParam.tab_name
                    properties.put(tabName.name, nextTab.tabName)
                    MainApplication.mixpanelApi?.registerSuperProperties(properties)


                    val paramsJson = JSONObject()
                    paramsJson.put(platform.name, platform.value)
                    paramsJson.put(tabName.name, nextTab.tabName)

                    MainApplication.mixpanelApi?.track(Analytics.EventType.SwitchTab.label, paramsJson)

                    // Kept for onSaveInstanceState; a null tab records 0.
                    selectedTabPosition = tab?.position ?: 0
                    (nextTab.fragment as? MainCallback)?.onPrimary()
                    // Pages stay attached and are switched by frame visibility. onPrimary and
                    // onSecondary let child fragments that implement MainCallback react to gaining
                    // or losing the tab.
                    activity?.findViewById<FrameLayout>(nextTab.frameLayoutId)?.visibility =
                        View.VISIBLE

                    // 判斷出現介紹頁面
                    val paper = Paper.book(DataType.IntroduceShownInfo.name)
                    // The introduce opens only when the page has content and its Paper flag is
                    // still false. Only closeIntroduce sets that flag.
                    val isShown = paper.read(nextTab.shownKey, false)
                    if (!nextTab.introduceContents.isNullOrEmpty() && isShown == false) {
                        showIntroducePage(nextTab)
                    }
                }
                tab?.let {
                    setTabColor(it, mainStyleViewModel.tabSelectTintColor)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 顯示目前的 tab
                val currentTab = Page.values().find { it.name == tab?.customView?.tag }

                if (currentTab != null) {
                    // 呼叫Page的second()
                    (currentTab.fragment as? MainCallback)?.onSecondary()
                    activity?.findViewById<FrameLayout>(currentTab.frameLayoutId)?.visibility =
                        View.GONE
                    // Leaving a tab hides the introduce panel at once, without the animation and
                    // without setting the shown flag. The introduce therefore returns on the next
                    // visit until it is closed.
                    introduceSwipeBackLayout.visibility = View.GONE
                }

                tab?.let {
                    setTabColor(it, mainStyleViewModel.tabTintColor)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        // 設定 Tab
        for (page in Page.values()) {
            // One custom view per page, in values() order, so tab positions match Page indexes.
            // The label shows page.name, while analytics use tabName.
            val tab = LayoutInflater.from(context).inflate(R.layout.custom_main_tab, null)
            tab.tag = page.name
            tab.findViewById<ImageView>(R.id.main_tab_icon).apply {
                setImageResource(page.iconRes)
            }
            tab.findViewById<TextView>(R.id.main_tab_text).apply {
                text = page.name
            }

            val tabSource = mainTabLayout?.newTab()
            if (tabSource != null) {
                tabSource.customView = tab
                // Adding a tab to an empty TabLayout selects it, so the first pass here fires
                // onTabSelected for Home.
                mainTabLayout?.addTab(tabSource)
            }
        }
    }

    // 修改Tab顏色
    private fun setTabColor(tab: TabLayout.Tab, color: Int) {
        // Recolours one tab's icon tint and text; applyStyle does the same for all tabs and also
        // sets backgrounds.
        tab.customView?.findViewById<ImageView>(R.id.main_tab_icon)?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(color))
        }

        tab.customView?.findViewById<TextView>(R.id.main_tab_text)?.setTextColor(color)
    }

    // 恢復上次的tab
    private fun restoreTab() {
        val prefStore = PreferenceStore(requireContext())
        val tabPosition = prefStore.getInt(0, PreferenceStore.StoreKey.exitPagePosition)
        // A stored position beyond the tab count gives a null tab and leaves the current selection
        // in place.
        mainTabLayout?.getTabAt(tabPosition)?.select()
    }

    //顯示介紹視窗
    private fun showIntroduceWindow() {
        // Grows the panel from 0 to two fifths of the available height over 200 ms; for example,
        // 1500 px available gives 1500 / 5 * 2 = 600. Visibility is set first so the growth can be
        // seen.
        val maxHeight: Int = CommonUtils.getAvailableHeight(requireActivity()) / 5 * 2

        introduceSwipeBackLayout.visibility = View.VISIBLE
        val displaySizeValueAnimator = ValueAnimator.ofInt(0, maxHeight).apply {
            addUpdateListener(::onIntroduceAnimationUpdate)
            duration = 200
        }
        displaySizeValueAnimator.start()
    }

    // 動畫啟動-click觸發
    private fun onIntroduceAnimationUpdate(animator: ValueAnimator) {

        // Same height-writing step as onCloseAnimationUpdate, here driving the opening animation.
        val value = animator.animatedValue as Int
        val params = introduceSwipeBackLayout.layoutParams
        params.height = value
        introduceSwipeBackLayout.layoutParams = params
    }


    private fun toggleSpeechControlHeight(v: View) {
        val animation: ValueAnimator
        // The panel counts as expanded only when its measured height is exactly
        // speechExpandHeight. When collapsed, its current height (say 160) is remembered and the
        // panel animates 160 → 800 with the separator shown. When expanded, it animates 800 back
        // to the remembered 160 and hides the separator.
        if (v.measuredHeight != speechExpandHeight) {
            speechControlHeight = v.measuredHeight
            //顯示分隔線
            speechSeparator.visibility = View.VISIBLE
            animation = ValueAnimator.ofInt(v.measuredHeight, speechExpandHeight)
        } else {
            //不顯示分隔線
            speechSeparator.visibility = View.GONE
            animation = ValueAnimator.ofInt(v.measuredHeight, speechControlHeight)
        }

        animation.addUpdateListener { animator -> onSpeechControlAnimationUpdate(v, animator) }
        // 120 ms, shorter than the 200 ms used by the introduce animations.
        animation.duration = 120

        animation.start()
    }

    // 動畫調整高度用的方法
    private fun onSpeechControlAnimationUpdate(v: View, animator: ValueAnimator) {
        // Writes each animated value into the toggled view's layout params and reassigns them so
        // the new height is laid out.
        val value = animator.animatedValue as Int
        val params = v.layoutParams
        params.height = value
        v.layoutParams = params
    }
}
