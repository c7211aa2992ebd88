/*
 * Delivers repository results: data on success, a Throwable on failure, or a status report.
 */
package com.lornemex.campus.lite.repository

/** 仓库：结果回调接口（成功/错误/状态） */
interface ResultCallback<T> {
    fun onSuccess(data: T)

    fun onError(error: Throwable)

    fun onStatus(code: Int, message: String, hasMore: Boolean)
}
