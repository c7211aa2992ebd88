/*
 * Shows a full-screen dialog in which the user reorders folder sections by dragging, and saves the
 * new order. The order is read from a Paper book into sectionSortList and turned into
 * TitleViewModel rows for SectionIndexAdapter. As drags arrive through the ItemMoveSwipeListener
 * callbacks, the list is kept in step with the adapter. Each finished move rewrites the stored
 * order and sets sortChanged, which onDestroyView checks before touching folderChangedEvent. Colors come from
 * MainStyleShareViewModel and are reapplied whenever its channels emit.
 */
package com.lornemex.campus.lite.main.act.mark

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.FolderSectionManagerDialogBinding
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.main.itemtouch.ItemMoveSwipeCallback
import com.lornemex.campus.lite.main.itemtouch.ItemMoveSwipeListener
import io.paperdb.Paper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FolderSectionDialogFragment : DialogFragment(), ItemMoveSwipeListener {

    // View models shared with the hosting activity
    private val mainStyleViewModel: MainStyleShareViewModel by sharedViewModel()
    private val folderManagerViewModel: FolderManagerShareViewModel by sharedViewModel()

    /**
     * Created and stored only in onCreateDialog.
     */
    private var folderSectionDialog: Dialog? = null
    /**
     * Set only by onMoved, so onDestroyView signals folderChangedEvent only after at least one completed
     * drag.
     */
    private var sortChanged: Boolean = false

    /**
     * Parallel to the adapter's items and in the same order, so drag positions index both lists.
     * It is lateinit and assigned in loadSectionSortList, so onMoved must not run before that.
     */
    private lateinit var sectionSortList: MutableList<String>
    private var sectionAdapter: SectionIndexAdapter? = null

    /**
     * Cleared in onDestroyView; every use goes through ?., so later calls do nothing instead of failing.
     */
    private var binding: FolderSectionManagerDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        binding = FolderSectionManagerDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passes null to folderChangedEvent's n only when the saved order was rewritten during
        // this dialog.
        if (sortChanged) {
            folderManagerViewModel.folderChangedEvent.postValue(null)
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupRecyclerView must come before observeViewModels and loadSectionSortList, because
        // both act through sectionAdapter and skip their work while it is null.
        setupListeners()
        setupRecyclerView()
        applyThemeColors()
        observeViewModels()
        loadSectionSortList()
    }

    private fun observeViewModels() {
        mainStyleViewModel.textSizeChannel.observe(viewLifecycleOwner) {
            onThemeChanged(it)
        }

        mainStyleViewModel.themeChannel.observe(viewLifecycleOwner) {
            onColorsChanged(it)
        }
    }

    private fun setupListeners() {
        binding?.returnIcon?.setOnClickListener { view ->
            onCloseClick(view)
        }
    }

    private fun onCloseClick(view: View) {
        // If mainScreen is null, nothing happens and the dialog stays open.
        MainApplication.mainScreen?.removeFragment(this)
    }

    private fun setupRecyclerView() {
        // A span count of 1 gives a single column of section rows.
        binding?.folderSectionManagerRecyclerView?.layoutManager = NpaGridLayoutManager(context, 1)
        binding?.folderSectionManagerRecyclerView?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)

        val adapter = SectionIndexAdapter(binding?.folderSectionManagerRecyclerView, this)
        sectionAdapter = adapter
        binding?.folderSectionManagerRecyclerView?.adapter = adapter

        // Drag & Swipe support
        val callback = ItemMoveSwipeCallback(this)
        // The callback reports back to this fragment's onMove, onSwiped and onMoved.
        ItemTouchHelper(callback).attachToRecyclerView(binding?.folderSectionManagerRecyclerView)
    }

    private fun applyThemeColors() {
        binding?.folderSectionManagerHeaderText?.setTextColor(mainStyleViewModel.navigationTintColor)
        binding?.folderSectionManagerFragment?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        binding?.folderSectionManagerHeader?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)

        binding?.returnIcon?.let {
            ImageViewCompat.setImageTintList(
                it,
                ColorStateList.valueOf(mainStyleViewModel.navigationTintColor)
            )
        }
    }

    private fun onColorsChanged(dataType: Any?) {
        applyThemeColors()

        sectionAdapter?.let { adapter ->
            adapter.recyclerView?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
            // Calls k over the whole range, from 0 to the item count, so every row is included
            // after a color change.
            adapter.notifyItemRangeChanged(0, adapter.items.size)
        }
    }

    private fun onThemeChanged(dataType: Any?) {
        // The emitted value is ignored; all rows are passed to k.
        sectionAdapter?.let { adapter -> adapter.notifyItemRangeChanged(0, adapter.items.size) }
    }

    private fun setSectionItems(newItems: List<TitleViewModel>) {
        sectionAdapter?.let { adapter ->
            adapter.items.clear()
            adapter.items.addAll(newItems)
            adapter.notifyDataSetChanged()
        }
    }

    private fun loadSectionSortList() {
        val book = Paper.book(DataType.FolderSectionInfo.name)
        val codes: List<String> =
            book.read(PrefKey.folderSectionSortList.name, arrayListOf()) ?: emptyList()

        // If no order is stored, every MarkType label is used in declaration order.
        sectionSortList = if (codes.isNotEmpty()) {
            codes.map { code ->
                MarkType.fromValue(code).label
            }.toMutableList()
        } else {
            // Fall back to the declaration order when no order is stored
            MarkType.values().map { mark ->
                mark.label
            }.toMutableList()
        }

        setSectionItems(sectionSortList.map { TitleViewModel(it) })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        folderSectionDialog = Dialog(requireContext(), R.style.customDialog)
        // Both dimensions are set to MATCH_PARENT, so the dialog window fills the screen.
        folderSectionDialog!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return folderSectionDialog!!
    }

    override fun onMove(fromPosition: Int, toPosition: Int): Boolean {
        sectionAdapter?.let { adapter ->
            adapter.items.add(toPosition, adapter.items.removeAt(fromPosition))
            adapter.notifyItemMoved(fromPosition, toPosition)
        }
        // Always reports the move as accepted. The persisted list is updated later, in onMoved.
        return true
    }

    override fun onSwiped(position: Int) {
        //dont care
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {

        // The item is inserted before the old copy is removed, so indices shift. With [A,B,C,D]
        // and a move from 0 to 2, the list becomes [A,B,C,A,D] and then [B,C,A,D]. With a move
        // from 3 to 1, it becomes [A,D,B,C,D] and then [A,D,B,C].
        val moved = sectionSortList[fromPosition]
        if(fromPosition < toPosition){
            sectionSortList.add(toPosition + 1, moved)
            sectionSortList.removeAt(fromPosition)
        }else {
            sectionSortList.add(toPosition, moved)
            sectionSortList.removeAt(fromPosition + 1)
        }

        //store it
        val values = sectionSortList.map { label ->
            MarkType.fromValue(label).name
        }
        // Every move overwrites the whole stored list. Each label is passed through
        // MarkType.fromValue, and that result's name is saved.
        Paper.book(DataType.FolderSectionInfo.name).write(PrefKey.folderSectionSortList.name, values)
        sortChanged = true
    }

}
