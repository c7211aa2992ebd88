/*
 * Holds an attachment's name and size and can be sent through a Parcel. Only size and name are
 * written, so articleRealmList is not carried across.
 */
package com.lornemex.campus.lite.model2

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.RealmField

open class Attachment : RealmObject, Parcelable {
  @RealmField("category") var name: String = ""
  @RealmField("id") var size: Int = 0

  val articleRealmList: RealmResults<Article>? = null
  val articles get() = articleRealmList

  constructor() : super()

  /**
   * Reads in the order writeToParcel writes, an int and then a string, and a null string becomes
   * empty.
   */
  constructor(parcel: Parcel) : this() {
    size = parcel.readInt()
    name = parcel.readString() ?: ""
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(size)
    parcel.writeString(name)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<Attachment> {
    override fun createFromParcel(parcel: Parcel): Attachment {
      return Attachment(parcel)
    }

    override fun newArray(size: Int): Array<Attachment?> {
      return arrayOfNulls(size)
    }
  }
}
