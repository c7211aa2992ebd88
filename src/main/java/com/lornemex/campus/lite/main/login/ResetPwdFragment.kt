/*
 * Shows the password-reset form for a phone number passed in through the fragment arguments, and
 * wires its three text fields and two visibility toggles into a ResetPwdViewModel built in
 * onCreateView. Each keystroke pushes the verify code or the new password into the view model and
 * updates its phoneValid and passwordsMatch flags. The submit button hands off to the view model,
 * whose error codes, server messages and success event come back through observers that fill
 * hintText or call the parent fragment. Views must exist before onViewCreated sets up listeners,
 * theming and observers, and binding is cleared when the view is destroyed.
 */
package com.lornemex.campus.lite.main.login

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.LoginPwdModifyFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.model.api.request.ResetPwdBean
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.ButtonStyler
import com.lornemex.campus.lite.util.addInputListener
import com.lornemex.campus.lite.util.observe
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.regex.Pattern

class ResetPwdFragment : Fragment() {

    companion object {
        /**
         * Stores the phone under the "phone" key that onCreateView reads back; a fragment built
         * without this factory gets an empty phone string.
         */
        fun newInstance(phone: String): ResetPwdFragment {
            val fragment = ResetPwdFragment()
            val args = Bundle()
            args.putString("phone", phone)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Koin's sharedViewModel scopes this to the activity, so theme colours come from the instance
     * other fragments in that activity share.
     */
    private val viewModelLazy = sharedViewModel<MainStyleShareViewModel>()
    /**
     * Accepts 6 to 16 letters, digits or underscores: "abc_12" matches, "abc12" is too short and
     * "pass-word1" fails on the hyphen.
     */
    private val phonePattern = Pattern.compile("^[a-zA-Z_0-9]{6,16}\$")
    /**
     * Null outside the view's lifetime; every access goes through ?. so callbacks that arrive
     * after the view is gone do nothing instead of throwing.
     */
    private var binding: LoginPwdModifyFragmentBinding? = null

    private fun setupInputListeners() {
        // The verify-code field shows plain text from the start; typing in it hides any error hint
        // and stores the code in the view model.
        binding?.confirmPwdInput?.transformationMethod = HideReturnsTransformationMethod.getInstance()

        binding?.confirmPwdInput?.addInputListener {
            binding?.hintText?.visibility = View.GONE
            if (it != null) {
                binding?.viewModel?.setVerifyCode(it)
            }
        }

        binding?.newPwdInput?.addInputListener {
            binding?.eyeIcon1?.visibility = View.VISIBLE
            binding?.hintText?.visibility = View.GONE

            if (it != null) {
                // Only a matching value is stored, so the request keeps the last valid password
                // while phoneValid set to false blocks submission.
                if (phonePattern.matcher(it).matches()) {
                    binding?.viewModel?.phoneValid?.setValue(true)
                    binding?.viewModel?.setNewPassword(it)
                } else {
                    binding?.viewModel?.phoneValid?.setValue(false)
                }

                // 检查二次输入密码是否相同
                if (!binding?.oldPwdInput?.text.isNullOrEmpty()) {
                    binding?.viewModel?.passwordsMatch?.setValue(it == binding?.oldPwdInput?.text.toString())
                }
            }
        }

        binding?.eyeIcon3?.setOnClickListener { togglePasswordVisibility(it) }

        binding?.oldPwdInput?.addInputListener {
            binding?.clearIcon?.visibility = View.VISIBLE
            binding?.hintText?.visibility = View.GONE

            if (it != null) {
                // 是否二次输入相同
                binding?.viewModel?.passwordsMatch?.setValue(it == binding?.newPwdInput?.text.toString())
            }
        }

        binding?.eyeIcon2?.setOnClickListener { toggleConfirmVisibility(it) }
        binding?.submitButton?.setOnClickListener { submit(it) }
    }

    private fun togglePasswordVisibility(view: View) {
        // The !! relies on the view model starting newPasswordVisible at false; the first tap
        // flips it to true and shows the text with HideReturnsTransformationMethod.
        val isVisible = binding?.viewModel?.newPasswordVisible?.value!!
        val newState = !isVisible
        // The cursor position is saved because swapping the transformation method can move it; it
        // is restored right after the swap.
        val currentSelectionEnd = binding?.newPwdInput?.selectionEnd ?: 0

        binding?.newPwdInput?.transformationMethod = if (newState)
            HideReturnsTransformationMethod.getInstance()
        else
            PasswordTransformationMethod.getInstance()

        binding?.newPwdInput?.setSelection(currentSelectionEnd)
        binding?.viewModel?.newPasswordVisible?.setValue(newState)
    }

    private fun toggleConfirmVisibility(view: View) {
        // Same toggle as for the new password, applied to oldPwdInput and the
        // confirmPasswordVisible flag.
        val isVisible = binding?.viewModel?.confirmPasswordVisible?.value!!
        val newState = !isVisible
        val currentSelectionEnd = binding?.oldPwdInput?.selectionEnd ?: 0

        binding?.oldPwdInput?.transformationMethod = if (newState)
            HideReturnsTransformationMethod.getInstance()
        else
            PasswordTransformationMethod.getInstance()

        binding?.oldPwdInput?.setSelection(currentSelectionEnd)
        binding?.viewModel?.confirmPasswordVisible?.setValue(newState)
    }

    private fun submit(view: View) {
        binding?.viewModel?.submit()
    }

    private fun observeViewModel() {
        // Observers attach only if onCreateView set a view model; each error makes hintText
        // visible, and any later keystroke hides it again.
        binding?.viewModel?.let { viewModel ->
            observe(viewModel.errorCode) { code ->
                context?.let { ctx ->
                    binding?.hintText?.visibility = View.VISIBLE
                    // Code 0 shows the missing-code text and 1 the password error; any other code,
                    // such as 2 from a failed request, falls through to the network-error text.
                    val text = when (code) {
                        viewModel.noCodeError -> ctx.getString(R.string.no_verify_code_error)
                        viewModel.failureCode -> ctx.getString(R.string.register_password_error)
                        else -> ctx.getString(R.string.internet_error)
                    }
                    binding?.hintText?.text = text
                }
            }

            observe(viewModel.errorMessage) { message ->
                binding?.hintText?.visibility = View.VISIBLE
                binding?.hintText?.text = message
            }

            observe(viewModel.resetSuccess) {
                // dismiss() is called only when the parent is a HostFragment, while the success toast is
                // shown either way.
                val fragment = parentFragment
                if (fragment is HostFragment) {
                    fragment.dismiss()
                }
                MainApplication.mainScreen?.showToast(context?.getString(R.string.login_modify_success))
            }
        }
    }

    private fun applyThemeColors() {
        binding?.run {
            // Each field gets text and hint colours, and its background is filled with the
            // separator colour only when that background is a GradientDrawable.
            rootLayout.setBackgroundColor(viewModelLazy.value.globalAlertBackgroundColor)

            confirmPwdInput.run {
                setTextColor(viewModelLazy.value.globalTextColor)
                setHintTextColor(viewModelLazy.value.globalTintColor)
                (background as? GradientDrawable)?.setColor(viewModelLazy.value.globalSeparatorColor)
            }

            newPwdInput.run {
                setTextColor(viewModelLazy.value.globalTextColor)
                setHintTextColor(viewModelLazy.value.globalTintColor)
                (background as? GradientDrawable)?.setColor(viewModelLazy.value.globalSeparatorColor)
            }

            oldPwdInput.run {
                setTextColor(viewModelLazy.value.globalTextColor)
                setHintTextColor(viewModelLazy.value.globalTintColor)
                (background as? GradientDrawable)?.setColor(viewModelLazy.value.globalSeparatorColor)
            }

            ButtonStyler.styleButton(submitButton, ButtonStyler.ButtonStyle.Primary)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = LoginPwdModifyFragmentBinding.inflate(inflater, container, false)

        // 从 Bundle 中获取 phone 参数
        val phone = arguments?.getString("phone") ?: ""

        // A new ResetPwdViewModel is built on every view creation, so its flags and stored input
        // start over; "886" and the phone go into its request bean.
        binding?.apply {
            // 使用获取到的 phone 参数传递给 ResetPwdViewModel
            viewModel = ResetPwdViewModel(ServiceFactory(requireContext()).createLoginRepository(), ResetPwdBean("886", phone))
            // Using the view lifecycle means layout bindings observe LiveData only while this view
            // exists.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree; any listener or observer that fires later
        // finds null and skips its work.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the binding and its view model are already set when
        // listeners, colours and observers attach.
        setupInputListeners()
        applyThemeColors()
        observeViewModel()
    }
}
