/*
 * Shows a post's replies in a RecyclerView: one row per reply, or a single placeholder row when
 * there are none. The adapter keeps its own list of replies. setReplies, removeReply and
 * updateReply change that list and then redraw every row. ReplyViewHolder fills in a row, turns
 * URLs in the reply text into clickable spans, loads Imgur images with Picasso as inline images,
 * and sends like requests through PostRepository. Reload and loading-state signals go back to the
 * BoardPostActionListener.
 */
package com.lornemex.campus.lite.main.favorite

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.BoardPostReplyItemBinding
import com.lornemex.campus.lite.binding.NoDataItemViewBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.act.customView.InnerLinkSpan
import com.lornemex.campus.lite.main.act.customView.OuterLinkSpan
import com.lornemex.campus.lite.main.act.post.board.BoardPostActionListener
import com.lornemex.campus.lite.model.api.request.PostReplyEditBean
import com.lornemex.campus.lite.model.api.request.PostReplyLikeBean
import com.lornemex.campus.lite.model.api.response.bean.BoardPostReplyInfo
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum
import com.lornemex.campus.lite.repository.PostRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.share.DateFormatUtil
import com.lornemex.campus.lite.util.CommonUtils
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class BoardReplyAdapter(
	val recyclerView: RecyclerView,
	val replyEnabled: Boolean,
	val postRepository: PostRepository,
	val boardReplyAction: BoardPostActionListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	private val styleViewModel = MainStyleShareViewModel()
	private var inflater: LayoutInflater? = null
	private val emptyViewType = 0
	private val replyViewType = 1

	/**
	 * getItemCount and getItemViewType both treat an empty list as one placeholder row.
	 */
	private val replies = arrayListOf<BoardPostReplyInfo>()

	/**
	 * Removes only the first reply with a matching id; an unknown id changes nothing. If replies
	 * are enabled and this removal empties the list, the listener is asked to reload.
	 */
	fun removeReply(replyId: String){
		val reply = replies.firstOrNull { r -> r.replyId == replyId }
		if (reply != null){
			replies.remove(reply)

			notifyDataSetChanged()

			if (replyEnabled && replies.isEmpty()){
				boardReplyAction.onReload()
			}
		}
	}

	/**
	 * Changes the matching reply object in place, so the full redraw that follows shows the new
	 * content.
	 */
	fun updateReply(postReplyEditBean: PostReplyEditBean){
		val reply = replies.firstOrNull { r -> r.replyId == postReplyEditBean.reply_id }
		if (reply != null){
			reply.content = postReplyEditBean.content
			notifyDataSetChanged()
		}
	}

	/**
	 * Copies the items, so later changes to dataList do not reach the adapter.
	 */
	fun setReplies(dataList: List<BoardPostReplyInfo>){
		replies.clear()
		replies.addAll(dataList)
		notifyDataSetChanged()
	}

	/**
	 * For example, 0 replies gives 1 item (the placeholder) and 3 replies give 3 items.
	 */
	override fun getItemCount() = if(replies.isNotEmpty()) replies.size else 1

	override fun getItemViewType(position: Int) = if (replies.isEmpty()) emptyViewType else replyViewType


	inner class EmptyViewHolder(private val binding: NoDataItemViewBinding): RecyclerView.ViewHolder(binding.root) {
		private var position: Int = 0
		private lateinit var data: String

		fun bind(position: Int, _data: String) {
			this.position = position + 1

			this.data = _data

			bindText()
			bindExtras()
			applyTheme()
		}

		private fun bindText(){
			binding.emptyText.text = data
		}

		private fun bindExtras() {

		}

		private fun applyTheme() {
			ImageViewCompat.setImageTintList(binding.emptyIcon, ColorStateList.valueOf(styleViewModel.globalTextColor))
			binding.emptyText.setTextColor(styleViewModel.globalTextColor)
		}
	}

	/**
	 * bind must run before anything else, because the click handlers and the image callbacks read
	 * the lateinit data.
	 */
	inner class ReplyViewHolder(private val binding: BoardPostReplyItemBinding): RecyclerView.ViewHolder(binding.root) {
		private var position: Int = 0
		private lateinit var data: BoardPostReplyInfo
		/**
		 * Picasso keeps its targets only weakly; the image targets loading for this row are held
		 * here until they are called.
		 */
		private val imageTargets = mutableSetOf<Target>()
		/**
		 * Set when a like answered 999 has been sent once more; a second 999 shows its message.
		 */
		private var likeRetried = false

		fun bind(position: Int, _data: BoardPostReplyInfo) {
			// Stores the position counting from 1, so adapter position 0 becomes 1.
			this.position = position + 1

			this.data = _data

			bindData()
			bindClickListeners()
			applyTheme()
		}

		/**
		 * Guests only get dismissDialog. The listed member types call showHeartToast and send a like
		 * request. Any other type does nothing.
		 */
		private fun toggleLike() {
			when (UserTypeUtil.getUserType()){
				UserTypeEnum.Guest -> {
					MainApplication.mainScreen?.dismissDialog()
				}
				UserTypeEnum.FreeMember, UserTypeEnum.ProSubscriber, UserTypeEnum.VipSubscriber, UserTypeEnum.TrialMember, UserTypeEnum.LearningSubscriber, UserTypeEnum.EfficientSubscriber -> {
					MainApplication.mainScreen?.showHeartToast()

					// The reply tapped: the answer changes it even if the row is bound to another
					// reply by then.
					val reply = data
					val resultCallback = object: ResultCallback<Any> {
						override fun onSuccess(result: Any) {
							likeRetried = false

							// Flips the flag: false becomes true, while true and null both become
							// false.
							reply.like = reply.like == false

							// The shown text and the stored count become the stored count plus or
							// minus one; for example, a stored 4 shows 5 after liking. A null count
							// counts as 0.
							var likeCount = reply.likeCount ?: 0

							if (reply.like == true){
								binding.likeIcon.setImageResource(R.drawable.ic_behavior_like_on_white)
								binding.timeText.text = (++likeCount).toString()
							}else{
								binding.likeIcon.setImageResource(R.drawable.ic_behavior_like_off_white)
								binding.timeText.text = (--likeCount).toString()
							}
							reply.likeCount = likeCount
						}

						override fun onError(error: Throwable) {
							likeRetried = false
							MainApplication.mainScreen?.showToast("沒有網路連線")
						}

						override fun onStatus(errCode: Int, errMessage: String, ok: Boolean) {
							// Status 999 runs the whole toggle again and sends a new request, once
							// per tap; any other status, or a repeated 999, shows errMessage as a
							// toast.
							if (errCode == 999 && !likeRetried){
								likeRetried = true
								toggleLike()
							}else{
								likeRetried = false
								MainApplication.mainScreen?.showToast(errMessage)
							}
						}

					}

					postRepository.likePostReply(PostReplyLikeBean(data.replyId), resultCallback)


				}
				else -> {}
			}
		}

		/**
		 * Reads the reply text back from authorText, so bindData must set the content first. Each
		 * non-Imgur URL gets an OuterLinkSpan and each Imgur URL an InnerLinkSpan, each on its
		 * first occurrence found by indexOf. Any exception is printed and swallowed, leaving the
		 * text as set so far.
		 */
		private fun applyMentionSpans()
		{
			try
			{

				// Used as both the width and the height of every inline image.
				val imgSize = CommonUtils.getWidthByRatio(recyclerView.context, 0.7f, 600)

				val text = binding.authorText.text.toString()

				val spannable = SpannableStringBuilder(text)

				val outerLinks = CommonUtils.extractNonImgurUrls(text).filter { text.contains(it) }
				for (outerLink in outerLinks)
				{
					val startIndex = text.indexOf(outerLink)
					val endIndex = startIndex + outerLink.length

					val linkSpannable = OuterLinkSpan(outerLink)

					spannable.setSpan(linkSpannable, startIndex, endIndex, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
				}

				// Set before any image arrives, so the links work at once; each loaded image sets
				// the same spannable again.
				binding.authorText.text = spannable

				val imgurLinks = CommonUtils.extractImgurUrls(text).filter { text.contains(it) }
				for (imgurLink in imgurLinks)
				{

					val startIndex = text.indexOf(imgurLink)
					val endIndex = startIndex + imgurLink.length

					val linkSpannable = InnerLinkSpan(imgurLink)

					spannable.setSpan(linkSpannable, startIndex, endIndex, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

					val url = imgurLink

					// 使用 Picasso 載入圖片，載入完成後轉換為 ImageSpan
					val imageTarget = ImageSpanTarget(this@BoardReplyAdapter, imgSize, linkSpannable, spannable, url, this)
					// Loading is asynchronous; the target changes the shared spannable when the
					// bitmap arrives.
					imageTargets.add(imageTarget)
					Picasso.get().load(url).into(imageTarget)
				}

			}catch (e: Exception){
				e.printStackTrace()
			}
		}

		/**
		 * Picasso target that places a downloaded bitmap right after its link in the shared
		 * spannable, then refreshes the row's text.
		 */
		inner class ImageSpanTarget(
				private val adapter: BoardReplyAdapter,
				private val size: Int,
				private val linkSpan: InnerLinkSpan,
				private val spannable: SpannableStringBuilder,
				private val url: String,
				private val holder: ReplyViewHolder
		) : Target {
			/**
			 * Clears the listener's loading state and shows an image-preview-failed toast.
			 */
			override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
				holder.imageTargets.remove(this)
				adapter.boardReplyAction.onLoading(false)
				MainApplication.mainScreen?.showToast("圖片預覽失敗")
			}

			override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
				holder.imageTargets.remove(this)
				if (holder.binding.authorText.text.toString() != spannable.toString()) return
				// 找到圖片放置的位置，並替換成圖片
				val drawable = BitmapDrawable(adapter.recyclerView.resources, bitmap)
				drawable.setBounds(0, 0, size, size)

				// Inserts a placeholder character right after the link, found through the link's
				// span so earlier insertions are accounted for, and puts the image on it.
				val startIndex = spannable.getSpanEnd(linkSpan)
				spannable.insert(startIndex, " ")
				val end = startIndex + 1

				spannable.setSpan(InnerLinkSpan(url), startIndex, end, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
				// The ImageSpan draws the bitmap in place of the placeholder, and the extra
				// InnerLinkSpan makes the image open the same URL.
				spannable.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), startIndex, end, android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

				holder.binding.authorText.text = spannable // 更新 TextView 的文字來觸發重新繪製
			}

			override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
				// 在圖片載入期間要顯示的佔位符 Drawable，可以為 null
			}
		}

		/**
		 * Puts the username in replyCount, the formatted date in contentText, the like count in
		 * timeText and the reply content in authorText. Then it adds the spans and picks the reply
		 * icon by user type.
		 */
		private fun bindData() {
			binding.replyCount.text = data.username

			// Only a createdAt longer than 10 characters is formatted; null counts as length 0, so
			// the date text is cleared.
			if (data.createdAt?.length?:0 > 10) {
				binding.contentText.text = DateFormatUtil().formatUtcDate(data.createdAt)
			} else {
				binding.contentText.text = ""
			}

			binding.likeIcon.setImageResource(if (data.like == true) R.drawable.ic_behavior_like_on_white else R.drawable.ic_behavior_like_off_white)
			binding.timeText.text = (data.likeCount ?: 0).toString()
			binding.authorText.text = data.content
			// LinkMovementMethod makes the clickable spans respond to taps.
			binding.authorText.movementMethod = LinkMovementMethod.getInstance()

			applyMentionSpans()

			// Guests and free members get the gray reply icon and the listed subscriber and trial
			// types get the white one; any other type keeps the current image.
			when (UserTypeUtil.getUserType()){
				UserTypeEnum.Guest, UserTypeEnum.FreeMember -> {
					binding.replyIcon.setImageResource(R.drawable.ic_reply_gray)
				}
				UserTypeEnum.ProSubscriber, UserTypeEnum.VipSubscriber, UserTypeEnum.TrialMember, UserTypeEnum.LearningSubscriber, UserTypeEnum.EfficientSubscriber -> {
					binding.replyIcon.setImageResource(R.drawable.ic_reply_white)
				}
				else -> {}
			}
		}

		private fun bindClickListeners() {
			// Guests get dismissDialog; every listed member type opens the reply detail for this
			// row's data.
			binding.avatarImage.setOnClickListener {
				when (UserTypeUtil.getUserType()){
					UserTypeEnum.Guest -> {
						MainApplication.mainScreen?.dismissDialog()
					}
					UserTypeEnum.FreeMember, UserTypeEnum.ProSubscriber, UserTypeEnum.VipSubscriber, UserTypeEnum.TrialMember, UserTypeEnum.LearningSubscriber, UserTypeEnum.EfficientSubscriber -> {
						MainApplication.mainScreen?.showReplyMenu(data)
					}
					else -> {}
				}
			}

			binding.likeIcon.setOnClickListener {
				toggleLike()
			}
		}

		private fun applyTheme() {
			binding.container.setBackgroundColor(styleViewModel.globalBackgroundColor)
			binding.authorText.setTextColor(styleViewModel.globalTextColor)
			binding.authorText.setBackgroundColor(styleViewModel.globalBackgroundColor)
			binding.replyCount.setTextColor(styleViewModel.globalSecondTextColor)
			binding.contentText.setTextColor(styleViewModel.globalTintColor)

			ImageViewCompat.setImageTintList(binding.avatarImage, ColorStateList.valueOf(styleViewModel.globalTextColor))
			ImageViewCompat.setImageTintList(binding.likeIcon, ColorStateList.valueOf(styleViewModel.globalTextColor))
			binding.timeText.setTextColor(styleViewModel.globalTextColor)
			binding.divider.setBackgroundColor(styleViewModel.globalSeparatorColor)
		}

	}

	/**
	 * Reply rows take the reply at the same position; the placeholder shows a fixed no-comments
	 * message.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when(holder) {
			is ReplyViewHolder -> {
				val after = replies[position]
				holder.bind(position, after)
			}
			is EmptyViewHolder -> {
				holder.bind(position, "沒有任何留言")
			}
		}
	}

	/**
	 * Any unknown view type falls back to a reply row.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		if (inflater == null) {
			inflater = LayoutInflater.from(parent.context)
		}
		return when(viewType) {
			emptyViewType -> {
				val binding = NoDataItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
				EmptyViewHolder(binding)
			}
			replyViewType -> {
				val binding = BoardPostReplyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
				ReplyViewHolder(binding)
			}
			else -> {
				val binding = BoardPostReplyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
				ReplyViewHolder(binding)
			}
		}

	}
}
