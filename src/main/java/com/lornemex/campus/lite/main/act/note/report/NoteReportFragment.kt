/*
 * Shows a bottom-anchored dialog with two report reasons and a cancel row for one note, and sends
 * the chosen reason with the four identifiers given at creation. newInstance stores pCode,
 * objType, number and topicId in the arguments bundle, and sendReport reads them back when a
 * reason row is tapped. Colors come from the shared style view model and are applied again each
 * time its theme channel emits. The binding exists only between onCreateView and onDestroyView, so
 * every view access uses null-safe calls.
 */
package com.lornemex.campus.lite.main.act.note.report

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
import com.lornemex.campus.lite.binding.NoteReportFunctionListDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.model.api.request.NoteReportBean
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NoteReportFragment : DialogFragment() {
    // Owned by the host activity, so the style view model is shared with it
    private val shareViewModel: MainStyleShareViewModel by sharedViewModel()
    /**
     * Cleared in onDestroyView because the dialog fragment can outlive its view; any access after
     * that is skipped rather than crashing.
     */
    private var binding: NoteReportFunctionListDialogBinding? = null
    /**
     * Assigned only in onCreateDialog, so reading it before the dialog is built throws.
     */
    private lateinit var functionListDialog: Dialog

    companion object {
        /**
         * Uses the arguments bundle rather than constructor parameters so the values survive
         * fragment re-creation; the keys must match the ones read in sendReport.
         */
        fun newInstance(
            pCode: String,
            objType: String,
            number: String,
            topicId: String
        ): NoteReportFragment {
            val fragment = NoteReportFragment()
            val args = Bundle()
            args.putString("pCode", pCode)
            args.putString("objType", objType)
            args.putString("number", number)
            args.putString("topicId", topicId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NoteReportFunctionListDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached and colors applied once, and only then does the observer start,
        // so later theme changes repaint the same views.
        bindClickListeners()
        applyThemeColors()
        observeStyleChanges()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        functionListDialog = Dialog(requireContext(), R.style.functionListDialog)
        // The transparent window background leaves only the layout's own drawable visible.
        functionListDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        functionListDialog.window?.setWindowAnimations(R.style.functionDialogFragmentAnim)
        functionListDialog.window?.setGravity(Gravity.BOTTOM)
        return functionListDialog
    }

    private fun observeStyleChanges() {
        // Bound to viewLifecycleOwner so each new view registers its own observer, and the
        // observer is removed when that view is destroyed.
        shareViewModel.themeChannel.observe(viewLifecycleOwner) {
            applyThemeColors()
        }
    }

    /**
     * The safe cast skips the panel fill if the layout background is not a GradientDrawable; the
     * remaining rows are still colored.
     */
    private fun applyThemeColors() {
        (binding?.noteReportFunctionLayout?.background as? GradientDrawable)?.setColor(
            shareViewModel.globalAlertBackgroundColor
        )
        binding?.spamItem?.setBackgroundColor(shareViewModel.globalAlertBackgroundColor)
        binding?.spam?.setTextColor(shareViewModel.globalRedColor)
        binding?.notAppropriateItem?.setBackgroundColor(shareViewModel.globalAlertBackgroundColor)
        binding?.notAppropriate?.setTextColor(shareViewModel.globalRedColor)
        binding?.cancelText?.setTextColor(shareViewModel.globalTextColor)
        binding?.bottomLine?.setBackgroundColor(shareViewModel.globalSeparatorColor)
        binding?.bottomLine1?.setBackgroundColor(shareViewModel.globalSeparatorColor)
        binding?.bottomLine2?.setBackgroundColor(shareViewModel.globalSeparatorColor)
    }

    private fun bindClickListeners() {
        binding?.spamItem?.setOnClickListener {
            // The visible label text is sent as the report reason, so changing that text changes
            // what the server receives.
            sendReport(binding?.spam?.text.toString())
        }
        binding?.notAppropriateItem?.setOnClickListener {
            sendReport(binding?.notAppropriate?.text.toString())
        }
        binding?.cancelItem?.setOnClickListener {
            dismiss()
        }
    }

    private fun sendReport(reason: String) {
        // Guards against a detached fragment, since the callback below can call back in after the
        // dialog has been dismissed.
        if (context != null) {
            val service = ServiceFactory(requireContext()).createNoteRepository()
            arguments?.let { args ->
                val objType = args.getString("objType") ?: ""
                val pCode = args.getString("pCode") ?: ""
                val number = args.getString("number") ?: ""
                val topicId = args.getString("topicId") ?: ""
                service.reportNote(
                    NoteReportBean(
                        objType, pCode, number,
                        topicId, reason
                    ), object : ResultCallback<Any> {
                        override fun onSuccess(t: Any?) {
                            // Shown on the main screen, not in this dialog, so the message stays
                            // visible after dismiss; if mainScreen is null, no toast appears.
                            MainApplication.instance.mainScreen?.showToast("謝謝您的檢舉，我們將會對此筆內容進行審查")
                            dismissAllowingStateLoss()
                        }

                        // On a network error the dialog stays open, so the user can tap a reason
                        // again.
                        override fun onError(e: Throwable) {
                            MainApplication.instance.mainScreen?.showToast(context?.getString(R.string.internet_error))
                        }

                        override fun onStatus(
                            code: Int,
                            message: String?,
                            isForceLogout: Boolean
                        ) {
                            // Status 999 sends the same reason and arguments again. Any other
                            // status shows the server message and leaves the dialog open.
                            if (code == 999) {
                                sendReport(reason)
                            } else {
                                MainApplication.instance.mainScreen?.showToast(message)
                            }
                        }
                    })
            }
        }
    }
}
