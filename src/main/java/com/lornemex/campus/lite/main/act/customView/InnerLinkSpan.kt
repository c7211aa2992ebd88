/*
 * Makes a span that passes its link string to the main screen's showImagePreview when tapped, and
 * does nothing if mainScreen is null.
 */
package com.lornemex.campus.lite.main.act.customView

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.main.MainStyleShareViewModel

/// 解答、法條內建的內部連結類別 span
class InnerLinkSpan(private val link: String): ClickableSpan() {

    // MARK: - override methods
    /// 在連結被點擊後會執行到這裡
    /// - Parameter view: View
    override fun onClick(view: View) {
        MainApplication.mainScreen?.showImagePreview(link)
    }

    /// 在連結內容物被繪製時會用到這裡調整想要的顯示色
    /// - Parameter ds: TextPaint 物件
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // A new style model is made on every draw, so the current contrast colour is used.
        ds.color = MainStyleShareViewModel().globalContrastTintColor
    }
}
