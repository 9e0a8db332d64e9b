/*
 * Runs as a foreground service that watches the primary clipboard and, for each copy of non-empty
 * text, posts a notification that shares the text and, when it contains http or https links,
 * offers to open them. onCreate posts the persistent foreground notification and then registers
 * the clipboard listener; onDestroy unregisters it, so copies made after the service stops post
 * nothing. The heads-up preference is read again on every copy and picks both the channel and the
 * priority. All copy notifications share one id, so a newer copy replaces the older notification.
 */
package com.dornemex.copyshare

import android.app.PendingIntent
import android.app.Service
import android.content.ClipboardManager
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.preference.PreferenceManager

class CopyListenerService : Service() {
    private val clipboardManager = ClipboardServiceHolder(this)
    private val notificationManager = NotificationServiceHolder(this)
    private val clipChangedListener = ClipboardManager.OnPrimaryClipChangedListener { onPrimaryClipChanged() }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        val notification = NotificationCompat.Builder(this, "foreground_service")
            .setSmallIcon(android.R.drawable.ic_menu_share)
            .setContentTitle(getString(R.string.notification_listening))
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .build()
        startForeground(FOREGROUND_NOTIFICATION_ID, notification)
        // onCreate runs once per started service, so the listener is added once.
        clipboardManager().addPrimaryClipChangedListener(clipChangedListener)
    }

    override fun onDestroy() {
        // Unregistering here is what stops notifications once the service is destroyed; the
        // listener would otherwise outlive the service.
        clipboardManager().removePrimaryClipChangedListener(clipChangedListener)
        super.onDestroy()
    }

    private fun onPrimaryClipChanged() {
        val clip = clipboardManager().primaryClip
        // Only the first item is read: a clip with no items, or whose first item has no text,
        // gives null, and both null and "" end the method on the next line.
        val text = if (clip != null && clip.itemCount > 0) clip.getItemAt(0).text?.toString() else null
        if (text.isNullOrEmpty()) return

        val headsUp = PreferenceManager.getDefaultSharedPreferences(this)
            .getBoolean(getString(R.string.pk_heads_up_notification), false)
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // The channel ids must match channels created at app start; the priority mirrors the
        // channel importance for systems that use priority instead of channels.
        val builder = NotificationCompat.Builder(this, if (headsUp) "heads_up" else "normal")
            .setSmallIcon(android.R.drawable.ic_menu_share)
            .setContentTitle(getString(R.string.notification_tap_to_share))
            .setContentText(text)
            .setPriority(if (headsUp) NotificationCompat.PRIORITY_HIGH else NotificationCompat.PRIORITY_LOW)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(this, 0, Intent.createChooser(share, null), PendingIntent.FLAG_UPDATE_CURRENT))

        val urls = URL_PATTERN.findAll(text).mapTo(ArrayList()) { it.value }
        if (urls.isNotEmpty()) {
            val open = Intent(this, UrlSelectorActivity::class.java).putStringArrayListExtra("urls", urls)
            // Request code 1 differs from the content intent's 0, so the two PendingIntents stay
            // distinct, and FLAG_UPDATE_CURRENT makes each carry the latest copy's extras.
            builder.addAction(
                android.R.drawable.ic_menu_view,
                getString(R.string.action_open_links),
                PendingIntent.getActivity(this, 1, open, PendingIntent.FLAG_UPDATE_CURRENT),
            )
        }
        // Id 2 keeps copy notifications apart from the foreground notification, which uses id 1.
        notificationManager().notify(COPY_NOTIFICATION_ID, builder.build())
    }

    private companion object {
        const val FOREGROUND_NOTIFICATION_ID = 1
        const val COPY_NOTIFICATION_ID = 2
        val URL_PATTERN = Regex("https?://\\S+")
    }
}
