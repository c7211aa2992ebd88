/*
 * Plain mutable pair of a title and its content text, both non-null.
 */
package com.lornemex.campus.lite.model.api.response.bean

import java.io.Serializable

class ReferenceContent(
    var title: String,
    var content: String
) : Serializable
