/*
 * Shows a themed reminder dialog with three buttons: one opens the main screen's register dialog (showRegister), one
 * opens its login dialog (showLogin), and one only closes. Each button dismisses the dialog after acting. The
 * dialog window gets a transparent background so only the inflated card shows, and the card is
 * made to wrap its content. Theme colors come from the style view model shared with the activity
 * and are applied at view creation and again on each theme-channel emission. show is overridden to
 * commit the add transaction itself and swallow the IllegalStateException thrown once state is
 * saved.
 */
package com.lornemex.campus.lite.main.login.dialog

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.binding.RemindLoginDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.util.ButtonStyler
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ConfirmDialogFragment : DialogFragment() {

    // View model shared with the hosting activity
    private val viewModel: MainStyleShareViewModel by sharedViewModel()
    /**
     * Set in onCreateView and cleared in onDestroyView; all uses go through ?. so nothing runs
     * against a destroyed view.
     */
    private var binding: RemindLoginDialogBinding? = null

    /**
     * Assigned in onCreateDialog; reading it before that call throws.
     */
    private lateinit var checkDialog: Dialog

    private fun applyTheme() {
        binding?.remindLoginLayout?.setBackgroundColor(viewModel.globalAlertBackgroundColor)
        binding?.remindHeaderLayout?.setBackgroundColor(viewModel.globalAlertBackgroundColor)
        // The icon is tinted through ImageViewCompat, so the navigation tint color reaches the
        // image on older API levels as well.
        binding?.remindIcon?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(viewModel.navigationTintColor))
        }
        binding?.remindHeader?.setTextColor(viewModel.globalTextColor)
        binding?.remindContentFirst?.setTextColor(viewModel.globalTextColor)
        binding?.remindContentSecond?.setTextColor(viewModel.globalTextColor)
        // Register and login get the Primary style, and the return button gets Plain.
        binding?.remindRegisterItem?.let { ButtonStyler.styleButton(it, ButtonStyler.ButtonStyle.Primary) }
        binding?.remindLoginItem?.let { ButtonStyler.styleButton(it, ButtonStyler.ButtonStyle.Primary) }
        binding?.remindReturnItem?.let { ButtonStyler.styleButton(it, ButtonStyler.ButtonStyle.Plain) }
    }

    private fun setupListeners() {
        binding?.remindRegisterItem?.setOnClickListener {
            // When getMainScreen returns null, the click only dismisses the dialog.
            MainApplication.mainScreen?.showRegister()
            dismiss()
        }

        binding?.remindLoginItem?.setOnClickListener {
            MainApplication.mainScreen?.showLogin()
            dismiss()
        }

        binding?.remindReturnItem?.setOnClickListener {
            dismiss()
        }
    }

    private fun observeViewModel() {
        // Observed with the view lifecycle, so the observer goes away with the view.
        viewModel.themeChannel.observe(viewLifecycleOwner) {
            applyTheme()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RemindLoginDialogBinding.inflate(inflater, container, false)
        // Replaces the card's layout params with wrap-content in both directions as RelativeLayout
        // params, so the card sizes to its text and buttons.
        binding?.remindCardView?.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        applyTheme()
        observeViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        checkDialog = Dialog(requireContext())
        // A transparent window background leaves only the card visible instead of the default
        // dialog frame.
        checkDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return checkDialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Showing after the state was saved is silently ignored
        try {
            val ft = manager.beginTransaction()
            // Added with no container, so the dialog window hosts the view.
            ft.add(this, tag)
            ft.commit()
        } catch (e: IllegalStateException) {
        }
    }
}
