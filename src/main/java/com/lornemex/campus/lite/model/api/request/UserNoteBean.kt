package com.lornemex.campus.lite.model.api.request

/// 云笔记用户创建云笔记列表
class UserNoteBean (var currentPage:Int,
                    var pageSize:Int,
                    var orderBy:String,
                    var tag:String = "note",
                    )
