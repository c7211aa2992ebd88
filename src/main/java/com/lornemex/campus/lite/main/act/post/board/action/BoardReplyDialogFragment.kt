/*
 * Shows a bottom-anchored action menu for a single board reply, offering delete, edit or report
 * depending on who is viewing it. The reply arrives through the fragment arguments set by the
 * factory, and bindReplyInfo reads it back to choose which items are visible and to wire their
 * click handlers. Delete goes through PostRepository with a callback that hides the progress bar,
 * publishes the deleted id on the shared board view model and closes the dialog. Edit and report
 * hand the reply to MainApplication.mainScreen. Colors come from the shared style view model and
 * are applied again whenever its theme channel emits.
 */
package com.lornemex.campus.lite.main.act.post.board.action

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
import com.lornemex.campus.lite.binding.BoardPostReplyItemFunctionListDialogBinding
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.post.board.BoardPostShareViewModel
import com.lornemex.campus.lite.model.api.request.PostReplyDeleteBean
import com.lornemex.campus.lite.model.api.response.bean.BoardPostReplyInfo
import com.lornemex.campus.lite.model.api.response.bean.UserProfile
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.EfficientSubscriber
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.FreeMember
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.Guest
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.LearningSubscriber
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.ProSubscriber
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.TrialMember
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum.VipSubscriber
import com.lornemex.campus.lite.repository.PostRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory

