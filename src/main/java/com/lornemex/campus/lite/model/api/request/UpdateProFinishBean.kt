package com.lornemex.campus.lite.model.api.request

/**
 * @param track_id  设备id
 * @param distinct_id 用户id
 * @param platform 系统平台
 * @param youtube_id 视频id
 */
class UpdateProFinishBean(var track_id: String, var distinct_id: String, var platform: Int, var youtube_id: String)
