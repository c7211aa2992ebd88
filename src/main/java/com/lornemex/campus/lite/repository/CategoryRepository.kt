/*
 * Reads Attachment records from the default Realm in two ways. One is a live, id-sorted
 * asynchronous query whose results are pushed to a caller callback each time they change. The
 * other is a one-off synchronous lookup by id and category.
 */
package com.lornemex.campus.lite.repository

import com.lornemex.campus.lite.model2.Attachment
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

class CategoryRepository {

    /**
     * Holds the async results that own the change listener; each loadCategories call replaces it.
     */
    private lateinit var categoryList: RealmResults<Attachment>

    /**
     * The Realm instance that backs categoryList; closed when loadCategories replaces it.
     */
    private var categoryRealm: Realm? = null

    fun loadCategories(onSucceed: (List<Attachment>) -> Unit) {
        try {
            val realm = Realm.getDefaultInstance()
            if (::categoryList.isInitialized) categoryList.removeAllChangeListeners()
            categoryRealm?.close()
            categoryRealm = realm
            categoryList = realm
                .where(Attachment::class.java)
                .sort("id", Sort.ASCENDING)
                .findAllAsync()
                .also {
                    // Realm calls this listener once the async query completes and again after
                    // each later change, passing the full current results each time.
                    it.addChangeListener { result -> notifyCategories(onSucceed, result) }
                }
        } catch (exception: Exception) {
            // Errors are only printed, and onSucceed is then never called.
            exception.printStackTrace()
        }

    }

    private fun notifyCategories(onSucceed: (List<Attachment>) -> Unit, result: RealmResults<Attachment>) {
        onSucceed(result)
    }

    /**
     * Returns the first record matching both id and category, or null when none matches or the
     * query throws. The lookup's own instance is closed before returning; the record stays usable
     * while the caller's Realm on this thread is open, as in SyncRepository's transactions.
     */
    fun findCategory(id: Int, category: String): Attachment? {
        try {
            return Realm.getDefaultInstance().use { realm ->
                realm.where(Attachment::class.java)
                    .equalTo("id", id)
                    .equalTo("category", category)
                    .findFirst()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        return null
    }
}
