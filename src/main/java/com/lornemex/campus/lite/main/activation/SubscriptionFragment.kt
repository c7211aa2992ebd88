/*
 * Presents a full-screen dialog with three subscription plans and sends the user's choice either
 * to in-app billing or to an external checkout page in a browser. onCreateView inflates the
 * binding and takes the activity-scoped BillingManager, then onViewCreated wires every click
 * through setupListeners. Purchase and restore both check login state and the current user type,
 * and register a result listener on BillingManager before starting the billing call. On success
 * they clear the shared VerifyEventViewModel events and dismiss. Plan selection is held only in
 * view visibility and alpha, which setPlanSelected animates.
 */
package com.lornemex.campus.lite.main.activation

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.FundingDialogBinding
import com.lornemex.campus.lite.data.Analytics
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.main.act.feature.MissionViewModel
import com.lornemex.campus.lite.main.account.BillingViewModel
import com.lornemex.campus.lite.main.account.VerifyEventViewModel
import com.lornemex.campus.lite.model.api.response.bean.TextConfig
import com.lornemex.campus.lite.model.api.response.bean.UserConfig
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum
import com.liuguangqiang.swipeback.SwipeBackLayout
import io.paperdb.Paper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

// Show all subscription levels
class SubscriptionFragment : DialogFragment() {
	/**
	 * Built in onCreateDialog and returned as this fragment's dialog window.
	 */
	private lateinit var fundingDialog: Dialog
	/**
	 * Fetched in onCreateView from the hosting activity's ViewModelProvider, so it is shared with
	 * that activity. It must be assigned before any click handler that uses it runs.
	 */
	private lateinit var billingManager : BillingViewModel
	/**
	 * Koin's sharedViewModel scopes this to the activity. Setting events.value to null once a
	 * purchase or restore is resolved clears the pending event there.
	 */
	private val viewModel : VerifyEventViewModel by sharedViewModel()
	/**
	 * Non-null only between onCreateView and onDestroyView. Every access uses ?., so a billing
	 * callback that arrives after the view is gone changes nothing.
	 */
	private var binding: FundingDialogBinding? = null

	/**
	 * Does nothing when the user is not logged in. Only free and trial members actually query
	 * billing; other user types are resolved locally.
	 */
	private fun restorePurchases() {
		if (MainApplication.mainScreen?.isLoggedIn() == true) {
			when(UserTypeUtil.getUserType()) {
				UserTypeEnum.Guest -> {
					MainApplication.mainScreen?.dismissDialog()
				}

				UserTypeEnum.FreeMember, UserTypeEnum.TrialMember -> {
					binding?.progress?.visibility = View.VISIBLE
					// The listener is set before restorePurchases starts, so it is already in
					// place when the result comes back. Either outcome hides the progress bar.
					billingManager.setPurchaseEventListener { success ->
						binding?.progress?.visibility = View.GONE
						if (success) {
							viewModel.getEvents().value = null
							MainApplication.mainScreen?.showToast("確認完成！")
							dismiss()
						} else {
							MainApplication.mainScreen?.showToast("查無此訂單，請聯絡範例團隊！")
						}
					}

					billingManager.restorePurchases()
				}

				// Existing subscribers have nothing to restore, so the dialog closes and the
				// shared event is cleared.
				UserTypeEnum.ProSubscriber, UserTypeEnum.VipSubscriber, UserTypeEnum.LearningSubscriber, UserTypeEnum.EfficientSubscriber -> {
					MainApplication.mainScreen?.showToast("目前身份，無須進行確認。")
					viewModel.getEvents().value = null
					this.dismiss()
				}
			}
		}
	}

