/*
 * Makes a span that hands its link string to the main screen's showTitle when tapped, and skips
 * the call if mainScreen is null.
 */
package com.lornemex.campus.lite.main.act.customView

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.main.MainStyleShareViewModel

/// 解答、法條內建的外部連結類別 span
class OuterLinkSpan(private val link: String): ClickableSpan() {

    // MARK: - override methods
    /// 在連結被點擊後會執行到這裡
    /// - Parameter view: View
    override fun onClick(view: View) {
        MainApplication.mainScreen?.showTitle(link)
    }

    /// 在連結內容物被繪製時會用到這裡調整想要的顯示色
    /// - Parameter ds: TextPaint 物件
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The colour is read from a new style model on each draw, the same as in InnerLinkSpan.
        ds.color = MainStyleShareViewModel().globalContrastTintColor
    }
}
