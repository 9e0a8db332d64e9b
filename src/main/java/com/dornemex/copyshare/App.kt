/*
 * Registers the app's notification channels once, when the process starts. onCreate calls
 * createNotificationChannels only on API 26 and later, where channels exist. The three channels
 * differ in importance, and the first two also turn off lights and vibration.
 */
package com.dornemex.copyshare

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

class App : Application() {
    private fun createNotificationChannels() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Normal
        NotificationChannel("normal", getString(R.string.channel_name_normal), NotificationManager.IMPORTANCE_LOW).apply {
            description = getString(R.string.channel_description_normal)
            enableLights(false)
            enableVibration(false)
            notificationManager.createNotificationChannel(this)
        }
        // Heads-up
        NotificationChannel("heads_up", getString(R.string.channel_name_heads_up), NotificationManager.IMPORTANCE_HIGH).apply {
            description = getString(R.string.channel_description_heads_up)
            enableLights(false)
            enableVibration(false)
            notificationManager.createNotificationChannel(this)
        }
        // Foreground service
        NotificationChannel("foreground_service", getString(R.string.channel_name_foreground_service), NotificationManager.IMPORTANCE_MIN).apply {
            description = getString(R.string.channel_description_foreground_service)
            notificationManager.createNotificationChannel(this)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // NotificationChannel does not exist below API 26, so the call must stay behind this
        // check.
        if (Build.VERSION.SDK_INT >= 26) {
            createNotificationChannels()
        }
    }
}
