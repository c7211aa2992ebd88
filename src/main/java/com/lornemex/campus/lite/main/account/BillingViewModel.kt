/*
 * Runs Google Play subscription billing and passes paid orders to a backend check that upgrades
 * the member type. initialize must come first: it builds the BillingClient and the repository and
 * connects, after which SKU details are cached in Paper and any stored pending order is resumed. A
 * purchase flows from launchPurchaseFlow through onPurchasesUpdated, handlePurchases and
 * acknowledgePurchase to verifyOrder. Between these steps the order is held in one Paper slot, so
 * it survives a restart. Results reach the UI as true or false through purchaseEventListener, and
 * as text through VerifyListener.onMessage.
 */
package com.lornemex.campus.lite.main.account

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.main.payload.ActionPayload
import com.lornemex.campus.lite.model.api.response.TransactionOrderCheckResponse
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.OrderCheckRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import io.paperdb.Paper
import org.json.JSONObject

/**
 * 處理 Google Play 訂閱的查詢、購買、確認與後台驗證。
 */
class BillingViewModel(application: Application) : AndroidViewModel(application), PurchasesUpdatedListener {


    // 應用程式 Context 用於存取資源，例如 SharedPreference，存取資產或資源等。
    private lateinit var context: Context

    //建立用於與Google Play交易資料介面的物件
    private lateinit var billingClient: BillingClient

    /**
     * This field is lateinit like the fields around it, so every method that uses them requires
     * initialize to have run first, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var billingUpdatesListener: VerifyListener

    /**
     * Stays a no-op until setPurchaseEventListener replaces it, so results that arrive earlier are
     * dropped.
     */
    private var purchaseEventListener: (isPurchased: Boolean) -> Unit = { }

    private lateinit var billingRepository: OrderCheckRepository

    private val okResponseCode = 0
    /**
     * Set to true only by a successful setup and back to false on disconnect; runWhenConnected
     * reconnects whenever it is false.
     */
    private var connected = false

    fun initialize(_context: Context, billingUpdatesListener: VerifyListener) {
        // Only IllegalArgumentException is caught; if it is thrown, the fields not yet assigned
        // stay uninitialized and later calls that use them throw.
        try {
            this.context = _context

            val factory = ServiceFactory(context)
            billingRepository = factory.createOrderCheckRepository()

            billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build()
            this.billingUpdatesListener = billingUpdatesListener

            // Connecting here starts the SKU caching and the pending-order restore, and both run
            // only after setup answers 0 (OK).
            connectBilling()

        } catch (e: IllegalArgumentException) {

            e.printStackTrace()
        }
    }

    private fun connectBilling() {
        if (!billingClient.isReady) {
            connectClient {
                querySubscriptionSkus()
                restorePendingOrderState()
            }
        }
    }

    /**
     * Reads from the Paper cache that cacheSkuDetails writes, not from Google Play. It returns
     * null until the first SKU query has finished and cached its list, and also when the sku is
     * not cached; if the sku appears more than once, the first entry wins.
     */
    fun findSkuDetails(sku: String): ProductDetails? {
        val storedProductDetails = Paper.book(DataType.BillingSkuInfo.name).read<List<ProductDetails>>(
            PrefKey.billingSkuDetails.name
        )

        var productDetails: ProductDetails? = null

        if (!storedProductDetails.isNullOrEmpty()) {
            // 找到指定 productId 的 ProductDetails
            val list = storedProductDetails.filter {
                it.sku == sku
            }

            if (list.isNotEmpty()) {
                productDetails = list[0]
            }

        }


        // 若未找到 ProductDetails，回傳 null 值
        return productDetails
    }

