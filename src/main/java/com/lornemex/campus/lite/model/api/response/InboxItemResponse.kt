/*
 * Holds one inbox entry; the JSON key "_id" fills id through Gson's SerializedName.
 */
package com.lornemex.campus.lite.model.api.response

import com.google.gson.annotations.SerializedName

class InboxItemResponse(@field:SerializedName("_id")
                        var id: String?, var read: Boolean?, var deleted: Boolean?, var title: String?, var subtitle: String?, var date: String?)
