/*
 * The storage behind this replacement of Realm Java (no Realm class of that name): the objects of
 * one Realm file, kept in memory, read from and written back to that file as JSON.
 *
 * File format: one JSON object whose keys are model class names and whose values are the class's
 * objects in order. Each object holds its fields under their stored names (@RealmField, else the
 * field's name): plain values as JSON values, a link as the index of the target in its class's
 * array, a RealmList of objects as an array of such indexes. RealmResults fields are backlinks
 * ("linking objects"): they are not stored but filled in with the objects of their element class
 * that link to this one.
 *
 * Change listeners: as in Realm, a listener runs once its target is loaded, then after each commit
 * that changes that target: a result whose objects (or their order) changed, or whose objects, or
 * the objects up to four links away from them (links, lists and backlinks), had a stored field
 * changed, were added or were deleted. A commit that touches nothing a listener watches leaves it
 * alone.
 */
package io.realm

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.realm.annotations.RealmField
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.Collections
import java.util.IdentityHashMap

internal class RealmStore private constructor(private val file: File) {

    private val tables = LinkedHashMap<Class<*>, MutableList<RealmObject>>()
    private val managed = IdentityHashMap<RealmObject, RealmStore>()
    private val listeners = mutableListOf<Listener>()
    /** Each managed object's stored fields as of the last load or commit, to tell what a commit changed. */
    private var saved = IdentityHashMap<RealmObject, List<Any?>>()

    /** Runs [notify] after a commit that changes what [watch] gives (objects in order) or what they reach. */
    private inner class Listener(private val watch: () -> List<RealmObject>, private val notify: () -> Unit) {
        private var seen = watch()

        fun committed(changed: Set<RealmObject>) {
            val now = watch()
            val moved = now.size != seen.size || now.indices.any { now[it] !== seen[it] }
            seen = now
            if (moved || reach(now).any { it in changed }) notify()
        }
    }

    init {
        load()
    }

    /** Reads the file again, dropping any change not yet committed. */
    @Synchronized
    fun load() {
        tables.clear()
        managed.keys.toList().forEach { stores.remove(it) }
        managed.clear()
        if (!file.exists()) return
        val root = file.reader(Charsets.UTF_8).use { JsonParser.parseReader(it) }.asJsonObject
        val records = root.entrySet().map { (name, rows) -> Class.forName(name) to rows.asJsonArray }
        records.forEach { (clazz, rows) ->
            tables[clazz] = rows.map { clazz.getDeclaredConstructor().newInstance() as RealmObject }.toMutableList()
        }
        records.forEach { (clazz, rows) ->
            val table = tables.getValue(clazz)
            rows.forEachIndexed { i, row -> read(table[i], row.asJsonObject) }
        }
        tables.values.flatten().forEach { manage(it) }
        linkBack()
        saved = states()
    }

    private fun read(obj: RealmObject, row: JsonObject) {
        fields(obj.javaClass).forEach { (name, field) ->
            val value = row.get(name) ?: return@forEach
            field.set(obj, when {
                value.isJsonNull -> null
                RealmObject::class.java.isAssignableFrom(field.type) -> tables.getValue(field.type)[value.asInt]
                field.type == RealmList::class.java -> RealmList<Any?>().apply {
                    val element = elementType(field)
                    value.asJsonArray.forEach { add(if (RealmObject::class.java.isAssignableFrom(element)) tables.getValue(element)[it.asInt] else gson.fromJson(it, element)) }
                }
                else -> gson.fromJson(value, field.genericType)
            })
        }
    }

    private fun write() {
        val index = IdentityHashMap<RealmObject, Int>()
        tables.values.forEach { table -> table.forEachIndexed { i, obj -> index[obj] = i } }
        val root = JsonObject()
        tables.forEach { (clazz, table) ->
            root.add(clazz.name, JsonArray().apply {
                table.forEach { obj ->
                    add(JsonObject().apply {
                        fields(clazz).forEach { (name, field) ->
                            add(name, when (val value = field.get(obj)) {
                                null -> JsonNull.INSTANCE
                                is RealmObject -> gson.toJsonTree(index[value])
                                is RealmList<*> -> JsonArray().apply {
                                    value.forEach { add(if (it is RealmObject) gson.toJsonTree(index[it]) else gson.toJsonTree(it)) }
                                }
                                else -> gson.toJsonTree(value)
                            })
                        }
                    })
                }
            })
        }
        file.parentFile?.mkdirs()
        file.writeText(gson.toJson(root), Charsets.UTF_8)
    }

