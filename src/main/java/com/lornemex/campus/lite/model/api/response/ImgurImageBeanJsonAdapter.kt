/*
 * Converts Imgur image JSON objects to ImgurImageBean and back using Moshi. Reading walks the
 * object key by key, matches each key against a fixed name list, and hands the value to a
 * type-specific delegate adapter. Results are held in local nullable variables, and the bean is
 * built only after the whole object has been consumed. Writing emits every property under its JSON
 * key in one fixed order. The delegate adapters are fetched from the Moshi instance once, at
 * construction, and both directions share them.
 */
package com.lornemex.campus.lite.model.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ImgurImageBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ImgurImageBean>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson are
     * keyed on those positions, so reordering or inserting a name shifts every branch; for example
     * "has_sound" is index 10 and lands in hasSound.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account_id", "account_url",
            "ad_type", "ad_url", "animated", "bandwidth", "datetime", "deletehash", "description",
            "favorite", "has_sound", "height", "hls", "id", "in_gallery", "in_most_viral", "is_ad",
            "link", "mp4", "name", "size", "tags", "title", "type", "views", "width")

    /**
     * javaObjectType asks for the boxed Integer, so this adapter can return null; it serves the
     * two optional int keys, account_id and ad_type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "accountId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "accountUrl")

    /**
     * The non-nullable delegates below are paired in fromJson with an elvis throw, so a JSON null
     * for their keys is rejected rather than stored.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "animated")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bandwidth")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "datetime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "deletehash")

    /**
     * The parameterized List<String> type makes each element of "tags" read as a string rather
     * than an untyped value.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, String::class.java), emptySet(), "tags")

    /**
     * The capacity 36 equals the length of the finished text, "GeneratedJsonAdapter(" (21) plus
     * "ImgurImageBean" (14) plus ")" (1), so the builder never grows.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ImgurImageBean").append(')')
    }

    /**
     * Every local starts as null, so null after the loop means either the key never appeared or it
     * was optional and held JSON null; if a key repeats, the later value overwrites the earlier
     * one.
     */
    override fun fromJson(reader: JsonReader): ImgurImageBean {
        var accountId: Int? = null
        var accountUrl: String? = null
        var adType: Int? = null
        var adUrl: String? = null
        var animated: Boolean? = null
        var bandwidth: Int? = null
        var datetime: Long? = null
        var deletehash: String? = null
        var description: String? = null
        var favorite: Boolean? = null
        var hasSound: Boolean? = null
        var height: Int? = null
        var hls: String? = null
        var id: String? = null
        var inGallery: Boolean? = null
        var inMostViral: Boolean? = null
        var isAd: Boolean? = null
        var link: String? = null
        var mp4: String? = null
        var name: String? = null
        var size: Int? = null
        var tags: List<String>? = null
        var title: String? = null
        var type: String? = null
        var views: Int? = null
        var width: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Optional keys take whatever the nullable adapter yields, so both JSON null and
                // an absent key end up as null in the bean.
                0 -> accountId = nullableIntAdapter.fromJson(reader)
                1 -> accountUrl = nullableStringAdapter.fromJson(reader)
                2 -> adType = nullableIntAdapter.fromJson(reader)
                3 -> adUrl = nullableStringAdapter.fromJson(reader)
                // A JSON null for a required key fails at once, naming both the Kotlin property
                // and the JSON key, for example "hasSound" and "has_sound".
                4 -> animated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("animated",
                        "animated", reader)
                5 -> bandwidth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bandwidth",
                        "bandwidth", reader)
                6 -> datetime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("datetime",
                        "datetime", reader)
                7 -> deletehash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deletehash",
                        "deletehash", reader)
                8 -> description = nullableStringAdapter.fromJson(reader)
                9 -> favorite = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favorite",
                        "favorite", reader)
                10 -> hasSound = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasSound",
                        "has_sound", reader)
                11 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
                        reader)
                12 -> hls = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hls", "hls",
                        reader)
                13 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                14 -> inGallery = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inGallery",
                        "in_gallery", reader)
                15 -> inMostViral = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("inMostViral", "in_most_viral", reader)
                16 -> isAd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAd", "is_ad",
                        reader)
                17 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
                        reader)
                18 -> mp4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mp4", "mp4",
                        reader)
                19 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                20 -> size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size",
                        reader)
                21 -> tags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
                        "tags", reader)
                22 -> title = nullableStringAdapter.fromJson(reader)
                23 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                24 -> views = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("views", "views",
                        reader)
                25 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so the reader sits on the next
                    // key; this lets extra fields in a response pass without failing the parse.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the bean is built, so errors about missing keys are raised
        // only after the entire object has been read.
        reader.endObject()
        // Required properties still null here were never present and throw missingProperty; for
        // example, an object lacking "width" parses completely and then fails on width. The six
        // optional ones (accountId, accountUrl, adType, adUrl, description, title) pass through
        // unchanged.
        return ImgurImageBean(
                accountId = accountId,
                accountUrl = accountUrl,
                adType = adType,
                adUrl = adUrl,
                animated = animated ?: throw Util.missingProperty("animated", "animated", reader),
                bandwidth = bandwidth ?: throw Util.missingProperty("bandwidth", "bandwidth",
                        reader),
                datetime = datetime ?: throw Util.missingProperty("datetime", "datetime", reader),
                deletehash = deletehash ?: throw Util.missingProperty("deletehash", "deletehash",
                        reader),
                description = description,
                favorite = favorite ?: throw Util.missingProperty("favorite", "favorite", reader),
                hasSound = hasSound ?: throw Util.missingProperty("hasSound", "has_sound", reader),
                height = height ?: throw Util.missingProperty("height", "height", reader),
                hls = hls ?: throw Util.missingProperty("hls", "hls", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                inGallery = inGallery ?: throw Util.missingProperty("inGallery", "in_gallery",
                        reader),
                inMostViral = inMostViral ?: throw Util.missingProperty("inMostViral",
                        "in_most_viral", reader),
                isAd = isAd ?: throw Util.missingProperty("isAd", "is_ad", reader),
                link = link ?: throw Util.missingProperty("link", "link", reader),
                mp4 = mp4 ?: throw Util.missingProperty("mp4", "mp4", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                size = size ?: throw Util.missingProperty("size", "size", reader),
                tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
                title = title,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                views = views ?: throw Util.missingProperty("views", "views", reader),
                width = width ?: throw Util.missingProperty("width", "width", reader)
        )
    }

    /**
     * A null bean is refused; callers that need a JSON null must wrap the adapter with nullSafe(),
     * as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: ImgurImageBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options list, and every key is written,
        // including the optional ones.
        writer.beginObject()
        writer.name("account_id")
        nullableIntAdapter.toJson(writer, value_.accountId)

        writer.name("account_url")
        nullableStringAdapter.toJson(writer, value_.accountUrl)

        writer.name("ad_type")
        nullableIntAdapter.toJson(writer, value_.adType)

        writer.name("ad_url")
        nullableStringAdapter.toJson(writer, value_.adUrl)

        writer.name("animated")
        booleanAdapter.toJson(writer, value_.animated)

        writer.name("bandwidth")
        intAdapter.toJson(writer, value_.bandwidth)

        writer.name("datetime")
        longAdapter.toJson(writer, value_.datetime)

        writer.name("deletehash")
        stringAdapter.toJson(writer, value_.deletehash)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)

        writer.name("favorite")
        booleanAdapter.toJson(writer, value_.favorite)

        writer.name("has_sound")
        booleanAdapter.toJson(writer, value_.hasSound)

        writer.name("height")
        intAdapter.toJson(writer, value_.height)

        writer.name("hls")
        stringAdapter.toJson(writer, value_.hls)

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("in_gallery")
        booleanAdapter.toJson(writer, value_.inGallery)

        writer.name("in_most_viral")
        booleanAdapter.toJson(writer, value_.inMostViral)

        writer.name("is_ad")
        booleanAdapter.toJson(writer, value_.isAd)

        writer.name("link")
        stringAdapter.toJson(writer, value_.link)

        writer.name("mp4")
        stringAdapter.toJson(writer, value_.mp4)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("size")
        intAdapter.toJson(writer, value_.size)

        // The whole tags list is delegated to the List<String> adapter, which writes it as a JSON
        // array.
        writer.name("tags")
        listOfStringAdapter.toJson(writer, value_.tags)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("views")
        intAdapter.toJson(writer, value_.views)

        writer.name("width")
        intAdapter.toJson(writer, value_.width)

        writer.endObject()
    }
}
