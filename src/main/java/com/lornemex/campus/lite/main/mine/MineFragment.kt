/*
 * Builds a menu screen with a data-bound layout that has its own NoticeListViewModel. It shows a
 * list of item view models in a single-column grid, colors every view from an activity-shared
 * style view model, and sends taps to MainApplication.mainScreen. On view creation it binds click
 * listeners, applies user-type visibility and sets up the list, applies theme colors, starts
 * observing, and then loads notices. Emissions from the shared view models reload the profile,
 * switch views by user type, hide the home icon or recolor everything. The binding exists only
 * between onCreateView and onDestroyView, so every view access goes through a null-safe call.
 */
package com.lornemex.campus.lite.main.mine

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.NavigationFragmentBinding
import com.lornemex.campus.lite.data.Analytics
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.account.SendKeyViewModel
import com.lornemex.campus.lite.main.account.VerifyEventViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.main.login.LoginResultViewModel
import com.lornemex.campus.lite.model.api.response.bean.UserConfig
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.share.ShareTextBuilder
import com.lornemex.campus.lite.util.observe
import io.paperdb.Paper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MineFragment : Fragment() {

    /**
     * Assigned in onCreateView and set back to null in onDestroyView; while it is null, every
     * binding?. call in this class does nothing.
     */
    private var binding: NavigationFragmentBinding? = null

    /**
     * Observes the view model sources and updates views when they emit values.
     */
    private fun observeViewModels() {
        // The items observer is registered only if the binding carries a view model. Null
        // emissions are skipped, so the adapter keeps its current list.
        binding?.viewModel?.let { viewModel ->
            observe(viewModel.items) { items ->
                if (items != null) {
                    updateItems(items)
                }
            }
        }
        // Each observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and added again when the view is recreated. The emitted value is ignored; only the fact
        // that an emission happened matters.
        sendKeyViewModel.checkResult.observe(viewLifecycleOwner) {
            onCheckResult()
        }
        loginResultViewModel.result.observe(viewLifecycleOwner) {
            onLoginResult()
        }
        verifyEventViewModel.getEvents().observe(viewLifecycleOwner) {
            onEventsChanged()
        }
    }

    /**
     * A key check result reloads the profile through this fragment's own view model, not through
     * the shared one.
     */
    private fun onCheckResult() {
        binding?.viewModel?.loadUserProfile()
    }

    private fun onLoginResult() {
        updateUserTypeViews()
    }

    /**
     * Any change to the events hides the home icon, even if bindClickListeners made it visible.
     */
    private fun onEventsChanged() {
        binding?.homeIcon?.visibility = View.GONE
    }

    private fun observeStyle() {
        styleShareViewModel.themeChannel.observe(viewLifecycleOwner) {
            onThemeChanged()
        }
    }

    private fun onThemeChanged() {
        // adapter stays null until setupRecyclerView runs, and then only the static views are
        // recolored. Notifying the range from 0 to items.size (for example 0 and 5 for five rows)
        // rebinds every row, so each row picks up the new colors.
        adapter?.let {
            it.recyclerView?.setBackgroundColor(styleShareViewModel.globalAlertBackgroundColor)
            it.notifyItemRangeChanged(0, it.items.size)
        }
        applyThemeColors()
    }

    // ---------------------------------------------------------------------
    // Private functions
    // ---------------------------------------------------------------------
    private fun handleProfileClick() {
        // Only the six listed member and subscriber types act on a click. Guest and any other type
        // fall through to the empty else, so for them the tap does nothing.
        val userType = UserTypeUtil.getUserType()
        when (userType) {
            UserTypeEnum.FreeMember,
            UserTypeEnum.ProSubscriber,
            UserTypeEnum.VipSubscriber,
            UserTypeEnum.TrialMember,
            UserTypeEnum.LearningSubscriber,
            UserTypeEnum.EfficientSubscriber -> {
                // The drawer is closed first (closeDrawer), and the follow-up call runs 250 ms later on
                // the main looper. It reads MainApplication.mainScreen again at that point instead
                // of reusing mainScreen, so it targets whatever instance is current then and is
                // skipped if that is null.
                val mainScreen = MainApplication.mainScreen
                mainScreen?.closeDrawer()
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        val mainScreenInner = MainApplication.mainScreen
                        mainScreenInner?.showUserCenter()
                    }, 250
                )
            }

            else -> {}
        }
    }

    private fun updateUserTypeViews() {
        // Guest only swaps the right bottom icon image. The member types hide the logout and
        // upgrade buttons, show the footer texts and the left icon, and reload the profile.
        // Neither branch restores views that the other branch changed.
        when (UserTypeUtil.getUserType()) {
            UserTypeEnum.Guest -> {
                binding?.bottomIconRight?.setImageResource(R.drawable.ic_user_2)
            }

            UserTypeEnum.FreeMember,
            UserTypeEnum.ProSubscriber,
            UserTypeEnum.VipSubscriber,
            UserTypeEnum.TrialMember,
            UserTypeEnum.LearningSubscriber,
            UserTypeEnum.EfficientSubscriber -> {
                binding?.logoutButton?.visibility = View.GONE
                binding?.upgradeButton?.visibility = View.GONE
                binding?.footerTextTwo?.visibility = View.VISIBLE
                binding?.footerTextOne?.visibility = View.VISIBLE
                binding?.bottomIconLeft?.visibility = View.VISIBLE
                binding?.viewModel?.loadUserProfile()
            }

            else -> {}
        }
    }

    /**
     * Colors are read from the shared style view model on every call, so calling this again
     * recolors the views in place. It runs once from onViewCreated and again on each theme
     * emission. A background is styled only when it is a GradientDrawable; other drawable types
     * are skipped by the as? cast.
     */
    private fun applyThemeColors() {
        binding?.footerLayout?.setBackgroundColor(styleShareViewModel.globalAlertBackgroundColor)
        binding?.homeLayout?.setBackgroundColor(styleShareViewModel.globalSideMenuTopColor)
        binding?.logoutButton?.setTextColor(styleShareViewModel.globalTextColor)
        (binding?.logoutButton?.background as? GradientDrawable)?.apply {
            setColor(styleShareViewModel.globalSideMenuTopColor)
            setStroke(2, styleShareViewModel.globalTextColor)
        }
        binding?.upgradeButton?.setTextColor(styleShareViewModel.globalTextColor)
        (binding?.upgradeButton?.background as? GradientDrawable)?.apply {
            setColor(styleShareViewModel.globalSideMenuTopColor)
            setStroke(2, styleShareViewModel.globalTextColor)
        }
        // ImageViewCompat sets the tint through one call on every API level. Tint color goes to
        // the right icon and text color goes to the left icon.
        binding?.bottomIconRight?.let {
            ImageViewCompat.setImageTintList(
                it,
                ColorStateList.valueOf(styleShareViewModel.globalTintColor)
            )
        }
        binding?.bottomIconLeft?.let {
            ImageViewCompat.setImageTintList(
                it,
                ColorStateList.valueOf(styleShareViewModel.globalTextColor)
            )
        }
        binding?.footerTextTwo?.setTextColor(styleShareViewModel.globalTextColor)
        binding?.footerTextOne?.setTextColor(styleShareViewModel.globalTextColor)
        // The footer, settings and logout rows all use the secondary text color for both their
        // icons and their labels.
        binding?.footerIcon?.let {
            ImageViewCompat.setImageTintList(
                it,
                ColorStateList.valueOf(styleShareViewModel.globalSecondTextColor)
            )
        }
        binding?.footerLabel?.setTextColor(styleShareViewModel.globalSecondTextColor)
       binding?.settingsIcon?.let {
            ImageViewCompat.setImageTintList(
                it,
                ColorStateList.valueOf(styleShareViewModel.globalSecondTextColor)
            )
        }
        binding?.settingsText?.setTextColor(styleShareViewModel.globalSecondTextColor)
        binding?.logoutIcon?.let {
            ImageViewCompat.setImageTintList(
                it,
                ColorStateList.valueOf(styleShareViewModel.globalSecondTextColor)
            )
        }
        binding?.logoutText?.setTextColor(styleShareViewModel.globalSecondTextColor)
        // The title, subtitle and menu title all use the tint color.
        binding?.titleText?.setTextColor(styleShareViewModel.globalTintColor)
        binding?.subtitleText?.setTextColor(styleShareViewModel.globalTintColor)
        binding?.menuTitle?.setTextColor(styleShareViewModel.globalTintColor)
        binding?.upgradeText?.setTextColor(styleShareViewModel.globalTextColor)
        binding?.upgradeIcon?.let {
            ImageViewCompat.setImageTintList(
                it,
                ColorStateList.valueOf(styleShareViewModel.globalTextColor)
            )
        }
        (binding?.footerContainer?.background as? GradientDrawable)?.setStroke(
            1,
            styleShareViewModel.globalSeparatorColor
        )
        (binding?.settingsLayout?.background as? GradientDrawable)?.setStroke(
            1,
            styleShareViewModel.globalSeparatorColor
        )
        (binding?.logoutLayout?.background as? GradientDrawable)?.setStroke(
            1,
            styleShareViewModel.globalSeparatorColor
        )
        (binding?.bottomLayout?.background as? GradientDrawable)?.setStroke(
            1,
            styleShareViewModel.globalSeparatorColor
        )
        (binding?.upgradeLayout?.background as? GradientDrawable)?.setStroke(
            1,
            styleShareViewModel.globalSeparatorColor
        )
        // GradientDrawable.setStroke takes its width in pixels, so the row outlines above get a 1
        // px separator-colored border and the buttons a 2 px one. These plain separator views take
        // the same separator color as their background.
        binding?.secondSeparator?.setBackgroundColor(styleShareViewModel.globalSeparatorColor)
        binding?.thirdSeparator?.setBackgroundColor(styleShareViewModel.globalSeparatorColor)
        binding?.topDivider?.setBackgroundColor(styleShareViewModel.globalSeparatorColor)
        binding?.bottomDivider?.setBackgroundColor(styleShareViewModel.globalSeparatorColor)
        binding?.firstSeparator?.setBackgroundColor(styleShareViewModel.globalSeparatorColor)
    }

    // ---------------------------------------------------------------------
    // Overridden functions
    // ---------------------------------------------------------------------
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new NoticeListViewModel is created each time the view is created, built on a service
        // from ServiceFactory with this fragment's context. It is not shared with other fragments.
        // Setting lifecycleOwner lets layout expressions bound to LiveData update while the view
        // is alive.
        binding = NavigationFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = NoticeListViewModel(ServiceFactory(requireContext()).createBannerRepository())
            lifecycleOwner = viewLifecycleOwner
        }
        return binding?.root
    }

    /**
     * Returns early when the fragment has no context or the main screen does not report a login; a
     * null main screen counts as not logged in. Notices load only while hasNews is null, so once
     * it holds any value, further calls do nothing.
     */
    fun refreshLoginState() {
        if (this@MineFragment.context == null || MainApplication.mainScreen?.isLoggedIn() != true)return
        if (binding?.viewModel?.hasNews == null) {
            binding?.viewModel?.loadNotices()
        }
    }

    /**
     * The adapter must exist before observeViewModels, because LiveData delivers a value it
     * already holds as soon as the observer is added, and updateItems needs the adapter. Colors
     * are applied once here before theme emissions are observed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        setupViews()
        applyThemeColors()
        observeStyle()
        observeViewModels()
        // Notices load here every time, unlike refreshLoginState, which checks hasNews first.
        binding?.viewModel?.loadNotices()
    }

    /**
     * Koin's sharedViewModel scopes these four view models to the host activity, so other
     * fragments of that activity share the same instances and see the same emissions.
     */
    private val styleShareViewModel: MainStyleShareViewModel by sharedViewModel()

    private val verifyEventViewModel: VerifyEventViewModel by sharedViewModel()

    private val sendKeyViewModel: SendKeyViewModel by sharedViewModel()

    private val loginResultViewModel: LoginResultViewModel by sharedViewModel()

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        binding = null
    }
    /**
     * Assigned in setupRecyclerView; until then updateItems and onThemeChanged leave the list
     * untouched.
     */
    private var adapter: SectionIndexAdapter? = null


    /**
     * The right and left bottom icons and both footer texts all route to handleProfileClick, which
     * acts only for member types.
     */
    private fun bindClickListeners() {
        binding?.bottomIconRight?.setOnClickListener { handleProfileClick() }
        binding?.footerTextTwo?.setOnClickListener { handleProfileClick() }
        binding?.footerTextOne?.setOnClickListener { handleProfileClick() }
        binding?.bottomIconLeft?.setOnClickListener { handleProfileClick() }
        binding?.footerContainer?.setOnClickListener {
            MainApplication.mainScreen?.showWish()
        }
        binding?.settingsLayout?.setOnClickListener {
            // Builds an implicit ACTION_SEND intent with plain-text invite content, so the system
            // lets the user pick the target app.
            val sharingIntent = Intent()
            sharingIntent.action = Intent.ACTION_SEND
            sharingIntent.putExtra(
                Intent.EXTRA_TEXT,
                ShareTextBuilder().getInviteShareText()
            )
            sharingIntent.type = "text/plain"
            startActivity(sharingIntent)
        }
        // Paper reads from the book named DataType.UserConfig.name under the key
        // PrefKey.userConfig.name and returns null when nothing is stored. The divider is only
        // ever made visible here; a null config or a false hasMail leaves the layout's own
        // visibility.
        val config = Paper.book(DataType.UserConfig.name)
            .read<UserConfig>(PrefKey.userConfig.name)
        if (config?.hasMail == true) {
            binding?.footerDivider?.visibility = View.VISIBLE
        }
        binding?.logoutLayout?.setOnClickListener {
            MainApplication.mainScreen?.showInbox()
        }
        binding?.bottomLayout?.setOnClickListener {
            MainApplication.mainScreen?.hideSplash()
        }
        // The upgrade button, the logout button and upgradeLayout all follow the same pattern as
        // handleProfileClick: close the drawer, then wait 250 ms before opening a different
        // main-screen view.
        binding?.upgradeButton?.setOnClickListener {
            val mainScreen = MainApplication.mainScreen
            mainScreen?.closeDrawer()
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    val mainScreenInner = MainApplication.mainScreen
                    mainScreenInner?.showRegister()
                }, 250
            )
        }
        binding?.logoutButton?.setOnClickListener {
            val mainScreen = MainApplication.mainScreen
            mainScreen?.closeDrawer()
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    val mainScreenInner = MainApplication.mainScreen
                    mainScreenInner?.showLogin()
                }, 250
            )
        }
        // canShowFunding is checked only once, when the view is created; a false result leaves
        // homeIcon as laid out and without a listener.
        if (UserTypeUtil.canShowFunding()) {
            binding?.homeIcon?.visibility = View.VISIBLE
            binding?.homeIcon?.setOnClickListener {
                val mainScreen = MainApplication.mainScreen
                mainScreen?.showDeleteDialog()
            }
        }
        // Counts taps; the seventh one triggers the action and resets the count.
        binding?.upgradeDivider?.setOnClickListener {
            // Analytics.eventCount lives outside this fragment, so taps add up across view
            // recreations. Taps 1 to 6 only increase the count, and tap 7 reaches 7, calls
            // showDeveloper and sets the count back to 0.
            Analytics.eventCount++
            if (Analytics.eventCount >= 7) {
                MainApplication.mainScreen?.showDeveloper()
                Analytics.eventCount = 0
            }
        }
        binding?.upgradeLayout?.setOnClickListener {
            val mainScreen = MainApplication.mainScreen
            mainScreen?.closeDrawer()
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    val mainScreenInner = MainApplication.mainScreen
                    mainScreenInner?.showDisplaySettings()
                }, 250
            )
        }
    }

    /**
     * The adapter's list is replaced in place and a full data-set change is reported, with no
     * diffing, so every row rebinds. An empty list clears the menu.
     */
    private fun updateItems(newItems: List<ViewModel>) {
        adapter?.let { adapter ->
            adapter.items.clear()
            adapter.items.addAll(newItems)
            adapter.notifyDataSetChanged()
        }
    }

    private fun setupRecyclerView() {
        // A span count of 1 makes the grid a single column.
        binding?.menuRecyclerView?.layoutManager = NpaGridLayoutManager(context, 1)
        adapter = SectionIndexAdapter(binding?.menuRecyclerView, this)
        binding?.menuRecyclerView?.adapter = adapter
    }

    /**
     * The user-type check runs once here; later login results call updateUserTypeViews again
     * through onLoginResult.
     */
    private fun setupViews() {
        updateUserTypeViews()
        setupRecyclerView()
    }
}
