/*
 * Builds and posts the custom playback notification for TTSPlayerService and receives the
 * broadcasts its buttons send. Each showNotification call rebuilds RemoteViews with the title,
 * toggles the play/pause and repeat icons and posts under id 412. The first call after creation or
 * hideNotification also registers this receiver for the lawplayer.* actions and promotes the
 * service to the foreground. onReceive
 * routes each action back into the service, and hideNotification undoes the foreground state, the
 * posting and the registration.
 */
package com.lornemex.campus.lite.main

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.main.TtsPlayer.RepeatMode

class TtsNotificationController(private val service: TTSPlayerService) : BroadcastReceiver() {

    companion object

    private var remoteViews: RemoteViews? = null
    /**
     * Used for the final post and for cancel. The same id 412 is used everywhere, so each post
     * replaces the one notification instead of adding another.
     */
    private val notificationManager: NotificationManager =
        service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val closePendingIntent: PendingIntent
    private val loopNormalPendingIntent: PendingIntent
    private val loopSinglePendingIntent: PendingIntent
    private val loopLoopPendingIntent: PendingIntent
    private val previousPendingIntent: PendingIntent
    private val playPendingIntent: PendingIntent
    private val pausePendingIntent: PendingIntent
    private val nextPendingIntent: PendingIntent

    /**
     * Created lazily on the first build and then reused, so the static settings below are applied
     * once while only the custom view changes.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null

    private fun createNotificationBuilder(): NotificationCompat.Builder {
        val notificationBuilder =
            NotificationCompat.Builder(service, "app.TTS_CHANNEL_ID")
        notificationBuilder.setSmallIcon(R.drawable.ic_logosvg)
        notificationBuilder.setContentTitle(service.getString(R.string.app_name))
        notificationBuilder.setContentText(service.getString(R.string.app_name))
        // Swiping the notification away sends the close broadcast, which shuts the service down
        // just like the close button.
        notificationBuilder.setDeleteIntent(closePendingIntent)
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        notificationBuilder.setCategory(NotificationCompat.CATEGORY_TRANSPORT)
        notificationBuilder.setOnlyAlertOnce(true)
        val intent = Intent(service, MainActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and delivers the
        // intent to it, rather than stacking a new instance.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        notificationBuilder.setContentIntent(
            PendingIntent.getActivity(
                service,
                0,
                intent,
                PendingIntent.FLAG_MUTABLE
            )
        )
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        notificationBuilder.setAutoCancel(false)
        return notificationBuilder
    }

    private fun buildNotification(
        title: String,
        isSpeaking: Boolean,
        loopMode: RepeatMode
    ): Notification? {
        if (notificationBuilder == null) notificationBuilder = createNotificationBuilder()
        // RemoteViews are recreated on every build. updateControls must run after this assignment
        // because the show helpers change the remoteViews field.
        remoteViews = createRemoteViews(title)
        notificationBuilder?.setCustomContentView(remoteViews)
        updateControls(isSpeaking, loopMode)
        var notification: Notification? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second channel, so calling
            // this on every build keeps a single channel.
            val mChannel = NotificationChannel(
                "app.TTS_CHANNEL_ID",
                "app.TTS_CHANNEL_NAME",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // No channel sound, together with setOnlyAlertOnce, keeps the frequent rebuilds
            // silent.
            mChannel.setSound(null, null)
            (service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).apply {
                createNotificationChannel(mChannel)
                notificationBuilder?.build()?.let {
                    // Or-ing keeps the builder's flags and adds auto-cancel to the built
                    // notification.
                    it.flags = it.flags or Notification.FLAG_AUTO_CANCEL
                    notify(412, it)
                    notification = it
                }
            }
        } else {
            notificationBuilder?.build()?.let {
                it.flags = it.flags or Notification.FLAG_AUTO_CANCEL
                with(NotificationManagerCompat.from(service.applicationContext)) {
                    notify(412, it)
                }
                notification = it
            }
        }
        // Whichever branch ran, this post and the return use the same notification object, which
        // showNotification passes to startForeground on the first call.
        notificationManager.notify(412, notification)
        return notification
    }

    private fun createRemoteViews(title: String): RemoteViews {
        // Each button view in the layout gets its matching broadcast PendingIntent, and the title
        // fills the speech content text view.
        val remoteViews =
            RemoteViews(appPackageName, R.layout.tts_notification_control)

        remoteViews.setOnClickPendingIntent(R.id.notification_close, closePendingIntent)
        remoteViews.setOnClickPendingIntent(
            R.id.notification_loop_normal,
            loopNormalPendingIntent
        )
        remoteViews.setOnClickPendingIntent(
            R.id.notification_loop_single,
            loopSinglePendingIntent
        )
        remoteViews.setOnClickPendingIntent(R.id.notification_loop_loop, loopLoopPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.notification_previous, previousPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.notification_play, playPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.notification_pause, pausePendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.notification_next, nextPendingIntent)
        remoteViews.setTextViewText(R.id.notification_speechContent, title)
        return remoteViews
    }

    private val appPackageName: String
        get() = service.packageName

    /**
     * Afterwards exactly one of play/pause and one of the three repeat icons is visible; for
     * example, isSpeaking true with RepeatMode.Single shows pause and the single-repeat icon.
     */
    private fun updateControls(isSpeaking: Boolean, loopMode: RepeatMode) {
        if (isSpeaking) showPauseButton()
        else showPlayButton()

        when (loopMode) {
            RepeatMode.Normal -> showLoopNormalIcon()
            RepeatMode.Single -> showLoopSingleIcon()
            RepeatMode.Loop -> showLoopLoopIcon()
        }
    }

