/*
 * Turns an error response body into an ApiMessage by reading the JSON message and error fields. It
 * returns null when the body is null or parsing fails.
 */
package com.lornemex.campus.lite.api

import okhttp3.ResponseBody
import org.json.JSONObject

class ApiErrorParser {
    fun parseError( responseBody: ResponseBody?): ApiMessage? {
        if (responseBody == null) {
            return null
        }

        try {
            // string() reads the whole body and closes it, so the body can't be read again. An
            // empty or non-JSON body throws here and ends in null.
            val jObj = JSONObject(responseBody.string())

            // getString throws if the key is missing, so both keys are required, and a body with
            // only a message still yields null.
            val message = jObj.getString("message")
            val error = jObj.getString("error")

            return ApiMessage(message, error)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
}
