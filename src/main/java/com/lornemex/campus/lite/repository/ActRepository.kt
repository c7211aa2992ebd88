/*
 * Looks up Article records in the default Realm, either synchronously by pCode and object type or
 * asynchronously through listeners that report results as Realm loads and updates them. The
 * asynchronous queries store their results in fields, so each new call replaces the result this
 * repository held before (its listeners removed) and keeps the Realm that backs the new one open.
 */
package com.lornemex.campus.lite.repository

import com.lornemex.campus.lite.model2.Article
import com.lornemex.campus.lite.util.CommonUtils
import io.realm.Realm
import io.realm.RealmResults

class ActRepository {
    private var actResults: RealmResults<Article>? = null
    private var cachedAct: Article? = null
    /**
     * The Realm that backs the async results; each async call keeps its own and closes the one it
     * replaces.
     */
    private var asyncRealm: Realm? = null

    /**
     * Returns the first article with the given pCode whose objectType is "act"; returns null when
     * none matches or the query throws.
     */
    fun findActByPCode(pCode: String): Article? {
        try {
            val query = Realm.getDefaultInstance().where(Article::class.java)
            query.equalTo("pCode", pCode).and().equalTo("objectType", "act")
            return query.findFirst()
        }catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Same lookup as findActByPCode, but the object type is chosen by the caller.
     */
    fun findAct(pCode: String,objectType:String): Article? {
        try {
            return Realm.getDefaultInstance().where(Article::class.java)
                .equalTo("pCode", pCode).equalTo("objectType",objectType) .findFirst()
        }catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Matches on pCode alone, with no objectType filter, and calls onSucceed each time the
     * listener fires.
     */
    fun findActAsync(pCode: String, onSucceed: (Article) -> Unit) {
        var realm: Realm? = null
        try {
            realm = Realm.getDefaultInstance()
            cachedAct?.removeAllChangeListeners()
            cachedAct = realm.where(Article::class.java)
                .equalTo("pCode", pCode)
                .findFirstAsync()
            cachedAct?.addChangeListener { act: Article ->
                onSucceed(act)
            }
        }catch (e: Exception) {
            e.printStackTrace()
        } finally {
            asyncRealm?.close()
            asyncRealm = realm
        }
    }

    /**
     * 查询法规（可按名称筛选），并监听查询数据
     */
    fun queryActsAsync(nameQuery: Pair<String, String?>?, onSucceed: (List<Article>) -> Unit) {
        var realm: Realm? = null
        try {
            realm = Realm.getDefaultInstance()
            val query = realm.where(Article::class.java)

            // A null pair or a null or empty name skips filtering, so every article is returned.
            // With Pair("模糊", "labour") the pattern branch is taken; any other first value, null
            // included, uses the name as given.
            val nameProperty = nameQuery?.second
            if (nameProperty != null && nameProperty.isNotEmpty()) {
                // 模糊查询使用匹配模式，其余按名称查询
                if (nameQuery?.first == ReferenceFactory.SearchPrecision.模糊.name) {
                    query.like("name", CommonUtils.instance.toSearchPattern(nameProperty))
                } else {
                    query.contains("name", nameProperty)
                }
            }

            actResults?.removeAllChangeListeners()
            actResults = query.findAllAsync()
            actResults?.addChangeListener { results: RealmResults<Article> ->
                onSucceed(results.toList())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            asyncRealm?.close()
            asyncRealm = realm
        }
    }
}
