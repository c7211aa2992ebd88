/*
 * Request data reporting the post given by _id, with a reason.
 */
package com.lornemex.campus.lite.model.api.request

class PostReportBean(var _id: String, var reason: String)
