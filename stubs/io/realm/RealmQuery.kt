/*
 * Stands in for io.realm.RealmQuery (Realm Java). Conditions name a field, or a dotted path through
 * links, lists and backlinks (e.g. "relateAct.pCode"), and hold when any value on the path matches.
 * Conditions in a row must all hold; or() starts another alternative of the current group, so
 * "a or b c" means a, or b and c. beginGroup/endGroup nest a group as one condition; a group left
 * open makes the query throw, as Realm's does. Text conditions are case-sensitive; like takes * for
 * any run of characters and ? for one.
 */
package io.realm

class RealmQuery<E : RealmObject> internal constructor(
    private val store: RealmStore,
    private val clazz: Class<E>
) {
    private class Group(val parent: Group?) {
        val alternatives = mutableListOf(mutableListOf<(RealmObject) -> Boolean>())
        fun test(obj: RealmObject) = alternatives.any { all -> all.all { it(obj) } }
    }

    private var group = Group(null)
    private var sortField: String? = null
    private var sortOrder = Sort.ASCENDING

    private fun condition(path: String, match: (Any?) -> Boolean): RealmQuery<E> {
        store.checkPath(clazz, path)
        group.alternatives.last().add { obj -> store.values(obj, path).any(match) }
        return this
    }

    fun equalTo(fieldName: String, value: String?): RealmQuery<E> = condition(fieldName) { it == value }

    fun equalTo(fieldName: String, value: Int?): RealmQuery<E> =
        condition(fieldName) { if (value == null) it == null else (it as? Number)?.toLong() == value.toLong() }

    fun contains(fieldName: String, value: String?): RealmQuery<E> =
        condition(fieldName) { value != null && it is String && it.contains(value) }

    fun like(fieldName: String, value: String): RealmQuery<E> {
        val regex = Regex(value.split("*").joinToString(".*") { part ->
            part.split("?").joinToString(".") { Regex.escape(it) }
        }, RegexOption.DOT_MATCHES_ALL)
        return condition(fieldName) { it is String && regex.matches(it) }
    }

    fun and(): RealmQuery<E> = this

    fun or(): RealmQuery<E> {
        group.alternatives.add(mutableListOf())
        return this
    }

    fun beginGroup(): RealmQuery<E> {
        group = Group(group)
        return this
    }

    fun endGroup(): RealmQuery<E> {
        val inner = group
        group = inner.parent ?: throw IllegalStateException("endGroup() without beginGroup()")
        group.alternatives.last().add { inner.test(it) }
        return this
    }

    fun sort(fieldName: String, sortOrder: Sort): RealmQuery<E> {
        store.checkPath(clazz, fieldName)
        sortField = fieldName
        this.sortOrder = sortOrder
        return this
    }

    private fun run(): List<E> {
        val root = group
        if (root.parent != null) throw IllegalStateException("Missing right-parenthesis: beginGroup() without endGroup()")
        val found = store.objects(clazz).filter { root.test(it) }
        val field = sortField ?: return found
        val comparator = compareBy<E, Comparable<Any>?>(nullsFirst()) {
            @Suppress("UNCHECKED_CAST")
            store.values(it, field).firstOrNull() as Comparable<Any>?
        }
        return found.sortedWith(if (sortOrder == Sort.ASCENDING) comparator else comparator.reversed())
    }

    fun findAll(): RealmResults<E> = RealmResults(store) { synchronized(store) { run() } }

    /** Same as findAll here; listeners still run later, on this thread's looper. */
    fun findAllAsync(): RealmResults<E> = findAll()

    fun findFirst(): E? = synchronized(store) { run().firstOrNull() }

    /**
     * The first match; with none, an unmanaged empty object whose listeners never run.
     */
    fun findFirstAsync(): E = findFirst() ?: clazz.getDeclaredConstructor().newInstance()
}
