/*
 * Four mutable speech texts; as a data class, equality compares all four.
 */
package com.lornemex.campus.lite.model

data class SpeechData(
    var title: String,
    var speechContent: String,
    var speechDetailContent: String,
    var nowSpeechTitleText:String
) {
}
