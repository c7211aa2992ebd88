/*
 * Shows a full-screen settings dialog whose spinners read and write display preferences and whose
 * rows hand off to the main screen or to a support-email helper. onCreateDialog builds the window,
 * onCreateView inflates the binding, and onViewCreated wires the listeners, paints the colors and
 * then starts observing theme changes. Every view access goes through the nullable binding, so
 * work that arrives after onDestroyView does nothing. Text size and theme are read from Paper
 * books keyed by DataType and PrefKey and pushed through MainStyleShareViewModel, speech speed
 * goes through SpeechShareViewModel, and the show-name flag is written to Paper directly. Text
 * size and theme changes are gated by the user type from UserTypeUtil.
 */
package com.lornemex.campus.lite.main.display.settings

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.binding.SettingDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.SpeechShareViewModel
import com.lornemex.campus.lite.main.act.feature.MissionViewModel
import com.lornemex.campus.lite.util.CommonUtils
import com.liuguangqiang.swipeback.SwipeBackLayout
import io.paperdb.Paper
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

class DisplaySettingsFragment : DialogFragment() {
    /**
     * Both view models are scoped to the hosting activity through ViewModelOwner, so this dialog
     * shares their state with other screens of the same activity instead of getting fresh
     * instances.
     */
    private val mainStyleViewModel: MainStyleShareViewModel by viewModel(owner = { ViewModelOwner.from(requireActivity(), requireActivity()) })
    private val speechShareViewModel: SpeechShareViewModel by viewModel(owner = { ViewModelOwner.from(requireActivity(), requireActivity()) })
    /**
     * Set in onCreateView and cleared in onDestroyView; the null between those points is why every
     * use below goes through a safe call.
     */
    private var binding: SettingDialogBinding? = null
    /**
     * Assigned only in onCreateDialog, so reading it earlier throws an uninitialized-property
     * error.
     */
    private lateinit var settingDialog : Dialog

    private fun openContactPage(view: View?) {
        context?.let { CommonUtils.instance.sendSupportEmail(it,"","") }
    }

    /**
     * Bound to the actMarkFolderSortTitle row; guests get mainScreen.dismissDialog, and every
     * other user type gets mainScreen.showFolderSections.
     */
    private fun onMembershipClick(v: View?) {
        when (com.lornemex.campus.lite.model.api.tools.UserTypeUtil.getUserType()) {
            com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.Guest -> {
                MainApplication.mainScreen?.dismissDialog()
            }

            com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.FreeMember -> {
                MainApplication.mainScreen?.showFolderSections()
            }

            com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.TrialMember,com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.ProSubscriber,
            com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.VipSubscriber,com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.EfficientSubscriber,
            com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.LearningSubscriber -> {
                MainApplication.mainScreen?.showFolderSections()
            }
        }
    }

    /**
     * This and the next three handlers pass a fixed or resource-provided URL string to
     * mainScreen.showTitle and do nothing when mainScreen is null.
     */
    private fun openWebsite(view: View?) {
        MainApplication.mainScreen?.showTitle("https://www.studyapp.example")
    }

    private fun openInstagram(view: View?) {
        MainApplication.mainScreen?.showTitle("https://www.instagram.com/sample_account")
    }

    private fun openFacebook(view: View?) {
        MainApplication.mainScreen?.showTitle("https://www.facebook.com/sample_account")
    }

    private fun openServiceTerms(view: View?) {
        val url = getString(R.string.service_terms_url)
        MainApplication.mainScreen?.showTitle(url)
    }

    /**
     * Bound to the manualTitle row and calls mainScreen.hideSplash.
     */
    private fun openMemberPage(view: View?) {
        MainApplication.mainScreen?.hideSplash()
    }

