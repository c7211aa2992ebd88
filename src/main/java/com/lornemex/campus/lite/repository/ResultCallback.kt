/*
 * Delivers repository results: data on success, a Throwable on failure, or a status report. The
 * three members are declared in ResultCallbackBase.java, so their data and message parameters reach
 * Kotlin as platform types and an implementation may take them as nullable or not.
 */
package com.lornemex.campus.lite.repository

/** 仓库：结果回调接口（成功/错误/状态） */
interface ResultCallback<T> : ResultCallbackBase<T>
