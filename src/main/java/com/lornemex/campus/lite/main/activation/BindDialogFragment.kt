/*
 * Collects an activation key in a themed dialog and passes it to ActivationViewModel, which
 * reports progress, errors and the result. The activation view model is scoped to this fragment
 * and built with a user repository. SendKeyViewModel and MainStyleShareViewModel are obtained
 * against the activity, so the result and the theme are shared with it. onViewCreated wires the
 * click listeners, paints the current theme, repaints when themeChannel emits, and then observes
 * the view model. A successful result is forwarded to SendKeyViewModel before dismiss() is called.
 */
package com.lornemex.campus.lite.main.activation

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.SubscribeNumberDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.account.SendKeyViewModel
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.ButtonStyler
import com.lornemex.campus.lite.util.ButtonStyler.ButtonStyle
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.core.graphics.drawable.DrawableCompat

class BindDialogFragment : DialogFragment() {

    // Shared with the hosting activity
    private val userViewModel: SendKeyViewModel by sharedViewModel()
    private val styleViewModel: MainStyleShareViewModel by sharedViewModel()

    // Scoped to this fragment, created with the user repository as parameter
    private val activationViewModel: ActivationViewModel by viewModel { parametersOf(ServiceFactory(requireContext()).createUserRepository()) }

    private var binding: SubscribeNumberDialogBinding? = null
    private lateinit var bindDialog: Dialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SubscribeNumberDialogBinding.inflate(inflater, container, false)
        // Replaces the card's inflated layout params with RelativeLayout params sized to its
        // content, which assumes the card's parent is a RelativeLayout.
        binding?.bindSubscribeNumberCardView?.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set first, then the current theme is painted once, so the dialog is styled
        // before any themeChannel emission arrives.
        setupListeners()
        applyStyle()
        observeStyle()
        bindObservers()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bindDialog = Dialog(requireContext())
        bindDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return bindDialog
    }

    private fun bindObservers() {
        bindVisibility(activationViewModel.loading, binding?.progress)
        observe(activationViewModel.errorMessage) {
            // A null message, which onError in ActivationViewModel produces, is shown as the
            // generic internet error text instead.
            if (it != null) {
                MainApplication.mainScreen?.showToast(it)
            } else {
                MainApplication.mainScreen?.showToast(context?.getString(R.string.internet_error))
            }
        }
        // The result is forwarded to the activity-shared SendKeyViewModel, so code outside this
        // dialog can react to it, before dismiss() is called.
        observe(activationViewModel.sendKeyResult) { response ->
            userViewModel.sendKeyResponse.postValue(response)
            dismiss()
        }
    }

    private fun observeStyle() {
        styleViewModel.themeChannel.observe(viewLifecycleOwner) {
            applyStyle()
        }
    }

    /**
     * Safe to call repeatedly: every color is read fresh from styleViewModel, so each theme change
     * fully repaints the dialog.
     */
    private fun applyStyle() {
        binding?.apply {
            pasteButton.setTextColor(styleViewModel.globalTextColor)

            val pasteDrawable = pasteButton.background
            // Only shape backgrounds can be recolored this way, and any other drawable type is
            // left as inflated. The stroke width of 2 is in pixels.
            if (pasteDrawable is GradientDrawable) {
                pasteDrawable.setColor(styleViewModel.globalAlertBackgroundColor)
                pasteDrawable.setStroke(2, styleViewModel.globalTextColor)
            }

            bindSubscribeNumberConstraintLayout.setBackgroundColor(styleViewModel.globalAlertBackgroundColor)
            bindSubscribeNumberHeader.setBackgroundColor(styleViewModel.globalAlertBackgroundColor)
            ImageViewCompat.setImageTintList(bindSubscribeNumberIcon, ColorStateList.valueOf(styleViewModel.navigationTintColor))
            bindSubscribeNumberTitle.setTextColor(styleViewModel.globalTextColor)

            subscribeNumberDelimiter1.setTextColor(styleViewModel.globalTextColor)
            subscribeNumberDelimiter2.setTextColor(styleViewModel.globalTextColor)
            subscribeNumberDelimiter3.setTextColor(styleViewModel.globalTextColor)

            // The four short fields share one styling routine, while the longer
            // subscribeNumberEditText is styled separately and uses the separator color as its
            // fill.
            subscribeNumber1.styleEditText()
            subscribeNumber2.styleEditText()
            subscribeNumber3.styleEditText()
            subscribeNumber4.styleEditText()

            subscribeNumberEditText.setTextColor(styleViewModel.globalTextColor)
            subscribeNumberEditText.setHintTextColor(styleViewModel.globalTintColor)

            val drawable = subscribeNumberEditText.background
            if (drawable is GradientDrawable) {
                drawable.setColor(styleViewModel.globalSeparatorColor)
            }

            ButtonStyler.styleButton(cancel, ButtonStyle.Plain)
            ButtonStyler.styleButton(bind, ButtonStyle.Primary)
        }
    }

    private fun EditText.styleEditText() {
        setTextColor(styleViewModel.globalTextColor)
        setHintTextColor(styleViewModel.globalTintColor)

        val drawable = background
        if (drawable is GradientDrawable) {
            drawable.setColor(styleViewModel.globalTextViewBackgroundColor)
        }

        context?.let {
            DrawableCompat.setTint(background, styleViewModel.globalTextViewBackgroundColor)
        }
    }

    private fun setupListeners() {
        binding?.apply {
            // Appends AllCaps to the existing filters rather than replacing them, so limits set in
            // the layout still apply and typed letters become upper-case.
            subscribeNumberEditText.filters = subscribeNumberEditText.filters + InputFilter.AllCaps()

            bind.setOnClickListener {
                MainApplication.mainScreen?.showFabs()
                // The raw text goes to the view model untrimmed; the empty-key check happens
                // there, not here.
                activationViewModel.sendKey(binding?.subscribeNumberEditText?.text.toString())
            }

            cancel.setOnClickListener { dismiss() }
        }
    }
}
