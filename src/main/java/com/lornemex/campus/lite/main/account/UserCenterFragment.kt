/*
 * Shows the user's account center as a full-screen dialog. The dialog has a header with avatar,
 * name and bio, four tab buttons, and a ViewPager whose pages are inflated once per UserCenterTab
 * constant and stored back on that constant. onCreateView builds the binding and a
 * UserInfoViewModel from the user repository; onViewCreated then wires listeners, builds pages,
 * colors them and starts observers, in that order, because the recolor and update methods reach
 * pages only through UserCenterTab.view. Server data flows from the model's userInfo into
 * updateUserInfo, while updateProfileInfo reads the stored UserProfile from Paper. Theme changes
 * recolor everything, and verify events or a top swipe dismiss the dialog.
 */
package com.lornemex.campus.lite.main.account

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.UserProfileDialogBinding
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.favorite.TitledViewPagerAdapter
import com.lornemex.campus.lite.model.api.response.UserInfoResponse
import com.lornemex.campus.lite.model.api.response.bean.UserAchievement
import com.lornemex.campus.lite.model.api.response.bean.UserProfile
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.ButtonStyler
import com.lornemex.campus.lite.util.CommonUtils
import com.lornemex.campus.lite.util.observe
import com.liuguangqiang.swipeback.SwipeBackLayout
import io.paperdb.Paper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.ArrayList

/**
 * Colors, send-key results and verify events come from activity-scoped view models obtained
 * through Koin's sharedViewModel, so this dialog keeps no theme state of its own and reacts to
 * results produced by other screens.
 */
class UserCenterFragment : DialogFragment() {

	/**
	 * Non-null only between onCreateView and onDestroyView; every access goes through ?., so a
	 * callback that arrives outside that window changes nothing.
	 */
	private var binding: UserProfileDialogBinding? = null

	private val styleViewModel: MainStyleShareViewModel by sharedViewModel()
	private val sendKeyViewModel: SendKeyViewModel by sharedViewModel()
	private val verifyEventViewModel: VerifyEventViewModel by sharedViewModel()

	/**
	 * index must equal the page's position in the adapter, and setupTabs adds pages in declaration
	 * order, so index matches ordinal. Because enum constants are singletons, view holds the page
	 * inflated by the most recent setupTabs call until onDestroyView clears it.
	 */
	enum class UserCenterTab(val index: Int, var view: View?, var setup: () -> Unit) {
		我的資料(0, null, {}),
		我的成就(1, null, {}),
		邀請碼(2, null, {}),
		訂單(3, null, {}),
	}

	/**
	 * Relies on index matching the page position: for 邀請碼, index 2 moves the pager to the third
	 * page, which setupTabs inflated from user_invite_fragment.
	 */
	private fun selectTab(
		select: UserCenterTab
	) {
		binding?.viewPager?.setCurrentItem(select.index)
	}

