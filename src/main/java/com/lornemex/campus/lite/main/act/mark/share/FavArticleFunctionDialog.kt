/*
 * Shows a bottom-anchored dialog with share, copy and listen actions for one numbered section of a
 * stored article. The caller builds it through newInstance, which packs every input into the
 * arguments bundle. onViewCreated wires the three click handlers from those arguments, paints the
 * views with the current theme colours and then keeps repainting them on each theme change. Share
 * and copy send the same composed text out, either to a send intent or to the clipboard. Listen
 * turns the bundled query list into speech entries and hands them to an activity-scoped view
 * model.
 */
package com.lornemex.campus.lite.main.act.mark.share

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
import com.lornemex.campus.lite.binding.FavArticleFunctionDialogBinding
import com.lornemex.campus.lite.share.ArticleFormatter
import com.lornemex.campus.lite.share.ShareTextBuilder
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.SpeechShareViewModel
import com.lornemex.campus.lite.main.act.feature.MissionViewModel
import com.lornemex.campus.lite.model.ArticleSpeechData
import com.lornemex.campus.lite.model.SpeechData
import com.lornemex.campus.lite.model.SpeechDataListInfo
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.model2.Section
import com.lornemex.campus.lite.repository.ReferenceFactory

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FavArticleFunctionDialog : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a safe call and
     * does nothing while no view exists.
     */
    private var binding: FavArticleFunctionDialogBinding? = null
    /**
     * Assigned only in onCreateDialog; being lateinit, reading it before that call throws.
     */
    private lateinit var functionListDialog: Dialog
    /**
     * Both view models come from sharedViewModel, so they are shared with the host activity rather
     * than owned by this dialog.
     */
    private val mainStyleViewModel: MainStyleShareViewModel by sharedViewModel()
    private val speechShareViewModel: SpeechShareViewModel by sharedViewModel()

    /**
     * Tied to viewLifecycleOwner so the observer is dropped with the view, and each emission
     * simply reapplies all colours.
     */
    private fun observeThemeChanges() {
        mainStyleViewModel.themeChannel.observe(viewLifecycleOwner, { applyThemeColors() })
    }

    private fun applyThemeColors() {
        (binding?.favArticleFunctionLayout?.background as? GradientDrawable)?.setColor(mainStyleViewModel.globalAlertBackgroundColor)
        binding?.shareIcon?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(mainStyleViewModel.globalTextColor)) }
        binding?.shareText?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.shareSeparator?.setBackgroundColor(mainStyleViewModel.globalSeparatorColor)
        binding?.copyIcon?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(mainStyleViewModel.globalTextColor)) }
        binding?.copyText?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.copySeparator?.setBackgroundColor(mainStyleViewModel.globalSeparatorColor)
        binding?.toSpeechIcon?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(mainStyleViewModel.globalTextColor)) }
        binding?.toSpeechText?.setTextColor(mainStyleViewModel.globalTextColor)
    }

    /**
     * The text is built from the section's joined tags, the first article's slug (empty when
     * missing), the section number and code, and is sent as plain text with ACTION_SEND.
     */
    private fun shareArticle(article: Section) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        // Null tags become an empty list, so the formatter always gets a list.
        val formattedArticle = ArticleFormatter().joinArticleText(article.tags?.toList() ?: arrayListOf())
        val articleDto = article.articles?.firstOrNull()?.slug ?: ""
        val shareText = ShareTextBuilder().getArticleShareText(articleDto, article.heading, article.code, formattedArticle)
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        sendIntent.type = "text/plain"
        startActivity(sendIntent)
    }

    /**
     * If there are no arguments, the article is not found or no section matches the number, no
     * listeners are set and tapping the rows does nothing.
     */
    private fun bindArticleActions() {
        arguments?.let { bundle ->
            val folderName = bundle.getString("folderName") ?: ""
            val pocde = bundle.getString("pCode") ?: ""
            val number = bundle.getString("number") ?: ""
            val objectType = bundle.getString("objectType") ?: ""
            val article = ReferenceFactory.createActRepository().findActByPCode(pocde)
            val sections = article?.sections?.filter { it.heading == number }
            // Inside apply the section is the receiver. The local number from the bundle shadows
            // the section's own number, but the filter makes the two equal.
            sections?.get(0)?.apply {
                binding?.shareItem?.setOnClickListener {
                    shareArticle(this)
                    dismiss()
                }
                // Builds the same text as shareArticle, stores it on the clipboard and then shows
                // the toast. The toast also appears when no clipboard service is returned.
                binding?.copyItem?.setOnClickListener {
                    val formattedArticle = ArticleFormatter().joinArticleText(tags?.toList() ?: arrayListOf())
                    val articleDto = articles?.firstOrNull()?.slug ?: ""
                    val shareText = ShareTextBuilder().getArticleShareText(articleDto, number, code, formattedArticle)
                    context?.getSystemService(Context.CLIPBOARD_SERVICE)?.let {
                        val clipboard = it as ClipboardManager
                        val clip = ClipData.newPlainText("attach", shareText)
                        clipboard.setPrimaryClip(clip)
                    }
                    MainApplication.mainScreen?.showToast("複製完成")
                    dismiss()
                }
                // Created once per binding and reused by every tap on the listen row.
                val repository = ReferenceFactory.createRelateActRepository()
                binding?.toSpeechItem?.setOnClickListener {
                    // Guest, free and efficient-subscriber users get the dialog closed and a tip
                    // shown. The four paid or trial types go on to build speech data, and any
                    // other type does nothing.
                    when(UserTypeUtil.getUserType()) {
                        UserTypeUtil.UserTypeEnum.Guest,
                        UserTypeUtil.UserTypeEnum.FreeMember,
                        UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                            dismiss()
                            MainApplication.mainScreen?.showNetworkError(MissionViewModel.TipType.聽法條.name)
                        }
                        UserTypeUtil.UserTypeEnum.TrialMember,
                        UserTypeUtil.UserTypeEnum.LearningSubscriber,
                        UserTypeUtil.UserTypeEnum.ProSubscriber,
                        UserTypeUtil.UserTypeEnum.VipSubscriber -> {
                            // When the bundled data is missing or of another type, the tap returns
                            // early and the dialog stays open.
                            val articleSpeechData = bundle.getSerializable("articleSpeechData") as? ArticleSpeechData ?: return@setOnClickListener
                            val speechDataList = ArrayList<SpeechData>()
                            var queueStartIndex = 0

                            articleSpeechData.articleQueryList.forEachIndexed { index, it ->
                                // Queries whose related section cannot be found are skipped, so
                                // the list can be shorter than articleQueryList.
                                val relationSection = repository.findRelateByNumber(it.pCode, it.number) ?: return@forEachIndexed
                                if (index == articleSpeechData.startSpeakIndex) queueStartIndex = speechDataList.size
                                val articleDto = relationSection.articles?.get(0)?.slug ?: ""
                                // For example, slug "X" and number "12" give "X 第12條".
                                val title = String.format("%s 第%s條", articleDto, it.number)
                                val result = ArticleFormatter().buildArticleTitle(true, relationSection)
                                val formattedArticle = ArticleFormatter().joinArticleText(relationSection.tags?.toList() ?: arrayListOf())
                                speechDataList.add(SpeechData(
                                    title,
                                    result,
                                    formattedArticle,
                                    folderName
                                ))
                            }

                            // With no entries, nothing is published and the dialog stays open.
                            if (speechDataList.isNotEmpty()) {
                                val speechDataListInfo = SpeechDataListInfo(
                                    queueStartIndex,
                                    speechDataList
                                )
                                // Publishes the list with the start index to the activity-scoped
                                // view model for its observers.
                                speechShareViewModel.setSpeakGoData(speechDataListInfo)
                                dismiss()
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated without attaching, because the dialog fragment adds the root
        // view itself.
        binding = FavArticleFunctionDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handlers are bound before colouring. The colours are applied once directly and again
        // whenever the theme channel emits.
        bindArticleActions()
        applyThemeColors()
        observeThemeChanges()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A transparent window background lets the layout's own drawable show through, and the
        // bottom gravity pins the dialog to the screen's lower edge.
        functionListDialog = Dialog(requireContext(), R.style.functionListDialog)
        functionListDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        functionListDialog.window?.setWindowAnimations(R.style.functionDialogFragmentAnim)
        functionListDialog.window?.setGravity(Gravity.BOTTOM)
        return functionListDialog
    }

    companion object {
        /**
         * All values go into arguments so they survive fragment re-creation. The keys must match
         * the ones read in bindArticleActions.
         */
        fun newInstance(folderName: String, pCode: String, objectType: String, number: String, articleSpeechData: ArticleSpeechData): FavArticleFunctionDialog {
            return FavArticleFunctionDialog().apply {
                arguments = Bundle().apply {
                    putString("folderName", folderName)
                    putString("pCode", pCode)
                    putString("objectType", objectType)
                    putString("number", number)
                    putSerializable("articleSpeechData", articleSpeechData)
                }
            }
        }
    }
}