	/**
	 * Marks one plan as selected. Example, learn plan clicked: the pro call (false) sets pro alpha
	 * to 1; the learn call (true) hides all three markers, shows learningSubscriptionBillingConstraintLayout and sets
	 * learn alpha to 0; the efficient call (false) sets efficient alpha to 1.
	 */
	private fun setPlanSelected(constraintLayoutId: Int, chooseButton: Boolean) {
		// Only the call with chooseButton true resets the markers. So when callers make exactly
		// one true call per click, one marker stays visible.
		if (chooseButton) {
			binding?.proSubscriptionBillingConstraintLayout?.visibility = View.GONE
			binding?.learningSubscriptionBillingConstraintLayout?.visibility = View.GONE
			binding?.efficientSubscriptionBillingConstraintLayout?.visibility = View.GONE

			when (constraintLayoutId) {
				R.id.pro_subscription_button_constraintLayout -> {
					binding?.proSubscriptionBillingConstraintLayout?.visibility = View.VISIBLE
				}
				R.id.learn_subscription_button_constraintLayout -> {
					binding?.learningSubscriptionBillingConstraintLayout?.visibility = View.VISIBLE
				}
				R.id.efficient_subscription_button_constraintLayout -> {
					binding?.efficientSubscriptionBillingConstraintLayout?.visibility = View.VISIBLE
				}
			}
		}

		binding?.fundingOptionConstraintLayout?.let {
			val constraintSet = ConstraintSet()
			constraintSet.clone(it)
			// The chosen plan's button layout fades out and every other one fades back in.
			constraintSet.setAlpha(constraintLayoutId, if (chooseButton) 0f else 1f)

			val transition = AutoTransition()
			transition.duration = 200
			transition.interpolator = AccelerateDecelerateInterpolator()

			// beginDelayedTransition must run before applyTo, so the alpha change animates over
			// 200 ms instead of jumping.
			TransitionManager.beginDelayedTransition(it, transition)
			constraintSet.applyTo(it)
		}
	}

	/**
	 * Starts the billing flow for one product ID. If the user is not logged in, it shows the
	 * internet_error string instead.
	 */
	private fun purchaseItem(purchaseItem : String) {
		if (MainApplication.mainScreen?.isLoggedIn() == true) {
			when(UserTypeUtil.getUserType()) {
				UserTypeEnum.Guest -> {
					MainApplication.mainScreen?.dismissDialog()
				}

				UserTypeEnum.FreeMember, UserTypeEnum.TrialMember -> {
					binding?.progress?.visibility = View.VISIBLE

					// If BillingManager has no details for this product ID, the method returns
					// here.
					val skuDetails = billingManager.findSkuDetails(purchaseItem) ?: return

					billingManager.setPurchaseEventListener { success ->
						binding?.progress?.visibility = View.GONE
						if (success) {
							viewModel.getEvents().value = null
							MainApplication.mainScreen?.showToast("訂閱成功！")
							dismiss()
						}
					}

					// requireActivity throws if the fragment is no longer attached.
					billingManager.launchPurchaseFlow(requireActivity(), skuDetails)
				}
				UserTypeEnum.ProSubscriber, UserTypeEnum.VipSubscriber, UserTypeEnum.LearningSubscriber, UserTypeEnum.EfficientSubscriber -> {
					MainApplication.mainScreen?.showToast("目前身份，無法進行購買。")
					viewModel.getEvents().value = null
					this.dismiss()
				}
			}
		} else {
			MainApplication.mainScreen?.showToast(context?.getString(R.string.internet_error))
		}
	}

