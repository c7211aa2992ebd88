/*
 * Serializable precedent record with blank defaults; relatedArticles may hold Articles that list
 * Precedents in turn, so the object graph can cycle.
 */
package com.lornemex.campus.lite.model

import java.io.Serializable

class Precedent(
        var id: Int = 0,
        var type: String = "",
        var title: String = "",
        var date: String = "",
        var content: String = "",
        var relatedArticles: MutableList<Article>? = null
) : Serializable {

    companion object {
        private const val serialVersionUID = -6919461967497580385L
    }
}
