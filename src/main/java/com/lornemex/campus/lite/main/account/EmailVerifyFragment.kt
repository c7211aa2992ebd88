/*
 * Runs an email verification dialog driven by three Koin view models: a fragment-scoped one, built
 * with a created service, that sends and checks codes, and two activity-shared ones for theme
 * colours and for a result value that success clears. After onCreateView inflates the binding,
 * onViewCreated wires inputs, colours and observers. Every view access goes through the nullable
 * binding, which onDestroyView clears, so callbacks that arrive after the view is gone touch
 * nothing.
 */
package com.lornemex.campus.lite.main.account

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.EmailVerifyDialogBinding
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.model.api.response.bean.UserProfile
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.ButtonStyler.ButtonStyle
import com.lornemex.campus.lite.util.ButtonStyler
import com.lornemex.campus.lite.util.observe

import io.paperdb.Paper

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Email verification dialog fragment.
 *
 * Workflow:
 *  1. Pre-fills email address from stored [com.lornemex.campus.lite.model.api.response.bean.UserProfile].
 *  2. Offers a resend text that triggers [EmailVerifyViewModel.sendVerifyCode].
 *  3. Offers a confirm button that triggers [EmailVerifyViewModel.verifyEmail].
 *  4. Displays loading/error/success states observed from [EmailVerifyViewModel].
 */
class EmailVerifyFragment : DialogFragment() {

    //region companion
    companion object {
        //region newInstance
        fun newInstance(email: String): EmailVerifyFragment {
            // The email is stored under the key "email" in the argument bundle, which the
            // framework keeps when it re-creates the fragment.
            return EmailVerifyFragment().apply {
                val bundle = Bundle()
                bundle.putString("email", email)
                arguments = bundle
            }
        }
        //endregion
    }
    //endregion

    private val mainStyleViewModel: MainStyleShareViewModel by sharedViewModel()
    /**
     * sharedViewModel scopes this instance to the host activity, so its result value is the one
     * other fragments of that activity get through sharedViewModel; here it is only written on
     * success.
     */
    private val verifyViewModel: SendKeyViewModel by sharedViewModel()
    /**
     * Scoped to this fragment, with the ServiceFactory service passed as a Koin parameter; because
     * of requireContext it can only be built once the fragment is attached, which happens on first
     * use in observeState.
     */
    private val sendVerifyViewModel: EmailVerifyViewModel by viewModel {
        parametersOf(ServiceFactory(requireContext()).createUserRepository())
    }

    /**
     * Assigned only in onCreateDialog; reading it before the framework calls that method would
     * throw.
     */
    private lateinit var emailVerifyDialog: Dialog

    /**
     * Re-reads _binding on every access, so it is null before onCreateView and after
     * onDestroyView, which is why every use goes through safe calls.
     */
    private val binding get() = getBinding()

    private var _binding: EmailVerifyDialogBinding? = null

