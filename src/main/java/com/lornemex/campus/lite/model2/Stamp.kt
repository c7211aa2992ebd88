/*
 * Holds a single Long timestamp that starts at zero.
 */
package com.lornemex.campus.lite.model2

import io.realm.RealmObject

open class Stamp : RealmObject {
  var timestamp: Long = 0

  constructor() : super()
}
