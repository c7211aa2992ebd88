/*
 * Shows a bottom-anchored dialog that offers four actions on one article section: add to
 * favorites, share as text, copy to the clipboard and queue for speech playback. newInstance
 * writes the arguments, and onViewCreated reads them. There, bindArticleClicks finds the section
 * by pCode and number and wires each row, and applyStyleColors tints the rows from the shared
 * style view model, tinting again on each theme change. Share and copy build the same text through
 * ShareTextBuilder. Favorites and listen branch on the current user type and pass the work to
 * MainApplication.mainScreen or the shared speech view model. The binding exists only between
 * onCreateView and onDestroyView, so every access goes through the nullable getBindingOf.
 */
package com.lornemex.campus.lite.main.article.share

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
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
import com.lornemex.campus.lite.binding.ArticleFunctionListDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.SpeechShareViewModel
import com.lornemex.campus.lite.main.act.feature.MissionViewModel
import com.lornemex.campus.lite.main.act.mark.MarkType
import com.lornemex.campus.lite.model.ArticleSpeechData
import com.lornemex.campus.lite.model.SpeechData
import com.lornemex.campus.lite.model.SpeechDataListInfo
import com.lornemex.campus.lite.model.api.request.BookMarkAddBean
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.model2.Section
import com.lornemex.campus.lite.repository.ReferenceFactory
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.share.ArticleFormatter
import com.lornemex.campus.lite.share.ShareTextBuilder
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Create it through newInstance so the arguments bundle holds the keys read later; with no
 * arguments, bindArticleClicks attaches no click listeners.
 */
class ArticleShareDialogFragment: DialogFragment() {
    /**
     * sharedViewModel scopes both view models to the host activity, so theme and speech state are
     * shared with the activity and its other fragments.
     */
    private val styleViewModel by sharedViewModel<MainStyleShareViewModel>()
    private val speechViewModel by sharedViewModel<SpeechShareViewModel>()

    /**
     * Cleared in onDestroyView; network callbacks that arrive after that see null and skip their
     * view updates.
     */
    private var binding: ArticleFunctionListDialogBinding? = null

    /**
     * Assigned in onCreateDialog, which DialogFragment calls before onCreateView.
     */
    private lateinit var functionListDialog: Dialog
    private var favoriteRetried = false

    companion object {

        /**
         * These key strings must match the ones read in bindArticleClicks and onListenClicked.
         */
        fun newInstance(
            pCode: String,
            objectType: String,
            number: String,
            articleSpeechData: ArticleSpeechData
        ): ArticleShareDialogFragment {
            val dialogFragment = ArticleShareDialogFragment()
            val args = Bundle()
            args.putString("pCode", pCode)
            args.putString("objectType", objectType)
            args.putString("number", number)
            args.putSerializable("articleSpeechData", articleSpeechData)
            dialogFragment.arguments = args
            return dialogFragment
        }
    }

    private fun observeStyleChanges() {
        // Bound to viewLifecycleOwner so the observer stops with the view; each emission ignores
        // its value and runs the full tint pass again.
        styleViewModel.themeChannel.observe(viewLifecycleOwner) {
            applyStyleColors()
        }
    }

    private fun getBindingOf(): ArticleFunctionListDialogBinding? {
        return binding
    }

