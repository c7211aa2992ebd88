/*
 * Shows a favourites list in which catalog header rows and article rows alternate, and lets the
 * reader highlight article text. setItems fills items and then calls rebuildCatalogIndexes, which
 * builds a thinned-out list of article numbers and their row positions for a side index that
 * getIndexes exposes. onCreateViewHolder picks a holder by the row type that getItemViewType
 * derives from whether catalog is set. ArticleViewHolder binds the title and content, wires the
 * action buttons, and runs the highlight flow: it builds HighlightInfo entries from a text
 * selection, redraws them and saves them through favActArticleAction. Both holders read their
 * colours and text sizes from the adapter's one styleViewModel.
 */
package com.lornemex.campus.lite.main.favorite

import android.annotation.SuppressLint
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
import com.lornemex.campus.lite.binding.ActArticleHeaderItemBinding
import com.lornemex.campus.lite.binding.FavActArticleItemViewBinding
import com.lornemex.campus.lite.share.ArticleFormatter
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.HighlightTextView
import com.lornemex.campus.lite.main.act.customView.SearchBackgroundColorSpan
import com.lornemex.campus.lite.main.act.customView.listener.IndexChangeListener
import com.lornemex.campus.lite.main.act.feature.MissionViewModel
import com.lornemex.campus.lite.main.act.mark.MarkHighlightListener
import com.lornemex.campus.lite.model.ArticleSpeechData
import com.lornemex.campus.lite.model.FavActArticleData
import com.lornemex.campus.lite.model.api.request.bean.HighlightInfo
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.model2.Score
import com.lornemex.campus.lite.util.CommonUtils
import java.util.regex.Pattern

