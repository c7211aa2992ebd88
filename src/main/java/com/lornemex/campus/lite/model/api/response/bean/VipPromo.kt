/*
 * Bean holding a nullable button-visibility flag and a nullable begin timestamp.
 */
package com.lornemex.campus.lite.model.api.response.bean

class VipPromo (var showBtn:Boolean?,var beginTS:Long?){
}
