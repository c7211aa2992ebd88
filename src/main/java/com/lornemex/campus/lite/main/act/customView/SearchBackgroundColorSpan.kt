package com.lornemex.campus.lite.main.act.customView

import android.text.style.BackgroundColorSpan

/// 搜尋字詞的背景色 span：與螢光筆的 HighlightColorSpan 分開，清除搜尋標示時只移除這一種
class SearchBackgroundColorSpan(color: Int): BackgroundColorSpan(color)
