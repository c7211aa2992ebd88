/*
 * Holds a heading, an optional code, tags, nested subsections and an order number, while articles
 * and lessons are read-only.
 */
package com.lornemex.campus.lite.model2

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.RealmField

open class Section : RealmObject {
  @RealmField("number") var heading: String = ""
  var code: String? = null
  var tags: RealmList<Tag>? = null
  @RealmField("relateAct") val articles: RealmResults<Article>? = null
  val lessons: RealmResults<Lesson>? = null
  var subsections: RealmList<Section>? = null
  @RealmField("id") var order: Int = 0

  constructor() : super()
}

typealias ArticleBase = Section
