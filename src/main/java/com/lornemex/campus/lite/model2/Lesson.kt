/*
 * Holds a lesson's text, an optional image, video and level, a completed flag, and nullable link
 * and section collections.
 */
package com.lornemex.campus.lite.model2

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmField

open class Lesson : RealmObject {
  @RealmField("title") var slug: String = ""
  @RealmField("number") var title: String = ""
  @RealmField("objectType") var description: String = ""
  @RealmField("pCode") var imageUrl: String? = null
  @RealmField("date") var videoUrl: String? = null
  @RealmField("type") var level: String? = null
  @RealmField("content") var summary: String = ""
  var completed: Boolean = false
  val isCompleted: Boolean get() = completed
  @RealmField("contents") var links: RealmList<Link>? = null
  var sections: RealmList<Section>? = null

  constructor() : super()
}

typealias ReferenceLo = Lesson
