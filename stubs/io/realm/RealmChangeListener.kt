/*
 * Stands in for io.realm.RealmChangeListener (Realm Java): called with a result or object once its
 * asynchronous load is done and again after each commit that changes it.
 */
package io.realm

fun interface RealmChangeListener<T> {
    fun onChange(t: T)
}
