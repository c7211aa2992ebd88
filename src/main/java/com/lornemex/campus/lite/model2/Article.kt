/*
 * Holds one article's stored fields: strings default to empty or null, and scores and sections are
 * nullable collections that stay null until set.
 */
package com.lornemex.campus.lite.model2

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmField

open class Article : RealmObject {
  @RealmField("name") var slug: String = ""
  @RealmField("pCode") var title: String = ""
  @RealmField("objectType") var subtitle: String = ""
  var body: String? = null
  var attachment: Attachment? = null
  var scores: RealmList<Score>? = null
  var sections: RealmList<Section>? = null
  var isEnabled: Boolean = false
  var summary: String? = null
  var note: String? = null
  var footer: String? = null
  var count: Int = 0
  var caption: String? = null

  constructor() : super()
}

typealias SyncRealmArticle = Article
