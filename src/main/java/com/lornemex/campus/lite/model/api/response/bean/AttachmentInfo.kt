/*
 * Holds an attachment's display name and a URL that may be absent.
 */
package com.lornemex.campus.lite.model.api.response.bean

import java.io.Serializable

class AttachmentInfo(var name: String, var url: String?) : Serializable
