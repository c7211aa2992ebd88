/*
 * Request data that identifies a single post by its _id.
 */
package com.lornemex.campus.lite.model.api.request

class PostInfoBean(var _id: String)
