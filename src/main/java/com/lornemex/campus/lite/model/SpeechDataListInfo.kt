/*
 * Bundles a list of speech items with a starting position within that list.
 */
package com.lornemex.campus.lite.model

class SpeechDataListInfo (
    var startSpeechIndex: Int,//从第几个开始播
    var speechDataList: List<SpeechData>
)
