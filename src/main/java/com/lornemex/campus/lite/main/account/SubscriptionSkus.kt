/*
 * Fixed subscription product ids, sent together in one "subs" SKU details request.
 */
package com.lornemex.campus.lite.main.account

object SubscriptionSkus {
    val skus = listOf(
        "learning.android.lawplayer.monthly",
        "efficient.android.lawplayer.monthly",
        "pro2.android.lawplayer.annually"
    )
}
