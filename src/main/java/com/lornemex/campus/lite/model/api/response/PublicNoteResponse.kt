/*
 * Wraps only a topic list, null by default, with no page count.
 */
package com.lornemex.campus.lite.model.api.response

import com.lornemex.campus.lite.model.api.response.bean.Topic

class PublicNoteResponse(var topics: List<Topic>? = null)
