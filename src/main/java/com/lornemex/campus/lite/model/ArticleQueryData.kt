/*
 * Pairs a pCode with an article number to look up one article.
 */
package com.lornemex.campus.lite.model

import java.io.Serializable

class ArticleQueryData(
        var pCode: String,
        var number: String
) : Serializable {

}
