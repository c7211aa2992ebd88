/*
 * Presents a bottom sheet for reporting a whole post: an advertising reason, an
 * inappropriate-content reason and a cancel row. newInstance puts the post id into the arguments.
 * A tap on a reason sends that row's label text, together with the id, as a PostReportBean through
 * the post repository. The callback toasts the outcome and dismisses only on success. Theme
 * colours are read from the activity-shared MainStyleShareViewModel at view creation and on every
 * themeChannel emission.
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
import com.lornemex.campus.lite.binding.BoardPostReportFunctionListDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.model.api.request.PostReportBean
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 檢舉功能
 */
class PostReportDialog : DialogFragment() {

    /**
     * Built in onCreateDialog before any view exists. It is not read anywhere else.
     */
    private lateinit var functionListDialog: Dialog
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the safe calls turn
     * theme and click work into no-ops.
     */
    private var binding: BoardPostReportFunctionListDialogBinding? = null
    /**
     * Set while the single resend after status 999 is in flight.
     */
    private var reportResent = false
    /**
     * Shared with the host activity through Koin, so every fragment of that activity reads the
     * same colour values.
     */
    private val viewModel by sharedViewModel<MainStyleShareViewModel>()

    companion object {

        private fun onThemeChanged(fragment: PostReportDialog, value: Any?) {
            fragment.applyTheme()
        }

        private fun onFirstOptionClick(fragment: PostReportDialog, v: View) {
            // The advertising row's visible label is what gets sent as the report reason.
            fragment.submitReport(fragment.binding?.withAdvertisingText?.text.toString())
        }

        private fun onSecondOptionClick(fragment: PostReportDialog, v: View) {
            fragment.submitReport(fragment.binding?.notAppropriateText?.text.toString())
        }

        private fun onCancelClick(fragment: PostReportDialog, v: View) {
            fragment.dismiss()
        }

        // The post id is kept in the arguments Bundle under "postId", the key submitReport reads.
        // It therefore survives recreation, unlike a constructor parameter.
        fun newInstance(postId: String): PostReportDialog {
            val fragment = PostReportDialog()
            val args = Bundle()
            args.putString("postId", postId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container. The dialog hosts the returned root itself.
        binding =
            BoardPostReportFunctionListDialogBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners and colours need the binding, which is why they are set up here rather than in
        // onCreateDialog.
        bindClickListeners()
        applyTheme()
        observeTheme()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        functionListDialog = Dialog(requireContext(), R.style.functionListDialog)
        // The window background is transparent so the rounded layout drawable is what the user
        // sees. The window is anchored at the bottom with its own enter and exit animation style.
        functionListDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        functionListDialog.window?.setWindowAnimations(R.style.functionDialogFragmentAnim)
        functionListDialog.window?.setGravity(Gravity.BOTTOM)
        return functionListDialog
    }

    private fun observeTheme() {
        // The observer is bound to the view lifecycle, so it stops before onDestroyView nulls the
        // binding.
        viewModel.themeChannel.observe(viewLifecycleOwner) { theme ->
            onThemeChanged(this, theme)
        }
    }

    private fun applyTheme() {
        // The background is recoloured in place only when it is a GradientDrawable. Other
        // drawables keep their own colour.
        binding?.functionLayout?.background.let { drawable ->
            if (drawable is GradientDrawable) {
                drawable.setColor(viewModel.globalAlertBackgroundColor)
            }
        }
        
        binding?.apply {
            withAdvertisingItem.setBackgroundColor(viewModel.globalAlertBackgroundColor)
            withAdvertisingText.setTextColor(viewModel.globalRedColor)
            notAppropriateItem.setBackgroundColor(viewModel.globalAlertBackgroundColor)
            notAppropriateText.setTextColor(viewModel.globalRedColor)
            cancelText.setTextColor(viewModel.globalTextColor)
            bottomLine.setBackgroundColor(viewModel.globalSeparatorColor)
            bottomLine1.setBackgroundColor(viewModel.globalSeparatorColor)
            bottomLine2.setBackgroundColor(viewModel.globalSeparatorColor)
        }
    }

    private fun submitReport(reportMessage: String) {
        // Guards requireContext: a detached fragment sends nothing.
        if (context == null) return
        val repository = ServiceFactory(requireContext()).createPostRepository()
        val args = arguments ?: return
        // A null arguments Bundle aborts the report. An absent id becomes an empty string.
        val postId = args.getString("postId") ?: ""
        repository.reportPost(PostReportBean(postId, reportMessage), object : ResultCallback<Any> {
            override fun onSuccess(value: Any) {
                MainApplication.mainScreen?.showToast("檢舉已送出")
                this@PostReportDialog.dismissAllowingStateLoss()
            }

            override fun onStatus(status: Int, message: String, error: Boolean) {
                // Status 999 triggers one resend with the same message. Every other status, or a
                // repeated 999, toasts the returned message and keeps the dialog open.
                if (status == 999 && !reportResent) {
                    // process this error, retry.
                    reportResent = true
                    submitReport(reportMessage)
                } else {
                    reportResent = false
                    MainApplication.mainScreen?.showToast(message)
                }
            }

            // Transport errors only toast a generic message and do not dismiss.
            override fun onError(error: Throwable) {
                reportResent = false
                MainApplication.mainScreen?.showToast(this@PostReportDialog.context?.getString(R.string.internet_error))
            }

        })
    }

    private fun bindClickListeners() {
        binding?.apply {
            // Each row delegates to a companion handler that receives this fragment. The two
            // reason rows submit, and the cancel row just dismisses.
            withAdvertisingItem.setOnClickListener {
                onFirstOptionClick(this@PostReportDialog, it)
            }
            notAppropriateItem.setOnClickListener {
                onSecondOptionClick(this@PostReportDialog, it)
            }
            cancelItem.setOnClickListener {
                onCancelClick(this@PostReportDialog, it)
            }
        }
    }

}
