/*
 * Holds a label with five integer counters, all starting at zero.
 */
package com.lornemex.campus.lite.model2

import io.realm.RealmObject

open class Score : RealmObject {
  var label: String = ""

  var passed: Int = 0

  var bestScore: Int = 0

  var attempts: Int = 0

  var points: Int = 0

  var total: Int = 0

  constructor() : super()
}
