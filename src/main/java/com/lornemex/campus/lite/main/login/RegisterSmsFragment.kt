/*
 * Runs the SMS step of phone registration: the user enters a phone number, asks for a code, then
 * submits that code for checking. Click handlers check the input and call RegisterSmsViewModel. The
 * fragment observes that view model's outputs (loading, error codes, error messages, countdown,
 * verified) and updates the progress bar, error text and send label from them. A verified event
 * builds registration data and hands it to the enclosing RegisterDialogFragment. Colours come from the
 * shared style view model, applied at view creation and again on each theme change.
 */
package com.lornemex.campus.lite.main.login

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.RegisterSmsFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.ButtonStyler
import com.lornemex.campus.lite.util.observe
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.regex.Pattern

class RegisterSmsFragment : Fragment() {
    /**
     * Present only between onCreateView and onDestroyView, so every view access goes through safe
     * calls and does nothing once the view is gone.
     */
    private var binding: RegisterSmsFragmentBinding? = null

    // The countdown currently updating the send label, if any.
    private var countDownTimer: CountDownTimer? = null

    /**
     * Obtained through Koin's sharedViewModel, so this instance is shared with the host activity
     * rather than owned by this fragment.
     */
    private val styleViewModel: MainStyleShareViewModel by sharedViewModel()
    // Taiwanese mobile number: 09 followed by eight digits
    private val phonePattern: Pattern = Pattern.compile("^09\\d{8}$")

    /**
     * Built directly on first use rather than through a ViewModel provider, so it belongs to this
     * fragment object and is not kept across recreation; requireContext means first use must come
     * after the fragment is attached.
     */
    private val registerViewModel: RegisterSmsViewModel by lazy {
        RegisterSmsViewModel(
            ServiceFactory(requireContext()).createLoginRepository()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RegisterSmsFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        countDownTimer = null
        // Drops the view references so the destroyed view hierarchy is not held by the fragment.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and styling are set before the observers, so views are ready when the first
        // values arrive.
        bindListeners()
        applyStyle()
        observeStyle()
        observeRegisterState()
    }

    private fun bindListeners() {

        // HideReturnsTransformationMethod shows both fields' text unmasked.
        binding?.userPhoneEdit?.transformationMethod =
            HideReturnsTransformationMethod.getInstance()

        binding?.verifyCodeEdit?.transformationMethod =
            HideReturnsTransformationMethod.getInstance()

        binding?.sendSmsText?.setOnClickListener {
            MainApplication.mainScreen?.showFabs()

            // The number must match the whole pattern: "0912345678" passes, while "912345678" or
            // "09123456789" shows the phone error and sends nothing.
            if (!phonePattern.matcher(binding?.userPhoneEdit?.text).matches()) {
                binding?.errorText?.visibility = View.VISIBLE
                binding?.errorText?.text =
                    getString(R.string.phone_error)
                return@setOnClickListener
            }

            binding?.errorText?.visibility = View.GONE
            // Focus moves to the code field, since entering the code is the next step.
            binding?.verifyCodeEdit?.requestFocus()

            registerViewModel.sendSmsCode(binding?.userPhoneEdit?.text.toString())
        }

        binding?.verifySmsButton?.setOnClickListener {
            binding?.errorText?.visibility = View.GONE

            // Emptiness is not checked here; register in the view model reports empty values
            // through errorCodes.
            val phone = binding?.userPhoneEdit?.text.toString()
            val code = binding?.verifyCodeEdit?.text.toString()

            registerViewModel.register(phone, code)
        }
    }


    private fun observeRegisterState() {
        // loading
        observe(
            registerViewModel.loadingLiveData
        ) { loading ->
            binding?.progressBar?.visibility =
                if (loading == true) View.VISIBLE else View.GONE
        }

        // errorCodes
        observe(
            registerViewModel.errorCodes
        ) { code ->
            context?.let { ctx ->
                binding?.errorText?.visibility = View.VISIBLE
                // Maps view model codes to messages: 1 gives the missing code text, 2 the missing
                // phone text, any other code the network error text.
                binding?.errorText?.text = when (code) {
                    registerViewModel.verifyCodeEmptyCode ->
                        ctx.getString(R.string.no_verify_code_error)

                    registerViewModel.phoneEmptyCode ->
                        ctx.getString(R.string.no_phone_error)

                    else ->
                        ctx.getString(R.string.internet_error)
                }
            }
        }

        // errorMessage（可为 null）
        observe(
            registerViewModel.errorMessages
        ) { message ->
            val safeMessage =
                if (!message.isNullOrEmpty()) message
                else context?.getString(R.string.internet_error) ?: ""
            // A null or empty message falls back to the network error string, or to an empty
            // string when no context is attached.
            binding?.errorText?.visibility = View.VISIBLE
            binding?.errorText?.text = safeMessage
        }

        // countDown : send verify sms count down
        observe(
            registerViewModel.countDownLiveData
        ) { countDown ->
            val countDownConstant =  (countDown ?:60) * 1000L
            // A missing countdown defaults to 60 seconds, giving 60000 ms that tick once per
            // second; the label shows whole seconds left, e.g. 59999 ms left shows 59.
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(countDownConstant, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // The send label stays unclickable for the whole countdown, so a new code
                    // cannot be requested until onFinish.
                    binding?.sendSmsText?.isClickable = false
                    val showLabel =
                        String.format(
                            "%d秒後可重送",
                            millisUntilFinished / 1000L
                        )
                    binding?.sendSmsText?.text =
                        showLabel
                }

                /**
                 * The label is restored only while a context exists, since getString needs one.
                 */
                override fun onFinish() {
                    context?.let { ctx ->
                        binding?.sendSmsText?.isClickable = true
                        binding?.sendSmsText?.text =
                            ctx.getString(R.string.send_sms)
                    }
                }
            }.start()
        }
        // verified
        observe(
            registerViewModel.verifiedLiveData
        ) { verified ->
            if (verified == true) {
                // The data holds the phone and code that the view model stored when verification
                // succeeded.
                val data = registerViewModel.buildRegisterData()
                (parentFragment as? RegisterDialogFragment)?.showRegisterFragment(data)
            }
        }
    }


