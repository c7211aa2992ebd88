/*
 * Shows a user's saved law articles as a list: each row has a source line, the article text with
 * the user's highlights, and tap targets that open related pages, start speech or delete the
 * bookmark. The adapter owns the article list, and each view holder keeps its row's data and
 * 1-based position from the last bind. Selecting text and choosing the highlight menu item splits
 * the selection on number labels, adds the pieces to the text view, and saves the view's highlight
 * list through the listener; a failed save removes one piece again. Delete calls the bookmark
 * service, and on success drops the row from the list.
 */
package com.lornemex.campus.lite.main.favorite

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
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
import com.lornemex.campus.lite.binding.FavArticleItemBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.HighlightTextView
import com.lornemex.campus.lite.main.act.customView.listener.IndexChangeListener
import com.lornemex.campus.lite.main.act.feature.MissionViewModel
import com.lornemex.campus.lite.main.act.mark.MarkEditListener
import com.lornemex.campus.lite.main.act.mark.MarkType
import com.lornemex.campus.lite.model.ArticleQueryData
import com.lornemex.campus.lite.model.ArticleSpeechData
import com.lornemex.campus.lite.model.FavArticleData
import com.lornemex.campus.lite.model.api.request.BookMarkDeleteBean
import com.lornemex.campus.lite.model.api.request.bean.HighlightInfo
import com.lornemex.campus.lite.model.api.response.BookMarkDeleteResponse
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.share.ArticleFormatter
import com.lornemex.campus.lite.util.CommonUtils

/**
 * The listener receives highlight changes, highlight saves and the edit-mode toggling around a
 * delete request.
 */
