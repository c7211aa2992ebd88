/*
 * Draws a vertical column of section titles centred on the view's height and maps a finger
 * position to a title index. setSections fills two parallel lists, titles and positions. onMeasure
 * derives the row height and text x from the paint's font metrics. draw paints the titles in the
 * normal colour, then the selected one in the contrast colour. dispatchTouchEvent uses the same
 * row geometry as drawLetters, so the row under the finger matches the title drawn there, and it
 * sends the matching position to the listener.
 */
package com.lornemex.campus.lite.main.act.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.lornemex.campus.lite.main.MainStyleShareViewModel

/// 自訂的「目錄小視窗」， 用來展示目錄 tag ，並且根據使用者手指 touch 的地方推算要 demand user 需要顯示哪一段 tag
/// 文本（ letter ）同時需要用 `selectedIndex` 變數記錄使用者目前選到第幾個 tag
///
/// **使用前提**
/// 必須先呼叫 `setSections` 設定要顯示的 tag 目錄
class RecyclerViewSideBarView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {

    fun interface OnTouchLetterChangeListener
    {
        /// 告知當前選中的 tag 對應的位置
        /// - Parameter position: tag 對應的位置
        fun onLetterChanged(position: Int)
    }

    // MARK: - private properties
    /// 自訂 VC 內建的色彩安排 interface
    private val styleViewModel = MainStyleShareViewModel()

    /// 目前選取到的 tag 的 index
    private var selectedIndex =-1

    /// 手指觸碰到 tag 的對應 index
    private var touchedIndex = 0

    /// 前一次記錄到的 touched index
    private var previousIndex = 0

    /// 螢幕上的 Touching Y 點（ 好像是沒啥功用 ）
    private var touchY = 0

    /// 儲存目錄的所有 tag
    private var sectionTitles: MutableList<String> = ArrayList()

    /// 儲存目錄的所有 tag 對應的位置
    private var sectionPositions: MutableList<Int> = ArrayList()

    /// 被選定標籤的 X 軸依據
    private var textX = 0F

    /// 被選定標籤的 Y 軸依據
    private var textY = 0F

    /// 繪製 tag 文字用的 `paint` 類別
    private val paint = Paint()

    /// 每個 tag 預定的間隔
    private val extraPadding = 18

    /// tag 文字大小
    private var textSize = 30F

    /// 未選定時的文字顏色
    private var normalColor = styleViewModel.globalTextColor

    /// 選中時的文字顏色
    private var selectedColor = styleViewModel.globalContrastTintColor

    /// 每個 tag 的目標佔用高度
    private var itemHeight = 0

    /// 此小窗目前的寬度
    private var measuredWidth = 0

    /// 此小窗目前的高度
    private var measuredHeight = 0

    /// 這個 delegate 用來通知外部目前使用者選定哪個 tag
    private var letterChangeListener: OnTouchLetterChangeListener? = null

    // MARK: - private methods
    /// 繪製當前被選取中的 tag， 此動作在 `draw` 裡面進行
    /// - Parameter canvas: 繪圖惟客
    private fun drawSelectedLetter(canvas: Canvas)
    {
        if(selectedIndex != -1 && sectionTitles.size > selectedIndex)
        {
            applyPaint(selectedColor) // 會更會 `paint` 物件
            canvas.drawText(sectionTitles[selectedIndex], textX, textY, paint)
        }
    }

    /// 繪製每個 tag， 此動作只有在 `draw` 裡面進行
    /// - Parameter canvas: 繪圖惟客
    private fun drawLetters(canvas: Canvas)
    {
        for ((counter, _) in sectionTitles.withIndex())
        {
            applyPaint(normalColor) // 會更會 `paint` 物件
            // Rows start half the title count above the vertical centre, using integer division.
            // With height 1000, 5 titles and itemHeight 50, the first baseline is 500 - 2*50 =
            // 400, and index 3 sits at 550.
            var letterY = ((measuredHeight / 2) - (sectionTitles.size / 2 * itemHeight) + (counter * itemHeight)).toFloat()
            if(counter == selectedIndex)
                // The selected row is skipped here and only its y is saved for drawSelectedLetter,
                // so draw must call drawLetters first.
                textY = letterY
            else
                canvas.drawText(sectionTitles[counter], textX, letterY, paint)
        }
    }

