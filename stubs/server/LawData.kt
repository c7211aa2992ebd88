/*
 * Stands in for the backend's law database: the acts (with their articles) and references that the
 * app also ships in src/main/assets/law.realm, read from that file so both sides hold the same
 * data. law.realm is the JSON form of the app's Realm stand-in (stubs/io/realm): class name ->
 * objects, fields under their stored names, links as indexes into the target class's array. The
 * stored names read here are the Realm field names the app's queries use (pCode, objectType, name,
 * number, ...); this file maps them back to the shapes of the sync responses, as SyncRepository
 * maps those shapes in.
 */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lornemex.campus.lite.model.api.response.SyncActResponse
import com.lornemex.campus.lite.model.api.response.SyncReferenceResponse
import com.lornemex.campus.lite.model.api.response.bean.SyncArticle
import com.lornemex.campus.lite.model.api.response.bean.SyncCatalog
import com.lornemex.campus.lite.model.api.response.bean.SyncCategory
import com.lornemex.campus.lite.model.api.response.bean.SyncRelateArticle
import java.io.File

class LawData(
    val acts: List<SyncActResponse>,
    val refs: List<SyncReferenceResponse>,
    /** The content paragraphs of each reference (Lesson.links), by key(objType, pCode, number). */
    val contents: Map<String, List<String>> = emptyMap()
) {

    fun contentsOf(ref: SyncReferenceResponse): List<String> = contents[key(ref.objType, ref.pCode, ref.number)].orEmpty()


    companion object {
        private const val MODEL = "com.lornemex.campus.lite.model2."

        fun key(objType: String, pCode: String, number: String) = "$objType|$pCode|$number"

        /** Reads law.realm; no file gives no law data. */
        fun load(file: File?): LawData {
            if (file == null || !file.exists()) return LawData(emptyList(), emptyList())
            val root = file.reader(Charsets.UTF_8).use { JsonParser.parseReader(it) }.asJsonObject
            fun table(name: String): JsonArray = root.get(MODEL + name)?.asJsonArray ?: JsonArray()
            val articles = table("Article")
            val sections = table("Section")
            val tags = table("Tag")
            val scores = table("Score")
            val attachments = table("Attachment")
            val lessons = table("Lesson")
            val links = table("Link")

            fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
            fun JsonObject.int(name: String): Int = get(name)?.takeUnless { it.isJsonNull }?.asInt ?: 0
            fun JsonObject.bool(name: String): Boolean = get(name)?.takeUnless { it.isJsonNull }?.asBoolean ?: false
            fun JsonObject.links(name: String): List<Int> =
                get(name)?.takeUnless { it.isJsonNull }?.asJsonArray?.map(JsonElement::getAsInt).orEmpty()

            // The act each section belongs to, for links between articles.
            val actOfSection = HashMap<Int, String>()
            articles.forEach { a ->
                val act = a.asJsonObject
                act.links("sections").forEach { actOfSection[it] = act.str("pCode").orEmpty() }
            }
            fun related(sectionIndexes: List<Int>) = sectionIndexes.mapNotNull { i ->
                val pCode = actOfSection[i] ?: return@mapNotNull null
                SyncRelateArticle(pCode, sections[i].asJsonObject.str("number").orEmpty())
            }

            val acts = articles.map { a ->
                val act = a.asJsonObject
                val category = act.get("attachment")?.takeUnless { it.isJsonNull }?.asInt?.let {
                    val c = attachments[it].asJsonObject
                    SyncCategory(c.int("id"), c.str("category").orEmpty())
                }
                SyncActResponse(
                    act.str("pCode").orEmpty(), act.str("objectType").orEmpty(), act.str("name").orEmpty(),
                    act.int("count"), act.bool("isEnabled"), act.str("caption"), act.str("body"), act.str("summary"),
                    act.str("note"), act.str("footer"), category,
                    act.links("scores").map { i ->
                        val s = scores[i].asJsonObject
                        SyncCatalog(s.int("attempts"), s.int("passed"), s.str("label").orEmpty(), s.int("total"), s.int("points"), s.int("bestScore"))
                    },
                    act.links("sections").map { i ->
                        val s = sections[i].asJsonObject
                        SyncArticle(
                            s.int("id"), s.str("number").orEmpty(), s.str("code"),
                            s.links("tags").map { tags[it].asJsonObject }.sortedBy { it.int("rank") }.map { it.str("label").orEmpty() },
                            related(s.links("subsections"))
                        )
                    }
                )
            }
            val refs = lessons.map { l ->
                val ref = l.asJsonObject
                SyncReferenceResponse(
                    ref.str("pCode").orEmpty(), ref.str("objectType").orEmpty(), ref.str("number").orEmpty(),
                    ref.str("date"), ref.str("content").orEmpty(), null, ref.str("title"), ref.str("type"),
                    ref.bool("completed"), related(ref.links("sections"))
                )
            }
            val contents = lessons.associate { l ->
                val ref = l.asJsonObject
                key(ref.str("objectType").orEmpty(), ref.str("pCode").orEmpty(), ref.str("number").orEmpty()) to
                    ref.links("contents").mapNotNull { links[it].asJsonObject.str("content") }
            }
            return LawData(acts, refs, contents)
        }
    }
}