class FavArticleAdapter(
    val recyclerView: RecyclerView,
    val favArticleAction: MarkEditListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ReplyActionListener {

    /**
     * Each adapter makes its own instance, and every row reads its colors and text sizes from it
     * in bindColors.
     */
    private val shareViewModel = MainStyleShareViewModel()
    /**
     * Kept in display order; positions in this list are what the holders store, and the delete
     * callback removes from it by index.
     */
    val favArticles = mutableListOf<FavArticleData>()
    /**
     * Read only during bind, so a change shows on rows after they are next bound; true shows the
     * delete icon and hides the speech icon.
     */
    var editMode = false

    /**
     * Replaces the whole list and redraws every row, so an empty dataList leaves an empty list.
     */
    fun setFavArticles(dataList: List<FavArticleData>) {
        favArticles.clear()
        favArticles.addAll(dataList)
        notifyDataSetChanged()
    }

    private fun refreshHighlightView(tv: HighlightTextView) {
        tv.applyHighlights()
    }

    override fun getItemCount() = favArticles.size
    /**
     * Only ArticleViewHolder rows are bound, and onCreateViewHolder always creates that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ArticleViewHolder) {
            val favArticle = favArticles[position]
            holder.bind(position, favArticle)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FavArticleItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ArticleViewHolder(binding)
    }

    /**
     * Every position gets its own view type, so RecyclerView never reuses a holder created for one
     * position at another.
     */
    override fun getItemViewType(position: Int) = position

    // ========================================================================
    inner class ArticleViewHolder(private val binding: FavArticleItemBinding)
        : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set on every bind and read later by the click and menu callbacks, which therefore act on
         * whatever row this holder last showed.
         */
        private lateinit var data: FavArticleData
        /**
         * Stored as position + 1, so the delete callback subtracts one before removing from
         * favArticles.
         */
        private var position = 0

        /**
         * Titles and icon visibility come first, then listeners, then colors and text sizes, which
         * override whatever the layout sets.
         */
        fun bind(position: Int, data: FavArticleData) {
            this.position = position + 1
            this.data = data

            bindArticleTitle()
            bindListeners()
            bindColors()
        }

        //------------------------------------------------------------------
        @SuppressLint("RestrictedApi")
        private fun bindArticleTitle() {
            // Example: heading "5", first entry slug "X", code "C" gives "X・第 5 條 （C）"; with no
            // entries and no code it stays "第 5 條".
            var sourceStr = String.format("第 %s 條", data.article.heading)
            // firstOrNull skips the prefix when the list is null or empty.
            data.article.articles?.firstOrNull()?.let {
                sourceStr = String.format("%s・%s", it.slug, sourceStr)
            }

            val code = data.article.code
            if (code.isNullOrEmpty().not()) {
                sourceStr = String.format("%s （%s）", sourceStr, data.article.code)
            }
            binding.sourceText.text = sourceStr

            //------------------------------------------------------------------
            val contentTextView = binding.contentText
            // The spannable is built fresh on each bind, and the saved highlights are then laid
            // over it.
            contentTextView.text = CommonUtils.buildArticleSpannable(data.article)
            // data.highlightList is refreshed from the view after each highlight, so a later
            // rebind shows the same highlights again.
            contentTextView.setHighlights(data.highlightList)

            //------------------------------------------------------------------
            binding.badgeIcon.visibility = if (editMode) View.GONE else View.VISIBLE
            binding.avatarIcon.visibility = if (editMode) View.VISIBLE else View.GONE
        }

        //------------------------------------------------------------------
        private fun bindListeners() {
            //--------------------------------------------------------------
            // 文字選取
            binding.contentText.movementMethod = LinkMovementMethod.getInstance()
            // 顯示文字改變
            binding.contentText.highlightTextViewCallBack = object : IndexChangeListener {
                // Forwards the new index together with this row's folder and content ids and the
                // text view.
                override fun onIndexChanged(index: Int) {
                    favArticleAction.updateHighlight(
                        data.folderId, data.contentId, binding.contentText, index
                    )
                }
            }

            // 畫線
            binding.contentText.customSelectionActionModeCallback = object : ActionMode.Callback {
                // Replaces the system text-selection menu with the highlight menu for this view.
                override fun onCreateActionMode(p0: ActionMode?, menu: Menu?): Boolean {
                    menu?.clear()    // 刪除預設選項
                    p0?.menuInflater?.inflate(R.menu.highlight_edit_menu, menu)   // 更新選單
                    return true
                }

                // Returning false tells the framework the menu was not changed here.
                override fun onPrepareActionMode(p0: ActionMode?, p1: Menu?): Boolean = false

                // The chosen item is recognized by its title text; any other item returns false
                // and is left to the framework.
                override fun onActionItemClicked(p0: ActionMode?, menuItem: MenuItem?): Boolean {
                    return if (menuItem?.title == "畫線") {
                        // The first group of user types gets only a tip of type 螢光筆畫線 and no
                        // highlight; the second group may highlight when logged in.
                        when (UserTypeUtil.getUserType()) {
                            UserTypeEnum.Guest,
                            UserTypeEnum.FreeMember,
                            UserTypeEnum.EfficientSubscriber -> {
                                MainApplication.mainScreen?.showNetworkError(MissionViewModel.TipType.螢光筆畫線.name)
                            }

                            UserTypeEnum.VipSubscriber,
                            UserTypeEnum.ProSubscriber,
                            UserTypeEnum.TrialMember,
                            UserTypeEnum.LearningSubscriber -> {
                                val mainView = MainApplication.mainScreen
                                if (mainView?.isLoggedIn() == true) {
                                    val textView = binding.contentText

                                    // Start and end may come in either order and are -1 with no
                                    // selection, so both are sorted and clamped at 0; for example
                                    // start 12 and end 5 give 5..12.
                                    val startSelection =
                                        maxOf(0, minOf(textView.selectionStart, textView.selectionEnd))
                                    val endSelection =
                                        maxOf(0, maxOf(textView.selectionStart, textView.selectionEnd))
                                    // Spaces are dropped from the selected text before it is split
                                    // and matched.
                                    var word = textView.text
                                        .subSequence(startSelection, endSelection).toString()
                                        .replace(" ", "")

                                    // The labels come from the article's tags, or from an empty
                                    // list when there are none.
                                    val artFormatter = ArticleFormatter()
                                    val numberLabels = artFormatter.buildNumberLabels(
                                        data.article.tags?.toMutableList() ?: mutableListOf()
                                    )
                                    // Sorting fixes the order in which labels cut the word; only
                                    // the last label in sorted order takes the branch that keeps
                                    // the remaining word.
                                    numberLabels.sort()

                                    // Example with word "AxByC" and sorted labels "x", "y": "x" is
                                    // found at 1, so "ByC" is highlighted and word becomes "A";
                                    // "y" is last, so "A" with every "y" removed, still "A", is
                                    // highlighted.
                                    if (numberLabels.isNullOrEmpty().not()) {
                                        for (label in numberLabels.withIndex()) {
                                            // A label that is not found, and is not the last, adds
                                            // nothing and leaves word unchanged.
                                            val labelIndex = word.indexOf(label.value)
                                            if (label.index == numberLabels.size - 1) {
                                                // Unlike the other branch, this removes every
                                                // occurrence of the label instead of cutting at it.
                                                val lastWord = word.replace(label.value, "")
                                                // Each piece gets an id from the full text, the
                                                // selection end and the piece itself.
                                                val uniqueId = CommonUtils.countHighlights(
                                                    textView.text.toString(),
                                                    endSelection,
                                                    lastWord
                                                )
                                                val highlight = HighlightInfo(lastWord, uniqueId)
                                                addHighlightToView(textView, highlight)
                                                // 刷新畫面
                                                refreshHighlightView(textView)
                                                data.highlightList.clear()
                                                data.highlightList.addAll(textView.highlightList)
                                            } else if (labelIndex != -1) {
                                                // Everything after the label goes into one
                                                // highlight, and word is then cut back to the text
                                                // before the label.
                                                val tailWord = word.substring(
                                                    labelIndex + label.value.length, word.length
                                                )
                                                val uniqueId = CommonUtils.countHighlights(
                                                    textView.text.toString(),
                                                    endSelection,
                                                    tailWord
                                                )
                                                val highlight = HighlightInfo(tailWord, uniqueId)
                                                addHighlightToView(textView, highlight)
                                                word = word.substring(0, labelIndex)
                                                // 刷新畫面
                                                refreshHighlightView(textView)
                                                data.highlightList.clear()
                                                data.highlightList.addAll(textView.highlightList)
                                            }
                                        }
                                    } else {
                                        // With no labels the whole cleaned selection becomes one
                                        // highlight.
                                        val uniqueId = CommonUtils.countHighlights(
                                            textView.text.toString(),
                                            endSelection,
                                            word
                                        )
                                        val highlight = HighlightInfo(word, uniqueId)
                                        addHighlightToView(textView, highlight)
                                        // 刷新畫面
                                        refreshHighlightView(textView)
                                        data.highlightList.clear()
                                        data.highlightList.addAll(textView.highlightList)
                                    }

                                    // The view's whole highlight list is sent, not only the pieces
                                    // added above.
                                    favArticleAction.saveHighlights(
                                        data.folderId, data.contentId,
                                        textView.highlightList
                                    ) onCallback@{ isSuccess ->
                                        if (isSuccess) {
                                            data.highlightList.clear()
                                            data.highlightList.addAll(textView.highlightList)
                                            return@onCallback
                                        }

                                        // Uses word as it stands after the label loop, so with
                                        // labels only the final piece is matched for removal.
                                        val uniqueId = CommonUtils.countHighlights(
                                            textView.text.toString(), endSelection, word
                                        )
                                        // 失敗要 remove
                                        val errorHighlight = HighlightInfo(word, uniqueId)
                                        removeHighlightFromView(textView, errorHighlight)
                                        data.highlightList.clear()
                                        data.highlightList.addAll(textView.highlightList)
                                    }
                                    // Closes the selection menu right after the save request,
                                    // without waiting for its callback.
                                    p0?.finish()
                                } else {
                                    // Reached when mainScreen is null or not logged in.
                                    MainApplication.mainScreen?.showToast("請確認網路狀態，再進行畫線")
                                }
                            }
                        }
                        true
                    } else {
                        false
                    }
                }

                override fun onDestroyActionMode(p0: ActionMode?) {
                }
            }

            // Icon Click
            binding.badgeIcon.setOnClickListener { onSpeechClick(this@FavArticleAdapter, it) }
            // Opens related articles only when the article has subsections; otherwise a toast is
            // shown.
            binding.titleText.setOnClickListener { onRelatedLawClick(it) }
            // Opens a comment dialog for the first entry's title and subtitle with the article
            // heading.
            binding.nameText.setOnClickListener { onLawClick(it) }
            // Opens a page only when the article has lessons.
            binding.timeText.setOnClickListener { onRelatedClick(it) }
            // Shows a message built from the first entry and the heading.
            binding.tagText.setOnClickListener { onCaseClick(it) }
            // The avatar icon is visible only in edit mode, so deletion can start only from there.
            binding.avatarIcon.setOnClickListener { onDeleteClick(this@FavArticleAdapter, it) }
        }

        /**
         * The highlight is appended and the view redrawn; a null view changes nothing.
         */
        private fun addHighlightToView(textView: HighlightTextView?, highlight: HighlightInfo) {
            textView?.let {
                it.highlightList.add(highlight)
                it.applyHighlights()
            }
        }

        // 刪除 highlight
        private fun removeHighlightFromView(textView: HighlightTextView?, highlight: HighlightInfo) {
            textView?.let {
                // Matches by word only, so the first highlight with the same text is removed even
                // if its id differs; with no match nothing is redrawn.
                it.highlightList.find { info ->
                    info.word == highlight.word
                }?.let { info ->
                    it.highlightList.remove(info)
                    it.applyHighlights()
                }
            }
        }

        //------------------------------------------------------------------
        private fun onLawClick(v: View) {
            data.article.articles?.firstOrNull()?.let {
                MainApplication.mainScreen
                    ?.showLegislativeReason(it.title, it.subtitle, data.article.heading)
            }
        }

        private fun onRelatedClick(v: View) {
            val article = data.article
            // Rows whose article has no entries ignore the tap.
            val articles = article.articles?.firstOrNull() ?: return

            //--------------------------------------------------------------
            if (article.lessons.isNullOrEmpty().not()) {
                MainApplication.mainScreen?.openPage(articles.title, article.heading)
                return
            }

            //--------------------------------------------------------------
            MainApplication.mainScreen?.showToast("沒有相關實務見解")
        }

        private fun onCaseClick(v: View) {
            data.article.articles?.firstOrNull()?.let {
                MainApplication.mainScreen
                    ?.openNotes(it.title, it.subtitle, data.article.heading)
            }
        }

        private fun onDeleteClick(adapter: FavArticleAdapter, v: View) =
            requestDeleteBookmark(data, adapter.recyclerView.context)

        private fun onSpeechClick(adapter: FavArticleAdapter, v: View) {
            // Rows without entries do nothing; otherwise speech gets the list of every saved
            // article, not only this one.
            val articles = data.article.articles?.firstOrNull() ?: return

            //--------------------------------------------------------------
            val queryArticleList = mutableListOf<ArticleQueryData>()
            // Stays 0 when no row matches, so speech then starts at the first article.
            var queryArticleIndex = 0
            // Each saved article becomes a title and heading pair in list order; a missing title
            // becomes an empty string.
            adapter.favArticles.map { it.article }.forEachIndexed { index, article ->
                val articleTitle = article.articles?.firstOrNull()?.title ?: ""
                queryArticleList.add(
                    ArticleQueryData(articleTitle, article.heading)
                )

                // When several rows match, later ones overwrite the index, so the last match wins.
                if (articles.title == articleTitle && article.heading == this.data.article.heading) {
                    queryArticleIndex = index
                }
            }

            //--------------------------------------------------------------
            val speechData = ArticleSpeechData(
                queryArticleIndex, queryArticleList
            )

            // Passes the folder name, this article's title, subtitle and heading, and the list
            // with its start index.
            MainApplication.mainScreen?.showFavArticleFunctionList(
                data.folderName, articles.title, articles.subtitle, data.article.heading, speechData
            )
        }

        private fun onRelatedLawClick(v: View) {
            // 相關法條
            val article = data.article
            // Like onRelatedClick, but checks subsections and shows a notice instead of a page.
            val articles = article.articles?.firstOrNull() ?: return

            //--------------------------------------------------------------
            if (article.subsections.isNullOrEmpty().not()) {
                MainApplication.mainScreen?.showNotice(articles.title, data.article.heading)
                return
            }

            //--------------------------------------------------------------
            MainApplication.mainScreen?.showToast("沒有相關法條")
        }


        // 上色客製化
        //------------------------------------------------------------------
        private fun bindColors() {
            // Containers and backgrounds use the background color, plain text uses the text color,
            // tap targets and the speech icon use the tint color, and the delete icon uses the
            // text color.
            val vm = shareViewModel
            binding.root.setBackgroundColor(vm.globalBackgroundColor)
            binding.divider.setBackgroundColor(vm.globalSeparatorColor)

            binding.sourceText.setTextColor(vm.globalTextColor)
            binding.sourceText.setBackgroundColor(vm.globalBackgroundColor)

            binding.contentText.setTextColor(vm.globalTextColor)
            binding.contentText.setBackgroundColor(vm.globalBackgroundColor)

            binding.nameText.setTextColor(vm.globalTintColor)
            binding.titleText.setTextColor(vm.globalTintColor)
            binding.timeText.setTextColor(vm.globalTintColor)
            binding.tagText.setTextColor(vm.globalTintColor)

            binding.badgeIcon.setBackgroundColor(vm.globalBackgroundColor)
            ImageViewCompat.setImageTintList(
                binding.badgeIcon,
                ColorStateList.valueOf(vm.globalTintColor)
            )

            binding.avatarIcon.setBackgroundColor(vm.globalBackgroundColor)
            ImageViewCompat.setImageTintList(
                binding.avatarIcon,
                ColorStateList.valueOf(vm.globalTextColor)
            )


            //------------------------------------------------------------------
            binding.sourceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, vm.titleTextSize)
            // Sizes are applied in dip units, so they follow screen density but not the user's
            // font scale.
            binding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, vm.contentTextSize)
        }

        //------------------------------------------------------------------
        private fun requestDeleteBookmark(data: FavArticleData, context: Context) {
            // Guests only have a dialog dismissed; every other user type goes on to the delete
            // request.
            when (UserTypeUtil.getUserType()) {
                UserTypeEnum.Guest -> {
                    MainApplication.mainScreen?.dismissDialog()
                }

                UserTypeEnum.FreeMember,
                UserTypeEnum.ProSubscriber,
                UserTypeEnum.VipSubscriber,
                UserTypeEnum.TrialMember,
                UserTypeEnum.LearningSubscriber,
                UserTypeEnum.EfficientSubscriber -> {
                    // Without a content id no request is sent and the network-error toast is
                    // shown.
                    val contentId = data.contentId
                    if (contentId.isNullOrEmpty()) {
                        MainApplication.mainScreen?.showToast(context.getString(R.string.internet_error))
                        return
                    }

                    //----------------------------------------------------------
                    favArticleAction.setEditMode(true)

                    //----------------------------------------------------------
                    val request = BookMarkDeleteBean(data.folderId, data.contentId, MarkType.Article.code)
                    // Edit mode is turned on before the request and turned off at the start of
                    // each of the three callbacks.
                    ServiceFactory(context).createBookMarkRepository().deleteBookMark(request,
                        object : ResultCallback<BookMarkDeleteResponse> {
                            override fun onSuccess(data: BookMarkDeleteResponse?) {
                                // A null response leaves the list and the screen unchanged.
                                favArticleAction.setEditMode(false)

                                if (data != null) {
                                    // Removes by the index saved at bind time; rows shown
                                    // afterwards get new indexes only when they are bound again.
                                    this@FavArticleAdapter.favArticles.removeAt(position - 1)
                                    this@FavArticleAdapter.notifyDataSetChanged()
                                }
                            }

                            override fun onError(t: Throwable) {
                                favArticleAction.setEditMode(false)
                                MainApplication.mainScreen?.showToast(
                                    context.getString(R.string.internet_error)
                                )
                            }

                            override fun onStatus(status: Int, desc: String, isCacheData: Boolean) {
                                favArticleAction.setEditMode(false)
                                // Status 999 sends the same delete again, which turns edit mode
                                // back on; any other status shows desc as a toast.
                                if (status == 999) {
                                    requestDeleteBookmark(data, context)
                                } else {
                                    MainApplication.mainScreen?.showToast(desc)
                                }
                            }
                        })
                }
            }
        }
    }
}
