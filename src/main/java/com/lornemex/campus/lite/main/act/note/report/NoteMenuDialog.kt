/*
 * Shows a bottom-anchored menu for one note that lets the user pin, delete, edit or report it,
 * driven by the argument Bundle built in newInstance. onCreateDialog builds the window and
 * onCreateView inflates the binding. onViewCreated then wires the click handlers, paints the theme
 * colors and starts watching for theme changes, in that order. Pin and delete go through a
 * NoteRepository with PinCallback or DeleteCallback, which report the item index to the shared
 * NoteShareViewModel and then dismiss. Edit posts the note text to the same view model, and report
 * hands the note's keys to the main screen.
 */
package com.lornemex.campus.lite.main.act.note.report

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.NoteMoreFunctionListDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.note.NoteShareViewModel
import com.lornemex.campus.lite.model.api.request.NoteDeleteBean
import com.lornemex.campus.lite.model.api.request.NotePinBean
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.NoteRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Reads all note data from its arguments, so it must be created through newInstance; otherwise
 * every string key is read as empty and the index as 0.
 */
class NoteMenuDialog : DialogFragment() {

    /**
     * Assigned only in onCreateDialog, and being lateinit it throws if read before that runs.
     */
    private lateinit var functionListDialog: Dialog
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?. so a
     * callback that arrives after the view is gone skips its UI update instead of crashing.
     */
    private var binding: NoteMoreFunctionListDialogBinding? = null

    /**
     * Both view models come from Koin's sharedViewModel, so they are the host activity's instances
     * and changes made here reach the screen that opened this menu.
     */
    private val mainStyleViewModel: MainStyleShareViewModel by sharedViewModel()

    private val noteViewModel: NoteShareViewModel by sharedViewModel()

