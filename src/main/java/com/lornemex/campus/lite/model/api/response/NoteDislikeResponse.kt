/*
 * Like and dislike counts plus a like flag, each defaulting to null.
 */
package com.lornemex.campus.lite.model.api.response

class NoteDislikeResponse(var likeCount: Int? = null,
                          var dislikeCount: Int? = null,
                          var isLike: Boolean? = null)
