/*
 * Configured text blocks, one nullable string per app section such as about, terms and privacy.
 */
package com.lornemex.campus.lite.model.api.response.bean

class TextConfig(
        var about: String?,
        var attach: String?,
        var invite: String?,
        var term: String?,
        var privacy: String?,
        var challenge: String?,
)
