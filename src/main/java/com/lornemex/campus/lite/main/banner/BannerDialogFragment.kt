/*
 * Shows a full-screen banner dialog with a transparent background and one of three images chosen
 * at random. onCreateDialog builds the window, onCreateView inflates the binding, onViewCreated
 * wires the swipe gesture and the image tap, and onDestroyView nulls the binding again. Tapping the image
 * asks the main screen for its delete dialog before calling dismiss().
 */
package com.lornemex.campus.lite.main.banner

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.InterstitialBannerDialogBinding
import com.liuguangqiang.swipeback.SwipeBackLayout

class BannerDialogFragment : DialogFragment() {

    /**
     * Set only in onCreateView and cleared in onDestroyView, so every view access goes through a safe call.
     */
    private var binding: InterstitialBannerDialogBinding? = null
    private lateinit var bannerDialog: Dialog
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = InterstitialBannerDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews(){
        binding?.swipeBackView?.setDragEdge(SwipeBackLayout.DragEdge.TOP)
        binding?.swipeBackView?.setOnFinishListener { dismiss() }
        // Show one of three banner images at random
        val numbersList = listOf(1,2,3)
        // random() picks 1, 2 or 3 with equal odds; a draw of 1 falls through to the else branch
        // and shows the first image.
        binding?.bannerImage?.setImageResource(when(numbersList.random()){
            2 -> R.drawable.a_2_1136x1136
            3 -> R.drawable.a_3_1136x1136
            else -> R.drawable.a_1_1136x1136
        })
        binding?.bannerImage?.setOnClickListener {
            MainApplication.mainScreen?.showDeleteDialog()
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The transparent background and MATCH_PARENT layout let the inflated view cover the whole
        // screen instead of sitting in a framed dialog box.
        bannerDialog = Dialog(requireContext(), R.style.customDialog)
        bannerDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        bannerDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        bannerDialog.window?.setWindowAnimations(R.style.dialogFragmentAnim)
        return bannerDialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the fragment through its own transaction; an IllegalStateException raised here is
        // caught, so calling show never throws that exception.
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
        }
    }
}
