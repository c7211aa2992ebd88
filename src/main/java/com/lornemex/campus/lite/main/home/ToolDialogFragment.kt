/*
 * Shows a bottom-anchored tool dialog with two items. The top item clears the main screen's cache
 * and the bottom item reloads its page, and both then dismiss the dialog. Finishing a swipe
 * dragged from the top edge also dismisses it. onCreateDialog sets up the window, onCreateView
 * inflates the binding, and then onViewCreated wires the listeners, paints the colours and starts
 * observing the theme, in that order. Colours come from a view model shared with the hosting
 * activity, so theme changes repaint the dialog while its view lives.
 */
package com.lornemex.campus.lite.main.home

import android.app.Dialog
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
import com.lornemex.campus.lite.binding.ToolDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.liuguangqiang.swipeback.SwipeBackLayout
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class ToolDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every access goes through ?., so it does
     * nothing while no view exists.
     */
    private var binding: ToolDialogBinding? = null

    // 與 Activity 共用同一個 ViewModel
    private val viewModel: MainStyleShareViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<MainStyleShareViewModel>()
    }

    private lateinit var homeToolDialog: Dialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ToolDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        homeToolDialog = Dialog(requireContext(), R.style.functionListDialog)
        // A transparent window background leaves only the inflated layout's own backgrounds
        // visible. Gravity BOTTOM pins the dialog to the lower screen edge.
        homeToolDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        homeToolDialog.window?.setWindowAnimations(R.style.functionDialogFragmentAnim)
        homeToolDialog.window?.setGravity(Gravity.BOTTOM)
        return homeToolDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindListeners()
        // Colours are painted once before observing, so the first frame already matches the
        // current theme.
        refreshColors()
        observeStyle()
    }

    private fun observeStyle() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and never reach
        // a null binding.
        viewModel.themeChannel.observe(viewLifecycleOwner) { viewModel ->
            onStyleChanged(viewModel)
        }
    }

    private fun onStyleChanged(viewModel: Any?) {
        refreshColors()
    }

    private fun bindListeners() {
        binding?.swipeBackLayout?.setDragEdge(SwipeBackLayout.DragEdge.TOP)
        binding?.swipeBackLayout?.setOnFinishListener {
            onSwipeFinished()
        }
        binding?.revisionToolLayout?.setOnClickListener(View.OnClickListener { view ->
            onTopItemClick(view)
        })
        binding?.refereeFeeToolLayout?.setOnClickListener(View.OnClickListener { view ->
            onBottomItemClick(view)
        })
    }

    /**
     * A background is recoloured only when it is a GradientDrawable; the as? cast silently skips
     * any other drawable. Both items take the separator colour, while text and icon tints take the
     * text colour.
     */
    private fun refreshColors() {
        (binding?.homeToolLayout?.getBackground() as? GradientDrawable)?.setColor(viewModel.globalBackgroundColor)
        binding?.homeToolTitle?.setTextColor(viewModel.globalTextColor)

        (binding?.revisionToolLayout?.getBackground() as? GradientDrawable)?.setColor(viewModel.globalSeparatorColor)
        binding?.revisionIcon?.let { icon ->
            ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(viewModel.globalTextColor))
        }
        binding?.revisionText?.setTextColor(viewModel.globalTextColor)

        (binding?.refereeFeeToolLayout?.getBackground() as? GradientDrawable)?.setColor(viewModel.globalSeparatorColor)
        binding?.refereeFeeIcon?.let { icon ->
            ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(viewModel.globalTextColor))
        }
        binding?.refereeFeeText?.setTextColor(viewModel.globalTextColor)
    }

    private fun onSwipeFinished() {
        dismiss()
    }

    private fun onTopItemClick(view: View) {
        // When mainScreen is null the action is skipped, but the dialog still dismisses.
        MainApplication.mainScreen?.openRevisionSearch()
        dismiss()
    }

    private fun onBottomItemClick(view: View) {
        MainApplication.mainScreen?.openSearchList()
        dismiss()
    }
}
