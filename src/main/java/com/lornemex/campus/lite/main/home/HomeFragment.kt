/*
 * Drives the home tab: it builds a swipeable banner pager, auto-advances it, themes the screen's
 * cards and labels, and runs a countdown for a time-limited VIP promo. onCreateView creates the
 * binding and a HomeBannerViewModel. onViewCreated then wires clicks, starts the countdown, fills
 * the banners, applies colors and subscribes to the shared view models before asking for home
 * info. Banner contents depend on UserTypeUtil's user type, the login state, and UserConfig and
 * InfoConfig data stored in Paper books. Most taps are forwarded to the main screen from
 * MainApplication.mainScreen, and each call is skipped when that returns null. Two coroutine
 * jobs, scrollJob and lifeTimeJob, run on the main thread and are cancelled when the view is
 * destroyed.
 */
package com.lornemex.campus.lite.main.home

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.HomeFragmentBinding
import com.lornemex.campus.lite.main.MainCallback
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.account.VerifyEventViewModel
import com.lornemex.campus.lite.main.favorite.ViewListPagerAdapter
import com.lornemex.campus.lite.main.login.LoginResultViewModel
import com.lornemex.campus.lite.main.vippromo.VipPromoViewModel
import com.lornemex.campus.lite.model.api.response.bean.InfoConfig
import com.lornemex.campus.lite.model.api.response.bean.UserConfig
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.ButtonStyler
import com.lornemex.campus.lite.util.CommonUtils
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.util.observe
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import io.paperdb.Paper
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class HomeFragment : Fragment(), MainCallback {
    /**
     * Koin's sharedViewModel scopes these view models to the host activity, so other fragments
     * that ask for them get the same instances. Their events drive banner reloads and countdown
     * restarts here.
     */
    private val styleShareViewModel: MainStyleShareViewModel by sharedViewModel()
    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through ?., so calls
     * made after the view is gone do nothing, including calls from still-running coroutines.
     */
    private var binding: HomeFragmentBinding? = null
    private val homeViewModel: VerifyEventViewModel by sharedViewModel()
    private val userInfoViewModel: LoginResultViewModel by sharedViewModel()
    private val timerViewModel: VipPromoViewModel by sharedViewModel()
    /**
     * Job for the banner auto-scroll loop. It is replaced on each restart, cancelled while the
     * pager is touched, and cancelled in onDestroyView.
     */
    private var scrollJob: Job? = null
    /**
     * Job for the once-per-second promo countdown started by initVipCountdown.
     */
    private var lifeTimeJob: Job? = null
    /**
     * Seconds left on the VIP promo. initVipCountdown sets it and the lifeTimeJob loop decrements
     * it; that loop treats exactly 0 as expired.
     */
    private var countdownSeconds = 0

    /**
     * This handler and the gov, media and tool handlers pass a LinkSource name to showHomeLinks, so the
     * main screen learns which card was tapped.
     */
    private fun onSearchClick(view: View) {
        MainApplication.mainScreen?.showHomeLinks(HomeBannerViewModel.LinkSource.search.name)
    }

    private fun onGovClick(view: View) {
        MainApplication.mainScreen?.showHomeLinks(HomeBannerViewModel.LinkSource.gov.name)
    }

    private fun onAccountClick(view: View) {
        MainApplication.mainScreen?.openDrawer()
    }

    private fun onCardTwoClick(view: View) {
        MainApplication.mainScreen?.openSearch()
    }

    private fun onCardTwoLabelClick(view: View) {
        MainApplication.mainScreen?.openSearch()
    }

    /**
     * The four handlers from here through onLabelTwoClick all show the same fixed toast text and
     * do nothing else.
     */
    private fun onRootClick(view: View) {
        MainApplication.mainScreen?.showToast("敬請期待！")
    }

    private fun onLabelOneClick(view: View) {
        MainApplication.mainScreen?.showToast("敬請期待！")
    }

    private fun onItemTwoClick(view: View) {
        MainApplication.mainScreen?.showToast("敬請期待！")
    }

    private fun onLabelTwoClick(view: View) {
        MainApplication.mainScreen?.showToast("敬請期待！")
    }

    private fun onFilterClick(view: View) {
        MainApplication.mainScreen?.showHomeTools()
    }

    /**
     * Builds a banner page from a local drawable. The loading overlay is hidden at once because
     * the image is set synchronously. Taps on the page's root layout run clickEvent.
     */
    private fun createResourceBannerView(
        resource: Int,
        clickEvent: () -> Unit
    ): View {
        val bannerView =
            LayoutInflater.from(context).inflate(R.layout.banner_item_view, null)
        bannerView.findViewById<ConstraintLayout>(R.id.banner_item_constraintLayout)
            ?.setOnClickListener {
                clickEvent()
            }
        bannerView.findViewById<ImageView>(R.id.banner_item_imageView)?.apply {
            setImageResource(resource)
            visibility = View.VISIBLE
        }
        bannerView.findViewById<ConstraintLayout>(R.id.banner_item_loading_constraintLayout)
            ?.apply {
                visibility = View.GONE
            }
        return bannerView
    }

    /**
     * Builds a banner page whose image Picasso loads from imageUrl. The layout's loading overlay
     * stays visible until BannerImageCallback.onSuccess hides it, so a failed load leaves the
     * overlay in place.
     */
    private fun createImageBannerView(
        imageUrl: String,
        clickEvent: () -> Unit
    ): View {
        val bannerView =
            LayoutInflater.from(context).inflate(R.layout.banner_item_view, null)
        bannerView.findViewById<ConstraintLayout>(R.id.banner_item_constraintLayout)
            ?.setOnClickListener {
                clickEvent()
            }
        bannerView.findViewById<ImageView>(R.id.banner_item_imageView)?.apply {
            Picasso.get()
                .load(imageUrl)
                .into(this, BannerImageCallback(this, bannerView))
        }
        return bannerView
    }

    /**
     * Must run after onCreateView has set binding.viewModel; otherwise the error observer is never
     * attached. A non-empty error message is shown as is, and a null or empty one falls back to
     * the internet_error string. Login results and verify events rebuild the banner list, and a
     * promo dismiss event restarts the countdown.
     */
    private fun observeViewModels() {
        binding?.viewModel?.let {
            observe(it.errorMessage) { errorMessage ->
                if (!errorMessage.isNullOrEmpty()) {
                    MainApplication.mainScreen?.showToast(errorMessage)
                } else {
                    MainApplication.mainScreen
                        ?.showToast(context?.getString(R.string.internet_error))
                }
            }
        }
        userInfoViewModel.result.observe(viewLifecycleOwner) {
            loadBanners()
        }
        homeViewModel.getEvents().observe(viewLifecycleOwner) {
            loadBanners()
        }
        timerViewModel.dismissEvent.observe(viewLifecycleOwner) {
            initVipCountdown()
        }
    }

    private fun observeStyleChanges() {
        styleShareViewModel.themeChannel.observe(viewLifecycleOwner) {
            applyThemeColors()
        }
    }

    /**
     * Reads the current colors from styleShareViewModel and applies them to each part of the
     * layout. The backgrounds of cardTwoLayout, rootLayout, itemTwoLayout and filterLayout are
     * recolored only when they are GradientDrawable shapes, which keeps their shape; any other
     * background type is left untouched.
     */
    private fun applyThemeColors() {
        val themeHolder = styleShareViewModel
        binding?.middleLayout?.setBackgroundColor(themeHolder.globalBackgroundColor)
        binding?.bottomLayout?.setBackgroundColor(themeHolder.globalBackgroundColor)
        binding?.sortIcon?.let {
            ImageViewCompat.setImageTintList(
                it,
                ColorStateList.valueOf(themeHolder.globalTintColor)
            )
        }
        binding?.closeIcon?.let {
            ImageViewCompat.setImageTintList(
                it,
                ColorStateList.valueOf(themeHolder.navigationTintColor)
            )
        }
        binding?.topLayout?.setBackgroundColor(themeHolder.globalBackgroundColor)
        binding?.bannerCard?.apply {
            strokeWidth = 2
            setStrokeColor(themeHolder.labelBackgroundColor)
        }
        binding?.cardTwoLayout?.background?.let {
            if (it is GradientDrawable) {
                it.setColor(themeHolder.globalBackgroundColor)
            }
        }
        binding?.cardTwoLabel?.setTextColor(themeHolder.globalTextColor)
        binding?.rootLayout?.background?.let {
            if (it is GradientDrawable) {
                it.setColor(themeHolder.globalBackgroundColor)
            }
        }
        binding?.labelOne?.setTextColor(themeHolder.globalTextColor)
        binding?.itemTwoLayout?.background?.let {
            if (it is GradientDrawable) {
                it.setColor(themeHolder.globalBackgroundColor)
            }
        }
        binding?.labelTwo?.setTextColor(themeHolder.globalTextColor)
        binding?.filterLayout?.background?.let {
            if (it is GradientDrawable) {
                it.setColor(themeHolder.globalBackgroundColor)
            }
        }
        binding?.filterLabel?.setTextColor(themeHolder.globalTextColor)
        binding?.searchInput?.setTextColor(themeHolder.globalTextColor)
        binding?.toolbar?.let {
            ButtonStyler.applyShadowColors(
                it,
                themeHolder.globalSearchBarColor
            )
        }
        // This lookup finds the action view only if bindClickListeners has already inflated
        // search_bar_menu into the toolbar, which is why onViewCreated calls it first.
        binding?.toolbar?.menu?.findItem(R.id.menu_item_search)?.actionView?.findViewById<ImageView>(
            R.id.icon
        )?.let {
            ImageViewCompat.setImageTintList(
                it,
                ColorStateList.valueOf(themeHolder.navigationTintColor)
            )
        }
        binding?.itemThreeLayout?.let {
            ButtonStyler.applyShadowColors(
                it,
                themeHolder.globalBackgroundColor
            )
        }
        binding?.labelThree?.setTextColor(themeHolder.globalTextColor)
        binding?.cardThreeLayout?.let {
            ButtonStyler.applyShadowColors(
                it,
                themeHolder.globalBackgroundColor
            )
        }
        binding?.cardThreeLabel?.setTextColor(themeHolder.globalTextColor)
        binding?.itemFourLayout?.let {
            ButtonStyler.applyShadowColors(
                it,
                themeHolder.globalBackgroundColor
            )
        }
        binding?.labelFour?.setTextColor(themeHolder.globalTextColor)
        binding?.cardLayout?.let {
            ButtonStyler.applyShadowColors(
                it,
                themeHolder.globalBackgroundColor
            )
        }
        binding?.cardLabel?.setTextColor(themeHolder.globalTextColor)
        binding?.footerLayout?.setBackgroundColor(themeHolder.globalBackgroundColor)
        binding?.searchLabel?.setTextColor(themeHolder.globalBackgroundColor)
    }

    /**
     * Rebuilds the pager's page list from scratch and restarts auto-scroll. Any exception thrown
     * while reading stored config or building views is printed and swallowed; if it comes before
     * the new adapter is set, the previous pages stay.
     */
    private fun loadBanners() {
        try {
            binding?.pager?.let { pager ->
                val views = ArrayList<View>()
                // Page order depends on the user type. Guest, FreeMember and TrialMember get an
                // optional secondary promo banner, then the add banner, then the main banner. The
                // four subscriber types get only the VIP banner, and any other type gets no fixed
                // banner. Config banners are appended after these in every case.
                when (UserTypeUtil.getUserType()) {
                    UserTypeUtil.UserTypeEnum.Guest,
                    UserTypeUtil.UserTypeEnum.FreeMember,
                    UserTypeUtil.UserTypeEnum.TrialMember -> {
                        // The secondary promo banner appears only for a logged-in user whose
                        // stored UserConfig has vipPromo.showBtn set to true. When the countdown
                        // expires it clears that flag and calls loadBanners again, so this page
                        // drops out.
                        if (MainApplication.mainScreen?.isLoggedIn() == true) {
                            val userConfig = Paper.book(DataType.UserConfig.name)
                                .read<UserConfig?>(PrefKey.userConfig.name)
                            userConfig?.let {
                                if (it.vipPromo?.showBtn == true) {
                                    views.add(
                                        createResourceBannerView(R.drawable.bannder_secondary_add)
                                        {
                                            MainApplication.mainScreen
                                                ?.onBackPressed()
                                        })
                                }
                            }
                        }
                        views.add(createResourceBannerView(R.drawable.bannder_add) {
                            MainApplication.mainScreen?.showDeleteDialog()
                        })
                        views.add(createResourceBannerView(R.drawable.banner_main) {
                            // When getChallengeUrl returns null, the tap does nothing.
                            CommonUtils.getChallengeUrl()?.let { linkUrl ->
                                MainApplication.mainScreen?.showTitle(linkUrl)
                            }
                        })
                    }
                    UserTypeUtil.UserTypeEnum.ProSubscriber,
                    UserTypeUtil.UserTypeEnum.VipSubscriber,
                    UserTypeUtil.UserTypeEnum.LearningSubscriber,
                    UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                        views.add(createResourceBannerView(R.drawable.banner_main_vip) {
                            MainApplication.mainScreen?.hideSplash()
                        })
                    }
                    else -> {
                    }
                }
                // Adds one image banner, in stored order, for each stored InfoConfig tagged
                // "banner" that has an imageURL. Entries without an imageURL are skipped, and a
                // null link makes that banner's tap a no-op.
                Paper.book(DataType.InfoConfig.name)
                    .read<List<InfoConfig>?>(PrefKey.infoConfigs.name, null)?.let { info ->
                        info.filter { it.tag == "banner" }
                            .forEach {
                                it.imageURL?.let { imageURL ->
                                    views.add(createImageBannerView(imageURL) {
                                        it.link?.let { linkUrl ->
                                            MainApplication.mainScreen?.showTitle(linkUrl)
                                        }
                                    })
                                }
                            }
                    }
                // Replaces the adapter instead of updating it, so the pager starts over with the
                // new list.
                pager.adapter = ViewListPagerAdapter(views)
                // Pause auto-scrolling while the user touches the banner.
                pager.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_UP ||
                        event.action == MotionEvent.ACTION_CANCEL
                    ) {
                        scrollJob =
                            startBannerAutoScroll()
                    } else {
                        scrollJob?.cancel()
                    }
                    // Returning false lets the pager still handle the touch as a swipe.
                    false
                }
            }
            // Cancelling first keeps repeated loadBanners calls from stacking several scroll loops
            // on the same pager.
            scrollJob?.cancel()
            scrollJob =
                startBannerAutoScroll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Advances the banner every three seconds and wraps back to the first page.
    private fun startBannerAutoScroll(): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                delay(3000)
                // Each tick does nothing while binding is null or the adapter holds no views.
                binding?.pager?.let { pager ->
                    (pager.adapter as? ViewListPagerAdapter)?.takeIf {
                        !it.viewList.isNullOrEmpty()
                    }?.let { adapter ->
                        if (pager.currentItem < adapter.viewList.size.minus(1)) {
                            pager.arrowScroll(66)
                        } else {
                            pager.setCurrentItem(0)
                        }
                    }
                }
            }
        }
    }

    // Shows the VIP promo button and counts down the remaining promo time once per second.
    private fun initVipCountdown() {
        // Only logged-in Guest, FreeMember and TrialMember users can see the promo. Every early
        // return leaves searchCard as it was and starts no timer.
        when (UserTypeUtil.getUserType()) {
            UserTypeUtil.UserTypeEnum.Guest,
            UserTypeUtil.UserTypeEnum.FreeMember,
            UserTypeUtil.UserTypeEnum.TrialMember -> {
                if (MainApplication.mainScreen?.isLoggedIn() == true) {
                    val userConfig = Paper.book(DataType.UserConfig.name)
                        .read<UserConfig?>(PrefKey.userConfig.name) ?: return
                    val vipPromotion = userConfig.vipPromo ?: return
                    if (vipPromotion.showBtn != true) return
                    binding?.searchCard?.visibility = View.VISIBLE
                    binding?.searchCard?.setOnClickListener { view ->
                        onVipPromoClick(view)
                    }
                    // The remaining time is the window from daysToSeconds(2) minus the whole
                    // seconds elapsed since beginTS. If that call returns D and beginTS was
                    // 3,600,000 ms ago, remaining is D minus 3600. A non-positive result leaves
                    // countdownSeconds unchanged, so with its initial 0 the first tick treats the
                    // promo as expired.
                    vipPromotion.beginTS?.let { beginTs ->
                        val remaining =
                            CommonUtils.daysToSeconds(2) - TimeUnit.MILLISECONDS.toSeconds(
                                Date().time - beginTs
                            ).toInt()
                        if (remaining > 0) countdownSeconds = remaining
                        // Cancelling the previous job stops a repeated dismiss event from running
                        // two loops that would both decrement countdownSeconds.
                        lifeTimeJob?.cancel()
                        lifeTimeJob = CoroutineScope(Dispatchers.Main).launch {
                            while (isActive) {
                                delay(1000)
                                // On expiry the card is hidden, and showBtn is written back as
                                // false to the stored UserConfig so later reads skip the promo.
                                // The banners are then rebuilt without the secondary promo page.
                                if (countdownSeconds == 0) {
                                    lifeTimeJob?.cancel()
                                    binding?.searchCard?.visibility = View.GONE
                                    Paper.book(DataType.UserConfig.name)
                                        .read<UserConfig?>(PrefKey.userConfig.name)?.let { config ->
                                            config.vipPromo?.showBtn = false
                                            Paper.book(DataType.UserConfig.name)
                                                .write(PrefKey.userConfig.name, config)
                                        }
                                    loadBanners()
                                } else {
                                    // Otherwise one second is taken off and the label shows the
                                    // new value through formatDuration.
                                    countdownSeconds--
                                    binding?.searchLabel?.text =
                                        CommonUtils.formatDuration(countdownSeconds)
                                }
                                // Published on every tick, including at 0, so observers of
                                // statusCode follow the same count.
                                timerViewModel.statusCode.value = countdownSeconds
                            }
                        }
                    } ?: let {
                        // Without a beginTS, the full window is stored but no ticking job is
                        // started here.
                        countdownSeconds = CommonUtils.daysToSeconds(2)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Wires every tappable view to its handler and inflates the toolbar menu. It must run before
     * applyThemeColors, which tints an icon inside that menu.
     */
    private fun bindClickListeners() {
        binding?.sortIcon?.setOnClickListener { view ->
            onMemberClick(view)
        }
        binding?.closeIcon?.setOnClickListener { view ->
            onAccountClick(view)
        }
        binding?.cardTwoLayout?.setOnClickListener { view ->
            onCardTwoClick(view)
        }
        binding?.cardTwoLabel?.setOnClickListener { view ->
            onCardTwoLabelClick(view)
        }
        binding?.rootLayout?.setOnClickListener { view ->
            onRootClick(view)
        }
        binding?.labelOne?.setOnClickListener { view ->
            onLabelOneClick(view)
        }
        binding?.itemTwoLayout?.setOnClickListener { view ->
            onItemTwoClick(view)
        }
        binding?.labelTwo?.setOnClickListener { view ->
            onLabelTwoClick(view)
        }
        binding?.filterLayout?.setOnClickListener { view ->
            onFilterClick(view)
        }
        binding?.filterLabel?.setOnClickListener { view ->
            onFeedbackClick(view)
        }
        binding?.toolbar?.run {
            inflateMenu(R.menu.search_bar_menu)
            setOnMenuItemClickListener { item ->
                onMenuItemClick(item)
            }
        }
        binding?.searchInput?.setOnClickListener { view ->
            onSearchInputClick(view)
        }
        binding?.itemThreeLayout?.setOnClickListener { view ->
            onMediaClick(view)
        }
        binding?.cardThreeLayout?.setOnClickListener { view ->
            onToolClick(view)
        }
        binding?.cardLayout?.setOnClickListener { view ->
            onSearchClick(view)
        }
        binding?.itemFourLayout?.setOnClickListener { view ->
            onGovClick(view)
        }
    }

    /**
     * Guests get dismissDialog, every listed signed-in type gets showUserCenter, and an unlisted type
     * does nothing.
     */
    private fun onMemberClick(view: View) {
        when (UserTypeUtil.getUserType()) {
            UserTypeUtil.UserTypeEnum.Guest -> {
                MainApplication.mainScreen?.dismissDialog()
            }
            UserTypeUtil.UserTypeEnum.FreeMember,
            UserTypeUtil.UserTypeEnum.ProSubscriber,
            UserTypeUtil.UserTypeEnum.VipSubscriber,
            UserTypeUtil.UserTypeEnum.TrialMember,
            UserTypeUtil.UserTypeEnum.LearningSubscriber,
            UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                MainApplication.mainScreen?.showUserCenter()
            }
            else -> {
            }
        }
    }

    private fun onVipPromoClick(view: View) {
        MainApplication.mainScreen?.onBackPressed()
    }

    private fun onFeedbackClick(view: View) {
        MainApplication.mainScreen?.showHomeTools()
    }

    /**
     * Returning false reports the menu item click as not consumed.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        MainApplication.mainScreen?.openSearch()
        return false
    }

    private fun onSearchInputClick(view: View) {
        MainApplication.mainScreen?.openSearch()
    }

    private fun onMediaClick(view: View) {
        MainApplication.mainScreen?.showHomeLinks(HomeBannerViewModel.LinkSource.media.name)
    }

    private fun onToolClick(view: View) {
        MainApplication.mainScreen?.showHomeLinks(HomeBannerViewModel.LinkSource.tool.name)
    }

    /**
     * Creates the binding and gives it a new HomeBannerViewModel built on a service from
     * ServiceFactory. Setting lifecycleOwner lets the layout's data binding follow the view
     * lifecycle.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        binding?.let {
            it.viewModel = HomeBannerViewModel(
                ServiceFactory(requireContext()).createHomeRepository()
            )
        }
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    /**
     * The jobs run in a plain CoroutineScope(Dispatchers.Main) that is not tied to the view, so
     * they must be cancelled here. Clearing binding afterwards turns any late binding access into
     * a no-op.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        scrollJob?.cancel()
        lifeTimeJob?.cancel()
        binding = null
    }

    /**
     * Order matters here. Click wiring inflates the menu that applyThemeColors tints, and
     * loadHomeInfo comes last so the errorMessage observer is already attached when a result
     * arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        initVipCountdown()
        loadBanners()
        applyThemeColors()
        observeStyleChanges()
        observeViewModels()
        binding?.viewModel?.loadHomeInfo()
    }

    /**
     * Called through MainCallback when this tab becomes the primary one. It sets the main screen's
     * tab index to its current position again, and reloads home info only while the fragment is
     * attached.
     */
    override fun onPrimary() {
        MainApplication.mainScreen?.let {
            it.setCurrentFragmentId(it.homeFragmentId())
        }
        if (isAdded) {
            binding?.viewModel?.loadHomeInfo()
        }
    }

    /**
     * Nothing to do when the tab stops being the primary one.
     */
    override fun onSecondary() {
    }

    /**
     * Picasso callback for one banner page: on success it shows the image and hides that page's
     * loading overlay. The failure callback changes nothing.
     */
    class BannerImageCallback(
        private val imageView: ImageView,
        private val container: View
    ) : Callback {
        override fun onSuccess() {
            imageView.visibility = View.VISIBLE
            container.findViewById<ConstraintLayout>(R.id.banner_item_loading_constraintLayout)
                ?.apply {
                    visibility = View.GONE
                }
        }

        override fun onError(e: Exception?) {
        }
    }
}
