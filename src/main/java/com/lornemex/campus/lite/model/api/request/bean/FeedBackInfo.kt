/*
 * Rates one entry identified by objType, pCode and number, and every field is optional.
 */
package com.lornemex.campus.lite.model.api.request.bean

class FeedBackInfo ( var rating:Int? = null,
                     var objType:String? = null,
                     var pCode:String?  = null,
                     var number:String? = null)
