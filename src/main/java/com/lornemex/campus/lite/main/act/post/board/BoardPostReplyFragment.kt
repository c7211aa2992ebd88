/*
 * Runs the screen for writing a reply to a board post: an edit text whose draft is kept after
 * leaving the screen, an image picker whose uploads become URLs in the text with inline previews,
 * and colors taken from a shared style view model. onCreateView builds a
 * CreateBoardPostReplyViewModel from the BoardPostInfo argument and stores it in the binding.
 * onViewCreated then wires clicks, restores the draft, applies colors and starts observers, in
 * that order. A picked image goes from onActivityResult through uploadImage to the
 * uploadedImageUrl observer, which puts the URL in at the cursor and calls loadInlineImages.
 * onDestroyView saves or clears the draft in a Paper book before dropping the binding.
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
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.CreateBoardPostReplyFragmentBinding
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.OuterLinkSpan
import com.lornemex.campus.lite.model.api.response.bean.BoardPostInfo
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.CommonUtils
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.paperdb.Paper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BoardPostReplyFragment : Fragment() {

    /**
     * Set in onCreateView and cleared at the end of onDestroyView, so every access goes through
     * safe calls; image and observer callbacks that arrive after the view is gone do nothing.
     */
    private var binding: CreateBoardPostReplyFragmentBinding?=null

    private val mainStyleShareViewModel : MainStyleShareViewModel by sharedViewModel()
    private val boardPostShareViewModel: BoardPostShareViewModel by sharedViewModel()

    /**
     * The two request codes keep the permission request and the image picker result apart; only
     * imageRequestCode is checked in onActivityResult.
     */
    private val permissionRequestCode = 1
    private val imageRequestCode = 2021

    // Holds each inline preview target until its load finishes, since Picasso keeps targets weakly.
    private val inlineImageTargets = mutableSetOf<Target>()

    /**
     * Returns true only when every listed permission is already granted. Otherwise it asks for
     * just the missing ones and returns false, so the caller does not open the picker on that tap
     * and the user must tap again after granting.
     */
    private fun requestMissingPermissions(permissions: List<String>, requestCode: Int): Boolean {
        val missingPermissions = permissions.filter {
            ContextCompat.checkSelfPermission(requireActivity(), it) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()
        if (missingPermissions.isNotEmpty()) {
            requestPermissions( missingPermissions, requestCode)
            return false
        } else {
            return true
        }
    }

    /**
     * Hands this fragment to the main screen's removeFragment; used both by the sendIcon click and
     * after a successful reply.
     */
    private fun showAccountDialog(){
        (MainApplication.instance.mainScreen)?.removeFragment(this)
    }

    /**
     * Must run after onCreateView has set binding.viewModel, because the draft restore and the
     * click handlers read it.
     */
    private fun initViews(){

        // The close icon drawable depends on the user type: Guest and FreeMember get one resource,
        // every subscriber or trial type gets the other.
        when(UserTypeUtil.getUserType()){
            UserTypeUtil.UserTypeEnum.Guest,UserTypeUtil.UserTypeEnum.FreeMember -> {
                binding?.closeIcon?.setImageResource(R.drawable.ic_close_2_ce5_48)
            }

            UserTypeUtil.UserTypeEnum.ProSubscriber,
            UserTypeUtil.UserTypeEnum.VipSubscriber,
            UserTypeUtil.UserTypeEnum.TrialMember,
            UserTypeUtil.UserTypeEnum.LearningSubscriber,
            UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                binding?.closeIcon?.setImageResource(R.drawable.ic_close_2_dc3_48)
            }
        }

        binding?.nameText?.setOnClickListener {

            // Posts only while isSubmitting is false and sets it to true first, so repeated taps
            // do not start a second post until the flag is false again.
            if(binding?.viewModel?.isSubmitting == false){
                binding?.viewModel?.isSubmitting = true
                binding?.viewModel?.postReply(binding?.replyEditText?.text.toString())
            }
        }

        binding?.sendIcon?.setOnClickListener {
            showAccountDialog()
        }

        MainApplication.instance.mainScreen?.showToast("提示：點擊返回將自動儲存內容")

        //讀取草稿
        val boardReplyDraftInfo = Paper.book(DataType.BoardPostReplyInfo.name).read<String>(PrefKey.boardPostReplyContent.name,null)
        if(boardReplyDraftInfo != null){
            binding?.replyEditText?.setText(boardReplyDraftInfo)
        }

        // Saved image URLs go back into the view model before loadInlineImages, because previews
        // are drawn only for URLs held in imageUrls that also appear in the text.
        val boardReplyImageList = Paper.book(DataType.BoardPostReplyInfo.name).read<List<String>>(PrefKey.boardPostReplyImageList.name,null)
        if(boardReplyImageList != null){
            binding?.viewModel?.imageUrls?.addAll(boardReplyImageList)
            loadInlineImages()
        }


        binding?.avatarIcon?.setOnClickListener {

            // Below Android 10 the picker opens on this tap only when both storage permissions are
            // already granted; the document picker itself needs none.
            val permissions = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE) else listOf()

            if (requestMissingPermissions(permissions, permissionRequestCode)) {

                val intent = Intent()
                intent.type = "image/*"
                // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits the chooser to images that
                // can be opened as a stream, which copyUriToTempFile later reads.
                intent.action = Intent.ACTION_OPEN_DOCUMENT
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                startActivityForResult(Intent.createChooser(intent,"Select Image"),imageRequestCode)
            }
        }
    }


    private fun observeViewModel(){

        binding?.viewModel?.let { viewModel ->

            bindVisibility(viewModel.uploading, binding?.progressBar)



            // A non-empty message from the view model is shown as is; null or empty falls back to
            // the internet_error string, shown only while the fragment still has a context.
            observe(viewModel.errorMessage) { errorMessage ->
                if(errorMessage.isNullOrEmpty() == false){
                    MainApplication.instance.mainScreen?.showToast(errorMessage)
                }else{
                    if(context != null)
                        MainApplication.instance.mainScreen?.showToast(context?.getString(R.string.internet_error))
                }
            }

            // On success the shared board view model's refreshEvent gets the value so another
            // screen can refresh, then a toast is shown and showAccountDialog runs.
            observe(viewModel.replySuccess) { success ->

                //通知主題更新
                boardPostShareViewModel.refreshEvent.value = success

                //回覆成功
                MainApplication.instance.mainScreen?.showToast("送出成功")

                showAccountDialog()

            }

            // Inserts the uploaded URL at the cursor with newlines around it and a trailing space.
            // Example: text "ab|cd" with the cursor after "ab" and URL u gives "ab\nu \ncd"; with
            // nothing after the cursor it gives "ab\nu ", and with empty text just "u ".
            observe(viewModel.uploadedImageUrl) { url ->

                if(url != null){
                    val replyEditText = binding?.replyEditText
                    val cursorSelectionEnd = replyEditText?.selectionEnd ?: 0
                    val replyText = replyEditText?.text
                    val currentCursorPreviousText = replyText?.subSequence(0,cursorSelectionEnd)?.toString()
                    val currentCursorBackText = replyText?.subSequence(cursorSelectionEnd,replyText.length)?.toString()

                    val finalText: String
                    if (!currentCursorPreviousText.isNullOrEmpty() && !currentCursorBackText.isNullOrEmpty()) {
                        finalText = String.format("%s\n%s \n%s", currentCursorPreviousText, url, currentCursorBackText)
                    } else if (!currentCursorPreviousText.isNullOrEmpty() && currentCursorBackText.isNullOrEmpty()) {
                        finalText = String.format("%s\n%s ", currentCursorPreviousText, url)
                    } else if (currentCursorPreviousText.isNullOrEmpty() && !currentCursorBackText.isNullOrEmpty()) {
                        finalText = String.format("%s \n%s", url, currentCursorBackText)
                    } else { // currentCursorPreviousText is empty && currentCursorBackText is empty
                        finalText = String.format("%s ", url)

                    }
                    // setText replaces all existing spans, so loadInlineImages runs next to
                    // rebuild previews for every URL, the new one included.
                    replyEditText?.setText(finalText)

                    loadInlineImages()
                }

            }
        }

    }

    private fun observeStyleChanges(){
        // Each theme emission reapplies all colors, keeping the screen in step with the shared
        // style view model while the view lifecycle is active.
        mainStyleShareViewModel.themeChannel.observe(viewLifecycleOwner,{
            applyThemeColors()
        })
    }


    /**
     * Only sets colors on views already inflated, so it is safe to call again on each theme
     * change; it reads the current values from mainStyleShareViewModel each time.
     */
    private fun applyThemeColors() {

        binding?.contentLayout?.setBackgroundColor(mainStyleShareViewModel.globalTextViewBackgroundColor)
        binding?.bottomLayout?.setBackgroundColor(mainStyleShareViewModel.globalBackgroundColor)

        binding?.sendIcon?.let {
            ImageViewCompat.setImageTintList(
                it,
                ColorStateList.valueOf(mainStyleShareViewModel.navigationTintColor)
            )
        }

        binding?.avatarIcon?.let {
            ImageViewCompat.setImageTintList(
                it,
                ColorStateList.valueOf(mainStyleShareViewModel.navigationTintColor)
            )
        }

        binding?.titleText?.setTextColor(mainStyleShareViewModel.navigationTintColor)
        binding?.nameText?.setTextColor(mainStyleShareViewModel.navigationTintColor)
        binding?.hintText?.setTextColor(mainStyleShareViewModel.globalTextColor)

        binding?.timeText?.setTextColor(mainStyleShareViewModel.globalTintColor)

        binding?.contentLayout?.setBackgroundColor(mainStyleShareViewModel.globalTextViewBackgroundColor)

        binding?.scrollView?.setBackgroundColor(mainStyleShareViewModel.globalTextViewBackgroundColor)

        binding?.submitLayout?.setBackgroundColor(mainStyleShareViewModel.globalTextViewBackgroundColor)

        binding?.replyEditText?.setBackgroundColor(mainStyleShareViewModel.globalTextViewBackgroundColor)
        binding?.replyEditText?.setTextColor(mainStyleShareViewModel.globalTextColor)
        binding?.replyEditText?.setHintTextColor(mainStyleShareViewModel.globalTintColor)

    }


    /**
     * Builds one SpannableString from the current text and, for each known URL found in it, loads
     * the image with Picasso and puts a square maxWidth by maxWidth preview over the character
     * right after the URL.
     */
    private fun loadInlineImages(){

        try {
            binding?.progressBar?.visibility = View.VISIBLE
            val currentContext = context ?: return
            val maxWidth = CommonUtils.getWidthByRatio(currentContext, 0.35f, 400)

            // Only picks the URLs to load; each image callback puts its spans on the field's text
            // as it is then, so text typed while the images load stays.
            val spannableString = SpannableString(binding?.replyEditText?.text ?: "")

            val matchUrlList = ArrayList<String>()

            binding?.viewModel?.imageUrls?.forEach {
                if(spannableString.contains(it)){
                    matchUrlList.add(it)
                }
            }

            matchUrlList.forEach { url ->
                Picasso.get().load(url)
                    .into(object :
                        Target {
                        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                            inlineImageTargets.remove(this)
                            binding?.progressBar?.visibility = View.GONE
                            context?.resources?.let {
                                // A URL no longer in the text gets no preview.
                                val currentText = binding?.replyEditText?.text ?: return@let
                                if (!currentText.contains(url)) return@let
                                val start = currentText.indexOf(url) + url.length
                                val drawable = BitmapDrawable(it, bitmap)
                                drawable.setBounds(
                                    0, 0,
                                    maxWidth,
                                    maxWidth
                                )

                                // Clamps the one-character range to the text length; if the URL
                                // ends the text, start and end both equal the length.
                                val safeStart = if (start <= currentText.length) start else currentText.length
                                val safeEnd = if ((start + 1) <= currentText.length) (start + 1) else currentText.length

                                currentText.setSpan(
                                    OuterLinkSpan(url),safeStart,
                                    safeEnd,
                                    0x00000021
                                )
                                // The ImageSpan covers the same character as the OuterLinkSpan, so
                                // the picture is drawn in place of that character while the link
                                // span keeps the URL.
                                currentText.setSpan(
                                    ImageSpan(
                                        drawable,
                                        ImageSpan.ALIGN_BASELINE
                                    ), safeStart,
                                    safeEnd,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )

                                binding?.replyEditText?.requestFocus()

                            }
                        }

                        // A failed load only hides the progress bar and shows a toast; the URL
                        // stays in the text as plain characters.
                        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                            inlineImageTargets.remove(this)
                            binding?.progressBar?.visibility = View.GONE
                            MainApplication.instance.mainScreen?.showToast("圖片預覽失敗")
                        }

                        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

                        }
                    }.also { inlineImageTargets.add(it) })
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // The view model is rebuilt on each view creation from two repositories and the
        // BoardPostInfo argument; the cast throws if the argument is missing, which newInstance
        // always supplies.
        binding = CreateBoardPostReplyFragmentBinding.inflate(inflater,container,false).also {
            it.viewModel = CreateBoardPostReplyViewModel(ServiceFactory(requireContext()).createPostRepository(),ServiceFactory(requireContext()).createImgurRepository(),
                arguments?.getSerializable("boardPostInfo") as BoardPostInfo)
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // A successful reply clears both draft keys. Otherwise non-empty text is saved along with
        // only those image URLs still present in it, while empty text leaves any earlier draft as
        // it was.
        if(binding?.viewModel?.replySuccess?.value == true){
            Paper.book(DataType.BoardPostReplyInfo.name).delete(PrefKey.boardPostReplyContent.name)
            Paper.book(DataType.BoardPostReplyInfo.name).delete(PrefKey.boardPostReplyImageList.name)
        }else{
            val inputText = binding?.replyEditText?.text

            if(!inputText.isNullOrEmpty()){
                val inputUrls = binding?.viewModel?.imageUrls?.filter {
                    inputText.contains(it)
                }?.toList() ?: ArrayList<String>()

                Paper.book(DataType.BoardPostReplyInfo.name).write(PrefKey.boardPostReplyContent.name,inputText.toString())
                Paper.book(DataType.BoardPostReplyInfo.name).write(PrefKey.boardPostReplyImageList.name,inputUrls)

                MainApplication.instance.mainScreen?.showToast("內容已儲存")
            }
        }

        // Cleared after the draft is saved because the save reads the edit text through the
        // binding.
        binding = null
    }

    /**
     * Colors are applied once right away and then again on each theme emission; observers start
     * last, after the draft text is restored.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        applyThemeColors()

        observeStyleChanges()

        observeViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores cancelled picks and results without a URI before checking the request code.
        if(resultCode == Activity.RESULT_OK) {
            val uri = data?.data ?: return

            if (requestCode == imageRequestCode) {
                try {
                    // Copies the picked URI to a temporary file and uploads it; the result comes
                    // back through the uploadedImageUrl observer. A SecurityException thrown while
                    // reading the URI is only printed.
                    binding?.viewModel?.uploadImage(CommonUtils.copyUriToTempFile(context, uri));
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }
            }
        }
    }



    companion object {

        /**
         * The only place that sets the "boardPostInfo" argument onCreateView depends on, so create
         * the fragment through this.
         */
        fun newInstance(boardPostInfo: BoardPostInfo): BoardPostReplyFragment {

            val args = Bundle()
            args.putSerializable("boardPostInfo",boardPostInfo)

            val fragment =
                BoardPostReplyFragment()
            fragment.arguments = args
            return fragment
        }

    }

}
