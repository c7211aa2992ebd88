/*
 * Shows a dialog whose card fills most of the screen and hosts a child fragment built from the
 * pCode argument. newInstance stores pCode in the arguments. Once the view exists, onViewCreated
 * places an ActMoreInfoContentFragment for that code and tints the root layout with a color from
 * the shared MainStyleShareViewModel. The binding is held only between onCreateView and
 * onDestroyView.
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
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.ActMoreInfoDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class ActMoreInfoFragment : DialogFragment() {

    private var binding: ActMoreInfoDialogBinding? = null
    private lateinit var actMoreInfoDialog: Dialog
    /**
     * The view model is created on first access with no locking, so it must be read from one
     * thread only. Its factory lambda calls requireActivity, so the fragment must also be attached
     * at that point.
     */
    private val viewModel: ViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<MainStyleShareViewModel>()
    }

    private fun getBinding() = binding
    /**
     * This cast throws if the lazy call yields any other ViewModel type.
     */
    private fun getViewModel() = viewModel as MainStyleShareViewModel

    private fun showPCodeFragment() {
        val bundle = arguments
        // Without a pCode argument, for example when the fragment is not built through
        // newInstance, no child fragment is shown.
        bundle?.getString("pCode")?.let { pCode ->
            replaceFragment(ActDetailFragment.newInstance(pCode))
        }
    }

    private fun applyBackgroundColor() {
        binding?.actMoreInfoConstraintLayout?.setBackgroundColor(
            getViewModel().globalAlertBackgroundColor)
    }

    private fun replaceFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            replace(R.id.actMoreInfo_layout, fragment)
        }.commit()
    }

    companion object {
        fun newInstance(pCode: String) = ActMoreInfoFragment().apply {
            arguments = Bundle().apply {
                putString("pCode", pCode)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActMoreInfoDialogBinding.inflate(inflater, container, false)
        // For example, a 1080×2400 screen gives a 918×1920 card.
        val width = (0.85 * resources.displayMetrics.widthPixels).toInt()
        val height = (0.8 * resources.displayMetrics.heightPixels).toInt()
        getBinding()?.actMoreInfoCardView?.layoutParams = RelativeLayout.LayoutParams(width, height)
        return getBinding()?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the binding is cleared, the safe calls in later callbacks do nothing instead of
        // touching a destroyed view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showPCodeFragment()
        applyBackgroundColor()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        actMoreInfoDialog = Dialog(requireContext())
        // The transparent window background means only the sized card shows, not the default
        // dialog frame.
        actMoreInfoDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return actMoreInfoDialog
    }
}
