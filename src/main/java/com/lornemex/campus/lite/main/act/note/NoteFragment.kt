/*
 * Shows the notes for one item, chosen by the pCode, objectType and number arguments, in a
 * one-column list, with an editor above it for posting a new note or editing an existing one.
 * NoteViewModel loads the data page by page and reports list, loading, scroll and error state,
 * which bindObservers pushes into the adapter and views. NoteShareViewModel, scoped to the
 * activity, brings edit, delete and pin requests from list rows. The text of dateText doubles as
 * the editor's state: the text watcher writes a ButtonType name there and the click handler
 * branches on it, while its tag holds the topic being edited. Swipes move to the neighbouring
 * section and reload it, and reaching the bottom of the list loads the next page for member user
 * types.
 */
package com.lornemex.campus.lite.main.act.note

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.NoteFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.SwipeListener
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.main.login.LoginResultViewModel
import com.lornemex.campus.lite.main.reference.ErrorMessageViewModel
import com.lornemex.campus.lite.model.api.response.bean.UserProfile
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.util.observe
import io.paperdb.Paper
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NoteFragment: Fragment(), SwipeListener {

    // 編輯狀態
    enum class ButtonType {
        /**
         * Each constant's name is also the label shown on dateText, and the click handler matches
         * the label against these names, so renaming a constant changes both the label and the
         * branch it selects.
         */
        送出,
        編輯送出,
        取消
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses ?. so callbacks that
     * arrive after the view is gone do nothing.
     */
    private var binding: NoteFragmentBinding? = null
    /**
     * Created in setupRecycler; its items list is what the list, pin, delete and edit paths read
     * and change.
     */
    private var noteAdapter: SectionIndexAdapter? = null

    // ViewModels
    private val noteViewModel: NoteViewModel by viewModel { parametersOf(
            //是否登入
            MainApplication.mainScreen?.isLoggedIn() == true,
            //資料代碼
            arguments?.getString("pCode") ?: "",
            //類別
            arguments?.getString("objectType") ?: "",
            //本條
            arguments?.getString("number") ?: "") }

    /**
     * Koin's sharedViewModel scopes these to the activity, so they outlive this fragment's view.
     */
    private val shareViewModel: LoginResultViewModel by sharedViewModel()
    private val noteShareModel: NoteShareViewModel by sharedViewModel()
    private val mainStyleModel: MainStyleShareViewModel by sharedViewModel()


    companion object {
        // The three keys written here are the ones the noteViewModel factory reads; a missing
        // argument reaches the view model as an empty string.
        fun newInstance(
                pCode: String,
                objectType: String,
                number: String
        ): NoteFragment = NoteFragment().apply {
            arguments = Bundle().apply {
                putString("pCode", pCode)
                putString("objectType", objectType)
                putString("number", number)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NoteFragmentBinding.inflate(inflater, container, false)
        binding?.setViewModel(noteViewModel)
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("content", binding?.noteEditText?.text?.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupRecycler()
        applyTheme()
        observeStyleShare()
        bindObservers()
        noteViewModel.refresh()
    }

    /**
     * Runs after onViewCreated, so the restored text is set after the TextWatcher is attached and
     * the button label follows it; an empty saved string is ignored.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        savedInstanceState?.getString("content")?.let {
            if (it.isNotEmpty()) {
                binding?.noteEditText?.setText(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        MainApplication.mainScreen?.showFabs()
        // noteShareModel belongs to the activity, so its observers are removed explicitly before
        // the binding is dropped.
        noteShareModel.noteHtml.removeObservers(viewLifecycleOwner)
        noteShareModel.currentItemIndex.removeObservers(viewLifecycleOwner)
        noteShareModel.pinIndex.removeObservers(viewLifecycleOwner)
        binding = null
    }

    // ---------- 事件監聽 ----------
    private fun setupListeners() {

        // 整個編輯區扣除保存籤鈕
        binding?.toolbarLayout?.setOnClickListener {
            // Tapping the collapsed toolbar focuses the editor, and the focus listener below then
            // shows the send button and the empty layout.
            binding?.noteEditText?.also {
                it.requestFocus()
                MainApplication.mainScreen?.showKeyboard(it)
            }
        }

        // 發文、清除
        binding?.dateText?.setOnClickListener {
            // Guests only get the dialog dismissed; member types act on the current label; any
            // other type does nothing.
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
                    val note = binding?.noteEditText?.text.toString()
                    val status = binding?.dateText?.text.toString()

                    // Example: with text typed and no tag, the label reads 送出 and a long-enough
                    // note is posted as new; with a tag set by an edit request it reads 編輯送出 and
                    // that topic is updated; with an empty editor it reads 取消 and input and tag
                    // are cleared.
                    when (status) {
                        ButtonType.送出.name -> {
                            if (!hasEnoughChineseText(note)) {
                                MainApplication.mainScreen?.showToast("發文請大於5字以上")
                            } else {
                                noteViewModel.addNote("note", note)
                                clearInput()
                            }
                        }

                        ButtonType.編輯送出.name -> {
                            if (!hasEnoughChineseText(note)) {
                                MainApplication.mainScreen?.showToast("發文請大於5字以上")
                            } else {
                                // The edit is sent only while a topic number sits in the tag; the
                                // view model gets a copy of the adapter items, and the tag is
                                // cleared afterwards so the next post is a new note.
                                binding?.dateText?.tag?.let {
                                    noteViewModel.editTopic(
                                            originalData = ArrayList(noteAdapter?.items ?: arrayListOf()),
                                            topicId = binding?.dateText?.tag.toString(),
                                            content = note
                                    )
                                    clearInput()
                                    binding?.dateText?.tag = null
                                }
                            }
                        }

                        ButtonType.取消.name -> {
                            clearInput()
                            binding?.dateText?.tag = null
                        }
                    }
                }

                else -> { }
            }
        }

        // 內文有字顯示UI
        binding?.noteEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                    Unit

            // Non-empty text gives 編輯送出 when a topic is tagged and 送出 otherwise; empty text gives
            // 取消, so deleting everything turns the button into cancel.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding?.dateText?.text =
                        if (s?.isNotEmpty() == true) {
                            if (binding?.dateText?.tag != null)
                                ButtonType.編輯送出.name
                            else
                                ButtonType.送出.name
                        }
                        else
                            ButtonType.取消.name

            }

            override fun afterTextChanged(s: Editable?) = Unit
        })

        // 鍵盤事件
        binding?.noteEditText?.setOnFocusChangeListener{ view, hasFocus ->
            if (hasFocus) {
                // Gaining focus refreshes the username label and shows the send area; losing it
                // brings back the toolbar and the FABs.
                loadUserName()
                binding?.dateText?.visibility = View.VISIBLE
                binding?.emptyLayout?.visibility = View.VISIBLE
                binding?.toolbarLayout?.visibility = View.GONE
            }
            else {
                MainApplication.mainScreen?.showFabs()
                binding?.dateText?.visibility = View.GONE
                binding?.emptyLayout?.visibility = View.GONE
                binding?.toolbarLayout?.visibility = View.VISIBLE
            }
        }

    }

    // ---------- UI 設定 ----------
    private fun setupRecycler() {
        binding?.noteRecyclerView?.apply {
            // A span count of 1 gives a single column.
            layoutManager = NpaGridLayoutManager(context, 1)
            noteAdapter = SectionIndexAdapter(this, viewLifecycleOwner)
            adapter = noteAdapter
            // Called when scrolling stops at the bottom; only member types load the next page, and
            // guests get the dialog dismissed.
            setScrollListener(this) {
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
                        noteViewModel.loadNextPage()
                    }

                    else -> { }
                }
            }
        }
    }


    // 主題風格
    private fun applyTheme() {
        // Reads the current colours from mainStyleModel each call, so calling it again repaints
        // the views with the active style.
        binding?.let { b ->

            b.noteLayout?.setBackgroundColor(mainStyleModel.globalBackgroundColor)//背景

            b.editLayout?.setBackgroundColor(mainStyleModel.globalBackgroundColor)//編輯區
            b.divider?.setBackgroundColor(mainStyleModel.globalSeparatorColor)//分隔線
            b.noteEditText?.setTextColor(mainStyleModel.globalTextColor)//編輯字色
            b.noteEditText?.setHintTextColor(mainStyleModel.globalSecondTextColor)//編輯預寫字色
            b.countText?.setTextColor(mainStyleModel.globalTextColor)//使用者名稱
            b.dateText?.setTextColor(mainStyleModel.globalTintColor)//送出

            b.emptyLayout?.setBackgroundColor(mainStyleModel.globalBackgroundColor)//無筆記背景

            b.toolbarLayout?.setBackgroundColor(mainStyleModel.globalBackgroundColor)//工具列背景
            b.titleText?.setTextColor(mainStyleModel.globalSecondTextColor)//標題

            // 漢堡
            when (UserTypeUtil.getUserType()) {
                // Guest, free and trial users get the lite icons; the paid subscriber types get
                // the pro icons.
                UserTypeUtil.UserTypeEnum.Guest, UserTypeUtil.UserTypeEnum.FreeMember, UserTypeUtil.UserTypeEnum.TrialMember -> {
                    b.deleteIcon?.setImageResource(R.drawable.icon_n_delete_lite)//清空
                    b.backIcon?.setImageResource(R.drawable.icon_n_delete_lite)
                }

                UserTypeUtil.UserTypeEnum.ProSubscriber, UserTypeUtil.UserTypeEnum.VipSubscriber, UserTypeUtil.UserTypeEnum.LearningSubscriber, UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                    b.deleteIcon?.setImageResource(R.drawable.icon_n_delete_pro)//清空
                    b.backIcon?.setImageResource(R.drawable.icon_n_delete_pro)
                }

                else -> { }
            }

        }
    }



    // 標籤風格
    private fun observeStyleShare() {
        // A text-size change only rebinds the visible rows, while a theme change also
        // repaints this fragment's own views.
        mainStyleModel.textSizeChannel.observe(viewLifecycleOwner) {
            noteAdapter?.notifyItemRangeChanged(0, noteAdapter?.items?.size ?: 0)
        }

        mainStyleModel.themeChannel.observe(viewLifecycleOwner) {
            applyTheme()
            noteAdapter?.notifyItemRangeChanged(0, noteAdapter?.items?.size ?: 0)
        }
    }

    // 觀測者
    private fun bindObservers() {

        // 文本更新
        noteShareModel.noteHtml
            .observe(viewLifecycleOwner) { (pin, text) ->
                binding?.dateText?.tag = pin
                // The tag is set before setText so the TextWatcher, fired by setText, already sees
                // it and labels the button 編輯送出; the cursor goes to the end, and focus opens the
                // send area.
                binding?.noteEditText?.apply {
                    setText(text)
                    setSelection(text.length)
                    requestFocus()
                }
            }

        // 刪除主題
        noteShareModel.currentItemIndex
            .observe(viewLifecycleOwner) { position ->
                noteViewModel.markTopicDeleted(position, ArrayList(noteAdapter?.items ?: arrayListOf()))
            }

        //置頂
        noteShareModel.pinIndex
            .observe(viewLifecycleOwner) { pinIndex ->
                noteAdapter?.let {
                    // Marks the topic pinned both in its data and in its observable flag, puts it
                    // back at the same index, then redraws the whole list.
                    val item = it.items[pinIndex]
                    if (item is NoteTopicViewModel) {
                        item.topic.isPin = true
                        item.pinned.value = true
                        it.items.removeAt(pinIndex)
                        it.items.add(pinIndex, item)
                        it.notifyDataSetChanged()
                    }
                }
            }

        // 載入中
        bindVisibility(noteViewModel.loading, binding?.progressBar)

        // 筆記列表
        observe(noteViewModel.items) { list ->
            list?.let { replaceList(it) }
        }

        // 捲動位置
        observe(noteViewModel.pageIndex) { index ->
            index?.let { scrollToPosition(it) }
        }

        // T彈跳
        observe(noteViewModel.errorMessage) { message ->
            if (message.isNullOrEmpty()) {
                // A null or empty message falls back to the generic note_fail string.
                MainApplication.mainScreen?.showToast(context?.getString(R.string.note_fail))
            } else {
                MainApplication.mainScreen?.showToast(message)
            }

        }

        // 使用者更新
        shareViewModel.result.observe(viewLifecycleOwner) {
            // A new login result updates the name shown above the editor.
            loadUserName()
        }
    }

    // 螢幕滑動
    override fun onSwipe(ornt: SwipeListener.SwipeDirection) {
        // A right swipe steps to the previous section and a left swipe to the next.
        when (ornt) {
            SwipeListener.SwipeDirection.Right -> moveToNeighbor(-1)
            SwipeListener.SwipeDirection.Left  -> moveToNeighbor(1)
            else -> Unit
        }
    }

    //------------------------------工具方法----------------------------

    // 使用者刷新
    private fun loadUserName() {
        // Reads the stored profile from the Paper book named after DataType.LoginData; with no
        // stored profile the label is left unchanged, and a null username shows "Guest".
        Paper.book(DataType.LoginData.name)
                .read<UserProfile?>(PrefKey.userProfile.name, null)
                ?.let { binding?.countText?.text = it.username ?: "Guest" }
    }

    // 資料清空
    private fun clearInput() {
        // Clearing the text fires the watcher, which sets the label to 取消; clearing focus then
        // hides the send area through the focus listener.
        binding?.noteEditText?.also {
            it.text.clear()
            MainApplication.mainScreen?.showFabs()
            it.clearFocus()
        }
    }

    // 替換資料
    private fun replaceList(newList: List<ViewModel>) {
        // Clears and refills the adapter's own list rather than swapping in a new one, then
        // redraws everything.
        noteAdapter?.run {
            items.clear()
            items.addAll(newList)
            notifyDataSetChanged()
        }
    }

    // 移動
    private fun moveToNeighbor(changeValue: Int) {

        val vm = noteViewModel

        // Example: with ten sections and the current one at index 3, a left swipe gives 4 and that
        // section's code becomes vm.number; at index 9 the result 10 is out of range and nothing
        // happens.
        val item = vm.findNoteItem(vm.number)
        val article = vm.article
        val items = article?.sections ?: return

        if (item != null && items.isNotEmpty()) {
            val pos = items.indexOf(item) + changeValue
            if (pos in 0 until items.size) {
                val target = items[pos]!!
                vm.number = target.code!!
                // Paging is reset before refresh so the newly chosen section reloads from reset
                // paging state.
                vm.resetPage()
                vm.refresh()

            }
        }
    }

    private fun scrollToPosition(scrollIndex: Int) {
        binding?.noteRecyclerView?.scrollToPosition(scrollIndex)
    }

    private fun hasEnoughChineseText(html: String?): Boolean {
        var chineseCount = 0

        if (html != null && html.isNotEmpty()) {
            val regex = "[\u4e00-\u9fa5]+"
            val pattern: Pattern = Pattern.compile(regex)
            val matcher: Matcher = pattern.matcher(html)

            while (matcher.find()) {
                // The pattern has no groups, so groupCount() is 0 and only group(0), the whole
                // run, is counted.
                for (i in 0..matcher.groupCount()) {
                    chineseCount += matcher.group(i).length
                }

                if (chineseCount > 5) {
                    return true
                }
            }
        }

        return false
    }

    //--------------------------刷新中-----------------------------------

    private class BottomReachedListener(
            private val onBottom: () -> Unit
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Fires onBottom only when scrolling has stopped, the list cannot move further down,
            // and no ErrorMessageViewModel row is present, so an error row stops further paging.
            if (recyclerView.adapter is SectionIndexAdapter) {

                // 是否已錯誤
                val adapter: SectionIndexAdapter = recyclerView.adapter as SectionIndexAdapter
                val reachedError = adapter.items.any { it is ErrorMessageViewModel }

                // 沒有錯誤且無法再往下滑
                if (!reachedError && newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    onBottom() // 回調
                }
            }
        }
    }

    /**
     * Adds a new listener on each call; setupRecycler calls it once per view.
     */
    private fun setScrollListener(recyclerView: RecyclerView, function: () -> Unit) {
        recyclerView.addOnScrollListener(BottomReachedListener(function))
    }


}