    /**
     * Guests get this dialog and the main screen's dialog closed and nothing posted. Every other
     * user type posts the note's topicId and content to noteViewModel and closes. If arguments are
     * null, members see nothing happen and the dialog stays open.
     */
    private fun onReplyClick() {
        when(UserTypeUtil.getUserType()){
            UserTypeUtil.UserTypeEnum.Guest -> {
                dismiss()
                MainApplication.mainScreen?.dismissDialog()
            }
            UserTypeUtil.UserTypeEnum.FreeMember, UserTypeUtil.UserTypeEnum.ProSubscriber, UserTypeUtil.UserTypeEnum.VipSubscriber, UserTypeUtil.UserTypeEnum.TrialMember, UserTypeUtil.UserTypeEnum.LearningSubscriber, UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                arguments?.apply{
                    noteViewModel.postNoteHtml(getString("topicId") ?: "" , getString("content") ?: "")
                    dismiss()
                }
            }
        }
    }

    /**
     * Reads the note keys before dismissing, then asks the main screen for its rating view; pCode
     * becomes objectCode and number becomes docSN, and any missing key is passed as an empty
     * string.
     */
    private fun onReportClick() {
        when(UserTypeUtil.getUserType()){
            UserTypeUtil.UserTypeEnum.Guest -> {
                dismiss()
                MainApplication.mainScreen?.dismissDialog()
            }
            UserTypeUtil.UserTypeEnum.FreeMember, UserTypeUtil.UserTypeEnum.ProSubscriber, UserTypeUtil.UserTypeEnum.VipSubscriber, UserTypeUtil.UserTypeEnum.TrialMember, UserTypeUtil.UserTypeEnum.LearningSubscriber, UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                arguments?.apply{
                    val objType = getString("objType") ?: ""
                    val pCode = getString("pCode") ?: ""
                    val number = getString("number") ?: ""
                    val topicId = getString("topicId") ?: ""

                    dismiss()
                    MainApplication.mainScreen?.showNoteReport(
                        objectCode = pCode,
                        objType = objType,
                        docSN = number,
                        notesKey = topicId
                    )
                }
            }
        }
    }

    /**
     * Tied to viewLifecycleOwner, so the observer stops at onDestroyView, when binding becomes
     * null.
     */
    private fun observeViewModel() {
        mainStyleViewModel.themeChannel.observe(viewLifecycleOwner) {
            applyThemeColors()
        }
    }

    /**
     * Paints the menu background, then each row's icon tint, label color and separator with the
     * current global colors. The background is changed only if it is a GradientDrawable; any other
     * drawable makes the cast null and it is left as is. Rows missing from the binding are
     * skipped.
     */
    private fun applyThemeColors() {
        (binding?.moreFunctionLayout?.background as? GradientDrawable)?.apply {
            setColor(mainStyleViewModel.globalBackgroundColor)
        }
        binding?.pinIcon?.apply {
            ImageViewCompat.setImageTintList(
                this,
                ColorStateList.valueOf(mainStyleViewModel.globalTextColor)
            )
        }
        binding?.pinText?.apply {
            setTextColor(mainStyleViewModel.globalTextColor)
        }
        binding?.pinSeparator?.apply {
            setBackgroundColor(mainStyleViewModel.globalSeparatorColor)
        }
        binding?.deleteIcon?.apply {
            ImageViewCompat.setImageTintList(
                this,
                ColorStateList.valueOf(mainStyleViewModel.globalTextColor)
            )
        }
        binding?.deleteText?.apply {
            setTextColor(mainStyleViewModel.globalTextColor)
        }
        binding?.deleteSeparator?.apply {
            setBackgroundColor(mainStyleViewModel.globalSeparatorColor)
        }
        binding?.editIcon?.apply {
            ImageViewCompat.setImageTintList(
                this,
                ColorStateList.valueOf(mainStyleViewModel.globalTextColor)
            )
        }
        binding?.editText?.apply {
            setTextColor(mainStyleViewModel.globalTextColor)
        }
        binding?.editSeparator?.apply {
            setBackgroundColor(mainStyleViewModel.globalSeparatorColor)
        }
        binding?.reportIcon?.apply {
            ImageViewCompat.setImageTintList(
                this,
                ColorStateList.valueOf(mainStyleViewModel.globalTextColor)
            )
        }
        binding?.reportText?.apply {
            setTextColor(mainStyleViewModel.globalTextColor)
        }
        binding?.reportSeparator?.apply {
            setBackgroundColor(mainStyleViewModel.globalSeparatorColor)
        }
    }

    /**
     * Every user type, Guest included, takes the request branch here. Shows the progress bar, then
     * sends a NotePinBean built from the arguments: objType fills docSN, pCode fills docCode and
     * number fills docNo.
     */
    private fun pinNote(
        noteRepository: NoteRepository
    ){
        when(UserTypeUtil.getUserType()){
            UserTypeUtil.UserTypeEnum.Guest, UserTypeUtil.UserTypeEnum.FreeMember, UserTypeUtil.UserTypeEnum.ProSubscriber, UserTypeUtil.UserTypeEnum.VipSubscriber, UserTypeUtil.UserTypeEnum.TrialMember, UserTypeUtil.UserTypeEnum.LearningSubscriber, UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                arguments?.apply {
                    binding?.progressBar?.visibility = View.VISIBLE
                    // The Bundle lets the callback read currentItemIndex when the result arrives,
                    // and the repository lets a retry call pinNote again.
                    val pinCallback = PinCallback(this, this@NoteMenuDialog, noteRepository)
                    noteRepository.pinNote(
                        NotePinBean(
                            objType = getString("objType") ?: "",
                            pCode = getString("pCode") ?: "",
                            number = getString("number") ?: "",
                            topicId = getString("topicId") ?: ""
                        ),
                        pinCallback
                    )
                }
            }
        }
    }

    /**
     * As a nested class it may read NoteMenuDialog's private view model and binding through the
     * dialog reference.
     */
    private class PinCallback(
        private val bundle: Bundle,
        private val dialog: NoteMenuDialog,
        private val noteRepository: NoteRepository
    ) : ResultCallback<Any>{

        /**
         * Records the pinned position, hides the progress bar, shows a toast and closes. A missing
         * currentItemIndex reads as 0 from getInt, so item 0 would be marked.
         */
        override fun onSuccess(result: Any) {
            bundle.apply{
                val currentItemIndex = getInt("currentItemIndex")
                dialog.noteViewModel.setPinIndex(currentItemIndex)
                dialog.binding?.progressBar?.visibility = View.GONE
                MainApplication.mainScreen?.showToast("釘選成功")
                dialog.dismissAllowingStateLoss()
            }
        }

        /**
         * Leaves the dialog open so the user can tap again; the toast text is null if the fragment
         * no longer has a context.
         */
        override fun onError(throwable: Throwable) {
            dialog.binding?.progressBar?.visibility = View.GONE
            MainApplication.mainScreen?.showToast(dialog.context?.getString(R.string.internet_error))
        }

        /**
         * A 999 re-enters pinNote, which checks the user type again, shows the progress bar again
         * and sends a new request, so each 999 costs one more round trip. Any other code shows the
         * server message, or the generic network error when the message is null or empty; the
         * dialog stays open.
         */
        override fun onStatus(statusCode: Int, message: String?, body: Boolean) {
            dialog.binding?.progressBar?.visibility = View.GONE
            if (statusCode == 999) {
                // 999：重試同一個請求
                dialog.pinNote(noteRepository)
            } else {
                MainApplication.mainScreen?.showToast(
                    if (message.isNullOrEmpty()) dialog.context?.getString(
                        R.string.internet_error
                    ) else message
                )
            }
        }

    }

    /**
     * Same request flow as pinNote but with a NoteDeleteBean and the same key mapping, and here a
     * Guest has both dialogs closed instead of sending a request.
     */
    private fun deleteNote(
        noteRepository: NoteRepository
    ){
        when(UserTypeUtil.getUserType()){
            UserTypeUtil.UserTypeEnum.Guest -> {
                dismiss()
                MainApplication.mainScreen?.dismissDialog()
            }
            UserTypeUtil.UserTypeEnum.FreeMember, UserTypeUtil.UserTypeEnum.ProSubscriber, UserTypeUtil.UserTypeEnum.VipSubscriber, UserTypeUtil.UserTypeEnum.TrialMember, UserTypeUtil.UserTypeEnum.LearningSubscriber, UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                arguments?.apply {
                    binding?.progressBar?.visibility = View.VISIBLE
                    val deleteCallback = DeleteCallback(this, this@NoteMenuDialog, noteRepository)
                    noteRepository.deleteNote(
                        NoteDeleteBean(
                            objType = getString("objType") ?: "",
                            pCode = getString("pCode") ?: "",
                            number = getString("number") ?: "",
                            topicId = getString("topicId") ?: ""
                        ),
                        deleteCallback
                    )
                }
            }
        }
    }

    private class DeleteCallback(
        private val bundle: Bundle,
        private val dialog: NoteMenuDialog,
        private val noteRepository: NoteRepository
    ): ResultCallback<Any>{

        /**
         * Passes the index of the deleted item to setCurrentItemIndex rather than to the pin
         * setter, then hides the progress bar, shows a toast and closes.
         */
        override fun onSuccess(result: Any) {
            bundle.apply{
                val currentItemIndex = getInt("currentItemIndex")
                dialog.noteViewModel.setCurrentItemIndex(currentItemIndex)
                dialog.binding?.progressBar?.visibility = View.GONE
                MainApplication.mainScreen?.showToast("刪除成功")
                dialog.dismissAllowingStateLoss()
            }
        }

        override fun onError(throwable: Throwable) {
            dialog.binding?.progressBar?.visibility = View.GONE
            MainApplication.mainScreen?.showToast(dialog.context?.getString(R.string.internet_error))
        }

        /**
         * Mirrors PinCallback.onStatus: 999 re-sends the delete through deleteNote, other codes
         * toast the message or the network error, and the dialog stays open.
         */
        override fun onStatus(statusCode: Int, message: String?, body: Boolean) {
            dialog.binding?.progressBar?.visibility = View.GONE
            if (statusCode == 999) {
                // 999：重試同一個請求
                dialog.deleteNote(noteRepository)
            } else {
                MainApplication.mainScreen?.showToast(
                    if (message.isNullOrEmpty()) dialog.context?.getString(
                        R.string.internet_error
                    ) else message
                )
            }
        }

    }

    /**
     * Own notes (isMineNote true) reveal delete and edit; other notes reveal report. Pin
     * visibility is left to the layout. With no arguments no row is revealed here, but all
     * listeners are still attached.
     */
    private fun setupViews() {
        arguments?.apply{
            val isMineNote : Boolean = getBoolean("isMineNote", false)
            if(isMineNote){
                binding?.deleteItem?.visibility = View.VISIBLE
                binding?.editItem?.visibility = View.VISIBLE
            }else{
                binding?.reportItem?.visibility = View.VISIBLE
            }
        }
        // One repository per view, shared by the pin and delete handlers and by their retries.
        val noteRepository = ServiceFactory(requireContext()).createNoteRepository()
        binding?.apply {
            pinItem?.setOnClickListener {
                pinNote(noteRepository)
            }
            deleteItem?.setOnClickListener {
                deleteNote(noteRepository)
            }
            editItem?.setOnClickListener{
                onReplyClick()
            }
            reportItem?.setOnClickListener {
                onReportClick()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the DialogFragment places the returned root itself.
        binding = NoteMoreFunctionListDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Clearing the binding drops the view references while the fragment instance may live on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handlers are wired first, and colors are painted once here so the menu is themed even
        // before themeChannel emits.
        setupViews()
        applyThemeColors()
        observeViewModel()
    }

    /**
     * Builds a plain Dialog with the functionListDialog style, a transparent window background so
     * only the layout's own drawable shows, the functionDialogFragmentAnim window animations, and
     * bottom gravity.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        functionListDialog = Dialog(requireContext(), R.style.functionListDialog)
        functionListDialog.apply{
            window?.apply{
                setBackgroundDrawableResource(android.R.color.transparent)
            }
            window?.apply{
                setWindowAnimations(R.style.functionDialogFragmentAnim)
            }
            window?.apply{
                setGravity(Gravity.BOTTOM)
            }
        }
        return functionListDialog
    }

    companion object {
        /**
         * Stores every value the dialog reads in its arguments Bundle, which the fragment keeps
         * across re-creation. The keys must match the getString, getInt and getBoolean calls
         * above; a mismatch silently reads as empty, 0 or false.
         */
        fun newInstance(
            content: String,
            pCode: String,
            objType: String,
            number: String,
            topicId: String,
            currentItemIndex: Int,
            isMineNote: Boolean
        ): NoteMenuDialog {
            val dialog = NoteMenuDialog()
            val args = Bundle()
            args.putString("content", content)
            args.putString("pCode", pCode)
            args.putString("objType", objType)
            args.putString("number", number)
            args.putString("topicId", topicId)
            args.putInt("currentItemIndex", currentItemIndex)
            args.putBoolean("isMineNote", isMineNote)
            dialog.arguments = args
            return dialog
        }
    }

}
