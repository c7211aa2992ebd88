/*
 * Response item pairing an article number with its content; either may be null.
 */
package com.lornemex.campus.lite.model.api.response.bean

class RevisionArticleInfo(
        var number: String?,
        var content: String?)
