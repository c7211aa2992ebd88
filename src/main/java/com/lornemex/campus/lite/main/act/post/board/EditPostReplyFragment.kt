/*
 * Edits an existing board post reply. The BoardPostReplyInfo from the arguments fills the input,
 * and image links in its text become inline previews loaded with Picasso. Picking an image checks
 * storage permissions, opens a document chooser and hands the file to EditPostReplyViewModel for
 * upload. The returned chosenImageLink is spliced in at the cursor, and the previews are rebuilt.
 * Submitting sends the reply id and text to that view model; a successful result is forwarded to
 * BoardPostShareViewModel, and control goes back to the main screen. The binding exists only from
 * onCreateView to onDestroyView, so every view access uses a null-safe call.
 */
package com.lornemex.campus.lite.main.act.post.board

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.EditPostReplyFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.InnerLinkSpan
import com.lornemex.campus.lite.model.api.response.bean.BoardPostReplyInfo
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.CommonUtils
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EditPostReplyFragment : Fragment() {
    companion object {
        /**
         * Stores the reply under the key "boardPostReplyInfo", which bindReplyInfo reads back, so
         * the two keys must stay identical.
         */
        fun newInstance(boardPostReplyInfo: BoardPostReplyInfo): EditPostReplyFragment =
            EditPostReplyFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("boardPostReplyInfo", boardPostReplyInfo)
                }
            }
    }
    // 活動環境 ViewModel
    private val mainStyleViewModel: MainStyleShareViewModel by sharedViewModel()
    /**
     * Both view models come from Koin's sharedViewModel, so they are scoped to the host activity,
     * and events set here reach other fragments of that activity.
     */
    private val boardPostViewModel: BoardPostShareViewModel by sharedViewModel()
    // view
    private var binding: EditPostReplyFragmentBinding? = null
    // 權限及選圖的 request code
    private val permissionRequestCode = 1
    /**
     * onActivityResult matches imageRequestCode to recognise the chooser's result;
     * permissionRequestCode is only passed to requestPermissions.
     */
    private val imageRequestCode = 2021

    // Holds each inline preview target until its load finishes, since Picasso keeps targets weakly.
    private val inlineImageTargets = mutableSetOf<Target>()

    /**
     * 確保權限
     * @return true:已取得所有 permission，false:未取得所有 permission
     */
    private fun ensurePermissions(permissions: List<String>, requestCode: Int): Boolean {
        // 篩選未取得的權限
        val requestingPermissions = permissions.mapNotNull {
            // Keeps only the permissions not yet granted. If READ is granted and WRITE is not, the
            // array holds only WRITE.
            ContextCompat.checkSelfPermission(requireActivity(), it).let { check ->
                if (check == PackageManager.PERMISSION_GRANTED) null else it
            }
        }.toTypedArray()
        // An empty array means everything is granted and the caller may go on. Otherwise the
        // system dialog is shown and false is returned, so the caller stops; the user must act
        // again after granting.
        requestingPermissions.apply {
            // 取得全部權限直接 return
            if (isEmpty()) return true
            requestPermissions(this, requestCode)
            // 詢問 permission 後 return
            return false
        }
    }

    /**
     * 交給主畫面處理此 fragment
     */
    private fun registerHost() {
        // When MainApplication.mainScreen is null, this does nothing.
        MainApplication.mainScreen?.removeFragment(this)
    }

    /**
     * 顯示 arguments 中的回覆資訊
     */
    private fun bindReplyInfo() {
        // Needs the argument set by newInstance; without it the cast to the non-null type throws.
        val boardPostReplyInfo: BoardPostReplyInfo =
            arguments?.getSerializable("boardPostReplyInfo") as BoardPostReplyInfo
        with(binding) {
            this?.editPostInput?.setText(boardPostReplyInfo.content)
            // 更新 img 的 link
            val imageLinks = CommonUtils.extractImgurUrls(boardPostReplyInfo.content)
            // The links must be in uploadedImageLinks before insertImageSpans runs, because that
            // method only builds previews for links in this list.
            binding?.viewModel?.uploadedImageLinks?.addAll(imageLinks)
            // 更新 img span
            insertImageSpans()
            // 依據會員身分更換回帖 icon
            when (UserTypeUtil.getUserType()) {
                UserTypeUtil.UserTypeEnum.Guest,
                UserTypeUtil.UserTypeEnum.FreeMember -> {
                    // The send icon depends on the user type; types not listed in the when leave
                    // the layout's icon unchanged.
                    this?.editPostSendIcon?.setImageResource(2131230813)
                }
                UserTypeUtil.UserTypeEnum.ProSubscriber,
                UserTypeUtil.UserTypeEnum.VipSubscriber,
                UserTypeUtil.UserTypeEnum.TrialMember,
                UserTypeUtil.UserTypeEnum.LearningSubscriber,
                UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                    this?.editPostSendIcon?.setImageResource(2131230814)
                }
                else -> {}
            }
            // The click submits an edit of the reply given in the arguments, so its replyId is
            // captured here.
            this?.editPostCount?.setOnClickListener { onReplyClicked(boardPostReplyInfo, it) }
            this?.editPostEmojiIcon?.setOnClickListener { onHostButtonClicked(it) }
            this?.editPostImageIcon?.setOnClickListener { onImagePickClicked(it) }
        }
    }

    /**
     * 點擊回覆
     * @param v click 的 view
     */
    private fun onReplyClicked(boardPostReplyInfo: BoardPostReplyInfo, v: View) {
        with(binding) {
            // Sends the reply id and the current text; the outcome arrives through
            // replySubmitResult or errorMessage, observed in observeViewModel.
            this?.viewModel?.submitReply(
                boardPostReplyInfo.replyId,
                this?.editPostInput?.text.toString()
            )
        }
    }

    /**
     * 點擊 icon 後交給主畫面處理
     * @param v click 的 view
     */
    private fun onHostButtonClicked(v: View) {
        registerHost()
    }

    /**
     * 點擊選圖片
     * @param v click 的 view
     */
    private fun onImagePickClicked(v: View) {
        // Below Android 10 the chooser opens only when both storage permissions are already
        // granted; the document picker itself needs none.
        if (ensurePermissions(if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE) else listOf(), permissionRequestCode)) {
            /** 進入手機相簿選 picture */
            val intent = Intent()
            intent.type = "image/*"
            // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits results to content that can be
            // opened as a stream, which copyUriToTempFile later reads.
            intent.action = Intent.ACTION_OPEN_DOCUMENT
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(Intent.createChooser(intent, "Select Image"), imageRequestCode)
        }
    }

    /**
     * 對應 viewModel 事件
     */
    private fun observeViewModel() {
        binding?.viewModel?.run {
            // The progress view follows loadingState, and insertImageSpans also toggles it
            // directly.
            bindVisibility(this@EditPostReplyFragment, loadingState, binding?.editPostProgress)
            observe(this@EditPostReplyFragment, errorMessage) {
                // A null or empty message falls back to the generic internet_error string, shown
                // only while the fragment has a context.
                if (!it.isNullOrEmpty()) {
                    // 有錯誤訊息
                    MainApplication.mainScreen?.showToast(it)
                } else if (context != null) {
                    // 無錯誤訊息
                    MainApplication.mainScreen?.showToast(context?.getString(R.string.internet_error))
                }
            }
            /* 回帖成功事件 */
            observe(this@EditPostReplyFragment, replySubmitResult) {
                // 置換 share viewModel 的事件 bean
                boardPostViewModel.replyEditEvent.value = it
                // 跳出修改完成訊息
                MainApplication.mainScreen?.showToast("編輯完成")
                // After the edited reply is published to the shared view model, the fragment
                // returns itself to the main screen.
                registerHost()
            }
            /* 取得圖片連結後插入內文 */
            observe(this@EditPostReplyFragment, chosenImageLink) {
                // A null link is ignored. The text is split at selectionEnd and the link is put on
                // its own line with a trailing space.
                it?.let { imgLink->
                    with(binding) {
                        this?.editPostInput?.apply {
                            // 取得游標 at 文字
                            val cursor = selectionEnd
                            val startString =
                                text.subSequence(0, cursor).toString()
                            val endString =
                                text.subSequence(cursor, text.length).toString()
                            // Example: with "ab|cd" and the cursor after "ab", the text becomes
                            // "ab\nLINK \ncd". In empty text it becomes "LINK ". The trailing
                            // space matters because insertImageSpans places the image on the
                            // character right after the link.
                            val startPart =
                                if (startString.isNotEmpty() && endString.isNotEmpty()) {
                                    "$startString\n$imgLink \n$endString"
                                } else if (startString.isNotEmpty() && endString.isEmpty()) {
                                    "$startString\n$imgLink "
                                } else if (startString.isEmpty() && endString.isNotEmpty()) {
                                    "$imgLink \n$endString"
                                } else {
                                    "$imgLink "
                                }
                            // 更新編輯格內容
                            setText(startPart)
                            // 重新插入圖片 span
                            insertImageSpans()
                        }
                    }
                }
            }
        }
    }

    /**
     * 對應環境變換事件
     */
    private fun observeStyleChanges() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // onStyleChanged never runs without a view.
        mainStyleViewModel.themeChannel.observe(viewLifecycleOwner) { onStyleChanged(it) }
    }

    /**
     * 環境變換事件觸發之後執行
     */
    private fun onStyleChanged(t: Any?) {
        // The emitted value is ignored; every color is re-read from mainStyleViewModel.
        applyThemeColors()
    }

    /**
     * 應用顏色設定
     */
    private fun applyThemeColors() {
        // Runs once in onViewCreated and again on each theme change, reading the view model's
        // current colors each time.
        binding?.editPostRoot?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
        // footer 的底色
        binding?.editPostFooter?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        // Tints the emoji and image icons through ImageViewCompat with one ColorStateList of
        // navigationTintColor, so all states share that color.
        binding?.editPostEmojiIcon?.apply {
            // 更改工具列 icon 顏色
            ImageViewCompat.setImageTintList(
                this,
                ColorStateList.valueOf(mainStyleViewModel.navigationTintColor)
            )
        }
        // 圖片 icon 顏色
        binding?.editPostImageIcon?.apply {
            ImageViewCompat.setImageTintList(
                this,
                ColorStateList.valueOf(mainStyleViewModel.navigationTintColor)
            )
        }
        // 標題顏色
        binding?.editPostTitle?.setTextColor(mainStyleViewModel.navigationTintColor)
        // 次標題顏色
        binding?.editPostCount?.setTextColor(mainStyleViewModel.navigationTintColor)
        // 次提示
        binding?.editPostHint?.setTextColor(mainStyleViewModel.globalSecondTextColor)
        // 主要 root 顏色
        binding?.editPostRoot?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
        // 內容部分底色
        binding?.editPostScroll?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
        // 主要 root 顏色
        binding?.editPostRoot?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
        // 輸入格底色
        binding?.editPostInput?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
        // 輸入格文字顏色
        binding?.editPostInput?.setTextColor(mainStyleViewModel.globalTextColor)
        // 輸入格提示字顏色
        binding?.editPostInput?.setHintTextColor(mainStyleViewModel.globalTintColor)
    }

    /**
     * 回覆內容的圖片連結都轉成圖片
     */
    private fun insertImageSpans() {
        // Any exception while setting up the spans is printed and swallowed, and the text stays as
        // it was.
        try {
            // 顯示讀取中
            binding?.editPostProgress?.visibility = View.VISIBLE
            // 圖片顯示大小
            val imageSize = CommonUtils.getWidthByRatio(
                context,
                0.35f,
                400
            )
            // 取得內文
            val content  = binding?.editPostInput?.text ?: ""
            // 預編成 rich text 並加上圖片顯示
            binding?.viewModel?.uploadedImageLinks?.filter {
                // Only links that are in both uploadedImageLinks and the current text get a
                // preview. indexOf finds the first match, so a link that appears twice gets one
                // preview, at its first place.
                content.contains(it)
            }?.forEach { link ->
                // 使用 picasso 取得圖片
                Picasso.get().load(link).into(object : Target {
                    override fun onPrepareLoad(
                        placeHolderDrawable: Drawable?,
                    ) {
                    }
                    // A failed load hides the progress view and shows a toast; the link stays as
                    // plain text.
                    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                        inlineImageTargets.remove(this)
                        binding?.editPostProgress?.visibility = View.GONE
                        MainApplication.mainScreen?.showToast("圖片預覽失敗")
                    }
                    // Each bitmap arrives on its own and puts its spans on the editor's text as it
                    // is then, so text typed meanwhile and the spans of earlier loads stay.
                    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                        inlineImageTargets.remove(this)
                        // 下載完成後不再 progress 顯示
                        binding?.editPostProgress?.visibility = View.GONE
                        // The span covers the one character after the link, clamped to the text
                        // length. Example: a 10-character link at index 2 of a 13-character text
                        // gives end 12, so the span is 12..13, the trailing space. A link ending
                        // the text gives 13..13, a zero-length span.
                        context?.resources?.let {
                            // A link no longer in the text gets no preview.
                            val currentText = binding?.editPostInput?.text ?: return@let
                            if (!currentText.contains(link)) return@let
                            // 連結結尾位置
                            val end = currentText.indexOf(link) + link.length
                            // drawable 縮放
                            val drawable = BitmapDrawable(it, bitmap).apply {
                                setBounds(0, 0, imageSize, imageSize)
                            }
                            // img 插入指定位置
                            currentText.setSpan(
                                InnerLinkSpan(link),
                                if (end > currentText.length) currentText.length else end,
                                if (end+1 > currentText.length) currentText.length else end+1,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // The ImageSpan draws the scaled square bitmap, aligned to the
                            // baseline, in place of that character. InnerLinkSpan(link) marks the
                            // same range.
                            currentText.setSpan(
                                ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                                if (end > currentText.length) currentText.length else end,
                                if (end+1 > currentText.length) currentText.length else end+1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            // 聚焦在編輯格
                            binding?.editPostInput?.requestFocus()
                        }
                    }
                }.also { inlineImageTargets.add(it) })
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Each view creation builds a new EditPostReplyViewModel from ServiceFactory's Imgur and
        // post repositories. The binding holds it, not a ViewModelStore, so it ends with the view.
        binding = EditPostReplyFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = EditPostReplyViewModel(
                ServiceFactory(requireContext()).createImgurRepository(),
                ServiceFactory(requireContext()).createPostRepository()
            )
        }
        // Data binding needs a lifecycle owner to observe the view model's LiveData from the
        // layout.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once binding is null, late Picasso or LiveData callbacks reach no views and do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bindReplyInfo fills uploadedImageLinks and the text before the observers are attached in
        // observeViewModel.
        super.onViewCreated(view, savedInstanceState)
        // 顯示之前的回帖資訊
        bindReplyInfo()
        // 應用 theme 顏色
        applyThemeColors()
        // 接受環境 theme 變換的觀察
        observeStyleChanges()
        // 接受 viewModel 的事件對應
        observeViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Continues only for RESULT_OK with a non-null URI.
            val uri = data?.data ?: return
            when (requestCode) {
                imageRequestCode -> {
                    // The picked content is copied to a temp file before the upload starts. A
                    // SecurityException while reading the URI is printed, and no upload happens; a
                    // successful upload comes back through chosenImageLink.
                    try {
                        // 上傳選取的圖片
                        binding?.viewModel?.setChooseImageUri(
                            CommonUtils.copyUriToTempFile(context, uri)
                        )
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
