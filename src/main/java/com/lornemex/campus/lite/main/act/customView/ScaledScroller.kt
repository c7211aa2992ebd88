/*
 * Stretches scroll animation durations by a factor that applies only to the next startScroll call.
 */
package com.lornemex.campus.lite.main.act.customView

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/// 調整移動速度的自訂 scroller 物件
class ScaledScroller : Scroller {

    // MARK: - properties
    private var scaleFactor = 1.5 //default

    // MARK: - methods
    constructor(context: Context, interpolator: Interpolator) : super(context, interpolator)

    /// 設定這個物件使用的 scale 數值
    /// - Parameter scaleFactor: scale 常數
    fun setScaleFactor(scaleFactor: Double) {
        this.scaleFactor = scaleFactor
    }

    /// 重寫原本預設的 `startScroll` function
    /// - Parameters:
    ///   - startX: 初始 X 位置
    ///   - startY: 初始 Y 位置
    ///   - dx: X 方向移動距離
    ///   - dy: Y 方向移動距離
    ///   - duration: 捲動時間（ 會乘上 scale ）
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        // For example, a 200 ms scroll with the default factor 1.5 runs 300 ms. A factor set
        // through setScaleFactor is used once and then replaced by 1.5.
        super.startScroll(startX, startY, dx, dy, (duration * scaleFactor).toInt())
//        每次捲動後都把 scale 重設回預設值
        this.scaleFactor = 1.5
    }
}
