/*
 * Shows a confirmation dialog for stopping a card's charge. The card given to newInstance travels
 * in the arguments bundle, and the stop button passes it to MainApplication.mainScreen.showCard.
 * The cancel button only shows a toast, and both buttons close the dialog. Colours come from the
 * shared MainStyleShareViewModel: they are applied once when the view is created and again on
 * every themeChannel emission.
 */
package com.lornemex.campus.lite.main.activation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.binding.CheckStopChargeDialogBinding
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.model.api.response.bean.CardInfo
import com.lornemex.campus.lite.util.ButtonStyler.ButtonStyle
import com.lornemex.campus.lite.util.ButtonStyler
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CheckStopChargeFragment : DialogFragment() {

    private val viewModel: MainStyleShareViewModel by sharedViewModel()


    companion object {
        // The card is stored under the key "cardInfo", which buttonBind reads back when the stop
        // button is clicked.
        fun newInstance(cardInfo: CardInfo) =
            CheckStopChargeFragment().apply {
                // 将cardInfo作为参数传递给Fragment
                arguments = Bundle().apply {
                    putSerializable("cardInfo", cardInfo)  // cardInfo是CardInfo类型对象
                }
            }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Every access uses ?., so calls made
     * outside that window do nothing.
     */
    private var binding: CheckStopChargeDialogBinding? = null
    private lateinit var checkStopChargeDialog: Dialog

    private fun buttonBind() {
        // Listeners are attached only when arguments exist, which newInstance always sets. A
        // fragment built any other way has buttons that do nothing.
        arguments?.let {
            binding?.stopChargeButton?.setOnClickListener {
                // 获取传递的cardInfo参数
                val cardInfo = arguments?.getSerializable("cardInfo") as? CardInfo
                // If the card cannot be read back as CardInfo, the click does nothing and the
                // dialog stays open.
                if (cardInfo != null) {
                    MainApplication.mainScreen?.showCard(cardInfo)
                    dismiss()
                }
            }
            binding?.cancelButton?.setOnClickListener {
                // 取消按钮点击事件处理
                MainApplication.mainScreen?.showToast("明智的選擇")
                dismiss()
            }
        }
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so the observer is removed along with the view before
        // onDestroyView clears binding.
        viewModel.themeChannel.observe(viewLifecycleOwner) {
            updateStyles()
        }
    }

    private fun updateStyles() {

        binding?.checkStopChargeLayout?.setBackgroundColor(viewModel.globalAlertBackgroundColor)

        binding?.cancelButton?.let {
            ButtonStyler.styleButton(it, ButtonStyle.Primary)
        }

        binding?.stopChargeButton?.let {
            ButtonStyler.styleButton(it, ButtonStyle.Plain)
        }

    }

    // 创建并返回Dialog实例
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 创建 Dialog 实例，但不设置布局
        checkStopChargeDialog = Dialog(requireContext())
        // 设置窗口背景为透明
        checkStopChargeDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return checkStopChargeDialog
    }

    // 创建视图并返回
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // 使用绑定类来加载视图
        binding = CheckStopChargeDialogBinding.inflate(inflater, container, false)

        // Replaces the card view's layout params so it sizes to its content inside the
        // RelativeLayout root.
        binding?.checkStopChargeCardView?.layoutParams =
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
