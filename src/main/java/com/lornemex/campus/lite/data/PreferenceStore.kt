/*
 * Reads and writes primitive values in one private SharedPreferences file, with each StoreKey's
 * name as the key. Getters take the default first and the key second. Every writer opens an
 * editor, makes one change and commits it synchronously, ignoring the Boolean result.
 */
package com.lornemex.campus.lite.data

import android.content.Context

class PreferenceStore(private val context: Context) {

    private val prefsName = "sharedPreference"

    /**
     * Stored keys are the entry names, so renaming or removing an entry leaves its stored value
     * unreachable through this class.
     */
    enum class StoreKey {
        DisplayUsageTimeNotificationDate,
        FIRSTOPEN_20211224,
        FIRSTOPEN_20220119,
        FIRSTOPEN_20220127,
        FIRSTOPEN_20220217,
        advertisingId,
        debug_advertisingId,
        fcmToken,
        exitPagePosition,
        rating,
        showRating
    }

    fun getBoolean(value: Boolean, key: StoreKey): Boolean {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            .getBoolean(key.name, value)

    }

    fun getInt(value: Int, key: StoreKey): Int {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            .getInt(key.name, value)
    }

    /**
     * The !! throws NullPointerException when the key is absent and the default is null; a stored
     * value or a non-null default is returned as is.
     */
    fun getString(value: String?, key: StoreKey): String {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            .getString(key.name, value)!!
    }

    fun remove(key: StoreKey) {
        val preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.remove(key.name)
        // commit() finishes the disk write before returning, so a call on the main thread blocks
        // for the write.
        editor.commit()
    }

    fun putInt(value: Int, key: StoreKey) {
        val preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putInt(key.name, value)
        editor.commit()
    }

    fun putString(value: String, key: StoreKey) {
        val preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putString(key.name, value)
        editor.commit()
    }

    fun putBoolean(value: Boolean, key: StoreKey) {
        val preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putBoolean(key.name, value)
        editor.commit()
    }
}
