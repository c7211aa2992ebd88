/*
 * Serializable article with optional lists of related acts and precedents; as a data class,
 * equality and copy cover every constructor field.
 */
package com.lornemex.campus.lite.model

import java.io.Serializable

data class Article(
        val chatroomID: String,
        val id: Int,
        var number: String,
        val title: String,
        val content: String,
        val relateAct: List<Act>? = null,
        val relatePrecedent: List<Precedent>? = null) : Serializable {

    companion object {
        private const val serialVersionUID = -6919461967497580385L
    }
}
