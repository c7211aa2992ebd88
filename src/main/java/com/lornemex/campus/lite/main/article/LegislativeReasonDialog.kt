/*
 * Shows, in a dialog, the legislative history of one article, identified by the pCode, objectType
 * and number strings that newInstance stores in the arguments. onCreateDialog builds a plain
 * Dialog with a transparent window, onCreateView sizes the card to the screen, and onViewCreated
 * starts the request, paints the background and starts watching the theme. The request callback
 * then puts one child fragment in the legislativeReason_layout container: a ReasonListFragment
 * holding the response on success, or a ContentFragment with a fixed message otherwise. Colors
 * come from the shared MainStyleShareViewModel, so a theme change made elsewhere reaches this
 * dialog too.
 */
package com.lornemex.campus.lite.main.article

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.LegislativeReasonDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.model.api.response.LegislativeReasonResponse
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.CommonUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LegislativeReasonDialog : DialogFragment() {

    /**
     * Set to null in onDestroyView, so every access goes through a safe call and a network callback that
     * arrives afterwards leaves the views alone.
     */
    private var binding: LegislativeReasonDialogBinding? = null
    /**
     * Assigned in onCreateDialog, which runs before the view is created, so it is set by the time
     * loadReasons and its callback read isShowing.
     */
    private lateinit var legislativeReason: Dialog
    private val viewModel by sharedViewModel<MainStyleShareViewModel>()
    /**
     * Swaps whatever child is in legislativeReason_layout for the given fragment with a fade
     * transition; nothing happens when the fragment is not added.
     */
    private fun replaceChildFragment(fragment: Fragment) {
        if (isAdded) {
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            transaction.replace(R.id.legislativeReason_layout, fragment)
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LegislativeReasonDialogBinding.inflate(inflater, container, false)

        // The card is 85% of the screen width by 80% of its height; on a 1080×1920 screen that is
        // 918×1536 pixels, with fractions dropped by toInt.
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.8).toInt()
        binding?.legislativeReasonCardView?.layoutParams = RelativeLayout.LayoutParams(width, height)
        return binding?.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CommonUtils.countInterstitialAd()
        binding = null
    }
    companion object {
        /**
         * These keys must match the getString keys in loadReasons; a key missing there falls back
         * to an empty string.
         */
        fun newInstance(pCode: String, objectType: String, number: String) = LegislativeReasonDialog().apply {
            arguments = Bundle().apply {
                putString("pCode", pCode)
                putString("objectType", objectType)
                putString("number", number)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadReasons()
        applyBackground()
        observeStyle()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        legislativeReason = Dialog(requireContext())
        legislativeReason.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return legislativeReason
    }

    private fun loadReasons() {
        val callback = object : ResultCallback<LegislativeReasonResponse> {
            override fun onSuccess(response: LegislativeReasonResponse?) {
                // Success is applied only while the dialog is still showing; otherwise neither the
                // child fragment nor the progress bar changes.
                if (legislativeReason.isShowing) {
                    replaceChildFragment(ReasonListFragment.newInstance(response!!))
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            override fun onError(t: Throwable) {
                replaceChildFragment(ContentFragment.newInstance("沒有立法沿革"))
                binding?.progressBar?.visibility = View.GONE
            }

            override fun onStatus(status: Int, message: String?, hasResponseBody: Boolean) {
                binding?.progressBar?.visibility = View.GONE
                // Status 999 sends the same request again with a fresh callback; the progress bar
                // was already hidden above, so it stays hidden while that request runs. Every
                // other status shows the fixed no-history message.
                if (status == 999) {
                    if (isAdded) loadReasons()
                } else {
                    replaceChildFragment(ContentFragment.newInstance("沒有立法沿革"))
                }
            }
        }

        // Missing arguments become empty strings, so the request is still sent instead of failing
        // here.
        val pCode = arguments?.getString("pCode") ?: ""
        val objectType = arguments?.getString("objectType") ?: ""
        val number = arguments?.getString("number") ?: ""
        val api = ServiceFactory(requireContext()).createLegislativeReasonRepository()
        api.fetchLegislativeReason(pCode, objectType, number, callback)
    }

    private fun observeStyle() {
        // Tied to viewLifecycleOwner, so the observer stops with the view and does not repaint
        // after binding is cleared.
        viewModel.themeChannel.observe(viewLifecycleOwner) {
            applyBackground()
        }
    }

    private fun applyBackground() {
        binding?.legislativeReasonConstraintLayout?.setBackgroundColor(viewModel.globalAlertBackgroundColor)
    }


}
