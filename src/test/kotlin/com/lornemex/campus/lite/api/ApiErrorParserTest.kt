/*
 * Checks ApiErrorParser.parseError on error bodies. A body with both "message" and "error" keys
 * yields both values, while one lacking "error", or one that is not JSON at all, yields null.
 */
package com.lornemex.campus.lite.api

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ApiErrorParserTest {
    /**
     * Wraps the text as an OkHttp ResponseBody typed application/json.
     */
    private fun body(json: String) = json.toResponseBody("application/json".toMediaType())

    @Test
    fun errorBodyGivesTheServerMessageAndError() {
        val apiMessage = ApiErrorParser().parseError(body("""{"message":"密碼錯誤","error":"AUTH_FAILED"}"""))
        assertEquals("密碼錯誤", apiMessage?.getMessage())
        assertEquals("AUTH_FAILED", apiMessage?.getError())
    }

    @Test
    fun bodyLackingTheErrorKeyOrNotJsonGivesNothing() {
        assertNull(ApiErrorParser().parseError(body("""{"message":"密碼錯誤"}""")))
        assertNull(ApiErrorParser().parseError(body("Bad Gateway")))
    }
}
