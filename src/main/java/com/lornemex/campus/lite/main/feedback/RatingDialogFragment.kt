/*
 * Shows a dialog whose body is a child fragment placed in rating_layout. It starts with
 * RatingFragment, which is swapped for a FeedbackFragment built from a star count when showRating
 * is called. The view binding is held only between onCreateView and onDestroyView, so every use goes through
 * getBinding and a null check. Background and icon tint come from MainStyleShareViewModel and are
 * applied once when the view is created, then again from themeChannel with the view's lifecycle
 * owner.
 */
package com.lornemex.campus.lite.main.feedback

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.RatingDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RatingDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside that span.
     */
    private var binding: RatingDialogBinding? = null

    // Style view model shared with the hosting activity
    private val mainStyleViewModel: MainStyleShareViewModel by sharedViewModel()

    @JvmName("getBindingOf")
    private fun getBinding(): RatingDialogBinding? {
        return binding
    }

    @JvmName("getMainStyleViewModelOf")
    private fun getMainStyleViewModel(): MainStyleShareViewModel {
        return mainStyleViewModel
    }

    /**
     * Passes viewLifecycleOwner rather than the fragment, so this can only run once the view
     * exists, as it does from onViewCreated.
     */
    private fun observeStyleChanges() {
        val viewModel = getMainStyleViewModel()
        viewModel.themeChannel.observe(viewLifecycleOwner) {
            applyStyleColors()
        }
    }

    /**
     * Each view is optional in the binding and each step re-checks getBinding, so a theme update
     * arriving without a view is skipped instead of failing.
     */
    private fun applyStyleColors() {
        val layoutBinding = getBinding()
        if (layoutBinding != null) {
            layoutBinding.ratingLinearLayout?.setBackgroundColor(getMainStyleViewModel().globalAlertBackgroundColor)
        }

        val headerBinding = getBinding()
        if (headerBinding != null) {
            headerBinding.ratingHeaderLayout?.setBackgroundColor(getMainStyleViewModel().globalAlertBackgroundColor)
        }

        val iconBinding = getBinding()
        if (iconBinding != null) {
            iconBinding.ratingIcon?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(getMainStyleViewModel().navigationTintColor)) }
        }
    }

    /**
     * Every child goes into the same rating_layout container, so the new fragment takes the place
     * of whichever one was shown.
     */
    private fun replaceRatingFragment(fragment: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        // fade transition
        transaction.setTransition(4099)
        transaction.replace(R.id.rating_layout, fragment)
        transaction.commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RatingDialogBinding.inflate(inflater, container, false)
        return getBinding()?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        replaceRatingFragment(RatingFragment())
        // replaceRatingFragment and applyStyleColors both rely on the binding from onCreateView,
        // which has already run by this point.
        applyStyleColors()
        observeStyleChanges()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = Dialog(requireContext())
        val window = d.window
        // With a transparent window background, the only background seen is the one
        // applyStyleColors sets on the layout.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        return d
    }

    /**
     * ratingStar is passed unchanged to FeedbackFragment.newInstance, and no range check is made
     * here.
     */
    fun showRating(ratingStar: Int) {
        replaceRatingFragment(FeedbackFragment.newInstance(ratingStar))
    }

}
