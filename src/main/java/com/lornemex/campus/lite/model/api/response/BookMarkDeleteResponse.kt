/*
 * Carries the single non-null removedIndex value returned when a bookmark is deleted.
 */
package com.lornemex.campus.lite.model.api.response

class BookMarkDeleteResponse(
    var removedIndex: Int,
)
