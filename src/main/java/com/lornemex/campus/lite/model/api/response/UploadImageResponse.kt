/*
 * Maps an upload reply whose JSON keys data, status and success fill upload, status and success;
 * all three are required.
 */
package com.lornemex.campus.lite.model.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadImageResponse(
        @Json(name = "data")
        val upload: ImgurImageBean,
        @Json(name = "status")
        val status: Int,
        @Json(name = "success")
        val success: Boolean
)
