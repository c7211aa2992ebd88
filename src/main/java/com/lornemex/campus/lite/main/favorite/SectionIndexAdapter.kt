/*
 * Shows a list of view models in a RecyclerView and builds a side index for it. Each row is
 * inflated from the layout id that ViewProvider returns as its view type, then bound through
 * data binding, with optional keyword highlighting. Replacing the list rebuilds two parallel lists
 * of short labels and adapter positions, thinned so that long lists keep a manageable number of
 * entries. indexes hands those lists to callers such as a sidebar, which map a label to a
 * scroll position.
 */
package com.lornemex.campus.lite.main.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.ViewProvider
import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView
import com.lornemex.campus.lite.main.article.ActViewModel
import com.lornemex.campus.lite.main.article.ArticleItemViewModel
import com.lornemex.campus.lite.main.article.CatalogArticleViewModel
import com.lornemex.campus.lite.main.article.ArticleSectionViewModel
import com.lornemex.campus.lite.main.article.CatalogNameViewModel
import com.lornemex.campus.lite.main.article.RevisionArticleViewModel
import com.lornemex.campus.lite.main.reference.AttachmentViewModel
import com.lornemex.campus.lite.main.reference.JyiReferenceViewModel
import com.lornemex.campus.lite.main.reference.ReferenceContentViewModel
import com.lornemex.campus.lite.repository.ReferenceFactory
import java.util.regex.Pattern

