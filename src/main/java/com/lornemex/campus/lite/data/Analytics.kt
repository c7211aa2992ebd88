/*
 * Holds tracking state in a process-wide singleton: a last-track timestamp, an event counter, an
 * enabled flag and in-memory lists. Only search words get add and read methods here. clear()
 * resets the lists and the timestamp but leaves eventCount and enabled as they are. Nested enums
 * supply event labels, UTM parameter defaults and device-info keys.
 */
package com.lornemex.campus.lite.data

import android.os.Build
import com.lornemex.campus.lite.model.api.response.bean.Record

object Analytics {
    val instance get() = this

    // 紀錄上一次埋點的時間
    var lastTrackTime: Long = 0
    private val pathHistory: MutableList<String> = arrayListOf()

    private val eventNames: MutableList<String> = arrayListOf()

    private val records: MutableList<Record> = arrayListOf()

    private val searchWords: MutableList<String> = arrayListOf()

    var eventCount = 0
    var isEnabled: Boolean = false

    /**
     * 記錄搜尋結果
     */
    fun addSearchWord(searchWord: String){
        searchWords.add(searchWord)
    }

    fun clear(){
        pathHistory.clear()
        lastTrackTime = 0
        records.clear()
        eventNames.clear()
        searchWords.clear()
    }

    /**
     * Returns a new list with the newest word first and repeats merged at their latest use: adding
     * a, b, c, b gives [b, c, a].
     */
    fun getSearchWords(): List<String>{
        return searchWords.reversed().distinct()
    }

    /**
     * 取得當下時間
     */
    fun getCurrentTime(): Long = System.currentTimeMillis()

    val currentTime: Long
        @JvmName("currentTime") get() = getCurrentTime()

    /**
     * 取得device資訊
     */
    fun getDeviceInfo(): Map<DeviceInfoKey, String> {
        // Builds a new map on each call; timeStamp and fcmToken are not filled here, and
        // deviceModel joins manufacturer and model with a hyphen.
        return mutableMapOf<DeviceInfoKey, String>().apply {
            put(DeviceInfoKey.platform, "1")
            put(DeviceInfoKey.osVersion, "2.4.0")
            put(DeviceInfoKey.deviceModel, String.format("%s-%s", Build.MANUFACTURER, Build.MODEL))
            put(DeviceInfoKey.deviceToken, "")
        }
    }

    val deviceInfo: Map<DeviceInfoKey, String>
        @JvmName("deviceInfo") get() = getDeviceInfo()

    /**
     * label differs from the entry name where it has spaces, as UTMHit gives "UTM Hit".
     */
    enum class EventType(val label: String) {
        Open("Open"),
        UTMHit("UTM Hit"),
        CrossPlatform("Cross Platform"),
        SwitchTab("Switch Tab"),
        ProHit("Pro Hit"),
        ClickInvite("Click Invite"),
        ClickShare("Click Share")
    }

    /**
     * Each entry carries a default value, mostly empty; platform, src_distinct_id and type have
     * fixed values.
     */
    enum class UtmParam(val value: String) {
        platform("Android"),
        utm_campaign(""),
        utm_content(""),
        utm_medium(""),
        utm_source(""),
        utm_term(""),
        tab_name(""),
        url(""),
        src_distinct_id("android_beta"),
        type("dynamic_links"),
        current_plan_type(""),
        feature(""),
        source("")
    }

    enum class DeviceInfoKey {
        timeStamp,
        platform,
        osVersion,
        fcmToken,
        deviceModel,
        deviceToken
    }
}
