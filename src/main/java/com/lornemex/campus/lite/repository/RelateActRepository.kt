/*
 * Finds Section records in the default Realm by the pCode of their linked relateAct plus either an
 * id or a number, asynchronously through a change listener or synchronously.
 */
package com.lornemex.campus.lite.repository

import com.lornemex.campus.lite.model2.Section
import io.realm.Realm

class RelateActRepository {

    /**
     * The Realm that backs the async results; each async call keeps its own and closes the one it
     * replaces.
     */
    private var asyncRealm: Realm? = null

    /**
     * Only the first matching section is loaded, and onSucceed runs whenever the listener on that
     * async result fires.
     */
    fun findRelateByIdAsync(pCode: String, id: Int, onSucceed: (Section) -> Unit) {
        var realm: Realm? = null
        try {
            realm = Realm.getDefaultInstance()
            // relateAct.pCode filters on the pCode field of the linked relateAct object.
            realm.where(Section::class.java)
                .equalTo("relateAct.pCode", pCode)
                .equalTo("id", id)
                .findFirstAsync().addChangeListener { section: Section ->
                    onSucceed(section)
                }
        }catch (e: Exception) {
            e.printStackTrace()
        } finally {
            asyncRealm?.close()
            asyncRealm = realm
        }
    }

    fun findRelateByNumberAsync(pCode: String, number: String, onSucceed: (Section) -> Unit) {
        var realm: Realm? = null
        try {
            realm = Realm.getDefaultInstance()
            realm.where(Section::class.java)
                .equalTo("relateAct.pCode", pCode)
                .equalTo("number", number)
                .findFirstAsync().addChangeListener { section: Section ->
                    onSucceed(section)
                }
        }catch (e: Exception) {
            e.printStackTrace()
        } finally {
            asyncRealm?.close()
            asyncRealm = realm
        }
    }

    /**
     * Blocking variant of findRelateByNumberAsync; it prints the exception and returns null when
     * the query throws, and also returns null when no section matches.
     */
    fun findRelateByNumber(pCode: String, number: String): Section? {
        return try {
            Realm.getDefaultInstance().where(Section::class.java).equalTo("relateAct.pCode", pCode)
                .equalTo("number", number).findFirst()
        }catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
