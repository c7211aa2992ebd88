/*
 * Shows a themed dialog that offers to share a piece of text through the system share sheet.
 * newInstance stores the text in the arguments under updateContent. onCreateDialog builds a plain
 * Dialog with a transparent window, and onCreateView inflates the card into it. onViewCreated
 * wires the share and cancel buttons, applies theme colors and button styles, and then follows
 * theme changes. Share reads the text back from the arguments, sends an ACTION_SEND intent only if
 * the text is present, and calls dismiss either way; cancel calls dismiss alone.
 */
package com.lornemex.campus.lite.main.act.mark

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment

import com.lornemex.campus.lite.binding.FolderNoteDataDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.util.ButtonStyler

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * A [DialogFragment] which manages the UI for the folder note data dialog.
 *
 */
class FolderNoteDialogFragment : DialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through a safe call.
     */
    private var binding: FolderNoteDataDialogBinding? = null
    /**
     * Assigned in onCreateDialog; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var folderNoteDataDialog: Dialog
    private val mainStyleViewModel: MainStyleShareViewModel by sharedViewModel()

    companion object FolderNoteDialogFactory {
        /**
         * Creates an instance of [FolderNoteDialogFragment] with the specified update content.
         *
         * @param updateContent A [String] representing the content to be shared.
         * @return A new instance of [FolderNoteDialogFragment].
         */
        fun newInstance(updateContent: String) =
            FolderNoteDialogFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one onShareClick reads, or sharing silently does
                    // nothing.
                    putString("updateContent", updateContent)
                }
            }
    }

    /**
     * Called to do initial creation of the fragment's view.
     *
     * @param inflater The LayoutInflater used to inflate the fragment's view.
     * @param container The parent view that the fragment's UI should be attached to.
     * @param savedInstanceState Bundle containing the fragment's previously saved state.
     * @return The root view of the fragment.
     *
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FolderNoteDataDialogBinding.inflate(inflater, container, false)
        // Replaces the card's XML layout params with wrap_content in both directions, so the card
        // is only as large as its content inside the transparent dialog. These are RelativeLayout
        // params, matching a RelativeLayout parent.
        val cardLayoutParams: RelativeLayout.LayoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        binding?.folderNoteDataCardView?.layoutParams = cardLayoutParams
        return binding?.root
    }

    /**
     * Releases the view binding.
     *
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Called immediately after the fragment's view and any saved state are restored.
     *
     * @param view The root view of the fragment's layout.
     * @param savedInstanceState Bundle containing the fragment's previously saved state.
     *
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        applyTheme()
        observeViewModel()
    }

    /**
     * Creates the dialog with a transparent background.
     *
     * @param savedInstanceState Bundle containing the fragment's previously saved state.
     * @return The created [Dialog].
     *
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireContext throws if the fragment is not attached. The transparent window background
        // means only the inflated card's own background shows.
        folderNoteDataDialog = Dialog(requireContext())
        folderNoteDataDialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        return folderNoteDataDialog
    }

    /**
     * Sets up click listeners for the share and cancel buttons.
     *
     */
    private fun setupClickListeners() {
        binding?.share?.apply {
            setOnClickListener {
                onShareClick(this)
            }
        }
        binding?.cancel?.apply {
            setOnClickListener {
                onCancelClick(this)
            }
        }
    }

    /**
     * Handles the click event for the share button.
     *
     * @param buttonView The view that was clicked.
     *
     */
    private fun onShareClick(buttonView: View) {
        // If the bundle or key is missing, nothing is shared, but dismiss still runs below.
        arguments?.let { bundle ->
            val updateContent = bundle.getString("updateContent")
            updateContent?.let {
                shareContent(it)
            }
        }
        dismiss()
    }

    /**
     * Handles the click event for the cancel button.
     *
     * @param buttonView The view that was clicked.
     *
     */
    private fun onCancelClick(buttonView: View) {
        dismiss()
    }

    /**
     * Shares the specified content using an [Intent].
     *
     * @param updateContent A [String] representing the content to be shared.
     *
     */
    private fun shareContent(updateContent: String) {
        // ACTION_SEND with a text/plain type lets any app that accepts plain text receive the
        // content as EXTRA_TEXT. The intent is started directly, without a chooser wrapper.
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, updateContent)
            type = "text/plain"
        }

        startActivity(sendIntent)
    }

    /**
     * Observes the LiveData from [mainStyleViewModel] to handle theme updates.
     *
     */
    private fun observeViewModel() {
        // Using viewLifecycleOwner drops this observer when the dialog's view is destroyed.
        mainStyleViewModel.themeChannel.observe(viewLifecycleOwner) { onMainStyleChanged(it) }
    }

    /**
    * Handles theme change events by applying the updated theme.
    *
    * @param themeEvent The theme change event.
    *
    */
    private fun onMainStyleChanged(themeEvent: Any?) {
        // The payload is ignored; every color is reread from mainStyleViewModel.
        applyTheme()
    }

    /**
     * Updates the UI styling based on the current theme from [mainStyleViewModel] and [binding].
     *
     * @see ButtonStyler.styleButton
     * @see ButtonStyler.ButtonStyle
     */
    private fun applyTheme() {
        // Every theme event repaints the backgrounds, icon tint and text color and re-runs
        // ButtonStyler on both buttons, with share as Primary and cancel as Plain.
        binding?.folderNoteDataConstraintLayout?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        binding?.folderNoteDataHeader?.setBackgroundColor(mainStyleViewModel.navigationBackgroundColor)
        binding?.exitAppIcon?.apply {
           ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(mainStyleViewModel.navigationTintColor))
        }
        binding?.folderNoteDataContent?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.share?.apply {
            ButtonStyler.styleButton(this, ButtonStyler.ButtonStyle.Primary)
        }
        binding?.cancel?.apply {
            ButtonStyler.styleButton(this, ButtonStyler.ButtonStyle.Plain)
        }
    }
}