	/**
	 * Sets every color from the current style values and only sets colors, so it can run again on
	 * each theme change without side effects. Page sections are reached through UserCenterTab.view
	 * and are skipped by ?.let until setupTabs has stored the pages.
	 */
	private fun applyThemeColors() {
		binding?.rootLayout?.setBackgroundColor(styleViewModel.globalAlertBackgroundColor)
		binding?.avatarImage?.let {
			ImageViewCompat.setImageTintList(
				it,
				ColorStateList.valueOf(styleViewModel.globalTintColor)
			)
		}
		binding?.userNameText?.setHintTextColor(styleViewModel.globalTintColor)
		binding?.userNameText?.setTextColor(styleViewModel.globalTextColor)
		binding?.userBioText?.setHintTextColor(styleViewModel.globalTextColor)
		binding?.userBioText?.setTextColor(styleViewModel.globalTextColor)
		binding?.challengeLayout?.let {
			ButtonStyler.applyShadowColors(
				it,
				styleViewModel.globalTextColor
			)
		}
		// These labels use the background color as text, set against layouts whose shadow colors
		// were set from the text color just above.
		binding?.challengeText?.setTextColor(styleViewModel.globalBackgroundColor)
		binding?.memberPlanLayout?.let {
			ButtonStyler.applyShadowColors(
				it,
				styleViewModel.globalTextColor
			)
		}
		binding?.memberPlanText?.setTextColor(styleViewModel.globalBackgroundColor)
		binding?.profileTabText?.setTextColor(styleViewModel.globalTextColor)
		(binding?.profileTab?.background as? GradientDrawable)?.setColor(styleViewModel.globalBackgroundColor)
		binding?.achievementTabText?.setTextColor(styleViewModel.globalTextColor)
		(binding?.achievementTab?.background as? GradientDrawable)?.setColor(styleViewModel.globalBackgroundColor)
		binding?.inviteTabText?.setTextColor(styleViewModel.globalTextColor)
		(binding?.inviteTab?.background as? GradientDrawable)?.setColor(styleViewModel.globalBackgroundColor)
		binding?.orderTabText?.setTextColor(styleViewModel.globalTextColor)
		(binding?.orderTab?.background as? GradientDrawable)?.setColor(styleViewModel.globalBackgroundColor)
		// Each lookup is null-safe, so a page layout that lacks one of these ids simply skips that
		// view.
		UserCenterTab.我的資料.view?.let { view ->
			view.findViewById<ConstraintLayout>(R.id.profile_constraintLayout)?.let {
				ButtonStyler.applyShadowColors(
					it,
					styleViewModel.globalBackgroundColor
				)
			}
			view.findViewById<TextView>(R.id.profile_title)?.setTextColor(styleViewModel.globalTintColor)
			view.findViewById<ImageView>(R.id.profile_icon)?.let {
				ImageViewCompat.setImageTintList(
					it,
					ColorStateList.valueOf(styleViewModel.globalTintColor)
				)
			}
			view.findViewById<TextView>(R.id.profile_user_name_title)
				?.setTextColor(styleViewModel.globalTextColor)
			view.findViewById<TextView>(R.id.profile_user_name)
				?.setTextColor(styleViewModel.globalTextColor)
			view.findViewById<TextView>(R.id.profile_phone_title)
				?.setTextColor(styleViewModel.globalTextColor)
			view.findViewById<TextView>(R.id.profile_phone)
				?.setTextColor(styleViewModel.globalTextColor)
			view.findViewById<TextView>(R.id.profile_email_title)
				?.setTextColor(styleViewModel.globalTextColor)
			view.findViewById<TextView>(R.id.profile_email)
				?.setTextColor(styleViewModel.globalTextColor)
			view.findViewById<ImageView>(R.id.profile_setting_icon)?.let {
				ImageViewCompat.setImageTintList(
					it,
					ColorStateList.valueOf(styleViewModel.globalTintColor)
				)
			}
			view.findViewById<ConstraintLayout>(R.id.member_ship_constraintLayout)?.let {
				ButtonStyler.applyShadowColors(
					it,
					styleViewModel.globalBackgroundColor
				)
			}
			view.findViewById<TextView>(R.id.member_ship_title)
				?.setTextColor(styleViewModel.globalTintColor)
			view.findViewById<ImageView>(R.id.member_ship_icon)?.let {
				ImageViewCompat.setImageTintList(
					it,
					ColorStateList.valueOf(styleViewModel.globalTintColor)
				)
			}
			view.findViewById<TextView>(R.id.member_status_title)
				?.setTextColor(styleViewModel.globalTextColor)
			view.findViewById<TextView>(R.id.member_status)
				?.setTextColor(styleViewModel.globalTextColor)
			view.findViewById<TextView>(R.id.member_programs_title)
				?.setTextColor(styleViewModel.globalTextColor)
			view.findViewById<TextView>(R.id.member_programs)
				?.setTextColor(styleViewModel.globalTextColor)
			view.findViewById<TextView>(R.id.member_expiration_title)
				?.setTextColor(styleViewModel.globalTextColor)
			view.findViewById<TextView>(R.id.member_expiration)
				?.setTextColor(styleViewModel.globalTextColor)
			// Both action buttons use tint-colored text on the alert background, the same color
			// the dialog root uses.
			view.findViewById<AppCompatButton>(R.id.member_status_change_button)?.let {
				it.setTextColor(styleViewModel.globalTintColor)
				(it.background as? GradientDrawable)?.setColor(styleViewModel.globalAlertBackgroundColor)
			}
			view.findViewById<AppCompatButton>(R.id.expiration_button)?.let {
				it.setTextColor(styleViewModel.globalTintColor)
				(it.background as? GradientDrawable)?.setColor(styleViewModel.globalAlertBackgroundColor)
			}
		}
		// The achievement page uses the same scheme: panels get shadow colors from the background
		// color, counts and units use the text color, and labels and icons use the tint color.
		UserCenterTab.我的成就.view?.let { view ->
			view.findViewById<ConstraintLayout>(R.id.my_post_constraintLayout)?.let {
				ButtonStyler.applyShadowColors(
					it,
					styleViewModel.globalBackgroundColor
				)
			}
			view.findViewById<ConstraintLayout>(R.id.my_sign_up_constraintLayout)?.let {
				ButtonStyler.applyShadowColors(
					it,
					styleViewModel.globalBackgroundColor
				)
			}
			view.findViewById<TextView>(R.id.user_name)?.setTextColor(styleViewModel.globalTextColor)
			view.findViewById<TextView>(R.id.sign_up_time)
				?.setTextColor(styleViewModel.globalTextColor)
			view.findViewById<ImageView>(R.id.sign_up_icon)?.let {
				ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleViewModel.globalTintColor))
			}
			view.findViewById<TextView>(R.id.my_post_count)
				?.setTextColor(styleViewModel.globalTextColor)
			view.findViewById<TextView>(R.id.my_post_unit)
				?.setTextColor(styleViewModel.globalTextColor)
			view.findViewById<TextView>(R.id.my_post)?.setTextColor(styleViewModel.globalTintColor)
			view.findViewById<ConstraintLayout>(R.id.my_post_constraintLayout)?.let {
				ButtonStyler.applyShadowColors(
					it,
					styleViewModel.globalBackgroundColor
				)
			}
			view.findViewById<ImageView>(R.id.my_post_icon)?.let {
				ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleViewModel.globalTintColor))
			}
			view.findViewById<TextView>(R.id.my_note_count)
				?.setTextColor(styleViewModel.globalTextColor)
			view.findViewById<TextView>(R.id.my_note_unit)
				?.setTextColor(styleViewModel.globalTextColor)
			view.findViewById<TextView>(R.id.my_note)?.setTextColor(styleViewModel.globalTintColor)
			view.findViewById<ConstraintLayout>(R.id.my_note_constraintLayout)?.let {
				ButtonStyler.applyShadowColors(
					it,
					styleViewModel.globalBackgroundColor
				)
			}
			view.findViewById<ImageView>(R.id.my_note_icon)?.let {
				ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleViewModel.globalTintColor))
			}
			view.findViewById<TextView>(R.id.my_post_reply_count)
				?.setTextColor(styleViewModel.globalTextColor)
			view.findViewById<TextView>(R.id.my_post_reply_unit)
				?.setTextColor(styleViewModel.globalTextColor)
			view.findViewById<TextView>(R.id.my_post_reply)
				?.setTextColor(styleViewModel.globalTintColor)
			view.findViewById<ConstraintLayout>(R.id.my_post_reply_count_constraintLayout)?.let {
				ButtonStyler.applyShadowColors(
					it,
					styleViewModel.globalBackgroundColor
				)
			}
			view.findViewById<ImageView>(R.id.my_post_reply_icon)?.let {
				ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleViewModel.globalTintColor))
			}
			view.findViewById<TextView>(R.id.my_post_like_count)
				?.setTextColor(styleViewModel.globalTextColor)
			view.findViewById<TextView>(R.id.my_post_like_unit)
				?.setTextColor(styleViewModel.globalTextColor)
			view.findViewById<TextView>(R.id.my_post_like)
				?.setTextColor(styleViewModel.globalTintColor)
			view.findViewById<ConstraintLayout>(R.id.my_post_like_count_constraintLayout)?.let {
				ButtonStyler.applyShadowColors(
					it,
					styleViewModel.globalBackgroundColor
				)
			}
			view.findViewById<ImageView>(R.id.my_post_like_icon)?.let {
				ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleViewModel.globalTintColor))
			}
			view.findViewById<TextView>(R.id.my_reply_count)
				?.setTextColor(styleViewModel.globalTextColor)
			view.findViewById<TextView>(R.id.my_reply_unit)
				?.setTextColor(styleViewModel.globalTextColor)
			view.findViewById<TextView>(R.id.my_reply)?.setTextColor(styleViewModel.globalTintColor)
			view.findViewById<ConstraintLayout>(R.id.my_reply_count_constraintLayout)?.let {
				ButtonStyler.applyShadowColors(
					it,
					styleViewModel.globalBackgroundColor
				)
			}
			view.findViewById<ImageView>(R.id.my_reply_icon)?.let {
				ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleViewModel.globalTintColor))
			}
			view.findViewById<TextView>(R.id.my_reply_like_count)
				?.setTextColor(styleViewModel.globalTextColor)
			view.findViewById<TextView>(R.id.my_reply_like_unit)
				?.setTextColor(styleViewModel.globalTextColor)
			view.findViewById<TextView>(R.id.my_reply_like)
				?.setTextColor(styleViewModel.globalTintColor)
			view.findViewById<ConstraintLayout>(R.id.my_reply_like_count_constraintLayout)?.let {
				ButtonStyler.applyShadowColors(
					it,
					styleViewModel.globalBackgroundColor
				)
			}
			view.findViewById<ImageView>(R.id.my_reply_like_icon)?.let {
				ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(styleViewModel.globalTintColor))
			}
		}
		// The invite and order pages each have only a panel and a content text to color.
		UserCenterTab.邀請碼.view?.let { view ->
			view.findViewById<ConstraintLayout>(R.id.user_invite_constraintLayout)?.let {
				ButtonStyler.applyShadowColors(
					it,
					styleViewModel.globalBackgroundColor
				)
			}
			view.findViewById<TextView>(R.id.user_invite_content)
				?.setTextColor(styleViewModel.globalTextColor)
		}
		UserCenterTab.訂單.view?.let { view ->
			view.findViewById<ConstraintLayout>(R.id.user_order_constraintLayout)?.let {
				ButtonStyler.applyShadowColors(
					it,
					styleViewModel.globalBackgroundColor
				)
			}
			view.findViewById<TextView>(R.id.user_order_content)
				?.setTextColor(styleViewModel.globalTextColor)
		}
	}


	/**
	 * Builds one page per UserCenterTab in declaration order and keeps titles, views and each
	 * constant's view in step, so adapter position i shows the tab whose index is i. Pages are
	 * inflated with a null parent, so their root layout attributes are not resolved against a
	 * parent at this point.
	 */
	private fun setupTabs() {

		val titles: ArrayList<String> = ArrayList()
		val views: ArrayList<View> = ArrayList()

		// Inflate one page per tab
		UserCenterTab.values().forEach { tab ->
			when (tab) {
				// The title added here is the enum name, the same text setupListeners writes on
				// the matching tab button.
				UserCenterTab.我的資料 -> {
					tab.setup = {}
					val view = LayoutInflater.from(context)
						.inflate(R.layout.user_info_fragment, null)
					titles.add(tab.name)
					views.add(view)
					tab.view = view
				}

				UserCenterTab.我的成就 -> {
					tab.setup = {}
					val view = LayoutInflater.from(context)
						.inflate(R.layout.user_achievements_fragment, null)
					titles.add(tab.name)
					views.add(view)
					tab.view = view
				}

				UserCenterTab.邀請碼 -> {
					tab.setup = {}
					val view = LayoutInflater.from(context)
						.inflate(R.layout.user_invite_fragment, null)
					titles.add(tab.name)
					views.add(view)
					tab.view = view
				}

				UserCenterTab.訂單 -> {
					tab.setup = {}
					val view = LayoutInflater.from(context)
						.inflate(R.layout.user_order_fragment, null)
					titles.add(tab.name)
					views.add(view)
					tab.view = view
				}
			}
		}

		// Set the adapter to the ViewPager
		binding?.viewPager?.adapter = TitledViewPagerAdapter(titles, views)
		binding?.viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
			override fun onPageScrollStateChanged(position: Int) {
				if (position == 0) {
					UserCenterTab.values().filter { it.index == binding?.viewPager?.currentItem }[0]
				}
			}

			override fun onPageSelected(position: Int) {
			}
		})
	}

	/**
	 * Subscribes to the page model and the shared send-key model. Model observers are registered
	 * only if the binding already holds a model, which onCreateView guarantees.
	 */
	private fun observeData() {
		binding?.model?.let { model ->
			observe(model.errorMessage) { message ->
				if (message.isNullOrEmpty()) {
					MainApplication.mainScreen?.showToast(
						context?.getString(R.string.internet_error)
					)
				} else {
					MainApplication.mainScreen?.showToast(message)
				}
			}
			// A null userInfo is ignored, so the values already on screen stay.
			observe(model.userInfo) { userInfo ->
				userInfo?.let { updateUserInfo(it) }
			}
		}
		// Any check result, whatever its value, reloads the profile from Paper storage rather than
		// reading the result itself.
		sendKeyViewModel.checkResult.observe(
			viewLifecycleOwner,
			Observer {
				updateProfileInfo()
			}
		)
		sendKeyViewModel.submitResult.observe(
			viewLifecycleOwner,
			Observer {
				// Any submit result, whatever its value, hides the expiration button on the
				// profile page.
				UserCenterTab.我的資料.view?.findViewById<AppCompatButton>(R.id.expiration_button)?.visibility =
					View.GONE
			}
		)
		sendKeyViewModel.sendKeyResponse.observe(
			viewLifecycleOwner,
			Observer {
				// A non-null response triggers loadUserInfo, whose result comes back through the
				// userInfo observer and refills the whole dialog.
				if (it != null) {
					MainApplication.mainScreen?.showToast("訂閱成功！")

					binding?.model?.loadUserInfo()
				}
			}
		)
	}


	/**
	 * Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed; any
	 * verify event closes the dialog, whatever its payload.
	 */
	private fun observeStyleAndEvents() {
		styleViewModel.themeChannel.observe(
			viewLifecycleOwner
		) {
			applyThemeColors()
		}
		verifyEventViewModel.getEvents().observe(
			viewLifecycleOwner
		) {
			dismiss()
		}
	}

	/**
	 * Fills the profile page's member section, the header call-to-action and the achievement page
	 * from one response. Order matters: the upgrade button is first shown according to the user
	 * type, then hidden again further down when expiration.showBtn is true.
	 */
	private fun updateUserInfo(userInfo: UserInfoResponse) {
		//授權欄位
		UserCenterTab.我的資料.view?.let { view ->
			when (UserTypeUtil.getUserType()) {
				UserTypeEnum.Guest -> {
					view.findViewById<AppCompatButton>(R.id.member_status_change_button)
						?.visibility =
						View.VISIBLE
				}

				UserTypeEnum.FreeMember -> {
					view.findViewById<AppCompatButton>(R.id.member_status_change_button)
						?.visibility =
						View.VISIBLE
				}

				UserTypeEnum.TrialMember -> {
					view.findViewById<AppCompatButton>(R.id.member_status_change_button)
						?.visibility =
						View.VISIBLE
				}

				else -> {}
			}
			// Listeners are set on every update; each call replaces the previous listener, so
			// repeated updates do not stack clicks.
			view.findViewById<AppCompatButton>(R.id.member_status_change_button)
				?.setOnClickListener {
					MainApplication.mainScreen?.showMembership()
				}

			view.findViewById<AppCompatButton>(R.id.expiration_button)?.setOnClickListener {
				binding?.model?.showCardDetails()
			}
			// updateAchievement reads ctaCode from this response, while updateProfileInfo reads
			// the profile stored in Paper, not this response.
			updateAchievement(userInfo.achievement)
			//我的資料
			updateProfileInfo()
			//會員
			UserCenterTab.我的資料.view?.let { view ->
				userInfo.orderInfo?.let { orderInfo ->
					//狀態
					orderInfo.status?.let { userStatus ->
						view.findViewById<TextView>(R.id.member_status_title)
							?.setText(userStatus.title)
						view.findViewById<TextView>(R.id.member_status)?.setText(userStatus.content)
					}
					//內容
					orderInfo.program?.let { nextPayDate ->
						view.findViewById<TextView>(R.id.member_programs_title)
							?.setText(nextPayDate.title)
						view.findViewById<TextView>(R.id.member_programs)
							?.setText(nextPayDate.content)
					}
					//到期
					orderInfo.expiration?.let { cycleCount ->
						view.findViewById<TextView>(R.id.member_expiration_title)
							?.setText(cycleCount.title)
						view.findViewById<TextView>(R.id.member_expiration)
							?.setText(cycleCount.content)
						// When showBtn is true, the expiration button takes the place of the
						// upgrade button. When it is false, only the expiration button is hidden,
						// and the upgrade button keeps the visibility the user-type step gave it.
						if (cycleCount.showBtn) {
							//提供 按鈕
							view.findViewById<AppCompatButton>(R.id.expiration_button)
								?.setVisibility(View.VISIBLE)
							//收合升级方案
							view.findViewById<AppCompatButton>(R.id.member_status_change_button)
								?.setVisibility(View.GONE)
						} else {
							view.findViewById<AppCompatButton>(R.id.expiration_button)
								?.setVisibility(View.GONE)
						}
					}
				}

				// Tag 0 hides the image and tags 1 to 3 each set a fixed drawable. Any other
				// value, or a null achievement, leaves the image as it was, and setting a drawable
				// does not make a previously hidden tag visible again.
				view.findViewById<ImageView>(R.id.member_status_tag).let { member_status_tag ->
					when (userInfo.achievement?.tag) {
						0 -> {//隱藏標籤
							member_status_tag?.visibility = View.GONE
						}

						1 -> {
							member_status_tag?.setImageResource(2131231125)
						}

						2 -> {
							member_status_tag?.setImageResource(2131231126)
						}

						3 -> {
							member_status_tag?.setImageResource(2131231127)
						}
					}
				}
			}
		}
		//個人成就
		UserCenterTab.我的成就.view?.let { view ->
			userInfo.achievement?.let { achievement ->
				achievement.username?.let { name ->
					view.findViewById<TextView>(R.id.user_name)?.setText(name)
				}
				// Each field is applied only when non-null; a missing value leaves the text as the
				// layout or an earlier update set it.
				achievement.signUpTime?.let { time ->
					view.findViewById<TextView>(R.id.sign_up_time)?.setText(time)
				}
				// Counts are passed through toInt() and then toString() before display.
				achievement.postCount?.let { postCount ->
					view.findViewById<TextView>(R.id.my_post_count)?.setText(postCount.toInt()
						.toString())
				}
				// Only the post and note panels open real screens; the four reply and like panels
				// below all show the same confirm dialog.
				view.findViewById<ConstraintLayout>(R.id.my_post_constraintLayout)?.setOnClickListener {
					MainApplication.mainScreen?.showMyPosts()
				}
				achievement.topicCount?.let { topicCount ->
					view.findViewById<TextView>(R.id.my_note_count)?.setText(topicCount.toInt()
						.toString())
				}
				view.findViewById<ConstraintLayout>(R.id.my_note_constraintLayout)?.setOnClickListener {
					MainApplication.mainScreen?.showMyNotes()
				}
				achievement.postReplyCount?.let { postReplyCount ->
					view.findViewById<TextView>(R.id.my_post_reply_count)?.setText(postReplyCount.toInt()
						.toString())
				}
				view.findViewById<ConstraintLayout>(R.id.my_post_reply_count_constraintLayout)?.setOnClickListener {
					MainApplication.mainScreen?.showInfoDialog(
						"功能開發中",
						"進階功能還在努力開發中，以後再回來看看",
						"好唷"
					)
				}
				achievement.postLikeCount?.let { postLikeCount ->
					view.findViewById<TextView>(R.id.my_post_like_count)?.setText(postLikeCount.toInt()
						.toString())
				}
				view.findViewById<ConstraintLayout>(R.id.my_post_like_count_constraintLayout)?.setOnClickListener {
					MainApplication.mainScreen?.showInfoDialog(
						"功能開發中",
						"進階功能還在努力開發中，以後再回來看看",
						"好唷"
					)
				}
				achievement.replyCount?.let { replyCount ->
					view.findViewById<TextView>(R.id.my_reply_count)?.setText(replyCount.toInt()
						.toString())
				}
				view.findViewById<ConstraintLayout>(R.id.my_reply_count_constraintLayout)?.setOnClickListener {
					MainApplication.mainScreen?.showInfoDialog(
						"功能開發中",
						"進階功能還在努力開發中，以後再回來看看",
						"好唷"
					)
				}
				achievement.replyLikeCount?.let { replyLikeCount ->
					view.findViewById<TextView>(R.id.my_reply_like_count)?.setText(replyLikeCount.toInt()
						.toString())
				}
				view.findViewById<ConstraintLayout>(R.id.my_reply_like_count_constraintLayout)?.setOnClickListener {
					MainApplication.mainScreen?.showInfoDialog(
						"功能開發中",
						"進階功能還在努力開發中，以後再回來看看",
						"好唷"
					)
				}
			}
		}
	}


	/**
	 * Reads the stored UserProfile from the Paper book named after DataType.LoginData, defaulting
	 * to null. With no stored profile, nothing on screen changes and no new avatar listener is
	 * set.
	 */
	private fun updateProfileInfo() {
		val userProfile = Paper.book(DataType.LoginData.name).read(
			PrefKey.userProfile.name,
			null as? UserProfile
		)
		userProfile?.let { profile ->
			binding?.userNameText?.setText(profile.name)
			binding?.userBioText?.setText(profile.bio)
			// 連點十次清除登入資料並關閉視窗
			binding?.avatarImage?.setOnClickListener {
				// tapCount is a fragment field, so taps keep counting even when a later call to
				// this method replaces the listener. The count resets to 0 before the whole
				// LoginData book is destroyed.
				if (++tapCount >= 10) {
					tapCount = 0
					Paper.book(DataType.LoginData.name).destroy()
					MainApplication.mainScreen?.refreshList()
					dismiss()
				}
			}
			UserCenterTab.我的資料.view?.let { view ->
				profile.username?.let { username ->
					view.findViewById<TextView>(R.id.profile_user_name)?.setText(username)
				}
				profile.phone?.let { phone ->
					view.findViewById<TextView>(R.id.profile_phone)?.setText(phone)
				}
				profile.email?.let { email ->
					view.findViewById<TextView>(R.id.profile_email)?.setText(email)
				}
				// The click passes the profile read during this call, so the profile screen gets
				// whatever was stored at the last refresh.
				view.findViewById<ImageView>(R.id.profile_setting_icon)?.setOnClickListener {
					MainApplication.mainScreen?.showProfile(profile)
				}
			}
		}
	}


	/**
	 * Counts avatar taps for the gesture in updateProfileInfo. It lives only in memory, so each
	 * new fragment instance starts at 0.
	 */
	private var tapCount = 0
	/**
	 * Chooses the header call-to-action from ctaCode. For example, code 2 shows ctaLayout and
	 * challengeLayout and leaves memberPlanLayout at whatever visibility it already had. Codes
	 * other than 0, 1 and 2, or a null achievement, change nothing.
	 */
	private fun updateAchievement(achievement: UserAchievement?) {
		achievement?.let {
			when (achievement.ctaCode) {
				0 -> {
					binding?.ctaLayout?.visibility = View.GONE
				}

				1 -> {
					binding?.ctaLayout?.visibility = View.VISIBLE
					binding?.memberPlanLayout?.visibility = View.VISIBLE
					binding?.memberPlanLayout?.setOnClickListener {
						MainApplication.mainScreen?.showDeleteDialog()
					}
				}

				2 -> {
					binding?.ctaLayout?.visibility = View.VISIBLE
					binding?.challengeLayout?.visibility = View.VISIBLE
					binding?.challengeLayout?.setOnClickListener {
						// When getChallengeUrl returns null, the click does nothing.
						CommonUtils.getChallengeUrl()?.let { url ->
							MainApplication.mainScreen?.showTitle(url)
						}
					}
				}
			}
		}
	}


	/**
	 * 绑定视图
	 */
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// The binding is inflated without attaching it to the container. The model is constructed
		// directly rather than through a ViewModel provider, so each new view gets a fresh
		// UserInfoViewModel held only by the binding.
		binding =
			UserProfileDialogBinding.inflate(inflater, container, false)
		binding?.model = ServiceFactory(requireContext()).createUserRepository().let {
			UserInfoViewModel(it)
		}
		return binding?.root
	}

	/**
	 * 回收视图记忆体
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		// Clearing the binding turns every later binding?. access into a no-op, so late callbacks
		// cannot touch views that no longer exist.
		binding = null
		UserCenterTab.values().forEach { it.view = null }
	}

	/**
	 * 初始化组件
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// The calls below must stay in this order: pages must exist before applyThemeColors colors
		// them, and observers start last so their updates land on pages that are already built.
		super.onViewCreated(view, savedInstanceState)
		//初始
		setupListeners()
		//頁籤
		setupTabs()
		//更新主題色
		applyThemeColors()
		//主題變色協程
		observeStyleAndEvents()
		//用戶資料協程
		observeData()
	}

	/**
	 * 绘制对话框
	 */
	private lateinit var userProfileDialog: Dialog
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// The window is made transparent and sized to full screen before it is returned, so the
		// look comes from the inflated root layout and the customDialog style.
		userProfileDialog = Dialog(requireContext(), R.style.customDialog)
		userProfileDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
		userProfileDialog.window?.setLayout(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT
		)
		userProfileDialog.window?.setWindowAnimations(R.style.dialogFragmentAnim) // Set custom animation
		return userProfileDialog
	}

	/**
	 * 组件动作项
	 */
	private fun setupListeners() {
		// Finishing a drag that starts at the top edge dismisses the dialog, the same result a
		// verify event produces.
		binding?.swipeBackLayout?.setDragEdge(SwipeBackLayout.DragEdge.TOP)
		binding?.swipeBackLayout?.setOnFinishListener {
			dismiss()
		}
		// Both each tab container and its label take clicks, so tapping either one moves the pager
		// to the same page.
		binding?.profileTab?.setOnClickListener {
			selectTab(UserCenterTab.我的資料)
		}
		binding?.profileTabText?.let {
			it.setText(UserCenterTab.我的資料.name)
			it.setOnClickListener {
				selectTab(UserCenterTab.我的資料)
			}
		}
		binding?.achievementTab?.setOnClickListener {
			selectTab(UserCenterTab.我的成就)
		}
		binding?.achievementTabText?.let {
			it.setText(UserCenterTab.我的成就.name)
			it.setOnClickListener {
				selectTab(UserCenterTab.我的成就)
			}
		}
		binding?.inviteTab?.setOnClickListener {
			selectTab(UserCenterTab.邀請碼)
		}
		binding?.inviteTabText?.let {
			it.setText(UserCenterTab.邀請碼.name)
			it.setOnClickListener {
				selectTab(UserCenterTab.邀請碼)
			}
		}
		binding?.orderTab?.setOnClickListener {
			selectTab(UserCenterTab.訂單)
		}
		binding?.orderTabText?.let {
			it.setText(UserCenterTab.訂單.name)
			it.setOnClickListener {
				selectTab(UserCenterTab.訂單)
			}
		}
		// The pager takes 80% of the screen height
		val desiredHeight = (resources.displayMetrics.heightPixels * 0.8).toInt()
		// Only the height of the pager's existing layout params is changed; if it has none yet,
		// nothing is set. On a 2401-pixel-tall screen, 2401 × 0.8 = 1920.8, which toInt truncates
		// to 1920.
		binding?.viewPager?.layoutParams?.height = desiredHeight
	}



}
