/*
 * Shows a dialog that asks which feature the user most wants to try and for an email address, then
 * hands both to TrialEmailViewModel to check and send. The email field is prefilled from the
 * stored login profile. Colors come from the activity-shared MainStyleShareViewModel and are
 * applied again through themeChannel. The view model's loading, errorMessage and successMessage
 * drive a progress bar and toasts, and a success also reaches the shared FeatureShareViewModel and
 * closes the dialog. All view access goes through the nullable binding, so callbacks that arrive
 * after onDestroyView change nothing.
 */
package com.lornemex.campus.lite.main.act.feature

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.FavoriteFeatureDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.trialemail.TrialEmailViewModel as FeatureShareViewModel
import com.lornemex.campus.lite.model.api.response.bean.UserProfile
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.util.observe
import com.lornemex.campus.lite.util.ButtonStyler.ButtonStyle
import com.lornemex.campus.lite.util.ButtonStyler

import io.paperdb.Paper

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TrialEmailFragment : DialogFragment() {

    /**
     * Built in onCreateDialog, so it can only be used after the framework has called that method.
     */
    private lateinit var trialEmailDialog: Dialog
    /**
     * Set in onCreateView and cleared in onDestroyView, and every use goes through ?., so late
     * callbacks touch no view.
     */
    private var binding: FavoriteFeatureDialogBinding? = null
    private val styleViewModel: MainStyleShareViewModel by sharedViewModel()

    /**
     * Scoped to this fragment and created on first access, which must happen while the fragment is
     * attached because requireContext throws otherwise. The MissionRepository from ServiceFactory
     * becomes the view model's constructor argument.
     */
    private val trialViewModel: TrialEmailViewModel by viewModel {
        parametersOf(ServiceFactory(requireContext()).createMissionRepository())
    }

    private val featureViewModel: FeatureShareViewModel by sharedViewModel()

    private fun observeStyle() {
        // Bound to viewLifecycleOwner, which exists only once the view is created, so this can
        // only run from onViewCreated or later.
        styleViewModel.themeChannel.observe(viewLifecycleOwner) { onStyleChanged(it) }
    }

    private fun onStyleChanged(any: Any?) {
        applyStyle()
    }

    private fun applyStyle() {
        binding?.favoriteLayout?.setBackgroundColor(styleViewModel.globalAlertBackgroundColor)
        binding?.headerLayout?.setBackgroundColor(styleViewModel.globalAlertBackgroundColor)
        binding?.favoriteIcon?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleViewModel.navigationTintColor))
        }

        // 邮箱
        binding?.trialEmailText?.setTextColor(styleViewModel.globalTextColor)
        binding?.trialEmailEdit?.setTextColor(styleViewModel.globalTextColor)
        // The as? cast on the next statement recolors the edit background only when it is a
        // GradientDrawable, and any other background is left as it is. The same holds for
        // favoriteEdit below.
        binding?.trialEmailEdit?.setHintTextColor(styleViewModel.globalTintColor)
        (binding?.trialEmailEdit?.background as? GradientDrawable)?.setColor(
            styleViewModel.globalSeparatorColor)

        // 功能
        binding?.favoriteText?.setTextColor(styleViewModel.globalTextColor)
        binding?.favoriteEdit?.setTextColor(styleViewModel.globalTextColor)
        binding?.favoriteEdit?.setHintTextColor(styleViewModel.globalTintColor)
        (binding?.favoriteEdit?.background as? GradientDrawable)?.setColor(
            styleViewModel.globalSeparatorColor)

        // Submit Button
        binding?.favoriteButton?.let {
            ButtonStyler.styleButton(it, ButtonStyle.Primary)
        }
    }

    private fun setupViews() {
        // Both fields show the typed characters unmasked.
        binding?.favoriteEdit?.transformationMethod = HideReturnsTransformationMethod.getInstance()
        binding?.trialEmailEdit?.transformationMethod = HideReturnsTransformationMethod.getInstance()

        // Prefill Email
        val userProfile = Paper.book(DataType.LoginData.name).read<UserProfile>(PrefKey.userProfile.name, null)
        // Only a stored, non-empty email is copied in. With no profile, the field stays empty for
        // the user to fill.
        if (userProfile != null && !userProfile.email.isNullOrEmpty()) {
            binding?.trialEmailEdit?.apply {
                setText(userProfile.email)
                // Puts the cursor after the last character, for example at 14 for a 14-character
                // address.
                setSelection(userProfile.email?.length ?: 0)
            }
        }

        binding?.favoriteButton?.setOnClickListener { onSubmitClicked(it) }
    }

    private fun onSubmitClicked(view: View) {
        // A missing binding or text becomes an empty string, and the view model then rejects it
        // with its own message.
        val feature = binding?.favoriteEdit?.text?.toString() ?: ""
        val emailStr = binding?.trialEmailEdit?.text?.toString() ?: ""
        trialViewModel.submit(feature, emailStr)
    }

    private fun observeViewModel() {
        observe(trialViewModel.loading) {
            // A null value counts as not loading, so the bar is hidden.
            if (it == true) {
                binding?.progressBar?.visibility = View.VISIBLE
            } else {
                binding?.progressBar?.visibility = View.GONE
            }
        }
        // A null or empty message, which the view model sends on a network error, falls back to
        // the internet_error string. With no context, the toast text is empty.
        observe(trialViewModel.errorMessage) { message ->
            MainApplication.mainScreen?.showToast(
                if (message.isNullOrEmpty()) context?.getString(R.string.internet_error) ?: "" else message)
        }
        observe(trialViewModel.successMessage) { message ->
            MainApplication.mainScreen?.showToast(message)
            // Reports the result through resultEvent of the activity-shared FeatureShareViewModel
            // and only then closes the dialog.
            featureViewModel.resultEvent.postValue(null)
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FavoriteFeatureDialogBinding.inflate(inflater, container, false)
        // The card gets RelativeLayout params sized to its content, replacing those from the
        // layout file, so the dialog takes the card's size.
        binding?.favoriteCardView?.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the destroyed view hierarchy from being held by the
        // fragment.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are prepared and colored before the observers start, so the first theme or
        // view-model value lands on a dialog that is already set up.
        setupViews()
        applyStyle()
        observeStyle()
        observeViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        trialEmailDialog = Dialog(requireContext())
        // A transparent window lets the card's own background and shape show instead of the
        // default dialog frame.
        trialEmailDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return trialEmailDialog
    }
}