    /**
     * Only a GradientDrawable background is recolored; any other drawable keeps its own color. The
     * speech row has no separator, so its block ends at the text.
     */
    private fun applyStyleColors() {
        val background = getBindingOf()?.functionLayout?.background
        if (background is GradientDrawable) {
            background.setColor(styleViewModel.globalAlertBackgroundColor)
        }

        getBindingOf()?.favoriteIcon?.let {
            ImageViewCompat.setImageTintList(
                it,
                ColorStateList.valueOf(styleViewModel.globalTextColor)
            )
        }
        getBindingOf()?.favoriteText?.setTextColor(styleViewModel.globalTextColor)
        getBindingOf()?.favoriteSeparator?.setBackgroundColor(styleViewModel.globalSeparatorColor)

        getBindingOf()?.shareIcon?.let {
            ImageViewCompat.setImageTintList(
                it,
                ColorStateList.valueOf(styleViewModel.globalTextColor)
            )
        }
        getBindingOf()?.shareText?.setTextColor(styleViewModel.globalTextColor)
        getBindingOf()?.shareSeparator?.setBackgroundColor(styleViewModel.globalSeparatorColor)

        getBindingOf()?.copyIcon?.let {
            ImageViewCompat.setImageTintList(
                it,
                ColorStateList.valueOf(styleViewModel.globalTextColor)
            )
        }
        getBindingOf()?.copyText?.setTextColor(styleViewModel.globalTextColor)
        getBindingOf()?.copySeparator?.setBackgroundColor(styleViewModel.globalSeparatorColor)

        getBindingOf()?.toSpeechIcon?.let {
            ImageViewCompat.setImageTintList(
                it,
                ColorStateList.valueOf(styleViewModel.globalTextColor)
            )
        }
        getBindingOf()?.toSpeechText?.setTextColor(styleViewModel.globalTextColor)
    }

    /**
     * Builds a plain-text ACTION_SEND intent carrying the same text that onCopyClicked puts on the
     * clipboard, and starts it directly without wrapping it in a chooser.
     */
    private fun shareArticle(article: Section) {
        val intent = Intent()

        intent.action = Intent.ACTION_SEND

        val articleFormatter = ArticleFormatter()
        // Null tags become an empty list, so the formatter always receives a list.
        val articleTags = articleFormatter.joinArticleText(article.tags?.toList() ?: arrayListOf())

        // A missing act, or no first article, yields an empty slug, and the share
        // still goes ahead.
        val slug = article.articles?.firstOrNull()?.slug ?: ""
        intent.putExtra(
            Intent.EXTRA_TEXT, ShareTextBuilder().getArticleShareText(
                slug,
                article.heading, article.code, articleTags

            )
        )

        intent.type = "text/plain"

        startActivity(intent)
    }

    /**
     * Only logged-in users get past the first check; everyone else sees the failure toast. Guests
     * close both dialogs, FreeMember posts a bookmark request, and the listed paid tiers hand the
     * same three values to mainScreen.showAddToFolder. Any other user type does nothing.
     */
    private fun addToFavorites(pCode: String, objectType: String, number: String) {

        if (MainApplication.mainScreen?.isLoggedIn() == true) {
            val userType = UserTypeUtil.getUserType()

            when(userType) {
                UserTypeUtil.UserTypeEnum.Guest -> {
                    dismiss()
                    MainApplication.mainScreen?.dismissDialog()
                }
                UserTypeUtil.UserTypeEnum.FreeMember -> {
                    // The mark type is always the Article code.
                    val item = BookMarkAddBean(
                        pCode = pCode,
                        objType = objectType,
                        number = number,
                        tempKey = MarkType.Article.code
                    )

                    // Every callback hides the progress bar first. On error the dialog stays open,
                    // so the user can tap the row again; only onSuccess shows the menu and
                    // dismisses.
                    val callback = object : ResultCallback<Any> {
                        override fun onSuccess(result: Any?) {
                            getBindingOf()?.progressBar?.visibility = View.GONE
                            MainApplication.mainScreen?.showHeartToast()
                            dismissAllowingStateLoss()
                        }

                        override fun onError(error: Throwable) {
                            getBindingOf()?.progressBar?.visibility = View.GONE

                            MainApplication.mainScreen?.showToast(context?.getString(R.string.favorite_item_add_folder_fail))
                        }

                        override fun onStatus(status: Int, message: String?, isFinish: Boolean) {
                            getBindingOf()?.progressBar?.visibility = View.GONE

                            // Status 999 repeats the request once per tap while the dialog is attached
                            if (status == 999 && isAdded && !favoriteRetried) {
                                favoriteRetried = true
                                addToFavorites(pCode, objectType, number)
                            } else {
                                // A null or empty server message falls back to the generic failure
                                // string.
                                MainApplication.mainScreen?.showToast(if (message.isNullOrEmpty()) context?.getString(R.string.favorite_item_add_folder_fail) else message)
                            }
                        }
                    }

                    // Shown before the request starts so that whichever callback fires has
                    // something to hide.
                    getBindingOf()?.progressBar?.visibility = View.VISIBLE

                    // A new ServiceFactory is built for each request from the fragment's context.
                    ServiceFactory(requireContext()).createBookMarkRepository().addBookMark(item, callback)
                }

                UserTypeUtil.UserTypeEnum.TrialMember,
                UserTypeUtil.UserTypeEnum.LearningSubscriber,
                UserTypeUtil.UserTypeEnum.EfficientSubscriber,
                UserTypeUtil.UserTypeEnum.ProSubscriber ,
                UserTypeUtil.UserTypeEnum.VipSubscriber  -> {

                    dismiss()
                    MainApplication.mainScreen?.showAddToFolder(pCode, objectType, number)
                }
                else -> {

                }
            }
        } else {
            MainApplication.mainScreen?.showToast(context?.getString(R.string.favorite_item_add_folder_fail))
        }

    }