class FavActArticleAdapter(
    val recyclerView: RecyclerView,
    val favActArticleAction: MarkHighlightListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder inflates a header for
     * catalogViewType and an article row for any other value.
     */
    private val catalogViewType = 0
    private val articleViewType = 1

    /**
     * Reapplied to every article row after it is bound; null skips search marking entirely.
     */
    var searchWord: String? = null

    private var layoutInflater: LayoutInflater? = null
    /**
     * A single instance owned by this adapter, and both holder types style themselves from it.
     */
    private val styleViewModel = MainStyleShareViewModel()
    val items: MutableList<FavActArticleData> = mutableListOf()
    private val catalogPositions: MutableList<Int> = mutableListOf()
    /**
     * Parallel to catalogPositions: the entry at index k of viewIndexes is the label for the
     * adapter position stored at index k of catalogPositions.
     */
    private val viewIndexes: MutableList<String> = mutableListOf()

    /**
     * Returns the adapter's own two lists rather than copies, so a later rebuildCatalogIndexes
     * clears and refills what the caller holds.
     */
    fun getIndexes(): Pair<List<String>, List<Int>> {
        return Pair(viewIndexes, catalogPositions)
    }

    /**
     * Replaces the whole list, redraws every row, and then recomputes the side index so that it
     * matches the new items.
     */
    fun setItems(newList: List<FavActArticleData>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
        rebuildCatalogIndexes()
    }

    /**
     * Builds the side index from article headings that are plain numbers. The lists are thinned so
     * there are about 55 entries at most: with more than 55 catalogs, only every (catalogCnt / 55
     * + 1)th catalog is used, and with no catalogs only every (articleCnt / 55 + 1)th row is used.
     */
    fun rebuildCatalogIndexes() {
        viewIndexes.clear()
        catalogPositions.clear()

        // Integer division, so 0 to 54 items give a group size of 0 and 55 to 109 items give 1.
        val catalogCnt = items.count { it.catalog != null }
        val catalogGroupSize = catalogCnt / 55
        val articleCnt = items.count { it.article != null }
        val articleGroupSize = articleCnt / 55

        var catalogPosition = 0
        var hideFirstCatalog = false

        // A catalog row directly followed by an article row raises hideFirstCatalog and advances
        // catalogPosition. The first numbered article after it then records one entry, and the
        // flag drops so that the catalog adds no more entries.
        for (i in items.indices) {
            if (items[i].catalog != null) {
                // a catalog counts only when an article follows it
                hideFirstCatalog = items.size - 1 > i && items[i + 1].article != null
                if (hideFirstCatalog) {
                    catalogPosition++
                }
            } else if (items[i].article != null) {
                val heading = items[i].article?.heading?.replace(" ", "")
                // Captures the run of digits in a heading, allowing an optional 第 before it and an
                // optional 條 after it. A heading with any other text, such as "12之1", does not
                // match and adds nothing.
                val matcher = Pattern.compile("^第*([0-9]*)條*$").matcher(heading)
                if (catalogCnt > 0 && hideFirstCatalog) {
                    if (matcher.find()) {
                        // Example: with 120 catalogs the group size is 2, so only catalogPosition
                        // values where the remainder mod 3 is 1 are kept: 1, 4, 7 and so on. With
                        // 55 or fewer catalogs every qualifying catalog is kept.
                        if (catalogCnt <= 55 || catalogPosition % (catalogGroupSize + 1) == 1) {
                            val viewIndex = matcher.group(1)
                            viewIndexes.add(viewIndex)
                            // Stores i - 1, the row just before the article. That row is the
                            // catalog only when the article comes right after it.
                            catalogPositions.add(i - 1)

                            hideFirstCatalog = false
                        }
                    }
                }
                else if(catalogCnt == 0){
                    if (matcher.find()) {
                        val viewIndex = matcher.group(1)
                        if(articleGroupSize > 0){
                            // Example: 200 articles give a group size of 3, so only rows whose
                            // position is divisible by 4 (0, 4, 8 and so on) are indexed. Fewer
                            // than 55 articles are all indexed.
                            if(i % (articleGroupSize + 1) == 0){
                                viewIndexes.add(viewIndex)
                                catalogPositions.add(i)
                            }
                        }
                        else{
                            viewIndexes.add(viewIndex)
                            catalogPositions.add(i)
                        }
                    }
                }
            }
        }
    }

    /**
     * Has the view rebuild its highlight spans from its own highlightList.
     */
    private fun redrawHighlight(view: HighlightTextView){
        view.applyHighlights()
    }

    /**
     * Marks the characters of value one at a time, in order, each one searched only after the
     * previous match. For example, value "ca" over the text "abcabc" marks "c" at 2 and then "a"
     * at 3. A character that is not found is skipped and does not move the search start. A null or
     * empty value instead removes every SearchBackgroundColorSpan from s.
     */
    private fun applySearchHighlight(view: HighlightTextView, value: String?, color: Int){
        val originSubContent =  view.text
        val subContent = originSubContent.toString()
        // Reuses the view's text when it is already a SpannableString so that its existing spans
        // are kept. Otherwise it wraps a plain copy.
        val s = if (originSubContent is SpannableString) {
            originSubContent
        } else {
            SpannableString(subContent)
        }
        if (!value.isNullOrEmpty()) {
            var lstIndex = 0
            for (c in value.toCharArray()) {
                val builder = subContent.substring(lstIndex, subContent.length)
                val idx = builder.indexOf(c)
                if(idx != -1){
                    val currentIndex = idx+lstIndex
                    // Each span covers a single character, and flag 0 gives the default span
                    // behaviour.
                    s.setSpan(SearchBackgroundColorSpan(color), currentIndex, currentIndex+1, 0)
                    lstIndex = currentIndex+1
                }
            }
        }
        else{
            val spans: Array<out SearchBackgroundColorSpan> = s.getSpans(0, s.length, SearchBackgroundColorSpan::class.java)
            for (span in spans) {
                s.removeSpan(span)
            }
        }
        if (s !== originSubContent) {
            view.text = s
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any item without a catalog counts as an article row, so such an item must carry an
        // article or the binding's non-null assertions will throw.
        return if (items[position].catalog != null) catalogViewType else articleViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ArticleViewHolder) {
            val data = items[position]
            holder.bind(position, data)
            // Applied after bind because bindContent resets the text, which would otherwise drop
            // the search spans.
            searchWord?.let { holder.applySearchWord(it) }
        } else if (holder is CatalogViewHolder) {
            val data = items[position]
            holder.bind(position, data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        // Only catalogViewType gets the header layout, and every other type falls through to an
        // article row.
        return if (viewType == catalogViewType) {
            val binding = ActArticleHeaderItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            CatalogViewHolder(binding)
        } else {
            if(viewType == articleViewType){
                val binding = FavActArticleItemViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ArticleViewHolder(binding)
            }
            else{
                val binding = FavActArticleItemViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ArticleViewHolder(binding)
            }
        }
    }

    /**
     * Holds one article row; bind must run before any click or selection callback, because those
     * read data.
     */
    inner class ArticleViewHolder(private val binding: FavActArticleItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var displayPosition: Int = 0
        private lateinit var data: FavActArticleData

        fun bind(position: Int, _data: FavActArticleData) {
            // Stores a 1-based position.
            displayPosition = position + 1
            this.data = _data

            bindContent()
            bindClickListeners()
            applyStyle()
        }

        @SuppressLint("RestrictedApi")
        private fun bindContent() {
            // The arrow that opens the item is shown only for results in search mode.
            binding.arrowImage.visibility = if(data.isSearchMode) View.VISIBLE else View.GONE

            val article = data.article!!

            // Example: heading "12" with code "A" gives "第 12 條 （A）". An empty or null code leaves
            // only the first part.
            var s = String.format("第 %s 條",  article.heading)
            val code = article.code
            if(!code.isNullOrEmpty()){
                s = String.format("%s （%s）", s, code)
            }
            binding.highlightContent.text = s

            val highlightView = binding.highlightTitle
            highlightView.text = data.content
            // The item's stored highlight list is handed to the view, and the selection flow later
            // keeps both lists in step.
            highlightView.setHighlights(data.highlight)
        }

        private fun bindClickListeners(){
            val section = data.article!!

            // The four text and icon buttons are wired only when the section's first article
            // exists, and all of them pass that article's title and the section heading.
            val article = section.articles?.firstOrNull()
            if(article != null){
                binding.iconImage.setOnClickListener {
                    MainApplication.mainScreen?.showArticleFunctionList(
                        heading = article.title,
                        subheading = article.subtitle,
                        sectionId = section.heading,
                        currentSpeech = ArticleSpeechData()
                    )
                }
                binding.dateText.setOnClickListener {
                    // Opens the page only when the section has lessons, and otherwise shows a
                    // toast.
                    val isEmpty = section.lessons.isNullOrEmpty()
                    if(!isEmpty){
                        MainApplication.mainScreen?.openPage(
                            heading = article.title,
                            sectionId = section.heading
                        )
                    }
                    else{
                        MainApplication.mainScreen?.showToast("沒有相關實務見解")
                    }
                }
                binding.authorText.setOnClickListener {
                    // The same check as above, but on subsections, leading to showNotice.
                    val isEmpty = section.subsections.isNullOrEmpty()
                    if(!isEmpty){
                        MainApplication.mainScreen?.showNotice(
                            heading = article.title,
                            sectionId = section.heading
                        )
                    }
                    else{
                        MainApplication.mainScreen?.showToast("沒有相關法條")
                    }
                }
                binding.titleText.setOnClickListener {
                    val firstArticle = section.articles?.get(0)
                    if(firstArticle != null){
                        MainApplication.mainScreen?.showLegislativeReason(
                            heading = firstArticle.title,
                            subheading = firstArticle.subtitle,
                            sectionId = section.heading
                        )
                    }
                }
                binding.summaryText.setOnClickListener {
                    val firstArticle = section.articles?.get(0)
                    if(firstArticle != null){
                        MainApplication.mainScreen?.openNotes(
                            heading = firstArticle.title,
                            subheading = firstArticle.subtitle,
                            sectionId = section.heading
                        )
                    }
                }
            }
            else{
                binding.iconImage.setOnClickListener(null)
                binding.dateText.setOnClickListener(null)
                binding.authorText.setOnClickListener(null)
                binding.titleText.setOnClickListener(null)
                binding.summaryText.setOnClickListener(null)
            }
            binding.arrowImage.setOnClickListener {
                favActArticleAction.showItem(section)
            }

            val highlightView = binding.highlightTitle

            highlightView.movementMethod = LinkMovementMethod.getInstance()

            // Forwards every index change from the content view to the listener, paired with the
            // article heading, or "" when there is none.
            highlightView.highlightTextViewCallBack = object : IndexChangeListener {
                override fun onIndexChanged(value: Int) {
                    val heading = data.article?.heading ?: ""
                    favActArticleAction.updateHighlight(heading, binding.highlightTitle, value)
                }
            }

            // Replaces the system text-selection menu with highlight_edit_menu.
            highlightView.customSelectionActionModeCallback = object : ActionMode.Callback {
                override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                    menu?.clear()
                    mode?.menuInflater?.inflate(R.menu.highlight_edit_menu, menu)
                    return true
                }

                override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                    // Returning false means the menu built in onCreateActionMode is not refreshed
                    // again.
                    return false
                }

                override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                    // Items are matched by their displayed title, so the title in
                    // highlight_edit_menu must equal this literal exactly.
                    when(item?.title){
                        "畫線" -> {
                            // Guest, free and EfficientSubscriber users are sent to the tip
                            // screen. The other listed types may highlight only while logged in,
                            // and any other type does nothing. The click is still consumed.
                            when(UserTypeUtil.getUserType()){
                                UserTypeUtil.UserTypeEnum.Guest,
                                UserTypeUtil.UserTypeEnum.FreeMember,
                                UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                                    MainApplication.mainScreen?.showNetworkError(MissionViewModel.TipType.螢光筆畫線.name)
                                }
                                UserTypeUtil.UserTypeEnum.ProSubscriber,
                                UserTypeUtil.UserTypeEnum.VipSubscriber,
                                UserTypeUtil.UserTypeEnum.TrialMember,
                                UserTypeUtil.UserTypeEnum.LearningSubscriber-> {
                                    val isLogin =  MainApplication.mainScreen?.isLoggedIn() ?: false
                                    if(isLogin){
                                        val textView = highlightView
                                        val savedHighlights = highlightView.highlightList.toList()

                                        val s = highlightView.text

                                        // Orders the two ends, because a selection can be dragged
                                        // backwards. Each end is clamped to 0 because an empty
                                        // selection reports -1.
                                        val start: Int =
                                            java.lang.Math.min(
                                                textView.selectionStart,
                                                textView.selectionEnd
                                            )
                                        val curIndex =  java.lang.Math.max(0, start)
                                        val end: Int =
                                            java.lang.Math.max(
                                                textView.selectionStart,
                                                textView.selectionEnd
                                            )
                                        val curEndIndex =  java.lang.Math.max(0, end)
                                        var selectedText =  s.subSequence(curIndex, curEndIndex).toString()
                                        // Spaces are stripped before matching, so the highlighted
                                        // words contain no spaces even though the on-screen text
                                        // may.
                                        selectedText = selectedText.replace(" ", "")

                                        val articleFormatter = ArticleFormatter()
                                        val numberWords = articleFormatter.buildNumberLabels(section.tags?.toList() ?: arrayListOf())
                                        // The section's number labels are sorted and then used to
                                        // split the selection. For each label except the last, the
                                        // text after its first occurrence becomes one highlight
                                        // and the selection is cut to the part before it. For the
                                        // last label, every occurrence is removed and the rest
                                        // becomes a highlight.
                                        numberWords.sort()
                                        numberWords.run {
                                            //存在數字條號
                                            if(isNotEmpty()){
                                                // Example: selectedText "A1B2C" with labels ["1",
                                                // "2"]. Label "1" at index 1 highlights "B2C" and
                                                // leaves "A". The last label, "2", is not in "A", so
                                                // "A" is highlighted.
                                                this.forEachIndexed { index, numStr ->
                                                    var idx = selectedText.indexOf(numStr)

                                                    if(index == this.size - 1){
                                                        val lastText = selectedText.replace(numStr, "")
                                                        // countHighlights gets the full text, the selection
                                                        // end and the word, and its result becomes the
                                                        // second field of HighlightInfo.
                                                        val highlightSize = CommonUtils.instance.countHighlights(highlightView.text.toString(), curEndIndex, lastText)
                                                        addHighlight(highlightView, HighlightInfo(lastText, highlightSize))
                                                        redrawHighlight(highlightView)
                                                        // data.highlight is replaced with the view's list
                                                        // after each addition, so a rebind of this row shows
                                                        // the new marks.
                                                        data.highlight.clear()
                                                        data.highlight.addAll(highlightView.highlightList)
                                                    }
                                                    else{
                                                        if(idx != -1){
                                                            val restText = selectedText.substring(idx + numStr.length, selectedText.length)
                                                            val highlightSize = CommonUtils.instance.countHighlights(highlightView.text.toString(), curEndIndex, restText)
                                                            val highlightInfo = HighlightInfo(restText, highlightSize)
                                                            addHighlight(highlightView, highlightInfo)
                                                            selectedText = selectedText.substring(0, idx)
                                                            redrawHighlight(highlightView)
                                                            data.highlight.clear()
                                                            data.highlight.addAll(highlightView.highlightList)
                                                        }
                                                    }
                                                }
                                            }
                                            else{
                                                // When there are no number labels, the whole
                                                // space-stripped selection is one highlight.
                                                val highlightSize = CommonUtils.instance.countHighlights(highlightView.text.toString(), curEndIndex, selectedText)
                                                val highlightInfo = HighlightInfo(selectedText, highlightSize)
                                                addHighlight(highlightView, highlightInfo)
                                                redrawHighlight(highlightView)
                                                data.highlight.clear()
                                                data.highlight.addAll(highlightView.highlightList)
                                            }
                                        }

                                        val heading = data.article?.heading ?: ""
                                        // Saves the view's full list under the article heading. On
                                        // success data.highlight is synced again. On failure the
                                        // view and data.highlight go back to the list they had
                                        // before this selection.
                                        favActArticleAction.saveHighlights(heading, highlightView.highlightList) {
                                            success ->
                                            if(success){
                                                data.highlight.clear()
                                                data.highlight.addAll(highlightView.highlightList)
                                            }else{
                                                highlightView.highlightList.clear()
                                                highlightView.highlightList.addAll(savedHighlights)
                                                redrawHighlight(highlightView)
                                                data.highlight.clear()
                                                data.highlight.addAll(savedHighlights)
                                            }
                                        }
                                        // Closes the selection menu right after the save is
                                        // requested, without waiting for the callback.
                                        mode?.finish()
                                    }
                                    else{
                                        MainApplication.mainScreen?.showToast("請確認網路狀態，再進行畫線")
                                    }
                                }
                                else -> {
                                }
                            }

                            return true
                        }
                    }
                    return false
                }

                override fun onDestroyActionMode(mode: ActionMode?) {

                }
            }
        }

        /**
         * Re-run on every bind, so a recycled row always takes the current colours and sizes.
         * Sizes are in dp.
         */
        private fun applyStyle() {
            val styleViewModel = styleViewModel
            binding.itemLayout.setBackgroundColor(styleViewModel.globalBackgroundColor)
            binding.dividerLine.setBackgroundColor(styleViewModel.globalSeparatorColor)

            // 畫線區塊
            binding.highlightContent.setTextColor(styleViewModel.globalTextColor)
            binding.highlightContent.setBackgroundColor(styleViewModel.globalBackgroundColor)
            binding.highlightTitle.setTextColor(styleViewModel.globalTextColor)
            binding.highlightTitle.setBackgroundColor(styleViewModel.globalBackgroundColor)

            // 6個按鈕
            binding.titleText.setTextColor(styleViewModel.globalTintColor)
            binding.authorText.setTextColor(styleViewModel.globalTintColor)
            binding.dateText.setTextColor(styleViewModel.globalTintColor)
            binding.summaryText.setTextColor(styleViewModel.globalTintColor)
            binding.iconImage.setBackgroundColor(styleViewModel.globalBackgroundColor)
            ImageViewCompat.setImageTintList(binding.iconImage, ColorStateList.valueOf(styleViewModel.globalTintColor))
            ImageViewCompat.setImageTintList(binding.arrowImage, ColorStateList.valueOf(styleViewModel.globalTintColor))

            binding.highlightContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleViewModel.titleTextSize)
            binding.highlightTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleViewModel.contentTextSize)
        }

        /**
         * Appends and redraws at once. The adapter-level redrawHighlight calls after this redraw a
         * second time.
         */
        private fun addHighlight(view: HighlightTextView?, highlightInfo: HighlightInfo) {
            view?.let {
                it.highlightList.add(highlightInfo)
                it.applyHighlights()
            }
        }

        /**
         * Matches by word only, so the first entry with that word is removed, whatever its count
         * field. No match leaves the list and the drawing unchanged.
         */
        private fun removeHighlight(view: HighlightTextView?, highlightInfo: HighlightInfo) {
            view?.let {
                val firstOrNull = it.highlightList.firstOrNull { hl -> hl.word == highlightInfo.word }
                val isRemove = if(firstOrNull != null) true else false
                if(isRemove){
                    it.highlightList.remove(firstOrNull!!)
                    it.applyHighlights()
                }
            }
        }

        /**
         * Uses one match colour for the title and the content.
         */
        fun applySearchWord(word: String) {
            applySearchHighlight(binding.highlightContent, word, styleViewModel.globalSearchMatchColor)
            applySearchHighlight(binding.highlightTitle, word, styleViewModel.globalSearchMatchColor)
        }
    }

    /**
     * Holds one catalog header row. bind requires the item's catalog to be non-null.
     */
    inner class CatalogViewHolder(private val binding: ActArticleHeaderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var displayPosition: Int = 0
        private lateinit var catalog: Score

        fun bind(position: Int, _data: FavActArticleData) {
            displayPosition = position + 1
            // The non-null assertion throws for an item without a catalog, which getItemViewType
            // never routes here.
            this.catalog = _data.catalog!!

            bindTitle()
            onBindEmpty()
            applyStyle()
        }

        @SuppressLint("RestrictedApi")
        private fun bindTitle() {
            binding.titleText.setText(catalog.label)
        }

        private fun onBindEmpty() {
        }

        /**
         * Colours the container and the title. If the title background is a LayerDrawable whose
         * layer item_style is a GradientDrawable, that layer gets the background fill and a
         * 3-pixel stroke in the text colour. Other backgrounds are left as they are.
         */
        private fun applyStyle(){
            val styleViewModel = styleViewModel
            binding.container.setBackgroundColor(styleViewModel.globalBackgroundColor)
            binding.titleText.setTextColor(styleViewModel.globalTextColor)
            val drawable = binding.titleText.background
            if (drawable is LayerDrawable) {
                val shapeDrawable = drawable.findDrawableByLayerId(R.id.item_style)
                if (shapeDrawable is GradientDrawable) {
                    shapeDrawable.setColor(styleViewModel.globalBackgroundColor)
                    shapeDrawable.setStroke(3, styleViewModel.globalTextColor)
                }
            }
        }
    }
}
