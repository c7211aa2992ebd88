/*
 * Mutable holder of three nullable strings, filled field by field after the empty constructor or
 * all at once through the three-argument one.
 */
package com.lornemex.campus.lite.model.api.response.bean

/*查詢法條的參數定義*/
class Record {
    var pCode: String? = null
    var objType: String? = null
    var number: String? = null

    constructor() {}
    constructor(pCode: String?, objType: String?, number: String?) {
        this.pCode = pCode
        this.objType = objType
        this.number = number
    }
}
