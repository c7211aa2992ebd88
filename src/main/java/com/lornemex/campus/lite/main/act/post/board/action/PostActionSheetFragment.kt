/*
 * Shows a bottom-anchored action sheet for one board post, which the Factory's create stores as a
 * serializable argument. Once the view exists it wires click listeners from that argument, paints
 * the sheet with colours from the activity-scoped MainStyleShareViewModel, and then repaints
 * whenever themeChannel emits. Which items are visible depends on whether the logged-in profile's
 * username matches the post's username. Most actions hand off to MainApplication.mainScreen and
 * then dismiss the sheet, while share builds an ACTION_SEND intent directly. The binding exists
 * only between onCreateView and onDestroyView, so every access to it goes through a null check.
 */
package com.lornemex.campus.lite.main.act.post.board.action

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.BoardPostReplyFunctionListDialogBinding
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.model.api.response.bean.BoardPostInfo
import com.lornemex.campus.lite.model.api.response.bean.UserProfile
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.share.ShareTextBuilder
import io.paperdb.Paper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 *      -> 文章的功能選單 dialog
 */
class PostActionSheetFragment : DialogFragment() {
    /**
     * Use create and not the constructor, so the post is kept in arguments when the fragment is
     * recreated; bindActions reads it back under the same key.
     */
    companion object Factory {
        fun create(boardPostInfo: BoardPostInfo) =
            PostActionSheetFragment().apply {
                val args = Bundle()
                args.putSerializable("boardPostInfo", boardPostInfo)
                arguments = args
            }
    }

    /**
     * Nullable because onDestroyView clears it, so views are not held after they are destroyed.
     */
    private var binding: BoardPostReplyFunctionListDialogBinding? = null

    /**
     * sharedViewModel scopes this to the host activity, so the colours and theme events here are
     * the ones shared by the activity's other fragments.
     */
    private val shareViewModel: MainStyleShareViewModel by sharedViewModel()

    /**
     *  監聽主題變化並更新配色
     */
    private fun observeStyleChanges() {
        // Observing with viewLifecycleOwner stops updates together with the view, before binding
        // is set to null.
        shareViewModel.themeChannel.observe(viewLifecycleOwner, Observer {
            applyStyleColors()
        })
    }

    /**
     *  更新Dialog內配色
     */
    private fun applyStyleColors() {

        // The safe cast leaves the background untouched when it is not a GradientDrawable or when
        // the view is gone.
        val gradientDrawable = binding?.boardPostReplyLayout?.background as? GradientDrawable

        gradientDrawable?.setColor(shareViewModel.globalAlertBackgroundColor)

        val tintList = ColorStateList.valueOf(shareViewModel.globalTextColor)

        // One tint list built from globalTextColor is reused for every icon, while texts take the
        // text colour and separators the separator colour.
        binding?.run {
            binding?.deleteIcon?.let { ImageViewCompat.setImageTintList(it, tintList) }

            deleteText.setTextColor(shareViewModel.globalTextColor)

            deleteSeparator.setBackgroundColor(shareViewModel.globalSeparatorColor)

            editIcon.let { ImageViewCompat.setImageTintList(it, tintList) }

            editText.setTextColor(shareViewModel.globalTextColor)

            editSeparator.setBackgroundColor(shareViewModel.globalSeparatorColor)

            reportIcon.let { ImageViewCompat.setImageTintList(it, tintList) }

            reportText.setTextColor(shareViewModel.globalTextColor)

            reportSeparator.setBackgroundColor(shareViewModel.globalSeparatorColor)

            shareIcon.let { ImageViewCompat.setImageTintList(it, tintList) }

            shareText.setTextColor(shareViewModel.globalTextColor)

            shareSeparator.setBackgroundColor(shareViewModel.globalSeparatorColor)

            replyPostIcon.let { ImageViewCompat.setImageTintList(it, tintList) }

            replyPostText.setTextColor(shareViewModel.globalTextColor)

            replyPostSeparator.setBackgroundColor(shareViewModel.globalSeparatorColor)
        }
    }

