/*
 * Lays out a saved reference as one scrolling list: a header row, then one row per content
 * section, then one row per attachment. bindReference fills the adapter's lists from a
 * ReferenceDetailResponse, concatenates every section into allContent, and rebuilds a short title
 * index that callers read through titleAndPositions. Row position maps to view type purely by
 * counting: 0 is the header, 1..contents.size are sections, the rest are attachments. Header
 * buttons, highlight edits and speech requests are forwarded to the BookMarkCallback. All rows
 * take colors and text size from one shared MainStyleShareViewModel.
 */
package com.lornemex.campus.lite.main.favorite

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.FavReferenceAttachmentItemBinding
import com.lornemex.campus.lite.binding.FavReferenceContentItemBinding
import com.lornemex.campus.lite.binding.FavReferenceTitleItemBinding
import com.lornemex.campus.lite.share.DateFormatUtil
import com.lornemex.campus.lite.share.ShareTextBuilder
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.FavReferenceHighlightTextView
import com.lornemex.campus.lite.main.act.customView.SearchBackgroundColorSpan
import com.lornemex.campus.lite.main.act.customView.listener.IndexChangeListener
import com.lornemex.campus.lite.main.act.feature.MissionViewModel
import com.lornemex.campus.lite.main.act.mark.BookMarkCallback
import com.lornemex.campus.lite.model.SpeechData
import com.lornemex.campus.lite.model.SpeechDataListInfo
import com.lornemex.campus.lite.model.api.request.bean.FavReferenceContentData
import com.lornemex.campus.lite.model.api.request.bean.FavReferenceDetail
import com.lornemex.campus.lite.model.api.request.bean.HighlightInfo
import com.lornemex.campus.lite.model.api.response.ReferenceDetailResponse
import com.lornemex.campus.lite.model.api.response.bean.AttachmentInfo
import com.lornemex.campus.lite.model.api.response.bean.ReferenceRelateActData
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.ReferenceRepository
import com.lornemex.campus.lite.util.CommonUtils

/**
 * The inner holders read the adapter's contents, highlights, allContent and viewModel directly, so
 * they always see the latest bound data.
 */
