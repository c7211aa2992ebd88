/*
 * Same shape as the dislike result: both counts and the flag default to null.
 */
package com.lornemex.campus.lite.model.api.response

class NoteLikeResponse(var likeCount: Int? = null,
                       var dislikeCount: Int? = null,
                       var isLike: Boolean? = null)
