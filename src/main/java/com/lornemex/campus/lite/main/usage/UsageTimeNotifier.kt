/*
 * Posts a heads-up notification five minutes after startUsageCheck is called, but only when the
 * stored day of the month differs from today's. startUsageCheck creates a FinishingCountDownTimer
 * through startCountdown and starts it. When the timer finishes, it builds and posts the
 * notification and then saves today's day, so later calls on that day schedule nothing. The
 * notification uses a custom layout that shows the time it was built, and tapping it opens
 * MainActivity. cancelTimer stops a countdown that is still pending.
 */
package com.lornemex.campus.lite.main.usage

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.main.MainActivity
import com.lornemex.campus.lite.data.PreferenceStore
import java.util.Calendar

class UsageTimeNotifier(val activity : MainActivity) {

    /**
     * This store keeps the day of the month on which the notification was last posted.
     */
    private val preferences: PreferenceStore = PreferenceStore(activity)

    private val channelName =  "app.encourage_CHANNEL_NAME"
    private val channelId =  "app.encourage_CHANNEL_ID"
    /**
     * Because the id is fixed, each new post replaces any earlier notification from this class
     * that is still shown.
     */
    private val notificationId =  666
    /**
     * Five minutes, which startCountdown turns into 300000 ms.
     */
    private val durationSeconds =  5 * 60

    /**
     * Only the latest timer is kept: startCountdown overwrites this field, so cancelTimer can stop
     * only that timer.
     */
    private var timer: CountDownTimer? = null

    // カスタムレイアウト
    private fun buildRemoteViews(): RemoteViews {
        val remoteViews =
            RemoteViews(activity.packageName, R.layout.usage_timing_notification)
        // %s prints the hour without padding while %02d pads the minute, so 9:05 shows as "9:05"
        // and 14:30 as "14:30".
        val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        val minute = Calendar.getInstance()[Calendar.MINUTE]
        val currentTime = String.format("%s:%02d", hour, minute)
        remoteViews.setTextViewText(R.id.notification_currentTime, currentTime)
        return remoteViews
    }
    private fun showNotification(builder: NotificationCompat.Builder) {
        // Notification channels exist only from Android 8.0, so the channel is registered here
        // before each post on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android8.0以上　レベル4(IMPORTANCE_HIGH)のチャンネルを使用
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(
                channelId,
                channelName,
                importance
            ).apply {
                // 通知音なし
                setSound(null,null)
            }
            // NotificationManagerを取得する
            val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE)  as  NotificationManager
            // NotificationManagerにNotificationChannelを登録する
            manager.createNotificationChannel(channel)
            val notification = builder.build()
            notification.flags = notification.flags and Notification.FLAG_AUTO_CANCEL.inv()
            // 通知を実行する
            manager.notify(notificationId, notification)
        } else {
            // Android8.0未満
            val notification = builder.build()
            notification.flags = notification.flags and Notification.FLAG_AUTO_CANCEL.inv()
            // Below Android 8.0 no channel is needed, so the compat manager posts the notification
            // directly.
            val compat = NotificationManagerCompat.from(activity.applicationContext)
            compat.notify(notificationId, notification)
        }
    }

    private fun buildNotification(): NotificationCompat.Builder {
        // The channel id is ignored below Android 8.0. From 8.0 on, showNotification registers
        // this channel before posting.
        val builder = NotificationCompat.Builder(activity, channelId).apply {
            // ステータスバーに表示されるアイコン
            setSmallIcon(R.drawable.ic_logosvg)

            // 通知のタイトルと本文
            setContentTitle(activity.getString(R.string.app_name))
            setContentText(activity.getString(R.string.app_name))
            // カスタムレイアウト
            setCustomContentView(buildRemoteViews())
            setDefaults(Notification.DEFAULT_VIBRATE)
            // 通知の優先度を高に設定
            priority = NotificationCompat.PRIORITY_HIGH
            // With this flag set, a later post under the same id does not vibrate again.
            setOnlyAlertOnce(true)
            // タップしても通知を自動で消さない
            setAutoCancel(false)
            // タップした時に起動させる Intent
            val intent = Intent(activity, MainActivity::class.java)
            // Together, these two flags bring an existing MainActivity to the front instead of
            // stacking a new instance on top.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            val pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_MUTABLE)
            setContentIntent(pendingIntent)
        }
        return builder
    }

    fun cancelTimer(){
        timer?.cancel()
    }

    fun startUsageCheck() {

        val displayDay = preferences.getInt(0,PreferenceStore.StoreKey.DisplayUsageTimeNotificationDate)
        // Only the day of the month is compared. For example, a notification shown on 5 February
        // counts as already shown on 5 March.
        val nowDay = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        if(displayDay != nowDay){
            startCountdown {
                showNotification(buildNotification())
                // Today's day is saved only after the notification is posted. If the timer is
                // cancelled earlier, a later call schedules it again.
                preferences.putInt(nowDay, PreferenceStore.StoreKey.DisplayUsageTimeNotificationDate)
            }
            // startCountdown only creates the timer, and nothing runs until start() is called
            // here.
            timer?.start()
        }
    }

    /**
     * タイムカウンター
     * [durationSeconds] 秒経過後に [finishEvent] を呼び出すタイマーを用意する
     * [finishEvent] 完了後のイベント
     */
    fun startCountdown(finishEvent: () -> Unit) {
        // Converts seconds to milliseconds: 300 s becomes 300000 ms.
        val totalSecond = durationSeconds * 1000L
        timer = FinishingCountDownTimer(finishEvent, totalSecond)
    }

    /**
     * The value passed as countDownInterval becomes CountDownTimer's total run time (its first
     * argument), and the tick interval is fixed at one second.
     */
    class FinishingCountDownTimer(private val finishEvent: () -> Unit,countDownInterval: Long) : CountDownTimer(countDownInterval, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // 今回処理なし
        }
        override fun onFinish() {
            // finishEvent runs once, when the full duration has elapsed, and not if the timer was
            // cancelled before then.
            finishEvent()
        }
    }
}