    /// 對 `paint` 物件進行重新設定
    /// - Parameter selectedColor: 請重新設定 tag 文字的顏色
    private fun applyPaint(selectedColor: Int)
    {
        // One Paint is shared by drawing and onMeasure, so it is reset and fully set up before
        // each use.
        paint.reset()
        paint.isAntiAlias = true
        paint.color = selectedColor
        paint.textSize = textSize
        paint.textAlign = Paint.Align.CENTER
    }


    // MARK: - public methods
    /// 設定此小窗要顯示的目錄 tag 們跟它們對應的位置， 移除先前所有資訊
    /// - Parameter sectionInfo: 目錄資訊
    fun setSections(sectionInfo: Pair<MutableList<String>, MutableList<Int>>)
    {
        sectionTitles.clear()
        sectionTitles.addAll(sectionInfo.first)

        sectionPositions.clear()
        sectionPositions.addAll(sectionInfo.second)
        requestLayout()
        invalidate()
    }


    // MARK: - override view methods
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean
    {
        val touchY = event?.y ?: 0F
        previousIndex  = selectedIndex
        // This inverts the row formula in drawLetters. With the numbers there, y = 560 gives (560
        // - 400) / 50 = 3.2, truncated to index 3.
        touchedIndex = ((touchY - ((measuredHeight / 2) - (sectionTitles.size / 2 * itemHeight))) / itemHeight).toInt()

        when (event?.action)
        {
            MotionEvent.ACTION_DOWN ->  this.touchY = touchY.toInt()
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                this.touchY = touchY.toInt()
                // Comparing with the previous selection keeps the listener quiet while the finger
                // stays in one row. The second range check covers a positions list shorter than
                // the titles list.
                if(previousIndex != touchedIndex && touchedIndex in sectionTitles.indices) {
                    selectedIndex = touchedIndex
                    if(touchedIndex in sectionPositions.indices)
                        letterChangeListener?.onLetterChanged(sectionPositions[touchedIndex])
                }
                invalidate() //invoke onDraw，走到ondraw这里表示touch有事件，要重新绘制
            }
            MotionEvent.ACTION_CANCEL -> selectedIndex =-1
        }
        // Returning true for every action keeps the whole gesture coming to this view.
        return true
    }

    override fun draw(canvas: Canvas?)
    {
        super.draw(canvas)
        // Colours are reread from the style model on each draw, so a theme change shows on the
        // next frame.
        normalColor = styleViewModel.globalTextColor
        selectedColor = styleViewModel.globalContrastTintColor
        if (canvas != null) {
            drawLetters(canvas)
            drawSelectedLetter(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Row height and text x are computed only when titles already exist at measure time.
        // Otherwise they keep their earlier values, and itemHeight starts at 0.
        if(sectionTitles.isNotEmpty()) {
            measuredHeight =  MeasureSpec.getSize(heightMeasureSpec)
            measuredWidth = getMeasuredWidth()
            applyPaint(normalColor) // 會更會 `paint` 物件
            val fm = paint.fontMetrics
            // fm.top is negative and fm.bottom positive, so this is |top| - bottom plus the
            // padding. For top -30 and bottom 8, it gives 30 - 8 + 18 = 40.
            itemHeight =  Math.abs(-fm.bottom - fm.top + extraPadding).toInt()
            // Text is centred on textX, so with the default size 30 the column centre sits 48
            // pixels in from the right edge.
            textX = measuredWidth - textSize * 1.6F
        }
    }


    // MARK: - public methods
    /// 設定此目錄 tag 小窗的手指穿觸監聽者
    /// - Parameter touchListener: delegate
    fun setOnTouchLetterChangeListener(touchListener: OnTouchLetterChangeListener?) {
        this.letterChangeListener = touchListener
    }

}
