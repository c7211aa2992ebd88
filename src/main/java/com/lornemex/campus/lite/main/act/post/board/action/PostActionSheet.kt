/*
 * Shows a dialog of actions for one board post, pinned to the bottom of the screen; newInstance
 * passes the post in as a serialized argument and bindPostActions reads it back. When the view is
 * created, click handlers are wired first, then the shared theme colors are applied, and they are
 * applied again on every theme-channel emission while the view lives. An owner check against the
 * stored login profile decides which rows show. A user-type check decides what report and reply
 * do. Most actions hand off to the main screen from MainApplication and then dismiss the sheet.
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

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.BoardPostFunctionListBinding
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.model.api.request.PostInfoBean
import com.lornemex.campus.lite.model.api.response.bean.BoardPostInfo
import com.lornemex.campus.lite.model.api.response.bean.UserProfile
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.PostRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.share.ShareTextBuilder

import io.paperdb.Paper

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PostActionSheet : DialogFragment() {
    companion object {
        /**
         * Stores the post under the "boardPostInfo" key, the same key bindPostActions reads.
         * Because it goes into the fragment arguments, it is kept when the framework re-creates
         * the fragment.
         */
        fun newInstance(boardPostInfo: BoardPostInfo): PostActionSheet {
            val fragment = PostActionSheet()
            val bundle = Bundle()
            bundle.putSerializable("boardPostInfo", boardPostInfo)
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Assigned only in onCreateDialog, so reading it before the framework asks for the dialog
     * throws.
     */
    private lateinit var functionListDialog: Dialog
    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through ?., so a
     * network result that arrives after the view is gone changes no views.
     */
    private var binding: BoardPostFunctionListBinding? = null
    /**
     * Koin's sharedViewModel scopes this to the host activity, so the sheet reads the same theme
     * values as the rest of the screen.
     */
    private val shareViewModel: MainStyleShareViewModel by sharedViewModel()
    private fun observeStyle() {
        // Observing with viewLifecycleOwner stops repaints when the view is destroyed, which
        // matches the moment binding is cleared.
        shareViewModel.themeChannel.observe(viewLifecycleOwner) {
            applyThemeColors()
        }
    }
    /**
     * Repaints every row from the current shared colors. Icon tints and text use the global text
     * color, and separators use the separator color.
     */
    private fun applyThemeColors() {
        // Only a GradientDrawable background is recolored. Any other drawable keeps its color, and
        // a missing background is skipped.
        binding?.boardPostDetailLayout?.background?.let {
            if (it is GradientDrawable) {
                it.setColor(shareViewModel.globalAlertBackgroundColor)
            }
        }
        binding?.editIcon?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(shareViewModel.globalTextColor))
        }
        binding?.saveText?.setTextColor(shareViewModel.globalTextColor)
        binding?.saveSeparator?.setBackgroundColor(shareViewModel.globalSeparatorColor)
        binding?.saveIcon?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(shareViewModel.globalTextColor))
        }
        binding?.editText?.setTextColor(shareViewModel.globalTextColor)
        binding?.editSeparator?.setBackgroundColor(shareViewModel.globalSeparatorColor)
        binding?.deleteIcon?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(shareViewModel.globalTextColor))
        }
        binding?.deleteText?.setTextColor(shareViewModel.globalTextColor)
        binding?.deleteSeparator?.setBackgroundColor(shareViewModel.globalSeparatorColor)
        binding?.reportIcon?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(shareViewModel.globalTextColor))
        }
        binding?.reportText?.setTextColor(shareViewModel.globalTextColor)
        binding?.reportSeparator?.setBackgroundColor(shareViewModel.globalSeparatorColor)
        binding?.shareIcon?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(shareViewModel.globalTextColor))
        }
        binding?.shareText?.setTextColor(shareViewModel.globalTextColor)
        binding?.shareSeparator?.setBackgroundColor(shareViewModel.globalSeparatorColor)
        binding?.replyPostIcon?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(shareViewModel.globalTextColor))
        }
        binding?.replyPostText?.setTextColor(shareViewModel.globalTextColor)
        binding?.replyPostSeparator?.setBackgroundColor(shareViewModel.globalSeparatorColor)
    }
    /**
     * Shows the progress indicator, calls hidePost with the post model, and hides the indicator on
     * every outcome. Success shows a toast and dismisses. A thrown error shows the internet_error
     * string.
     */
    private fun favoritePost(model:PostInfoBean, postRepository:PostRepository) {
        binding?.progress?.visibility = View.VISIBLE
        postRepository.hidePost(model, object : ResultCallback<Any> {
            override fun onError(t: Throwable) {
                binding?.progress?.visibility = View.GONE
                MainApplication.mainScreen?.showToast(context?.getString(R.string.internet_error))

            }

            override fun onSuccess(data: Any?) {
                MainApplication.mainScreen?.showToast("收藏文章成功")
                binding?.progress?.visibility = View.GONE
                dismissAllowingStateLoss()
            }

            override fun onStatus(code: Int, message: String?, isHostError: Boolean) {
                binding?.progress?.visibility = View.GONE
                // Status 999 sends the same request again with the same model and repository. Any
                // other status shows the server message, and the sheet stays open.
                if (code == 999) {
                    favoritePost(model, postRepository)
                } else {
                    MainApplication.mainScreen?.showToast(message)
                }
            }

        })
    }
    private fun bindPostActions() {
        // getSerializable gives null when the key is absent. The type check then skips all wiring,
        // and no row gets a click handler.
        val postInfo = arguments?.getSerializable("boardPostInfo")
        if (postInfo is BoardPostInfo) {
            // Reads the saved profile from the LoginData book. With no saved profile, the owner
            // branch is skipped.
            val profile = Paper.book(DataType.LoginData.name).read<UserProfile?>(PrefKey.userProfile.name, null)
            // For the post's author, delete and edit are shown and report and reply are hidden.
            // For anyone else, the visibility set in the layout stands.
            if (profile != null && profile.username == postInfo.username) {
                binding?.deleteItem?.visibility = View.VISIBLE
                binding?.editItem?.visibility = View.VISIBLE
                binding?.reportItem?.visibility = View.GONE
                binding?.replyPostItem?.visibility = View.GONE
            }
            // One repository is built per bind and shared by every save click, including
            // status-999 retries.
            val service = ServiceFactory(requireContext())
            val postRepository = service.createPostRepository()
            binding?.saveItem?.setOnClickListener {
                favoritePost(PostInfoBean(
                    _id = postInfo.postId
                ), postRepository)
            }
            // Hands the whole post to the main screen's editPost, then closes the sheet.
            binding?.editItem?.setOnClickListener {
                val message = postInfo
                val mainScreen = MainApplication.mainScreen
                mainScreen?.editPost(message)
                dismiss()
            }
            // Passes only the post id to the main screen's showPostDelete.
            binding?.deleteItem?.setOnClickListener {
                val message = postInfo
                val mainScreen = MainApplication.mainScreen
                mainScreen?.showPostDelete(message.postId)
                dismiss()
            }
            binding?.reportItem?.setOnClickListener {
                // Guests only trigger dismissDialog on the main screen, and this sheet stays open.
                // The listed member types call showPostReport with the post id and then close the
                // sheet. Any other type does nothing.
                when(UserTypeUtil.getUserType()) {
                    UserTypeUtil.UserTypeEnum.Guest -> {
                        val mainScreen = MainApplication.mainScreen
                        mainScreen?.dismissDialog()
                    }
                    UserTypeUtil.UserTypeEnum.FreeMember,
                    UserTypeUtil.UserTypeEnum.VipSubscriber,
                    UserTypeUtil.UserTypeEnum.ProSubscriber,
                    UserTypeUtil.UserTypeEnum.TrialMember,
                    UserTypeUtil.UserTypeEnum.LearningSubscriber,
                    UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                        val message = postInfo
                        val mainScreen = MainApplication.mainScreen
                        mainScreen?.showPostReport(message.postId)
                        dismiss()
                    }
                    else -> {}
                }

            }
            // Builds a plain-text ACTION_SEND intent whose text comes from the post's forum, title
            // and id, and starts it without a chooser.
            binding?.shareItem?.setOnClickListener {
                // 分享帖子
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_TEXT,
                        ShareTextBuilder().getForumShareText(
                        postInfo.forum,
                        postInfo.title,
                        postInfo.postId
                    ))
                    type = "text/plain"
                }
                startActivity(sendIntent)
                dismiss()
            }
            // Uses the same guest/member split as report. Here the sheet is dismissed first and
            // openBoardPostDetail then gets the post. The post was captured in the listener, so it
            // stays usable after dismissal.
            binding?.replyPostItem?.setOnClickListener {
                when(UserTypeUtil.getUserType()) {
                    UserTypeUtil.UserTypeEnum.Guest -> {
                        val mainScreen = MainApplication.mainScreen
                        mainScreen?.dismissDialog()
                    }
                    UserTypeUtil.UserTypeEnum.FreeMember,
                    UserTypeUtil.UserTypeEnum.VipSubscriber,
                    UserTypeUtil.UserTypeEnum.ProSubscriber,
                    UserTypeUtil.UserTypeEnum.TrialMember,
                    UserTypeUtil.UserTypeEnum.LearningSubscriber,
                    UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                        dismiss()
                        val message = postInfo
                        val mainScreen = MainApplication.mainScreen
                        mainScreen?.openBoardPostDetail(message)
                    }
                    else -> {}
                }

            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the DialogFragment places the returned root into the
        // dialog itself.
        binding = BoardPostFunctionListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that listeners and callbacks that fire later see null instead of
        // touching detached views.
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must follow onCreateView, because every row is reached through the binding set there.
        bindPostActions()
        // Paints the current colors once before observing, so the sheet is themed even if no new
        // emission arrives.
        applyThemeColors()
        observeStyle()
    }
    /**
     * Uses the functionListDialog style with a transparent window background. What shows is then
     * the layout's own background, which applyThemeColors recolors.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        functionListDialog = Dialog(
            requireContext(),
            R.style.functionListDialog
        )
        functionListDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        functionListDialog.window?.setWindowAnimations(R.style.functionDialogFragmentAnim) // 将动画添加到DialogFragment上
        functionListDialog.window?.setGravity(Gravity.BOTTOM) // 设置Dialog从底部弹出
        return functionListDialog
    }
}
