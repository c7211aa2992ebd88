/*
 * Singleton object exposing a response helper that takes a BookMarkFolderInfo bean.
 */
package com.lornemex.campus.lite.model.api.response.data

import com.lornemex.campus.lite.model.api.response.bean.BookMarkFolderInfo

object ResponseDataHelper {

    fun bookMarkFolderInfo(response: BookMarkFolderInfo) {

    }
}
