/*
 * Shows a bottom-anchored dialog that offers four actions on one reference (an interpretation,
 * precedent, resolution and the like): add to favorites, share as text, copy to the clipboard and
 * open its related acts. newInstance writes pCode, objectType and number; onViewCreated reads them.
 * Share and copy look the reference up in the local database and build its text through
 * ShareTextBuilder. Favorites follows ArticleShareDialogFragment with the reference's own mark
 * type. Related acts are read from the server detail and handed to MainApplication.mainScreen.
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
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.ReferenceFunctionListDialogBinding
import com.lornemex.campus.lite.share.ShareTextBuilder
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.mark.MarkType
import com.lornemex.campus.lite.model.api.request.BookMarkAddBean
import com.lornemex.campus.lite.model.api.request.bean.ReferenceDetail
import com.lornemex.campus.lite.model.api.response.ReferenceDetailResponse
import com.lornemex.campus.lite.model.api.response.bean.ReferenceRelateActData
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Every action reads its target from the arguments and reports results through
 * MainApplication.mainScreen; server callbacks that arrive after onDestroyView find binding null
 * and skip their progress-bar updates.
 */
class ReferenceShareDialog : DialogFragment() {
    /**
     * Shared with the hosting activity; supplies the colors used in applyStyleColors and the theme
     * notifications observed in onViewCreated.
     */
    private val styleViewModel by sharedViewModel<MainStyleShareViewModel>()

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through ?. or returns
     * early.
     */
    private var binding: ReferenceFunctionListDialogBinding? = null

    companion object {
        /**
         * The three keys must match the getters below; a key written under another name reads back
         * as an empty string.
         */
        fun newInstance(pCode: String, objectType: String, number: String): ReferenceShareDialog {
            val dialogFragment = ReferenceShareDialog()
            val args = Bundle()
            args.putString("pCode", pCode)
            args.putString("objectType", objectType)
            args.putString("number", number)
            dialogFragment.arguments = args
            return dialogFragment
        }
    }

    /**
     * Read from the arguments on every access; a missing value becomes an empty string, which is
     * passed unchanged into the database lookup and the server requests.
     */
    private val pCode get() = arguments?.getString("pCode") ?: ""
    private val objectType get() = arguments?.getString("objectType") ?: ""
    private val number get() = arguments?.getString("number") ?: ""