    /**
     * Does nothing if subscriptions are unsupported, in which case a message is sent instead, or
     * if the stored details lack originalJson. Otherwise it rebuilds SkuDetails from that JSON and
     * opens the Play purchase screen, whose result comes back in onPurchasesUpdated.
     */
    fun launchPurchaseFlow(activity: Activity, billingSkuDetails: ProductDetails) {

        if (isSubscriptionSupported(activity)) {
            runWhenConnected {

                billingSkuDetails.originalJson?.let { originalJson ->
                    val skuDetailsParams = SkuDetails(originalJson)

                    val purchaseParams =
                        BillingFlowParams.newBuilder().setSkuDetails(skuDetailsParams)
                            .build()

                    billingClient.launchBillingFlow(activity, purchaseParams)
                }
            }
        }
    }


    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // 當購買交易完成時被呼叫
        if (billingResult.responseCode == 0 && purchases != null) {
            handlePurchases(purchases)
        } else {
            // This branch is also reached for code 0 with a null list; handleBillingError has no
            // case for 0, so that shows the generic failure message.
            purchaseEventListener(false)
            handleBillingError(billingResult)
        }
    }

    /**
     *  關閉與 Google Play 的連線。
     */
    fun endConnection() {
        // Catches every Exception, including the one thrown when initialize never ran and
        // billingClient is unset.
        try {
            billingClient.endConnection()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun querySubscriptionSkus() {
        // 以訂閱商品編號查詢商品資訊
        val skuList = SubscriptionSkus.skus
        val params = SkuDetailsParams.newBuilder()

        // "subs" asks for subscription SKUs, and all ids from SubscriptionSkus go in one request.
        params.setSkusList(skuList).setType("subs")

        querySkuDetailsAsync(params) { skuDetailsList ->
            cacheSkuDetails(skuDetailsList)
        }
    }

    /**
     * Resumes an order left in the BillingPurchaseInfo slot, but only one whose enabled is true.
     * That order is resent to verifyOrder while the user is still TrialMember or FreeMember,
     * dropped once the user is any subscriber type, and kept for other types. Example: for a
     * FreeMember whose order was acknowledged but whose backend check failed, the order is checked
     * again on the next connection.
     */
    private fun restorePendingOrderState() {
        // 還原上次尚未完成驗證的訂單

        try {
            // 清除 PurchaseSubInfo 內的訂閱訂單
            val book = Paper.book(DataType.PurchaseSubInfo.name)
            book.delete(PrefKey.transactionSubOrder.name)

            val actionPayload = readPendingOrder()

            actionPayload?.let {

                if (it.enabled == true) {

                    when (UserTypeUtil.getUserType()) {

                        UserTypeUtil.UserTypeEnum.TrialMember, UserTypeUtil.UserTypeEnum.FreeMember -> {
                            verifyOrder(it)
                        }

                        UserTypeUtil.UserTypeEnum.ProSubscriber, UserTypeUtil.UserTypeEnum.VipSubscriber, UserTypeUtil.UserTypeEnum.LearningSubscriber, UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                            clearPendingOrder()
                        }

                        else -> {
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // Any failure while reading or checking drops the stored order, so the next connection
            // does not hit it again.
            clearPendingOrder()
        }
    }

    fun setPurchaseEventListener(event: (isPurchased: Boolean) -> Unit) {
        purchaseEventListener = event
    }


    /**
     * 儲存每筆已付款的訂單並進行購買確認。
     */
    private fun handlePurchases(purchasesList: List<Purchase>) {


        // 逐筆處理已付款的訂單
        purchasesList.forEach {
            // Only PURCHASED entries are stored and acknowledged; entries in other states are
            // skipped with no message or event.
            if (it.purchaseState == Purchase.PurchaseState.PURCHASED) {

                // The payload is stored with false as its first argument, and
                // handleAcknowledgeResult later sets enabled to true on the copy it reads back.
                // There is only one slot, so with several purchased entries each write replaces
                // the one before and only the last is later verified.
                val actionPayload =
                    ActionPayload(
                        false,
                        it.skus.firstOrNull(),
                        it.signature,
                        it.orderId,
                        it.purchaseToken,
                        it.purchaseTime,
                        JSONObject(it.originalJson),
                    )
                // 儲存訂單等待驗證
                savePendingOrder(actionPayload)

                // The acknowledge runs after the save so that handleAcknowledgeResult can read the
                // order back from storage.
                acknowledgePurchase(it)
            }
        }
    }


    private fun acknowledgePurchase(purchase: Purchase) {

        // When isAcknowledged is true nothing is sent, so handleAcknowledgeResult never runs and the order
        // stays stored without enabled set to true.
        if (!purchase.isAcknowledged) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            billingClient.acknowledgePurchase(acknowledgePurchaseParams) {
                handleAcknowledgeResult(it)
            }

        }
    }

    /**
     * On 0 (OK), the stored order (not the acknowledged purchase) is marked enabled, saved again
     * and verified; if the slot is empty, nothing happens. Any other code only shows the debug
     * message and leaves the order stored.
     */
    private fun handleAcknowledgeResult(billingResult: BillingResult) {
        if (billingResult.responseCode == okResponseCode) {

            val actionPayload = readPendingOrder()
            actionPayload?.let {
                // 標記訂單已確認
                it.enabled = true
                savePendingOrder(it)
                verifyOrder(it)
            }
        } else {
            val debugMessage = billingResult.debugMessage
            billingUpdatesListener.onMessage("【確認購買】失敗，請聯絡晨光團隊，錯誤訊息：$debugMessage")
        }
    }


    private fun verifyOrder(actionPayload: ActionPayload) {
        // 將訂單送至後台驗證，成功後更新會員等級
        billingRepository.checkOrder(
            actionPayload,
            object :
                ResultCallback<TransactionOrderCheckResponse> {
                // Network failures leave the stored order in place, so restorePendingOrderState
                // can resend it on a later connection if it is enabled.
                override fun onError(t: Throwable) {
                    purchaseEventListener(false)
                    billingUpdatesListener.onMessage(context.getString(R.string.internet_error))
                }

                override fun onStatus(code: Int, message: String?, isSuccess: Boolean) {
                    // Status 999 resends the same payload; any other status reports failure and
                    // passes on the server message when it is not null.
                    if (code == 999) {
                        verifyOrder(actionPayload)
                    } else {
                        purchaseEventListener(false)
                        message?.let { billingUpdatesListener.onMessage(it) }
                    }
                }

                override fun onSuccess(response: TransactionOrderCheckResponse?) {

                    // Maps response.userType to the enum entry with the same code; a null response
                    // or an unknown code gives no match and a failure message. Example: a code
                    // that matches ProSubscriber sets UserTypeUtil.getUserType() to it, clears the
                    // stored order and reports true.
                    val userTypeList = UserTypeUtil.UserTypeEnum.values()

                    val values = mutableListOf<UserTypeUtil.UserTypeEnum>()
                    for (item in userTypeList) {
                        if (response?.userType == item.code) {
                            values.add(item)
                        }
                    }

                    if (values.isNotEmpty()) {
                        UserTypeUtil.setUserType(values[0])
                        clearPendingOrder()
                        purchaseEventListener(true)
                    } else {
                        billingUpdatesListener.onMessage("會員升級失敗，請立即至許願池回報！")
                        purchaseEventListener(false)
                    }
                }
            })
    }

    /**
     * The three storage helpers use the same book and key, so at most one order is pending at a
     * time and each save overwrites the last.
     */
    private fun savePendingOrder(actionPayload: ActionPayload) {
        val book = Paper.book(DataType.BillingPurchaseInfo.name)
        book.write(PrefKey.transactionSubOrder.name, actionPayload)
    }

    private fun readPendingOrder(): ActionPayload? {
        return Paper.book(DataType.BillingPurchaseInfo.name).read(
            PrefKey.transactionSubOrder.name,
            null
        )
    }

    private fun clearPendingOrder() {

        val book = Paper.book(DataType.BillingPurchaseInfo.name)
        book.delete(PrefKey.transactionSubOrder.name)
    }

    /*
      1. 檢查裝置支不支援訂閱功能。
      2. 支援就繼續。回應NG：提示此裝置沒辦法使用訂閱
    */
    private fun isSubscriptionSupported(activity: Activity): Boolean {
        // "subscriptions" is the feature being checked; any code other than 0 blocks the purchase
        // flow and sends the not-supported text.
        val billingResult = billingClient.isFeatureSupported("subscriptions")

        if (billingResult.responseCode != 0) {

            val message = activity.getString(R.string.error_subscription_not_supported)
            billingUpdatesListener.onMessage(message)
            return false
        }


        return true
    }

    /**
     * 查詢已購買且已確認的訂閱，並送至後台驗證。
     */
    fun restorePurchases() {
        // 查詢手邊是否有有效的訂閱
        val purchasesResult = billingClient.queryPurchases("subs")

        // A code other than 0, or a null list, ends here with no event or message, so callers get
        // neither true nor false.
        if (purchasesResult.responseCode == 0) {
            val purchases = purchasesResult.purchasesList
            if (purchases != null) {
                // 有紀錄
                val nonEmpty = mutableListOf<Purchase>()
                // Keeps only PURCHASED entries for which isAcknowledged is true, and only the first one kept
                // is sent on.
                for (purchase in purchases) {
                    // 確認商品狀態
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.isAcknowledged
                    ) {
                        nonEmpty.add(purchase)
                    }
                }

                if (nonEmpty.isNotEmpty()) {
                    val lastPurchase = nonEmpty.first()
                    // Stored with true as its first argument and verified at once, skipping the
                    // acknowledge step that new purchases go through.
                    val actionPayload =
                            ActionPayload(
                                    true,
                                    lastPurchase.skus.firstOrNull(),
                                    lastPurchase.signature,
                                    lastPurchase.orderId,
                                    lastPurchase.purchaseToken,
                                    lastPurchase.purchaseTime,
                                    JSONObject(lastPurchase.originalJson),
                            )

                    savePendingOrder(actionPayload)

                    verifyOrder(actionPayload)
                } else {
                    // When no purchase qualifies, false is reported without a message.
                    purchaseEventListener(false)
                }
            }
        }
    }

    /**
     * A null result falls into the else branch. Codes 3 and 5 only log and send no message, so the
     * UI sees only the false event from onPurchasesUpdated.
     */
    private fun handleBillingError(billingResult: BillingResult?) {
        // 依 Google Play 回應碼提示使用者
        when (billingResult?.responseCode) {
            -2 -> {
                val message = "您的裝置不支援此訂閱功能"
                billingUpdatesListener.onMessage(message)
            }

            -3 -> {
                val message = "等候逾時，請稍後再試"
                billingUpdatesListener.onMessage(message)
            }

            1 -> {
                val message = "取消訂閱"
                billingUpdatesListener.onMessage(message)
            }

            2 -> {
                val message = context.getString(R.string.internet_error)
                billingUpdatesListener.onMessage(message)
            }

            3 -> {
                Log.e("無法使用此帳單", "請確認Google Play後台的設置")
            }

            4 -> {
                val message = "產品目前無法購買，請至許願池回報"
                billingUpdatesListener.onMessage(message)
            }

            5 -> {
                Log.e("無法使用此帳單", "請確認Google Play後台的設置")
            }

            7 -> {
                val message = "已訂閱，無法再次購買"
                billingUpdatesListener.onMessage(message)
            }

            else -> {
                val message = "無法購買訂閱功能，請至許願池回報"
                billingUpdatesListener.onMessage(message)
            }
        }
    }

    /**
     * The billing result of the query is ignored; only the list, which may be null, is passed on.
     */
    private fun querySkuDetailsAsync(
        params: SkuDetailsParams.Builder,
        executeWhenFinished: (List<SkuDetails>?) -> Unit
    ) {
        runWhenConnected {
            billingClient.querySkuDetailsAsync(params.build()) { _, skuDetailsList ->
                executeWhenFinished(skuDetailsList)
            }
        }
    }
    // 已連線就直接執行，否則先連線再執行
    private fun runWhenConnected(onConnected: () -> Unit) {
        // Example: after onBillingServiceDisconnected, connected is false, so the next call starts
        // a new connection and runs the action only if that setup answers 0.
        if (connected) {
            onConnected()
        } else {
            connectClient(onConnected)
        }
    }

    private fun connectClient(onConnected: () -> Unit) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // On any other setup code the action is dropped and connected is left unchanged;
                // nothing retries.
                if (billingResult.responseCode == okResponseCode) {
                    connected = true
                    onConnected()
                }
            }

            override fun onBillingServiceDisconnected() {
                connected = false
            }
        })
    }

    /**
     * A null list writes nothing and keeps the earlier cache; a non-null list, even an empty one,
     * replaces the whole cached list that findSkuDetails reads.
     */
    private fun cacheSkuDetails(skuDetailsList: List<SkuDetails>?) {
        skuDetailsList?.let {
            val productDetailsList = mutableListOf<ProductDetails>()
            it.forEach { skuDetail ->
                productDetailsList.add(
                    ProductDetails(
                        skuDetail.sku,
                        skuDetail.title,
                        skuDetail.price,
                        skuDetail.originalJson
                    )
                )
            }


            val list = productDetailsList.toList()

            val book = Paper.book(DataType.BillingSkuInfo.name)

            book.write(PrefKey.billingSkuDetails.name, list)
        }
    }


}
