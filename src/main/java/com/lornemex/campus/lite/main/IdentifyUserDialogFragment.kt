/*
 * Asks the user to confirm their identity, offering a login row and a return row. It reports a
 * guest result when it goes away without the login row being tapped. guestCheckPending starts true
 * and onGuestClicked clears it before dismissing, so the onPause that dismissal triggers
 * skips the report. Any other pause during removal posts Pair(Guest code, false) once to the activity-shared
 * LoginResultViewModel. Theme colors come from the shared MainStyleShareViewModel and are applied
 * once in onViewCreated, then again on each themeChannel emission. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.lornemex.campus.lite.main

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.binding.IdentifyUserDialogBinding
import com.lornemex.campus.lite.main.login.LoginResultViewModel
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 使用者身分確認對話框
 */
class IdentifyUserDialogFragment : DialogFragment() {

    private val themeViewModel: MainStyleShareViewModel by sharedViewModel()
    private val userViewModel: LoginResultViewModel by sharedViewModel()
    private lateinit var identifyUserDialog: Dialog

    private var binding: IdentifyUserDialogBinding? = null
    /**
     * Cleared when the login row is tapped or once the guest result is posted. While it is true,
     * an onPause during removal posts the guest result.
     */
    private var guestCheckPending = true

    /**
     * 上色
     */
    private fun applyTheme() {
        binding?.apply {
            identifyUserContent.setBackgroundColor(themeViewModel.globalAlertBackgroundColor)
            remindHeader.setTextColor(themeViewModel.globalTextColor)
            contentFirst.setTextColor(themeViewModel.globalTextColor)
            contentSecond.setTextColor(themeViewModel.globalTextColor)
            divideSeparator.setBackgroundColor(themeViewModel.globalSeparatorColor)
            loginItem.setBackgroundColor(themeViewModel.globalAlertBackgroundColor)
            loginText.setTextColor(themeViewModel.globalTextColor)
            loginSeparator.setBackgroundColor(themeViewModel.globalSeparatorColor)
            returnItem.setBackgroundColor(themeViewModel.globalAlertBackgroundColor)
            returnText.setTextColor(themeViewModel.globalTextColor)
            returnSeparator.setBackgroundColor(themeViewModel.globalSeparatorColor)
        }
    }

    /**
     * 設定動作
     */
    private fun bindListeners() {
        binding?.apply {
            // 設定各按鈕點選動作邏輯
            loginItem.setOnClickListener { onGuestClicked(it) }
            returnItem.setOnClickListener { onCloseClicked(it) }
        }
    }

    private fun onGuestClicked(view: View) {
        // This must come before dismiss, because dismissal runs onPause, which would otherwise
        // post the guest result.
        guestCheckPending = false
        // mainScreen is nullable. When it is null the call is skipped and the dialog still closes.
        MainApplication.mainScreen?.showLogin()
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun observeUser() {
        // Despite the names, this only follows theme changes, and onUserChanged just reapplies the
        // colors.
        themeViewModel.themeChannel.observe(this.viewLifecycleOwner) { onUserChanged(it) }
    }

    private fun onUserChanged(any: Any?) {
        applyTheme()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = IdentifyUserDialogBinding.inflate(inflater, container, false)
        // 設定對話框寬度
        binding?.identifyUserCard?.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()

        // 未點選登入時回報訪客身分
        if (guestCheckPending && isRemoving) {
            guestCheckPending = false
            // The Boolean in the pair is always false here, and the first element is the Guest
            // code from UserTypeUtil.
            userViewModel.postResult(Pair(UserTypeUtil.UserTypeEnum.Guest.code, false))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        applyTheme()
        observeUser()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        identifyUserDialog = Dialog(requireContext())
        identifyUserDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return identifyUserDialog
    }

    override fun show(manager: FragmentManager, tag: String?){
        try {
            val transaction: FragmentTransaction = manager.beginTransaction()
            transaction.add(this, tag)
            // If commit throws after the manager saved its state, the dialog stays unshown.
            // onPause then never runs, so no guest result is posted either.
            transaction.commit()
        }
        catch (e: IllegalStateException) {
            // 狀態已保存後無法提交時略過
        }
    }
}
