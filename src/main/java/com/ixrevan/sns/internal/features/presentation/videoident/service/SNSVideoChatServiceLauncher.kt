/*
 * Starts and stops the video chat service. launch sends an explicit intent to SNSVideoChatService
 * with a start-foreground action plus the session and token extras. stop sends a close broadcast
 * that only this app's receivers get.
 */
package com.ixrevan.sns.internal.features.presentation.videoident.service

import android.content.Context
import android.content.Intent
import android.os.Build
import com.ixrevan.sns.internal.core.common.SNSSession
import androidx.core.content.ContextCompat

object SNSVideoChatServiceLauncher {

    public fun launch(context: Context, session: SNSSession, token: String) {
        val intent = Intent(context, SNSVideoChatService::class.java).apply {
            action = "com.ixrevan.sns.internal.features.presentation.videoident.ACTION_START_FOREGROUND"
            putExtra("sns_extra_session", session)
            putExtra("sns_extra_token", token)
        }

        // From API 26 a service started from the background must go through
        // startForegroundService; older versions use plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(context, intent)
        } else {
            context.startService(intent)
        }
    }

    public fun stop(context: Context) {
        val intent = Intent("com.ixrevan.sns.internal.features.presentation.videoident.ACTION_INTERNAL_CLOSE")
        // Setting the package keeps the broadcast inside this app.
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)
    }

}
