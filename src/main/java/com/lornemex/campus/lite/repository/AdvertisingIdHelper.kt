/*
 * Obtains the Google advertising ID on a background thread, falling back to a generated UUID, then
 * stores it on the main thread and runs the caller's upload action.
 */
package com.lornemex.campus.lite.repository

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.lornemex.campus.lite.util.CommonUtils
import com.lornemex.campus.lite.data.PreferenceStore
import java.util.concurrent.Executors

class AdvertisingIdHelper(private val context: Context) {

    /**
     * AdvertisingIdClient may not be called on the main thread, which is why this runs in the
     * executor; a null id or any exception keeps the UUID.
     */
    private fun resolveAdvertisingId(handler: Handler, uploadInfo: UploadInfo) {
        var id = CommonUtils.instance.generateUuid()
        try {
            id = AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: id
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        handler.post { storeAdvertisingId(id, uploadInfo) }
    }

    private fun storeAdvertisingId(id: String, uploadInfo: UploadInfo) {
        PreferenceStore(context).putString(id, PreferenceStore.StoreKey.advertisingId)
        uploadInfo.invoke()
    }

    fun uploadAdvertisingId(uploadInfo: UploadInfo) {
        val threadPool = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        threadPool.execute { resolveAdvertisingId(handler, uploadInfo) }
        threadPool.shutdown()
    }

    /**
     * Stores "android" followed by the current epoch milliseconds under the debug key.
     */
    fun saveDebugAdvertisingId() {
        PreferenceStore(context)
            .putString(
                "android${System.currentTimeMillis()}",
                PreferenceStore.StoreKey.debug_advertisingId
            )
    }

    /**
     * True when the stored ID is null or empty.
     */
    fun hasNoAdvertisingId(): Boolean {
        val id = PreferenceStore(context).getString("", PreferenceStore.StoreKey.advertisingId)
        return id.isNullOrEmpty()
    }
}

typealias UploadInfo = () -> Unit
