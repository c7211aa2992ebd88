/*
 * One link of the home info reply: its title, the url it opens and the type that picks the list it
 * shows in.
 */
package com.lornemex.campus.lite.model.api.response.bean

class LawLinkInfo(
    var title: String?,
    var url: String?,
    var type: String?
)
