/*
 * The contents of one bookmark folder, placed by FolderManagerFragment under its header: one tab
 * per bookmark kind that BookMarkFolderViewModel publishes (note, articles, and the list-style
 * sections), each page a list. refreshFolder reloads the folder from the server. The edit icon
 * turns edit mode on and off: rows show their remove icons and the memo page can be written;
 * turning it off saves the memo through saveNote.
 */
package com.lornemex.campus.lite.main.act.mark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.BookmarkFolderBinding
import com.lornemex.campus.lite.main.act.customView.HighlightTextView
import com.lornemex.campus.lite.main.favorite.FavArticleAdapter
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.model.api.request.AddHighlightBean
import com.lornemex.campus.lite.model.api.request.bean.HighlightInfo
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * pages is the one list behind pagerAdapter: page() appends a view the first time a kind is asked
 * for, and the clear event and onDestroyView empty it, so tab order is the order kinds were first
 * requested since the last clear.
 */
class BookmarkFolderFragment : Fragment() {
    private var binding: BookmarkFolderBinding? = null
    /**
     * The folder id and name come from the arguments bundle that newInstance fills, and fall back
     * to empty strings when the fragment was built without them.
     */
    private val viewModel: BookMarkFolderViewModel by viewModel {
        parametersOf(arguments?.getString("folderId") ?: "", arguments?.getString("folderName") ?: "")
    }
    /** One page per bookmark kind, in the order the kinds first arrive. */
    private val pages = mutableListOf<Pair<MarkType, View>>()

