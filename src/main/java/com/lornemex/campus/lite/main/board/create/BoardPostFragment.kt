/*
 * Drives a screen for writing or editing a board post: a title and content editor, a category
 * spinner, image insertion, and an optional preview card of an existing post. The view model built
 * in onCreateView supplies categories, a username to insert, uploaded image links and errors, and
 * observeViewModel feeds these into the views. insertImageSpan redraws any uploaded link found in
 * the content as an inline image. Drafts live in a Paper book: loadDraft restores title, content
 * and links when the view is created, and onDestroyView either clears them after a finished post
 * or saves them. Click handlers and theme callbacks sit in the companion object and receive the
 * fragment as this_.
 */
package com.lornemex.campus.lite.main.board.create

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.CreatePostFragmentBinding
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.InnerLinkSpan
import com.lornemex.campus.lite.main.act.post.board.BoardPostShareViewModel
import com.lornemex.campus.lite.model.api.response.bean.BoardPostInfo
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.CommonUtils
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import io.paperdb.Paper

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BoardPostFragment : Fragment() {
    //圖片選取回傳用
    private val permissionRequestCode = 1
    /**
     * The permission code is passed only to requestPermissions. This image code is passed to
     * startActivityForResult by pickImage, and it is the only code onActivityResult acts on.
     */
    private val imageRequestCode = 2021

    // Holds each inline preview target until its load finishes, since Picasso keeps targets weakly.
    private val inlineImageTargets = mutableSetOf<Target>()
    // Holds the post photo target, since Picasso keeps targets weakly.
    private var photoTarget: Target? = null

    /**
     * Non-null only between onCreateView and onDestroyView. Every access goes through ?., so
     * callbacks that arrive later, such as Picasso loads or posted handlers, change nothing once
     * the view is gone.
     */
    private var binding: CreatePostFragmentBinding? = null

    /**
     * Both view models come from Koin's sharedViewModel, so they belong to the host activity and
     * outlive this fragment. The style model holds the theme colours; the post model holds the
     * close event and the loadingState flag read on destroy.
     */
    private val mainStyleViewModel by sharedViewModel<MainStyleShareViewModel>()
    private val boardPostViewModel by sharedViewModel<BoardPostShareViewModel>()

    // 更新 Spinner 的顏色
    private fun updateSpinnerColors() {

        // selectedView is the view the spinner currently shows for its chosen item. It is null
        // before an adapter is set, and a new one can appear on each selection, which is why
        // onItemSelected calls this again.
        val selectedItemView = binding?.categorySpinner?.selectedView
        if (selectedItemView != null && selectedItemView is TextView) {
            selectedItemView.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
            selectedItemView.setTextColor(mainStyleViewModel.globalTintColor)
        }
    }

    // 更新 UI 的顏色
    private fun applyThemeColors() {
        // Paints every view from the current style values. It runs once in onViewCreated and again
        // on each themeChannel event, so it must set every colour it owns rather than rely on
        // earlier calls.
        updateSpinnerColors()
        binding?.rootContainer?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
        binding?.toolbarContainer?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)

        binding?.cameraIcon?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(mainStyleViewModel.navigationTintColor))
        }
        binding?.addIcon?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(mainStyleViewModel.navigationTintColor))
        }

        binding?.titleText?.setTextColor(mainStyleViewModel.navigationTintColor)
        binding?.subtitleText?.setTextColor(mainStyleViewModel.navigationTintColor)
        binding?.footnoteText?.setTextColor(mainStyleViewModel.globalSecondTextColor)

        binding?.contentContainer?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
        binding?.contentScroll?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
        binding?.editorContainer?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
        binding?.titleEdit?.apply {
            setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
            setTextColor(mainStyleViewModel.globalTextColor)
            setHintTextColor(mainStyleViewModel.globalTintColor)
        }
        binding?.contentEdit?.apply {
            setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
            setTextColor(mainStyleViewModel.globalTextColor)
            setHintTextColor(mainStyleViewModel.globalTintColor)
        }
        binding?.bodyContainer?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
        binding?.hintText?.setTextColor(mainStyleViewModel.navigationTintColor)

        (binding?.cardView?.background as? GradientDrawable)?.apply {
            // Only applies when the card background is a GradientDrawable; the 2 px stroke uses
            // the label colour as the card border.
            setColor(mainStyleViewModel.globalTextViewBackgroundColor)
            setStroke(2, mainStyleViewModel.labelBackgroundColor)
        }
        binding?.labelText?.apply {
            setTextColor(mainStyleViewModel.globalTextColor)
            setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
        }
        binding?.contentText?.apply {
            setTextColor(mainStyleViewModel.globalTextColor)
            setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
        }
        binding?.replyIcon?.apply {
            setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(mainStyleViewModel.globalTintColor))
        }
        binding?.replyCountText?.apply {
            setTextColor(mainStyleViewModel.globalTextColor)
            setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
        }
        binding?.removeIcon?.apply {
            setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(mainStyleViewModel.globalTintColor))
        }
        binding?.likeCountText?.apply {
            setTextColor(mainStyleViewModel.globalTextColor)
            setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
        }
        binding?.closeIcon?.apply {
            setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(mainStyleViewModel.globalTintColor))
        }
        binding?.visitCountText?.apply {
            setTextColor(mainStyleViewModel.globalTextColor)
            setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
        }
        binding?.divider?.setBackgroundColor(mainStyleViewModel.globalSeparatorColor)
    }

    //將圖片更新在輸入框內
    private fun insertImageSpan() {
        try {
            // All work is posted to the main looper, so calls from observers or loadDraft run
            // after the current callback finishes. The progress bar shown here is hidden again by
            // each load's success or failure callback.
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post {
                // UI Thread work here
                // Every image in this pass is drawn as a square whose side comes from
                // getWidthByRatio with 0.35 and 400. Nothing is drawn if the fragment is detached.
                context?.let { context ->
                    val imageSize = CommonUtils.instance.getWidthByRatio(context, 0.35F, 400)

                    // 獲取輸入框文字
                    val inputText = binding?.contentEdit?.text ?: ""

                    // 檢查哪些連結存在於 `input`
                    val matchedLinks = binding?.viewModel?.uploadedLinks?.filter {
                        inputText.contains(it)
                    }
                    if (!matchedLinks.isNullOrEmpty()) {
                        binding?.progressBar?.visibility = View.VISIBLE
                    }

                    // 逐個加載圖片並插入到合適位置
                    matchedLinks?.forEach { link ->
                        // The span starts right after the first occurrence of the link and covers
                        // one character. For a 20-character link at index 4 the span is 24..25, so
                        // the image replaces the character that follows the URL, such as a
                        // newline.
                        Picasso.get()
                            .load(link) // 圖片 URL
                            .into(object : Target {
                                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                                    inlineImageTargets.remove(this)
                                    binding?.progressBar?.visibility = View.GONE
                                    this@BoardPostFragment.context?.let { context ->
                                        // The spans go on the field's text as it is now, so
                                        // text typed while the image loaded stays. A link no
                                        // longer in the text gets no preview.
                                        val currentText = binding?.contentEdit?.text ?: return@let
                                        if (!currentText.contains(link)) return@let
                                        val startIndex = currentText.indexOf(link) + link.length // 連結後的索引位置
                                        val drawable = BitmapDrawable(context.resources, bitmap)

                                        drawable.setBounds(0, 0, imageSize, imageSize)
                                        // 確保索引不超過邊界
                                        val safeStartIndex = if (startIndex > currentText.length) currentText.length else startIndex
                                        // When the link ends the text, for example at length 24,
                                        // both indices clamp to 24 and give a zero-length span
                                        // instead of an out-of-range index for setSpan.
                                        val safeEndIndex = if (startIndex + 1 > currentText.length) currentText.length else startIndex + 1
                                        // 創建可點擊的 Span
                                        val clickableSpan = InnerLinkSpan(link)
                                        // The InnerLinkSpan covers the same range as the image set
                                        // next, so the drawn picture also carries its link.
                                        currentText.setSpan(
                                            clickableSpan, // 可點擊 Span
                                            safeStartIndex,       // 插入圖片的起始位置
                                            safeEndIndex, // 插入圖片的結束位置
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE // 標記 Span 的行為
                                        )
                                        // 創建 ImageSpan
                                        val imageSpan =
                                            ImageSpan(
                                                drawable,
                                                ImageSpan.ALIGN_BASELINE
                                            )
                                        currentText.setSpan(
                                            imageSpan,
                                            safeStartIndex,       // 插入位置
                                            safeEndIndex, // 插入位置結束
                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE // 包含 Span 起始位置，不包含結束位置
                                        )
                                        binding?.contentEdit?.requestFocus()
                                    }
                                }

                                override fun onBitmapFailed(
                                    e: Exception?,
                                    errorDrawable: Drawable?
                                ) {
                                    // A failed load only hides the progress bar and shows a toast.
                                    // The link stays in the text as plain characters.
                                    inlineImageTargets.remove(this)
                                    binding?.progressBar?.visibility = View.GONE
                                    MainApplication.instance.mainScreen?.showToast("圖片預覽失敗")
                                }

                                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                                    // 可以處理加載前的占位符
                                }
                            }.also { inlineImageTargets.add(it) })
                    }
                }
            }
        }
        catch (e: Exception){
            // Only exceptions raised while posting the task reach this catch. The posted block
            // runs later on the main thread, outside it.
            e.printStackTrace()
        }
    }

    private fun setPostTypes(postTypeArray: Array<String>) {
        // Called each time boardMap arrives. The first array entry is the placeholder added in
        // observeViewModel, and the title and content fields are enabled from this point on.
        val adapter = ArrayAdapter(requireContext(), R.layout.post_type_spinner_item_style, postTypeArray)
        binding?.categorySpinner?.adapter = adapter
        binding?.titleEdit?.isEnabled = true
        binding?.contentEdit?.isEnabled = true
    }

    // 獲取權限
    private fun requestPermissionsIfNeeded(permissions: List<String>, requestCode: Int): Boolean {
        // Keeps only the permissions not yet granted. If any remain, they are requested with
        // requestCode and false is returned, so the caller proceeds only when everything was
        // already granted; an empty list returns true.
        val permissionsToRequest = permissions.filterNot {
            ContextCompat.checkSelfPermission(requireActivity(), it) == PackageManager.PERMISSION_GRANTED
        }.toTypedArray()

        if (permissionsToRequest.isNotEmpty()) {
            requestPermissions(permissionsToRequest, requestCode)
            return false
        }
        return true
    }

    private fun loadDraft() {
        val mainScreen = MainApplication.instance.mainScreen
        mainScreen?.showToast("提示：點擊返回將自動儲存內容")

        // Title, content and image links are stored under three keys of the book named after
        // DataType.BoardPostInfo. A missing key reads as null and leaves that field untouched.
        Paper.book(DataType.BoardPostInfo.name).read<String>(PrefKey.boardPostTitle.name, null)?.let { title ->
            binding?.titleEdit?.setText(title)
        }
        Paper.book(DataType.BoardPostInfo.name).read<String>(PrefKey.boardPostContent.name, null)?.let { content ->
            binding?.contentEdit?.setText(content)
        }
        // The restored links go back into uploadedLinks before insertImageSpan runs, because that
        // method draws only links from that list that occur in the restored content.
        Paper.book(DataType.BoardPostInfo.name).read<List<String>>(PrefKey.boardPostImageList.name, null)?.let { imageList ->
            binding?.viewModel?.uploadedLinks?.addAll(imageList)
            insertImageSpan()
        }
        
        // Guest and free members get one banner image, and the listed paid and trial types get
        // another. Any other type leaves the image as the layout set it.
        when (UserTypeUtil.getUserType()) {
            UserTypeEnum.Guest, UserTypeEnum.FreeMember -> binding?.userTypeImage?.setImageResource(R.mipmap.post_img_free)
            UserTypeEnum.ProSubscriber, UserTypeEnum.VipSubscriber, UserTypeEnum.TrialMember, UserTypeEnum.LearningSubscriber, UserTypeEnum.EfficientSubscriber -> binding?.userTypeImage?.setImageResource(R.mipmap.post_img_paid_user)
            else -> {}
        }

        // The subtitle submits the post, the camera icon closes this fragment through
        // openLoginPage, and the add icon opens the image picker. The spinner listener recolours
        // the newly shown item.
        binding?.subtitleText?.setOnClickListener { submitPost(this, it) }
        binding?.cameraIcon?.setOnClickListener { openLoginPage(this, it) }
        binding?.categorySpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                updateSpinnerColors()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        binding?.addIcon?.setOnClickListener { pickImage(this, it) }
        // 延遲顯示文章內容
        Handler(Looper.getMainLooper()).post {
            // Posted to the main looper, so the preview is filled only after onViewCreated has run
            // its remaining steps.
            showPostInfo(this)
        }
    }

    private fun observeViewModel() {
        // A close event from the shared post model closes this fragment; the event value is
        // ignored.
        boardPostViewModel.closeEvent.observe(viewLifecycleOwner) {
            onLoginRequested(this, it)
        }

        // The observers below need the binding's view model. With no binding, only the close event
        // above is observed.
        val binding = binding ?: return
        binding.viewModel?.apply {
            this@BoardPostFragment.bindVisibility(loadingLiveData, binding.progressBar)
            // A non-empty message is shown as it is. A null or empty one falls back to the
            // internet_error string, which is shown only while a context is attached.
            this@BoardPostFragment.observe(errorLiveData) {
                if (!it.isNullOrEmpty()) {
                    MainApplication.instance.mainScreen?.showToast(it)
                }
                else {
                    if (context != null) {
                        val context: Context? = this@BoardPostFragment.context
                        MainApplication.instance.mainScreen?.showToast(context?.getString(R.string.internet_error))
                    }
                }
            }
            this@BoardPostFragment.observe(boardMap) {
                it?.let {
                    // Board names become the spinner entries behind a placeholder at index 0.
                    // submitPost looks up the shown text in boardMap, so choosing the placeholder
                    // finds no board and prompts for one.
                    val categoryArray = it.keys.toMutableList().also { it.add(0, "分類看板") }.toTypedArray()
                    setPostTypes(categoryArray)
                }
            }
            this@BoardPostFragment.observe(usernameLiveData) {
                if(it != null){
                    // 獲取游標前和游標後的文本 輸入的綁定數據
                    val input = this@BoardPostFragment.binding?.contentEdit

                    // The username is placed at the cursor on its own line, followed by a space.
                    // With text ab|cd and the cursor at 2 the result is ab, newline, name and
                    // space, newline, cd. At the start it is name, space, newline, rest; at the
                    // end it is ab, newline, name, space; on empty text it is just name and space.
                    val cursorPosition = input?.selectionEnd ?: 0
                    val textBeforeCursor =
                        input?.text?.subSequence(0, cursorPosition)?.toString()
                    val textAfterCursor =
                        input?.text?.subSequence(cursorPosition, input.text.length)
                            ?.toString()

                    val str = if (textBeforeCursor.isNullOrEmpty()&&!textAfterCursor.isNullOrEmpty()) {
                        java.lang.String.format(
                            "%s \n%s",
                            it,
                            textAfterCursor
                        )
                    }else if (!textBeforeCursor.isNullOrEmpty()&&!textAfterCursor.isNullOrEmpty()){
                        java.lang.String.format(
                            "%s\n%s \n%s",
                            textBeforeCursor,
                            it,
                            textAfterCursor
                        )
                    }
                    else if (!textBeforeCursor.isNullOrEmpty()&&textAfterCursor.isNullOrEmpty()){
                        java.lang.String.format(
                            "%s\n%s ",
                            textBeforeCursor,
                            it
                        )
                    } else {
                        java.lang.String.format(
                            "%s ",
                            it
                        )
                    }
                    // setText with a plain string drops every image span, so insertImageSpan runs
                    // again to redraw the uploaded links still in the text.
                    input?.setText(str)
                    insertImageSpan()
                }
            }
        }
    }

    private fun observeStyle() {
        // Each theme event reapplies all colours through onStyleChanged while the view lifecycle
        // is active.
        mainStyleViewModel.themeChannel.observe(viewLifecycleOwner) {
            onStyleChanged(this, it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A new CreatePostViewModel is built for each view, so uploadedLinks starts empty each
        // time and loadDraft restores the saved links. Setting lifecycleOwner lets layout bindings
        // observe its LiveData.
        binding = CreatePostFragmentBinding.inflate(inflater, container, false)
        binding?.viewModel = CreatePostViewModel(
            ServiceFactory(requireContext()).createPostRepository(),
            ServiceFactory(requireContext()).createImgurRepository(),
        )
        binding?.lifecycleOwner = viewLifecycleOwner

        return binding?.root
    }

    override fun onDestroyView() {
        // Runs on every view teardown. A true loadingState in the shared post model clears the
        // three draft keys and resets the flag; otherwise the current text is saved as a draft.
        // binding is cleared only after both branches have read it.
        super.onDestroyView()
        // 確認是否完成發文
        if(boardPostViewModel.loadingState.value == true){
            // 成功發文時釋放本地暫存資料並設定loadingState值為false
            Paper.book(DataType.BoardPostInfo.name)
                .delete(PrefKey.boardPostTitle.name)
            Paper.book(DataType.BoardPostInfo.name)
                .delete(PrefKey.boardPostContent.name)
            Paper.book(DataType.BoardPostInfo.name)
                .delete(PrefKey.boardPostImageList.name)
            boardPostViewModel.loadingState.value = false
        }else{
            // 未完成發文時 將文章內容與文章圖片路徑寫在本地暫存
            // 是否標題或內容關鍵字為空
            val titleIsFilled = binding?.titleEdit?.text?.isEmpty() != true
            // A field counts as filled unless its text is known to be empty. The draft is written
            // when either field is filled, so a title-only draft still stores the content as an
            // empty string.
            val contentIsFilled = binding?.contentEdit?.text?.isEmpty() != true
            // 更新使用者最後一次編輯內容
            val inputText =  binding?.contentEdit?.text.toString()
            // Only links whose text is still in the content are kept, so images the user removed
            // from the text are not restored next time.
            val resultLinks =
                binding?.viewModel?.uploadedLinks?.filter { item ->
                    inputText.contains(item)
                }?.toMutableList() ?: arrayListOf<String>()
            // 將存在的圖片連結保存在本地
            if (titleIsFilled||contentIsFilled) {
                Paper.book(DataType.BoardPostInfo.name)
                    .write(PrefKey.boardPostTitle.name, binding?.titleEdit?.text.toString())
                Paper.book(DataType.BoardPostInfo.name)
                    .write(PrefKey.boardPostContent.name, binding?.contentEdit?.text.toString())
                Paper.book(DataType.BoardPostInfo.name)
                    .write(PrefKey.boardPostImageList.name,resultLinks)
                MainApplication.instance.mainScreen?.showToast("內容已儲存")
            }
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // loadDraft sets the text, the listeners and the posted preview before the colours are
        // applied. loadProfile runs last, after all observers are registered.
        super.onViewCreated(view, savedInstanceState)
        // 加載標題和內容草稿
        loadDraft()
        applyThemeColors()
        observeStyle()
        observeViewModel()
        binding?.viewModel?.loadProfile()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful image-request result that carries a data URI is handled. The content
        // is copied to a temp file by copyUriToTempFile and passed to setChooseImageUri; a
        // SecurityException during the copy is printed and the pick is dropped.
        if (resultCode == Activity.RESULT_OK) {
            data?.data?.let { uri ->
                if (requestCode == imageRequestCode) {
                    try {
                        binding?.viewModel?.setChooseImageUri(
                            CommonUtils.instance.copyUriToTempFile(context, uri)
                        )
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The post is stored under the key boardPostInfo, which showPostInfo and submitPost read
         * back. Its postId decides whether submitting edits an existing post or creates a new one.
         */
        fun newInstance(boardPostInfo: BoardPostInfo): BoardPostFragment {
            return BoardPostFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("boardPostInfo", boardPostInfo)
                }
            }
        }

        /**
         * 顯示文章內容
         */
        private fun showPostInfo(this_: BoardPostFragment) {
            // 資料初始化
            val item = this_.arguments?.getSerializable("boardPostInfo") as? BoardPostInfo
            // Without a post argument, the body container keeps its layout state and no card click
            // is set. With one, its title, content and counts fill the card.
            if(item != null){
                // 顯示文章主體
                this_.binding?.bodyContainer?.visibility = View.VISIBLE
                // DATA BINDING
                this_.binding?.let { binding ->
                    binding.labelText.text =  item.title
                    binding.contentText.text = item.content
                    // 評論人數，喜歡人數，查看人數
                    binding.replyCountText.text = item.replyCount.toString()
                    binding.likeCountText.text = item.likeCount.toString()
                    binding.visitCountText.text = item.visitCount.toString()
                }
                // 尋找文章照片
                CommonUtils.instance.extractImgurUrls(item.content)?.takeIf { it.isNotEmpty() }
                    ?.let { imgurLinks ->
                        Picasso.get().load(imgurLinks.first())
                            .into(object : Target {
                                // Only the first URL returned by extractImgurUrls is loaded, into
                                // photoImage. A failed load leaves the image as it was.
                                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                                    this_.binding?.photoImage?.setImageBitmap(bitmap)
                                }

                                override fun onBitmapFailed(
                                    e: Exception?,
                                    errorDrawable: Drawable?
                                ) {
                                }

                                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                                }
                            }.also { this_.photoTarget = it })
                    }
                // Tapping the card passes this post to mainScreen's openPostDetail through
                // openPostImage.
                this_.binding?.cardView?.setOnClickListener { openPostImage(item, it) }
            }
        }

        private fun openPostImage(boardPostInfo: BoardPostInfo, v: View) {
            MainApplication.instance.mainScreen?.openPostDetail(boardPostInfo)
        }
        /**
         * 提交文章內容
         */
        private fun submitPost(this_: BoardPostFragment, v: View) {
            (this_.binding?.categorySpinner?.selectedView as? TextView)?.let { selectedView ->
                val binding = this_.binding
                // The board value is looked up by the spinner's displayed text, so only a name
                // that is a key in boardMap yields a board.
                val boardTitle: String? =
                    binding?.viewModel?.boardMap?.value?.get(selectedView.text.toString())
                // The title is trimmed before it is checked and sent, but the content is not. A
                // title of abc surrounded by spaces counts as 3 characters and fails the
                // 5-character minimum.
                val title: String = binding?.titleEdit?.text?.trim().toString()
                val content: String = binding?.contentEdit?.text.toString()

                // The checks run in order, and only the first failing one shows its toast; nothing
                // is sent unless all of them pass.
                when {
                    boardTitle.isNullOrEmpty() -> {
                        MainApplication.instance.mainScreen?.showToast("請選擇看版")
                    }
                    title.isEmpty() -> {
                        MainApplication.instance.mainScreen?.showToast("文章標題不能為空白唷")
                    }
                    title.length < 5 -> {
                        MainApplication.instance.mainScreen?.showToast(
                            "文章標題字數限制5~30字"
                        )
                    }
                    content.isEmpty() -> {
                        MainApplication.instance.mainScreen?.showToast("文章內容不能為空白唷")
                    }
                    content.length < 10->{
                        MainApplication.instance.mainScreen?.showToast(
                            "文章內容字數限制10~10000字"
                        )
                    }
                    else -> {
                        val item = this_.arguments?.getSerializable("boardPostInfo") as? BoardPostInfo
                        val postId = item?.postId
                        // 判定是新文章或編輯文章功能
                        if (!postId.isNullOrBlank()) {
                            MainApplication.instance.mainScreen?.editBoardPost(
                                boardTitle,
                                title,
                                content,
                                postId
                            )
                        } else {
                            MainApplication.instance.mainScreen?.createBoardPost(boardTitle, title, content)
                        }
                    }
                }
            }
        }

        /**
         * The camera icon uses this to close the fragment through mainScreen; the clicked view is
         * not used.
         */
        private fun openLoginPage(this_: BoardPostFragment, v: View) {
            MainApplication.instance.mainScreen?.removeFragment(this_)
        }

        private fun pickImage(this_: BoardPostFragment, v: View) {
            // Below Android 10 the picker opens on this tap only if both storage permissions are
            // already granted; otherwise they are just requested. The document picker itself needs
            // none. The chooser asks for openable image documents, and the result comes back
            // through onActivityResult under imageRequestCode.
            val isAllow = this_.requestPermissionsIfNeeded(
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) listOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) else listOf(), this_.permissionRequestCode
            )
            if (isAllow) {
                val intent = Intent()
                //指定上傳的檔案為image類別
                intent.type = "image/*"
                intent.action = Intent.ACTION_OPEN_DOCUMENT
                //支持可被打開的圖像
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                this_.startActivityForResult(
                    Intent.createChooser(intent, "Select Image"),
                    this_.imageRequestCode
                )
            }
        }

        /**
         * Handles the shared close event by closing this fragment through mainScreen; the event
         * value is not used.
         */
        private fun onLoginRequested(this_: BoardPostFragment, it: Any?) {
            MainApplication.instance.mainScreen?.removeFragment(this_)
        }
        /**
         * APP STYLE 變化監聽
         */
        private fun onStyleChanged(this_: BoardPostFragment, it: Any?) {
            // 當收到樣式更新事件時重新應用主題
            this_.applyThemeColors()
        }
    }
}
