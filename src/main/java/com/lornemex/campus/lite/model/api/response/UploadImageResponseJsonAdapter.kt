/*
 * Converts UploadImageResponse to and from JSON with Moshi. fromJson reads the object once,
 * matches each key against options by position and passes the value to the adapter for that
 * field's type. Values are held in nullable locals until the object closes, and only then is the
 * constructor called. toJson writes the three keys in a fixed order through the same adapters.
 */
package com.lornemex.campus.lite.model.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UploadImageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UploadImageResponse>() {

    /**
     * The index order here must match the when branches in fromJson: data is 0, status is 1 and
     * success is 2.
     */
    private val options = JsonReader.Options.of("data",
            "status",
            "success")

    /**
     * The last argument is the Kotlin property name that Moshi uses in its error messages.
     */
    private val imgurImageBeanAdapter: JsonAdapter<ImgurImageBean> = moshi.adapter(
            ImgurImageBean::class.java, emptySet(), "upload")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "success")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"UploadImageResponse"})"
    }

    override fun fromJson(reader: JsonReader): UploadImageResponse? {
        var upload: ImgurImageBean? = null
        var status: Int? = null
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required field fails at once rather than waiting for the
                    // missing-property check.
                    upload = imgurImageBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "upload", "data", reader)
                }
                1 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                }
                2 -> {
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "success", "success", reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // reply are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws a missing-property error
        // naming both the property and the JSON key; for example, a reply without success fails
        // here.
        return UploadImageResponse(upload ?: throw Util.missingProperty("upload", "data", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                success ?: throw Util.missingProperty("success", "success", reader))
    }

    override fun toJson(writer: JsonWriter, value_: UploadImageResponse?) {
        // The caller must wrap the adapter with nullSafe to write nulls; otherwise this throws
        // before anything is written.
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        imgurImageBeanAdapter.toJson(writer, value_.upload)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
