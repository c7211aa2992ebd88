/*
 * Shows the recent posts in a full-screen dialog that closes when dragged from its top edge.
 * onCreateView inflates the binding. onViewCreated then sets up swipe-back, builds the list
 * adapter, paints the header from the shared style model and subscribes to the style, board-post
 * and loading observers. It asks PostManagerViewModel to load only after all of that, so the first
 * result always finds an adapter. The adapter's items list is the working copy: a load replaces it
 * completely, while delete and edit events from the shared board model patch single entries in
 * place and then refresh the list.
 */
package com.lornemex.campus.lite.main.postmanager

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.PostManagerDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.act.post.board.BoardPostShareViewModel
import com.lornemex.campus.lite.main.act.post.board.PostItemViewModel
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.model.api.request.PostEditBean
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe
import com.liuguangqiang.swipeback.SwipeBackLayout
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PostManagerFragment : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access is null-safe and does
     * nothing once the view is gone.
     */
    private var binding: PostManagerDialogBinding? = null
    private lateinit var postManagerDialog: Dialog
    /**
     * Created in setupRecyclerView; every list change goes through its items list and is followed
     * by a notify call.
     */
    private var adapter: SectionIndexAdapter? = null

    private val mainStyleViewModel: MainStyleShareViewModel by sharedViewModel()
    private val boardPostViewModel: BoardPostShareViewModel by sharedViewModel()
    /**
     * Koin builds this for this fragment and passes in a post repository made from the current
     * context; requireContext() means the first access must come after attach.
     */
    private val postManagerViewModel: PostManagerViewModel by viewModel(parameters = {
        parametersOf(ServiceFactory(requireContext()).createPostRepository())
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PostManagerDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Dropping the binding here lets the view hierarchy be released while the fragment instance
     * lives on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSwipeBack()
        setupRecyclerView()
        applyHeaderColors()
        observeStyleViewModel()
        observeShareViewModel()
        // Called last so the adapter and the posts observer exist before any result arrives.
        postManagerViewModel.loadPosts()
    }

    /**
     * The dialog has a transparent background and fills the whole window, so the inflated layout
     * supplies the entire visible screen and its own background.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        postManagerDialog = Dialog(requireContext(), R.style.customDialog).also {
            it.window?.setBackgroundDrawableResource(android.R.color.transparent)
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.window?.setWindowAnimations(R.style.dialogFragmentAnim)
        }
        return postManagerDialog
    }

    /**
     * Adds the fragment with a plain commit; if the manager has already saved its state, the
     * IllegalStateException is caught and the dialog is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: IllegalStateException) {
        }
    }

    private fun setupSwipeBack() {
        binding?.swipeRoot?.setDragEdge(SwipeBackLayout.DragEdge.TOP)
        binding?.swipeRoot?.setOnFinishListener { dismissFromSwipe() }
    }

    private fun dismissFromSwipe() {
        dismiss()
    }

    private fun setupRecyclerView() {
        val recycler = binding?.recyclerView ?: return
        // A grid with a single span, so items stack in one column.
        recycler.layoutManager = NpaGridLayoutManager(recycler.context, 1)
        adapter = SectionIndexAdapter(recycler, this)
        recycler.adapter = adapter
        // Pull-to-close is only enabled while the list is scrolled to the top
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // canScrollVertically(-1) is true while content remains above; after scrolling
                // down three rows it is true, so pulling to close is turned off.
                if (recyclerView.canScrollVertically(-1)) {
                    binding?.swipeRoot?.setEnablePullToBack(false)
                } else {
                    binding?.swipeRoot?.setEnablePullToBack(true)
                }
            }
        })
    }

    private fun applyHeaderColors() {
        binding?.fragmentContainer?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        binding?.titleText?.setTextColor(mainStyleViewModel.globalTextColor)
    }

    private fun observeStyleViewModel() {
        mainStyleViewModel.textSizeChannel.observe(viewLifecycleOwner, Observer {
            refreshList(it)
        })
        mainStyleViewModel.themeChannel.observe(viewLifecycleOwner, Observer {
            applyStyleChange(it)
        })
    }

    private fun applyStyleChange(data: Any?) {
        applyHeaderColors()
        adapter?.let {
            it.recyclerView?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
            // Rebinds every row so each picks up the new theme colors; the number of items does
            // not change.
            it.notifyItemRangeChanged(0, it.items.size)
        }
    }

    private fun refreshList(data: Any?) {
        // A text-size change needs only a rebind; with no adapter or no items the range is empty.
        adapter?.notifyItemRangeChanged(0, adapter?.items?.size ?: 0)
    }

    private fun observeShareViewModel() {
        boardPostViewModel.contentEvent.observe(viewLifecycleOwner, Observer { event ->
            removePostById(event)
        })
        boardPostViewModel.postEditEvent.observe(viewLifecycleOwner, Observer { event ->
            updatePostFromEdit(event)
        })

        // Progress bar visibility follows loadingState, which stays true while the view model
        // retries.
        bindVisibility(postManagerViewModel.loadingState, binding?.progressBar)
        observe(postManagerViewModel.errorMessageLiveData) { message ->
            if (!message.isNullOrEmpty()) {
                MainApplication.mainScreen?.showToast(message)
            } else {
                // A failed request reports a null message, so it falls back to the generic
                // internet error text, as does an empty message.
                MainApplication.mainScreen?.showToast(context?.getString(R.string.internet_error))
            }
        }
        observe(postManagerViewModel.posts) { result ->
            if(result!=null)
            // A null emission is ignored and the current items stay.
            replacePosts(result)
        }
    }

    /**
     * Copies into the adapter's own list instead of swapping references, so later removals and
     * edits never touch the view model's list.
     */
    private fun replacePosts(newList: List<ViewModel>) {
        adapter?.let {
            it.items.clear()
            it.items.addAll(newList)
            it.notifyDataSetChanged()
        }
    }

    private fun removePostById(postId: String?) {
        val currentAdapter = adapter ?: return
        val index = currentAdapter.items.indexOfFirst {
            // Only post rows match, so the placeholder row is never removed here; an id that is
            // not in the list is ignored.
            it is PostItemViewModel && it.postInfo.postId == postId
        }
        if (index == -1) {
            return
        }
        currentAdapter.items.removeAt(index)
        // Removing the last post would leave the list empty, so the same placeholder used by the
        // first load is added; deleting the only post leaves one empty-message row.
        if (currentAdapter.items.isEmpty()) {
            currentAdapter.items.add(postManagerViewModel.emptyItem())
        }
        currentAdapter.notifyDataSetChanged()
    }

    private fun updatePostFromEdit(event: PostEditBean) {
        val currentAdapter = adapter ?: return
        val index = currentAdapter.items.indexOfFirst {
            it is PostItemViewModel && it.postInfo.postId == event._id
        }
        if (index == -1) {
            return
        }
        // The cast holds because the search above matched only PostItemViewModel entries.
        val viewModel = currentAdapter.items[index] as PostItemViewModel
        // Updates both the backing postInfo and the observable title and content fields, so the
        // bound views and later reads of postInfo agree.
        viewModel.postInfo.postTags = event.postTags
        viewModel.postInfo.title = event.title
        viewModel.title.value = event.title
        viewModel.postInfo.content = event.content
        viewModel.content.value = event.content
        currentAdapter.notifyDataSetChanged()
    }
}
