/*
 * Holds a single Long timestamp that starts at zero.
 */
package com.lornemex.campus.lite.model2

import io.realm.y0

open class Stamp : y0 {
  var timestamp: Long = 0

  constructor() : super()
}
