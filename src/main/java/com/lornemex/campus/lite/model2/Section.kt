/*
 * Holds a heading, an optional code, tags, nested subsections and an order number, while articles
 * and lessons are read-only.
 */
package com.lornemex.campus.lite.model2

import io.realm.b1
import io.realm.s0
import io.realm.y0

open class Section : y0 {
  var heading: String = ""
  var code: String? = null
  var tags: s0<Tag>? = null
  val articles: b1<Article>? = null
  val lessons: b1<Lesson>? = null
  var subsections: s0<Section>? = null
  var order: Int = 0

  constructor() : super()
}
