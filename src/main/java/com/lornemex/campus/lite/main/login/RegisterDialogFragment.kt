/*
 * Hosts the registration flow in a dialog whose body is a child fragment swapped into
 * register_fragment. When the view is created it shows RegisterSmsFragment; showRegisterFragment
 * later replaces it with a RegisterFragment built from RegisterData. Colours come from the
 * MainStyleShareViewModel shared with the activity. They are applied once at creation and again on
 * every theme channel emission while the view exists.
 */
package com.lornemex.campus.lite.main.login

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.RegisterDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.model.RegisterData
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RegisterDialogFragment : DialogFragment(), DialogInterface.OnCancelListener {

    /**
     * Set only between onCreateView and onDestroyView. Every use goes through ?., so styling calls
     * made without a view do nothing.
     */
    private var binding: RegisterDialogBinding? = null

    private val styleViewModel: MainStyleShareViewModel by sharedViewModel<MainStyleShareViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RegisterDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        showChildFragment(RegisterSmsFragment())

        applyStyle()
        observeStyle()
    }

    /**
     * The transparent window background lets the layout's own colours show. Touches outside the
     * dialog do not cancel it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * Each call replaces whatever child is current, including the RegisterSmsFragment shown at
     * start.
     */
    fun showRegisterFragment(registerData: RegisterData) {
        showChildFragment(RegisterFragment.newInstance(registerData))
    }

    private fun applyStyle() {
        binding?.registerHeaderLayout?.setBackgroundColor(styleViewModel.globalAlertBackgroundColor)
        binding?.registerLinearLayout?.setBackgroundColor(styleViewModel.globalAlertBackgroundColor)
        binding?.registerIcon?.let { icon ->
            ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(styleViewModel.navigationTintColor))
        }
    }

    private fun observeStyle() {
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and never
        // reaches a nulled binding.
        styleViewModel.themeChannel.observe(viewLifecycleOwner) {
            applyStyle()
        }
    }

    private fun showChildFragment(fragment: Fragment) {
        val beginTransaction = childFragmentManager.beginTransaction()
        beginTransaction.setTransition(4099)
        // replace leaves a single child in the container, and the transaction is not added to the
        // back stack.
        beginTransaction.replace(R.id.register_fragment, fragment)
        beginTransaction.commit()
    }

}
