/*
 * Shows a themed warning dialog about the text-to-speech engine, with a single return button that
 * closes it. onCreateDialog returns a Dialog with a transparent window, and onCreateView inflates
 * the binding and resets the card to wrap its content. onViewCreated wires the button, applies the
 * shared view model's colors and observes its theme channel so later theme changes repaint the
 * views. The binding is released in onDestroyView, so all view access is null-safe.
 */
package com.lornemex.campus.lite.main

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import com.lornemex.campus.lite.binding.TtsEngineWarnDialogBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TtsDialogFragment() : DialogFragment() {
    private var binding: TtsEngineWarnDialogBinding? = null
    private lateinit var ttsDialog: Dialog
    private val viewModel: MainStyleShareViewModel by sharedViewModel()


    private fun bindClickListeners() {
        binding?.returnItem?.setOnClickListener { view -> onCloseClicked(view) }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun observeViewModel() {
        // Observation is scoped to viewLifecycleOwner, so updates stop once the view is destroyed
        // and the binding cleared.
        viewModel.themeChannel.observe(viewLifecycleOwner, ::onThemeUpdated)
    }

    private fun onThemeUpdated(theme_sender: Any?) {
        applyTheme()
    }

    private fun applyTheme() {
        binding?.ttsWarnLayout?.setBackgroundColor(viewModel.globalAlertBackgroundColor)
        binding?.remindHeader?.setTextColor(viewModel.globalTextColor)
        binding?.contentFirst?.setTextColor(viewModel.globalTextColor)
        binding?.contentSecond?.setTextColor(viewModel.globalTextColor)
        binding?.contentThird?.setTextColor(viewModel.globalTextColor)
        binding?.divideSeparator?.setBackgroundColor(viewModel.globalSeparatorColor)
        binding?.returnItem?.setBackgroundColor(viewModel.globalAlertBackgroundColor)
        binding?.returnText?.setTextColor(viewModel.globalTextColor)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            TtsEngineWarnDialogBinding.inflate(inflater, container, false)
        // Replacing the card's layout params with WRAP_CONTENT on both axes makes the card size
        // itself to its content inside the dialog.
        binding?.ttsCardView?.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the views of this view lifecycle be collected while the
        // fragment itself may survive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        applyTheme()
        observeViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        ttsDialog = Dialog(requireContext())
        ttsDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return ttsDialog
    }
}
