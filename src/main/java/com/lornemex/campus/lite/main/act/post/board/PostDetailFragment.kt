/*
 * Shows one board post with its tags, body text, optional quoted post and two reply lists, and
 * keeps them in step with shared view models. The post arrives as a serialized BoardPostInfo in
 * the arguments. onCreateView builds a BoardPostDetailModel from it and stores it on the binding,
 * and every later step reads that model through the binding. onViewCreated then fills the header,
 * builds both adapters, applies colors and subscribes to the style, share and detail streams, in
 * that order. All view access goes through the nullable binding, so callbacks that arrive after
 * onDestroyView do nothing.
 */
package com.lornemex.campus.lite.main.act.post.board

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.BoardPostReplyFragmentBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.InnerLinkSpan
import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.act.customView.OuterLinkSpan
import com.lornemex.campus.lite.main.favorite.BoardReplyAdapter
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.model.api.request.PostReplyEditBean
import com.lornemex.campus.lite.model.api.request.bean.PostTagInfo
import com.lornemex.campus.lite.model.api.response.bean.BoardPostInfo
import com.lornemex.campus.lite.model.api.response.bean.BoardPostReplyInfo
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.share.ShareTextBuilder
import com.lornemex.campus.lite.util.CommonUtils
import com.lornemex.campus.lite.util.bindVisibility
import com.lornemex.campus.lite.util.observe
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Create instances through newInstance so that the arguments bundle holds the BoardPostInfo that
 * onCreateView requires.
 */
class PostDetailFragment : Fragment() {

