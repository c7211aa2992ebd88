package com.lornemex.campus.lite.main.act.customView

import android.text.style.BackgroundColorSpan

/// 自訂的螢光筆背景色繪製 span 類別
class HighlightColorSpan(color: Int): BackgroundColorSpan(color)
