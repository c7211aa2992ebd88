/*
 * Shows a bottom-anchored dialog with two report reasons and a cancel row for a single reply, and
 * sends the chosen reason to the post repository. newInstance stores the reply id in the fragment
 * arguments. Tapping a reason passes that row's visible label text to submitReport, which builds a
 * PostReplyReportBean and handles the callback with a toast, dismissing the dialog on success.
 * Colours come from the shared MainStyleShareViewModel and are applied once the view exists, then
 * again each time its themeChannel emits.
 */
package com.lornemex.campus.lite.main.act.post.board.action

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.BoardPostReplyReportDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.model.api.request.PostReplyReportBean
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 檢舉功能
 */
class ReplyReportDialog : DialogFragment() {

    /**
     * Created in onCreateDialog, which the framework calls before onCreateView. Only that method
     * reads it.
     */
    private lateinit var functionListDialog : Dialog
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold a destroyed
     * view. Every use goes through a safe call.
     */
    private var binding: BoardPostReplyReportDialogBinding? = null
    /**
     * Set while the single resend after status 999 is in flight.
     */
    private var reportResent = false
    /**
     * Koin's sharedViewModel scopes this to the host activity, so the colours and themeChannel are
     * shared with other screens of that activity.
     */
    private val viewModel by sharedViewModel<MainStyleShareViewModel>()

    companion object {
        private fun onThemeChanged(fragment: ReplyReportDialog, value: Any?) {
            fragment.applyTheme()
        }

        private fun onFirstOptionClick(fragment: ReplyReportDialog, v: View) {
            // The message sent to the server is the spam row's displayed label, so editing that
            // label text changes what gets reported.
            fragment.submitReport(fragment.binding?.spam?.text.toString())
        }

        private fun onSecondOptionClick(fragment: ReplyReportDialog, v: View) {
            fragment.submitReport(fragment.binding?.notAppropriate?.text.toString())
        }

        private fun onCancelClick(fragment: ReplyReportDialog, v: View) {
            fragment.dismiss()
        }

        // Create the dialog through this method. The arguments Bundle survives fragment
        // recreation, and submitReport reads the id back under the same "replyId" key.
        fun newInstance(replyId: String): ReplyReportDialog {
            val fragment = ReplyReportDialog()
            val args = Bundle()
            args.putString("replyId", replyId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the DialogFragment places the returned root into its own
        // dialog.
        binding = BoardPostReplyReportDialogBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Colours are applied right away so the first frame is themed. observeTheme only covers
        // later emissions.
        bindClickListeners()
        applyTheme()
        observeTheme()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        functionListDialog = Dialog(requireContext(), R.style.functionListDialog)
        // A transparent window background lets the layout's own drawable set the visible shape.
        // Bottom gravity pins the sheet to the screen's lower edge.
        functionListDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        functionListDialog.window?.setWindowAnimations(R.style.functionDialogFragmentAnim)
        functionListDialog.window?.setGravity(Gravity.BOTTOM)
        return functionListDialog
    }

    private fun observeTheme() {
        // Tied to viewLifecycleOwner, so observation ends with the view and never touches a
        // cleared binding.
        viewModel.themeChannel.observe(viewLifecycleOwner) { theme ->
            onThemeChanged(this, theme)
        }
    }

    private fun applyTheme() {
        // Only a GradientDrawable background is recoloured, which keeps its shape. Any other
        // drawable type is left as it is.
        binding?.reportFunctionLayout?.background.let { drawable ->
            if (drawable is GradientDrawable) {
                drawable.setColor(viewModel.globalAlertBackgroundColor)
            }
        }
        
        binding?.apply {
            spamItem.setBackgroundColor(viewModel.globalAlertBackgroundColor)
            spam.setTextColor(viewModel.globalRedColor)
            notAppropriateItem.setBackgroundColor(viewModel.globalAlertBackgroundColor)
            notAppropriate.setTextColor(viewModel.globalRedColor)
            cancelText.setTextColor(viewModel.globalTextColor)
            bottomLine.setBackgroundColor(viewModel.globalSeparatorColor)
            bottomLine1.setBackgroundColor(viewModel.globalSeparatorColor)
            bottomLine2.setBackgroundColor(viewModel.globalSeparatorColor)
        }
    }

    private fun submitReport(reportMessage: String) {
        // Returns early when detached, so the requireContext call below cannot throw.
        if (context == null) return
        val repository = ServiceFactory(requireContext()).createPostRepository()
        val args = arguments ?: return
        // With no arguments nothing is sent. A missing id is sent as an empty string.
        val replyId = args.getString("replyId") ?: ""
        repository.reportPostReply(PostReplyReportBean(replyId, reportMessage), object :
            ResultCallback<Any> {
            override fun onSuccess(value: Any) {
                MainApplication.mainScreen?.showToast("檢舉已送出")
                this@ReplyReportDialog.dismissAllowingStateLoss()
            }

            override fun onStatus(status: Int, message: String, error: Boolean) {
                // On status 999 the same reply id and message are submitted once more through a
                // fresh repository. Any other status, or a repeated 999, shows the server message
                // and leaves the dialog open for another choice.
                if (status == 999 && !reportResent) {
                    // process this error, retry.
                    reportResent = true
                    submitReport(reportMessage)
                } else {
                    reportResent = false
                    MainApplication.mainScreen?.showToast(message)
                }
            }

            // The dialog stays open after a network failure. The toast text resolves to null once
            // the fragment is detached.
            override fun onError(error: Throwable) {
                reportResent = false
                MainApplication.mainScreen?.showToast(this@ReplyReportDialog.context?.getString(R.string.internet_error))
            }

        })
    }

    private fun bindClickListeners() {
        binding?.apply {
            // The click handlers live in the companion object and receive this fragment
            // explicitly. They route to submitReport or dismiss.
            spamItem.setOnClickListener {
                onFirstOptionClick(this@ReplyReportDialog, it)
            }
            notAppropriateItem.setOnClickListener {
                onSecondOptionClick(this@ReplyReportDialog, it)
            }
            cancelItem.setOnClickListener {
                onCancelClick(this@ReplyReportDialog, it)
            }
        }
    }

}
