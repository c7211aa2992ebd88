/*
 * Shows a full-screen dialog with the user's notes in a one-column RecyclerView, backed by
 * NoteListViewModel for loading, paging and sort order. When the view is created, listeners and
 * the adapter are set up before any LiveData is observed, and then the first load starts.
 * View-model results replace the adapter's item list. Activity-shared view models send in deleted
 * note ids, edited note text, and text-size or theme changes. The binding is nullable and cleared
 * in onDestroyView, so most view work goes through safe calls.
 */
package com.lornemex.campus.lite.main.notemanager

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.NoteManagerDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.act.note.NoteShareViewModel
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe
import com.liuguangqiang.swipeback.SwipeBackLayout
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NoteManagerDialogFragment : DialogFragment() {
    private lateinit var noteManagerDialog: Dialog
    /**
     * Set in onCreateView and set back to null in onDestroyView, so later code reads it with safe calls.
     */
    private var binding: NoteManagerDialogBinding? = null
    /**
     * Created only in setupRecyclerView. Until then, setNotes, removeNoteById, updateNote and the
     * style refreshes do nothing.
     */
    private var noteAdapter: SectionIndexAdapter? = null

    /**
     * sharedViewModel scopes these to the host activity, so the same instances are shared with
     * other screens and deliver events from outside this dialog.
     */
    private val shareViewModel: MainStyleShareViewModel by sharedViewModel()
    private val styleViewModel: MessageViewModel by sharedViewModel()
    private val noteShareViewModel: NoteShareViewModel by sharedViewModel()

    /**
     * Koin builds this lazily on first access. The parameter block calls requireContext, so that
     * first access has to happen while the fragment is attached.
     */
    private val noteManagerViewModel: NoteListViewModel by viewModel {
        parametersOf(ServiceFactory(requireContext()).createNoteRepository())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NoteManagerDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the view binding after the superclass call makes every later binding?. access a
        // no-op.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before the observers are registered and loadNotes runs. Otherwise
        // the first delivered list would hit a null noteAdapter and be lost.
        setupListeners()
        setupRecyclerView()
        applyStyleColors()
        observeShareViewModel()
        observeViewModel()
        noteManagerViewModel.loadNotes()
    }

    /**
     * Bound to the sort icon. The clicked view is ignored and the sort order is switched in the
     * view model.
     */
    private fun onCloseClicked(view: View) {
        noteManagerViewModel.switchSortOrder()
    }

    private fun observeViewModel() {
        bindVisibility(noteManagerViewModel.loadingLiveData, binding?.progressBar)
        // A null or empty message still shows a toast, using the internet_error string instead.
        observe(noteManagerViewModel.messageLiveData) { text ->
            if (!text.isNullOrEmpty()) {
                MainApplication.mainScreen?.showToast(text)
            } else {
                MainApplication.mainScreen?.showToast(context?.getString(R.string.internet_error))
            }
        }
        // A null list is ignored, which keeps the current items.
        observe(noteManagerViewModel.notesLiveData) {
            it?.let {
                setNotes(it)
            }
        }

        styleViewModel.messageLiveData.observe(viewLifecycleOwner) {
            removeNoteById(it)
        }
        noteShareViewModel.shareHtml.observe(viewLifecycleOwner) {
            updateNote(it)
        }
    }

    /**
     * Removes only the first NoteItemViewModel whose content id matches. For example, items [note
     * 1, note 2] with id "2" become [note 1]. An unknown id leaves the adapter untouched.
     */
    private fun removeNoteById(id: String?) {
        val adapter = noteAdapter
        if (adapter != null) {
            val items = mutableListOf<ViewModel>()
            items.addAll(adapter.items)

            val model = items.firstOrNull { it is NoteItemViewModel && it.content.id == id }
            if (model == null) {
                return
            }
            items.remove(model)
            adapter.items.clear()
            adapter.items.addAll(items)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The pair's first value is matched against note ids. The second value must be a String, or
     * the cast at the assignment throws.
     */
    private fun updateNote(it: Pair<*, *>) {
        val adapter = noteAdapter ?: return
        val items = adapter.items ?: return

        // The copy is shallow, so the matched model is the same object the adapter holds, and the
        // in-place edits below are visible to it.
        val mutableList = mutableListOf<ViewModel>()
        mutableList.addAll(items)

        val model =
            mutableList.firstOrNull { item -> item is NoteItemViewModel && item.content.id == it.first } as? NoteItemViewModel
        if (model == null) {
            return
        }
        model.content.content = it.second as String
        (model.textLiveData as MutableLiveData<Any?>).value = it.second
        // The edited list and model are passed on so the view model can apply the change.
        noteManagerViewModel.updateNote(mutableList, model)
    }

    private fun observeShareViewModel() {
        shareViewModel.apply {
            textSizeChannel.observe(
                viewLifecycleOwner,
                this@NoteManagerDialogFragment::refreshNotes
            )
            themeChannel.observe(
                viewLifecycleOwner,
                this@NoteManagerDialogFragment::onBackgroundChanged
            )
        }
    }

    /**
     * The delivered value is ignored; the whole range from 0 to the current item count is passed
     * to notifyItemRangeChanged.
     */
    private fun refreshNotes(o: Any?) {
        noteAdapter?.apply {
            notifyItemRangeChanged(0, items.size)
        }
    }

    /**
     * Restyles the header, then repaints the adapter's recycler view with the new background color
     * and passes the full item range to notifyItemRangeChanged.
     */
    private fun onBackgroundChanged(o: Any?) {
        applyStyleColors()
        noteAdapter?.run {
            recyclerView?.setBackgroundColor(shareViewModel.globalBackgroundColor)
            notifyItemRangeChanged(0, items.size)
        }
    }

    private fun applyStyleColors() {
        binding?.apply {
            noteManagerFragment.setBackgroundColor(shareViewModel.globalBackgroundColor)
            noteManagerTitle.setTextColor(shareViewModel.globalTextColor)
            ImageViewCompat.setImageTintList(
                sortIcon,
                ColorStateList.valueOf(shareViewModel.navigationTintColor)
            )
        }
    }

    /**
     * Clears and refills the adapter's own list instead of swapping in newList, so the adapter
     * keeps its reference.
     */
    private fun setNotes(newList: List<ViewModel>) {
        noteAdapter?.run {
            items.clear()
            items.addAll(newList)
            notifyDataSetChanged()
        }
    }

    private fun setupRecyclerView() {
        val currentBinding = binding
        if (currentBinding != null) {
            currentBinding.recyclerView.apply {
                layoutManager = NpaGridLayoutManager(context, 1)
                noteAdapter = SectionIndexAdapter(this, this@NoteManagerDialogFragment)
                adapter = noteAdapter
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // Swipe-to-dismiss is only allowed while the list is at its top
                        val canScrollUp = canScrollVertically(-1)
                        if (canScrollUp) {
                            binding?.swipeLayout?.setEnablePullToBack(false)
                        } else {
                            binding?.swipeLayout?.setEnablePullToBack(true)
                        }
                        // If the adapter or layout manager is missing, the value falls back to 0.
                        val size =
                            (recyclerView.adapter as? SectionIndexAdapter)?.items?.size ?: 0
                        val pos = (recyclerView.layoutManager as? NpaGridLayoutManager)?.findLastVisibleItemPosition() ?: 0

                        // Load the next page when fewer than half a page is left
                        val needLoadMore =
                            size - pos < noteManagerViewModel.pageSize / 2

                        if (needLoadMore) {
                            noteManagerViewModel.loadMore()
                        }
                    }
                })
            }
        }
    }

    private fun setupListeners() {
        binding?.apply {
            swipeLayout.setDragEdge(SwipeBackLayout.DragEdge.TOP)
            swipeLayout.setOnFinishListener { finishFromSwipe() }
            sortIcon.setOnClickListener { onCloseClicked(it) }
        }
    }

    private fun finishFromSwipe() {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The customDialog style, a transparent window background and a MATCH_PARENT layout
        // together make the dialog fill the screen with no default frame.
        noteManagerDialog = Dialog(requireContext(), R.style.customDialog)
        noteManagerDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        noteManagerDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        noteManagerDialog.window?.setWindowAnimations(R.style.dialogFragmentAnim)
        return noteManagerDialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Adds the fragment by tag in its own transaction with no container view. An
            // IllegalStateException from any of these calls is caught here and not rethrown.
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (ignore: IllegalStateException) {
            // Showing after the state was saved is silently skipped
        }
    }
}
