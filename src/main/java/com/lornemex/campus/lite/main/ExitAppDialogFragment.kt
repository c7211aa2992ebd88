/*
 * Asks the user to confirm leaving the app. Confirm dismisses the dialog and finishes the hosting
 * activity, while cancel only dismisses it. onViewCreated wires both buttons, colors the views
 * from the activity-shared MainStyleShareViewModel and recolors them whenever themeChannel emits.
 * The binding lives from onCreateView to onDestroyView and is reached only through null-safe
 * calls, so a callback that arrives after the view is gone does nothing.
 */
package com.lornemex.campus.lite.main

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
import androidx.fragment.app.FragmentTransaction
import com.lornemex.campus.lite.binding.ExitAppDialogBinding
import com.lornemex.campus.lite.util.ButtonStyler
import com.lornemex.campus.lite.util.ButtonStyler.ButtonStyle
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 離開應用程式的確認對話框元件
 */
class ExitAppDialogFragment : DialogFragment() {

    private val viewModel: MainStyleShareViewModel by sharedViewModel()
    private lateinit var exitAppDialog: Dialog

    private var binding: ExitAppDialogBinding? = null

    /**
     * 設定動作
     */
    private fun bindButtons() {
        binding?.apply {
            exitButton.setOnClickListener{ onConfirmClicked(it) }
            cancelButton.setOnClickListener{ onCancelClicked(it) }
        }
    }

    /**
     * 確定動作
     */
    private fun onConfirmClicked(view: View) {
        dismiss()
        // dismiss runs first, so the dialog is removed before the activity closes. finish ends the
        // whole hosting activity, not just this fragment.
        requireActivity().finish()
    }

    /**
     * 取消動作
     */
    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun observeViewModel() {
        // Bound to the view's lifecycle, so theme updates stop once onDestroyView clears the
        // binding.
        viewModel.themeChannel.observe(this.viewLifecycleOwner) { onThemeChanged(it) }
    }

    /**
     * 主題異動
     */
    private fun onThemeChanged(any: Any?) { applyTheme() }

    /**
     * 上色
     */
    private fun applyTheme() {
        binding?.apply {
            exitAppLayout.setBackgroundColor(viewModel.globalAlertBackgroundColor)
            exitAppHeader.setBackgroundColor(viewModel.globalAlertBackgroundColor)
            ImageViewCompat.setImageTintList(
                    exitAppIcon,
                    ColorStateList.valueOf(viewModel.navigationTintColor))
            exitAppContent.setTextColor(viewModel.globalTextColor)
            // ButtonStyler runs after this line, so any text color it sets for the Primary style
            // replaces this one.
            exitButton.setTextColor(viewModel.globalSecondTextColor)
            cancelButton.apply { ButtonStyler.styleButton(this, ButtonStyle.Plain) }
            exitButton.apply { ButtonStyler.styleButton(this, ButtonStyle.Primary) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ExitAppDialogBinding.inflate(inflater, container, false)
        // 設定對話框寬度
        binding?.exitAppCardView?.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)
        bindButtons()
        applyTheme()
        observeViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        exitAppDialog = Dialog(requireContext())
        exitAppDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return exitAppDialog
    }

    override fun show(manager: FragmentManager, tag: String?){
        try {
            val transaction: FragmentTransaction = manager.beginTransaction()
            // If the manager has already saved its state, commit throws IllegalStateException,
            // which is swallowed, so the exit prompt is simply not shown.
            transaction.add(this, tag)
            transaction.commit()
        }
        catch (e: IllegalStateException) {
            // 狀態已保存後無法提交時略過
        }
    }
}
