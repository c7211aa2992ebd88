/*
 * Holds one article's stored fields: strings default to empty or null, and scores and sections are
 * nullable collections that stay null until set.
 */
package com.lornemex.campus.lite.model2

import io.realm.s0
import io.realm.y0

open class Article : y0 {
  var slug: String = ""
  var title: String = ""
  var subtitle: String = ""
  var body: String? = null
  var attachment: Attachment? = null
  var scores: s0<Score>? = null
  var sections: s0<Section>? = null
  var enabled: Boolean = false
  var summary: String? = null
  var note: String? = null
  var footer: String? = null
  var count: Int = 0
  var caption: String? = null

  constructor() : super()
}
