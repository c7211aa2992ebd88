/*
 * Holds a nullable url and label, both starting as empty strings.
 */
package com.lornemex.campus.lite.model2

import io.realm.RealmObject
import io.realm.annotations.RealmField

open class Link : RealmObject {
  var url: String? = ""
  @RealmField("content") var label: String? = ""

  constructor() : super()
}