    companion object {
        /**
         * Packs the post into the arguments under the key boardPostInfo. onCreateView and
         * bindBoardPostInfo both read it back with that exact key, so the key must stay the same
         * in all three places.
         */
        fun newInstance(
            boardPostInfo: BoardPostInfo
        ): PostDetailFragment {
            val fragment = PostDetailFragment()
            val args = Bundle().apply {
                putSerializable("boardPostInfo", boardPostInfo)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use is a safe call, so code that
     * runs after the view is gone, such as a Picasso or Handler callback, skips its UI work.
     */
    private var binding: BoardPostReplyFragmentBinding? = null

    /**
     * Activity-scoped style source. Its colors are read each time applyThemeColors or
     * createTagView runs; they are not cached here.
     */
    private val mainStyleViewModel: MainStyleShareViewModel by sharedViewModel()
    /**
     * Shared event source through which other screens ask this one to reload, remove or edit a
     * reply, re-show itself, or replace the post after an edit.
     */
    private val boardPostViewModel: BoardPostShareViewModel by sharedViewModel()

    /**
     * Adapter for the top-reply list in replyImageRecycler, created in setupRecyclerViews. Calls
     * made through it before then do nothing.
     */
    private var primaryAdapter: BoardReplyAdapter? = null
    /**
     * Adapter for the paged list in replyRecycler. Only this list triggers loadMoreReplies and
     * receives moreRepliesLive.
     */
    private var secondaryAdapter: BoardReplyAdapter? = null

    /**
     * Counts schedulePreview runs so image callbacks from an earlier run can tell they are stale.
     */
    private var previewGeneration = 0
    /**
     * Holds the preview image targets of the current run until each one reports back.
     */
    private val previewTargets = mutableListOf<Target>()
    /**
     * Holds the reply card's thumbnail target, since Picasso keeps targets weakly.
     */
    private var replyImageTarget: Target? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BoardPostReplyFragmentBinding.inflate(inflater, container, false).apply {
            // The detail model gets its own service here. setupRecyclerViews builds another
            // service for the adapters.
            val service = ServiceFactory(requireContext()).createPostRepository()

            // 從 arguments 取得資料並注入到 ViewModel
            val args = arguments
            // This is a hard cast, so a missing or wrongly typed argument throws here.
            val info = args?.getSerializable("boardPostInfo") as BoardPostInfo

            // 初始化 BoardPostDetailModel
            boardViewModel = BoardPostDetailModel(service, info)
        }

        // 必須設定 lifecycleOwner，這樣 LiveData 才能在 XML 正常連動
        binding?.lifecycleOwner = viewLifecycleOwner

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 解除綁定，防止 Memory Leak
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header and tags need the boardViewModel built in onCreateView. Both adapters are
        // created before any observer is registered, so every reply delivery finds them in place.
        bindBoardPostInfo()
        setupRecyclerViews()

        // 套用樣式
        applyThemeColors()

        observeStyleChanges()
        // Registered last. It returns early when boardViewModel is null, which skips only the
        // detail-model observers and leaves the style observers above in place.
        observeBoardViewModel()
    }

    private fun bindBoardPostInfo() {
        // A safe cast, unlike the one in onCreateView, so a missing argument here only skips the
        // post-specific setup. The replyCountIcon listener below is attached either way.
        val info = arguments?.getSerializable("boardPostInfo") as? BoardPostInfo

        if (info != null) {
            // Tags go into the model first because updateTagFlowLayout reads them back from
            // boardViewModel, not from info.
            binding?.boardViewModel?.postTags = info.postTags
            updateTagFlowLayout()
            // The raw content must be set before schedulePreview, which reads this text back and
            // replaces it with a spannable.
            binding?.replyHeader?.text = info.content
            // Lets taps reach the clickable link spans that schedulePreview adds.
            binding?.replyHeader?.movementMethod = LinkMovementMethod.getInstance()
            schedulePreview()

            // Starts a plain-text ACTION_SEND intent whose text is built from the forum, title and
            // post id.
            binding?.replyFlowIcon?.setOnClickListener {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    ShareTextBuilder().getForumShareText(info.forum, info.title, info.postId)
                )
                sendIntent.type = "text/plain"
                this.startActivity(sendIntent)
            }

            // The footer block is made visible only when the post carries a replyPost. Otherwise
            // it keeps the visibility set in the layout.
            info.replyPost?.let { replyPost ->
                binding?.replyFooterLayout?.visibility = View.VISIBLE
                binding?.replyFloor?.text = replyPost.title
                binding?.replyLikeCount?.text = replyPost.content
                binding?.replyFlagText?.text = "${replyPost.replyCount}"
                binding?.replyCollectText?.text = "${replyPost.likeCount}"
                binding?.replyTimeText?.text = "${replyPost.visitCount}"

                // Posting defers the image lookup to a later main-thread message. Only the first
                // imgur URL in the reply content is loaded. The card is shown only when that
                // bitmap arrives, so a failed load leaves the card as the layout set it.
                Handler(Looper.getMainLooper()).post {
                    val urls = CommonUtils.instance.extractImgurUrls(replyPost.content)
                    if (!urls.isNullOrEmpty()) {
                        Picasso.get().load(urls.first()).into(object : Target {
                            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                                binding?.replyCard?.visibility = View.VISIBLE
                                binding?.replyAvatar?.setImageBitmap(bitmap)
                            }
                            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}
                            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
                        }.also { replyImageTarget = it })
                    }
                }
                // Clicking the info layout passes replyPost to the main screen's openPostDetail.
                binding?.replyInfoLayout?.setOnClickListener {
                    MainApplication.instance.mainScreen?.openPostDetail(replyPost)
                }
            }
        }

