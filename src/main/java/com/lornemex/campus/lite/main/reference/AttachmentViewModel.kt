/*
 * Exposes an attachment's name for display. openAttachment passes the attachment's URL to the main
 * screen's showInDocsViewer, and does nothing if the URL or the main screen is null.
 */
package com.lornemex.campus.lite.main.reference

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model.api.response.bean.AttachmentInfo

class AttachmentViewModel(
    attachmentInfo: AttachmentInfo
) : ViewModel() {

    private val attachmentInfo: AttachmentInfo = attachmentInfo
    val name: String = attachmentInfo.name

    fun openAttachment() {
        attachmentInfo.url?.let { MainApplication.mainScreen?.showInDocsViewer(it) }
    }
}
