/*
 * Shows a phone-number form inside a login dialog and checks the number against a pattern before
 * either requesting an SMS or going straight to the next page. Its colors come from the style view
 * model shared with the activity. onCreateView inflates the binding, and onViewCreated wires the
 * click listeners, applies the theme once and then reapplies it on every theme-channel emission.
 * onDestroyView clears the binding, so later callbacks find null and do nothing. The parent
 * fragment must be a HostFragment, because both success paths cast it to call
 * showPhoneFragment.
 */
package com.lornemex.campus.lite.main.login

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.LoginSmsBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.ButtonStyler
import java.util.regex.Pattern
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PhoneLoginFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through ?. so
     * network callbacks arriving after the view is gone change nothing.
     */
    private var binding: LoginSmsBinding? = null

    // View model shared with the hosting activity
    private val viewModel: MainStyleShareViewModel by sharedViewModel()

    // Mobile number: "09" followed by eight digits
    private var phonePattern = Pattern.compile("^09\\d{8}$")

    private fun setupListeners() {
        // Replaces any masking transformation so the number appears exactly as typed.
        binding?.userPhoneEdit?.transformationMethod = HideReturnsTransformationMethod.getInstance()

        binding?.sendSmsButton?.setOnClickListener {
            // If the text is null, toString() yields the four-letter string "null", which fails
            // the pattern and shows the error.
            val phoneNumber = binding?.userPhoneEdit?.text.toString()
            // The pattern is anchored at both ends: "0912345678" passes, while "912345678" (no
            // leading 0) and "09123456789" (nine trailing digits) fail.
            if (!phonePattern.matcher(phoneNumber).matches()) {
                binding?.errorText?.visibility = View.VISIBLE
                binding?.errorText?.text = getString(R.string.phone_error)
                return@setOnClickListener
            }
            // Hidden before the request so an earlier error does not stay on screen while waiting.
            binding?.errorText?.visibility = View.GONE
            // A new factory and service are built on each click; the callback moves on only on
            // success, showing a generic internet message on error and the server's message on a
            // status reply.
            ServiceFactory(requireContext()).createLoginRepository()
                .sendSms(phoneNumber, object: ResultCallback<Any> {
                    override fun onSuccess(result: Any?) {
                        (parentFragment as? HostFragment)?.showPhoneFragment(phoneNumber)
                    }

                    override fun onError(e: Throwable) {
                        binding?.errorText?.visibility = View.VISIBLE
                        // The fragment may be detached when the reply arrives, and getString needs
                        // a context, so the text is only set while one exists.
                        context?.let {
                            binding?.errorText?.text = it.getString(R.string.internet_error)
                        }
                    }

                    // The failure flag is not read; any status reply shows its message, and a null
                    // message blanks the error text.
                    override fun onStatus(code: Int, message: String?, failure: Boolean) {
                        binding?.errorText?.visibility = View.VISIBLE
                        binding?.errorText?.text = message
                    }
                })
            // Runs right after the request is issued, before any callback, on every click with a
            // valid number.
            MainApplication.mainScreen?.showFabs()
        }

        // Same validation as the SMS button but with a fixed error text, and it opens the next
        // page without sending an SMS.
        binding?.goModifyPwd?.setOnClickListener {
            val phoneNumber = binding?.userPhoneEdit?.text.toString()
            if (!phonePattern.matcher(phoneNumber).matches()) {
                binding?.errorText?.visibility = View.VISIBLE
                binding?.errorText?.text = "需要輸入正確的手機號碼，才能跳轉到下一頁"
                return@setOnClickListener
            }
            binding?.errorText?.visibility = View.GONE
            (parentFragment as HostFragment).showPhoneFragment(phoneNumber)
        }
    }

    /**
     * Reads every color from the view model on each call, so it can be rerun whenever the theme
     * changes; the edit field's fill is set only when its background is a GradientDrawable.
     */
    private fun applyTheme() {
        binding?.contentLayout?.setBackgroundColor(viewModel.globalAlertBackgroundColor)
        binding?.userPhoneEdit?.setTextColor(viewModel.globalTextColor)
        binding?.userPhoneEdit?.setHintTextColor(viewModel.globalTintColor)
        (binding?.userPhoneEdit?.background as? GradientDrawable)?.setColor(viewModel.globalSeparatorColor)
        binding?.loginSmsContent?.setTextColor(viewModel.globalTextColor)
        binding?.sendSmsButton?.let { ButtonStyler.styleButton(it, ButtonStyler.ButtonStyle.Primary) }
        binding?.goModifyPwd?.setTextColor(viewModel.globalSecondTextColor)
    }

    private fun observeViewModel() {
        // Tied to the view lifecycle, so the observer is removed in onDestroyView and a recreated
        // view does not stack a second observer.
        viewModel.themeChannel.observe(viewLifecycleOwner) {
            applyTheme()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LoginSmsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        // Called directly so the views are colored even if the theme channel has not emitted yet.
        applyTheme()
        observeViewModel()
    }
}
