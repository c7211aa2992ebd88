/*
 * Stands in for io.realm.RealmList (Realm Java): the list type of a to-many field. Objects added
 * to a managed list are stored at the next commit.
 */
package io.realm

class RealmList<E> : ArrayList<E>() {

    /** Deletes every element from the Realm and empties the list. */
    fun deleteAllFromRealm() {
        val items = toList()
        clear()
        items.forEach { if (it is RealmObject) RealmStore.managing(it)?.delete(it) }
    }
}
