/*
 * Shows a dialog with a transparent window whose layout hosts WishFragment as a child. The
 * dialog comes from onCreateDialog, the content is inflated in onCreateView, and the child is
 * added in onViewCreated, once the wish_layout container exists. The binding is cleared in
 * onDestroyView. WishFragment closes this dialog by finding it as its parentFragment.
 */
package com.lornemex.campus.lite.main.feedback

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
import com.lornemex.campus.lite.binding.WishDialogBinding

class WishDialogFragment : DialogFragment() {

    private lateinit var wishDialog: Dialog
    private var _binding: WishDialogBinding? = null
    // This property is only valid between onCreateView and 
    // onDestroyView.
    private val binding get() = _binding

    /**
     * replace removes any fragment already in wish_layout, so repeated calls leave a single child
     * there.
     */
    private fun showChildFragment(
        fragment: Fragment
    ) {
        childFragmentManager.beginTransaction().also {
            it.setTransition(FragmentTransaction.TRANSIT_NONE)
            it.replace(R.id.wish_layout, fragment)
        }.commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = WishDialogBinding.inflate(inflater, container, false)
        binding?.apply {
            // Overrides the card's layout params to full width, with height wrapping its content.
            wishCardView.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        }
        return binding?.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showChildFragment(WishFragment())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        wishDialog = Dialog(requireContext())
        wishDialog.window?.apply {
            // The window background becomes transparent so that only the inflated layout is drawn.
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        return wishDialog
    }
}