    /**
     * Recolors the panel and all four action rows from the style view model; it runs once on view
     * creation and again on every theme notification.
     */
    private fun applyStyleColors() {
        val b = binding ?: return
        val background = b.referenceFunctionLayout.background
        // Only a GradientDrawable background is recolored; any other background keeps its own
        // color.
        if (background is GradientDrawable) {
            background.setColor(styleViewModel.globalAlertBackgroundColor)
        }
        // Each Triple is one row, so icon, label and separator of the same row always get the same
        // treatment.
        listOf<Triple<ImageView, TextView, View>>(
            Triple(b.favoriteIcon, b.favoriteText, b.favoriteSeparator),
            Triple(b.shareIcon, b.shareText, b.shareSeparator),
            Triple(b.copyIcon, b.copyText, b.copySeparator),
            Triple(b.relateArticleIcon, b.relateArticleText, b.relateArticleSeparator)
        ).forEach { (icon, text, separator) ->
            ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(styleViewModel.globalTextColor))
            text.setTextColor(styleViewModel.globalTextColor)
            separator.setBackgroundColor(styleViewModel.globalSeparatorColor)
        }
    }

    /**
     * The local reference's share text, or null when it is not in the database.
     */
    private fun referenceText(): String? {
        // The lookup takes number, objectType and pCode in that order; a miss returns null and
        // ends both share and copy.
        val reference = ServiceFactory(requireContext()).createReferenceRepository()
            .findByNumberTypeAndPCode(number, objectType, pCode) ?: return null
        return ShareTextBuilder().getReferenceShareText(reference)
    }

    private fun onShareClicked() {
        // With no local reference the tap does nothing and the dialog stays open.
        val text = referenceText() ?: return
        // The text goes straight into an ACTION_SEND intent with type text/plain, and the dialog
        // closes only after the activity has been started.
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"
        startActivity(intent)
        dismiss()
    }

    private fun onCopyClicked() {
        val text = referenceText() ?: return
        // The clip carries the label "attach"; the toast and dismiss follow the copy.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        clipboard?.setPrimaryClip(ClipData.newPlainText("attach", text))
        MainApplication.mainScreen?.showToast("複製完成")
        dismiss()
    }

    /**
     * Same user-type branches as ArticleShareDialogFragment.addToFavorites; the mark type is the
     * one whose code equals pCode.
     */
    private fun onFavoriteClicked() {
        // A null mainScreen also fails this check, so the method returns without a request.
        if (MainApplication.mainScreen?.isLoggedIn() != true) {
            MainApplication.mainScreen?.showToast(context?.getString(R.string.favorite_item_add_folder_fail))
            return
        }
        when (UserTypeUtil.getUserType()) {
            // Guests get no bookmark: this dialog and the main screen's dialog are both closed.
            UserTypeUtil.UserTypeEnum.Guest -> {
                dismiss()
                MainApplication.mainScreen?.dismissDialog()
            }
            UserTypeUtil.UserTypeEnum.FreeMember -> {
                // find only returns a constant whose code equals pCode, and the fallback is pCode
                // itself, so tempKey equals pCode in both cases.
                val item = BookMarkAddBean(pCode = pCode, objType = objectType, number = number,
                    tempKey = MarkType.values().find { it.code == pCode }?.code ?: pCode)
                // Stays visible until one of the three callbacks hides it.
                binding?.progressBar?.visibility = View.VISIBLE
                ServiceFactory(requireContext()).createBookMarkRepository().addBookMark(item, object : ResultCallback<Any> {
                    override fun onSuccess(result: Any?) {
                        binding?.progressBar?.visibility = View.GONE
                        MainApplication.mainScreen?.showHeartToast()
                        // dismissAllowingStateLoss lets the dialog close even if the response
                        // arrives after the fragment's state was saved, where dismiss would throw.
                        dismissAllowingStateLoss()
                    }

                    override fun onError(error: Throwable) {
                        binding?.progressBar?.visibility = View.GONE
                        MainApplication.mainScreen?.showToast(context?.getString(R.string.favorite_item_add_folder_fail))
                    }

                    override fun onStatus(status: Int, message: String?, isFinish: Boolean) {
                        binding?.progressBar?.visibility = View.GONE
                        // Status 999 reruns the whole method, so login and user type are checked
                        // again and a new request is sent; each further 999 repeats this.
                        if (status == 999) {
                            onFavoriteClicked()
                        } else {
                            // An empty or null server message falls back to the add-to-folder
                            // failure text.
                            MainApplication.mainScreen?.showToast(if (message.isNullOrEmpty()) context?.getString(R.string.favorite_item_add_folder_fail) else message)
                        }
                    }
                })
            }
            // These user types choose a folder in showAddToFolder; no request is sent from this
            // dialog.
            UserTypeUtil.UserTypeEnum.TrialMember,
            UserTypeUtil.UserTypeEnum.LearningSubscriber,
            UserTypeUtil.UserTypeEnum.EfficientSubscriber,
            UserTypeUtil.UserTypeEnum.ProSubscriber,
            UserTypeUtil.UserTypeEnum.VipSubscriber -> {
                dismiss()
                MainApplication.mainScreen?.showAddToFolder(pCode, objectType, number)
            }
            else -> {}
        }
    }

    /**
     * Reads the reference detail from the server; a non-empty relatedActs list opens showRelatedAct,
     * an empty or missing one shows the same toast as ReferenceDetailViewModel.openRelatedActs.
     */
    private fun onRelateArticleClicked() {
        binding?.progressBar?.visibility = View.VISIBLE
        // Only the three identifiers describe the reference; date is null and content empty.
        val detail = ReferenceDetail(number = number, pCode = pCode, objType = objectType, date = null, content = "")
        ServiceFactory(requireContext()).createReferenceRepository().submitDetail(detail, object : ResultCallback<ReferenceDetailResponse> {
            override fun onSuccess(result: ReferenceDetailResponse?) {
                binding?.progressBar?.visibility = View.GONE
                val relatedActs = result?.relatedActs
                // Also true when result itself is null, so a bodiless success shows the toast.
                if (relatedActs.isNullOrEmpty()) {
                    MainApplication.mainScreen?.showToast("沒有相關法條")
                } else {
                    // Closed only on this branch; after the toast the dialog stays open for
                    // another choice.
                    dismiss()
                    MainApplication.mainScreen?.showRelatedAct(ReferenceRelateActData(relatedActs))
                }
            }

            override fun onError(error: Throwable) {
                binding?.progressBar?.visibility = View.GONE
                // Passes the exception's message as is, which may be null.
                MainApplication.mainScreen?.showToast(error.message)
            }

            // Unlike onFavoriteClicked, no status is retried; every status just shows the server
            // message.
            override fun onStatus(status: Int, message: String?, isFinish: Boolean) {
                binding?.progressBar?.visibility = View.GONE
                MainApplication.mainScreen?.showToast(message)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ReferenceFunctionListDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.favoriteItem?.setOnClickListener { onFavoriteClicked() }
        binding?.shareItem?.setOnClickListener { onShareClicked() }
        binding?.copyItem?.setOnClickListener { onCopyClicked() }
        binding?.relateArticleItem?.setOnClickListener { onRelateArticleClicked() }
        // Colors are applied before the first theme notification arrives; the observer uses the
        // view lifecycle, so it stops when the view is destroyed.
        applyStyleColors()
        styleViewModel.themeChannel.observe(viewLifecycleOwner) { applyStyleColors() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The window background is made transparent so that only the layout's own background,
        // colored in applyStyleColors, shows, and bottom gravity anchors the panel to the screen's
        // lower edge.
        val dialog = Dialog(requireContext(), R.style.functionListDialog)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setWindowAnimations(R.style.functionDialogFragmentAnim)
        dialog.window?.setGravity(Gravity.BOTTOM)
        return dialog
    }
}
