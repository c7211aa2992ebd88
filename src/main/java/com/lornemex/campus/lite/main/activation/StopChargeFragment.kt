/*
 * Asks the user to confirm stopping a card's charge and, on confirm, sends an undo request through
 * the card service that ServiceFactory creates. The card arrives through the arguments bundle set
 * by newInstance. submitStopCharge reads it, shows a progress bar and handles the three
 * ResultCallback outcomes. On success it writes null to chargeStore.submitResult and closes the
 * dialog, while errors and non-retry statuses show a toast and leave the dialog open. Styling
 * follows MainStyleShareViewModel: it is applied when the view is created and again on each
 * themeChannel emission.
 */
package com.lornemex.campus.lite.main.activation

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.StopChargeDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.account.SendKeyViewModel
import com.lornemex.campus.lite.model.api.response.bean.CardInfo
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import com.lornemex.campus.lite.util.ButtonStyler.ButtonStyle
import com.lornemex.campus.lite.util.ButtonStyler
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class StopChargeFragment : DialogFragment() {

    /**
     * Shared with the hosting activity through Koin. A successful stop writes null to its
     * submitResult so that other observers of that value can react.
     */
    private val chargeStore: SendKeyViewModel by sharedViewModel()

    private val viewModel: MainStyleShareViewModel by sharedViewModel()

    companion object {
        fun newInstance(cardInfo: CardInfo) =
            StopChargeFragment().apply {
                // 将cardInfo作为参数传递给Fragment
                arguments = Bundle().apply {
                    putSerializable("cardInfo", cardInfo)  // cardInfo是CardInfo类型对象
                }
            }
    }

    /**
     * Valid only between onCreateView and onDestroyView. Network callbacks may arrive after the
     * view is gone, and the ?. chains then skip the view updates.
     */
    private var binding: StopChargeDialogBinding? = null
    private lateinit var stopChargeDialog: Dialog

    private fun observeViewModel() {
        viewModel.themeChannel.observe(viewLifecycleOwner) {
            updateStyles()
        }
    }

    private fun updateStyles() {
        binding?.contentLayout?.setBackgroundColor(viewModel.globalAlertBackgroundColor)

        binding?.headerLayout?.setBackgroundColor(viewModel.globalAlertBackgroundColor)

        binding?.iconView?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(viewModel.navigationTintColor))
        }

        binding?.titleText?.setTextColor(viewModel.globalTextColor)

        binding?.contentText?.setTextColor(viewModel.globalTextColor)

        binding?.contentText?.setTextColor(viewModel.globalTextColor)
        binding?.contentText?.setHintTextColor(viewModel.globalTintColor)

        // The field's background is recoloured only when it is a GradientDrawable. Any other
        // drawable type keeps its own colour.
        val drawable = binding?.contentText?.background
        if (drawable is GradientDrawable) {
            drawable.setColor(viewModel.globalTextViewBackgroundColor)
        }

        binding?.cancelButton?.let {
            ButtonStyler.styleButton(it, ButtonStyle.Primary)
        }

        binding?.stopChargeButton?.let {
            ButtonStyler.styleButton(it, ButtonStyle.Danger)
        }

    }

    /**
     * Called from the stop button and again from onStatus when the status is 999. Each call shows
     * the progress bar and sends a new request.
     */
    private fun submitStopCharge() {
        binding?.progressBar?.visibility = View.VISIBLE
        val cardInfo =
            arguments?.getSerializable("cardInfo") as? CardInfo
        // When there is no card argument, no request is sent.
        cardInfo?.let {
            val context: Context = requireContext()
            ServiceFactory(context)
                .createUserRepository()
                .undoCreditCard(cardInfo.lastFour ?: "", cardInfo.expiryDate ?: "",object : ResultCallback<Any> {
                    override fun onSuccess(data: Any?) {
                        binding?.progressBar?.visibility = View.GONE
                        chargeStore.submitResult.setValue(null)
                        MainApplication.mainScreen?.showToast("成功停止贊助！")
                        dismissAllowingStateLoss()
                    }

                    override fun onError(error: Throwable) {
                        binding?.progressBar?.visibility = View.GONE
                        // The fragment's context is null once it is detached, so the string lookup
                        // is null-safe.
                        MainApplication.mainScreen?.showToast(this@StopChargeFragment.context?.getString(
                            R.string.internet_error
                        ))
                    }

                    override fun onStatus(
                        status: Int,
                        errorMessage: String?,
                        hasFormError: Boolean,
                    ) {
                        binding?.progressBar?.visibility = View.GONE
                        // Status 999 repeats the whole request for the same card while the fragment
                        // is still added. Any other status ends with a toast.
                        if (status == 999) {
                            if (isAdded) submitStopCharge()
                        } else {
                            // Shadows the parameter so that a null or empty message can be
                            // replaced. For example, a status such as 400 with "" shows the
                            // internet_error text instead.
                            var errorMessage = errorMessage
                            if (errorMessage == null || errorMessage.isEmpty()) {
                                errorMessage = this@StopChargeFragment.context?.getString(R.string.internet_error)
                            }
                            MainApplication.mainScreen?.showToast(errorMessage)
                        }
                    }
                })
        }
    }

    private fun buttonBind() {
        binding?.stopChargeButton?.setOnClickListener {
            // 停止按钮点击事件处理
            submitStopCharge()
        }
        // Cancel closes the dialog without contacting the service.
        binding?.cancelButton?.setOnClickListener {
            // 取消按钮点击事件处理
            dismiss()
        }
    }

    // 创建并返回Dialog实例
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 创建 Dialog 实例，但不设置布局
        stopChargeDialog = Dialog(requireContext())
        // 设置窗口背景为透明
        stopChargeDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return stopChargeDialog
    }

    // 创建视图并返回
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // 使用绑定类来加载视图
        binding = StopChargeDialogBinding.inflate(inflater, container, false)

        binding?.cardView?.layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
            )

        return binding?.root
    }

    // 释放绑定的视图
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached first. Then an immediate style pass covers the current theme, and
        // the observer handles later theme changes.
        buttonBind()
        updateStyles()
        observeViewModel()

    }
}