class ReferenceAdapter(favReferenceAction: BookMarkCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var headerType = 0
    private val contentType = 1
    private val attachmentType = 2

    /**
     * Stays null until bindReference runs; the header row skips binding while it is null.
     */
    private var referenceDetail: ReferenceDetailResponse? = null
    private var layoutInflater: LayoutInflater? = null
    /**
     * Set from outside and applied to every content row as it binds. When it is null, no search
     * marking runs.
     */
    var searchWord : String? = null

    /**
     * Receives every user action from the rows: opening the detail, share text, related acts,
     * speech, highlight taps and highlight confirmation.
     */
    val action = favReferenceAction
    private val viewModel = MainStyleShareViewModel()
    /**
     * Concatenation of all section texts in list order. The offsets computed when adding a
     * highlight are positions in this string.
     */
    private var allContent: String = ""
    private val contents = ArrayList<FavReferenceContentData>()
    private val attachments = ArrayList<AttachmentInfo>()
    /**
     * Exposed and mutable. Content rows hand it to their text view, and adding or removing a
     * highlight updates it in place.
     */
    val highlights = ArrayList<HighlightInfo>()
    /**
     * Adapter positions of indexed sections. It runs parallel to titles, so entry i of one matches
     * entry i of the other.
     */
    private val positions = ArrayList<Int>()
    private val titles = ArrayList<String>()

    /**
     * Wraps the live lists rather than copies, so a later buildTitleIndex changes what earlier
     * callers hold.
     */
    val titleAndPositions : Pair<List<String>, List<Int>>
        get() = Pair(titles, positions)

    /**
     * Each call appends to highlights, contents, attachments and allContent instead of replacing
     * them. Rows are refreshed before the title index is rebuilt.
     */
    fun bindReference(favReferenceDetail: FavReferenceDetail, data: ReferenceDetailResponse) {
        referenceDetail = data

        // A null highlight list from the response counts as empty.
        highlights.addAll(data.highlights ?: ArrayList())

        // collect the content sections
        val dataContents = data.contents
        // With no sections, only a reference whose pCode equals the prec type name gets one
        // synthetic section holding data.content. Any other type gets no content rows at all.
        if (dataContents.isNullOrEmpty()) {
            if (favReferenceDetail.pCode == ReferenceRepository.ReferenceType.prec.name) {
                allContent += (data.content ?: "")
                contents.add(FavReferenceContentData("\u5224\u4f8b\u5167\u5bb9", data.content ?: ""))
            }
        } else {
            // Appending in response order keeps allContent aligned with the contents list, which
            // the highlight offset calculation depends on.
            dataContents.forEach {
                allContent += it.content
                contents.add(FavReferenceContentData(it.title, it.content))
            }
        }

        // collect the attachments
        val dataAttachments = data.attachments
        if (dataAttachments != null)
            attachments.addAll(dataAttachments)

        notifyDataSetChanged()
        buildTitleIndex()
    }

    /**
     * Clears and refills titles and positions. An index entry holds a shortened section title and
     * its adapter position, which is the list index plus one for the header.
     */
    private fun buildTitleIndex() {
        titles.clear()
        positions.clear()

        for (i in 0 .. contents.lastIndex) {
            // For i in this range, i + 1 always falls in 1..contents.size, so every section gets
            // an entry.
            if (getItemViewType(i + 1) == contentType) {
                var title = contents[i].title

                // Titles are cut to their first two characters. For example, a six-character title
                // keeps only characters 0 and 1.
                if (title.length > 2)
                    title = title.substring(0, 2)

                titles.add(title)
                positions.add(i + 1)
            }
        }

        // All attachments share one index entry, which points at the first attachment row, at
        // position contents.size + 1.
        if (attachments.isNotEmpty()) {
            titles.add("\uff03")
            positions.add(contents.size + 1)
        }
    }

    /**
     * For example, 3 sections and 2 attachments give 6 rows: header 0, sections 1–3, attachments
     * 4–5.
     */
    override fun getItemCount(): Int = 1 + contents.size + attachments.size

    /**
     * Positions past contents.size are treated as attachments without a bound check. Correctness
     * therefore relies on getItemCount.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> headerType
        in 1 .. contents.size -> contentType
        else -> attachmentType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            // general header
            is ReferenceHeaderViewHolder -> {
                val _data = referenceDetail

                _data?.let {
                    holder.bind(it)
                }
            }

            // content
            is ContentViewHolder -> {
                // Converts the adapter position to a section index by removing the header row.
                holder.bind(position - 1)
                // Search marks are reapplied on every bind, so recycled views pick up the current
                // word.
                searchWord?.let {
                    holder.highlightWord(it)
                }
            }

            // attachment
            is AttachmentViewHolder -> {
                // Removes the header and all section rows. With 3 sections, position 4 maps to
                // attachment 0.
                val attachment = attachments[position - contents.size - 1]

                holder.bind(attachment)
            }
        }
    }

    /**
     * Each view type inflates its own binding without attaching it to the parent, as RecyclerView
     * requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }

        var holder: RecyclerView.ViewHolder? = null

        // general header
        if (viewType == headerType) {
            val view = FavReferenceTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            holder = ReferenceHeaderViewHolder(view)
        }

        // contents
        else if (viewType == contentType) {
            val view = FavReferenceContentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            holder = ContentViewHolder(view)
        }

        // attachments
        else if (viewType == attachmentType) {
            val view = FavReferenceAttachmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            holder = AttachmentViewHolder(view)
        }

        // A view type other than the three known ones falls back to a content row instead of
        // returning null.
        return if (holder == null) {
            // dummy
            val dummy = FavReferenceContentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            ContentViewHolder(dummy)
        }
        else
            holder
    }

    /**
     * Shows the reference title and date and hosts five icon buttons. Every handler reads data, so
     * bind must set it before any click can arrive.
     */
    inner class ReferenceHeaderViewHolder(private val binding: FavReferenceTitleItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Assigned in bind. A click on an unbound holder would throw because the lateinit is
         * uninitialized.
         */
        private lateinit var data: ReferenceDetailResponse

        fun bind(_data: ReferenceDetailResponse) {
            // data
            data = _data

            bindTitleAndDate()
            bindClickListeners()

            // style
            applyTheme()
        }

        /**
         * Shows the title (subtitle) and formatted date.
         */
        private fun bindTitleAndDate() {
            val title = data.title
            if (!title.isNullOrEmpty()) {
                binding.subtitleText.text = title
                binding.subtitleText.visibility = View.VISIBLE
            } else {
                // An empty or null title hides the subtitle. The text already in the view is left
                // as it is.
                binding.subtitleText.visibility = View.GONE
            }
            // DateFormatUtil converts the raw date from the first pattern to the dotted second
            // pattern, and the result is shown in titleText.
            val date = DateFormatUtil().convertDateFormat(false, data.date, "yyyMMdd", "yyy.MM.dd")

            binding.titleText.text = date
        }

        /**
         * Binds all icon buttons to their corresponding listeners.
         */
        private fun bindClickListeners() {
            binding.deleteIcon.setOnClickListener {
                // The deleteIcon listener forwards pCode, objType and number to onDetailOpen.
                onOpenClick(this@ReferenceAdapter, this, it)
            }
            binding.moveIcon.setOnClickListener {
                onCopyClick(this, this@ReferenceAdapter, it)
            }
            binding.titleIcon.setOnClickListener {
                onShareClick(this, this@ReferenceAdapter, it)
            }
            binding.editIcon.setOnClickListener {
                onRelatedActsClick(this, this@ReferenceAdapter, it)
            }
            binding.expandIcon.setOnClickListener {
                onSpeakClick(this, this@ReferenceAdapter, it)
            }
        }

        /**
         * Handles "Open" button click - triggers detail open callback.
         */
        private fun onOpenClick(holder: ReferenceAdapter, it: ReferenceHeaderViewHolder, view: View) {
            holder.action.onDetailOpen(it.data.pCode, it.data.objType, it.data.number)
        }

        /**
         * Handles "Copy" button click - passes the reference share text to the callback.
         */
        private fun onCopyClick(it: ReferenceHeaderViewHolder, holder: ReferenceAdapter, view: View) {
            // The moveIcon builds the same share text as the titleIcon but sends it to onDelete
            // rather than onTitleClick.
            val text = ShareTextBuilder().getReferenceDetailShareText(it.data)
            holder.action.onDelete(text)
        }

        /**
         * Handles "Share" button click - shares detail text via callback.
         */
        private fun onShareClick(it: ReferenceHeaderViewHolder, holder: ReferenceAdapter, view: View) {
            val text = ShareTextBuilder().getReferenceDetailShareText(it.data)
            holder.action.onTitleClick(text)
        }

        /**
         * Handles "Related Law" button click - triggers callback or shows a toast if no data.
         */
        private fun onRelatedActsClick(it: ReferenceHeaderViewHolder, holder: ReferenceAdapter, view: View) {
            // A null or empty related-acts list shows a toast and makes no callback. Otherwise the
            // list is wrapped in ReferenceRelateActData.
            val relatedActs = it.data.relatedActs
            if (relatedActs.isNullOrEmpty()) {
                MainApplication.mainScreen?.showToast("\u6c92\u6709\u76f8\u95dc\u6cd5\u689d")
            } else {
                holder.action.onRelatedClick(ReferenceRelateActData(relatedActs))
            }
        }

        /**
         * Handles "Speak" button click - shows a feature tip for users without access, or triggers speech playback.
         */
        private fun onSpeakClick(it: ReferenceHeaderViewHolder, holder: ReferenceAdapter, view: View) {
            // Guest, FreeMember and EfficientSubscriber get a feature tip instead of playback. Any
            // user type not listed does nothing.
            when(UserTypeUtil.getUserType()) {
                UserTypeUtil.UserTypeEnum.Guest, UserTypeUtil.UserTypeEnum.FreeMember, UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                    MainApplication.mainScreen?.showNetworkError(MissionViewModel.TipType.聽法條.name)
                }
                UserTypeUtil.UserTypeEnum.ProSubscriber,
                UserTypeUtil.UserTypeEnum.VipSubscriber,
                UserTypeUtil.UserTypeEnum.TrialMember,
                UserTypeUtil.UserTypeEnum.LearningSubscriber -> {
                    // The subtitle currently shown is reused as the heading in every speech item.
                    val text = it.binding.subtitleText.text.toString()
                    // Each section becomes one SpeechData built from format strings that combine
                    // the section title, the subtitle and the section text. A prec reference with
                    // no sections gets one item from data.content, and any other type yields none.
                    val list = (if (!it.data.contents.isNullOrEmpty()) {
                        it.data.contents!!.map { content ->
                            SpeechData(String.format("%s  \u2022  %s", content.title, text), String.format("%s\u3002%s", content.title, content.content), content.content, text)}
                    } else {
                        if (it.data.pCode == ReferenceRepository.ReferenceType.prec.name) {
                            listOf(SpeechData(String.format("%s  \u2022  %s", "\u5224\u4f8b\u5167\u5bb9", text), String.format("%s\u3002%s", "\u5224\u4f8b\u5167\u5bb9", it.data.content ?: ""), it.data.content ?: "", text))
                        } else {
                            listOf()
                        }
                    }).toMutableList()
                    // The subtitle-only item is inserted first, so playback starts with the
                    // heading. Two sections therefore give a list of three items.
                    list.add(0, SpeechData(text, text, text, text))

                    // The list is wrapped together with the starting value 0 and passed to
                    // onSpeechPlay.
                    holder.action.onSpeechPlay(SpeechDataListInfo(0, list))
                }
                else -> {}
            }
        }

        /**
         * Applies global theme colors to all UI components in the header.
         */
        private fun applyTheme() {
            binding.titleLayout.setBackgroundColor(viewModel.globalBackgroundColor)

            binding.subtitleText.setTextColor(viewModel.globalTextColor)
            binding.subtitleText.setBackgroundColor(viewModel.globalBackgroundColor)

            binding.titleText.setTextColor(viewModel.globalTextColor)
            binding.titleText.setBackgroundColor(viewModel.globalBackgroundColor)

            binding.deleteIcon.setBackgroundColor(viewModel.globalBackgroundColor)
            ImageViewCompat.setImageTintList(binding.deleteIcon, ColorStateList.valueOf(viewModel.globalTintColor))

            binding.moveIcon.setBackgroundColor(viewModel.globalBackgroundColor)
            ImageViewCompat.setImageTintList(binding.moveIcon, ColorStateList.valueOf(viewModel.globalTintColor))

            binding.titleIcon.setBackgroundColor(viewModel.globalBackgroundColor)
            ImageViewCompat.setImageTintList(binding.titleIcon, ColorStateList.valueOf(viewModel.globalTintColor))

            binding.editIcon.setBackgroundColor(viewModel.globalBackgroundColor)
            ImageViewCompat.setImageTintList(binding.editIcon, ColorStateList.valueOf(viewModel.globalTintColor))

            binding.expandIcon.setBackgroundColor(viewModel.globalBackgroundColor)
            ImageViewCompat.setImageTintList(binding.expandIcon, ColorStateList.valueOf(viewModel.globalTintColor))
        }
    }

    inner class ContentViewHolder(private val binding: FavReferenceContentItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Index into contents, not the adapter position. It is also the starting point of the
         * offset loop in the highlight handler.
         */
        private var position = 0

        fun bind(position: Int) {
            this.position = position

            bindContent()
            setupSelection()

            applyTheme()
        }

        /**
         * Sets the content title and text, including initial highlights.
         */
        private fun bindContent() {
            // contentText holds the section title. The section text goes into the custom highlight
            // view below.
            binding.contentText.text = contents[position].title
            // The view receives its own section index together with every section text, not only
            // its own.
            binding.referenceText.showContent(position, contents.map { it.content }.toMutableList())
            // The view is given the adapter's highlights list.
            binding.referenceText.setHighlights(highlights)
        }

        /**
         * Configures text selection menu and highlight toggle behavior.
         */
        private fun setupSelection() {
            // LinkMovementMethod lets clickable spans in the text respond to taps.
            binding.referenceText.movementMethod = LinkMovementMethod.getInstance()
            // A tap on an existing highlight reports its index, and the adapter forwards that
            // index and the view to onHighlightClick.
            binding.referenceText.highlightTextViewCallBack = object : IndexChangeListener {
                override fun onIndexChanged(index: Int) {
                    this@ReferenceAdapter.action.onHighlightClick(binding.referenceText, index)
                }
            }
            // Replaces the system text-selection menu with highlight_edit_menu.
            binding.referenceText.customSelectionActionModeCallback = object : ActionMode.Callback {
                // The default items are cleared first so that only the inflated menu appears.
                override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                    menu?.clear()
                    mode?.menuInflater?.inflate(R.menu.highlight_edit_menu, menu)
                    return true
                }

                // Returning false tells the framework the menu was not changed after creation.
                override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                    return false
                }

                override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                    // The tapped item is matched by its title string. Unmatched items return false
                    // so the framework handles them.
                    return when (item?.title) {
                        "\u756b\u7dda" -> {
                            // The same user-type split as speech playback: basic users see a tip,
                            // while the listed subscriber types may add a highlight.
                            when(UserTypeUtil.getUserType()) {
                                UserTypeUtil.UserTypeEnum.Guest, UserTypeUtil.UserTypeEnum.FreeMember, UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                                    MainApplication.mainScreen?.showNetworkError(MissionViewModel.TipType.螢光筆畫線.name)
                                }
                                UserTypeUtil.UserTypeEnum.ProSubscriber,
                                UserTypeUtil.UserTypeEnum.VipSubscriber,
                                UserTypeUtil.UserTypeEnum.TrialMember,
                                UserTypeUtil.UserTypeEnum.LearningSubscriber -> {
                                    // The isLoggedIn flag gates the edit, and when it is false a
                                    // toast is shown instead.
                                    if (MainApplication.mainScreen?.isLoggedIn() == true) {
                                        val textView = binding.referenceText
                                        // selectionStart and selectionEnd are -1 when nothing is
                                        // selected, so both are clamped to 0.
                                        val selectionStart = textView.selectionStart.coerceAtLeast(0)
                                        val selectionEnd = textView.selectionEnd.coerceAtLeast(0)
                                        // A selection dragged backwards has its end before its
                                        // start. Ordering the two keeps subSequence valid; for
                                        // example, start 12 and end 5 become 5..12.
                                        val minSelect = minOf(selectionStart, selectionEnd)
                                        val maxSelect = maxOf(selectionStart, selectionEnd)
                                        val selectedText = textView.text.subSequence(minSelect, maxSelect).toString()
                                        // The selection end is turned into an offset in allContent
                                        // by adding the lengths of all earlier sections. For
                                        // example, with sections of length 100 and 50, an end of
                                        // 10 in section 2 gives 10 + 50 + 100 = 160.
                                        var position = this@ContentViewHolder.position
                                        // groupIndex==0
                                        var index = maxSelect
                                        // groupIndex>0
                                        while (position > 0) {
                                            --position
                                            index += contents[position].content.length
                                        }
                                        // The offset and selected text are passed to
                                        // countHighlights together with the full concatenated
                                        // text, and its result is stored with the text as the
                                        // highlight's match index.
                                        val matchIndex = CommonUtils.instance.countHighlights(allContent, index, selectedText)
                                        val highlightInfo = HighlightInfo(selectedText, matchIndex)
                                        // The highlight is drawn before confirmation so it shows
                                        // at once.
                                        addHighlight(textView, highlightInfo)
                                        // If the callback reports false, the same HighlightInfo
                                        // object is removed from both lists, which undoes the
                                        // optimistic add.
                                        this@ReferenceAdapter.action.onConfirm {
                                            if (!it) {
                                                removeHighlight(textView, highlightInfo)
                                            }
                                        }
                                        // Finishing the action mode closes the selection menu once
                                        // the highlight is added.
                                        mode?.finish()
                                    } else {
                                        MainApplication.mainScreen?.showToast("\u8acb\u78ba\u8a8d\u7db2\u8def\u72c0\u614b\uff0c\u518d\u9032\u884c\u756b\u7dda")
                                    }
                                }
                                else -> {}
                            }
                            true
                        }
                        else -> false
                    }
                }

                override fun onDestroyActionMode(mode: ActionMode?) {}
            }
        }

        /**
         * Applies theme colors to background, text, and border for content UI.
         */
        private fun applyTheme() {
            binding.rootLayout.setBackgroundColor(viewModel.globalBackgroundColor)

            binding.contentText.setTextColor(viewModel.globalTextColor)
            // title frame inside the layered background
            val background = binding.contentText.background
            // The border is recolored only when the title background is a LayerDrawable whose
            // item_style layer is a GradientDrawable. Otherwise the title background is left
            // unchanged.
            if (background is LayerDrawable) {
                val itemStyle = background.findDrawableByLayerId(R.id.item_style)
                if (itemStyle is GradientDrawable) {
                    itemStyle.setColor(viewModel.globalBackgroundColor)
                    // The stroke width of 3 is in pixels and uses the text color, so the frame
                    // matches the title text.
                    itemStyle.setStroke(3, viewModel.globalTextColor)
                }
            }

            binding.referenceText.setTextColor(viewModel.globalTextColor)
            binding.referenceText.setBackgroundColor(viewModel.globalBackgroundColor)
            binding.referenceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, viewModel.contentTextSize)
        }

        /**
         * Adds a highlight to the reference text view and updates visual state.
         */
        private fun addHighlight(view: FavReferenceHighlightTextView?, highlightInfo: HighlightInfo) {
            // With a null view nothing happens, not even the change to the adapter list.
            view?.let {
                highlights.add(highlightInfo)
                // The highlight goes into both the adapter's list and the view's own list before
                // the view redraws.
                it.highlightList.add(highlightInfo)
                it.applyHighlights()
            }
        }

        /**
         * Removes a highlight from the reference text view and updates visual state.
         */
        private fun removeHighlight(view: FavReferenceHighlightTextView?, highlightInfo: HighlightInfo) {
            // Removal uses List.remove, so only the first element equal to highlightInfo is
            // dropped.
            view?.let {
                highlights.remove(highlightInfo)
                it.highlightList.remove(highlightInfo)
                it.applyHighlights()
            }
        }

        // handle search word
        fun highlightWord(word: String) {
            // A non-empty word marks characters. An empty string takes the clearing branch, while
            // null never reaches here because onBindViewHolder skips the call.
            applySearchHighlight(
                binding.referenceText,
                word,
                viewModel.globalSearchMatchColor)
        }
    }

    /** Marks each character of the search word in the text, or clears the marks when there is no search word. */
    private fun applySearchHighlight(view: FavReferenceHighlightTextView, searchWord: String?, color: Int) {
        // Marks are placed on the view's existing SpannableString when it has one. Otherwise they
        // go on a new SpannableString built from the text.
        val text = view.text
        val content = text.toString()
        val spannable = if (text is SpannableString) text else SpannableString(content)
        // When there is no search word, every SearchBackgroundColorSpan over the whole text is
        // removed, and other spans stay.
        if (!searchWord.isNullOrEmpty()) {
            // search
            var index = 0
            // Each character is searched for after the previous match, so the characters must
            // occur in order but need not be adjacent. For example, "ab" in "xaxb" marks offsets 1
            // and 3.
            searchWord.toCharArray().forEach {
                // The index is at most the last match plus one, so it never passes content.length
                // and substring stays in range.
                val filterText = content.substring(index, content.length)
                val column = filterText.indexOf(it)
                if (column != -1) {
                    // column is relative to the remaining text, so it is added to index to get the
                    // absolute offset. A character that is not found leaves index unchanged, and
                    // the search moves to the next character.
                    index += column
                    spannable.setSpan(SearchBackgroundColorSpan(color), index, index + 1, 0)
                    index += 1
                }
            }
        } else {
            // remove
            spannable.getSpans(0, spannable.length, SearchBackgroundColorSpan::class.java).forEach {
                spannable.removeSpan(it)
            }
        }
    }

    inner class AttachmentViewHolder(private val binding: FavReferenceAttachmentItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set in bind before the click listener can read it.
         */
        private lateinit var data: AttachmentInfo

        fun bind(_data: AttachmentInfo) {
            // data
            data = _data

            bindName()
            bindClickListener()

            // style
            applyTheme()
        }

        /**
         * Displays the attachment name in the UI.
         */
        private fun bindName() {
            binding.attachmentText.text = data.name
        }

        /**
         * Binds click listener for the attachment item.
         */
        private fun bindClickListener() {
            // The whole row is the click target, not just the icon or the name.
            binding.attachmentLayout.setOnClickListener {
                onAttachmentClick(this, it)
            }
        }

        /**
         * Handles attachment click event - passes the attachment URL to the main screen.
         */
        private fun onAttachmentClick(it: AttachmentViewHolder, view: View) {
            val url = it.data.url
            // An attachment without a URL ignores the click. Otherwise the URL is passed to
            // showInDocsViewer on the main screen.
            if (url != null) {
                MainApplication.mainScreen?.showInDocsViewer(url)
            }
        }

        /**
         * Applies theme settings to background, text and icon tint.
         */
        private fun applyTheme() {
            binding.attachmentLayout.setBackgroundColor(viewModel.globalBackgroundColor)

            binding.attachmentText.setTextColor(viewModel.globalTextColor)
            binding.attachmentText.setBackgroundColor(viewModel.globalBackgroundColor)
            binding.attachmentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, viewModel.contentTextSize)

            ImageViewCompat.setImageTintList(binding.attachmentIcon, ColorStateList.valueOf(viewModel.globalTintColor))
            binding.attachmentIcon.setBackgroundColor(viewModel.globalBackgroundColor)
        }
    }
}
