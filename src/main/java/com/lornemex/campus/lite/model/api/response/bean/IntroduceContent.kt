/*
 * An immutable title and content pair with a showDisplayFeature flag; being a data class gives
 * value equality.
 */
package com.lornemex.campus.lite.model.api.response.bean

data class IntroduceContent(
    val showDisplayFeature: Boolean,
    val title: String,
    val content: String
)
