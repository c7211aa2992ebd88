/*
 * Asks Firebase Messaging for the device's registration token asynchronously and passes the
 * outcome to a ResultCallback.
 */
package com.lornemex.campus.lite.repository

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

class FcmTokenRepository {

    fun fetchFcmToken(callback: ResultCallback<String>) {
        // With no FirebaseApp set up in the process, getInstance throws; the caller hears it as an error.
        val messaging = try { FirebaseMessaging.getInstance() } catch (e: IllegalStateException) { return callback.onError(e) }
        messaging.token.addOnCompleteListener { task ->
            onTokenComplete(callback, task)
        }
    }

    private fun onTokenComplete(callback: ResultCallback<String>, task: Task<String?>) {
        if (task.isSuccessful) {
            // The result may be null and is passed on as is.
            val token = task.result
            callback.onSuccess(token)
        } else {
            // If the task failed without an exception, no callback method runs.
            task.exception?.run {
                callback.onError(this)
            }
        }
    }
}
