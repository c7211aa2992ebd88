/*
 * Pairs a page of possibly-null post entries with the total page count.
 */
package com.lornemex.campus.lite.model.api.response

import com.lornemex.campus.lite.model.api.response.bean.BoardPostInfo

class SearchPostInfoResponse(var posts: List<BoardPostInfo?>?,
                             var totalPage: Int?)