    /**
     * Observed with viewLifecycleOwner so the observer is removed when the view is destroyed; the
     * emitted value is ignored because applyThemeColors reads the current colors from the view
     * model itself.
     */
    private fun observeThemeChanges() {
        mainStyleViewModel.themeChannel.observe(viewLifecycleOwner) { _ ->
            applyThemeColors()
        }
    }
    /**
     * A spinner's selectedView is the item view shown in the collapsed spinner, which changes
     * whenever the selection changes, so each onItemSelected calls this again. Non-TextView item
     * views and spinners with no selected view yet are skipped.
     */
    private fun updateSpinnerColors() {
        binding?.themeSpinner?.selectedView?.let { view ->
            if (view is TextView) {
                view.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
                view.setTextColor(mainStyleViewModel.globalTintColor)
            }
        }
        binding?.textSizeSpinner?.selectedView?.let { view ->
            if (view is TextView) {
                view.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
                view.setTextColor(mainStyleViewModel.globalTintColor)
            }
        }
        binding?.speechSpinner?.selectedView?.let { view ->
            if (view is TextView) {
                view.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
                view.setTextColor(mainStyleViewModel.globalTintColor)
            }
        }
        binding?.showActNameSpinner?.selectedView?.let { view ->
            if (view is TextView) {
                view.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
                view.setTextColor(mainStyleViewModel.globalTintColor)
            }
        }
    }
    /**
     * Paints every header, row, icon and title from the view model's global colors; rerun on every
     * theme emission, so it must only read current values and never keep earlier ones.
     */
    private fun applyThemeColors() {
        binding?.exitTipText?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.exitTipText?.background?.let { background ->
            if (background is GradientDrawable) {
                background.setColor(mainStyleViewModel.globalTextViewBackgroundColor)
                // The stroke width is in pixels, so the border is 2 px regardless of screen
                // density.
                background.setStroke(2, mainStyleViewModel.globalTextColor)
            }
        }
        binding?.settingDialogFragment?.setBackgroundColor(mainStyleViewModel.globalAlertBackgroundColor)
        binding?.settingHeaderLayout?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
        binding?.settingHeaderText?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.settingLayout?.setBackgroundColor(mainStyleViewModel.globalAlertBackgroundColor)
        binding?.preferenceSettingText?.setTextColor(mainStyleViewModel.globalTintColor)
        binding?.preferenceSettingLayout?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
        binding?.themeIcon?.let { icon ->
            ImageViewCompat.setImageTintList(
                icon,
                ColorStateList.valueOf(mainStyleViewModel.globalTextColor)
            )
        }
        binding?.themeTitle?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.textSizeIcon?.let { icon ->
            ImageViewCompat.setImageTintList(
                icon,
                ColorStateList.valueOf(mainStyleViewModel.globalTextColor)
            )
        }
        binding?.textSizeTitle?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.speechIcon?.let { icon ->
            ImageViewCompat.setImageTintList(
                icon,
                ColorStateList.valueOf(mainStyleViewModel.globalTextColor)
            )
        }
        binding?.speechTitle?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.showActNameIcon?.let { icon ->
            ImageViewCompat.setImageTintList(
                icon,
                ColorStateList.valueOf(mainStyleViewModel.globalTextColor)
            )
        }
        binding?.showActNameTitle?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.actMarkFolderSortIcon?.let { icon ->
            ImageViewCompat.setImageTintList(
                icon,
                ColorStateList.valueOf(mainStyleViewModel.globalTextColor)
            )
        }
        binding?.actMarkFolderSortTitle?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.aboutUsText?.setTextColor(mainStyleViewModel.globalTintColor)
        binding?.aboutUsLayout?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
        binding?.officialIcon?.let { icon ->
            ImageViewCompat.setImageTintList(
                icon,
                ColorStateList.valueOf(mainStyleViewModel.globalTextColor)
            )
        }
        binding?.officialTitle?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.instagramIcon?.let { icon ->
            ImageViewCompat.setImageTintList(
                icon,
                ColorStateList.valueOf(mainStyleViewModel.globalTextColor)
            )
        }
        binding?.instagramTitle?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.facebookIcon?.let { icon ->
            ImageViewCompat.setImageTintList(
                icon,
                ColorStateList.valueOf(mainStyleViewModel.globalTextColor)
            )
        }
        binding?.facebookTitle?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.agreementIcon?.let { icon ->
            ImageViewCompat.setImageTintList(
                icon,
                ColorStateList.valueOf(mainStyleViewModel.globalTextColor)
            )
        }
        binding?.agreementTitle?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.supportText?.setTextColor(mainStyleViewModel.globalTintColor)
        binding?.supportLayout?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
        binding?.manualIcon?.let { icon ->
            ImageViewCompat.setImageTintList(
                icon,
                ColorStateList.valueOf(mainStyleViewModel.globalTextColor)
            )
        }
        binding?.manualTitle?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.emailContactIcon?.let { icon ->
            ImageViewCompat.setImageTintList(
                icon,
                ColorStateList.valueOf(mainStyleViewModel.globalTextColor)
            )
        }
        binding?.emailContactTitle?.setTextColor(mainStyleViewModel.globalTextColor)
        // Spinner item views are not part of the static layout, so they are recolored separately
        // at the end.
        updateSpinnerColors()
    }
    /**
     * Puts the text size spinner back on the stored mode: a stored value found in
     * text_size_mode_value selects its index, a value not in the array leaves the spinner where it
     * is, and no stored value selects position 0.
     */
    private fun restoreTextSizeSelection() {
        val textSizePreference = Paper.book(DataType.TextSizeInfo.name).read<String>(PrefKey.textSizeMode.name)
        textSizePreference?.let {
            val textSizeModeValue = requireContext().resources.getStringArray(R.array.text_size_mode_value)
            val index = textSizeModeValue.indexOf(it)
            if (index != -1) {
                binding?.textSizeSpinner?.setSelection(index)
            }
        } ?: run {
            binding?.textSizeSpinner?.setSelection(0)
        }
    }
    /**
     * Same rules as restoreTextSizeSelection, applied to the theme spinner and theme_mode_value.
     */
    private fun restoreThemeSelection() {
        val themePreference = Paper.book(DataType.ThemeInfo.name).read<String>(PrefKey.themeMode.name)
        themePreference?.let {
            val themeModeValue = requireContext().resources.getStringArray(R.array.theme_mode_value)
            val index = themeModeValue.indexOf(it)
            if (index != -1) {
                binding?.themeSpinner?.setSelection(index)
            }
        } ?: run {
            binding?.themeSpinner?.setSelection(0)
        }
    }
    /**
     * Initial selections are set before each listener is attached, so the listener's first
     * callback reflects the stored value and is swallowed by its isInitialSelection flag rather
     * than written back.
     */
    private fun bindListeners() {
        // Dragging down from the top edge completes the swipe, and onSwipeFinish then dismisses
        // the dialog.
        binding?.settingDialog?.setDragEdge(SwipeBackLayout.DragEdge.TOP)
        binding?.settingDialog?.setOnFinishListener { onSwipeFinish() }
        // Unlike restoreTextSizeSelection, no stored value leaves the spinner at its default
        // position instead of forcing position 0.
        val preTextSizeModeValue  = Paper.book(DataType.TextSizeInfo.name).read<String>(PrefKey.textSizeMode.name)
        preTextSizeModeValue?.let {
            val textSizeModeValue = requireContext().resources.getStringArray(R.array.text_size_mode_value)
            val index = textSizeModeValue.indexOf(preTextSizeModeValue)
            if (index != -1) {
                binding?.textSizeSpinner?.setSelection(index)
            }
        }

        // Spinner delivers an onItemSelected callback after layout even without user input; the
        // flag makes that first call only recolor.
        binding?.textSizeSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // The first callback comes from attaching the listener, not from the user
            private var isInitialSelection = true

            override fun onItemSelected(
                parent: AdapterView<*>?,
                v: View?,
                position: Int,
                id: Long
            ) {
                updateSpinnerColors()
                if (isInitialSelection) {
                    isInitialSelection = false
                } else {
                    // The spinner position maps into text_size_mode_value, for example position 2
                    // picks the third entry; a null binding falls back to index 0. setTextSizeMode
                    // is called only when that entry differs from the stored one, so reselecting
                    // the current mode sends nothing.
                    val applyTextSizeMode = {
                        val preTextSizeMode = Paper.book(DataType.TextSizeInfo.name).read<Any>(PrefKey.textSizeMode.name) as String?
                        val textSizeMode = requireContext().resources.getStringArray(R.array.text_size_mode_value)[binding?.textSizeSpinner?.selectedItemPosition ?: 0]
                        if(textSizeMode != preTextSizeMode){
                            mainStyleViewModel.setTextSizeMode(textSizeMode)
                        }
                    }
                    // Guests are not allowed to change text size; every other listed user type
                    // applies the new mode.
                    when (com.lornemex.campus.lite.model.api.tools.UserTypeUtil.getUserType()) {
                        com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.Guest -> {
                            MainApplication.mainScreen?.dismissDialog()
                            // Reverting calls setSelection, which can deliver one more callback
                            // that lands here again; the second revert selects the same position,
                            // so no further callback follows.
                            restoreTextSizeSelection()
                        }

                        com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.FreeMember,
                        com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.TrialMember,
                        com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.ProSubscriber,
                        com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.EfficientSubscriber,
                        com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.LearningSubscriber
                        , com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.VipSubscriber-> {
                            applyTextSizeMode()
                        }
                    }
                    isInitialSelection = false
                }
            }

            override fun onNothingSelected(p: AdapterView<*>?) {}
        }
        // Selected before the listener is attached, for the same reason as the text size selection
        // above.
        val preThemeMode  = Paper.book(DataType.ThemeInfo.name).read<String>(PrefKey.themeMode.name)
        preThemeMode?.let {
            val themeModeValue = requireContext().resources.getStringArray(R.array.theme_mode_value)
            val index = themeModeValue.indexOf(preThemeMode)
            if (index != -1) {
                binding?.themeSpinner?.setSelection(index)
            }
        }
        binding?.themeSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            private var isInitialSelection = true
            override fun onItemSelected(
                parent: AdapterView<*>?,
                v: View?,
                position: Int,
                id: Long
            ) {
                updateSpinnerColors()
                if (isInitialSelection) {
                    isInitialSelection = false
                } else {
                    // Same mapping as the text size lambda, against theme_mode_value; setThemeMode
                    // runs only when the chosen entry differs from the stored one.
                    val applyThemeMode = {
                        val preThemeMode = Paper.book(DataType.ThemeInfo.name).read<Any>(PrefKey.themeMode.name) as String?
                        val themeMode = context!!.resources.getStringArray(R.array.theme_mode_value)[binding?.themeSpinner?.selectedItemPosition ?: 0]
                        if(themeMode != preThemeMode){
                            mainStyleViewModel.setThemeMode(themeMode)
                        }
                    }
                    // Here both guests and free members are blocked: mainScreen.showNetworkError
                    // receives the TipType name, and the spinner is put back on the stored theme.
                    when (com.lornemex.campus.lite.model.api.tools.UserTypeUtil.getUserType()) {
                        com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.Guest,
                        com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.FreeMember -> {
                            MainApplication.mainScreen?.showNetworkError(MissionViewModel.TipType.護眼模式.name)
                            restoreThemeSelection()
                        }
                        com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.ProSubscriber,
                        com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.LearningSubscriber,
                        com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.EfficientSubscriber,
                        com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.VipSubscriber,
                        com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.TrialMember->{
                            applyThemeMode()
                        }
                    }
                    isInitialSelection = false
                }
            }

