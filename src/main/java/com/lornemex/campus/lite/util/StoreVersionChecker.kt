/*
 * Scrapes the store details page with Jsoup on a background thread and reports a Boolean on the
 * main thread. Constructing the object starts the check: init hands fetchStoreVersion to a
 * single-thread executor, which posts notifyNeedsUpdate through a main-looper Handler, which calls
 * checkResult.
 */
package com.lornemex.campus.lite.util

import android.os.Handler
import android.os.Looper
import org.jsoup.Jsoup
import java.util.concurrent.Executors

class StoreVersionChecker(private val checkResult: (Boolean) -> Unit) {
    init {
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        executor.execute {
            fetchStoreVersion(handler, this)
        }
        executor.shutdown()
    }

    private fun fetchStoreVersion(handler: Handler, checker: StoreVersionChecker) {
        var storeVersionStr = ""

        try {
            val url = String.format("https://play.google.com/store/apps/details?id=%s&hl=zh_TW&gl=US", "com.example.app")
            val version = Jsoup.connect(url)
                .timeout(5000)
                .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                .referrer("http://www.google.com")
                .get()
                .select("span.htlgb")

            // Only the eighth matching span's text is used; fewer matches, a timeout or any
            // exception leave the string empty.
            if (version.size > 7) {
                storeVersionStr = version[7].text().trim()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The post runs after the catch, so a failed fetch still reaches checkResult on the main
        // thread.
        handler.post { notifyNeedsUpdate(storeVersionStr,checker) }
    }

    private fun notifyNeedsUpdate(version: String, checker: StoreVersionChecker) {
        var needsUpdate = true

        val store = version.split(".")
        val current = "2.4.0".split(".")

        // Only the major and minor parts are compared, as numbers, and anything but a three-part
        // numeric store version counts as needing an update: store 2.3.1 gives false, 2.5.0 gives true,
        // and an empty result gives true.
        if (store.size == 3 && current.size == 3) {
            val storeMajor = store[0].toIntOrNull()
            val storeMinor = store[1].toIntOrNull()
            val currentMajor = current[0].toIntOrNull()
            val currentMinor = current[1].toIntOrNull()
            if (storeMajor != null && storeMinor != null && currentMajor != null && currentMinor != null) {
                if (currentMajor > storeMajor || (currentMajor == storeMajor && currentMinor >= storeMinor)) {
                    needsUpdate = false
                }
            }
        }

        checker.checkResult(needsUpdate)
    }
}
