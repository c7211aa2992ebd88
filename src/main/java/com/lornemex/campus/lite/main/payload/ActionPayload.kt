/*
 * Holds an action's optional fields; only enabled, title and the extra JSON object are readable by
 * callers.
 */
package com.lornemex.campus.lite.main.payload

import org.json.JSONObject

class ActionPayload(
        var enabled: Boolean?,
        val title: String?,
        private val subtitle: String?,
        private val imageUrl: String?,
        private val link: String?,
        private val timestamp: Long?,
        val extra: JSONObject?
){

}
