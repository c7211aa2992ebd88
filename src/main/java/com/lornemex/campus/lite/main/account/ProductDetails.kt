/*
 * A subscription product as BillingViewModel caches it in Paper from a SkuDetails: the product
 * id, its title and price text, and the original JSON from which launchPurchaseFlow rebuilds the
 * SkuDetails.
 */
package com.lornemex.campus.lite.main.account

class ProductDetails(
    val sku: String?,
    val title: String?,
    val price: String?,
    val originalJson: String?
)
