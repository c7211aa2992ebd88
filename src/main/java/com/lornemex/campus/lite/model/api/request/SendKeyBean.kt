/*
 * Request data carrying a single key string, which must not be null.
 */
package com.lornemex.campus.lite.model.api.request

class SendKeyBean(var key: String)
