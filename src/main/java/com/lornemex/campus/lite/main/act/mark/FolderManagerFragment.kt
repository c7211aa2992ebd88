/*
 * Shows one bookmark folder as a header (title, refresh icon, navigation icon) above a child
 * BookmarkFolderFragment placed in actMarkFolderLayout. Callers build it through newInstance,
 * which puts the free-folder flag, folder id and name into the arguments bundle; setupViews reads
 * them back under the same keys. onViewCreated wires the views, paints the current theme and then
 * starts observing. Theme events repaint the views. Folder-changed events from the shared
 * FolderManagerShareViewModel do the same as the refresh icon: they look up the child fragment and
 * call its refreshFolder.
 */
package com.lornemex.campus.lite.main.act.mark

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.FolderDetailFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * A [Fragment] which manages the UI for displaying folder contents.
 *
 */
class FolderManagerFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime; that is
     * why every use below goes through a safe call.
     */
    private var binding: FolderDetailFragmentBinding? = null
    /**
     * Koin's sharedViewModel scopes these to the host activity, so other fragments in that
     * activity get the same instances and the same events.
     */
    private val mainStyleViewModel: MainStyleShareViewModel by sharedViewModel()
    private val folderViewModel: FolderManagerShareViewModel by sharedViewModel()

    companion object FolderManagerFactory {
        /**
         * Creates an instance of [FolderManagerFragment] with the specified arguments.
         *
         * @param isFreeFolder A [Boolean] indicating whether the folder is a free folder.
         * @param folderId A [String] representing the ID of the folder.
         * @param folderName A [String] representing the name of the folder.
         * @return A new instance of [FolderManagerFragment].
         */
        fun newInstance(isFreeFolder: Boolean, folderId: String, folderName: String) =
            FolderManagerFragment().apply {
                // These keys must match the ones setupViews reads; a mismatch silently falls back
                // to the defaults there.
                arguments = Bundle().apply {
                    putBoolean("isFreeFolder", isFreeFolder)
                    putString("folderId", folderId)
                    putString("folderName", folderName)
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
        binding = FolderDetailFragmentBinding.inflate(inflater, container, false)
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
        setupViews()
        // applyTheme runs before observing, so the views have theme colors even if themeChannel
        // has not emitted yet.
        applyTheme()
        observeViewModels()
    }

    /**
     * Sets up the UI components of the fragment by reading the arguments and placing the folder fragment in its container.
     *
     */
    private fun setupViews() {
        // With no arguments bundle, the title keeps its layout text and no child fragment is
        // added, so the refresh icon later finds nothing to refresh.
        arguments?.let { bundle ->
            val isFreeFolder = bundle.getBoolean("isFreeFolder", false)
            // Bundle.getString returns the default when the key is absent or null. newInstance
            // always stores non-null strings, so these defaults only matter for bundles built
            // elsewhere.
            val folderId = bundle.getString("folderId", "")
            val folderName = bundle.getString("folderName", "我的書籤")
            binding?.folderDetailTitle?.text = folderName
            // The folder list goes through the child fragment manager so that this fragment owns
            // it and the click and event handlers can find it by the container id
            // actMarkFolderLayout.
            if (childFragmentManager.findFragmentById(R.id.actMarkFolderLayout) == null) {
                childFragmentManager.beginTransaction().apply {
                    add(R.id.actMarkFolderLayout, BookmarkFolderFragment.newInstance(isFreeFolder, folderId, folderName))
                    commit()
                }
            }
        }

        binding?.refreshIcon?.apply {
            setOnClickListener {
                onFolderButtonClick(this)
            }
        }

        binding?.navigationIcon?.apply {
            setOnClickListener {
                onBackButtonClick(this)
            }
        }
    }

    /**
     * Handles the click event for the folder refresh button.
     *
     * @param buttonView The view that was clicked.
     *
     */
    private fun onFolderButtonClick(buttonView: View) {
        // Looks up whatever sits in actMarkFolderLayout. The safe cast turns a missing fragment,
        // or one of another type, into a no-op.
        val fragment = childFragmentManager.findFragmentById(R.id.actMarkFolderLayout)
        val markFolderFragment = fragment as? BookmarkFolderFragment
        markFolderFragment?.apply {
            refreshFolder()
        }
    }

    /**
     * Handles the click event for the navigation icon by hiding the main menu.
     *
     * @param buttonView The view that was clicked.
     *
     */
    private fun onBackButtonClick(buttonView: View) {
        // mainScreen can be null; in that case the tap does nothing.
        val mainScreen = MainApplication.instance.mainScreen
        mainScreen?.openDrawer()
    }

    /**
     * Observes the LiveData from [mainStyleViewModel] and [folderViewModel] to handle theme updates and folder changes.
     *
     */
    private fun observeViewModels() {
        // Using viewLifecycleOwner ties both observers to the view. They stop when the view is
        // destroyed and are added afresh on the next onViewCreated, without piling up.
        mainStyleViewModel.themeChannel.observe(viewLifecycleOwner) { onMainStyleChanged(it) }
        folderViewModel.folderChangedEvent.observe(viewLifecycleOwner) { onFolderChanged(it) }
    }

    /**
     * Handles folder change events by refreshing the folder fragment.
     *
     * @param event The folder change event.
     *
     */
    private fun onFolderChanged(event: Any?) {
        // This is the same lookup as the refresh icon, so a change reported elsewhere and a manual
        // tap both end in refreshFolder.
        val fragment = childFragmentManager.findFragmentById(R.id.actMarkFolderLayout)
        val markFolderFragment = fragment as? BookmarkFolderFragment
        markFolderFragment?.apply {
            refreshFolder()
        }
    }

    /**
     * Handles theme change events by applying the updated theme.
     *
     * @param themeEvent The theme change event.
     *
     */
    private fun onMainStyleChanged(themeEvent: Any?) {
        // The event payload is ignored; applyTheme reads every color fresh from
        // mainStyleViewModel.
        applyTheme()
    }

    /**
     * Updates the UI styling based on the current theme from [mainStyleViewModel].
     *
     */
    private fun applyTheme() {
        // All colors are read at call time. Calling this again after a theme event repaints the
        // background, header, both icon tints and the title.
        binding?.folderDetailConstraintLayout?.setBackgroundColor(mainStyleViewModel.navigationBackgroundColor)
        binding?.folderDetailHeader?.setBackgroundColor(mainStyleViewModel.navigationBackgroundColor)
        binding?.refreshIcon?.apply {
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(mainStyleViewModel.navigationTintColor))
        }
        binding?.navigationIcon?.apply {
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(mainStyleViewModel.navigationTintColor))
        }
        binding?.folderDetailTitle?.setTextColor(mainStyleViewModel.globalTextColor)
    }
}
