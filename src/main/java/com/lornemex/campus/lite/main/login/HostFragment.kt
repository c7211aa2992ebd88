/*
 * Presents the login flow as a dialog whose content area swaps between child fragments, starting
 * with LoginFragment and later switching to the reset-password or phone-login screens on request.
 * Its bar, footer and close-icon colours come from an activity-scoped view model and are reapplied
 * whenever that model's theme channel emits.
 */
package com.lornemex.campus.lite.main.login

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.LoginDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

class HostFragment : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so every access uses a safe call and
     * becomes a no-op while no view exists.
     */
    private var binding: LoginDialogBinding? = null

    // Shared with the hosting activity so style changes propagate to this dialog
    private val viewModel: MainStyleShareViewModel by viewModel(owner = {
        ViewModelOwner.from(requireActivity(), requireActivity())
    })

    private fun observeViewModel() {
        // Bound to the view lifecycle so the observer is removed with the view and never touches a
        // nulled binding.
        viewModel.themeChannel.observe(viewLifecycleOwner, ::onStyleChanged)
    }

    /**
     * The event payload is ignored; every emission simply re-reads the current colours from the
     * view model.
     */
    private fun onStyleChanged(event: Any) {
        applyStyle()
    }

    private fun applyStyle() {
        binding?.buttonBar?.setBackgroundColor(viewModel.globalAlertBackgroundColor)
        binding?.footerLayout?.setBackgroundColor(viewModel.globalAlertBackgroundColor)
        binding?.closeIcon?.let { icon ->
            ImageViewCompat.setImageTintList(
                icon, ColorStateList.valueOf(viewModel.navigationTintColor)
            )
        }
    }

    private fun showChildFragment(childFragment: Fragment) {
        with(childFragmentManager.beginTransaction()) {
            setTransition(FragmentTransaction.TRANSIT_NONE)
            // Replace drops whatever child currently fills main_layout, and with no back-stack
            // entry the previous child cannot be returned to with Back.
            replace(R.id.main_layout, childFragment)
            commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = LoginDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showChildFragment(LoginFragment())
        // Applied once directly so the colours are set even before the channel emits.
        applyStyle()
        observeViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            setCanceledOnTouchOutside(false)
            // The transparent window lets the layout's own coloured sections define the dialog's
            // visible shape.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    fun showPhoneFragment(phone: String) {
        showChildFragment(ResetPwdFragment.newInstance(phone))
    }

    fun showDefaultChild() {
        showChildFragment(PhoneLoginFragment())
    }
}
