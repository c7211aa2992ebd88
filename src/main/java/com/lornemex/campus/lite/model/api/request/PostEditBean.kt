/*
 * Request data for editing the post given by _id; here title and content must not be null.
 */
package com.lornemex.campus.lite.model.api.request

import com.lornemex.campus.lite.model.api.request.bean.PostTagInfo

class PostEditBean(var _id: String, var title: String, var content: String, var postTags: MutableList<PostTagInfo>)
