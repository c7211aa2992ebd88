/*
 * A page of topics with the total page count, both null when absent.
 */
package com.lornemex.campus.lite.model.api.response

import com.lornemex.campus.lite.model.api.response.bean.Topic

class NoteResponse(var totalPage: Int? = null,
                   var topics: List<Topic>? = null)
