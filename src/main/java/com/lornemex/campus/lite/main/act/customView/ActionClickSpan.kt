/*
 * Turns a text range into a tappable span that runs the supplied lambda when tapped.
 */
package com.lornemex.campus.lite.main.act.customView

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.lornemex.campus.lite.main.MainStyleShareViewModel

/// 點擊後執行傳入動作的 `ClickableSpan`，繪製時加上背景色且不加底線
class ActionClickSpan(private val changeDeleteStatus: () -> Unit): ClickableSpan() {

    // MARK: - properties
    /// 自訂 VC 內建的色彩安排 interface
    private val styleViewModel = MainStyleShareViewModel()

    // MARK: - override methods
    /// 在連結被點擊後會執行到這裡
    /// - Parameter view: View
    override fun onClick(view: View) {
        changeDeleteStatus()
    }

    /// 在連結內容物被繪製時會用到這裡調整想要的顯示色
    /// - Parameter ds: TextPaint 物件
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Colours are read from the style model when the span is drawn, giving a highlighted
        // background behind plain, non-underlined text.
        ds.bgColor = styleViewModel.globalHighLightColor
        ds.color = styleViewModel.globalTextColor
        ds.isUnderlineText = false
    }
}