    private fun observeStyle() {
        // Tied to the view lifecycle, so re-styling stops when the view is destroyed.
        styleViewModel.themeChannel.observe(viewLifecycleOwner) {
            applyStyle()
        }
    }

    private fun applyStyle() {

        // Root and header share the alert background colour.
        binding?.rootLayout?.setBackgroundColor(styleViewModel.globalAlertBackgroundColor)

        binding?.headerLayout?.setBackgroundColor(styleViewModel.globalAlertBackgroundColor)

        binding?.sendSmsText?.setTextColor(styleViewModel.globalTextColor)

        binding?.userPhoneEdit?.setTextColor(styleViewModel.globalTextColor)
        // Field fills are recoloured only when the background is a GradientDrawable; other
        // backgrounds are left as they are.
        binding?.userPhoneEdit?.setHintTextColor(styleViewModel.globalTintColor)
        (binding?.userPhoneEdit?.background as? GradientDrawable)?.setColor(styleViewModel.globalSeparatorColor)

        binding?.verifyCodeEdit?.setTextColor(styleViewModel.globalTextColor)
        binding?.verifyCodeEdit?.setHintTextColor(styleViewModel.globalTintColor)
        (binding?.verifyCodeEdit?.background as? GradientDrawable)?.setColor(styleViewModel.globalSeparatorColor)

        // Button styling comes from the shared ButtonStyler rather than the style view model's
        // colours.
        binding?.verifySmsButton?.let { ButtonStyler.styleButton(it, ButtonStyler.ButtonStyle.Primary) }
    }
}
