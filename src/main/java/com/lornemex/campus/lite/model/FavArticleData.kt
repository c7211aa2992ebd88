/*
 * Ties a Section to a folder name, folder id and content id, with a highlight list that starts
 * empty.
 */
package com.lornemex.campus.lite.model

import com.lornemex.campus.lite.model.api.request.bean.HighlightInfo
import com.lornemex.campus.lite.model2.Section

class FavArticleData(
        val folderName: String,
        val folderId: String,
        val contentId: String,
        val article: Section,
        var highlightList: MutableList<HighlightInfo> = mutableListOf()
) {
}