class SectionIndexAdapter(
        val recyclerView: RecyclerView?,
        private val owner: LifecycleOwner,
        val items: MutableList<ViewModel> = mutableListOf()
) : RecyclerView.Adapter<SectionIndexAdapter.BindingViewHolder>(), ReplyActionListener {
    /**
     *  样式
     */
    private val styleShareViewModel = MainStyleShareViewModel()
    /**
     * 高亮文字
     */
    private var keyword: String? = null
    /**
     * 高亮模式
     */
    private var displayMode = ReferenceFactory.SearchPrecision.模糊
    /**
     * 加载器
     */
    private var layoutInflater: LayoutInflater? = null

    var sideBar: RecyclerViewSideBarView? = null

    /**
     * The list is cleared and refilled in place, so a list given to the constructor is the same
     * object and is changed too.
     */
    fun replaceItems(newList: List<ViewModel>) {
        this.items.clear()
        this.items.addAll(newList)
        notifyDataSetChanged()
        // The index is rebuilt only here, so edits made directly to items leave it stale.
        rebuildIndex()
    }

    /**
     * indexPositions[k] is the adapter position for indexLabels[k]; every append adds to both
     * lists together.
     */
    private val indexPositions = mutableListOf<Int>()
    private val indexLabels = mutableListOf<String>()
    val indexes: Pair<MutableList<String>, MutableList<Int>> get() =
            Pair(indexLabels, indexPositions)

    private fun rebuildIndex() {
        indexLabels.clear()
        indexPositions.clear()

        // These predicates are used both for the counts below and for the look-ahead after a
        // section.
        val reference = {item: ViewModel -> item is JyiReferenceViewModel}
        val section = {item: ViewModel -> item is CatalogNameViewModel || item is ArticleSectionViewModel}
        val article = {item: ViewModel -> item is ArticleItemViewModel || item is CatalogArticleViewModel }
        // 过滤出有序号的
        // 为了控制索引不要太多，超过25个时按间隔取索引
        val  referenceNumber = items.count(reference)
        // Example: with 60 references, referencePage is 2, so only references at list positions
        // where i % 3 == 0 get an index.
        var referencePage = referenceNumber/25

        val  argumentNumber = items.count(section)
        // 超过40个时按间隔取索引
        var argumentPage = (argumentNumber/40)

        val  articleNumber = items.count(article)
        // Used only when there are no sections: with 100 articles, articlePage is 2, so articles
        // at positions where i % 3 == 0 are kept.
        var articlePage = (articleNumber/40)
        // An empty list gives -1, so the scan is skipped and the index stays empty.
        val maxIndex = items.size -1
        // Ensures only the first AttachmentViewModel gets the "＃" label.
        var iAttachment = false

        // 从前到后先取索引
        if (maxIndex >= 0) {
            var i = 0
            // Set by a section whose next item is an article, and cleared once an article after it
            // is indexed.
            var indexHasArticle = false
            var countArticle = 0
            // 循环找索引
            while (true) {
                val item = items[i]
                var number = ""
                when (item) {
                    is ActViewModel -> {
                        // Position 0 always starts a group; after that, a group starts only when
                        // the previous item is also an ActViewModel with a different
                        // attachment name, so one following any other type never starts a group.
                        var isNewGroup = i == 0
                        if (i > 0) {
                            val previous = items[i - 1]
                            if (previous is ActViewModel) {
                                isNewGroup = previous.actEntity.attachment?.name != item.actEntity.attachment?.name
                            }
                        }

                        if (isNewGroup) {
                            number = item.actEntity?.attachment?.name ?: ""
                            // 索引只取前两个字
                            if (number.length > 2) {
                                number = number.substring(0, 2)
                            }
                            indexLabels.add(number)
                            indexPositions.add(i)
                        }
                    }
                    is CatalogArticleViewModel -> {
                        number = item.articleNumber.replace(" ", "")
                        // Captures the digits between optional 第 and 條 marks, e.g. "第12條" gives
                        // "12"; a number written any other way does not match.
                        val matcher = Pattern.compile("^第*([0-9]*)條*\$").matcher(number)
                        // With sections present, an article is indexed only while indexHasArticle
                        // is set, and at position i - 1, which is the section heading when the
                        // article follows it directly.
                        if (argumentNumber > 0 && indexHasArticle) {
                            if (matcher.find() && !(!(argumentNumber <= 40 || countArticle % (argumentPage + 1) == 1))) {
                                indexLabels.add(matcher.group(1))
                                indexPositions.add(i - 1)
                                indexHasArticle = false
                            }
                        } else if (argumentNumber == 0) {
                            if (matcher.find()) {
                                indexLabels.add(matcher.group(1))
                                indexPositions.add(i)
                            }
                        }
                    }
                    is ArticleItemViewModel -> {
                        number = item.articleNumber.replace(" ", "")
                        val matcher = Pattern.compile("^第*([0-9]*)條*\$").matcher(number)
                        if (argumentNumber > 0 && indexHasArticle) {
                            if (matcher.find() && !(!(argumentNumber <= 40 || countArticle % (argumentPage + 1) == 1))) {
                                indexLabels.add(matcher.group(1))
                                indexPositions.add(i - 1)
                                indexHasArticle = false
                            }
                        } else if (argumentNumber == 0) {
                            if (matcher.find()) {
                                // Unlike CatalogArticleViewModel, plain articles are thinned by
                                // position when there are no sections.
                                if (articlePage > 0) {
                                    if (i % (articlePage + 1) == 0) {
                                        indexLabels.add(matcher.group(1))
                                        indexPositions.add(i)
                                    }
                                } else {
                                    indexLabels.add(matcher.group(1))
                                    indexPositions.add(i)
                                }
                            }
                        }
                    }
                    is CatalogNameViewModel, is ArticleSectionViewModel -> {
                        // The maxIndex check keeps the look-ahead from reading past the last item.
                        indexHasArticle = maxIndex > i && (article(items[i+1]))
                        if (indexHasArticle) {
                            countArticle++
                        }
                    }
                    is JyiReferenceViewModel -> {
                        number = item.title.replace(" ", "")
                        // The same pattern with a 釋 prefix; the thinning uses the list position i,
                        // not a count of references.
                        val matcher = Pattern.compile("^釋*([0-9]*)條*\$").matcher(number)
                        if (matcher.find()) {
                            if (referenceNumber <= 25 || i % (referencePage + 1) == 0) {
                                indexLabels.add(matcher.group(1))
                                indexPositions.add(i)
                            }
                        }
                    }
                    is RevisionArticleViewModel -> {
                        number = item.articleInfo.number?.replace(" ", "") ?: ""
                        val matcher = Pattern.compile("^([0-9]*)\$").matcher(number)
                        if (matcher.find()) {
                            indexLabels.add(matcher.group(1))
                            indexPositions.add(i)
                        }
                    }
                    is ReferenceContentViewModel -> {
                        // Every such item is indexed, labelled with at most the first two
                        // characters of its title.
                        number = item.title
                        if (number.length > 2) {
                            number = number.substring(0, 2)
                        }
                        indexLabels.add(number)
                        indexPositions.add(i)
                    }
                    is AttachmentViewModel -> {
                        if (!iAttachment) {
                            iAttachment = true
                            indexLabels.add("＃")
                            indexPositions.add(i)
                        }
                    }
                    else -> {/*Ignored*/
                    }
                }

                // Moves on until the last item has been handled, then stops.
                if (i + 1 <= maxIndex) {
                    i++
                } else {
                    break
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = items[position]
        // 绑定viewModel
        holder.bind(item)

        // setHighlight does not notify the adapter, so rows already on screen show a new keyword
        // only after they are bound again.
        keyword?.let { key ->
            ViewProvider.highlightSearchWord(holder, item, displayMode, key, styleShareViewModel.globalSearchMatchColor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // Created once from the first parent's context and reused for all later rows.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        // The view type from getItemViewType is used directly as the layout resource id.
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater!!, viewType, parent, false)
        // Gives the binding a lifecycle so that observable data in the layout can update the row.
        dataBinding.setLifecycleOwner(this.owner)
        return BindingViewHolder(dataBinding, styleShareViewModel)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val viewModel = items[position]
        return ViewProvider.getLayoutId(viewModel)
    }

    /**
     * 设置高亮
     */
    fun setHighlight(text: String, mode: ReferenceFactory.SearchPrecision) {
        this.keyword = text
        this.displayMode = mode
    }

    class BindingViewHolder(val binding: ViewDataBinding, private val style: MainStyleShareViewModel) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: ViewModel) {
            // ViewProvider fills in the binding from the view model and shared style before the
            // binding call that follows.
            ViewProvider.bindStyle(binding, style, viewModel)
            binding.executePendingBindings()
        }
    }
}
