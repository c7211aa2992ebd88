/*
 * Shows a dialog with a transparent window that closes when tapped outside. Its text is a
 * countdown from the shared VipPromoViewModel, and the dialog dismisses itself when that value
 * reaches 0. When the view is created, it may fetch the promotion's begin time for a logged-in
 * user and save it back into the Paper-stored UserConfig. It then wires its observers and applies
 * colors from the shared style view model. Tapping the layout builds a checkout URI and hands it
 * to the main screen.
 */
package com.lornemex.campus.lite.main.vippromo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.LifetimeFundingDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.model.api.response.VipPromoResponse
import com.lornemex.campus.lite.model.api.response.bean.UserConfig
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.ButtonStyler
import com.lornemex.campus.lite.util.CommonUtils
import com.lornemex.campus.lite.data.Analytics
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import io.paperdb.Paper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class VipPromoDialogFragment : DialogFragment() {

    /**
     * Both view models come from Koin's sharedViewModel, so this dialog reads the same instances
     * that its host activity and sibling screens use.
     */
    private val styleShareViewModel by sharedViewModel<MainStyleShareViewModel>()
    private val vipPromoViewModel by sharedViewModel<VipPromoViewModel>()

    private lateinit var lfDialog: Dialog
    /**
     * Only set between onCreateView and onDestroyView, so every use goes through a safe call and
     * does nothing once the view is gone.
     */
    private var binding: LifetimeFundingDialogBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        lfDialog = Dialog(requireContext(), R.style.transparentDialog)
        lfDialog.setCanceledOnTouchOutside(true)
        // Clearing the window background leaves the inflated layout as the only drawn surface.
        lfDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return lfDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LifetimeFundingDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // applyStyle runs last and directly, so colors are set even before themeChannel has
        // emitted anything.
        loadVipPromo()
        observeStyleChanges()
        observeVipPromoStatus()
        applyStyle()
    }

    private fun observeStyleChanges() {
        // The emitted value is ignored; each emission re-reads the current colors from the view
        // model.
        styleShareViewModel.themeChannel.observe(viewLifecycleOwner) {
            applyStyle()
        }
    }

    private fun observeVipPromoStatus() {
        // A value of 0 closes the dialog; any other value, such as 90, is shown through
        // CommonUtils.formatDuration.
        vipPromoViewModel.statusCode.observe(viewLifecycleOwner) {
            //0時終止
            if (it == 0) dismiss()
            else binding?.fundingText?.text = CommonUtils.formatDuration(it)
        }
    }

    private fun applyStyle() {
        // Both texts take globalBackgroundColor, while the layout's shadow takes globalTextColor.
        binding?.fundingText?.setTextColor(styleShareViewModel.globalBackgroundColor)
        binding?.dialogLayout?.let {
            ButtonStyler.applyShadowColors(it, styleShareViewModel.globalTextColor)
        }
        binding?.titleText?.setTextColor(styleShareViewModel.globalBackgroundColor)
    }

    private fun loadVipPromo() {
        // The request is sent only when the user is logged in, the stored config has a vipPromo,
        // and its begin time is still null. Once a begin time is saved, later openings skip the
        // network.
        if (MainApplication.mainScreen?.isLoggedIn() == true) {
            Paper.book(DataType.UserConfig.name).read<UserConfig?>(PrefKey.userConfig.name)?.vipPromo?.let { userInfo ->
                if (userInfo.beginTS == null) {
                    ServiceFactory(requireContext()).createHomeRepository().loadVipPromo(object : ResultCallback<VipPromoResponse> {
                        override fun onSuccess(vipPromo: VipPromoResponse?) {
                            vipPromo?.let {
                                // The config is read again here, so the write starts from whatever
                                // is stored when the reply arrives; only beginTS changes.
                                Paper.book(DataType.UserConfig.name).read<UserConfig>(PrefKey.userConfig.name)?.apply {
                                    this.vipPromo?.beginTS = it.beginTS
                                    Paper.book(DataType.UserConfig.name).write(PrefKey.userConfig.name, this)
                                }
                                // Notifies observers of dismissEvent elsewhere; this fragment does
                                // not observe it.
                                vipPromoViewModel.dismissEvent.value = null
                            }
                        }

                        override fun onError(t: Throwable) {
                            // If the fragment is detached before the error arrives, context is
                            // null and no toast is shown.
                            context?.getString(R.string.internet_error)?.let {
                                MainApplication.mainScreen?.showToast(it)
                            }
                        }

                        override fun onStatus(code: Int, msg: String?, success: Boolean) {
                            // Any server message is shown whether or not success is true.
                            msg?.let {
                                MainApplication.mainScreen?.showToast(it)
                            }
                        }
                    })
                }
            }
        }
        // The click listener is set outside the login check, so the tap works for every user.
        binding?.dialogLayout?.setOnClickListener { view ->
            openCheckoutPage(view)
        }
    }

    private fun openCheckoutPage(view: View) {
        // Removing ".android" turns "vip.android.lawplayer.lifetime" into
        // "vip.lawplayer.lifetime".
        val productId = "vip.android.lawplayer.lifetime".replace(".android", "")
        // When there is no analytics API or it yields no distinct id,
        // Analytics.UtmParam.src_distinct_id.value is used instead.
        val uri = String.format(
            "https://shop.example/checkout?productID=%s&src_distinct_id=%s",
            productId,
            MainApplication.mixpanelApi?.getDistinctId() ?: Analytics.UtmParam.src_distinct_id.value)
        // The dialog stays open after handing the URI over.
        MainApplication.mainScreen?.showTitle(uri)
    }
}