    companion object {
        fun newInstance(isFreeFolder: Boolean, folderId: String, folderName: String) =
            BookmarkFolderFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isFreeFolder", isFreeFolder)
                    putString("folderId", folderId)
                    putString("folderName", folderName)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.book_mark_folder_fragment, container, false)
        return binding?.root
    }

    /**
     * The page views were made with this view's context, so they are dropped with it; the next
     * onViewCreated rebuilds them as the observers fire again and loadFolderInfo reloads.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        pages.clear()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The adapter is attached before setupWithViewPager so the tabs take their titles from
            // getPageTitle.
            viewPager.adapter = pagerAdapter
            tabLayout.setupWithViewPager(viewPager)
            edit.setOnClickListener { toggleEditMode() }
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            binding?.progress?.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.message.observe(viewLifecycleOwner) { MainApplication.mainScreen?.showToast(it) }
        viewModel.clear.observe(viewLifecycleOwner) {
            // With getItemPosition returning POSITION_NONE, the notify below makes the pager drop
            // every old page; in edit mode the memo page is recreated first, so it becomes the
            // first tab.
            pages.clear()
            if (viewModel.isRefreshing()) notePage() // a folder without a memo gets one to write
            pagerAdapter.notifyDataSetChanged()
        }
        // notePage() creates the memo page if it is missing, so a memo arriving before any list
        // still gets its tab.
        viewModel.memo.observe(viewLifecycleOwner) { (_, memo) -> notePage().setText(memo) }
        // A removed bookmark's row leaves its page.
        viewModel.memoResultEvent.observe(viewLifecycleOwner) { (type, id) ->
            val adapter = (pages.firstOrNull { it.first == type }?.second as? RecyclerView)?.adapter as? SectionIndexAdapter
            // Nothing is removed when the kind has no page, when its page is not a
            // SectionIndexAdapter list (article pages use FavArticleAdapter) or when no row has
            // that id; all of these give -1.
            val index = adapter?.items?.indexOfFirst { bookmarkId(it) == id } ?: -1
            if (index >= 0) {
                adapter!!.items.removeAt(index)
                adapter.notifyItemRemoved(index)
            }
        }
        viewModel.items.observe(viewLifecycleOwner) { (type, list) ->
            val recyclerView = page(type) { RecyclerView(it) } as RecyclerView
            if (recyclerView.adapter == null) {
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.adapter = SectionIndexAdapter(recyclerView, viewLifecycleOwner)
            }
            (recyclerView.adapter as SectionIndexAdapter).replaceItems(list)
        }
        viewModel.articles.observe(viewLifecycleOwner) { (type, list) ->
            val recyclerView = page(type) { RecyclerView(it) } as RecyclerView
            if (recyclerView.adapter == null) {
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.adapter = FavArticleAdapter(recyclerView, markEditListener)
            }
            // Article rows read the edit flag when bound, as the other rows are built with it.
            (recyclerView.adapter as FavArticleAdapter).apply { editMode = viewModel.isRefreshing() }.setFavArticles(list)
        }
        // First load; the observers above then create the pages as each kind arrives.
        viewModel.loadFolderInfo()
    }

    /**
     * Public so the host can reload this folder without recreating the fragment.
     */
    fun refreshFolder() {
        viewModel.loadFolderInfo()
    }

    /** Rows are built with the edit flag, so the folder is loaded again; leaving saves a changed memo first. */
    private fun toggleEditMode() {
        // The memo is read only when leaving edit mode. Example: editing with "abc" typed and a
        // stored memo of null (treated as ""): the texts differ, so saveNote runs, and edit mode
        // ends only if it reports success; on failure the fragment stays in edit mode.
        val editing = viewModel.isRefreshing()
        val memo = if (editing) notePage().text.toString() else null
        val reload = {
            viewModel.setRefreshing(!editing)
            viewModel.loadFolderInfo()
        }
        if (memo == null || memo == (viewModel.memo.value?.second ?: "")) reload()
        else viewModel.saveNote(memo) { saved -> if (saved) reload() }
    }

    /**
     * isEnabled is reset on every call, so the memo page always follows the current edit flag,
     * whether the page was just created or already existed.
     */
    private fun notePage() = (page(MarkType.Note) { EditText(it) } as EditText).apply { isEnabled = viewModel.isRefreshing() }

    /**
     * Article rows carry their id in bookMarkAct and the other row types in bookMarkLaw; any other
     * item gives null.
     */
    private fun bookmarkId(item: Any) = when (item) {
        is ArticleMarkViewModel -> item.bookMarkAct.id
        is CourtMarkViewModel -> item.bookMarkLaw.id
        is InterpretationMarkViewModel -> item.bookMarkLaw.id
        is PrecMarkViewModel -> item.bookMarkLaw.id
        is ResoMarkViewModel -> item.bookMarkLaw.id
        is LegalMarkViewModel -> item.bookMarkLaw.id
        is OtherLawMarkViewModel -> item.bookMarkLaw.id
        is LawMarkViewModel -> item.bookMarkLaw.id
        is VocMarkViewModel -> item.bookMarkLaw.id
        else -> null
    }

    /**
     * Returns the existing view for the kind, or builds one with the fragment's context, appends
     * it and tells the pager about the new tab.
     */
    private fun page(type: MarkType, create: (android.content.Context) -> View): View {
        pages.firstOrNull { it.first == type }?.let { return it.second }
        val view = create(requireContext())
        pages.add(Pair(type, view))
        pagerAdapter.notifyDataSetChanged()
        return view
    }

    private val pagerAdapter = object : PagerAdapter() {
        override fun getCount() = pages.size
        // Each page's View is itself the key the pager keeps, so an object matches a page only
        // when it is that same instance.
        override fun isViewFromObject(view: View, item: Any) = view === item
        override fun getPageTitle(position: Int) = pages[position].first.label
        override fun getItemPosition(item: Any) = POSITION_NONE
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = pages[position].second
            (view.parent as? ViewGroup)?.removeView(view)
            container.addView(view)
            return view
        }
        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }

    /** Highlights edited on a bookmarked article are uploaded to this folder's bookmark. */
    private val markEditListener = object : MarkEditListener {
        // Mirrors the article adapter's edit state on the edit icon.
        override fun setEditMode(isEdit: Boolean) {
            binding?.edit?.isSelected = isEdit
        }

        override fun saveHighlights(contentId: String, value: String, highlights: List<HighlightInfo>, onComplete: (Boolean) -> Unit) {
            // Each of the three callbacks hides the progress bar again, and only onSuccess reports
            // true to onComplete.
            binding?.progress?.visibility = View.VISIBLE
            // FavArticleAdapter passes the bookmark's folder id first, then its content id.
            val body = AddHighlightBean(contentId, value, MarkType.Article.code, highlights)
            // The text is read now, while the fragment is attached, because getString needs a
            // context and the callback may arrive after the fragment has been detached.
            val internetErrorText = getString(R.string.internet_error)
            ServiceFactory(requireContext()).createBookMarkRepository().addHighlight(body, object : ResultCallback<Any> {
                override fun onSuccess(data: Any?) {
                    binding?.progress?.visibility = View.GONE
                    onComplete(true)
                }

                override fun onError(throwable: Throwable) {
                    binding?.progress?.visibility = View.GONE
                    onComplete(false)
                    MainApplication.mainScreen?.showToast(internetErrorText)
                }

                override fun onStatus(code: Int, message: String?, isAuthError: Boolean) {
                    binding?.progress?.visibility = View.GONE
                    onComplete(false)
                    MainApplication.mainScreen?.showToast(message)
                }
            })
        }

        /** The delete card removes the tapped highlight and uploads the rest. */
        override fun updateHighlight(contentId: String, value: String, section: HighlightTextView, index: Int) {
            // Each call replaces the click listener, so the card acts on the most recently tapped
            // highlight only.
            binding?.deleteClickableSpanCardView?.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    visibility = View.GONE
                    // The removal is shown locally first, then the remaining list is uploaded with
                    // a no-op completion, so a failed upload is reported only by the toast.
                    section.highlightList.removeAt(index)
                    section.applyHighlights()
                    saveHighlights(contentId, value, section.highlightList, {})
                }
            }
        }
    }
}
