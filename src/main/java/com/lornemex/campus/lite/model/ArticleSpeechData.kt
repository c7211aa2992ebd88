/*
 * Serializable list of article queries plus the index in that list to start from, defaulting to
 * zero.
 */
package com.lornemex.campus.lite.model

import java.io.Serializable

class ArticleSpeechData(
        val startSpeakIndex: Int = 0,
        val articleQueryList: MutableList<ArticleQueryData> = mutableListOf()): Serializable{

    companion object {
        private const val serialVersionUID = -6919461967497580385L
    }
}