    private var countDownTimer: CountDownTimer? = null
    //region onCreateView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = EmailVerifyDialogBinding.inflate(inflater, container, false)
        // Replaces the card's layout params with wrap-content RelativeLayout params, so the card
        // sizes to its content rather than to its declared size.
        binding?.emailVerifyCardView?.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return binding?.root
    }
    //endregion

    //region onDestroyView
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        countDownTimer = null
        // Dropping the binding lets the view hierarchy go while the fragment lives on, and turns
        // later binding uses into no-ops.
        _binding = null
    }
    //endregion

    //region onViewCreated
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inputs get their stored values and listeners before any observer is attached, and
        // colours are applied once directly, with observeEvents re-applying them on theme changes.
        setupInputs()
        applyThemeColors()
        observeEvents()
        observeState()
    }
    //endregion

    //region onCreateDialog
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        emailVerifyDialog = Dialog(requireContext())
        // A transparent window background leaves only the inflated layout's own backgrounds
        // visible.
        emailVerifyDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return emailVerifyDialog
    }
    //endregion

    //region binding
    @JvmName("getBindingOf")
    private fun getBinding(): EmailVerifyDialogBinding? {
        return _binding
    }
    //endregion

    //region getSendVerifyViewModel
    @JvmName("getSendVerifyViewModelOf")
    private fun getSendVerifyViewModel(): EmailVerifyViewModel {
        return sendVerifyViewModel
    }
    //endregion

    //region getMainStyleViewModel
    @JvmName("getMainStyleViewModelOf")
    private fun getMainStyleViewModel(): MainStyleShareViewModel {
        return mainStyleViewModel
    }
    //endregion

    //region getVerifyViewModel
    @JvmName("getVerifyViewModelOf")
    private fun getVerifyViewModel(): SendKeyViewModel {
        return verifyViewModel
    }
    //endregion

    //region observeState
    /**
     * Observe view model states.
     *
     * - progress: show/hide progress bar
     * - error text: display error message
     * - success: reset result channel, show message, dismiss
     * - countdown timer: disable/enable resend button and update text
     */
    private fun observeState() {
        // The loading observer treats null as not loading, so only an explicit true shows the
        // progress bar.
        val viewModel = getSendVerifyViewModel()

        // progress
        observe(viewModel.loading) { isLoading -> binding?.progress?.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        }

        // error
        observe(viewModel.errorMessage) { errorMessage ->
            val msg = if (errorMessage.isNullOrEmpty()) {
                // A null or empty error falls back to the internet_error string, or to an empty
                // string if the fragment has no context.
                context?.getString(R.string.internet_error) ?: ""
            } else errorMessage
            // The error text is made visible on every emission, even when the fallback leaves it
            // empty.
            binding?.errorText?.visibility = View.VISIBLE
            binding?.errorText?.text = msg
        }

        // success → show message on the main screen, dismiss dialog
        observe(viewModel.successMessage) { message ->
            if (message != null) {
                // Null success messages are skipped, so this runs only on a real message: it sets
                // the shared result back to null, shows the message on the main screen if one
                // exists, then closes the dialog.
                getVerifyViewModel().checkResult.value = null
                MainApplication.mainScreen?.showToast(message)
                dismiss()
            }
        }

        // countdown → disable/enable resend button and update text
        observe(viewModel.countdown) { seconds ->
            val totalSeconds = (seconds ?: 60) * 1000L
            // Each countdown emission replaces any running timer; null counts as 60 seconds, and 30
            // becomes 30000 ms ticking every 1000 ms.
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(totalSeconds, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    binding?.sendSmsText?.isClickable = false
                    // Integer division shows whole seconds left, so 29500 ms displays 29, and the
                    // text stays unclickable while ticks continue.
                    binding?.sendSmsText?.text = String.format("%d秒後可重送", millisUntilFinished / 1000)
                }

                override fun onFinish() {
                    // When the timer ends, the resend text becomes clickable again with the
                    // send_sms label, but only while a context is still attached.
                    context?.let { ctx ->
                        binding?.sendSmsText?.isClickable = true
                        binding?.sendSmsText?.text = ctx.getString(R.string.send_sms)
                    }
                }
            }.start()
        }
    }
    //endregion

    //region observeEvents
    private fun observeEvents() {
        // Bound to viewLifecycleOwner, so the theme callback follows the view's lifecycle rather
        // than the fragment's.
        getMainStyleViewModel().themeChannel.observe(viewLifecycleOwner) {
            onEventChanged(it)
        }
    }
    //endregion

    //region onEventChanged
    private fun onEventChanged(event: Any?) {
        // The event payload is ignored, and any emission re-applies the full colour set.
        applyThemeColors()
    }
    //endregion

    //region applyThemeColors
    /**
     * Re-apply theme colours to the dialog chrome, header, fields, and confirm button.
     */
    private fun applyThemeColors() {
        val model = getMainStyleViewModel()
        val binding = getBinding()
        // Layout and header share the alert background colour, while the icon is tinted with the
        // navigation tint colour.
        binding?.emailVerifyLayout?.setBackgroundColor(model.globalAlertBackgroundColor)
        binding?.emailVerifyHeader?.setBackgroundColor(model.globalAlertBackgroundColor)
        binding?.emailVerifyIcon?.let {
            ImageViewCompat.setImageTintList(
                it,
                android.content.res.ColorStateList.valueOf(model.navigationTintColor)
            )
        }
        binding?.sendSmsText?.setTextColor(model.globalTextColor)
        // Only a background that is a GradientDrawable gets the separator colour; any other
        // background is left as it is.
        binding?.emailEdit?.apply {
            setTextColor(model.globalTextColor)
            setHintTextColor(model.globalTintColor)
            (background as? android.graphics.drawable.GradientDrawable)?.setColor(
                model.globalSeparatorColor
            )
        }
        binding?.verifyCodeEdit?.apply {
            setTextColor(model.globalTextColor)
            setHintTextColor(model.globalTintColor)
            (background as? android.graphics.drawable.GradientDrawable)?.setColor(
                model.globalSeparatorColor
            )
        }
        // The confirm button takes the Primary style from ButtonStyler rather than the theme
        // colours set above.
        binding?.verifySmsButton?.let { button ->
            ButtonStyler.styleButton(button, ButtonStyle.Primary)
        }
    }
    //endregion

    //region setupInputs
    /**
     * Setup input fields, pre-fill email from user profile, attach button listeners.
     */
    private fun setupInputs() {
        val binding = getBinding()
        // 顯示輸入文字：以 HideReturnsTransformationMethod 顯示（取消密碼遮罩）
        binding?.emailEdit?.transformationMethod = HideReturnsTransformationMethod.getInstance()
        binding?.verifyCodeEdit?.transformationMethod = HideReturnsTransformationMethod.getInstance()

        // The profile comes from the Paper book named after DataType.LoginData under the
        // userProfile key, with null when nothing is stored.
        val profile: UserProfile? =
            Paper.book(DataType.LoginData.name).read<UserProfile>(PrefKey.userProfile.name, null)
        if (profile != null) {
            // Email field: prefill with stored address
            if (!profile.email.isNullOrEmpty()) {
                binding?.emailEdit?.setText(profile.email)
                // Moves the cursor to the end of the prefilled address.
                binding?.emailEdit?.setSelection(profile.email?.length ?: 0)
            }

            // Email not verified yet: remind the user in the error text that a code was already sent
            if (profile.emailVerify == false) {
                // Only an explicit false shows the reminder; a null emailVerify leaves the error
                // text untouched.
                binding?.errorText?.visibility = View.VISIBLE
                binding?.errorText?.text = "我們偵測到您已發送過驗證碼到信箱，無須再重複發送，是否先去信箱查看驗證碼呢？"
            }
        }

        val argEmail = arguments?.getString("email")
        if (binding?.emailEdit?.text.isNullOrEmpty() && !argEmail.isNullOrEmpty()) {
            binding?.emailEdit?.setText(argEmail)
            binding?.emailEdit?.setSelection(argEmail.length)
        }

        // Button click listeners
        binding?.sendSmsText?.setOnClickListener { onResendClick(it) }
        // Both listeners read the field text at click time, so edits made after prefilling are
        // what gets sent.
        binding?.verifySmsButton?.setOnClickListener { onVerifyClick(it) }
    }
    //endregion

    //region onResendClick
    private fun onResendClick(v: View) {
        val binding = getBinding()
        // Hides any earlier error before the request; an empty field is sent as an empty string,
        // with no check here.
        binding?.errorText?.visibility = View.GONE
        val email = binding?.emailEdit?.text?.toString().orEmpty()
        getSendVerifyViewModel().sendVerifyCode(email)
    }
    //endregion

    //region onVerifyClick
    private fun onVerifyClick(v: View) {
        val binding = getBinding()
        binding?.errorText?.visibility = View.GONE
        // Both fields are read as plain strings, empty when blank, and passed unchecked to
        // verifyEmail, whose outcome comes back through the observers set up in observeState.
        val email = binding?.emailEdit?.text?.toString().orEmpty()
        val code = binding?.verifyCodeEdit?.text?.toString().orEmpty()
        getSendVerifyViewModel().verifyEmail(email, code)
    }
    //endregion

}
