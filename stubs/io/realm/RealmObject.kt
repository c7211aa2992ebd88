/*
 * Stands in for io.realm.RealmObject (Realm Java): the base of stored model classes. An object
 * becomes managed when copied into a Realm or reached from a managed object at commit; listeners
 * on a managed object run once after it is loaded and after each commit that changes it, deletes
 * it or changes what it links to (see RealmStore).
 */
package io.realm

abstract class RealmObject {

    @Transient
    private val listeners = mutableListOf<Any>()

    fun <E : RealmObject> addChangeListener(listener: RealmChangeListener<E>) {
        @Suppress("UNCHECKED_CAST")
        RealmStore.managing(this)?.listen({ listOf(this) }, { this as E }, listener)?.let { listeners.add(it) }
    }

    /** Removes the listeners added to this object; a change already posted to them is dropped. */
    fun removeAllChangeListeners() {
        RealmStore.managing(this)?.unlisten(listeners)
        listeners.clear()
    }
}
