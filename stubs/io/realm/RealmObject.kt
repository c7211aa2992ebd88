/*
 * Stands in for io.realm.RealmObject (Realm Java): the base of stored model classes. An object
 * becomes managed when copied into a Realm or reached from a managed object at commit; listeners
 * on a managed object run once after it is loaded and after each committed write.
 */
package io.realm

abstract class RealmObject {

    fun <E : RealmObject> addChangeListener(listener: RealmChangeListener<E>) {
        @Suppress("UNCHECKED_CAST")
        RealmStore.managing(this)?.listen({ this as E }, listener)
    }
}
