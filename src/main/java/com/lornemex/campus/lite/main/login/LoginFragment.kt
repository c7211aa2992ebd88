/*
 * Runs a login form inside a parent HostFragment. onCreateView builds a LoginViewModel from the
 * repository made by ServiceFactory, and the click handlers push the typed account and password
 * into it. Observers on its LiveData show errors and toggle the progress bar. On success they send
 * the result to shared view models before dismissing the host. Shared view models obtained through
 * Koin carry the outcome and the theme colors across screens. The binding exists only between
 * onCreateView and onDestroyView, so every access uses a safe call and does nothing outside that
 * window.
 */
package com.lornemex.campus.lite.main.login

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.LoginFragmentBinding2
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.mark.FolderManagerShareViewModel
import com.lornemex.campus.lite.main.account.VerifyEventViewModel
import com.lornemex.campus.lite.model.LoginData
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.ButtonStyler
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LoginFragment : Fragment() {
    private val mainStyleViewModel: MainStyleShareViewModel by sharedViewModel()
    private val userViewModel: VerifyEventViewModel by sharedViewModel()
    private val stateViewModel: LoginResultViewModel by sharedViewModel()
    private val folderViewModel: FolderManagerShareViewModel by sharedViewModel()

    /**
     * Stays true until a non-null login result arrives; while it is true, each onResume reports a
     * guest result to the shared state view model.
     */
    private var pendingGuestState = true

    private var binding: LoginFragmentBinding2? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LoginFragmentBinding2.inflate(inflater, container, false)
        binding?.apply {
            val factory = ServiceFactory(requireContext())
            // A fresh LoginViewModel with empty LoginData is created on every view creation, so
            // typed values and flags don't survive view recreation.
            viewModel = LoginViewModel(factory.createLoginRepository(), LoginData())
        }
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (pendingGuestState) {
            // Posts the Guest code paired with false, using the same pair type that postResult
            // receives on a successful login.
            stateViewModel.postResult(UserTypeUtil.UserTypeEnum.Guest.code to false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The theme is applied once right away, then reapplied on each themeChannel emission
        // registered just after.
        bindClickListeners()
        applyTheme()
        observeThemeChanges()
        observeLoginState()
    }

    private fun bindClickListeners() {
        binding?.loginButton?.setOnClickListener { onSendCodeClick(it) }
        binding?.closeIcon?.setOnClickListener { onTogglePasswordClick(it) }
        binding?.subtitleText?.setOnClickListener { onHintClick(it) }
    }

    private fun onSendCodeClick(view: View) {
        // Hiding the title clears any earlier error before a new attempt; the error observers make
        // it visible again.
        binding?.titleText?.visibility = View.GONE
        binding?.viewModel?.apply {
            setCountryCode("886")
            setPassword(binding?.passwordInput?.text.toString())
            setAccount(binding?.accountInput?.text.toString())
            submit()
        }
    }

    private fun onTogglePasswordClick(view: View) {
        binding?.titleText?.visibility = View.GONE
        // The double-bang throws if passwordVisible has no value yet, so the view model must set
        // it before the first tap.
        val isVisible = binding?.viewModel?.passwordVisible?.value!!.not()
        // Captured before the transformation method is swapped so the cursor can be put back at
        // the same offset; it is 0 when the field is missing.
        val selection = binding?.passwordInput?.selectionEnd ?: 0

        // 设置 TransformationMethod 切换可见性
        if (isVisible) {
            // 显示明文
            binding?.passwordInput?.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            // 隐藏密码
            binding?.passwordInput?.transformationMethod = PasswordTransformationMethod.getInstance()
        }

        // 恢复光标位置
        binding?.passwordInput?.setSelection(selection)

        // Storing the new flag last keeps the next tap's negation in step with what the field now
        // shows.
        binding?.viewModel?.passwordVisible?.value = isVisible
    }

    private fun onHintClick(view: View?) {
        binding?.titleText?.visibility = View.GONE
        // Does nothing when the parent is not a HostFragment.
        val fragment = parentFragment as? HostFragment ?: return
        fragment.showDefaultChild()
    }

    private fun observeLoginState() {
        binding?.viewModel?.apply {
            bindVisibility(viewLifecycleOwner, submitting, binding?.progressBar)
            observe(viewLifecycleOwner, errors) {
                val ctx = context?:return@observe
                binding?.titleText?.visibility = View.VISIBLE
                // Matches against the view model's own phone and password codes; any other code
                // falls through to the internet error text.
                val error = when (it) {
                    getAccountErrorCode() -> ctx.getString(R.string.register_phone_error)
                    passwordErrorCode -> ctx.getString(R.string.register_password_error)
                    else -> ctx.getString(R.string.internet_error)
                }
                binding?.titleText?.text = error
            }
            observe(viewLifecycleOwner, errorMessage) {
                val ctx = context?:return@observe
                binding?.titleText?.visibility = View.VISIBLE
                // A null message falls back to the generic login error string.
                binding?.titleText?.text = it ?: ctx.getString(R.string.login_error)
            }
            observe(viewLifecycleOwner, loginResult) {
                // Null emissions are ignored, so only a real result runs the success path.
                if (it != null) {
                    if (context != null) {
                        // Clearing the flag first stops later onResume calls from overwriting the
                        // posted result with a guest one.
                        pendingGuestState = false
                        stateViewModel.postResult(it)
                        if (!UserTypeUtil.canShowFunding()) {
                            // 金流
                            userViewModel.getEvents().postValue(null)
                        }
                        folderViewModel.refreshEvent.postValue(null)
                        MainApplication.mainScreen?.showToast(context?.getString(R.string.login_success))
                    }
                    // Dismissal runs even when context is null, so the host closes whether or not
                    // the shared view models were notified.
                    val fragment = parentFragment as? HostFragment ?: return@observe
                    fragment.dismiss()
                }
            }
        }
    }

    private fun observeThemeChanges() {
        // 观察主题变化，当主题颜色改变时，重新应用样式
        mainStyleViewModel.themeChannel.observe(viewLifecycleOwner) {
            onThemeChanged(it)
        }
    }

    /**
     * The emitted value is ignored; any emission just re-reads every color from
     * mainStyleViewModel.
     */
    private fun onThemeChanged(position: Any?) {
        applyTheme()
    }

    /**
     * 应用主题样式
     * 设置登录页面的背景、文本颜色、按钮样式等
     */
    private fun applyTheme() {
        // 应用背景颜色
        binding?.loginLayout?.setBackgroundColor(mainStyleViewModel.globalAlertBackgroundColor)
        
        // 应用输入框样式
        binding?.passwordInput?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.passwordInput?.setHintTextColor(mainStyleViewModel.globalTintColor)
        
        // 设置输入框背景颜色
        (binding?.passwordInput?.background as? GradientDrawable)
            ?.setColor(mainStyleViewModel.globalSeparatorColor)
        
        // Input backgrounds are recolored only when their drawable is a GradientDrawable; any
        // other background keeps its own color.
        binding?.accountInput?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.accountInput?.setHintTextColor(mainStyleViewModel.globalTintColor)
        
        // 设置输入框背景
        (binding?.accountInput?.background as? GradientDrawable)
            ?.setColor(mainStyleViewModel.globalSeparatorColor)
        
        // 应用关闭图标颜色
        binding?.closeIcon?.let {
            // Tinting through ImageViewCompat colors the icon's image, not its background.
            ImageViewCompat.setImageTintList(
                it, 
                ColorStateList.valueOf(mainStyleViewModel.globalTextColor)
            )
        }
        
        // 应用副标题文本颜色
        binding?.subtitleText?.setTextColor(mainStyleViewModel.globalTextColor)
        
        // 应用按钮样式
        binding?.loginButton?.let {
            // The login button is styled by ButtonStyler with the Primary style rather than with
            // the colors read above.
            ButtonStyler.styleButton(it, ButtonStyler.ButtonStyle.Primary)
        }
    }
}