    private fun bindActions() {

        // When the argument is missing, no listener is set and every item stays inert.
        val boardPostInfo: BoardPostInfo? =
            arguments?.getSerializable("boardPostInfo") as? BoardPostInfo

        boardPostInfo?.let { forumPost ->

            // 在此要檢查是否為本人文章，一般人無法刪除與編輯他人的貼文
            val currentUserProfile =
                Paper.book(DataType.LoginData.name).read<UserProfile>(PrefKey.userProfile.name, null)

            // Only the author, meaning a non-null stored profile whose username matches the post,
            // gets delete and edit shown and report and reply hidden; for everyone else the
            // layout's default visibility stays.
            if (currentUserProfile != null && currentUserProfile.username == forumPost.username) {

                binding?.deleteItem?.visibility = View.VISIBLE

                binding?.editItem?.visibility = View.VISIBLE

                binding?.reportItem?.visibility = View.GONE

                binding?.replyPostItem?.visibility = View.GONE
            }

            // The delete item routes to onViewPostClick, edit to onBookmarkClick and report to
            // onLikeClick, while share and reply use the handlers named after them.
            binding?.deleteItem?.setOnClickListener {
                onViewPostClick(forumPost, it)
            }

            binding?.editItem?.setOnClickListener {
                onBookmarkClick(forumPost, it)
            }

            binding?.reportItem?.setOnClickListener {
                onLikeClick(forumPost, it)
            }

            binding?.shareItem?.setOnClickListener {
                onShareClick(forumPost, it)
            }

            binding?.replyPostItem?.setOnClickListener {
                onReplyClick(forumPost, it)
            }
        }
    }

    private fun onViewPostClick(boardPostInfo: BoardPostInfo, view: View) {
        // Passes the post id to the main screen's showPostDelete when a main screen is set, and closes
        // the sheet in either case.
        MainApplication.mainScreen?.showPostDelete(boardPostInfo.postId)
        dismiss()
    }

    private fun onBookmarkClick(boardPostInfo: BoardPostInfo, view: View) {
        // Passes the whole post to editPost and then closes the sheet.
        MainApplication.mainScreen?.editPost(boardPostInfo)
        dismiss()
    }

    private fun onLikeClick(forumPost: BoardPostInfo, view: View) {

        // A guest only triggers dismissDialog on the main screen and this sheet stays open; the
        // six member types pass the post id to showPostReport and close the sheet; any other type
        // does nothing.
        when (UserTypeUtil.getUserType()) {
            UserTypeUtil.UserTypeEnum.Guest -> {
                MainApplication.mainScreen?.dismissDialog()
            }
            UserTypeUtil.UserTypeEnum.FreeMember,
            UserTypeUtil.UserTypeEnum.VipSubscriber,
            UserTypeUtil.UserTypeEnum.ProSubscriber,
            UserTypeUtil.UserTypeEnum.TrialMember,
            UserTypeUtil.UserTypeEnum.LearningSubscriber,
            UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                MainApplication.mainScreen?.showPostReport(forumPost.postId)
                dismiss()
            }
            else -> {
            }
        }
    }

    private fun onShareClick(forumPost: BoardPostInfo, view: View) {

        // The shared text is built by ShareTextBuilder from the post's forum, title and id, then
        // sent as text/plain before the sheet closes.
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(
            Intent.EXTRA_TEXT, ShareTextBuilder()
                .getForumShareText(forumPost.forum, forumPost.title, forumPost.postId)
        )
        intent.type = "text/plain"
        startActivity(intent)

        dismiss()
    }

    private fun onReplyClick(forumPost: BoardPostInfo, view: View) {
        // Uses the same user-type split as onLikeClick, but here members close the sheet first and
        // then have the main screen open the post's detail.
        when (UserTypeUtil.getUserType()) {
            UserTypeUtil.UserTypeEnum.Guest -> {
                MainApplication.mainScreen?.dismissDialog()
            }
            UserTypeUtil.UserTypeEnum.FreeMember,
            UserTypeUtil.UserTypeEnum.VipSubscriber,
            UserTypeUtil.UserTypeEnum.ProSubscriber,
            UserTypeUtil.UserTypeEnum.TrialMember,
            UserTypeUtil.UserTypeEnum.LearningSubscriber,
            UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                dismiss()
                MainApplication.mainScreen?.openBoardPostDetail(forumPost)
            }
            else -> {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = BoardPostReplyFunctionListDialogBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired before colouring, and this first applyStyleColors call paints the
        // sheet before any theme event arrives.
        bindActions()
        applyStyleColors()
        observeStyleChanges()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The transparent window background lets the layout's own background drawable show
        // through, and the gravity pins the dialog to the bottom edge.
        return Dialog(requireContext(), R.style.functionListDialog).apply {
            this.window?.setBackgroundDrawableResource(android.R.color.transparent)
            this.window?.setWindowAnimations(R.style.functionDialogFragmentAnim)
            this.window?.setGravity(Gravity.BOTTOM)
        }
    }
}
