package com.lornemex.campus.lite.model.api.request.bean

import com.google.gson.annotations.SerializedName

//服务端的数据请求格式
class VipPromoBean(@SerializedName("track_id") var trackId: String? = null,
                   @SerializedName("distinct_id") var distinctId: String? = null)
