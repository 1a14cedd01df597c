package com.ixrevan.sns.internal.features.presentation.videoident.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.ixrevan.sns.R
import com.ixrevan.sns.internal.core.common.SNSSession

/**
 * Keeps the video ident's call in the foreground while it runs ([SNSVideoChatServiceLauncher.launch]
 * starts it with the session and the access token, and its notification shows); the close broadcast
 * ([SNSVideoChatServiceLauncher.stop]) removes the notification and stops the service.
 */
class SNSVideoChatService : Service() {

    /** The call's session and the access token it runs with; null until started. */
    var session: SNSSession? = null
        private set
    var token: String? = null
        private set

    private val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_START_FOREGROUND && session == null) {
            @Suppress("DEPRECATION")
            session = intent.getParcelableExtra("sns_extra_session")
            token = intent.getStringExtra("sns_extra_token")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getSystemService(NotificationManager::class.java)?.createNotificationChannel(NotificationChannel(CHANNEL_ID, getString(R.string.sns_video_chat_notification_title), NotificationManager.IMPORTANCE_LOW))
            }
            val notification = NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.sns_ic_camera)
                .setContentTitle(getString(R.string.sns_video_chat_notification_title))
                .setContentText(session?.phone)
                .setOngoing(true)
                .build()
            startForeground(NOTIFICATION_ID, notification)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(closeReceiver, IntentFilter(ACTION_INTERNAL_CLOSE), RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(closeReceiver, IntentFilter(ACTION_INTERNAL_CLOSE))
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        if (session != null) {
            unregisterReceiver(closeReceiver)
        }
        super.onDestroy()
    }

    companion object {
        const val ACTION_START_FOREGROUND = "com.ixrevan.sns.internal.features.presentation.videoident.ACTION_START_FOREGROUND"
        const val ACTION_INTERNAL_CLOSE = "com.ixrevan.sns.internal.features.presentation.videoident.ACTION_INTERNAL_CLOSE"
        private const val CHANNEL_ID = "sns_video_chat"
        private const val NOTIFICATION_ID = 4711
    }
}
