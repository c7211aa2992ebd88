/*
 * Lets the user edit an existing board post: the post comes in through the fragment arguments,
 * fills the title and content fields, and is handed back to the main screen once it passes length
 * checks. Image handling runs as a loop: the image button asks for storage permissions and opens a
 * document picker, onActivityResult copies the chosen file and uploads it through the per-view
 * HomeLinkViewModel, and the uploadLink observer writes the returned link into the content at
 * the cursor. insertImagePreviews then re-renders every known uploaded link as an inline
 * thumbnail. Colours come from the shared style view model, applied once at start and again on
 * every theme change. onViewCreated must fill the fields before the observers are attached.
 */
package com.lornemex.campus.lite.main.board.create

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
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
import com.lornemex.campus.lite.binding.BoardPostEditBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.InnerLinkSpan
import com.lornemex.campus.lite.main.act.post.board.BoardPostShareViewModel
import com.lornemex.campus.lite.model.api.response.bean.BoardPostInfo
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.CommonUtils
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EditPostFragment: Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so every access goes through ?. and
     * late callbacks after the view is gone do nothing.
     */
    private var binding: BoardPostEditBinding? = null

    /**
     * Passed to requestPermissions when storage access is missing.
     */
    private val permissionRequestCode = 1
    /**
     * Matched in onActivityResult to pick out results from the image chooser.
     */
    private val imagePickRequestCode = 2021

    // Holds each inline preview target until its load finishes, since Picasso keeps targets weakly.
    private val inlineImageTargets = mutableSetOf<Target>()
    // Holds the quoted post's image target, since Picasso keeps targets weakly.
    private var repostImageTarget: Target? = null

    private val mainStyleViewModel: MainStyleShareViewModel by sharedViewModel()
    private val boardPostViewModel: BoardPostShareViewModel by sharedViewModel()

    companion object {
        // Stores the post under the same "boardPostInfo" key that bindPostInfo reads back.
        fun newInstance(boardPostInfo: BoardPostInfo) = EditPostFragment().apply {

            arguments = Bundle().apply {
                putSerializable("boardPostInfo", boardPostInfo)
            }
        }
    }

    // ========== 權限確認 ==========
    private fun ensurePermissions(permissions: List<String>, requestCode: Int): Boolean {
        // Keeps only the permissions not yet granted. The method returns true only when this list
        // is empty, so the picker opens only on a tap made after every permission has already been
        // granted.
        val permissionsToRequest = permissions.filter {
            ContextCompat.checkSelfPermission(requireActivity(), it) != PackageManager.PERMISSION_GRANTED
        }

        return if (permissionsToRequest.isNotEmpty()) {
            requestPermissions(permissionsToRequest.toTypedArray(), requestCode)
            false
        } else {
            true
        }
    }

    private fun bindPostInfo() {

        // If the argument is missing or of another type, the whole block is skipped: the fields
        // stay empty and no click listeners are attached.
        val boardPostInfo = arguments?.getSerializable("boardPostInfo") as? BoardPostInfo

        boardPostInfo?.let { postInfo ->

            binding?.et_Title?.setText(postInfo.title)
            binding?.et_Content?.setText(postInfo.content)

            // Links found in the existing content are registered as uploaded before rendering,
            // because insertImagePreviews only draws thumbnails for links in uploadedLinks.
            val imgurLinks = CommonUtils.instance.extractImgurUrls(postInfo.content)
            binding?.viewModel?.getUploadedLinks()?.addAll(imgurLinks)
            insertImagePreviews()

            // Picks the header logo by membership tier. Guest and free members share one image,
            // and all paying or trial tiers share the other.
            when( UserTypeUtil.getUserType()) {
                UserTypeUtil.UserTypeEnum.Guest, UserTypeUtil.UserTypeEnum.FreeMember ->
                    binding?.iv_Logo?.setImageResource(R.drawable.plainsublogo)
                UserTypeUtil.UserTypeEnum.LearningSubscriber, UserTypeUtil.UserTypeEnum.TrialMember,
                UserTypeUtil.UserTypeEnum.EfficientSubscriber, UserTypeUtil.UserTypeEnum.ProSubscriber,
                UserTypeUtil.UserTypeEnum.VipSubscriber ->
                    binding?.iv_Logo?.setImageResource(R.drawable.plainprologo)
                else -> {}
            }

            binding?.btn_Edit?.setOnClickListener { view ->

                val title = binding?.et_Title?.text?.trim().toString()
                var content = binding?.et_Content?.text.toString()

                if (title.isEmpty()) {
                    MainApplication.instance.mainScreen?.showToast("文章標題不能為空白唷")
                    return@setOnClickListener
                }

                // Only the lower limits are checked in this handler.
                if (title.length < 5) {
                    MainApplication.instance.mainScreen?.showToast("文章標題字數限制5~30字")
                    return@setOnClickListener
                }

                if (content.isEmpty()) {
                    MainApplication.instance.mainScreen?.showToast("文章內容不能為空白唷")
                    return@setOnClickListener
                }

                if (content.length < 10) {
                    MainApplication.instance.mainScreen?.showToast("文章內容字數限制10~10000字")
                    return@setOnClickListener
                }

                // Writes the edits into the same object that came from the arguments, then hands
                // it to the main screen to save.
                boardPostInfo.title = title
                boardPostInfo.content = content

                MainApplication.instance.mainScreen?.editPostTags(boardPostInfo)
            }

            binding?.iv_Cancel?.setOnClickListener { view ->

                MainApplication.instance.mainScreen?.removeFragment(this)
            }

            binding?.btn_Image?.setOnClickListener { view ->

                // The document picker needs no permission; only below Android 10 are the storage
                // permissions asked for.
                val permissions = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) listOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) else listOf()

                // When permissions are missing, this tap only raises the system request. The user
                // has to tap again after granting them.
                if (ensurePermissions(permissions, permissionRequestCode)) {

                    val intent = Intent().apply {//Intent to choose an image
                        type = "image/*"
                        action = Intent.ACTION_OPEN_DOCUMENT
                        addCategory(Intent.CATEGORY_OPENABLE)
                    }

                    startActivityForResult(
                        Intent.createChooser(intent, "Select Image"),
                        imagePickRequestCode
                    )
                }
            }

            // When the post quotes another post, the quoted card is shown with its counts. Only
            // the first image URL found in its content is loaded.
            boardPostInfo.replyPost?.let {

                binding?.layoutRepost?.visibility = View.VISIBLE
                binding?.tvRepostTitle?.text = it.title
                binding?.tvRepostContent?.text = it.content
                binding?.tvRepostReplyCount?.text = it.replyCount.toString()
                binding?.tvRepostLikeCount?.text = it.likeCount.toString()
                binding?.tvRepostVisitCount?.text = it.visitCount.toString()

                val repostImageUrls = CommonUtils.instance.extractImgurUrls(it.content)

                if (!repostImageUrls.isNullOrEmpty()) {
                    Picasso.get().load(repostImageUrls.first())
                        .into(object : Target {
                            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                                binding?.ivRepostImage?.setImageBitmap(bitmap)
                            }
                            // A failed load leaves the quoted image view unchanged.
                            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}
                            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
                        }.also { repostImageTarget = it })
                }

                // Passes the outer post being edited, not the quoted post, to openPostDetail.
                binding?.tvRepostDelete?.setOnClickListener { view ->

                    MainApplication.instance.mainScreen?.openPostDetail(boardPostInfo)
                }
            }
        }
    }

    private fun observeViewModels() {

        // --- 發文結果 ---
        with(boardPostViewModel) {

            // A completed edit closes the screen the same way the cancel button does.
            postEditEvent.observe(viewLifecycleOwner) {

                MainApplication.instance.mainScreen?.removeFragment(this@EditPostFragment)
            }
        }

        // --- 圖片上傳 ---
        with(binding?.viewModel) {

            this?.let { viewModel ->

                this@EditPostFragment.bindVisibility(viewModel.getUploadingEvent(), binding?.progressIndicator)

                // A null or empty error message falls back to the generic network error string.
                // That string is only shown while the fragment still has a context.
                this@EditPostFragment.observe(viewModel.getUploadError()) { msg ->

                    if (msg.isNullOrEmpty()) {
                        context?.let {
                            MainApplication.instance.mainScreen?.showToast(context?.getString(R.string.internet_error))
                        }
                    } else {
                        MainApplication.instance.mainScreen?.showToast(msg)
                    }
                }

                // Splices the uploaded link in at the cursor. It always follows the link with a
                // space, and adds line breaks only on sides that already have text. With "abc|def"
                // and the cursor at 3, the result is "abc\nLINK \ndef". With an empty field, the
                // result is just "LINK ".
                this@EditPostFragment.observe(viewModel.getUploadLink()) { link ->

                    link?.let {

                        binding?.et_Content?.let { editText ->

                            val cursorPosition = editText.selectionEnd

                            val originalContent = editText.text

                            val textBefore = originalContent.subSequence(0, cursorPosition).toString()
                            val textAfter  = originalContent.subSequence(cursorPosition, originalContent.length).toString()

                            val newText = when {
                                textBefore.isNotEmpty() && textAfter.isNotEmpty() ->
                                    String.format("%s\n%s \n%s", textBefore, link, textAfter)
                                textBefore.isNotEmpty() && textAfter.isEmpty() ->
                                    String.format("%s\n%s ", textBefore, link)
                                textBefore.isEmpty() && textAfter.isNotEmpty() ->
                                    String.format("%s \n%s", link, textAfter)
                                else -> String.format("%s ", link)
                            }

                            // setText drops all existing spans, so the previews are rebuilt right
                            // after.
                            editText.setText(newText)

                            // ✅ 更新 Span 顯示
                            insertImagePreviews()
                        }
                    }
                }
            }
        }
    }

    private fun observeStyleChanges() {

        // Re-applies the full palette each time the shared theme channel emits.
        mainStyleViewModel.themeChannel.observe(viewLifecycleOwner) {

            applyThemeColors()
        }
    }

    private fun applyThemeColors() {

        binding?.let { binding ->

            binding.boardPostEditConstraintLayout?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
            binding.titleBackgroundColor?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)

            binding.iv_Cancel?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(mainStyleViewModel.navigationTintColor)) }
            binding.btn_Image?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(mainStyleViewModel.navigationTintColor)) }
            binding.tv_Label?.setTextColor(mainStyleViewModel.navigationTintColor)
            binding.btn_Edit?.setTextColor(mainStyleViewModel.navigationTintColor)
            binding.usernameText?.setTextColor(mainStyleViewModel.globalSecondTextColor)

            binding.v1?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)

            binding.et_Title?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
            binding.textView1?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
            binding.textView2?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)

            binding.et_Title?.setTextColor(mainStyleViewModel.globalTextColor)
            binding.et_Title?.setHintTextColor(mainStyleViewModel.globalTintColor)

            binding.et_Content?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
            binding.et_Content?.setTextColor(mainStyleViewModel.globalTextColor)
            binding.et_Content?.setHintTextColor(mainStyleViewModel.globalTintColor)

            binding.layoutRepost?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
            binding.tvRepostLabel?.setTextColor(mainStyleViewModel.navigationTintColor)

            // The delete label's background is recoloured only if it is a GradientDrawable. The
            // stroke is 2 pixels wide. Any other drawable type is left as it is.
            val drawable = binding.tvRepostDelete?.background
            if (drawable is GradientDrawable) {
                drawable.setColor(mainStyleViewModel.globalTextViewBackgroundColor)
                drawable.setStroke(2, mainStyleViewModel.labelBackgroundColor)
            }

            binding.tvRepostTitle?.setTextColor(mainStyleViewModel.globalTextColor)
            binding.tvRepostTitle?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)

            binding.tvRepostContent?.setTextColor(mainStyleViewModel.globalTextColor)
            binding.tvRepostContent?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)

            binding.commentIconImageView?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)

            binding.commentIconImageView?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(mainStyleViewModel.globalTintColor)) }

            binding.tvRepostReplyCount?.setTextColor(mainStyleViewModel.globalTextColor)
            binding.tvRepostReplyCount?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)

            binding.likeIconImageView?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)

            binding.likeIconImageView?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(mainStyleViewModel.globalTintColor)) }

            binding.tvRepostLikeCount?.setTextColor(mainStyleViewModel.globalTextColor)
            binding.tvRepostLikeCount?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)

            binding.recommendIconImageView?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)

            binding.recommendIconImageView?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(mainStyleViewModel.globalTintColor)) }

            binding.tvRepostVisitCount?.setTextColor(mainStyleViewModel.globalTextColor)
            binding.tvRepostVisitCount?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)

            binding.v2?.setBackgroundColor(mainStyleViewModel.globalSeparatorColor)
        }
    }

    /**
     * Turns each uploaded link that appears in the content into an inline square thumbnail. Each
     * arriving bitmap puts its spans on the field's text as it is then, so text typed while the
     * images load stays.
     */
    private fun insertImagePreviews() {

        try {
            context?.let { ctx ->

                val width = CommonUtils.instance.getWidthByRatio(ctx, 0.35f, 400)
                val contentText = binding?.et_Content?.text?:""

                // Only links that are both recorded as uploaded and present in the text are
                // rendered. The position used is the first occurrence of each link.
                val matchedLinks = binding?.viewModel?.getUploadedLinks()?.filter { link ->
                    contentText.toString().contains(link)
                }
                // Shown only when some link is loading. Each load callback hides it again.
                if (!matchedLinks.isNullOrEmpty()) {
                    binding?.progressIndicator?.visibility = View.VISIBLE
                }
                matchedLinks?.forEach { link ->
                    Picasso.get().load(link)
                        .into(object : Target {
                            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                                inlineImageTargets.remove(this)

                                binding?.progressIndicator?.visibility = View.GONE

                                context?.resources?.let {
                                    // A link no longer in the text gets no preview.
                                    val currentText = binding?.et_Content?.text ?: return@let
                                    if (!currentText.contains(link)) return@let
                                    val insertPos = currentText.indexOf(link) + link.length  // ← 統一取得插入位置
                                    val drawable = BitmapDrawable(it, bitmap).apply {
                                        setBounds(0, 0, width, width)
                                    }

                                    // Clamps to the text length. If a link ends exactly at the end
                                    // of the text, start and end are both the length, which gives
                                    // an empty span.
                                    val safeStart = minOf(insertPos, currentText.length)
                                    val safeEnd = minOf(insertPos + 1, currentText.length)

                                    // InnerLinkSpan keeps the link attached to the same range that
                                    // the ImageSpan draws over.
                                    currentText.setSpan(InnerLinkSpan(link), safeStart, safeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    currentText.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), safeStart, safeEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                                    binding?.et_Content?.requestFocus()
                                }
                            }

                            // A failed image only raises a toast. The link text stays in the
                            // content without a preview.
                            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                                inlineImageTargets.remove(this)

                                binding?.progressIndicator?.visibility = View.GONE

                                MainApplication.instance.mainScreen?.showToast("圖片預覽失敗")
                            }

                            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
                        }.also { inlineImageTargets.add(it) })

                }
            }

        } catch (e: Exception) {

            // Any exception while setting up the loads is printed and swallowed, so a bad link
            // does not crash the screen.
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container. The Fragment framework adds the returned
        // root view itself.
        binding = BoardPostEditBinding.inflate(inflater, container, false)
        // A new upload view model is created for each view. Its uploadedLinks and LiveData
        // therefore last only as long as this view.
        binding?.viewModel = HomeLinkViewModel(ServiceFactory(requireContext()).createImgurRepository())
        // Lets the binding's LiveData expressions follow the view's lifecycle instead of the
        // fragment's.
        binding?.lifecycleOwner = viewLifecycleOwner

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fields and uploadedLinks are filled first. Theme colours and observers come next, so
        // observers start from the loaded state.
        bindPostInfo()
        applyThemeColors()
        observeStyleChanges()
        observeViewModels()

        binding?.viewModel?.loadUsername()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled picks and results without a URI are ignored.
        if (resultCode != Activity.RESULT_OK) return
        val uri = data?.data ?: return

        if (requestCode == imagePickRequestCode) {
            try {// 獲取路徑

                // Copies the picked document into a temporary file before uploading. The resulting
                // link comes back through the uploadLink observer.
                binding?.viewModel?.uploadImage(CommonUtils.instance.copyUriToTempFile(context, uri))

            } catch (e: SecurityException) {

                // A SecurityException from reading the URI is only printed, so nothing is
                // uploaded.
                e.printStackTrace()
            }
        }
    }
}
