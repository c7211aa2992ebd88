/*
 * Describes one bookmark folder by name, with its memos, acts, and separate lists of BookMarkLaw
 * entries, one list for each JSON key.
 */
package com.lornemex.campus.lite.model.api.response.bean

import com.google.gson.annotations.SerializedName
import com.lornemex.campus.lite.model.api.request.bean.BookMarkAct
import com.lornemex.campus.lite.model.api.request.bean.BookMarkLaw
import com.lornemex.campus.lite.model.api.request.bean.BookMarkMemo

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor; a list missing
 * from the JSON stays null rather than empty.
 */
class BookMarkFolderInfo(
    @SerializedName("_id") var id: String? = null,
    var name: String? = null,
    var memo: List<BookMarkMemo>? = null,
    var act: List<BookMarkAct>? = null,
    var article: List<BookMarkLaw>? = null,
    var voc: List<BookMarkLaw>? = null,
    var jyi: List<BookMarkLaw>? = null,
    var court: List<BookMarkLaw>? = null,
    var prec: List<BookMarkLaw>? = null,
    var reso: List<BookMarkLaw>? = null,
    var gj: List<BookMarkLaw>? = null,
    var forum: List<BookMarkLaw>? = null,
    var ar: List<BookMarkLaw>? = null
)
