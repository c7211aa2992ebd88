/*
 * Shows a message dialog whose title, body and button text come from the arguments built by
 * newInstance, falling back to built-in texts when a key is absent. onCreateView inflates the
 * layout. onViewCreated then fills the texts, colors the views from the activity-shared
 * MainStyleShareViewModel and recolors them on every themeChannel emission while the view lives.
 * The binding exists only between onCreateView and onDestroyView, so every use goes through a
 * null-safe call. Tapping the exit text dismisses the dialog.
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
import com.lornemex.campus.lite.binding.InfoDialogBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 顯示標題、內容與離開按鈕的對話框元件
 */
class InfoDialogFragment : DialogFragment() {

    /**
     * Koin's sharedViewModel returns the activity's instance, so these colors match the rest of
     * the screen.
     */
    private val viewModel: MainStyleShareViewModel by sharedViewModel()
    private lateinit var alertDialog: Dialog

    private var binding: InfoDialogBinding? = null

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so the observer is removed with the view and never runs
        // against a nulled binding.
        viewModel.themeChannel.observe(this.viewLifecycleOwner) { onStateChanged(it) }
    }

    private fun onStateChanged(any: Any) {
        applyTheme()
    }

    private fun applyTheme() {
        binding?.apply {
            alertLayout.setBackgroundColor(viewModel.globalAlertBackgroundColor)
            alertTitle.setTextColor(viewModel.globalTextColor)
            alertContent.setTextColor(viewModel.globalTextColor)
            separator.setBackgroundColor(viewModel.globalSeparator2Color)
            exitText.setTextColor(viewModel.globalTextColor)
        }

    }

    private fun bindContent() {
        binding?.apply {
            exitText.setOnClickListener {onCloseClicked(it)}
            arguments?.apply {
                // Bundle.getString returns the fallback when the key is missing. If arguments is
                // null, the whole block is skipped and the layout's own texts stay.
                alertTitle.text = getString("title", "功能開發中")
                alertContent.text = getString("content", "若有需要，請至官方臉書聯絡範例團隊")
                exitText.text = getString("exitText", "好唷")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = InfoDialogBinding.inflate(inflater, container, false)
        // 設定對話框寬度
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        binding?.alertCardView?.layoutParams = RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)
        bindContent()
        // Colors are applied here once, so the dialog is themed before any theme change is
        // emitted.
        applyTheme()
        observeViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        alertDialog = Dialog(requireContext())
        // The transparent window background leaves only the inflated card visible, without the
        // default dialog frame.
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return alertDialog
    }

    override fun show(manager: FragmentManager, tag: String?){
        try {
            val transaction: FragmentTransaction = manager.beginTransaction()
            // If the manager has already saved its state, commit throws IllegalStateException,
            // which is swallowed, so the dialog is not shown.
            transaction.add(this, tag)
            transaction.commit()
        }
        catch (e: IllegalStateException) {
            // 狀態已保存後無法提交時略過
        }
    }

    companion object {
        fun newInstance(title: String, content: String, exitText: String): InfoDialogFragment {
            val dialog = InfoDialogFragment()
            val args = Bundle()
            args.putString("title", title)
            args.putString("content", content)
            args.putString("exitText", exitText)
            dialog.arguments = args
            return dialog
        }
    }
}