    // Show loop loop Icon
    private fun showLoopLoopIcon() {
        remoteViews?.setViewVisibility(R.id.notification_loop_normal, View.INVISIBLE)
        remoteViews?.setViewVisibility(R.id.notification_loop_single, View.INVISIBLE)
        remoteViews?.setViewVisibility(R.id.notification_loop_loop, View.VISIBLE)
    }


    // Show loop normal Icon
    private fun showLoopNormalIcon() {
        remoteViews?.setViewVisibility(R.id.notification_loop_normal, View.VISIBLE)
        remoteViews?.setViewVisibility(R.id.notification_loop_single, View.INVISIBLE)
        remoteViews?.setViewVisibility(R.id.notification_loop_loop, View.INVISIBLE)
    }

    // Show loop single Icon
    private fun showLoopSingleIcon() {
        remoteViews?.setViewVisibility(R.id.notification_loop_normal, View.INVISIBLE)
        remoteViews?.setViewVisibility(R.id.notification_loop_single, View.VISIBLE)
        remoteViews?.setViewVisibility(R.id.notification_loop_loop, View.INVISIBLE)
    }

    // Show play button and hide pause button
    private fun showPlayButton() {
        remoteViews?.setViewVisibility(R.id.notification_play, View.VISIBLE)
        remoteViews?.setViewVisibility(R.id.notification_pause, View.INVISIBLE)
    }

    // Show pause button and hide play button
    private fun showPauseButton() {
        remoteViews?.setViewVisibility(R.id.notification_play, View.INVISIBLE)
        remoteViews?.setViewVisibility(R.id.notification_pause, View.VISIBLE)
    }

    fun showNotification(title: String, isSpeaking: Boolean, loopMode: RepeatMode) {
        val notification = buildNotification(title, isSpeaking, loopMode)
        // The filter lists only the eight lawplayer.* actions that the PendingIntents in init
        // send.
        val intentFilter = IntentFilter().apply {
            addAction("lawplayer.next")
            addAction("lawplayer.loop_normal")
            addAction("lawplayer.loop_single")
            addAction("lawplayer.loop_loop")
            addAction("lawplayer.previous")
            addAction("lawplayer.pause")
            addAction("lawplayer.play")
            addAction("lawplayer.close")
        }
        if (!isForeground) service.registerReceiver(this, intentFilter)

        // startForeground runs only on the first show after creation or after hideNotification;
        // later calls just repost under the same id.
        if (!isForeground) {
            isForeground = true
            service.startForeground(412, notification)
        }
    }

    /**
     * True between the first showNotification and hideNotification; it guards both startForeground
     * and the teardown.
     */
    private var isForeground = false

    /**
     * This class only ever calls close() on it, and only after the service has already been shut
     * down.
     */
    private var callbacks: TtsServiceCallbacks? = null
    fun setCallbacks(serviceCallbacks: TtsServiceCallbacks) {
        callbacks = serviceCallbacks
    }

    fun hideNotification() {
        // The guard makes repeated calls no-ops, so cancel, unregister and stopForeground(true)
        // run once per foreground period; stopForeground(true) also removes the notification.
        if (isForeground) {
            isForeground = false
            notificationManager.cancel(412)
            service.unregisterReceiver(this)
            service.stopForeground(true)
        }
    }

    /**
     * Kotlin runs this block after the property initializers above, in declaration order. The
     * PendingIntents exist before any build uses them, because builds only happen from
     * showNotification after construction.
     */
    init {
        // setPackage limits delivery to this app. All eight intents share request code 100 but
        // differ in action, so each is a distinct PendingIntent, and FLAG_CANCEL_CURRENT replaces
        // any earlier one with the same action. FLAG_MUTABLE states mutability explicitly, as API
        // 31 and later require.
        closePendingIntent = PendingIntent.getBroadcast(
            service, 100, Intent("lawplayer.close").setPackage(appPackageName),
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        loopNormalPendingIntent = PendingIntent.getBroadcast(
            service, 100, Intent("lawplayer.loop_normal").setPackage(appPackageName),
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        loopSinglePendingIntent = PendingIntent.getBroadcast(
            service, 100, Intent("lawplayer.loop_single").setPackage(appPackageName),
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        loopLoopPendingIntent = PendingIntent.getBroadcast(
            service, 100, Intent("lawplayer.loop_loop").setPackage(appPackageName),
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        previousPendingIntent = PendingIntent.getBroadcast(
            service, 100, Intent("lawplayer.previous").setPackage(appPackageName),
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        playPendingIntent = PendingIntent.getBroadcast(
            service, 100, Intent("lawplayer.play").setPackage(appPackageName),
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        pausePendingIntent = PendingIntent.getBroadcast(
            service, 100, Intent("lawplayer.pause").setPackage(appPackageName),
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        nextPendingIntent = PendingIntent.getBroadcast(
            service, 100, Intent("lawplayer.next").setPackage(appPackageName),
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or an unknown action falls through without effect.
        when (intent?.action) {
            "lawplayer.close" -> {
                // The service is shut down first, and only then do the registered callbacks get
                // close().
                service.closeService()
                callbacks?.close()
            }
            "lawplayer.loop_normal" -> {
                // All three repeat buttons call the same changeLoopMode path, so the action that
                // arrives does not pick the target mode; only one of these buttons is visible at a
                // time.
                service.changeLoopMode()
            }
            "lawplayer.loop_single" -> {
                service.changeLoopMode()
            }
            "lawplayer.loop_loop" -> {
                service.changeLoopMode()
            }
            "lawplayer.previous" -> {
                service.previous()
            }
            "lawplayer.play" -> {
                service.replayCurrent()
            }
            "lawplayer.pause" -> {
                service.pausePlayCurrent()
            }
            "lawplayer.next" -> {
                service.next()
            }
        }
    }
}
