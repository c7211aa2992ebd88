/*
 * Shows a dialog that lists the user's favorite folders and bookmarks one item into the folder the
 * user picks. The item is identified by pCode, objectType and number, which are stored in the
 * fragment arguments. When the view is created, the dialog builds the list and asks the favorite
 * API for folders; the success callback then fills the adapter. Each folder row hands its name to
 * addToFolder, which sends the add request. Tapping the header instead passes the same three
 * values to the main screen's input and closes the dialog. Colors and text size come from a shared
 * view model and are reapplied whenever its channels emit.
 */
package com.lornemex.campus.lite.main.act.mark.folder

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.FavoriteAddDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.act.mark.MarkType
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.model.api.request.BookMarkAddBean
import com.lornemex.campus.lite.model.api.response.FolderInfoResponse
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FavoriteAddFolderDialog : DialogFragment() {
    /**
     * Set only between onCreateView and onDestroyView, so every network callback reaches views
     * through null-safe calls and does nothing once the view is gone.
     */
    private var binding: FavoriteAddDialogBinding? = null
    /**
     * Obtained through Koin's sharedViewModel, so it is scoped to the host activity and holds the
     * same style state the rest of the screens use.
     */
    private val styleShareViewModel: MainStyleShareViewModel by sharedViewModel()
    private lateinit var favAddDialog: Dialog
    private var folderAdapter: SectionIndexAdapter? = null

    companion object {
        /**
         * Keeping the values in arguments lets them survive fragment re-creation; every reader
         * falls back to an empty string when a key is absent.
         */
        fun newInstance(pCode: String, objectType: String, number: String): FavoriteAddFolderDialog {
            val fragment = FavoriteAddFolderDialog()
            val bundle = Bundle()
            bundle.putString("pCode", pCode)
            bundle.putString("objectType", objectType)
            bundle.putString("number", number)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun observeStyle() {
        styleShareViewModel.textSizeChannel.observe(viewLifecycleOwner) {
            onTextSizeChanged()
        }
        styleShareViewModel.themeChannel.observe(viewLifecycleOwner) {
            applyStyle()
        }
    }

    private fun onTextSizeChanged() {
        // Rebinds every row so each one picks up the new text size; before setupRecyclerView has
        // run there is no adapter and nothing happens.
        folderAdapter?.let { it.notifyItemRangeChanged(0, it.items.size) }
    }

    private fun applyStyle() {
        binding?.folderAddLayout?.setBackgroundColor(styleShareViewModel.globalAlertBackgroundColor)
        binding?.folderAddHeader?.setBackgroundColor(styleShareViewModel.globalAlertBackgroundColor)
        binding?.addNewFolderIcon?.let {
            ImageViewCompat.setImageTintList(it,
                ColorStateList.valueOf(styleShareViewModel.globalTextColor)
            )
        }
        binding?.addNewText?.setTextColor(styleShareViewModel.globalTextColor)
        binding?.separator?.setBackgroundColor(styleShareViewModel.globalSeparatorColor)
    }

    // Requests the folder list asynchronously; the adapter starts with an empty list.
    private fun loadFolders(): MutableList<ViewModel> {
        ServiceFactory(requireContext()).createBookMarkRepository().listFolderInfos(object : ResultCallback<List<FolderInfoResponse>> {
            override fun onStatus(statusCode: Int, statusInfo: String?, toastHint: Boolean) {
                val text = if (statusInfo.isNullOrEmpty()) {
                    context?.getString(R.string.favorite_show_folder_list_fail)
                } else {
                    statusInfo
                }
                MainApplication.mainScreen?.showToast(text)
                binding?.progressBar?.visibility = View.GONE
            }

            override fun onSuccess(response: List<FolderInfoResponse>?) {
                if (response != null) {
                    showFolders(response)
                }
                binding?.progressBar?.visibility = View.GONE
            }

            override fun onError(throwable: Throwable) {
                MainApplication.mainScreen?.showToast(context?.getString(R.string.favorite_show_folder_list_fail))
                binding?.progressBar?.visibility = View.GONE
            }
        })
        return ArrayList()
    }

    /**
     * Replaces the rows instead of appending, so a repeated load does not duplicate folders; each
     * FavoriteFolderViewModel's click lambda forwards the folder name to addToFolder.
     */
    private fun showFolders(response: List<FolderInfoResponse>) {
        val items = ArrayList<ViewModel>()
        for (folder in response) {
            items.add(
                FavoriteFolderViewModel(folder) { name ->
                    addToFolder(name)
                }
            )
        }
        // If the adapter has not been assigned yet, the converted rows are dropped.
        val adapter = folderAdapter ?: return
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
        // The fade-in layout animation runs only while the fragment still has a context.
        context?.let {
            adapter.recyclerView?.layoutAnimation = AnimationUtils.loadLayoutAnimation(it, R.anim.recycler_view_fade_in)
            adapter.recyclerView?.scheduleLayoutAnimation()
        }
    }

    private fun setupRecyclerView() {
        binding?.folderRecyclerView?.layoutManager = NpaGridLayoutManager(context, 1)
        // loadFolders starts the request and supplies the initial empty list; results reach the
        // adapter later through showFolders, which reads folderAdapter, so the assignment here
        // must happen before the callback fires.
        folderAdapter = SectionIndexAdapter(binding?.folderRecyclerView, this, loadFolders())
        binding?.folderRecyclerView?.adapter = folderAdapter
    }

    private fun setupClickListener() {
        binding?.folderAddHeader?.setOnClickListener {
            onFolderHeaderClick()
        }
    }

    private fun onFolderHeaderClick() {
        // Without arguments the tap is ignored and the dialog stays open.
        val args = arguments ?: return
        val pCode = args.getString("pCode") ?: ""
        val objectType = args.getString("objectType") ?: ""
        val number = args.getString("number") ?: ""
        MainApplication.mainScreen?.showAddFolderForArticle(pCode, objectType, number)
        dismiss()
    }

    private fun addToFolder(name: String?) {
        // A missing or empty folder name only shows a toast; no request is sent.
        if (name.isNullOrEmpty()) {
            MainApplication.mainScreen?.showToast(context?.getString(R.string.favorite_item_add_folder_error))
            return
        }
        binding?.progressBar?.visibility = View.VISIBLE
        val pCode = arguments?.getString("pCode") ?: ""
        val objectType = arguments?.getString("objectType") ?: ""
        val number = arguments?.getString("number") ?: ""

        // The mark type depends on objectType and number. When objectType equals
        // MarkType.Act.code, a number of "12" gives Article and an empty number gives Act. Any
        // other objectType uses the MarkType whose code equals pCode. If no MarkType matches,
        // markType is null and no request is sent.
        val markType = if (objectType != MarkType.Act.code) {
            MarkType.values().firstOrNull { it.code == pCode }?.code
        } else {
            if (number.isNotEmpty()) {
                MarkType.Article.code
            } else {
                MarkType.Act.code
            }
        }

        markType?.let { type ->
            val requestBean = BookMarkAddBean(name, pCode, objectType, number, type)
            ServiceFactory(requireContext()).createBookMarkRepository().addBookMark(requestBean, object : ResultCallback<Any> {
                override fun onStatus(statusCode: Int, statusInfo: String?, toastHint: Boolean) {
                    // The spinner is hidden first; on a retry, addToFolder shows it again,
                    // re-reads the arguments and builds a fresh request.
                    binding?.progressBar?.visibility = View.GONE
                    // Status 999 repeats the request while the view still exists.
                    if (statusCode == 999 && binding != null) {
                        addToFolder(name)
                    } else {
                        val text = if (statusInfo.isNullOrEmpty()) {
                            context?.getString(R.string.favorite_item_add_folder_fail)
                        } else {
                            statusInfo
                        }
                        MainApplication.mainScreen?.showToast(text)
                    }
                }

                override fun onSuccess(response: Any?) {
                    // On success the main screen's menu is shown before the dialog closes.
                    MainApplication.mainScreen?.showHeartToast()
                    binding?.progressBar?.visibility = View.GONE
                    dismissAllowingStateLoss()
                }

                override fun onError(throwable: Throwable) {
                    MainApplication.mainScreen?.showToast(context?.getString(R.string.favorite_item_add_folder_fail))
                    binding?.progressBar?.visibility = View.GONE
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = FavoriteAddDialogBinding.inflate(inflater, container, false)
        // Replaces the inflated layout params with RelativeLayout params for the card.
        binding?.favAddCardView?.layoutParams = RelativeLayout.LayoutParams(-1, -2)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so views are not held after destruction and late callbacks skip
        // their UI updates.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is set up first so the adapter exists before any folder result arrives. Colors
        // are applied once directly and are then kept current by the observers.
        setupRecyclerView()
        setupClickListener()
        applyStyle()
        observeStyle()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The fragment shows this dialog. Its transparent window background lets the card's own
        // background, colored in applyStyle, show through.
        favAddDialog = Dialog(requireContext(), R.style.functionListDialog)
        favAddDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        favAddDialog.window?.setWindowAnimations(R.style.functionDialogFragmentAnim)
        favAddDialog.window?.setGravity(80)
        return favAddDialog
    }
}