    /**
     * Treats pCode as the article slug, keeps the sections whose number equals the argument and
     * uses the first one. The rows get listeners only when this lookup yields a list, so without
     * arguments or a found article the rows do nothing. Favorite receives the raw strings; the
     * other rows receive the Section.
     */
    private fun bindArticleClicks() {
        val args = arguments
        if (args != null) {
            val pCode = args.getString("pCode") ?: ""
            val objectType = args.getString("objectType") ?: ""
            val number = args.getString("number") ?: ""

            val ref = ReferenceFactory.instance.createActRepository()

            val article = ref.findActByPCode(pCode)

            val sections = article?.sections?.filter {
                it.heading == number
            }

            if (sections != null) {
                val section = sections.firstOrNull()
                if (section != null) {
                    getBindingOf()?.favoriteItem?.setOnClickListener { onFavoriteClicked(pCode, objectType, number, it) }
                    getBindingOf()?.shareItem?.setOnClickListener { onShareClicked(section, it) }
                    getBindingOf()?.copyItem?.setOnClickListener { onCopyClicked(section, it) }
                    getBindingOf()?.toSpeechItem?.setOnClickListener { onListenClicked(section, it) }
                }
            }
        }
    }

    /**
     * Guest, FreeMember and EfficientSubscriber only dismiss and call showNetworkError with a
     * tip-type name. The other listed tiers build a speech queue. The queue comes from the
     * argument's articleQueryList when it is non-empty, and otherwise from the sections of this
     * section's own attachment.
     */
    private fun onListenClicked(article: Section, view: View) {

        val userType = UserTypeUtil.getUserType()

        when(userType) {
            UserTypeUtil.UserTypeEnum.Guest,
            UserTypeUtil.UserTypeEnum.FreeMember,
            UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                dismiss()

                MainApplication.mainScreen?.showNetworkError(MissionViewModel.TipType.聽法條.name)
            }
            UserTypeUtil.UserTypeEnum.TrialMember,
            UserTypeUtil.UserTypeEnum.LearningSubscriber,
            UserTypeUtil.UserTypeEnum.ProSubscriber,
            UserTypeUtil.UserTypeEnum.VipSubscriber-> {

                val articleSpeechData = arguments?.getSerializable("articleSpeechData") as? ArticleSpeechData?

                if(articleSpeechData != null && !articleSpeechData.articleQueryList.isEmpty()) {
                    val ref = ReferenceFactory.instance.createRelateActRepository()

                    // An entry matches on number and on the attachment title equal to its pCode;
                    // with no match the result is -1. For example, with entries (A,1), (A,2),
                    // (B,7) and a section numbered 2 whose attachment title is A, startIndex is 1.
                    val startIndex = articleSpeechData.articleQueryList.indexOfFirst {
                        it.number == article.heading && it.pCode == article.articles?.firstOrNull()?.title
                    }

                    var queueStartIndex = 0
                    val speechDataList =  ArrayList<SpeechData>()
                    for ((index, data) in articleSpeechData.articleQueryList.withIndex()) {
                        // Each entry is resolved through the section reference; entries with no
                        // match are left out of the queue.
                        val relateInformation = ref.findRelateByNumber(pCode = data.pCode, number = data.number)

                        if(relateInformation != null) {
                            if (index == startIndex) queueStartIndex = speechDataList.size
                            val slug = relateInformation.articles?.firstOrNull()?.slug ?: ""
                            // The slug fills the first slot and the number the second, so number
                            // "7" appears after the slug inside the fixed pattern; the attachment
                            // branch builds ids the same way.
                            val id = "%s 第%s條".format(slug, data.number)

                            // The title flag is true here and false in the attachment branch
                            // below.
                            val title = ArticleFormatter().buildArticleTitle(true, articleEntity = relateInformation)

                            val articleFormatter = ArticleFormatter()

                            val articleTags = relateInformation.tags?.toList() ?: arrayListOf()

                            val tags =
                                articleFormatter.joinArticleText(articleTags)

                            speechDataList.add(SpeechData(id, title, tags, slug))
                        }
                    }

                    // Only a non-empty queue is posted; the view model receives the start index
                    // together with the items.
                    if(speechDataList.isNotEmpty()) {
                        speechViewModel.setSpeakGoData(SpeechDataListInfo(queueStartIndex, speechDataList))

                        dismiss()
                    }


                } else {
                    val attachment = article.articles?.firstOrNull()

                    if(attachment != null) {
                        // indexOf matches by equality. A section third in its attachment starts at
                        // 2, and a null sections list gives start 0 with an empty queue.
                        val startIndex = attachment.sections?.indexOf(article) ?: 0
                        val sections = attachment.sections?.map {
                            val id = "%s 第%s條".format(attachment.slug, it.heading)

                            val title = ArticleFormatter().buildArticleTitle(false, articleEntity = it)

                            val articleFormatter = ArticleFormatter()

                            val articleTags = it.tags?.toList() ?: arrayListOf()

                            val tags =
                                articleFormatter.joinArticleText(articleTags)

                            SpeechData(id, title, tags, attachment.slug)
                        }?.toList() ?: arrayListOf()

                        speechViewModel.setSpeakGoData(SpeechDataListInfo(startIndex, sections))
                    }
                }

                // Runs for every listen tier whichever source built the queue, so the dialog
                // always closes here.
                dismiss()
            }
            else -> {

            }
        }

    }

    private fun onFavoriteClicked(pCode: String, objectType: String, number: String, view: View) {
        favoriteRetried = false
        addToFavorites(pCode, objectType, number)
    }

    private fun onShareClicked(article: Section, view: View) {
        shareArticle(article)
        dismiss()
    }

    /**
     * Builds the same text as shareArticle and places it on the clipboard as plain text with the
     * label "attach". Then it shows a confirmation toast and dismisses.
     */
    private fun onCopyClicked(article: Section, view: View) {

        val articleFormatter = ArticleFormatter()

        val articleTags = articleFormatter.joinArticleText(article.tags?.toList() ?: arrayListOf())

        val slug = article.articles?.firstOrNull()?.slug ?: ""

        val text = ShareTextBuilder().getArticleShareText(
            slug,
            article.heading, article.code, articleTags
        )

        // Cast to a nullable type, so if the service is absent, setPrimaryClip is skipped and the
        // toast still appears.
        val clipboard: ClipboardManager? =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

        val clip = ClipData.newPlainText("attach", text)
        clipboard?.setPrimaryClip(clip)

        MainApplication.mainScreen?.showToast("複製完成")

        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because DialogFragment adds the returned root to the dialog
        // itself.
        binding = ArticleFunctionListDialogBinding.inflate(inflater, container, false)
        return getBindingOf()?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Order: wire the clicks, paint the current theme once, then observe later theme changes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindArticleClicks()
        applyStyleColors()
        observeStyleChanges()
    }

    /**
     * Uses a custom style and a transparent window background, so only the layout's own
     * GradientDrawable shows. Gravity pins it to the bottom of the screen, and a custom style
     * supplies the enter and exit animations.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        functionListDialog = Dialog(requireContext(), R.style.functionListDialog)
        functionListDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        functionListDialog.window?.setWindowAnimations(
            R.style.functionDialogFragmentAnim
        )
        functionListDialog.window?.setGravity(Gravity.BOTTOM)
        return functionListDialog
    }
}
