/*
 * Holds a label and an integer rank, both with defaults.
 */
package com.lornemex.campus.lite.model2

import io.realm.y0

open class Tag : y0 {
  var label: String = ""
  var rank: Int = 0

  constructor() : super()
}
