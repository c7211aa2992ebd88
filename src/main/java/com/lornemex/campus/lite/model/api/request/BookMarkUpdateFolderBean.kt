package com.lornemex.campus.lite.model.api.request

import com.lornemex.campus.lite.model.api.request.bean.BookMarkAct
import com.lornemex.campus.lite.model.api.request.bean.BookMarkLaw
import com.lornemex.campus.lite.model.api.request.bean.BookMarkMemo
import com.google.gson.annotations.SerializedName

/**
 * @Description: 上传收藏夹实体类
 */
class BookMarkUpdateFolderBean(
    @SerializedName("folder_id")
    var folderId: String? = null,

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

) {
}
