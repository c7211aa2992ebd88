/*
 * Shows the user's bookmark folders in a three-column grid, with a fixed bookmark entry in front
 * of them, and lets members delete, rename and reorder folders. Folder lists arrive from
 * BookMarkViewModel and pass through updateAdapterDatas into the adapter's items. Renames,
 * additions and icons arrive through FolderManagerShareViewModel and patch matching items in
 * place. Edit mode and the reordering flag are shared state: toggleEditMode adds or removes the
 * leading bookmark entry, and a drag is sent to the repository before the adapter's list is
 * changed, with reordering blocking further moves and mode switches until the reply arrives.
 */
package com.lornemex.campus.lite.main.act.mark

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.BookMarkFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.MainCallback
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.main.itemtouch.ItemMoveSwipeCallback
import com.lornemex.campus.lite.main.itemtouch.ItemMoveSwipeListener
import com.lornemex.campus.lite.main.account.VerifyEventViewModel
import com.lornemex.campus.lite.model.api.request.FolderDeleteBean
import com.lornemex.campus.lite.model.api.request.FolderReorderBean
import com.lornemex.campus.lite.model.api.response.FolderInfoResponse
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe
import com.lornemex.campus.lite.util.ButtonStyler
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BookMarkFragment : Fragment(), MainCallback, ItemMoveSwipeListener {

    /**
     * Shared with the activity; supplies the background, text and tint colours used by applyTheme,
     * and themeChannel triggers a repaint.
     */
    private val styleViewModel: MainStyleShareViewModel by sharedViewModel()

    /**
     * Shared event source; any event it emits hides the funding button for the rest of this view's
     * life.
     */
    private val dataRepository: VerifyEventViewModel by sharedViewModel()

    /**
     * Shared with other screens; emits refresh requests, renames (id, name), new folders and
     * icons (id, iconRes) that are applied here without a full reload.
     */
    private val folderManagerViewModel: FolderManagerShareViewModel by sharedViewModel()

    /**
     * Scoped to this fragment and built with a bookmark repository from ServiceFactory; owns
     * loading, error and folder-list state.
     */
    private val folderViewModel: BookMarkViewModel by viewModel {
        parametersOf(ServiceFactory(requireContext()).createBookMarkRepository())
    }

    /**
     * True from the moment a reorder request is sent until its reply arrives; while set, onMove
     * ignores drags and toggleEditMode does nothing.
     */
    private var reordering = false
    /** 資料夾編輯模式（刪除開關），與排序拖曳互斥 */
    private var editMode = false

    /**
     * Created in setupRecycler; stays null if the binding or recycler is missing, and every use
     * checks for null.
     */
    private var adapter: SectionIndexAdapter? = null

    /**
     * Set in onCreateView and cleared in onDestroyView, so callbacks that fire after the view is
     * gone find null and skip their UI work.
     */
    private var binding: BookMarkFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BookMarkFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Guest and any type not listed skip both calls, so their list comes only from loadFolders
        // in onViewCreated.
        when (UserTypeUtil.getUserType()) {
            UserTypeUtil.UserTypeEnum.FreeMember,
            UserTypeUtil.UserTypeEnum.ProSubscriber,
            UserTypeUtil.UserTypeEnum.VipSubscriber,
            UserTypeUtil.UserTypeEnum.EfficientSubscriber,
            UserTypeUtil.UserTypeEnum.LearningSubscriber,
            UserTypeUtil.UserTypeEnum.TrialMember -> {
                folderViewModel.saveFolders()
                folderViewModel.loadFolders()
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * Clicks and the recycler are set up before the observers, because the folders observer writes
     * into the adapter and drops the list if the adapter is still null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClicks()
        setupRecycler()
        applyTheme()
        observeStyle()
        observeViewModel()
        folderViewModel.loadFolders()
    }

    /**
     * Builds the grid, attaches the adapter and the drag helper; later calls such as
     * notifyItemChanged rely on change animations being off so rows redraw in place.
     */
    private fun setupRecycler() {
        val b = binding ?: return
        val recycler = b.folderRecyclerView ?: return
        val layoutManager = NpaGridLayoutManager(recycler.context, 3)
        recycler.layoutManager = layoutManager
        adapter = SectionIndexAdapter(
            recycler,
            this@BookMarkFragment
        )
        recycler.adapter = adapter
        (recycler.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
        // The callback gets this fragment as its listener, so drags reach onMove and onMoved below
        // and swipes reach the empty onSwiped.
        ItemTouchHelper(ItemMoveSwipeCallback(this)).apply {
            attachToRecyclerView(recycler)
        }
    }

    /**
     * Turns a server list into adapter items: each folder gets the current edit mode, only the
     * first folder is selected, and outside edit mode the bookmark entry is then put in front, so
     * for folders [X, Y] the adapter holds [bookmark, X(selected), Y].
     */
    private fun updateAdapterDatas(list: List<FolderInfoResponse>) {
        // 一次性建立新集合
        val items = list.mapIndexed { idx, info ->
            FolderMarkViewModel(
                isEditable = editMode,
                initialSelected = idx == 0, // first item is selected
                folderInfo = info,
                deleteFolder = { folderId -> deleteFolder(folderId) }
            )
        }.toMutableList<ViewModel>()
        // 插入書籤夾項目於首位
        if (!editMode) items.add(0, BookMarkAddFolderViewModel())
        // 一次更新與通知
        adapter?.run {
            // The adapter's own list is replaced in place rather than swapped, since other methods
            // hold indexes into it.
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }

    /**
     * Sends a delete request for one folder and updates the grid only after the server confirms
     * it.
     */
    private fun deleteFolder(folderId: String) {
        val callback = object : ResultCallback<List<String>> {
            // Removes the first folder item with that id; if the list has already been reloaded
            // and the id is gone, nothing is removed but the success toast still shows.
            override fun onSuccess(result: List<String>) {
                adapter?.let { adp ->
                    val idx = adp.items.indexOfFirst { item ->
                        (item is FolderMarkViewModel) && item.folderInfo?.id == folderId
                    }
                    if (idx >= 0) {
                        adp.items.removeAt(idx)
                        adp.notifyItemRemoved(idx)
                    }
                }
                // The toast needs the fragment's context for the string, so it is skipped once the
                // fragment is detached.
                if (context != null) {
                    MainApplication.mainScreen?.showToast(context?.getString(R.string.favorite_delete_folder_success))
                }
            }

            override fun onError(throwable: Throwable) {
                MainApplication.mainScreen?.showToast(context?.getString(R.string.favorite_delete_folder_fail))
            }

            override fun onStatus(code: Int, message: String?, hasFundingRecords: Boolean) {
                // Code 999 sends the same delete again with no retry limit; any other status shows
                // the server message, or the generic failure text when it is null or empty.
                if (code == 999) {
                    deleteFolder(folderId)
                } else {
                    var msg = message
                    if ((msg == null) || msg.isEmpty()) {
                        msg = context?.getString(R.string.favorite_delete_folder_fail)
                    }
                    MainApplication.mainScreen?.showToast(msg)
                }
            }
        }
        val repository = ServiceFactory(requireContext()).createBookMarkRepository()
        val body = FolderDeleteBean(folderId)
        repository.deleteFolder(body, callback)
    }

    /**
     * On a theme change, repaints the header views and rebinds every item so rows pick up the new
     * colours.
     */
    private fun observeStyle() {
        styleViewModel.themeChannel.observe(viewLifecycleOwner) {
            applyTheme()
            adapter?.let { adp ->
                adp.notifyItemRangeChanged(0, adp.items.size)
            }
        }
    }

    /**
     * Wires the header, funding and display-feature buttons; the funding button is shown only when
     * UserTypeUtil.canShowFunding returns true.
     */
    private fun setupClicks() {
        binding?.let { b ->
            b.navigationIcon.setOnClickListener {
                MainApplication.mainScreen?.openDrawer()
            }

            // Guest gets a dismissDialog call instead of edit mode; any type outside the listed
            // ones does nothing.
            b.editFolderIcon.setOnClickListener {
                // 訪客不進入編輯模式
                when (UserTypeUtil.getUserType()) {
                    UserTypeUtil.UserTypeEnum.Guest -> {
                        MainApplication.mainScreen?.dismissDialog()
                    }

                    UserTypeUtil.UserTypeEnum.FreeMember,
                    UserTypeUtil.UserTypeEnum.ProSubscriber,
                    UserTypeUtil.UserTypeEnum.VipSubscriber,
                    UserTypeUtil.UserTypeEnum.TrialMember,
                    UserTypeUtil.UserTypeEnum.LearningSubscriber,
                    UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                        toggleEditMode()
                    }

                    else -> {
                        // do nothing
                    }
                }
            }
        }

        // Show funding button only when allowed by UserType
        if (UserTypeUtil.canShowFunding()) {
            // All three funding views share the same handler, so a tap anywhere on the button
            // calls showDeleteDialog.
            binding?.fundingLayout?.visibility = View.VISIBLE
            binding?.fundingLayout?.setOnClickListener {
                MainApplication.mainScreen?.showDeleteDialog()
            }
            binding?.fundingIcon?.setOnClickListener {
                MainApplication.mainScreen?.showDeleteDialog()
            }
            binding?.fundingText?.setOnClickListener {
                MainApplication.mainScreen?.showDeleteDialog()
            }
        }

        // Tapping the display-feature button calls hideSplash on the main screen.
        binding?.displayFeatureLayout?.setOnClickListener {
            MainApplication.mainScreen?.hideSplash()
        }
    }

    /**
     * Switches edit mode and reshapes the list: entering removes the leading bookmark entry so
     * drag positions count folders from zero, and leaving puts it back or reloads when the list is
     * empty.
     */
    private fun toggleEditMode() {
        // 排序進行中時不切換，防止重複事件與資料競態
        if(reordering) return

        try {
            editMode = !editMode
            val a = adapter
            if (a != null) {
                // 切換編輯按鈕的視覺樣式
                if (editMode) {
                    binding?.editFolderIcon?.setImageResource(R.drawable.icon_bookmark_delete)
                    // Only removed when it is actually first, so a second toggle in the same state
                    // cannot drop a folder.
                    if (a.items.firstOrNull() is BookMarkAddFolderViewModel) {
                        a.items.removeAt(0)
                    }
                } else {
                    binding?.editFolderIcon?.setImageResource(R.drawable.icon_bookmark_edit)
                    // Adapter 內沒有任何項目時重新載入書籤夾
                    if (a.items.isEmpty()) {
                        // 重新載入以取得最新清單
                        folderViewModel.loadFolders()
                    } else if(a.items.firstOrNull() !is BookMarkAddFolderViewModel) {
                        // 新增書籤夾
                        a.items.add(0, BookMarkAddFolderViewModel())
                    }
                }
                // 同步通知所有既有 FolderMarkViewModel 編輯模式狀態
                for (i in a.items) {
                    // Each folder's selection is set to the new edit mode, which replaces the
                    // first-item selection made in updateAdapterDatas.
                    if (i is FolderMarkViewModel) {
                        i.setSelected(editMode)
                    }
                }
                // A full refresh is needed because an item was inserted or removed at position 0
                // and every folder changed state.
                a.notifyDataSetChanged()
            }
        } catch (e: NullPointerException) {
            // 避免崩潰
        }
    }

    /**
     * Connects view-model and shared events to the views; each observer is added once per created
     * view, from onViewCreated.
     */
    private fun observeViewModel() {
        // 監聽載入中狀態，顯示/隱藏進度 (使用 helper 版本)
        bindVisibility(folderViewModel.loading, binding?.progress)

        // A null or empty error still shows a toast, the generic list-load failure text, while a
        // non-empty message is shown as is.
        observe(folderViewModel.errorMessage) { err ->
            if(err.isNullOrEmpty()) {
                if (context != null) {
                    MainApplication.mainScreen?.showToast(context?.getString(R.string.favorite_show_folder_list_fail))
                }
            } else {
                MainApplication.mainScreen?.showToast(err)
            }
        }

        // A null list is ignored, so the grid keeps its previous items.
        observe(folderViewModel.folders) { list ->
            if (list != null) updateAdapterDatas(list)
        }

        // Hide funding UI on event
        dataRepository.getEvents().observe(viewLifecycleOwner, Observer { _ ->
            binding?.fundingLayout?.visibility = View.GONE
        })

        // A shared refresh request reloads the whole list from the view model.
        observe(folderManagerViewModel.refreshEvent) { _ ->
            folderViewModel.loadFolders()
        }

        // Applies a rename (id, new name) to the folder's info and its item, then redraws only
        // that row; an unknown id is ignored. RenameFolderDialog posts the pair to errorMessage.
        observe(folderManagerViewModel.errorMessage) { pair ->
            if (pair == null) {
                // do nothing
            } else {
                val adp = adapter ?: return@observe
                // 在現有項目中找同 id 的 FolderMarkViewModel id
                val target = adp.items.firstOrNull { item ->
                    (item is FolderMarkViewModel) && (item.folderInfo?.id == pair.first)
                }
                if (target != null) {
                    val fmv = target as FolderMarkViewModel
                    fmv.folderInfo.name = pair.second
                    fmv.name = pair.second
                    // The index is looked up after the match because items can shift when folders
                    // are deleted or moved.
                    val idx = adp.items.indexOf(target)
                    adp.notifyItemChanged(idx)
                }
            }
        }

        // A newly created folder is appended after existing items, unselected and in the current
        // edit mode, without reloading from the server.
        observe(folderManagerViewModel.folderInfo) { folderInfo ->
            if (folderInfo == null) {
                // do nothing
            } else {
                adapter?.run {
                    items.add(
                        FolderMarkViewModel(
                            isEditable = editMode,
                            initialSelected = false,
                            folderInfo = folderInfo,
                            deleteFolder = { folderId -> deleteFolder(folderId) }
                        )
                    )
                    this.notifyDataSetChanged()
                }
            }
        }
        // Applies an icon change given as (id, iconRes) from ChangeFolderIconFragment to the
        // matching folder item's iconRes, which its row observes; an unknown id or null pair
        // leaves the list untouched and no notify call is made here.
        observe(folderManagerViewModel.folderCount) { pair: Pair<String, Int>? ->
            if (pair == null) {
                // do nothing
            } else {
                // folderInfo 物件僅存在 FolderMarkViewModel 內
                adapter?.items?.firstOrNull() { item ->
                    (item is FolderMarkViewModel) && (item.folderInfo?.id == pair.first)
                }
                    ?.let { item ->
                        val fmv = item as FolderMarkViewModel
                        fmv.iconRes.value = pair.second
                    }
            }
        }
    }

    /**
     * Runs when this page becomes the primary tab: it leaves edit mode if it is on and, for Guest,
     * clears the folder view model's data.
     */
    override fun onPrimary() {
        val mainScreen = MainApplication.mainScreen
        // The main screen's tab is set to its own current index.
        mainScreen?.setCurrentFragmentId(mainScreen.bookMarkFragmentId())
        // only when the fragment is added
        if(isAdded) {
            // Turning edit mode off here also restores the leading bookmark entry, so the page
            // always opens in normal mode.
            if (editMode) {
                // 關閉編輯模式作為默認
                toggleEditMode()
            }
            // 確保每次進入該頁面都與使用者等級匹配
            when (UserTypeUtil.getUserType()) {
                // Only Guest is handled; every other type keeps its loaded folders.
                UserTypeUtil.UserTypeEnum.Guest -> {
                    MainApplication.mainScreen?.dismissDialog()
                    // 使用者 guest 模式資料一致性
                    folderViewModel.loadDefaultFolder()
                }

                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * No work is needed when this page is secondary.
     */
    override fun onSecondary() {

    }

    /**
     * Dropping the binding lets callbacks that arrive after the view is gone skip their UI work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Only moves the row on screen, and only in edit mode while no reorder is pending; the
     * adapter's list is changed later in onMoved.
     */
    override fun onMove(fromPosition: Int, toPosition: Int): Boolean {
        if(!reordering && editMode) {
            adapter?.notifyItemMoved(fromPosition, toPosition)
            return true
        }
        // False is returned when the move was ignored.
        return false
    }

    /**
     * Sends the finished drag (from, to) to the server and changes the adapter's list only after
     * success; error and failed status undo the on-screen move.
     */
    override fun onMoved(fromPosition: Int, toPosition: Int) {
        if(editMode && !reordering) {
            // Set before the request so further drags and edit-mode toggles are blocked until one
            // of the three callbacks clears it.
            reordering = true
            binding?.progress?.visibility = View.VISIBLE
            val callback = object : ResultCallback<Any> {
                // Reorders the list by inserting first and removing second: for [A,B,C,D] from 0
                // to 2, A goes in at 3 giving [A,B,C,A,D], then index 0 is removed, leaving
                // [B,C,A,D].
                override fun onSuccess(result: Any) {
                    reordering = false
                    binding?.progress?.visibility = View.GONE
                    // 移動項目
                    adapter?.items?.get(fromPosition)?.let { itemToMove ->
                        val fromPush = if (toPosition > fromPosition) {
                            // Moving forward, the insert goes one further because the original
                            // item is still in the list and occupies a slot before the target.
                            1
                        } else {
                            0
                        }
                        adapter?.items?.add(toPosition + fromPush, itemToMove) // 原項目尚未移除，往後移時 + 1
                        // Moving backward, the insert at toPosition pushes the original one place
                        // on, so for [A,B,C,D] from 3 to 1 the list [A,D,B,C,D] loses index 4.
                        val removePosition = if (fromPosition > toPosition) {
                            fromPosition + 1
                        } else {
                            fromPosition
                        }
                        adapter?.items?.removeAt(removePosition)
                        adapter?.notifyDataSetChanged()

                        // 顯示提示
                        MainApplication.mainScreen?.showToast("儲存成功")
                    }
                }

                // On failure the row is moved back from toPosition to fromPosition, since the
                // adapter's list was never changed.
                override fun onError(throwable: Throwable) {
                    reordering = false
                    binding?.progress?.visibility = View.GONE
                    MainApplication.mainScreen?.showToast(context?.getString(R.string.favorite_folder_reorder_fail))
                    adapter?.notifyItemMoved(toPosition, fromPosition)
                }

                // Every status clears the reordering flag first; code 999 then resends the same
                // move through onMoved, which sets it again.
                override fun onStatus(code: Int, message: String?, hasFundingRecords: Boolean) {
                    reordering = false
                    binding?.progress?.visibility = View.GONE
                    if (code == 999) {
                        onMoved(fromPosition, toPosition)
                    } else {
                        // Any other status undoes the on-screen move and shows the server message,
                        // or the generic reorder failure text when it is null or empty.
                        adapter?.notifyItemMoved(toPosition, fromPosition)
                        var msg = message
                        if ((msg == null) || msg.isEmpty()) {
                            msg = context?.getString(R.string.favorite_folder_reorder_fail)
                        }
                        MainApplication.mainScreen?.showToast(msg)
                    }
                }
            }
            // A fresh repository is built for each request, and requireContext throws if the
            // fragment is detached when the drag ends.
            val repository = ServiceFactory(requireContext()).createBookMarkRepository()
            val bodyBean = FolderReorderBean(fromPosition, toPosition)
            repository.reorderFolder(bodyBean, callback)
        }
    }

    /**
     * Swiping has no effect here; rows can only be moved.
     */
    override fun onSwiped(position: Int) {
        // folder only move
    }

    /**
     * Paints header, list and buttons from the shared style colours; it does nothing while the
     * binding is null.
     */
    private fun applyTheme() {
        binding?.let { b ->
            b.bookMarkLayout.setBackgroundColor(styleViewModel.globalBackgroundColor)
            b.bookMarkHeaderLayout.setBackgroundColor(styleViewModel.globalBackgroundColor)
            b.bookMarkName.setTextColor(styleViewModel.globalTextColor)

            b.navigationIcon.let {
                ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleViewModel.navigationTintColor))
            }
            b.editFolderIcon.let {
                ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleViewModel.navigationTintColor))
            }
            b.folderRecyclerView.setBackgroundColor(styleViewModel.globalBackgroundColor)

            // The funding button is inverted: its shadow uses the text colour and its label uses
            // the background colour.
            b.fundingLayout.let {
                ButtonStyler.applyShadowColors(b.fundingLayout, styleViewModel.globalTextColor)
            }
            b.fundingText.setTextColor(styleViewModel.globalBackgroundColor)

            // The display-feature button is the opposite: background-coloured shadow with its icon
            // and label in the text colour.
            b.displayFeatureLayout.let {
                ButtonStyler.applyShadowColors(b.displayFeatureLayout, styleViewModel.globalBackgroundColor)
            }
            b.displayFeatureIcon.let {
                ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleViewModel.globalTextColor))
            }
            b.displayFeatureText.setTextColor(styleViewModel.globalTextColor)
        }
    }
}
