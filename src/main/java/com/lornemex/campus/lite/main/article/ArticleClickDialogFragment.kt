/*
 * Shows one law article in a bottom-anchored dialog that can be dragged down to close. The
 * fragment reads pCode and number from its arguments and loads the related section asynchronously
 * through ReferenceFactory. It then fills the act name, the heading and the clickable content
 * text. Colours and text sizes come from the shared MainStyleShareViewModel: they are applied once
 * when the view is created and again on every theme change. The view binding exists only between
 * onCreateView and onDestroyView, and every use goes through a safe call.
 */
package com.lornemex.campus.lite.main.article

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.DialogFragment
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.ArticleClickDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.repository.ReferenceFactory
import com.lornemex.campus.lite.util.CommonUtils
import com.liuguangqiang.swipeback.SwipeBackLayout
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ArticleClickDialogFragment: DialogFragment() {

    companion object {
        /**
         * Both values are stored as strings under the keys pCode and number, which setupViews
         * reads back.
         */
        fun newInstance(pCode: String, number: String): ArticleClickDialogFragment {
            val fragment = ArticleClickDialogFragment()
            val args = Bundle()
            args.putString("pCode", pCode)
            args.putString("number", number)

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Shared with the host through Koin, so theme colours and sizes match the rest of the screen.
     */
    private val mainStyleShareViewModel by sharedViewModel<MainStyleShareViewModel>()

    /**
     * Set in onCreateView and set to null in onDestroyView. Any view update that runs after that, including a
     * late async callback, becomes a no-op.
     */
    private var binding: ArticleClickDialogBinding? = null

    private lateinit var articleDialog: Dialog

    private fun setupViews() {
        binding?.articleClickSwipeBackLayout?.setDragEdge(SwipeBackLayout.DragEdge.TOP)

        // When the swipe finishes, dismiss() is called.
        binding?.articleClickSwipeBackLayout?.setOnFinishListener {
            dismiss()
        }

        // Starts the content scrolled to the top.
        binding?.articleClickScrollView?.fullScroll(ScrollView.FOCUS_UP)

        val args = arguments
        if (args != null) {
            // A missing key falls back to an empty string, so the lookup still runs.
            val pCode = args.getString("pCode", "")
            val number = args.getString("number", "")

            val referenceFactory = ReferenceFactory.instance
            val lawReference = referenceFactory.createRelateActRepository()

            // This callback may arrive after the view is gone. The binding?. chain then skips
            // every update.
            lawReference.findRelateByNumberAsync(pCode, number) { section ->
                val articles = section.articles
                // A null articles list leaves the slug empty and shows a blank act name.
                val article = if (articles == null) {
                    null
                } else {
                    articles[0]
                }
                val slug = article?.slug ?: ""
                val text = CommonUtils.instance.buildArticleSpannable(section)

                val f = "第 %s 條"

                // For example, a heading of 184 gives "第 184 條". A non-empty code such as A
                // makes it "第 184 條 （A）".
                val format = String.format(f, section.heading)

                var nameText = format

                if (!section.code.isNullOrEmpty()) {
                    nameText = String.format("%s （%s）", format, section.code)
                }

                binding?.actName?.text = slug
                binding?.articleTitle?.text = nameText

                binding?.articleContent?.text = text

                // Needed so the clickable spans built by buildArticleSpannable respond to taps.
                binding?.articleContent?.movementMethod = LinkMovementMethod.getInstance()

                // Pull-to-close is only allowed while the content is not scrolled to its end
                binding?.articleClickScrollView?.apply {
                    viewTreeObserver.addOnScrollChangedListener {
                        // The end is reached when the child's bottom is no greater than the
                        // visible height plus scrollY. For example, a bottom of 1200, a height of
                        // 800 and a scrollY of 400 give 1200 <= 1200, so pull-to-back is disabled.
                        if (getChildAt(0).bottom <= height + scrollY) {
                            binding?.articleClickSwipeBackLayout?.setEnablePullToBack(false)
                        } else {
                            binding?.articleClickSwipeBackLayout?.setEnablePullToBack(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Calls applyTheme again on every themeChannel emission, so colours follow theme changes while
     * the dialog is open.
     */
    private fun observeTheme() {
        mainStyleShareViewModel.themeChannel.observe(viewLifecycleOwner) {
            applyTheme()
        }
    }

    private fun applyTheme() {
        val background = binding?.articleClickScrollView?.background

        // If the background is not a GradientDrawable, the fill colour is left unchanged and only
        // the text views are restyled.
        val gradientDrawable = background as? GradientDrawable

        gradientDrawable?.apply {
            setColor(mainStyleShareViewModel.globalBackgroundColor)
        }

        binding?.actName?.setTextColor(mainStyleShareViewModel.globalTextColor)
        binding?.actName?.setBackgroundColor(mainStyleShareViewModel.globalBackgroundColor)
        binding?.articleTitle?.setTextColor(mainStyleShareViewModel.globalTextColor)
        binding?.articleTitle?.setBackgroundColor(mainStyleShareViewModel.globalBackgroundColor)
        binding?.articleContent?.setTextColor(mainStyleShareViewModel.globalTextColor)
        binding?.articleContent?.setBackgroundColor(mainStyleShareViewModel.globalBackgroundColor)

        // Sizes are read as dip values, so the title and the content can scale independently.
        binding?.actName?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mainStyleShareViewModel.titleTextSize)
        binding?.articleTitle?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mainStyleShareViewModel.titleTextSize)
        binding?.articleContent?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mainStyleShareViewModel.contentTextSize)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ArticleClickDialogBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    /**
     * The theme is applied right away, so the first frame is styled. observeTheme then covers
     * later changes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        applyTheme()
        observeTheme()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Assigns the lateinit dialog. The transparent window background lets only the scroll
        // view's own drawable show, and the dialog sits at the bottom with the function dialog
        // animations.
        articleDialog = Dialog(requireContext(), R.style.functionListDialog)

        articleDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        articleDialog.window?.setWindowAnimations(R.style.functionDialogFragmentAnim)
        articleDialog.window?.setGravity(Gravity.BOTTOM)

        return articleDialog
    }
}
