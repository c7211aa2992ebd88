/*
 * One uploaded Imgur image as the upload reply's "data" object gives it. The six nullable fields
 * may be absent or null in the JSON; every other one is required.
 */
package com.lornemex.campus.lite.model.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImgurImageBean(
        @Json(name = "account_id")
        val accountId: Int?,
        @Json(name = "account_url")
        val accountUrl: String?,
        @Json(name = "ad_type")
        val adType: Int?,
        @Json(name = "ad_url")
        val adUrl: String?,
        @Json(name = "animated")
        val animated: Boolean,
        @Json(name = "bandwidth")
        val bandwidth: Int,
        @Json(name = "datetime")
        val datetime: Long,
        @Json(name = "deletehash")
        val deletehash: String,
        @Json(name = "description")
        val description: String?,
        @Json(name = "favorite")
        val favorite: Boolean,
        @Json(name = "has_sound")
        val hasSound: Boolean,
        @Json(name = "height")
        val height: Int,
        @Json(name = "hls")
        val hls: String,
        @Json(name = "id")
        val id: String,
        @Json(name = "in_gallery")
        val inGallery: Boolean,
        @Json(name = "in_most_viral")
        val inMostViral: Boolean,
        @Json(name = "is_ad")
        val isAd: Boolean,
        @Json(name = "link")
        val link: String,
        @Json(name = "mp4")
        val mp4: String,
        @Json(name = "name")
        val name: String,
        @Json(name = "size")
        val size: Int,
        @Json(name = "tags")
        val tags: List<String>,
        @Json(name = "title")
        val title: String?,
        @Json(name = "type")
        val type: String,
        @Json(name = "views")
        val views: Int,
        @Json(name = "width")
        val width: Int
)