        // Re-shows this same fragment instance through the main screen.
        binding?.replyCountIcon?.setOnClickListener {
            MainApplication.instance.mainScreen?.removeFragment(this)
        }
    }

    private fun setupRecyclerViews() {
        // This one service instance is shared by both adapters.
        val service = ServiceFactory(requireContext()).createPostRepository()

        binding?.replyImageRecycler?.apply {
            // A single-column grid, so each reply takes a full row.
            layoutManager = NpaGridLayoutManager(context, 1)
            setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
            // The true flag marks the top-reply adapter. Its onReload hides the date and quote
            // sections that updateReplies makes visible.
            primaryAdapter = BoardReplyAdapter(this, true, service, object : BoardPostActionListener {
                override fun onLoading(isLoading: Boolean) {
                    // Both adapters and the loadingLive binding drive the same progress view, so
                    // whichever writes last decides its visibility.
                    binding?.replyProgress?.visibility = if (isLoading) View.VISIBLE else View.GONE
                }
                override fun onReload() {
                    binding?.replyDate?.visibility = View.GONE
                    binding?.replyQuoteLayout?.visibility = View.GONE
                }
            })
            adapter = primaryAdapter
        }

        binding?.replyRecycler?.apply {
            layoutManager = NpaGridLayoutManager(context, 1)
            setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
            // The false flag marks the paged adapter. Its onReload does nothing.
            secondaryAdapter = BoardReplyAdapter(this, false, service, object : BoardPostActionListener {
                override fun onLoading(isLoading: Boolean) {
                    binding?.replyProgress?.visibility = if (isLoading) View.VISIBLE else View.GONE
                }
                override fun onReload() {}
            })
            adapter = secondaryAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // This runs on every scroll-state change, so a single fling can call it several
                // times. loadMoreReplies is called again each time the condition holds.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Items are counted only when the adapter is a SectionIndexAdapter; otherwise
                    // the count is 0.
                    val itemCount = (recyclerView.adapter as? SectionIndexAdapter)?.items?.size ?: 0
                    val lastVisiblePosition = ((recyclerView.layoutManager as? NpaGridLayoutManager)?.findLastVisibleItemPosition() ?: 0)
                    // Example: 25 items and a findLastVisibleItemPosition() value of 18 leave 7, which is below a page size
                    // of 10, so another page is requested. With 0 items and the fallback of 0, 0 <
                    // 10 also requests.
                    val remainingItems = itemCount - lastVisiblePosition
                    // 剩餘項目少於分頁大小時載入更多回覆
                    if (remainingItems < (binding?.boardViewModel?.pageSize ?: 10)) {
                        binding?.boardViewModel?.loadMoreReplies()
                    }
                }
            })
        }
    }

    private fun observeBoardViewModel() {
        // These share-model events come from other screens. They are registered before the null
        // check below, so they stay live even without a detail model.
        boardPostViewModel.refreshEvent.observe(viewLifecycleOwner) {
            binding?.boardViewModel?.loadReplies()
        }
        // titleEvent carries a reply id. The reply is removed from both lists, because either list
        // may hold it.
        boardPostViewModel.titleEvent.observe(viewLifecycleOwner) {
            removeReply(it)
        }
        boardPostViewModel.replyEditEvent.observe(viewLifecycleOwner) {
            updateReply(it)
        }
        boardPostViewModel.contentEvent.observe(viewLifecycleOwner) {
            MainApplication.instance.mainScreen?.removeFragment(this)
        }
        // An edited post goes through the same steps as bindBoardPostInfo: tags into the model,
        // tag views rebuilt, model updated, then raw content set before schedulePreview turns it
        // into spans again.
        boardPostViewModel.postEditEvent.observe(viewLifecycleOwner) { postEditBean ->
            binding?.boardViewModel?.postTags = postEditBean.postTags
            updateTagFlowLayout()
            binding?.boardViewModel?.updatePost(postEditBean)
            binding?.replyHeader?.text = postEditBean.content
            schedulePreview()
        }

        // Everything below needs the detail model.
        val vm = binding?.boardViewModel ?: return

        bindVisibility(this, vm.loadingStateLive, binding?.replyProgress)

        // 監聽各種 State 變化以手動更新 UI
        observe(this, vm.topReplyState) {
            // Any emission, whatever its value, shows the action layout. Nothing in this class
            // hides it again.
            binding?.replyActionLayout?.visibility = View.VISIBLE
        }

        // Null or empty top-reply lists are ignored, so the previous top replies and their date
        // and quote sections stay as they were.
        observe(this, vm.topRepliesLive) { topReplies ->
            if (!topReplies.isNullOrEmpty()) {
                updateReplies(topReplies)
            }
        }

        // Unlike the top-reply case, an empty list is still passed on to the paged adapter.
        observe(this, vm.repliesLive) { replies ->
            if (replies != null) {
                updateSecondaryReplies(replies)
            }
        }

        // Unlike updateSecondaryReplies, this path calls setReplies without a following
        // notifyDataSetChanged.
        observe(this, vm.moreRepliesLive) { moreReplies ->
            if (moreReplies != null) {
                secondaryAdapter?.setReplies(moreReplies)
            }
        }

        // Only true tints the icon red. False and null both fall back to the navigation tint.
        observe(this, vm.likeStatus) { isSuccess ->
            binding?.replyCommentIcon?.let {
                ImageViewCompat.setImageTintList(
                    it,
                    if (isSuccess == true) ColorStateList.valueOf(mainStyleViewModel.globalRedColor)
                    else ColorStateList.valueOf(mainStyleViewModel.navigationTintColor)
                )
            }
        }

        // A null message falls back to the localized internet_error string, so a null emission is
        // shown as a network-failure toast.
        observe(this, vm.errorMessageLive) {
            if (it != null) {
                MainApplication.instance.mainScreen?.showToast(it)
            } else {
                MainApplication.instance.mainScreen?.showToast(context?.getString(R.string.internet_error))
            }
        }
    }

    private fun observeStyleChanges() {
        // A text size change rebinds every row of both lists. The fragment's own views are not
        // resized here.
        mainStyleViewModel.textSizeChannel.observe(viewLifecycleOwner) {
            primaryAdapter?.notifyDataSetChanged()
            secondaryAdapter?.notifyDataSetChanged()
        }
        // A theme change recolors the fragment's views and rebuilds the tag views, because tag
        // colors are applied only when a tag is created. It then rebinds both lists.
        mainStyleViewModel.themeChannel.observe(viewLifecycleOwner) {
            applyThemeColors()
            updateTagFlowLayout()
            primaryAdapter?.notifyDataSetChanged()
            secondaryAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Every color is read from mainStyleViewModel at call time, so calling this again after a
     * theme change recolors the whole screen.
     */
    private fun applyThemeColors() {
        binding?.replyTopLayout?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        binding?.replyBodyLayout?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        binding?.replyTime?.setTextColor(mainStyleViewModel.navigationTintColor)
        binding?.replyCountIcon?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(mainStyleViewModel.navigationTintColor)) }
        binding?.replyFlowIcon?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(mainStyleViewModel.navigationTintColor)) }
        binding?.replyContainer?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        binding?.replyAuthor?.setTextColor(mainStyleViewModel.globalTintColor)
        binding?.replyAuthor?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        binding?.replyUserName?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.replyUserName?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        binding?.replyHeader?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.replyHeader?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        binding?.replyTagText?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.replyTagText?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        binding?.replyLabel?.setTextColor(mainStyleViewModel.globalTintColor)
        binding?.replyLabel?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        binding?.replyTagFlow?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        binding?.replyQuoteLayout?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
        binding?.replyDate?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
        binding?.replyDate?.setTextColor(mainStyleViewModel.navigationTintColor)
        binding?.replyVoteIcon?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
        binding?.replyVoteText?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
        binding?.replyVoteText?.setTextColor(mainStyleViewModel.navigationTintColor)
        binding?.replyActionLayout?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        binding?.replyMenuIcon?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(mainStyleViewModel.navigationTintColor)) }
        binding?.replyShareIcon?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(mainStyleViewModel.navigationTintColor)) }

        binding?.replyDivider?.setBackgroundColor(mainStyleViewModel.globalSeparatorColor)
        binding?.replyDivider2?.setBackgroundColor(mainStyleViewModel.globalSeparatorColor)

        binding?.replyMoreIcon?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        binding?.replyMoreIcon?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(mainStyleViewModel.globalTintColor)) }
        binding?.replyLikeCountText?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.replyLikeCountText?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        binding?.replyAtIcon?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        binding?.replyAtIcon?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(mainStyleViewModel.globalTintColor)) }
        binding?.replyAtText?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.replyAtText?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        binding?.replyReportIcon?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        binding?.replyReportIcon?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(mainStyleViewModel.globalTintColor)) }
        binding?.replyContent?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.replyContent?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        binding?.replyImageRecycler?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)
        binding?.replyRecycler?.setBackgroundColor(mainStyleViewModel.globalTextViewBackgroundColor)

        binding?.replyFooterLayout?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        binding?.replyCount?.setTextColor(mainStyleViewModel.globalTextColor)
        (binding?.replyInfoLayout?.background as? GradientDrawable)?.apply {
            setColor(mainStyleViewModel.globalBackgroundColor)
            setStroke(3, mainStyleViewModel.globalSeparatorColor)
        }
        binding?.replyFloor?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.replyFloor?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        binding?.replyLikeCount?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.replyLikeCount?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        binding?.replyFlagIcon?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        binding?.replyFlagIcon?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(mainStyleViewModel.globalTintColor)) }
        binding?.replyFlagText?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.replyFlagText?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        binding?.replyCollectIcon?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        binding?.replyCollectIcon?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(mainStyleViewModel.globalTintColor)) }
        binding?.replyCollectText?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.replyCollectText?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        binding?.replyLikeIcon?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        binding?.replyLikeIcon?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(mainStyleViewModel.globalTintColor)) }
        binding?.replyTimeText?.setTextColor(mainStyleViewModel.globalTextColor)
        binding?.replyTimeText?.setBackgroundColor(mainStyleViewModel.globalBackgroundColor)
        binding?.replyDividerLine?.setBackgroundColor(mainStyleViewModel.globalSeparatorColor)
        binding?.replyDateLabel?.setTextColor(mainStyleViewModel.globalTintColor)
    }

    /**
     * Replaces the whole paged list and then redraws all of it.
     */
    private fun updateSecondaryReplies(replies: List<BoardPostReplyInfo>) {
        secondaryAdapter?.let {
            it.setReplies(replies)
            it.notifyDataSetChanged()
        }
    }

    /**
     * Top replies being present is what reveals the date and quote sections. The primary adapter's
     * onReload hides them again.
     */
    private fun updateReplies(replies: List<BoardPostReplyInfo>) {
        primaryAdapter?.setReplies(replies)
        binding?.replyDate?.visibility = View.VISIBLE
        binding?.replyQuoteLayout?.visibility = View.VISIBLE
    }

    /**
     * 動態生成標籤物件與點擊事件
     */
    private fun createTagView(postTag: PostTagInfo): View {
        // Inflated with a null parent, so the layout params come from the default that addView
        // supplies, not from the flow container.
        val tagView = layoutInflater.inflate(R.layout.flow_layout_item_view, null)
        tagView.findViewById<TextView>(R.id.item_title)?.apply {
            text = postTag.title
            setTextSize(1, 16f)
            // Label colors are applied only here, at creation, so a theme change must rebuild the
            // tags to recolor them.
            setTextColor(mainStyleViewModel.labelTextColor)
            (background as? GradientDrawable)?.setColor(mainStyleViewModel.labelBackgroundColor)
        }
        // Tapping a tag passes its postTagId to the main screen's openPostTag.
        tagView.setOnClickListener {
            MainApplication.instance.mainScreen?.openPostTag(postTag.postTagId)
        }
        return tagView
    }

    private fun updateTagFlowLayout() {
        val tags = binding?.boardViewModel?.postTags
        // A null tag list and an empty one both hide the flow container.
        if (!tags.isNullOrEmpty()) {
            binding?.replyTagFlow?.visibility = View.VISIBLE
            // Clearing first means repeated calls, after edits and theme changes, replace the tags
            // and do not append to them.
            binding?.replyTagFlow?.removeAllViews()
            binding?.boardViewModel?.postTags?.forEach { postTag ->
                binding?.replyTagFlow?.addView(createTagView(postTag))
            }
        } else {
            binding?.replyTagFlow?.visibility = View.GONE
        }
    }

    private fun removeReply(replyId: String) {
        primaryAdapter?.removeReply(replyId)
        secondaryAdapter?.removeReply(replyId)
    }

    /**
     * Each adapter gets the same edit bean, because the edited reply may be in either list.
     */
    private fun updateReply(postReplyEditBean: PostReplyEditBean) {
        primaryAdapter?.updateReply(postReplyEditBean)
        secondaryAdapter?.updateReply(postReplyEditBean)
    }

    /**
     * Rebuilds the header as a spannable from its current text. Non-imgur URLs become
     * OuterLinkSpan links. Imgur URLs become InnerLinkSpan links, and each imgur image is fetched
     * and drawn just after its URL. The progress view is shown first, and each image callback
     * hides it again.
     */
    private fun schedulePreview() {
        val generation = ++previewGeneration
        previewTargets.clear()
        try {
            Handler(Looper.getMainLooper()).post {
                binding?.replyProgress?.visibility = View.VISIBLE
                context?.let { context ->
                    val width = CommonUtils.instance.getWidthByRatio(context, 0.7f, 600)
                    // toString returns plain text with no spans from an earlier run, so each run
                    // starts fresh.
                    val info = binding?.replyHeader?.text.toString()
                    val spannable = SpannableStringBuilder(info)
                    // Only URLs found verbatim in the text are kept, because their positions come
                    // from indexOf.
                    val filteredNonImgurUrls = CommonUtils.instance.extractNonImgurUrls(info).filter { info.contains(it) }
                    filteredNonImgurUrls.forEach { url ->
                        val start = info.indexOf(url)
                        val end = start + url.length
                        spannable.setSpan(OuterLinkSpan(url), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // Set now so the links work before any image has loaded. The image callbacks
                    // set this same spannable again later.
                    binding?.replyHeader?.text = spannable

                    CommonUtils.instance.extractImgurUrls(info)
                        .filter { link -> info.contains(link) }
                        .also { if (it.isEmpty()) binding?.replyProgress?.visibility = View.GONE }
                        .forEach { imageUrl ->
                            val startIndex = info.indexOf(imageUrl)
                            val endIndex = startIndex + imageUrl.length
                            val linkSpan = InnerLinkSpan(imageUrl)
                            spannable.setSpan(linkSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                            // Each image loads on its own. The width, link span and spannable
                            // captured here belong to this run of schedulePreview.
                            val target = object : Target {
                                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                                    previewTargets.remove(this)
                                    if (generation != previewGeneration) return
                                    binding?.replyProgress?.visibility = View.GONE
                                    this@PostDetailFragment.context?.resources?.let { res ->
                                        val drawable = BitmapDrawable(res, bitmap).apply {
                                            // The same width is used for both bounds, so every
                                            // preview is drawn square whatever the bitmap's shape.
                                            setBounds(0, 0, width, width)
                                        }
                                        // Inserts a placeholder character right after the URL,
                                        // found through the URL's link span so earlier
                                        // insertions are accounted for, and puts the image on it.
                                        val safeStart = spannable.getSpanEnd(linkSpan)
                                        spannable.insert(safeStart, " ")
                                        val safeEnd = safeStart + 1
                                        spannable.setSpan(InnerLinkSpan(imageUrl), safeStart, safeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        // The ImageSpan draws the bitmap, baseline-aligned, in
                                        // place of that placeholder. The InnerLinkSpan set just
                                        // before it makes the image tappable.
                                        spannable.setSpan(ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), safeStart, safeEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                        // Reassigned after each image so the header shows the
                                        // spans added since the last assignment.
                                        binding?.replyHeader?.text = spannable
                                    }
                                }
                                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
                                // A failed image hides the progress view and shows a toast, but
                                // the URL's link span stays in place.
                                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                                    previewTargets.remove(this)
                                    if (generation != previewGeneration) return
                                    binding?.replyProgress?.visibility = View.GONE
                                    MainApplication.instance.mainScreen?.showToast("圖片預覽失敗")
                                }
                            }
                            previewTargets.add(target)
                            Picasso.get().load(imageUrl).into(target)
                        }
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