	private fun setupListeners() {
		// Dragging down from the top edge, so that the swipe layout finishes, dismisses the
		// dialog.
		binding?.swipeBackLayout?.setDragEdge(SwipeBackLayout.DragEdge.TOP)
		binding?.swipeBackLayout?.setOnFinishListener { dismiss() }

		// Buttons
		binding?.serviceTermsText?.setOnClickListener {
			// Uses the term URL from the TextConfig cached in Paper, and falls back to the bundled
			// service_terms_url when it is absent.
			val config  = Paper.book(DataType.TextConfig.name).read<TextConfig>(PrefKey.textConfig.name)
			val text = config?.term ?: getString(R.string.service_terms_url)
			MainApplication.mainScreen?.showTitle(text)
		}

		binding?.privacyTermsText?.setOnClickListener {
			val config  = Paper.book(DataType.TextConfig.name).read<TextConfig>(PrefKey.textConfig.name)
			val text = config?.term ?: getString(R.string.service_terms_url)
			MainApplication.mainScreen?.showTitle(text)
		}

		// Read once at setup, so a later change to showRestore takes effect only when the view is
		// rebuilt.
		val config = Paper.book(DataType.UserConfig.name).read<UserConfig>(PrefKey.userConfig.name)
		if (config?.showRestore == true) {
			binding?.restoreIcon?.visibility = View.VISIBLE
			binding?.restoreIcon?.setOnClickListener {
				restorePurchases()
			}
		}

		// Initial state: pro is selected.
		setPlanSelected(R.id.pro_subscription_button_constraintLayout, true)
		setPlanSelected(R.id.learn_subscription_button_constraintLayout, false)
		setPlanSelected(R.id.efficient_subscription_button_constraintLayout, false)

		binding?.learnSubscriptionPlanConstraintLayout?.setOnClickListener {
			setPlanSelected(R.id.pro_subscription_button_constraintLayout, false)
			setPlanSelected(R.id.learn_subscription_button_constraintLayout, true)
			setPlanSelected(R.id.efficient_subscription_button_constraintLayout, false)
		}

		binding?.proSubscriptionPlanConstraintLayout?.setOnClickListener {
			setPlanSelected(R.id.pro_subscription_button_constraintLayout, true)
			setPlanSelected(R.id.learn_subscription_button_constraintLayout, false)
			setPlanSelected(R.id.efficient_subscription_button_constraintLayout, false)
		}

		binding?.efficientSubscriptionPlanConstraintLayout?.setOnClickListener {
			setPlanSelected(R.id.pro_subscription_button_constraintLayout, false)
			setPlanSelected(R.id.learn_subscription_button_constraintLayout, false)
			setPlanSelected(R.id.efficient_subscription_button_constraintLayout, true)
		}

		binding?.bookMarkConstraintLayout?.setOnClickListener {
			// Each feature row opens the category for the videoId of its TipType entry.
			MainApplication.mainScreen?.showCategory(MissionViewModel.TipType.書籤資料夾.videoId)
		}

		binding?.associationDataConstraintLayout?.setOnClickListener {
			MainApplication.mainScreen?.showCategory(MissionViewModel.TipType.關聯資料.videoId)
		}

		binding?.themeColorConstraintLayout?.setOnClickListener {
			MainApplication.mainScreen?.showCategory(MissionViewModel.TipType.護眼模式.videoId)
		}

		binding?.speechConstraintLayout?.setOnClickListener {
			MainApplication.mainScreen?.showCategory(MissionViewModel.TipType.聽法條.videoId)
		}

		binding?.highlightConstraintLayout?.setOnClickListener {
			MainApplication.mainScreen?.showCategory(MissionViewModel.TipType.螢光筆畫線.videoId)
		}

		binding?.multiplePagingConstraintLayout?.setOnClickListener {
			MainApplication.mainScreen?.showCategory(MissionViewModel.TipType.多分頁對照.videoId)
		}

		binding?.articleLinkConstraintLayout?.setOnClickListener {
			MainApplication.mainScreen?.showCategory(MissionViewModel.TipType.法條超連結.videoId)
		}

		// Subscription
		binding?.proSubscriptionAnnuallyButton?.setOnClickListener {
			// These product IDs must match what BillingManager.findSkuDetails knows.
			purchaseItem("pro2.android.lawplayer.annually")
		}

		binding?.learningSubscriptionMonthlyButton?.setOnClickListener {
			purchaseItem("learning.android.lawplayer.monthly")
		}

		binding?.efficientSubscriptionMonthlyButton?.setOnClickListener {
			purchaseItem("efficient.android.lawplayer.monthly")
		}

		// Open Official Funding Page
		val openOfficialFundingPage = { productID : String ->
			if (MainApplication.mainScreen?.isLoggedIn() == true) {
				val config = Paper.book(DataType.UserConfig.name).read<UserConfig>(PrefKey.userConfig.name)

				if (config?.showFunding == true) {
					when(UserTypeUtil.getUserType()) {
						UserTypeEnum.Guest, UserTypeEnum.FreeMember, UserTypeEnum.TrialMember -> {
							// For example, pro2.lawplayer.annually becomes the checkout URL with
							// productID=pro2.lawplayer.annually. The analytics distinct id, or the
							// fallback UtmParam value when there is none, is then appended as
							// src_distinct_id.
							val fundingUrl = String.format("https://shop.example/checkout?productID=%s",
								productID)
							val trackUrl = String.format("%s&src_distinct_id=%s",
								fundingUrl, MainApplication.mixpanelApi?.distinctId ?: Analytics.UtmParam.src_distinct_id.value)

							val intent = Intent(Intent.ACTION_VIEW, Uri.parse(trackUrl))
							try {
								// Tries one fixed browser package first. If no activity handles
								// the intent, it clears the package so any handler can open it. If
								// that also fails, it only logs.
								intent.setPackage("com.android.chrome")
								startActivity(intent)
							} catch (e: ActivityNotFoundException) {
								// Chrome browser is not installed.
								try {
									intent.setPackage(null)
									startActivity(intent)
								} catch (e: ActivityNotFoundException) {
									// Web browser is not installed either.
									e.printStackTrace()
								}
							}
						}
						UserTypeEnum.ProSubscriber,  UserTypeEnum.VipSubscriber, UserTypeEnum.LearningSubscriber, UserTypeEnum.EfficientSubscriber -> {
							MainApplication.mainScreen?.showToast("目前身份，無法進行購買。")
							viewModel.getEvents().value = null
							this.dismiss()
						}
					}
				} else {
					MainApplication.mainScreen?.showToast("官網訂閱維修中")
				}
			} else {
				MainApplication.mainScreen?.showToast(context?.getString(R.string.internet_error))
			}
		}

		// Pro
		binding?.proSubscriptionOfficialAnnuallyButton?.setOnClickListener {
			// Removing ".android" gives the web product ID, e.g. pro2.lawplayer.annually.
			openOfficialFundingPage("pro2.android.lawplayer.annually".replace(".android", ""))
		}

		// Learning
		binding?.learningSubscriptionOfficialMonthlyButton?.setOnClickListener {
			openOfficialFundingPage("learning.android.lawplayer.monthly".replace(".android", ""))
		}

		// Efficient
		binding?.efficientSubscriptionOfficialMonthlyButton?.setOnClickListener {
			openOfficialFundingPage("efficient.android.lawplayer.monthly".replace(".android", ""))
		}
	}

	private fun initExtras() {
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = FundingDialogBinding.inflate(inflater, container, false)

		// Assigned here rather than in onViewCreated, so it exists before setupListeners attaches
		// the purchase handlers.
		billingManager = ViewModelProvider(requireActivity()).get(BillingViewModel::class.java)
		return binding?.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Dropping the binding lets the destroyed view hierarchy be released. Later accesses see
		// null.
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Requires the binding from onCreateView, since every listener is attached through it.
		setupListeners()
		initExtras()
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// Transparent background, full-screen layout and custom window animations let the inflated
		// layout fill the screen.
		fundingDialog = Dialog(requireContext(), R.style.customDialog)

		fundingDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
		fundingDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		fundingDialog.window?.setWindowAnimations(R.style.dialogFragmentAnim)

		return fundingDialog
	}

	/**
	 * Adds the fragment with a plain commit. An IllegalStateException from the transaction is
	 * caught, so the call returns without showing the dialog.
	 */
	override fun show(manager: FragmentManager, tag: String?) {
		try {
			val ft = manager.beginTransaction()
			ft.add(this, tag)
			ft.commit()
		} catch (e: IllegalStateException) {}
	}
}
