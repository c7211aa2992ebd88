/*
 * Shows a bottom-anchored action sheet for one note, offering to open its article, delete it or
 * edit it. newInstance packs the note's fields into the fragment arguments, and each click handler
 * reads them back by the same keys. Colours come from the activity-scoped style view model and are
 * reapplied whenever its theme channel emits. Deletion goes through a NoteRepository callback that
 * updates a shared message view model, toggles a progress view and reports through the main
 * screen.
 */
package com.lornemex.campus.lite.main.notes.list.dialog.action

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
import com.lornemex.campus.lite.binding.UserNoteMoreFunctionDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.notemanager.MessageViewModel
import com.lornemex.campus.lite.model.api.request.NoteDeleteBean
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.NoteRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 更多功能fragment
 */
class NoteActionDialog : DialogFragment() {
    /**
     * Assigned in onCreateDialog; being lateinit, reading it before then would throw.
     */
    private lateinit var functionListDialog: Dialog
    /**
     * Non-null only between onCreateView and onDestroyView; every access uses ?. so repository
     * callbacks arriving after the view is gone leave the UI untouched.
     */
    private var binding: UserNoteMoreFunctionDialogBinding?=null
    /**
     * Both view models come from Koin scoped to the host activity, so values set here are seen by
     * other screens of that activity.
     */
    private val shareViewModel: MainStyleShareViewModel by sharedViewModel()
    private val functionViewModel:MessageViewModel by sharedViewModel()

    private fun observeShareState() {
        // 监听样式变化
        shareViewModel.themeChannel
            .observe(viewLifecycleOwner) {
                applyStyleColors() 
            }
    }

