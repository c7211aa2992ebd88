/*
 * Defines process-wide coroutine scopes: a public main-thread one and a file-private IO one.
 */
package com.lornemex.campus.lite.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// 應用程式級別的 Coroutine Scopes
val mainScope = CoroutineScope(Dispatchers.Main)
private val ioScope = CoroutineScope(Dispatchers.IO)
