/*
 * Shows a dialog anchored to the bottom of the screen with twelve folder icons. Tapping an icon
 * sends the folder id and the chosen icon's name to the API service. On success it pushes the
 * folder id and the icon's drawable resource into the shared folder view model, then closes. The
 * view binding exists only from onCreateView to onDestroyView, so every access uses safe calls and
 * does nothing once the view is gone. Colors come from the shared style view model and are applied
 * again whenever its theme channel emits.
 */
package com.lornemex.campus.lite.main.act.mark

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.BookMarkChangeFolderIconDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.model.api.request.FolderChangeIconBean
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import com.liuguangqiang.swipeback.SwipeBackLayout
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ChangeFolderIconFragment : DialogFragment() {

    companion object {
        /**
         * Stores the folder id under the "folderId" key, which setupListeners reads back. Passing
         * it through arguments lets the id survive when the framework recreates the fragment.
         */
        fun newInstance(
            folderId: String,
        ): ChangeFolderIconFragment {
            val f = ChangeFolderIconFragment()
            val bundle = Bundle()
            bundle.putString("folderId", folderId)
            f.arguments = bundle
            return f
        }
    }

    /**
     * Assigned only in onCreateDialog and not read anywhere else in this class.
     */
    private lateinit var changeFolderIconDialog: Dialog
    /**
     * Set in onCreateView and cleared in onDestroyView, so it never holds on to a destroyed view
     * hierarchy.
     */
    private var binding: BookMarkChangeFolderIconDialogBinding? = null

    /**
     * Obtained through sharedViewModel, so theme changes made elsewhere in the host activity reach
     * this dialog.
     */
    private val mainStyleViewModel: MainStyleShareViewModel by sharedViewModel()

    /**
     * Shared with the folder manager screen, which learns of the icon change through folderCount.
     */
    private val folderViewModel: FolderManagerShareViewModel by sharedViewModel()

    private fun observeChanges() {
        // Observing with viewLifecycleOwner ends updates when the view is destroyed. This means it
        // can only be called after onCreateView, as onViewCreated does.
        mainStyleViewModel.themeChannel.observe(viewLifecycleOwner){
            updateIconColors()
        }
    }

    /**
     * Paints the panel with the global background color, and the title and all twelve icons with
     * the global tint color. The panel is recolored only when the layout's background is a
     * GradientDrawable.
     */
    private fun updateIconColors() {
        (binding?.changeFolderIconLayout?.background as? GradientDrawable)?.setColor(mainStyleViewModel.globalBackgroundColor)
        binding?.titleText?.setTextColor(mainStyleViewModel.globalTintColor)
        // Builds one ColorStateList and reuses it for every icon.
        ColorStateList.valueOf(mainStyleViewModel.globalTintColor).let {
            binding?.icon1?.let { view -> ImageViewCompat.setImageTintList(view, it) }
            binding?.icon2?.let { view -> ImageViewCompat.setImageTintList(view, it) }
            binding?.icon3?.let { view -> ImageViewCompat.setImageTintList(view, it) }
            binding?.icon4?.let { view -> ImageViewCompat.setImageTintList(view, it) }
            binding?.icon5?.let { view -> ImageViewCompat.setImageTintList(view, it) }
            binding?.icon6?.let { view -> ImageViewCompat.setImageTintList(view, it) }
            binding?.icon7?.let { view -> ImageViewCompat.setImageTintList(view, it) }
            binding?.icon8?.let { view -> ImageViewCompat.setImageTintList(view, it) }
            binding?.icon9?.let { view -> ImageViewCompat.setImageTintList(view, it) }
            binding?.icon10?.let { view -> ImageViewCompat.setImageTintList(view, it) }
            binding?.icon11?.let { view -> ImageViewCompat.setImageTintList(view, it) }
            binding?.icon12?.let { view -> ImageViewCompat.setImageTintList(view, it) }
        }
    }

    /**
     * Shows the progress bar for the duration of the request, and each of the three callbacks
     * hides it again.
     */
    private fun changeFolderIcon(folderId: String, icon: FolderIcon){
        binding?.progressBar?.isVisible = true
        val serviceFactory = ServiceFactory(requireContext())
        val internetErrorText = getString(R.string.internet_error)
        // Sends the enum constant's name, for example "ic_3", not its drawable resource.
        serviceFactory.createBookMarkRepository().changeFolderIcon(FolderChangeIconBean(folderId, icon.name), object : ResultCallback<Any> {
            override fun onError(t: Throwable) {
                binding?.progressBar?.isVisible = false
                MainApplication.mainScreen?.showToast(internetErrorText)
            }

            override fun onSuccess(t: Any?) {
                binding?.progressBar?.isVisible = false
                // Sends the pair (folderId, icon.iconRes) to the shared view model, so the folder
                // list can show the new icon without another request.
                folderViewModel.folderCount.postValue(Pair(folderId, icon.iconRes))
                dismissAllowingStateLoss()
            }

            override fun onStatus(code: Int, msg: String?, reqState: Boolean) {
                binding?.progressBar?.isVisible = false
                // 999 means the request should be sent again while the view still exists
                if (code == 999 && binding != null){
                    // Calls again with the same folder and icon, which shows the progress bar
                    // again.
                    changeFolderIcon(folderId, icon)
                } else {
                    // Any other status code shows the server's message as a toast.
                    MainApplication.mainScreen?.showToast(msg)
                }
            }
        })
    }

    private fun setupListeners() {
        // Dragging from the top edge finishes the swipe layout, and its finish listener dismisses
        // the dialog.
        binding?.swipeBackLayout?.setDragEdge(SwipeBackLayout.DragEdge.TOP)
        binding?.swipeBackLayout?.setOnFinishListener {
            dismiss()
        }
        // Without a folder id no click listener is set, so taps do nothing. Views do not map in
        // order: icon1 gives ic_1, icon5 to icon12 give ic_2 to ic_9, and icon2 to icon4 give
        // ic_10 to ic_12.
        arguments?.getString("folderId")?.let { folderId ->
            binding?.icon1?.setOnClickListener {
                changeFolderIcon(folderId, FolderIcon.ic_1)
            }
            binding?.icon5?.setOnClickListener {
                changeFolderIcon(folderId, FolderIcon.ic_2)
            }
            binding?.icon6?.setOnClickListener {
                changeFolderIcon(folderId, FolderIcon.ic_3)
            }
            binding?.icon7?.setOnClickListener {
                changeFolderIcon(folderId, FolderIcon.ic_4)
            }
            binding?.icon8?.setOnClickListener {
                changeFolderIcon(folderId, FolderIcon.ic_5)
            }
            binding?.icon9?.setOnClickListener {
                changeFolderIcon(folderId, FolderIcon.ic_6)
            }
            binding?.icon10?.setOnClickListener {
                changeFolderIcon(folderId, FolderIcon.ic_7)
            }
            binding?.icon11?.setOnClickListener {
                changeFolderIcon(folderId, FolderIcon.ic_8)
            }
            binding?.icon12?.setOnClickListener {
                changeFolderIcon(folderId, FolderIcon.ic_9)
            }
            binding?.icon2?.setOnClickListener {
                changeFolderIcon(folderId, FolderIcon.ic_10)
            }
            binding?.icon3?.setOnClickListener {
                changeFolderIcon(folderId, FolderIcon.ic_11)
            }
            binding?.icon4?.setOnClickListener {
                changeFolderIcon(folderId, FolderIcon.ic_12)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes false for attaching to the parent because the dialog fragment adds the returned
        // root itself.
        binding = BookMarkChangeFolderIconDialogBinding.inflate(inflater, container, false)
        return binding?.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after the binding exists; colors are applied once directly, and observeChanges
        // then keeps them in step with the theme.
        setupListeners()
        updateIconColors()
        observeChanges()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        changeFolderIconDialog = Dialog(requireContext(), R.style.functionListDialog)
        // A transparent window background leaves only the layout's own background visible, and
        // bottom gravity pins the dialog to the foot of the screen.
        changeFolderIconDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        changeFolderIconDialog.window?.setWindowAnimations(R.style.functionDialogFragmentAnim)
        changeFolderIconDialog.window?.setGravity(Gravity.BOTTOM)
        return changeFolderIconDialog
    }
}
