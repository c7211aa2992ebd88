package com.lornemex.campus.lite.model.api.request

import com.google.gson.annotations.SerializedName

/**
 * @param objType obj类型
 * @param pCode p-code
 * @param number 笔记编号
 * @param topicId 话题编号
 * @param reason 举报理由
 */
class NoteReportBean(
    var objType: String? = null,
    var pCode: String? = null,
    var number: String? = null,
    @SerializedName("topic_id")
    var topicId: String? = null,
    var reason: String? = null
)
