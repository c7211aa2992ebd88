/*
 * Shows a confirmation dialog for deleting one post, styled from the shared
 * MainStyleShareViewModel. The post id travels from newInstance through the fragment arguments to
 * the delete button, which sends a PostInfoBean to PostRepository.deletePost. On success it emits
 * the id on boardPostViewModel.contentEvent, shows a toast and calls dismiss. The binding lives only
 * between onCreateView and onDestroyView, so every view access uses safe calls and becomes a no-op once the
 * binding is null.
 */
package com.lornemex.campus.lite.main.act.post.board

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.BoardPostDeleteCheckDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.model.api.request.PostInfoBean
import com.lornemex.campus.lite.repository.PostRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.ButtonStyler
import com.lornemex.campus.lite.util.ButtonStyler.ButtonStyle

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PostDeleteDialog : DialogFragment() {
    private var binding: BoardPostDeleteCheckDialogBinding? = null

    // Both view models are shared with the hosting activity
    private val mainStyleViewModel: MainStyleShareViewModel by sharedViewModel()
    private val boardPostViewModel: BoardPostShareViewModel by sharedViewModel()

    /**
     * Assigned only in onCreateDialog; being lateinit, reading it before then throws.
     */
    private lateinit var exitAppDialog: Dialog

    companion object {
        /**
         * The "postId" key written here must match the key the delete listener reads back from
         * y().
         */
        fun newInstance(postId: String): PostDeleteDialog {
            val fragment = PostDeleteDialog()
            val args = Bundle()
            args.putString("postId", postId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BoardPostDeleteCheckDialogBinding.inflate(inflater, container, false)
        // Replaces the card's layout params with wrap_content in both directions, so the card is
        // sized by its content.
        binding?.cardView?.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        // Styles are applied once right away; observeStyles then reapplies them on every
        // themeChannel emission.
        applyStyles()
        observeStyles()
    }

    private fun observeStyles() {
        // Tied to viewLifecycleOwner so the observer stops with the view; the emitted value is
        // ignored and applyStyles reads the current colors from the view model.
        mainStyleViewModel.themeChannel.observe(viewLifecycleOwner) {
            applyStyles()
        }
    }

    private fun applyStyles() {
        binding?.constraintLayout?.setBackgroundColor(mainStyleViewModel.globalAlertBackgroundColor)
        binding?.headerLayout?.setBackgroundColor(mainStyleViewModel.globalAlertBackgroundColor)
        binding?.icon?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(mainStyleViewModel.navigationTintColor)) }
        binding?.content?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.exitButton?.setTextColor(mainStyleViewModel.globalSecondTextColor)



        binding?.exitButton?.let { ButtonStyler.styleButton(it, ButtonStyle.Plain) }
        binding?.deleteButton?.let { ButtonStyler.styleButton(it, ButtonStyle.Danger) }
    }

    private fun setupClickListeners() {
        binding?.exitButton?.setOnClickListener {
            dismiss()
        }

        binding?.deleteButton?.setOnClickListener {
            // If y() is null or holds no "postId", the click does nothing and no request is sent.
            arguments?.getString("postId")?.let {
                val data = PostInfoBean(_id = it)
                deletePostInfo(data, ServiceFactory(requireContext()).createPostRepository())
            }
        }
    }

    private fun deletePostInfo(bean: PostInfoBean, repository: PostRepository) {
        // The progress indicator is shown before the request, and each callback branch hides it
        // again.
        binding?.progress?.visibility = View.VISIBLE
        repository.deletePost(bean, object : ResultCallback<Any> {
            override fun onSuccess(result: Any?) {
                // The deleted id is emitted before the toast and dismiss, so listeners on the shared
                // view model learn of the deletion first.
                boardPostViewModel.contentEvent.value = bean._id
                MainApplication.mainScreen?.showToast("文章刪除成功")
                binding?.progress?.visibility = View.GONE
                this@PostDeleteDialog.dismissAllowingStateLoss()
            }

            override fun onStatus(code: Int, message: String?, isError: Boolean) {
                binding?.progress?.visibility = View.GONE
                // Status 999 repeats the same request
                if (code == 999) {
                    // The recursive call shows progress again and sends an identical request,
                    // repeating for as long as status 999 comes back.
                    deletePostInfo(bean, repository)
                } else {
                    MainApplication.mainScreen?.showToast(message)
                }
            }

            override fun onError(throwable: Throwable) {
                binding?.progress?.visibility = View.GONE
                // If A() is null, the toast is given a null message.
                MainApplication.mainScreen?.showToast(context?.getString(R.string.internet_error))
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        exitAppDialog = Dialog(requireContext())
        // A transparent window background leaves only the card's own background visible.
        exitAppDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return exitAppDialog
    }


    /**
     * Adds the fragment in a transaction and calls j(); an IllegalStateException is swallowed, so
     * in that case the dialog is simply not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val t: FragmentTransaction = manager.beginTransaction()
            t.add(this, tag)
            t.commitAllowingStateLoss()
        } catch (ignored: IllegalStateException) {

        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here is why the network callbacks, which can arrive after the view
        // is gone, use safe calls throughout.
        binding = null
    }

}
