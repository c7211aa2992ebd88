/*
 * Stands in for io.realm.RealmResults (Realm Java): the live result of a query (or the objects
 * that link to an object). It is read again after each committed write, and its listeners run
 * once the asynchronous load is done and after each commit that changes it (see RealmStore).
 */
package io.realm

class RealmResults<E : RealmObject> internal constructor(
    private val store: RealmStore?,
    private val source: () -> List<E>
) : AbstractList<E>() {

    private var items: List<E> = source()

    override val size: Int get() = items.size

    override fun get(index: Int): E = items[index]

    internal fun refresh() {
        items = source()
    }

    /** The first object; throws IndexOutOfBoundsException when empty. */
    fun first(): E {
        if (items.isEmpty()) throw IndexOutOfBoundsException("No results were found.")
        return items[0]
    }

    private val listeners = mutableListOf<Any>()

    fun addChangeListener(listener: RealmChangeListener<RealmResults<E>>) {
        store?.listen({ source() }, { refresh(); this }, listener)?.let { listeners.add(it) }
    }

    /** Removes the listeners added to these results; a change already posted to them is dropped. */
    fun removeAllChangeListeners() {
        store?.unlisten(listeners)
        listeners.clear()
    }
}
