/*
 * Holds a lesson's text, an optional image, video and level, a completed flag, and nullable link
 * and section collections.
 */
package com.lornemex.campus.lite.model2

import io.realm.s0
import io.realm.y0

open class Lesson : y0 {
  var slug: String = ""
  var title: String = ""
  var description: String = ""
  var imageUrl: String? = null
  var videoUrl: String? = null
  var level: String? = null
  var summary: String = ""
  var completed: Boolean = false
  var links: s0<Link>? = null
  var sections: s0<Section>? = null

  constructor() : super()
}
