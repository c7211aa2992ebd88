/*
 * Shows the inbox as a full-screen dialog with one child fragment in inbox_layout at a time. The
 * list fragment is placed once the view exists. showMessage swaps in a detail fragment built from
 * a title and subtitle. The back key returns from the detail to the list, and otherwise closes the
 * dialog.
 */
package com.lornemex.campus.lite.main.inbox

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.InboxDialogBinding

class InboxDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the destroyed view is not held.
     */
    private var binding: InboxDialogBinding? = null

    private lateinit var inboxDialog: Dialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = InboxDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after the view exists, so the inbox_layout container is there for the child.
        showInbox()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        inboxDialog = object : Dialog(requireContext(), R.style.customDialog) {
            override fun onBackPressed() {
                // Back builds a new list fragment rather than popping a back stack, since no
                // transaction calls addToBackStack.
                if (childFragmentManager.findFragmentById(R.id.inbox_layout) is MailFragment) {
                    showInbox()
                } else {
                    dismiss()
                }
            }
        }
        // Fill entire screen
        inboxDialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        return inboxDialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            // This allows showing after state is saved. An IllegalStateException is swallowed, and
            // the dialog just doesn't appear.
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (ignore: IllegalStateException) {
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_NONE)
            .replace(R.id.inbox_layout, fragment)
            .commit()
    }

    fun showInbox() {
        replaceFragment(InboxFragment())
    }

    fun showMessage(title: String, subTitle: String) {
        replaceFragment(MailFragment.newInstance(title, subTitle))
    }

}
