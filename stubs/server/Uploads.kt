/*
 * Stands in for the Imgur-style image host of ImgurRetrofitFactory/ImageUploadService: POST
 * /3/upload takes a multipart form (the image part and a "name" part), keeps the image in memory
 * and answers the upload record ({data, status, success}) whose link this server serves at
 * /imgur/<id>: the app takes a link in a post or reply for an image only when it holds "imgur"
 * (CommonUtils.extractImgurUrls).
 */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO

class Uploads(private val server: BackendServer) {

    private class Part(val name: String?, val fileName: String?, val contentType: String?, val bytes: ByteArray)

    private class Image(val id: String, val contentType: String, val bytes: ByteArray)

    private val images = HashMap<String, Image>()

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }

    /** The parts of a multipart/form-data body. */
    private fun parts(contentType: String?, body: ByteArray): List<Part> {
        val boundary = contentType?.split(';')?.map { it.trim() }?.firstOrNull { it.startsWith("boundary=") }
            ?.removePrefix("boundary=")?.trim('"') ?: throw ApiError(400, "multipart body expected", "no boundary")
        val delimiter = "--$boundary".toByteArray(Charsets.ISO_8859_1)
        val parts = mutableListOf<Part>()
        var start = indexOf(body, delimiter, 0)
        while (start >= 0) {
            val headerStart = start + delimiter.size + 2
            if (headerStart > body.size || body[start + delimiter.size] == '-'.code.toByte()) break
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), headerStart)
            val next = indexOf(body, delimiter, headerStart)
            if (headerEnd < 0 || next < 0) break
            val headers = String(body, headerStart, headerEnd - headerStart, Charsets.UTF_8).split("\r\n")
            val disposition = headers.firstOrNull { it.startsWith("Content-Disposition", true) }.orEmpty()
            fun param(key: String) = Regex("$key=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            val type = headers.firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim()
            // The part's bytes end before the CRLF that precedes the next delimiter.
            parts.add(Part(param("name"), param("filename"), type, body.copyOfRange(headerEnd + 4, next - 2)))
            start = next
        }
        return parts
    }

    fun install() {
        server.route("POST", "/3/upload") { r ->
            if (r.header("Authorization").isNullOrBlank()) throw ApiError(401, "Authentication required", "missing Authorization")
            // Only multipart/form-data bodies are read, while the real upload endpoint also takes
            // the image as a base64 string or a URL in a form field.
            val parts = parts(r.header("Content-Type"), r.bytes)
            val file = parts.firstOrNull { it.fileName != null || it.name == "image" } ?: throw ApiError(400, "No image data was sent")
            val picture = try { ImageIO.read(ByteArrayInputStream(file.bytes)) } catch (e: Exception) { null }
                ?: throw ApiError(400, "File type invalid", "not an image")
            val name = parts.firstOrNull { it.name == "name" }?.let { String(it.bytes, Charsets.UTF_8) } ?: file.fileName.orEmpty()
            val type = file.contentType?.takeIf { it.startsWith("image/") } ?: "image/png"
            val id = BackendServer.newId().take(7)
            // Uploads are held only in this map, so they are lost when the server stops, unlike
            // Imgur, which keeps them.
            images[id] = Image(id, type, file.bytes)
            server.log.info("stored image $id (${file.bytes.size} bytes, ${picture.width}x${picture.height})")
            val data = JsonObject().apply {
                add("account_id", null); add("account_url", null); add("ad_type", null); add("ad_url", null)
                addProperty("animated", type == "image/gif")
                addProperty("bandwidth", 0)
                addProperty("datetime", System.currentTimeMillis() / 1000)
                addProperty("deletehash", BackendServer.newId())
                add("description", null)
                addProperty("favorite", false)
                addProperty("has_sound", false)
                addProperty("height", picture.height)
                addProperty("hls", "")
                addProperty("id", id)
                addProperty("in_gallery", false)
                addProperty("in_most_viral", false)
                addProperty("is_ad", false)
                // The link points back to this server, without a file extension, instead of to an
                // i.imgur.com address.
                addProperty("link", "${server.baseUrl}imgur/$id")
                addProperty("mp4", "")
                addProperty("name", name)
                addProperty("size", file.bytes.size)
                add("tags", JsonArray())
                add("title", null)
                addProperty("type", type)
                addProperty("views", 0)
                addProperty("width", picture.width)
            }
            JsonObject().apply { add("data", data); addProperty("status", 200); addProperty("success", true) }
        }
        server.route("GET", "/imgur/*") { r ->
            val image = images[r.path.removePrefix("/imgur/")] ?: throw ApiError(404, "no such image")
            Raw(image.contentType, image.bytes)
        }
    }
}