import io.paperdb.Paper

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BoardReplyDialogFragment : DialogFragment() {
    //region Properties
    private var binding: BoardPostReplyItemFunctionListDialogBinding? = null
    /**
     * Assigned in onCreateDialog, which the framework calls before any view callback, so later
     * reads find it initialised.
     */
    private lateinit var functionListDialog: Dialog
    /**
     * Both view models come from Koin's sharedViewModel, so they are the activity-scoped instances
     * that the hosting screen also holds; values set here reach the host's observers.
     */
    private val mainStyleViewModelHolder by sharedViewModel<MainStyleShareViewModel>()
    private val boardPostShareViewModelHolder by sharedViewModel<BoardPostShareViewModel>()
    //endregion

    companion object Factory {
        // The reply travels as a Serializable argument so it survives fragment recreation; the key
        // must match the one read in bindReplyInfo.
        fun newInstance(
            boardPostReplyInfo: BoardPostReplyInfo,
        ): BoardReplyDialogFragment {
            val fragment = BoardReplyDialogFragment()
            val args = Bundle()
            args.putSerializable("boardPostReplyInfo", boardPostReplyInfo)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding stays nullable and every access uses ?. so that repository callbacks
        // arriving after the view is gone change nothing.
        binding = BoardPostReplyItemFunctionListDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * bindReplyInfo runs before the color pass, so the colors are applied once the item visibility
     * has been set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindReplyInfo()
        applyStyleColors()
        observeStyleChanges()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The transparent window background lets the item layout's own background drawable show as
        // the visible surface, and bottom gravity pins the menu to the screen's lower edge.
        functionListDialog = Dialog(requireContext(), R.style.functionListDialog)
        functionListDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        functionListDialog.window?.setWindowAnimations(R.style.functionDialogFragmentAnim)
        functionListDialog.window?.setGravity(Gravity.BOTTOM)
        return functionListDialog
    }

    /**
     * Shows the progress bar for the duration of the request; every callback branch hides it
     * again.
     */
    private fun deleteReply(
        postReplyDeleteBean: PostReplyDeleteBean, postRepository: PostRepository
    ) {
        binding?.progress?.visibility = View.VISIBLE
        // Resolved while the fragment is still attached, so the callback can use it later.
        val boardPostShareViewModel = boardPostShareViewModelHolder
        postRepository.deletePostReply(postReplyDeleteBean, object :
            ResultCallback<Any> {
            override fun onSuccess(t: Any) {
                binding?.progress?.visibility = View.GONE
                // Publishes the id of the deleted reply to observers of titleEvent in the shared
                // board view model before the dialog closes.
                boardPostShareViewModel.titleEvent.value =
                    postReplyDeleteBean.reply_id
                MainApplication.mainScreen?.showToast("回應刪除成功")
                this@BoardReplyDialogFragment.dismissAllowingStateLoss()
            }

            override fun onStatus(status: Int, errMsg: String, suppressErr: Boolean) {
                binding?.progress?.visibility = View.GONE
                // Status 999 asks for the request to be sent again
                if (status == 999) {
                    deleteReply(postReplyDeleteBean, postRepository)
                } else {
                    MainApplication.mainScreen?.showToast(errMsg)
                }
            }

            override fun onError(t: Throwable) {
                binding?.progress?.visibility = View.GONE
                // Network or other thrown failures show the generic internet_error string rather
                // than the throwable's message, and the dialog stays open.
                MainApplication.mainScreen?.showToast(
                    context?.getString(R.string.internet_error)
                )
            }
        })
    }

    private fun observeStyleChanges() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so
        // applyStyleColors never runs against a null binding from here.
        mainStyleViewModelHolder.themeChannel.observe(viewLifecycleOwner) {
            applyStyleColors()
        }
    }

    private fun applyStyleColors() {
        (binding?.boardPostReplyItemLayout?.background as? GradientDrawable)?.setColor(
            mainStyleViewModelHolder.globalAlertBackgroundColor
        )
        binding?.deleteIcon?.let {
            ImageViewCompat.setImageTintList(
                it, ColorStateList.valueOf(mainStyleViewModelHolder.globalTextColor)
            )
        }
        binding?.deleteText?.setTextColor(mainStyleViewModelHolder.globalTextColor)
        binding?.deleteSeparator?.setBackgroundColor(
            mainStyleViewModelHolder.globalSeparatorColor
        )
        binding?.editIcon?.let {
            ImageViewCompat.setImageTintList(
                it, ColorStateList.valueOf(mainStyleViewModelHolder.globalTextColor)
            )
        }
        binding?.editText?.setTextColor(mainStyleViewModelHolder.globalTextColor)
        binding?.editSeparator?.setBackgroundColor(
            mainStyleViewModelHolder.globalSeparatorColor
        )
        binding?.reportIcon?.let {
            ImageViewCompat.setImageTintList(
                it, ColorStateList.valueOf(mainStyleViewModelHolder.globalTextColor)
            )
        }
        binding?.reportText?.setTextColor(mainStyleViewModelHolder.globalTextColor)
        binding?.reportSeparator?.setBackgroundColor(
            mainStyleViewModelHolder.globalSeparatorColor
        )
    }

    private fun bindReplyInfo() {
        // If the argument is missing or of another type, the method returns before any listener is
        // attached, so every item keeps its layout defaults and does nothing when tapped.
        val boardPostReplyInfo: BoardPostReplyInfo =
            arguments?.getSerializable("boardPostReplyInfo") as? BoardPostReplyInfo
            ?: return

        // Reads the logged-in profile stored under the LoginData book; a null result means no
        // profile is stored, so the author check below fails.
        val userProfile = Paper.book(DataType.LoginData.name)
            .read<UserProfile>(PrefKey.userProfile.name, null)
        // Only the author of the reply may delete or edit it; others may report it
        if (userProfile != null && userProfile.username == boardPostReplyInfo.username) {
            // When the check fails these visibilities are not touched, so non-authors see whatever
            // the layout declares.
            binding?.deleteItem?.visibility = View.VISIBLE
            binding?.editItem?.visibility = View.VISIBLE
            binding?.reportItem?.visibility = View.GONE
        }

        // One repository instance is created here and captured by the delete listener for every
        // tap.
        val postRepository: PostRepository = ServiceFactory(requireContext()).createPostRepository()

        binding?.deleteItem?.setOnClickListener {
            onDeleteClicked(boardPostReplyInfo,postRepository)
        }

        binding?.editItem?.setOnClickListener {
            onShareClicked(boardPostReplyInfo)
        }

        binding?.reportItem?.setOnClickListener {
            onUserTypeClicked(boardPostReplyInfo)
        }
    }

    //region Event Listener
    private fun onUserTypeClicked(boardPostReplyInfo: BoardPostReplyInfo) {
        // Guests only trigger dismissDialog on the main screen and this menu stays open; each
        // listed member type opens the warning for this reply's id and closes the menu; any other
        // type does nothing.
        when (UserTypeUtil.getUserType()) {
            Guest -> {
                MainApplication.mainScreen?.dismissDialog()
            }
            FreeMember, VipSubscriber, ProSubscriber, TrialMember, LearningSubscriber, EfficientSubscriber -> {
                MainApplication.mainScreen?.showReplyReport(boardPostReplyInfo.replyId)
                this.dismiss()
            }
            else -> {}
        }
    }

    private fun onShareClicked(boardPostReplyInfo: BoardPostReplyInfo) {
        MainApplication.mainScreen?.editPostReply(boardPostReplyInfo)
        this.dismiss()
    }

    private fun onDeleteClicked(boardPostReplyInfo: BoardPostReplyInfo, postRepository: PostRepository) {
        // Only the reply id is sent; the bean built here is also the one whose reply_id is
        // published on success.
        deleteReply(PostReplyDeleteBean(boardPostReplyInfo.replyId), postRepository)
    }

    //endregion
}
