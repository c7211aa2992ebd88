/*
 * Holds a title and content pair, and both fields are required and non-null.
 */
package com.lornemex.campus.lite.model.api.request.bean

class FavReferenceContentData (var title:String, var content:String) {
}
