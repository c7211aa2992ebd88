/*
 * Holds a query string and a handler in a ViewModel; dispatch passes the stored query to that
 * handler.
 */
package com.lornemex.campus.lite.main.search

import androidx.lifecycle.ViewModel

class PendingQuery : ViewModel() {

    private lateinit var query: String

    private lateinit var onQuery: (String) -> Unit

    fun getQuery(): String = query

    fun dispatch() {
        onQuery(query)
    }

}
