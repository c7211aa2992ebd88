/*
 * Receives callbacks for incoming messages and refreshed tokens, and both handlers return without
 * doing anything.
 */
package com.lornemex.campus.lite

import com.google.firebase.messaging.RemoteMessage

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {
  // Incoming messages are not handled.
  override fun onMessageReceived(remoteMessage: RemoteMessage) {
  }

  // New tokens are not forwarded anywhere.
  override fun onNewToken(token: String) {
  }
}