    private fun manage(obj: RealmObject) {
        managed[obj] = this
        stores[obj] = this
    }

    /** Adds obj and every unmanaged object reachable from it. */
    @Synchronized
    fun add(obj: RealmObject) {
        if (managed.containsKey(obj)) return
        tables.getOrPut(obj.javaClass) { mutableListOf() }.add(obj)
        manage(obj)
        links(obj).forEach { add(it) }
    }

    /** Removes obj from the Realm and from every link and list that points at it. */
    @Synchronized
    fun delete(obj: RealmObject) {
        if (managed.remove(obj) == null) return
        stores.remove(obj)
        tables[obj.javaClass]?.removeAll { it === obj }
        tables.values.flatten().forEach { other ->
            fields(other.javaClass).forEach { (_, field) ->
                when (val value = field.get(other)) {
                    obj -> field.set(other, null)
                    is RealmList<*> -> value.removeAll { it === obj }
                }
            }
        }
    }

    /**
     * Takes in the objects added to managed ones, fills in backlinks, writes the file, tells the listeners whose
     * targets the commit changed.
     */
    @Synchronized
    fun commit() {
        tables.values.flatten().flatMap { links(it) }.forEach { add(it) }
        linkBack()
        write()
        val now = states()
        val changed: MutableSet<RealmObject> = Collections.newSetFromMap(IdentityHashMap())
        now.forEach { (obj, state) -> if (saved[obj] != state) changed.add(obj) }
        saved.keys.forEach { if (!now.containsKey(it)) changed.add(it) }
        saved = now
        listeners.toList().forEach { it.committed(changed) }
    }

    /**
     * Runs [listener] with [target] on this thread's looper once it is loaded, then after each commit that changes
     * the objects [watch] gives (a result's objects in order; an object alone) or what they reach.
     */
    fun <T> listen(watch: () -> List<RealmObject>, target: () -> T, listener: RealmChangeListener<T>): Any {
        val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
        lateinit var entry: Listener
        val notify = { handler.post { if (synchronized(this) { entry in listeners }) listener.onChange(target()) }; Unit }
        entry = Listener(watch, notify)
        synchronized(this) { listeners.add(entry) }
        notify()
        return entry
    }

    /** Removes listeners that [listen] returned. */
    @Synchronized
    fun unlisten(entries: Collection<Any>) {
        listeners.removeAll(entries)
    }

    /** Every managed object's stored fields: plain values as JSON, links and list items by identity. */
    private fun states(): IdentityHashMap<RealmObject, List<Any?>> {
        val states = IdentityHashMap<RealmObject, List<Any?>>()
        tables.values.flatten().forEach { obj ->
            states[obj] = fields(obj.javaClass).values.map { field ->
                when (val value = field.get(obj)) {
                    is RealmObject -> Same(value)
                    is RealmList<*> -> value.map { if (it is RealmObject) Same(it) else gson.toJsonTree(it) }
                    else -> gson.toJsonTree(value)
                }
            }
        }
        return states
    }

    /** [from] and the objects up to four links away from them: links, list items and backlinks. */
    private fun reach(from: List<RealmObject>): Set<RealmObject> {
        val seen: MutableSet<RealmObject> = Collections.newSetFromMap(IdentityHashMap())
        var ring = from.filter { seen.add(it) }
        repeat(4) {
            ring = ring.flatMap { obj ->
                links(obj) + backlinks(obj.javaClass).flatMap { (it.get(obj) as? RealmResults<*>).orEmpty() }
            }.filter { seen.add(it) }
        }
        return seen
    }

    /** One object by identity, whatever its fields hold. */
    private class Same(val obj: Any) {
        override fun equals(other: Any?) = other is Same && other.obj === obj
        override fun hashCode() = System.identityHashCode(obj)
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <E : RealmObject> objects(clazz: Class<E>): List<E> = tables[clazz].orEmpty().toList() as List<E>

    /** The values at the end of a dotted path, lists and backlinks flattened. */
    fun values(obj: RealmObject, path: String): List<Any?> {
        var current: List<Any?> = listOf(obj)
        path.split(".").forEach { name ->
            current = current.filterIsInstance<RealmObject>().flatMap { item ->
                when (val value = field(item.javaClass, name).get(item)) {
                    is RealmList<*> -> value
                    is RealmResults<*> -> value
                    else -> listOf(value)
                }
            }
        }
        return current
    }

