/*
 * Holds a label and an integer rank, both with defaults.
 */
package com.lornemex.campus.lite.model2

import io.realm.RealmObject

open class Tag : RealmObject {
  var label: String = ""
  var rank: Int = 0

  constructor() : super()
}
