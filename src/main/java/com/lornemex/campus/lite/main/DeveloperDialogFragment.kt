/*
 * Shows a themed dialog with a text field where a code can be entered. On confirm, an exact match
 * flips Analytics.isEnabled and shows a toast when that turns it on, and the dialog closes either way. onCreateDialog
 * builds a bare Dialog with a transparent window, and onCreateView inflates the binding.
 * onViewCreated wires the two buttons, paints the current colors, then subscribes to the shared
 * view model's theme channel so later theme changes repaint the views. The binding exists only
 * between onCreateView and onDestroyView, so every view access is a null-safe call.
 */
package com.lornemex.campus.lite.main

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.binding.ShowApiDialogBinding
import com.lornemex.campus.lite.data.Analytics
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DeveloperDialogFragment : DialogFragment() {
    /**
     * Nullable because the fragment can outlive its view; it is cleared in onDestroyView so the
     * inflated views are not held after teardown.
     */
    private var binding: ShowApiDialogBinding? = null

    /**
     * Obtained through Koin's sharedViewModel, so the colors and theme channel come from the same
     * instance the hosting activity uses.
     */
    private val viewModel: MainStyleShareViewModel by sharedViewModel()

    private lateinit var showApiDialog: Dialog

    private val developerCode = "YOUR_DEVELOPER_CODE"

    /**
     * 綁定點擊監聽器。
     */
    private fun bindClickListeners() {
        binding?.returnText?.setOnClickListener { view -> onCloseClicked(view) }
        binding?.sendText?.setOnClickListener { view -> onUnlockClicked(view) }
    }

    /**
     * 處理關閉按鈕點擊事件。
     * @param view 被點擊的視圖。
     */
    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * 處理解鎖按鈕點擊事件。
     * @param view 被點擊的視圖。
     */
    private fun onUnlockClicked(view: View) {
        val inputCode = binding?.showApiKey?.text
        // If the binding or field is absent the text is null, and toString() on null yields
        // "null", which is then compared like any other input.
        val matched = (inputCode.toString() == developerCode)
        if (matched) {
            // A match toggles the flag rather than setting it, so entering the code a second time
            // returns it to its previous state.
            Analytics.isEnabled = !Analytics.isEnabled
            if (Analytics.isEnabled) MainApplication.mainScreen?.showToast("Open Developer Mode")
        }
        // Reached on both match and mismatch, so a wrong code simply closes the dialog.
        dismiss()
    }

    /**
     * 觀察viewModel中主題通道更新事件。
     */
    private fun observeViewModel() {
        // Scoped to viewLifecycleOwner, so the observer stops with the view rather than living as
        // long as the fragment.
        viewModel.themeChannel.observe(viewLifecycleOwner, ::onThemeUpdated)
    }

    /**
     * 當主題通道更新時被調用。
     * @param theme_sender 更新事件帶來的值（未使用）。
     */
    private fun onThemeUpdated(theme_sender: Any?) {
        applyTheme()
    }

    /**
     * 應用主題配色到UI。
     */
    private fun applyTheme() {
        // 更新各視圖的背景和文本顏色。
        binding?.showApiConstraintLayout?.setBackgroundColor(viewModel.globalAlertBackgroundColor)
        binding?.showApiHeader?.setTextColor(viewModel.globalTextColor)
        binding?.showApiKey?.setTextColor(viewModel.globalTextColor)
        binding?.showApiKey?.setTextColor(viewModel.globalTextColor)
        (binding?.showApiKey?.background as? GradientDrawable)?.setColor(viewModel.globalTextViewBackgroundColor)
        binding?.divideSeparator?.setBackgroundColor(viewModel.globalSeparatorColor)
        binding?.returnItem?.setBackgroundColor(viewModel.globalAlertBackgroundColor)
        binding?.returnText?.setTextColor(viewModel.globalTextColor)
        binding?.sendText?.setTextColor(viewModel.globalTextColor)
        binding?.divideVerticalSeparator?.setBackgroundColor(viewModel.globalSeparatorColor)
    }

    /**
     * 當對話框有關聯的UI子元素佈局時被調用，即將顯示UI。
     * @param inflater 給fragment提供UI的佈局充氣器。
     * @param container 此view應插入其父視圖。
     * @param savedInstanceState 如果這個fragment正在被重新創建，則先前的狀態會在這裡提供，例如旋轉過後。
     * @return 返回新的view或null，如果沒有UI的話。
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 使用ViewBinding來設置UI元件。
        binding = ShowApiDialogBinding.inflate(inflater, container, false)
        // 設定對話框的佈局參數，重置view產生的變動。
        binding?.showApiCardView?.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        return binding?.root
    }

    /**
     * 當視圖被銷毀時。這用於清理的目的。
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * 在任何視圖已被容器化或都剛被回復到這個view中時被調用。
     * @param view 視圖被返回onCreateView(LayoutInflater, ViewGroup, Bundle)。
     * @param savedInstanceState 如果非空，這個fragment正在被重新創建。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        // Colors are applied once before observing, so the dialog is themed even if the channel
        // has not emitted yet.
        applyTheme()
        observeViewModel()
    }

    /**
     * 建立對話框，此時尚未顯示。
     * @param savedInstanceState 上次狀態包 (null或如果這是一個新的dialog)。
     * @return 返回新的dialog實例，不能為null。
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // DialogFragment places the view returned by onCreateView into this Dialog, so the
        // transparent window leaves only the card's own background visible.
        showApiDialog = Dialog(requireContext())
        // 讓對話框背景透明。
        showApiDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return showApiDialog
    }
}
