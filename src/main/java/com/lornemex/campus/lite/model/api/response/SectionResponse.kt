/*
 * Maps the JSON key _id onto sectionId through Gson's SerializedName.
 */
package com.lornemex.campus.lite.model.api.response

import com.google.gson.annotations.SerializedName

class SectionResponse(@SerializedName("_id") var sectionId: String,
                      var name: String,
                      var tag: String)