    /** Throws IllegalArgumentException when a path names no field. */
    fun checkPath(clazz: Class<*>, path: String) {
        var current: Class<*> = clazz
        path.split(".").forEach { name ->
            val field = field(current, name)
            current = if (field.type == RealmList::class.java || field.type == RealmResults::class.java) elementType(field) else field.type
        }
    }

    private fun linkBack() {
        tables.keys.toList().forEach { clazz ->
            backlinks(clazz).forEach { field ->
                val source = elementType(field)
                val links = fields(source).values.filter { linkTarget(it) == clazz }
                tables[clazz]?.forEach { obj ->
                    field.set(obj, RealmResults(this) {
                        objects(source as Class<RealmObject>).filter { other ->
                            links.any { link -> when (val v = link.get(other)) { is RealmList<*> -> v.any { it === obj }; else -> v === obj } }
                        }
                    })
                }
            }
        }
    }

    private fun links(obj: RealmObject): List<RealmObject> = fields(obj.javaClass).values.flatMap { field ->
        when (val value = field.get(obj)) {
            is RealmObject -> listOf(value)
            is RealmList<*> -> value.filterIsInstance<RealmObject>()
            else -> emptyList()
        }
    }

    companion object {
        private val gson = Gson()
        private val open = HashMap<String, RealmStore>()
        private val stores: MutableMap<RealmObject, RealmStore> = Collections.synchronizedMap(IdentityHashMap())
        private val fieldCache = HashMap<Class<*>, Map<String, Field>>()

        @Synchronized
        fun open(file: File): RealmStore = open.getOrPut(file.absolutePath) { RealmStore(file) }

        /** An unmanaged copy of [obj] and of the objects it links to; backlinks are left out. */
        fun <E : RealmObject> copy(obj: E, copies: IdentityHashMap<RealmObject, RealmObject> = IdentityHashMap()): E {
            @Suppress("UNCHECKED_CAST")
            copies[obj]?.let { return it as E }
            val copy = obj.javaClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            copies[obj] = copy
            fields(obj.javaClass).values.forEach { field ->
                field.set(copy, when (val value = field.get(obj)) {
                    is RealmObject -> copy(value, copies)
                    is RealmList<*> -> RealmList<Any?>().apply { value.forEach { add(if (it is RealmObject) copy(it, copies) else it) } }
                    else -> value
                })
            }
            return copy
        }

        /** The store that manages obj, or null when obj is unmanaged. */
        fun managing(obj: RealmObject): RealmStore? = stores[obj]

        /** Stored fields by stored name: instance fields from the class up to RealmObject, backlinks left out. */
        @Synchronized
        private fun fields(clazz: Class<*>): Map<String, Field> = fieldCache.getOrPut(clazz) {
            generateSequence(clazz) { it.superclass }.takeWhile { it != RealmObject::class.java && it != Any::class.java }
                .flatMap { it.declaredFields.asSequence() }
                .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && it.type != RealmResults::class.java }
                .onEach { it.isAccessible = true }
                .associateBy { storedName(it) }
        }

        private fun backlinks(clazz: Class<*>): List<Field> =
            generateSequence(clazz) { it.superclass }.takeWhile { it != RealmObject::class.java && it != Any::class.java }
                .flatMap { it.declaredFields.asSequence() }
                .filter { !Modifier.isStatic(it.modifiers) && it.type == RealmResults::class.java }
                .onEach { it.isAccessible = true }.toList()

        private fun storedName(field: Field): String {
            val annotation = field.getAnnotation(RealmField::class.java) ?: return field.name
            return annotation.name.ifEmpty { annotation.value }.ifEmpty { field.name }
        }

        /** A field by stored name or by its own name, backlinks included. */
        private fun field(clazz: Class<*>, name: String): Field =
            fields(clazz)[name]
                ?: fields(clazz).values.firstOrNull { it.name == name }
                ?: backlinks(clazz).firstOrNull { storedName(it) == name || it.name == name }
                ?: throw IllegalArgumentException("Invalid query: field '$name' not found in class '${clazz.simpleName}'.")

        private fun elementType(field: Field): Class<*> =
            ((field.genericType as ParameterizedType).actualTypeArguments[0]).let {
                if (it is Class<*>) it else (it as java.lang.reflect.WildcardType).upperBounds[0] as Class<*>
            }

        private fun linkTarget(field: Field): Class<*>? = when {
            RealmObject::class.java.isAssignableFrom(field.type) -> field.type
            field.type == RealmList::class.java -> elementType(field).takeIf { RealmObject::class.java.isAssignableFrom(it) }
            else -> null
        }
    }
}
