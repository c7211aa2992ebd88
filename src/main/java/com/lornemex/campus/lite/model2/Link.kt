/*
 * Holds a nullable url and label, both starting as empty strings.
 */
package com.lornemex.campus.lite.model2

import io.realm.y0

open class Link : y0 {
  var url: String? = ""
  var label: String? = ""

  constructor() : super()
}