    /**
     * Refresh this popup window's background, icon, text and separator colors from the active style.<br></br>
     */
    private fun applyStyleColors() {
        (binding?.moreFunctionLayout?.background as? GradientDrawable)?.setColor(shareViewModel.globalAlertBackgroundColor)
        // Icons are tinted and labels coloured with the same global text colour, so each row's
        // icon and label always match; separators take the separator colour.
        binding?.deleteIcon?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(shareViewModel.globalTextColor)) }
        binding?.deleteText?.setTextColor(shareViewModel.globalTextColor)
        binding?.deleteSeparator?.setBackgroundColor(shareViewModel.globalSeparatorColor)
        binding?.editIcon?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(shareViewModel.globalTextColor)) }
        binding?.editText?.setTextColor(shareViewModel.globalTextColor)
        binding?.editSeparator?.setBackgroundColor(shareViewModel.globalSeparatorColor)
        binding?.openArticleIcon?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(shareViewModel.globalTextColor)) }
        binding?.openArticleText?.setTextColor(shareViewModel.globalTextColor)
        binding?.pinSeparator?.setBackgroundColor(shareViewModel.globalSeparatorColor)
    }

    /**
     * 删除笔记
     *
     */
    private fun deleteNote(noteRepository: NoteRepository) {
        // Guests get no deletion: both the main screen's dialog and this one are closed. Any user
        // type not listed falls to the else branch, leaving the sheet open with nothing done.
        when (UserTypeUtil.getUserType()) {
            UserTypeUtil.UserTypeEnum.Guest -> {
                MainApplication.mainScreen?.dismissDialog()
                dismiss()
            }
            UserTypeUtil.UserTypeEnum.FreeMember,
            UserTypeUtil.UserTypeEnum.ProSubscriber,
            UserTypeUtil.UserTypeEnum.VipSubscriber,
            UserTypeUtil.UserTypeEnum.TrialMember,
            UserTypeUtil.UserTypeEnum.EfficientSubscriber,
            UserTypeUtil.UserTypeEnum.LearningSubscriber -> {
                // Without arguments nothing happens; each missing key becomes an empty string, so
                // NoteDeleteBean always receives four non-null values.
                val bundle = arguments ?: return
                val objType = bundle.getString("objType") ?: ""
                val pCode = bundle.getString("pCode") ?: ""
                val number = bundle.getString("number") ?: ""
                val topicId = bundle.getString("topicId") ?: ""

                // Shown before the request and hidden again in every callback path.
                binding?.progress?.visibility = View.VISIBLE
                // Resolved while attached, so the result reaches it after the dialog is gone.
                val messageViewModel = functionViewModel
                noteRepository.deleteNote(
                    NoteDeleteBean(objType, pCode, number, topicId),
                    object : ResultCallback<Any> {
                        override fun onSuccess(data: Any?) {
                            // Publishes the deleted topicId on the shared MessageViewModel so
                            // other observers of that activity-scoped model learn which note was
                            // removed.
                            messageViewModel.messageLiveData.value=topicId
                            binding?.progress?.visibility = View.GONE
                            MainApplication.mainScreen?.showToast("刪除成功")
                            if (isAdded) dismissAllowingStateLoss()
                        }

                        override fun onError(throwable: Throwable) {
                            binding?.progress?.visibility = View.GONE
                            // If the fragment is already detached, context is null and the text
                            // passed here is null.
                            MainApplication.mainScreen?.showToast(
                                context?.getString(R.string.internet_error)
                            )

                        }
                        // Status 999 restarts the whole deletion: arguments are re-read, progress
                        // is shown again and a new request is sent. Any other status shows the
                        // server message, or the network error text when the message is null or
                        // empty.
                        override fun onStatus(status: Int, msg: String?, success: Boolean) {
                            binding?.progress?.visibility = View.GONE
                            // 状态999时重新删除
                            if (status == 999) {
                                deleteNote(noteRepository)
                                return
                            }
                            MainApplication.mainScreen?.showToast(if (msg.isNullOrEmpty()) context?.getString(R.string.internet_error) else msg)
                        }
                    }
                )
            }
            else -> {}
        }
    }

    /**
     * 绑定点击监听
     */
    private fun bindClickListeners() {
        // One repository is created per view and shared by every delete click and every status-999
        // retry.
        val noteRepository = ServiceFactory(requireContext()).createNoteRepository()
        binding?.openArticleItem?.setOnClickListener {
            // Opening the article needs pCode, objType and number; missing keys become empty
            // strings.
            val bundle = arguments ?: return@setOnClickListener
            val pCode = bundle.getString("pCode") ?: ""
            val objType = bundle.getString("objType") ?: ""
            val number = bundle.getString("number") ?: ""
            MainApplication.mainScreen?.openNotes(pCode,objType,number)
            dismiss()
        }
        binding?.deleteItem?.setOnClickListener {
            deleteNote(noteRepository)
        }
        binding?.editItem?.setOnClickListener {
            // Editing applies the same user-type gate as deletion: guests only close dialogs,
            // listed member types pass content and topicId to openNoteEditor, and unlisted types do
            // nothing.
            when (UserTypeUtil.getUserType()) {
                UserTypeUtil.UserTypeEnum.Guest -> {
                    MainApplication.mainScreen?.dismissDialog()
                    dismiss()
                }
                UserTypeUtil.UserTypeEnum.FreeMember,
                UserTypeUtil.UserTypeEnum.ProSubscriber,
                UserTypeUtil.UserTypeEnum.VipSubscriber,
                UserTypeUtil.UserTypeEnum.TrialMember,
                UserTypeUtil.UserTypeEnum.LearningSubscriber,
                UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                    val bundle = arguments ?: return@setOnClickListener
                    val content = bundle.getString("content") ?: ""
                    val topicId = bundle.getString("topicId") ?: ""
                    MainApplication.mainScreen?.openNoteEditor(content,topicId)
                    dismiss()
                }
                else -> {}
            }
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, since the dialog places the returned root itself.
        binding=UserNoteMoreFunctionDialogBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment no longer holds the destroyed view hierarchy.
        binding=null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and colours are set before the theme observer is attached, so the sheet is
        // styled even if the channel has not yet emitted.
        bindClickListeners()
        applyStyleColors()
        observeShareState()
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        functionListDialog = Dialog(requireContext(), R.style.functionListDialog)
        // A transparent window background leaves the layout's own GradientDrawable as the visible
        // shape, and bottom gravity anchors the window to the lower screen edge.
        functionListDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        functionListDialog.window?.setWindowAnimations(R.style.functionDialogFragmentAnim)
        functionListDialog.window?.setGravity(Gravity.BOTTOM)
        return functionListDialog
    }

    companion object {
        /**
         * The keys written here must match those read in deleteNote and bindClickListeners;
         * content is read only by the edit action.
         */
        fun newInstance(content:String,pCode: String, objType: String, number: String,topicId: String): NoteActionDialog {
            val fragment = NoteActionDialog()
            val bundle = Bundle()
            bundle.putString("content",content)
            bundle.putString("pCode",pCode)
            bundle.putString("objType", objType)
            bundle.putString("number", number)
            bundle.putString("topicId", topicId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
