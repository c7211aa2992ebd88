/*
 * Wraps the user type integer returned by a transaction order check.
 */
package com.lornemex.campus.lite.model.api.response

class TransactionOrderCheckResponse(
        var userType: Int)