            override fun onNothingSelected(p: AdapterView<*>?) {}
        }

        // No selection is set before this listener is attached; instead the first callback moves
        // the spinner to the index of the current speedRate in speedRates. If that index differs
        // from the shown position, Spinner fires once more, and that non-initial call saves the
        // same rate through saveSpeedRate.
        binding?.speechSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            private var isInitialSelection = true
            override fun onItemSelected(
                parent: AdapterView<*>?,
                v: View?,
                position: Int,
                id: Long
            ) {
                updateSpinnerColors()
                if (isInitialSelection) {
                    val currentSpeedRate = speechShareViewModel.speedRate
                    val index = speechShareViewModel.speedRates.indexOf(currentSpeedRate)
                    // A current rate not present in speedRates leaves the spinner where it is.
                    if (index != -1) {
                        binding?.speechSpinner?.setSelection(index)
                    }
                } else {
                    // The position indexes speedRates directly, so the spinner's entries must be
                    // in the same order as that list.
                    val floatValue = speechShareViewModel.speedRates[position].toFloat()
                    speechShareViewModel.saveSpeedRate(floatValue)
                }
                isInitialSelection = false
            }
            override fun onNothingSelected(p: AdapterView<*>?) {}
        }
        // Maps the stored showActName flag onto two positions: false, or nothing stored since the
        // default is false, selects 0 and true selects 1.
        binding?.showActNameSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            private var isInitialSelection = true
            override fun onItemSelected(
                parent: AdapterView<*>?,
                v: View?,
                position: Int,
                id: Long
            ) {
                updateSpinnerColors()
                if (isInitialSelection) {
                    if (Paper.book(DataType.CopyShareInfo.name).read<Boolean>(PrefKey.showActName.name, false) == false) {
                        binding?.showActNameSpinner?.setSelection(0)
                    } else {
                        binding?.showActNameSpinner?.setSelection(1)
                    }
                } else {
                    // Any position other than 0 is stored as true, so the spinner is expected to
                    // hold exactly the off and on entries in that order.
                    Paper.book(DataType.CopyShareInfo.name).write(
                        PrefKey.showActName.name,position != 0
                    )
                }
                isInitialSelection = false
            }
            override fun onNothingSelected(p: AdapterView<*>?) {}

        }
        // The remaining rows are plain click handlers with no user-type or state checks of their
        // own beyond those inside the handlers.
        binding?.actMarkFolderSortTitle?.setOnClickListener { onMembershipClick(it) }

        binding?.officialTitle?.setOnClickListener { openWebsite(it) }
        binding?.instagramTitle?.setOnClickListener { openInstagram(it) }
        binding?.facebookTitle?.setOnClickListener { openFacebook(it) }
        binding?.agreementTitle?.setOnClickListener { openServiceTerms(it) } //條約
        binding?.manualTitle?.setOnClickListener { openMemberPage(it) }
        binding?.emailContactTitle?.setOnClickListener { openContactPage(it) } //意見回饋
    }
    /**
     * Called by the swipe layout when a swipe completes; dismiss also tears down the view, which
     * clears the binding.
     */
    private fun onSwipeFinish() {
        dismiss()
    }
    /**
     * The binding is inflated without attaching to the container; the dialog window set up in
     * onCreateDialog hosts the returned root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SettingDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }
    /**
     * Clearing the binding lets the view tree be released while the fragment instance may still be
     * alive, and makes later safe calls into it no-ops.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    /**
     * Listeners and selections come first, then the initial paint, then the observer, which may
     * repaint immediately if the theme source already holds a value.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        applyThemeColors()
        observeThemeChanges()
    }

    /**
     * Builds the dialog with the customDialog style, a transparent window background so the
     * layout's own colors show, a full-screen layout and the dialogFragmentAnim enter and exit
     * animations.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        settingDialog =  Dialog(requireContext(), R.style.customDialog).apply {
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window?.setWindowAnimations(R.style.dialogFragmentAnim)
        }
        return  settingDialog
    }
}
