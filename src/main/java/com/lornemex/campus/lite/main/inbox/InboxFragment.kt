/*
 * Shows the user's inbox as a list inside a parent InboxDialogFragment, with one
 * InboxItemViewModel for each InboxItemResponse held in InboxViewModel.inboxItems. onViewCreated
 * wires views, theme and observers, then starts loadInbox, and every change to inboxItems rebuilds
 * the adapter through updateList. Row callbacks route back here: delete posts to the service and
 * then removes the item from the LiveData, while opening unread mail submits to the service before
 * the parent shows it. One showUnreadOnly flag is shared by the header toggle and every newly
 * built row.
 */
package com.lornemex.campus.lite.main.inbox

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.InboxFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.main.reference.ErrorMessageViewModel
import com.lornemex.campus.lite.model.api.request.InboxIndexBean
import com.lornemex.campus.lite.model.api.response.InboxItemResponse
import com.lornemex.campus.lite.model.api.response.bean.UserConfig
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.util.observe
import io.paperdb.Paper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class InboxFragment : Fragment() {
    /**
     * The view model receives a freshly created service from ServiceFactory as its parameter.
     */
    private val inboxViewModel: InboxViewModel by viewModel {
        parametersOf(ServiceFactory(requireContext()).createInboxRepository())
    }

    /**
     * Scoped to the host activity, so theme colours and themeChannel are shared with other
     * screens.
     */
    private val shareViewModel: MainStyleShareViewModel by sharedViewModel()
    /**
     * Non-null only between onCreateView and onDestroyView; every access uses a safe call, so
     * callbacks arriving after the view is gone do nothing.
     */
    private var binding: InboxFragmentBinding? = null
    private var adapter: SectionIndexAdapter? = null
    /**
     * Passed into each InboxItemViewModel as its initial selected state, so rows rebuilt after a
     * reload keep the current toggle mode.
     */
    private var showUnreadOnly: Boolean = false

    private fun onFolderButtonClick(view: View){
        val parent = parentFragment
        // The click does nothing unless the parent is an InboxDialogFragment.
        if (parent is InboxDialogFragment){
            parent.dismiss()
        }
    }

    private fun onToggleReadClick(view: View){
        try {
            showUnreadOnly = !showUnreadOnly
            // Entries that are not InboxItemViewModel, such as the empty-list placeholder, are
            // skipped.
            adapter?.items?.forEach { item ->
                if(item is InboxItemViewModel) {
                    item.setSelected(showUnreadOnly)
                }
            }
        }catch (throwable: NullPointerException){
        }
    }

    private fun setupClickListeners() {
        binding?.returnIcon?.setOnClickListener(this::onFolderButtonClick)
        binding?.editMailIcon?.setOnClickListener(this::onToggleReadClick)
    }

    private fun setupRecycler(){
        binding?.inboxRecyclerView?.setLayoutManager(NpaGridLayoutManager(context, 1))
        binding?.inboxRecyclerView?.setBackgroundColor(shareViewModel.globalBackgroundColor)
        adapter = SectionIndexAdapter(binding?.inboxRecyclerView, this)
        binding?.inboxRecyclerView?.adapter = adapter
    }

    private fun deleteMail(id: String){
        inboxViewModel.setLoading(true)
        val deleteMail = object : ResultCallback<Any> {
            override fun onSuccess(o: Any?) {
                inboxViewModel.setLoading(false)
                // The item is checked first because a reload may already have dropped it, and
                // indexOf would then give -1.
                if (inboxViewModel.inboxItems.value?.firstOrNull{ x -> x.id == id } != null) {
                    // Edits a copy and reassigns the LiveData value so the inboxItems observer
                    // fires and updateList rebuilds the rows; deleting b from [a, b, c] publishes
                    // [a, c].
                    inboxViewModel.inboxItems.value?.toMutableList()?.apply{
                        val selectedIndex = indexOf(firstOrNull { x -> x.id == id })
                        val item = removeAt(selectedIndex)
                        inboxViewModel.inboxItems.value = this
                    }
                }
            }

            override fun onError(throwable: Throwable) {
                inboxViewModel.setLoading(false)
                MainApplication.mainScreen
                    ?.showToast(context?.getString(R.string.internet_error))
            }

            // Non-success status shows the server message when present, else the generic internet
            // error.
            override fun onStatus(statusCode: Int, message: String?, ignore: Boolean) {
                inboxViewModel.setLoading(false)
                MainApplication.mainScreen?.showToast(if (message.isNullOrEmpty())
                    context?.getString(R.string.internet_error) else message)
            }
        }

        // The list changes only after onSuccess, not when the request is sent.
        ServiceFactory(requireContext())
            .createInboxRepository()
            .postInboxIndex(InboxIndexBean(UserTypeUtil.getTrackId(), id), deleteMail)
    }

    private fun observeViewModel(){
        inboxViewModel.apply {
            this@InboxFragment.bindVisibility(loading, binding?.progress)
            this@InboxFragment.observe(errorMessage){
                // A null or empty error falls back to a generic failure string, shown only while
                // the fragment still has a context.
                if(it.isNullOrEmpty()) {
                    if (context != null)
                        MainApplication.mainScreen
                            ?.showToast(context?.getString(R.string.favorite_show_folder_list_fail))
                } else {
                    MainApplication.mainScreen
                        ?.showToast(it)
                }
            }
            this@InboxFragment.observe(inboxItems){
                if (it != null) {
                    updateList(it)
                }
            }
        }
    }

    private fun observeShareState(){
        // Tied to viewLifecycleOwner so the observer stops at onDestroyView, when binding becomes
        // null.
        shareViewModel.themeChannel.observe(viewLifecycleOwner){
            applyTheme()
        }
    }

    private fun openMailItem(isRead: Boolean, id: String, title: String, subtitle: String){
        // Read mail is shown at once; unread mail is first reported through submitInboxIndex and
        // shown only after success.
        if(isRead){
            (parentFragment as? InboxDialogFragment)?.showMessage(title, subtitle)
        } else {
            inboxViewModel.setLoading(true)
            val getInbox = object : ResultCallback<Any> {
                override fun onSuccess(o: Any?) {
                    inboxViewModel.setLoading(false)
                    (parentFragment as? InboxDialogFragment)?.showMessage(title, subtitle)
                }

                override fun onError(throwable: Throwable) {
                    inboxViewModel.setLoading(false)
                    MainApplication.mainScreen
                        ?.showToast(context?.getString(R.string.internet_error))
                }

                override fun onStatus(statusCode: Int, message: String?, ignore: Boolean) {
                    inboxViewModel.setLoading(false)
                    MainApplication.mainScreen?.showToast(if (message.isNullOrEmpty())
                        context?.getString(R.string.internet_error) else message)
                }
            }
            ServiceFactory(requireContext())
                .createInboxRepository()
                .submitInboxIndex(InboxIndexBean(UserTypeUtil.getTrackId(), id), getInbox)
        }
    }

    private fun applyTheme(){
        binding?.inboxFragment?.setBackgroundColor(shareViewModel.globalBackgroundColor)
        binding?.inboxHeader?.setBackgroundColor(shareViewModel.globalBackgroundColor)
        binding?.returnIcon?.let { icon ->
            ImageViewCompat.setImageTintList(icon,
                ColorStateList.valueOf(shareViewModel.navigationTintColor))
        }
        binding?.editMailIcon?.let { icon ->
            ImageViewCompat.setImageTintList(icon,
                ColorStateList.valueOf(shareViewModel.navigationTintColor))
        }
        binding?.inboxTitle?.setTextColor(shareViewModel.globalTextColor)
    }

    private fun updateList(inboxItemList: List<InboxItemResponse>?){
        // Replaces the adapter's whole item list in place, which is why notifyDataSetChanged
        // follows.
        adapter?.items?.apply {
            clear()
            // A null or empty list becomes a single ErrorMessageViewModel carrying a fixed message
            // instead of rows.
            addAll(if (inboxItemList.isNullOrEmpty()) listOf(ErrorMessageViewModel("目前沒有信件")) else inboxItemList.map { item ->
                    InboxItemViewModel(
                        showUnreadOnly,
                        item,
                        { id -> deleteMail(id) },
                        { isRead, id, title, subtitle -> openMailItem(isRead, id, title, subtitle) }
                    )
                }
            )
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = InboxFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: setupRecycler creates the adapter before observeViewModel registers the
        // observer that calls updateList, and loadInbox runs last so its result reaches those
        // observers.
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupRecycler()
        applyTheme()
        observeShareState()
        observeViewModel()
        inboxViewModel.apply {
            loadInbox()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Nothing happens when no UserConfig is stored.
        Paper.book(DataType.UserConfig.name).read<UserConfig>(PrefKey.userConfig.name)?.let { userConfig ->
            when {
                // An item counts as unread only when read is exactly false; null read values do
                // not keep the indicator.
                inboxViewModel.inboxItems.value?.firstOrNull { x -> x.read == false } != null -> {
                    // unread mail remains, so the unopened indicator stays visible
                }
                // With no unread items and hasMail set, the activity's unopened_icon is hidden.
                userConfig.hasMail ->
                    activity?.findViewById<View>(R.id.unopened_icon)?.let { icon ->
                        icon.visibility = View.GONE
                    }
            }
        }
        // Dropped so the destroyed view hierarchy is not held while the fragment instance lives
        // on.
        binding = null
    }
}
