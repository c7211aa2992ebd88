/*
 * Shows a dialog where the user enters an e-mail address. The field is prefilled from the stored
 * login profile, and the address is sent through TrialEmailSubmitViewModel when the button is
 * pressed. Theme colours come from the activity-shared MainStyleShareViewModel, and the submit
 * model's loading, error and success events drive the progress view and toasts. On success, the
 * dialog writes null to the shared proceedEvent and dismisses itself.
 */
package com.lornemex.campus.lite.main.trialemail

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.TrialEmailDialogBinding
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.model.api.response.bean.UserProfile
import com.lornemex.campus.lite.util.ButtonStyler
import com.lornemex.campus.lite.util.observe

import io.paperdb.Paper

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TrialEmailFragment : DialogFragment() {

    private lateinit var trialEmailDialog: Dialog
    /**
     * Set in onCreateView and nulled in onDestroyView; every use goes through ?. so calls made
     * while no view exists do nothing.
     */
    private var binding: TrialEmailDialogBinding? = null

    private val styleViewModel by sharedViewModel<MainStyleShareViewModel>()
    private val trialEmailViewModel by sharedViewModel<TrialEmailViewModel>()
    /**
     * Fragment-scoped, unlike the two activity-shared models. The repository is built in this
     * lambda when the model is first created, so the fragment must be attached for requireContext.
     */
    private val submitViewModel by viewModel<TrialEmailSubmitViewModel> { parametersOf(ServiceFactory(requireContext()).createMissionRepository()) }

    private fun observeStyle() {
        styleViewModel.themeChannel.observe(viewLifecycleOwner) {
            applyStyleColors()
        }
    }

    private fun applyStyleColors() {
        binding?.trialEmailConstraintLayout?.setBackgroundColor(styleViewModel.globalAlertBackgroundColor)
        binding?.trialEmailHeader?.setBackgroundColor(styleViewModel.globalAlertBackgroundColor)
        binding?.trialEmailIcon?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleViewModel.navigationTintColor))
        }
        binding?.trialEmailText?.setTextColor(styleViewModel.globalTextColor)
        binding?.trialEmailEdit?.setTextColor(styleViewModel.globalTextColor)
        binding?.trialEmailEdit?.setHintTextColor(styleViewModel.globalTintColor)
        (binding?.trialEmailEdit?.background as? GradientDrawable)?.setColor(styleViewModel.globalSeparatorColor)
        binding?.trialEmailButton?.let {
            ButtonStyler.styleButton(it, ButtonStyler.ButtonStyle.Primary)
        }
    }

    private fun setupViews() {
        binding?.trialEmailEdit?.transformationMethod = HideReturnsTransformationMethod.getInstance()
        // Prefill the field with the e-mail of the logged-in user, if any
        Paper.book(DataType.LoginData.name).read<UserProfile>(PrefKey.userProfile.name, null)?.let {
            if (!it.email.isNullOrEmpty()) {
                binding?.trialEmailEdit?.setText(it.email)
                // Puts the cursor after the prefilled address, e.g. at 15 for a 15-character
                // address.
                binding?.trialEmailEdit?.setSelection(it.email?.length ?: 0)
            }
        }
        binding?.trialEmailButton?.setOnClickListener {
            // A null text becomes an empty string, which fails the address pattern and yields the
            // format error.
            submitViewModel.submitEmail(binding?.trialEmailEdit?.text?.toString() ?: "")
        }
    }

    private fun observeResults() {
        observe(submitViewModel.loading) {
            binding?.progress?.isVisible = it == true
        }
        observe(submitViewModel.errorEvent) {
            // A null or empty message, as sent on network failure, falls back to the
            // internet_error string, or to an empty toast if the context is gone.
            MainApplication.mainScreen?.showToast(if (it.isNullOrEmpty()) context?.getString(R.string.internet_error) ?: "" else it)
        }
        observe(submitViewModel.successEvent) {
            MainApplication.mainScreen?.showToast(it)
            trialEmailViewModel.proceedEvent.value = null
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TrialEmailDialogBinding.inflate(inflater, container, false)
        // Replaces the card's params with wrap-content RelativeLayout params so it sizes to its
        // content.
        binding?.trialEmailCardView?.layoutParams = RelativeLayout.LayoutParams(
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
        setupViews()
        // Applied directly so the dialog is coloured before the theme channel emits; observeStyle
        // then repeats this on each change.
        applyStyleColors()
        observeStyle()
        observeResults()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        trialEmailDialog = Dialog(requireContext())
        // A transparent window background leaves only the inflated card's own background visible.
        trialEmailDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return trialEmailDialog
    }

}
