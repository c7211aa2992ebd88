/*
 * Carries from and to indexes as nullable Ints that default to null.
 */
package com.lornemex.campus.lite.model.api.request

class FolderReorderBean(
    var from: Int? = null,
    var to: Int? = null
)
